/*
 * Starts the app by running the base application setup, then AppInitializer on this instance.
 */
package com.base.chat;

import app.base.BaseApplication;

import app.AppInitializer;

public class TmdApplication extends BaseApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        AppInitializer.getInstance().init(this);
    }
}
