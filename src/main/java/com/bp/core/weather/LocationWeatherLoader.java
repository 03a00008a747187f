/*
 * Switches the weather query to coordinates: setLocation empties the shared params map, dropping
 * any city, then adds lat and lon.
 */
package com.bp.core.weather;

import com.bp.launcher.model.weather.LocationModel;

public class LocationWeatherLoader extends WeatherLoader {
    public void setLocation(LocationModel location) {
        params.clear();
        params.put("lat", String.valueOf(location.latitude));
        params.put("lon", String.valueOf(location.longitude));
    }
}
