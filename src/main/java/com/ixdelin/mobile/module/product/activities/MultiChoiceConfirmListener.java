/*
 * When the multi-choice dialog is confirmed, shows the attribute's current values in its row as
 * one comma-separated string. MultiChoiceListener has already updated the values as boxes were
 * ticked.
 */
package com.ixdelin.mobile.module.product.activities;

import android.widget.TextView;
import android.content.DialogInterface;
import android.text.TextUtils;

class MultiChoiceConfirmListener implements DialogInterface.OnClickListener {
    final CustomAttrClickListener parent;
    final int index;

    MultiChoiceConfirmListener(CustomAttrClickListener parent, int index) {
        this.parent = parent;
        this.index = index;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String value = "";
        for (int j = 0; j < parent.activity.customAttrValues.get(index).size(); j++) {
            // The empty check leaves out the separator before the first value, so [Red, Blue]
            // becomes "Red,Blue". No values give an empty row text.
            if (TextUtils.isEmpty(value)) {
                value = value.concat(parent.activity.customAttrValues.get(index).get(j));
            } else {
                value = value.concat(",").concat(parent.activity.customAttrValues.get(index).get(j));
            }
        }
        ((TextView) parent.activity.customAttrViews.get(index)).setText(value);
    }
}
