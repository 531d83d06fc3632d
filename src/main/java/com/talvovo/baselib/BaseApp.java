package com.talvovo.baselib;

import android.app.Application;

import com.talvovo.baselib.google.AdIdManager;

/**
 * The Application base: holds the running instance, set in onCreate before any subclass setup.
 */
public class BaseApp extends Application {
    private static BaseApp instance;

    public static BaseApp getInstance() {
        return instance;
    }

    public static BaseApp getApp() {
        return instance;
    }

    public static BaseApp getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AdIdManager.startFetch();
    }
}
