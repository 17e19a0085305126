/*
 * Keeps a custom attribute's value list in step with each checkbox toggle in the multiple choice
 * dialog, using the options array to turn the clicked position into text.
 */
package com.ixdelin.mobile.module.account.activities;

import android.content.DialogInterface;

class UserInfoMultiChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
    final CustomAttrClickListener owner;
    final int index;
    final String[] options;

    UserInfoMultiChoiceListener(CustomAttrClickListener owner, int index, String[] options) {
        this.owner = owner;
        this.index = index;
        this.options = options;
    }

    @Override
    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
        if (isChecked) {
            // The contains check stops a repeated check from adding the same option twice;
            // unchecking removes the first matching entry.
            if (!owner.activity.customAttrValues.get(this.index).contains(this.options[which])) {
                owner.activity.customAttrValues.get(this.index).add(this.options[which]);
            }
        } else {
            owner.activity.customAttrValues.get(this.index).remove(this.options[which]);
        }
    }
}
