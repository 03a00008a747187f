package com.bp;

import android.app.Application;
import android.content.Context;

import com.bp.base.BaseActivity;
import com.bp.launcher.activity.HomeActivity;
import com.bp.util.QuickAppStore;

/**
 * The application: global accessors for the context and the app's data directory.
 */
public class BpApplication extends Application {
    private static BpApplication instance;
    public static String dataDir;
    /** The launcher home while it lives, and the resumed activity of the app (set by them). */
    public static HomeActivity launcher;
    public static BaseActivity topActivity;
    public static QuickAppStore quickAppStore;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        dataDir = getFilesDir().getAbsolutePath();
        quickAppStore = new QuickAppStore(this);
    }

    public static BpApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static HomeActivity getLauncher() {
        return launcher;
    }

    public static BaseActivity getTopActivity() {
        return topActivity;
    }
}
