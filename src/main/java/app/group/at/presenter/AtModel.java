/*
 * Abstract async model for the @-member feature; it passes restoreMapper through to
 * AsyncPresenter.
 */
package app.group.at.presenter;

import app.base.mvp.AsyncPresenter;

public abstract class AtModel extends AsyncPresenter {

    public AtModel(boolean restoreMapper) {
        super(restoreMapper);
    }
}
