/*
 * A WeatherLoadCallback for the given fragment, adding no behaviour of its own.
 */
package com.bp.launcher.fragment;

class LocationCallback extends WeatherLoadCallback {
    LocationCallback(NotifyFragmentNew fragment) {
        super(fragment);
    }
}
