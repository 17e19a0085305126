/*
 * Static helpers that give the JSON text of org.json arrays and objects and parse the server's UTC
 * date text into a Date.
 */
package com.dalvomex.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

public class MLUtils {

    /**
     * The text form of the server's dates, e.g. 2016-05-04T08:30:00.000Z (UTC).
     */
    private static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

    /**
     * Returns compact JSON text with no indentation; a null argument throws NullPointerException.
     */
    public static String getString(JSONArray jsonArray) {
        return jsonArray.toString();
    }

    public static String getString(JSONObject jsonObject) {
        return jsonObject.toString();
    }

    /**
     * Null for null, empty or unparseable text.
     */
    public static Date stringToDate(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        // A new SimpleDateFormat is built on each call, because that class is not safe to share
        // between threads. The zone is set to UTC because the trailing Z is matched as a literal
        // letter and is not read as an offset.
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
