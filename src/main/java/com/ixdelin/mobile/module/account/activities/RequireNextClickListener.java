/*
 * Validates the custom attributes on the info screen and, once every required one has a value,
 * returns them to the caller as JSON. Attributes and their value lists are matched by position, so
 * the two lists on the activity must stay the same length and order.
 */
package com.ixdelin.mobile.module.account.activities;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ixdelin.mobile.module.account.StringResourceIds;
import com.ixdelin.mobile.module.common.util.ToastUtils;

import org.json.JSONArray;
import org.json.JSONObject;

class RequireNextClickListener implements View.OnClickListener {

    final RequireInfoActivity activity;

    RequireNextClickListener(RequireInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < activity.customAttrs.size(); i++) {
            // The first required attribute with an empty value list stops the whole submit with a
            // toast naming it; later attributes are not checked.
            if (activity.customAttrs.get(i).isRequired() && activity.customAttrValues.get(i).size() == 0) {
                String errorMsg = activity.getString(StringResourceIds.activity_register_custom_attr_must);
                // Types 3 and 4 pick the input or upload message; any other type keeps the default
                // message set just above.
                switch (activity.customAttrs.get(i).getType()) {
                    case 1:
                        errorMsg = activity.getString(StringResourceIds.activity_register_custom_attr_must);
                        break;
                    case 2:
                        errorMsg = activity.getString(StringResourceIds.activity_register_custom_attr_must);
                        break;
                    case 3:
                        errorMsg = activity.getString(StringResourceIds.activity_register_custom_attr_must_input);
                        break;
                    case 4:
                        errorMsg = activity.getString(StringResourceIds.activity_register_custom_attr_must_upload);
                        break;
                }
                ToastUtils.showToast(activity, String.format(errorMsg, activity.customAttrs.get(i).getName()));
                return;
            }
        }
        Intent data = new Intent();
        try {
            // Attributes with no values are left out, so each key maps to a non-empty array; an
            // attribute with id "x" and values "a" and "b" becomes "x": ["a","b"].
            activity.json = new JSONObject();
            for (int i = 0; i < activity.customAttrs.size(); i++) {
                JSONArray jsonArray = new JSONArray();
                for (int j = 0; j < activity.customAttrValues.get(i).size(); j++) {
                    jsonArray.put(activity.customAttrValues.get(i).get(j));
                }
                if (jsonArray.length() > 0) {
                    activity.json.put(activity.customAttrs.get(i).getId(), jsonArray);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        data.putExtra("intent_key_custom_attr", activity.json.toString());
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
