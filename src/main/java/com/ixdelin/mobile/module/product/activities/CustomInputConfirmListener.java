/*
 * Saves the text from the shared free-text dialog into the custom attribute row given by the
 * activity's pendingCount. That index must still be the one CustomAttrClickListener set when it
 * opened the dialog.
 */
package com.ixdelin.mobile.module.product.activities;

import android.widget.TextView;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.ixdelin.mobile.module.product.Strings;

class CustomInputConfirmListener implements DialogInterface.OnClickListener {
    final CustomAttrClickListener parent;

    CustomInputConfirmListener(CustomAttrClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // An empty entry clears the stored value and shows the placeholder again, built from
        // activity_register_custom_attr_input and the attribute's name.
        if (TextUtils.isEmpty(parent.activity.dialogInput.getText())) {
            ((TextView) parent.activity.customAttrViews.get(parent.activity.pendingCount)).setText(String.format(parent.activity.getString(Strings.activity_register_custom_attr_input), parent.activity.customAttrs.get(parent.activity.pendingCount).getName()));
            parent.activity.customAttrValues.get(parent.activity.pendingCount).clear();
        } else {
            ((TextView) parent.activity.customAttrViews.get(parent.activity.pendingCount)).setText(parent.activity.dialogInput.getText());
            // Clearing first means the row always holds at most one value, whatever it held
            // before.
            parent.activity.customAttrValues.get(parent.activity.pendingCount).clear();
            parent.activity.customAttrValues.get(parent.activity.pendingCount).add(parent.activity.dialogInput.getText().toString());
        }
    }
}
