/*
 * Commits a single-choice pick for the custom attribute at index. The stored values are replaced
 * by the picked option alone and the row shows it. The dialog closes at once, so no confirm button
 * is needed.
 */
package com.ixdelin.mobile.module.product.activities;

import android.widget.TextView;
import android.content.DialogInterface;

class SingleChoiceListener implements DialogInterface.OnClickListener {
    final CustomAttrClickListener parent;
    final int index;
    final String[] items;

    SingleChoiceListener(CustomAttrClickListener parent, int index, String[] items) {
        this.parent = parent;
        this.index = index;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        parent.activity.customAttrValues.get(index).clear();
        parent.activity.customAttrValues.get(index).add(items[which]);
        ((TextView) parent.activity.customAttrViews.get(index)).setText(items[which]);
        dialog.dismiss();
    }
}
