/*
 * A singleton over the private "launcher" SharedPreferences file that stores the weather update
 * time and the chosen city. Writes use apply, so they reach memory at once and disk later. Unset
 * values read as 0 and null.
 */
package com.bp.core.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.bp.BpApplication;

public class PrefsManager {
    private static final PrefsManager INSTANCE = new PrefsManager();

    public static PrefsManager getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return BpApplication.getContext().getSharedPreferences("launcher", Context.MODE_PRIVATE);
    }

    public long getWeatherUpdateTime() {
        return prefs().getLong("weather_update_time", 0);
    }

    public void setWeatherUpdateTime(long time) {
        prefs().edit().putLong("weather_update_time", time).apply();
    }

    public String getCity() {
        return prefs().getString("city", null);
    }

    public void setCity(String city) {
        prefs().edit().putString("city", city).apply();
    }
}
