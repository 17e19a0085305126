/*
 * Asks the user to confirm deleting the circle shown in CircleDetailActivity before any request is
 * sent. The confirm button goes to ConfirmDeleteListener, which performs the deletion. The cancel
 * button goes to CancelDialogListener, which only dismisses the dialog. Both reach the activity
 * through this listener's activity field.
 */
package com.ixdelin.mobile.module.circle.activities;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.ixdelin.mobile.module.circle.CircleStringResources;

class DeleteCircleClickListener implements View.OnClickListener {

    final CircleDetailActivity activity;

    DeleteCircleClickListener(CircleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new AlertDialog.Builder(activity)
                .setMessage(activity.getString(CircleStringResources.activity_circle_del_dialog_message))
                .setPositiveButton(activity.getString(CircleStringResources.activity_circle_del_dialog_confirm), new ConfirmDeleteListener(this))
                .setNegativeButton(activity.getString(CircleStringResources.activity_circle_del_dialog_cancel), new CancelDialogListener(this))
                .show();
    }
}
