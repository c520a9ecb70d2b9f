package com.talbetro.thric;

import android.app.Application;
import android.content.Context;

/**
 * The application: keeps its context so that the data classes can read the bundled assets.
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
