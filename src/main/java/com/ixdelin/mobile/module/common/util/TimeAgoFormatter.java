/*
 * Turns the gap between two millisecond times into a localized phrase for seconds, minutes, hours,
 * yesterday or days ago.
 */
package com.ixdelin.mobile.module.common.util;

import android.content.Context;
import android.content.res.Resources;

import com.ixdelin.mobile.module.common.R;

public class TimeAgoFormatter {

    public static String formatTimeAgo(Context context, long now, long then) {
        Resources resources = context.getResources();

        // Get elapsed time in seconds
        double seconds = Math.abs(now - then) / 1000;
        // The division above is done in long arithmetic, so seconds are already whole: 1999 ms
        // counts as 1 second. Math.abs makes a future time read like a past one.
        double minutes = seconds / 60;
        double hours = minutes / 60;
        double days = hours / 24;
        String formattedDuration;

        if (seconds < 60) {
            // less than 1 min ago
            formattedDuration = resources.getString(R.string.time_ago_seconds);
        } else if (minutes < 60) {
            // less than 1 hour ago
            int floor = (int) Math.floor(minutes);
            formattedDuration = resources.getString(R.string.time_ago_minutes, floor);
        } else if (hours < 24) {
            // less than 24 hours ago
            int floor = (int) Math.floor(hours);
            // Hours are floored, so 90 minutes gives 1.5 hours and shows as 1 hour.
            formattedDuration = resources.getString(R.string.time_ago_hours, floor);
        } else if (hours < 48) {
            // 1 day ago
            formattedDuration = resources.getString(R.string.time_ago_yesterday);
        } else {
            // 2 or more days ago
            int floor = (int) Math.floor(days);
            // From 48 hours on, days are floored, so 50 hours is 2.08 days and shows as 2.
            formattedDuration = resources.getString(R.string.time_ago_days, floor);
        }

        return formattedDuration;
    }

}
