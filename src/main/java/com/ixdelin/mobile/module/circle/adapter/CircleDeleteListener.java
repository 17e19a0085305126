/*
 * Handles taps on a circle item's delete control by asking for confirmation in an AlertDialog
 * built on the adapter's context. Confirm goes to DeleteConfirmListener and cancel to
 * DialogDismissListener. Both receive this listener, through which they can reach the adapter, the
 * circle and the position captured at creation.
 */
package com.ixdelin.mobile.module.circle.adapter;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.ixdelin.mobile.module.circle.CircleStringResources;
import com.ixdelin.mobile.module.circle.models.Circle;

/**
 * 删除圈子监听
 */
class CircleDeleteListener implements View.OnClickListener {

    final CircleAdapter adapter;
    final Circle circle;
    /**
     * The item's index as it was when the listener was created; it is not updated if the list
     * shifts afterwards.
     */
    final int position;

    CircleDeleteListener(CircleAdapter adapter, Circle circle, int position) {
        this.adapter = adapter;
        this.circle = circle;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        new AlertDialog.Builder(adapter.context)
                .setMessage(adapter.context.getString(CircleStringResources.activity_circle_del_dialog_message))
                .setPositiveButton(adapter.context.getString(CircleStringResources.activity_circle_del_dialog_confirm), new DeleteConfirmListener(this))
                .setNegativeButton(adapter.context.getString(CircleStringResources.activity_circle_del_dialog_cancel), new DialogDismissListener(this))
                .show();
    }
}
