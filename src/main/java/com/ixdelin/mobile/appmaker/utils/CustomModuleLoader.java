/*
 * Builds Module entries from the raw JSON resource named custom. Each key of its customModule
 * object becomes one module, with that key as both name and tag. The module also gets the key's
 * title and index, a content URL chosen by the optional switch field, shared custom fragment and
 * activity class names from string resources, and an icon looked up by name.
 */
package com.ixdelin.mobile.appmaker.utils;

import android.content.Context;

import com.ixdelin.mobile.appmaker.models.Module;
import com.ixdelin.mobile.module.common.util.FileBytesUtils;
import com.yxg.app.R;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

public class CustomModuleLoader {

    public static ArrayList<Module> load(Context context) {
        ArrayList<Module> modules = new ArrayList<>();
        InputStream inputStream = context.getResources().openRawResource(R.raw.custom);
        String customModuleJson = FileBytesUtils.readString(inputStream);
        JSONObject jo;
        try {
            jo = new JSONObject(customModuleJson);
            jo = jo.getJSONObject("customModule");
            // Modules come out in the JSON object's key order, which need not match their index
            // values.
            Iterator<String> iterator = jo.keys();
            while (iterator.hasNext()) {
                Module module = new Module();
                String key = iterator.next();
                module.setModule(key);
                module.setTitle(jo.getJSONObject(key).getString("title"));
                module.setOrder(jo.getJSONObject(key).getInt("index"));
                // Without switch, the url is required. Switch 1 also takes the url, 2 sets an
                // empty string, and any other value leaves content null.
                if (!jo.getJSONObject(key).has("switch")) {
                    module.setContent(jo.getJSONObject(key).getString("url"));
                } else {
                    if (jo.getJSONObject(key).getInt("switch") == 1) {
                        module.setContent(jo.getJSONObject(key).getString("url"));
                    } else if (jo.getJSONObject(key).getInt("switch") == 2) {
                        module.setContent("");
                    }
                }
                module.setTag(key);
                module.setFragmentClassFullName(context.getString(R.string.module_custom_full_fragment_class_name));
                module.setActivityClassFullName(context.getString(R.string.module_custom_full_activity_class_name));
                // Fall back to the default icon when no "btn_<key>" mipmap exists
                int id = context.getResources().getIdentifier("btn_" + key, "mipmap", context.getPackageName());
                if (id == 0) {
                    id = R.mipmap.btn_custom_normal;
                }
                module.setDrawableResID(id);
                modules.add(module);
            }
            return modules;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
