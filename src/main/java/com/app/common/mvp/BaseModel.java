package com.app.common.mvp;

import app.base.mvp.AsyncPresenter;

/** Base of the models whose results come as onSuccess or onFailure. */
public abstract class BaseModel extends AsyncPresenter {

    /**
     * Adds nothing; it lets the models of this package name the callback as BaseModel.Callback.
     */
    public static class Callback<T> extends AsyncPresenter.Callback<T> {
    }
}
