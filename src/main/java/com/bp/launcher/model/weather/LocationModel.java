/*
 * An immutable latitude and longitude pair, both set once by the constructor.
 */
package com.bp.launcher.model.weather;

public class LocationModel {
    public final double latitude;
    public final double longitude;

    public LocationModel(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
