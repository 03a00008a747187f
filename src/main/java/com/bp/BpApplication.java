package com.bp;

import android.app.Application;
import android.content.Context;

import com.bp.base.BaseActivity;
import com.bp.launcher.activity.HomeActivity;
import com.bp.util.QuickAppStore;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.HashMap;

/**
 * The application: global accessors for the context and the app's data directory.
 */
public class BpApplication extends Application {
    /**
     * Null until onCreate has run, so every static accessor here returns null before that.
     */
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
        // Absolute path of the app's files folder; DownloadTask keeps each scene below dataDir +
        // "/wallpapers/".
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

    /** The ad shown at the moment (set while an interstitial is open), null when none. */
    static Object adSession;

    public static Object getAdSession() {
        return adSession;
    }

    public static void setAdSession(Object session) {
        adSession = session;
    }

    /** Firebase Remote Config with the in-app defaults of the keys the app reads. */
    public static FirebaseRemoteConfig getRemoteConfig() {
        // The defaults are set again on every call. The setting is asynchronous, so the returned
        // config may not hold them yet.
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        HashMap<String, Object> defaults = new HashMap<>();
        defaults.put("ads_enabled", true);
        defaults.put("hide_more_button", false);
        config.setDefaultsAsync(defaults);
        return config;
    }
}
