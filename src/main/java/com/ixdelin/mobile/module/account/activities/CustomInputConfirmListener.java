/*
 * Applies the text from the activity's shared input field to the custom attribute at the
 * activity's selected index when the input dialog is confirmed.
 */
package com.ixdelin.mobile.module.account.activities;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.TextView;

import com.ixdelin.mobile.module.account.StringResourceIds;

class CustomInputConfirmListener implements DialogInterface.OnClickListener {

    final CustomAttrItemClickListener picker;

    CustomInputConfirmListener(CustomAttrItemClickListener picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Empty input puts back the prompt text, built by formatting the attribute's name into a
        // resource string, and leaves the attribute with no value, so a required check later
        // counts it as unfilled.
        if (TextUtils.isEmpty(picker.activity.inputText.getText())) {
            ((TextView) picker.activity.customAttrViews.get(picker.activity.selectedIndex)).setText(String.format(picker.activity.getString(StringResourceIds.activity_register_custom_attr_input), picker.activity.customAttrs.get(picker.activity.selectedIndex).getName()));
            picker.activity.customAttrValues.get(picker.activity.selectedIndex).clear();
        } else {
            ((TextView) picker.activity.customAttrViews.get(picker.activity.selectedIndex)).setText(picker.activity.inputText.getText());
            // Clearing before adding leaves exactly one value, the typed text.
            picker.activity.customAttrValues.get(picker.activity.selectedIndex).clear();
            picker.activity.customAttrValues.get(picker.activity.selectedIndex).add(picker.activity.inputText.getText().toString());
        }
    }
}
