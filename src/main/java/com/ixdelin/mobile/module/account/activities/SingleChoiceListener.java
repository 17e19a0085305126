/*
 * Stores the option picked in a custom single choice dialog. The attribute's value list is
 * replaced by that one option, the row shows it, saveCustomAttrs sends the change and the dialog
 * closes.
 */
package com.ixdelin.mobile.module.account.activities;

import android.content.DialogInterface;
import android.widget.TextView;

class SingleChoiceListener implements DialogInterface.OnClickListener {
    final CustomAttrClickListener owner;
    final int index;
    final String[] options;

    SingleChoiceListener(CustomAttrClickListener owner, int index, String[] options) {
        this.owner = owner;
        this.index = index;
        this.options = options;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Clearing first keeps a single choice attribute at exactly one value.
        owner.activity.customAttrValues.get(this.index).clear();
        owner.activity.customAttrValues.get(this.index).add(this.options[which]);
        ((TextView) owner.activity.customAttrViews.get(this.index)).setText(this.options[which]);
        owner.activity.saveCustomAttrs();
        dialog.dismiss();
    }
}
