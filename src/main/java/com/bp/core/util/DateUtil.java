package com.bp.core.util;

import android.content.Context;
import android.text.format.DateFormat;

import java.util.Date;

public class DateUtil {
    /** The time of day of the given moment, in the user's format. */
    public static String formatTime(Context context, long time) {
        // Follows the device's 12- or 24-hour setting and gives the time only, without the date.
        return DateFormat.getTimeFormat(context).format(new Date(time));
    }
}
