/*
 * Receives the outcome of hiding a conversation's messages. On success it removes that
 * conversation from CommuAdapter's list and refreshes the whole list; on error it shows a failure
 * toast.
 */
package com.ixdelin.mobile.module.im.adapter;

import com.dalvomex.im.DataHandler;
import com.dalvomex.im.ParrotException;
import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.ixdelin.mobile.module.im.R;

class HideMessagesHandler extends DataHandler {
    final DeleteConfirmListener parent;

    HideMessagesHandler(DeleteConfirmListener parent) {
        this.parent = parent;
    }

    public void onMessagesHidden(Void result) {
        // List.remove(Object) drops the first entry equal to the Commu bound to the long-pressed
        // row.
        parent.parent.adapter.commus.remove(parent.parent.commu);
        parent.parent.adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(ParrotException error) {
        ToastUtils.showToast(parent.parent.adapter.context, R.string.mcommon_del_failed_toast);
    }

    @Override
    public void onSuccess(Object result) {
        // The cast to Void succeeds only for null, the one value of that type.
        onMessagesHidden((Void) result);
    }
}
