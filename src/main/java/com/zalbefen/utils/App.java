package com.zalbefen.utils;

import android.app.Application;

// The application; its start marks that the first screen opened restores its saved position
public final class App extends Application {

    public static boolean shouldRestorePosition;

    @Override
    public void onCreate() {
        super.onCreate();
        shouldRestorePosition = true;
    }
}
