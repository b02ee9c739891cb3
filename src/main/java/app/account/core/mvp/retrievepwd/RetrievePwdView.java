package app.account.core.mvp.retrievepwd;

import app.base.mvp.BaseView;

/**
 * The first retrieve-password step as its presenter sees it.
 */
public interface RetrievePwdView extends BaseView {
}
