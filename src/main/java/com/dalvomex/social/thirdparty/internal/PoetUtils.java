/*
 * Static helpers shared by the third-party code: argument checks that throw NullPointerException,
 * null-preserving conversions between JSONArray and string lists, MD5 hex digests, date formatting
 * and parsing through a per-thread DateFormat, and stream copying. The progress-reporting pipe
 * feeds percentages into a ProgressCallback, which can stop the copy early by returning false.
 * Both pipe variants close their streams through close(), which ignores close failures.
 */
package com.dalvomex.social.thirdparty.internal;

import android.text.TextUtils;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class PoetUtils {

    /**
     * ThreadLocal gives each thread its own DateFormat instance, so dateToString and stringToDate
     * can run on several threads without sharing one formatter.
     */
    private static ThreadLocal<DateFormat> dateFormat = new DateFormatThreadLocal();

    private static final char[] hexDigits = { '0', '1', '2', '3',
            '4', '5', '6', '7',
            '8', '9', 'a', 'b',
            'c', 'd', 'e', 'f', 'g',
            'h', 'i', 'j', 'k', 'l',
            'm', 'n', 'o', 'p', 'q',
            'r', 's', 't', 'u', 'v',
            'w', 'x', 'y', 'z' };

    /**
     * Writes two characters per byte, high nibble first. Example: byte 0xAB is -85; -85 >> 4 is
     * -6, and masking with 0xf gives 10, which is 'a'; -85 & 0xf gives 11, which is 'b'; the
     * result is "ab". The mask keeps the index in 0..15 even for negative bytes.
     */
    private static String toHex(byte[] bs) {
        char[] chars = new char[bs.length * 2];
        int index = 0;
        for (byte b : bs) {
            chars[index++] = hexDigits[b >> 4 & 0xf];
            chars[index++] = hexDigits[b & 0xf];
        }
        return new String(chars);
    }

    /**
     * A null callback means keep going; otherwise the callback's answer decides whether the copy
     * continues.
     */
    private static boolean notifyProgress(ProgressCallback callback, int memo) {
        return callback == null || callback.updateProgress(memo);
    }

    public static void assertNotNull(Object o, String name) {
        assertNotNull(o, name, false);
    }

    /**
     * Null always fails with "cannot be missing.". When allowEmpty is false, an empty String,
     * Collection or Map fails with "cannot be empty", and other types only need to be non-null.
     * Example: assertNotNull("", "token") throws "token cannot be empty".
     */
    public static void assertNotNull(Object o, String name, boolean allowEmpty) {
        String errorSuffix = null;
        boolean error = false;

        if (o == null) {
            errorSuffix = "cannot be missing.";
            error = true;
        }

        if (!error && !allowEmpty) {
            if (o instanceof String) {
                String s = (String) o;
                if ("".equals(s)) {
                    errorSuffix = "cannot be empty";
                    error = true;
                }
            } else if (o instanceof Collection<?>) {
                Collection<?> c = (Collection<?>) o;
                if (c.isEmpty()) {
                    errorSuffix = "cannot be empty";
                    error = true;
                }
            } else if (o instanceof Map<?, ?>) {
                Map<?, ?> map = (Map<?, ?>) o;
                if (map.isEmpty()) {
                    errorSuffix = "cannot be empty";
                    error = true;
                }
            }
        }

        if (error) {
            throw new NullPointerException(name + " " + errorSuffix);
        }
    }

    /**
     * Closes in argument order, skips nulls and swallows IOException, so one failing close does
     * not stop the rest.
     */
    public static void close(Closeable... closeables) {
        for (Closeable c : closeables) {
            if (c != null)
                try {
                    c.close();
                } catch (IOException e) {
                }
        }
    }

    /**
     * A null array gives null, not an empty list; getString can still throw JSONException for an
     * element.
     */
    public static ArrayList<String> convertJSONArrayToStringList(JSONArray jsonArray) throws JSONException {
        ArrayList<String> strings = null;
        if (jsonArray == null) {
            strings = null;
        } else {
            strings = new ArrayList<String>();
            int length = jsonArray.length();
            for (int i = 0; i < length; i++) {
                String value = jsonArray.getString(i);
                strings.add(value);
            }
        }
        return strings;
    }

    public static JSONArray convertStringListToJSONArray(List<String> keys) {
        JSONArray jsonArray = null;
        if (keys == null) {
            jsonArray = null;
        } else {
            jsonArray = new JSONArray();
            for (String key : keys) {
                jsonArray.put(key);
            }
        }
        return jsonArray;
    }

    public static JSONArray convertToJSONArray(Object... objects) {
        JSONArray jsonArray = null;
        if (objects == null) {
            jsonArray = null;
        } else {
            jsonArray = new JSONArray();
            for (Object object : objects) {
                jsonArray.put(object);
            }
        }
        return jsonArray;
    }

    public static String dateToString(Date date) {
        return dateFormat.get().format(date);
    }

    /**
     * Hashes the string's bytes in the platform default charset with MD5 and returns the 16-byte
     * digest as 32 lowercase hex characters; any exception is rethrown unchecked.
     */
    public static String encode(String text) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");

            byte[] digest = md.digest(text.getBytes());
            return toHex(digest);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void pipe(InputStream in, OutputStream out, long contentLength, boolean closeStream, ProgressCallback callback) throws IOException {
        byte[] buf = new byte[1024];
        boolean completed = true;

        try {
            int sumRead = 0;
            for (int bytesRead; (bytesRead = in.read(buf)) > 0;) {
                out.write(buf, 0, bytesRead);
                sumRead += bytesRead;
                // The percentage is the share of contentLength copied so far, truncated to int.
                // Example: with contentLength 4096 and four full 1024-byte reads it reports 25,
                // 50, 75 and 100. A false answer ends the loop early and also skips the final 100
                // report.
                if (!notifyProgress(callback, (int) (sumRead * 100.0f / contentLength))) {
                    completed = false;
                    break;
                }
            }
            if (completed) {
                // Sends a closing 100 even if the computed percentage never reached it.
                notifyProgress(callback, 100);
            }
        } finally {
            // Output is closed before input; with closeStream false the caller keeps ownership of
            // both streams, even when an exception is thrown.
            if (closeStream) {
                close(out, in);
            }
        }

    }

    public static void pipe(InputStream in, OutputStream out, boolean closeStream) throws IOException {
        byte[] buf = new byte[4098];
        try {
            // Copies without progress and with a larger buffer; a read returning 0 or -1 ends the
            // loop.
            for (int bytesRead; (bytesRead = in.read(buf)) > 0;) {
                out.write(buf, 0, bytesRead);
            }
        } finally {
            if (closeStream) {
                close(out, in);
            }
        }

    }

    /**
     * Null or empty input and unparsable text all give null instead of an exception.
     */
    public static Date stringToDate(String string) {
        Date date = null;

        if (TextUtils.isEmpty(string)) {
            date = null;
        } else {
            try {
                date = dateFormat.get().parse(string);
            } catch (ParseException e) {
            }
        }
        return date;
    }

    public static void useUat() {

    }

}
