/*
 * When run, shows the fragment's weather layout if hasData is true and sets it to GONE otherwise;
 * the flag is fixed at construction.
 */
package com.bp.launcher.fragment;

import android.view.View;

class WeatherVisibilityRunnable implements Runnable {
    final NotifyFragmentNew fragment;
    final boolean hasData;

    WeatherVisibilityRunnable(NotifyFragmentNew fragment, boolean hasData) {
        this.fragment = fragment;
        this.hasData = hasData;
    }

    @Override
    public void run() {
        this.fragment.weatherLayout.setVisibility(this.hasData ? View.VISIBLE : View.GONE);
    }
}
