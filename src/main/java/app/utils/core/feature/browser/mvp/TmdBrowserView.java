package app.utils.core.feature.browser.mvp;

import app.base.mvp.BaseView;

/**
 * View side of the simple browser.
 */
public interface TmdBrowserView extends BaseView {
}
