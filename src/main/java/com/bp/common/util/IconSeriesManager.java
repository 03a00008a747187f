/*
 * A singleton that counts an icon series as downloaded when an entry named after it exists under
 * the app's files/icons directory.
 */
package com.bp.common.util;

import com.bp.BpApplication;

import java.io.File;

public class IconSeriesManager {
    private static final IconSeriesManager INSTANCE = new IconSeriesManager();

    public static IconSeriesManager getInstance() {
        return INSTANCE;
    }

    public boolean isDownloaded(String seriesName) {
        return new File(BpApplication.getContext().getFilesDir(), "icons/" + seriesName).exists();
    }
}
