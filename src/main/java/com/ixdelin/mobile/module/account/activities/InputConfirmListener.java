/*
 * Saves the text typed into the shared custom attribute input dialog for the attribute selected by
 * activity.mode. CustomAttrClickListener sets mode before showing the dialog. Because mode is read
 * at click time, one listener serves every text attribute even though the dialog is cached.
 */
package com.ixdelin.mobile.module.account.activities;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.TextView;

import com.ixdelin.mobile.module.account.StringResourceIds;

class InputConfirmListener implements DialogInterface.OnClickListener {
    final CustomAttrClickListener owner;

    InputConfirmListener(CustomAttrClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Empty input clears the stored value and puts a prompt formatted with the attribute name
        // back in the row. saveCustomAttrs still runs, so clearing is persisted too.
        if (TextUtils.isEmpty(this.owner.activity.nameInput.getText())) {
            ((TextView) this.owner.activity.customAttrViews.get(this.owner.activity.mode))
                    .setText(String.format(this.owner.activity.getString(StringResourceIds.activity_register_custom_attr_input),
                            this.owner.activity.customAttrs.get(this.owner.activity.mode).getName()));
            this.owner.activity.customAttrValues.get(this.owner.activity.mode).clear();
        } else {
            ((TextView) this.owner.activity.customAttrViews.get(this.owner.activity.mode)).setText(this.owner.activity.nameInput.getText());
            this.owner.activity.customAttrValues.get(this.owner.activity.mode).clear();
            this.owner.activity.customAttrValues.get(this.owner.activity.mode).add(this.owner.activity.nameInput.getText().toString());
        }
        this.owner.activity.saveCustomAttrs();
    }
}
