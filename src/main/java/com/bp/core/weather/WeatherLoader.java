package com.bp.core.weather;

import com.bp.core.util.PrefsManager;
import com.bp.net.ApiRequest;
import com.bp.network.client.callback.RequestCallback;

import java.util.HashMap;

/** Loads the weather of the saved city (the server's default city when none is saved). */
public class WeatherLoader extends ApiRequest {
    /**
     * Package-visible so that LocationWeatherLoader can rewrite the parameters.
     */
    final HashMap<String, String> params = new HashMap<>();

    public WeatherLoader() {
        String city = PrefsManager.getInstance().getCity();
        // With no saved city, the request carries no city parameter.
        if (city != null) {
            params.put("city", city);
        }
        setParams(params);
    }

    @Override
    protected String getPath() {
        return "weather";
    }

    public void load(RequestCallback callback) {
        execute(callback);
    }
}
