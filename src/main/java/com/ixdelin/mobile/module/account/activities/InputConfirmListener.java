/*
 * Saves the text typed into the shared custom attribute input dialog for the attribute selected by
 * activity.textAttrIndex, set by CustomAttrClickListener before the dialog shows. As it is read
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
            ((TextView) this.owner.activity.customAttrViews.get(this.owner.activity.textAttrIndex))
                    .setText(String.format(this.owner.activity.getString(StringResourceIds.activity_register_custom_attr_input),
                            this.owner.activity.customAttrs.get(this.owner.activity.textAttrIndex).getName()));
            this.owner.activity.customAttrValues.get(this.owner.activity.textAttrIndex).clear();
        } else {
            ((TextView) this.owner.activity.customAttrViews.get(this.owner.activity.textAttrIndex)).setText(this.owner.activity.nameInput.getText());
            this.owner.activity.customAttrValues.get(this.owner.activity.textAttrIndex).clear();
            this.owner.activity.customAttrValues.get(this.owner.activity.textAttrIndex).add(this.owner.activity.nameInput.getText().toString());
        }
        this.owner.activity.saveCustomAttrs();
    }
}
