/*
 * Binds the gif presenter to its gif view through BasePresenter, passing the shouldProxy flag
 * straight through.
 */
package app.chat.gif.manage;

import app.base.mvp.BasePresenter;

public abstract class GifPresenterBase extends BasePresenter<GifPresenter, GifView> {

    public GifPresenterBase(GifPresenter interractor, GifView view, boolean shouldProxy) {
        super(interractor, view, shouldProxy);
    }
}
