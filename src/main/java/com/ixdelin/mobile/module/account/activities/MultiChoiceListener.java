/*
 * Keeps a custom attribute's value list in step with a multi-choice dialog's checkboxes as each
 * box is ticked or cleared.
 */
package com.ixdelin.mobile.module.account.activities;

import android.content.DialogInterface;

class MultiChoiceListener implements DialogInterface.OnMultiChoiceClickListener {

    final CustomAttrItemClickListener picker;
    final int index;
    final String[] options;

    MultiChoiceListener(CustomAttrItemClickListener picker,int index,String[] options) {
        this.picker = picker;
        this.index = index;
        this.options = options;
    }

    @Override
    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
        if (isChecked) {
            // The contains check keeps each option in the list at most once, even if the same box
            // is reported checked twice.
            if(!picker.activity.customAttrValues.get(index).contains(options[which])){
                picker.activity.customAttrValues.get(index).add(options[which]);
            }
        } else {
            picker.activity.customAttrValues.get(index).remove(options[which]);
        }
    }
}
