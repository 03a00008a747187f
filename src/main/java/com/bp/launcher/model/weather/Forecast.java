/*
 * One forecast day; getIconUrl appends code to iconPrefix, and a null iconPrefix becomes the text
 * "null".
 */
package com.bp.launcher.model.weather;

public class Forecast {
    public String day;
    public int high;
    public int low;
    public String code;
    public String iconPrefix;

    public String getIconUrl() {
        return iconPrefix + code;
    }
}
