package app.utils.core.feature.browser.mvp;

import app.base.mvp.AsyncPresenter;
import app.base.mvp.BasePresenter;

/**
 * Presenter of the simple browser. The page is loaded by the view's WebView, so the model sends
 * no request; detaching drops the view.
 */
public class TmdBrowserPresenter extends BasePresenter<AsyncPresenter, TmdBrowserView> {

    public TmdBrowserPresenter(TmdBrowserView view) {
        // An empty model: the WebView loads the page itself, so no request is made.
        super(new AsyncPresenter() {
        }, view);
    }
}
