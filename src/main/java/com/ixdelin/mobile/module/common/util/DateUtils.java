package com.ixdelin.mobile.module.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /** The time (ms since 1970) in the pattern, e.g. "yyyy-MM-dd HH:mm:ss". */
    public static String formatDate(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }
}
