/*
 * Runs when the multi-choice dialog for one custom attribute is confirmed, showing that
 * attribute's collected values as one comma-separated string.
 */
package com.ixdelin.mobile.module.account.activities;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.TextView;

class JoinSelectionListener implements DialogInterface.OnClickListener {

    final CustomAttrItemClickListener picker;
    final int index;

    JoinSelectionListener(CustomAttrItemClickListener picker,int index) {
        this.picker = picker;
        this.index = index;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A comma goes in only once the text is non-empty, so values "a" and "b" give "a,b", and
        // an empty list sets blank text.
        String result = "";
        for (int i = 0; i < picker.activity.customAttrValues.get(index).size(); i++) {
            result = TextUtils.isEmpty(result) ? result.concat(picker.activity.customAttrValues.get(index).get(i)) : result.concat(",").concat(picker.activity.customAttrValues.get(index).get(i));
        }
        ((TextView) picker.activity.customAttrViews.get(index)).setText(result);
    }
}
