package com.bp;

import android.app.Application;
import android.content.Context;

/**
 * The application: global accessors for the context and the app's data directory.
 */
public class BpApplication extends Application {
    private static BpApplication instance;
    public static String dataDir;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        dataDir = getFilesDir().getAbsolutePath();
    }

    public static BpApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }
}
