package com.ixdelin.mobile.module.common.util;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * The format of the account file: the account JSON in Base64, so the file is not plain JSON.
 */
class AccountFileCodec {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    static String encode(String json) {
        return Base64.encodeToString(json.getBytes(UTF_8), Base64.NO_WRAP);
    }

    static String decode(String text) {
        return new String(Base64.decode(text, Base64.DEFAULT), UTF_8);
    }
}
