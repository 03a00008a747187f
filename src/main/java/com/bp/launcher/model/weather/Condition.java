/*
 * The current weather as parsed: a temperature and the condition text.
 */
package com.bp.launcher.model.weather;

public class Condition {
    public int temperature;
    public String text;
}
