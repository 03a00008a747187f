/*
 * Handles the answer of a weather request for NotifyFragmentNew. On success it sets the icon
 * prefix, saves the update time and binds the parsed Weather; on failure it binds null. Both paths
 * make weatherUpdateUi clickable again.
 */
package com.bp.launcher.fragment;

import com.bp.core.util.PrefsManager;
import com.bp.launcher.model.weather.Weather;
import com.bp.network.client.callback.RequestCallback;
import com.google.gson.Gson;

class WeatherLoadCallback extends RequestCallback {
    final NotifyFragmentNew fragment;

    WeatherLoadCallback(NotifyFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        // Weather icons are images of the API, named by their condition code.
        this.fragment.iconPrefix = "img?name=";
        PrefsManager.getInstance().setWeatherUpdateTime(System.currentTimeMillis());
        // Gson returns null for an empty body, so bindWeather can receive null here just as on
        // failure.
        this.fragment.bindWeather(new Gson().fromJson(response, Weather.class));
        this.fragment.weatherUpdateUi.setClickable(true);
    }

    @Override
    public void onFailure() {
        this.fragment.bindWeather(null);
        this.fragment.weatherUpdateUi.setClickable(true);
    }
}
