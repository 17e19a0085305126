/*
 * Asks for confirmation on a long press before deleting a conversation; only the confirm button
 * acts, through DeleteConfirmListener, while the cancel button has no listener and just closes the
 * dialog.
 */
package com.ixdelin.mobile.module.im.adapter;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.ixdelin.mobile.module.im.R;
import com.ixdelin.mobile.module.im.models.Commu;

class CommuLongClickListener implements View.OnLongClickListener {
    final CommuAdapter adapter;
    final Commu commu;

    CommuLongClickListener(CommuAdapter adapter, Commu commu) {
        this.adapter = adapter;
        this.commu = commu;
    }

    @Override
    public boolean onLongClick(View v) {

        new AlertDialog.Builder(adapter.context)
                .setMessage(adapter.context.getString(R.string.mcommon_del_dialog_message))
                .setNegativeButton(adapter.context.getString(R.string.mcommon_del_dialog_cancel), null)
                .setPositiveButton(adapter.context.getString(R.string.mcommon_del_dialog_confirm),
                        new DeleteConfirmListener(this)).show();

        // Returning true consumes the long press, so the row's click listener does not also open
        // the chat.
        return true;

    }
}
