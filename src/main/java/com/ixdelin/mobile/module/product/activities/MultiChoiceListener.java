/*
 * Keeps the stored values of the custom attribute at index in step with each tick or untick in the
 * multi-choice dialog, while the dialog is still open.
 */
package com.ixdelin.mobile.module.product.activities;

import android.content.DialogInterface;

class MultiChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
    final CustomAttrClickListener parent;
    final int index;
    final String[] items;

    MultiChoiceListener(CustomAttrClickListener parent, int index, String[] items) {
        this.parent = parent;
        this.index = index;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
        if (isChecked) {
            // The contains check prevents duplicates, so the list acts like a set. Unticking
            // removes the first matching entry.
            if (!parent.activity.customAttrValues.get(index).contains(items[which])) {
                parent.activity.customAttrValues.get(index).add(items[which]);
            }
        } else {
            parent.activity.customAttrValues.get(index).remove(items[which]);
        }
    }
}
