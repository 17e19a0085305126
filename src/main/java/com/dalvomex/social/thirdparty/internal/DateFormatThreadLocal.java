package com.dalvomex.social.thirdparty.internal;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * One date format per thread for the server's date text, e.g. 2016-05-04T08:30:00.000Z (UTC).
 */
class DateFormatThreadLocal extends ThreadLocal<DateFormat> {

    @Override
    protected DateFormat initialValue() {
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }
}
