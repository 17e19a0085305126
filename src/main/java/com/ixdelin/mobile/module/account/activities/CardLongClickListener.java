/*
 * Handles a long press on a card row by asking whether to delete that card.
 */
package com.ixdelin.mobile.module.account.activities;

import android.view.View;
import android.widget.AdapterView;

import com.ixdelin.mobile.module.account.StringResourceIds;

class CardLongClickListener implements AdapterView.OnItemLongClickListener {
    final MyCardActivity activity;

    CardLongClickListener(MyCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Passes the delete message and the confirm and cancel strings to the AlertDialog.Builder chain; only the
        // confirm entry gets a listener, MyCardDeleteConfirmListener, bound to this position.
        new android.support.v7.app.AlertDialog.Builder(activity)
                .setMessage(StringResourceIds.activity_my_card_dialog_delete_message)
                .setPositiveButton(StringResourceIds.activity_my_card_dialog_delete_confirm, new MyCardDeleteConfirmListener(this, position))
                .setNegativeButton(StringResourceIds.activity_my_card_dialog_delete_cancel, null)
                .show();
        // Returning true consumes the long press, so CardItemClickListener does not also fire for
        // the row.
        return true;
    }
}
