package com.ixdelin.mobile.module.common.util;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixdelin.mobile.module.common.ValueRes;
import com.ixdelin.mobile.module.common.models.CustomAttr;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The custom member attributes this app asks for: "customAttrs" in the raw "custom" settings.
 */
public class CustomAttrHelper {

    /** The attributes, or null when the settings have none or cannot be read. */
    public static ArrayList<CustomAttr> getCustomAttrs(Context context) {
        try {
            String custom = FileBytesUtils.readString(context.getResources().openRawResource(ValueRes.custom));
            String attrs = new JSONObject(custom).getJSONArray("customAttrs").toString();
            return new Gson().fromJson(attrs, new TypeToken<ArrayList<CustomAttr>>() {
            }.getType());
        } catch (Exception e) {
            return null;
        }
    }
}
