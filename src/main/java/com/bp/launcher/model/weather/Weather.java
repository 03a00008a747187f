/*
 * Gson target of the weather answer; field names such as current_observation must match the JSON
 * keys, or those values stay null.
 */
package com.bp.launcher.model.weather;

import java.util.List;

public class Weather {
    public List<Forecast> forecasts;
    public Observation current_observation;
    public Location location;

    public static class Observation {
        public Condition condition;
    }

    public static class Location {
        public String city;
    }
}
