/*
 * Keeps the count of new requests as an int under "key_new_req" in the private "im_file"
 * preferences. A read returns 0 when nothing is stored, and setNewRequestCount saves
 * asynchronously through apply.
 */
package com.ixdelin.mobile.module.im.helper;

import android.content.Context;
import android.content.SharedPreferences;

public class ImPreferences {

    public static int getNewRequestCount(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("im_file", Context.MODE_PRIVATE);
        return prefs.getInt("key_new_req", 0);
    }

    public static void setNewRequestCount(Context context, int count) {
        SharedPreferences prefs = context.getSharedPreferences("im_file", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("key_new_req", count);
        editor.apply();
    }
}
