/*
 * Runs when the multiple choice dialog is confirmed. UserInfoMultiChoiceListener has already written the
 * selection into customAttrValues, so this only renders it and calls saveCustomAttrs.
 */
package com.ixdelin.mobile.module.account.activities;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.TextView;

class MultiChoiceConfirmListener implements DialogInterface.OnClickListener {
    final CustomAttrClickListener owner;
    final int index;

    MultiChoiceConfirmListener(CustomAttrClickListener owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String showText = "";
        for (int i = 0; i < this.owner.activity.customAttrValues.get(this.index).size(); i++) {
            // Values are joined with commas and no leading separator, so [red, blue] shows as
            // red,blue; an empty list leaves the row blank.
            if (TextUtils.isEmpty(showText)) {
                showText = showText.concat(this.owner.activity.customAttrValues.get(this.index).get(i));
            } else {
                showText = showText.concat(",").concat(this.owner.activity.customAttrValues.get(this.index).get(i));
            }
        }
        ((TextView) this.owner.activity.customAttrViews.get(this.index)).setText(showText);
        this.owner.activity.saveCustomAttrs();
    }
}
