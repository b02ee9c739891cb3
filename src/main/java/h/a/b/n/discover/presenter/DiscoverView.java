package h.a.b.n.discover.presenter;

import app.base.mvp.BaseView;

/**
 * View contract for the discover screen; adds nothing to BaseView.
 */
public interface DiscoverView extends BaseView {


}
