/*
 * Saves the application context in a static field during onCreate; getContext returns null if it
 * is called before that.
 */
package com.talbetro.thric;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the context so the data classes can read the assets.
 */
public class App extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
