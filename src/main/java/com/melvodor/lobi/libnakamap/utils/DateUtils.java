/*
 * Formats an epoch-millisecond time for list display in the device's default time zone.
 */
package com.melvodor.lobi.libnakamap.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Times as the lists show them: the time of day for today, else the date.
 */
public final class DateUtils {

    private DateUtils() {
    }

    public static String formatTime(final long time) {
        final Calendar now = Calendar.getInstance();
        final Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        // Both the year and the day of the year must match; day of year alone would treat the same
        // date in another year as today.
        final boolean today = now.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR);
        final String pattern;
        if (today) {
            pattern = "HH:mm";
        } else if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
            pattern = "MM/dd";
        } else {
            pattern = "yyyy/MM/dd";
        }
        // Locale.US keeps the digits ASCII whatever the device language is.
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(time));
    }
}
