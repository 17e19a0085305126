/*
 * Handles a pick in a single-choice dialog for one custom attribute, storing the chosen option as
 * that attribute's only value and showing it in the attribute's text view.
 */
package com.ixdelin.mobile.module.account.activities;

import android.content.DialogInterface;
import android.widget.TextView;

class CustomAttrChoiceListener implements DialogInterface.OnClickListener {

    final CustomAttrItemClickListener picker;
    final int index;
    final String[] options;

    CustomAttrChoiceListener(CustomAttrItemClickListener picker,int index,String[] options) {
        this.picker = picker;
        this.index = index;
        this.options = options;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Clearing first means a second pick replaces the first rather than adding to it.
        picker.activity.customAttrValues.get(index).clear();
        picker.activity.customAttrValues.get(index).add(options[which]);
        ((TextView) picker.activity.customAttrViews.get(index)).setText(options[which]);
        dialog.dismiss();
    }
}
