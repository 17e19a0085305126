/*
 * Reads the raw custom resource as JSON and returns its customCircles array as CustomCircleItem
 * objects. It returns null when the text is not valid JSON or lacks that key, and CircleFragment
 * then adds no custom tabs.
 */
package com.ixdelin.mobile.module.circle.parser;

import android.content.Context;

import com.google.gson.Gson;
import com.ixdelin.mobile.module.circle.R;
import com.ixdelin.mobile.module.circle.models.CustomCircleItem;
import com.ixdelin.mobile.module.common.util.FileBytesUtils;

import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONObject;

public class CustomCircleLoader {
    public static ArrayList<CustomCircleItem> loadCustomCircles(Context context) {
        InputStream inputStream = context.getResources().openRawResource(R.raw.custom);
        String contents = FileBytesUtils.readStreamToString(inputStream);
        try {
            JSONObject jsonObject = new JSONObject(contents);
            Type type = new CustomCircleListToken().getType();
            Gson gson = new Gson();
            // getString turns the array back into JSON text so Gson can parse it with the
            // collection token.
            return gson.fromJson(jsonObject.getString("customCircles"), type);
        } catch (Exception e) {
            return null;
        }
    }
}
