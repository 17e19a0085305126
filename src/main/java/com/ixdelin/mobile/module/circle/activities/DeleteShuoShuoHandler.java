/*
 * Reports the result of a circle deletion started by ConfirmDeleteListener, reaching the activity
 * through two parent links. On success, the detail activity closes because its circle is gone. On
 * failure, a toast appears and the screen stays open.
 */
package com.ixdelin.mobile.module.circle.activities;

import com.dalvomex.social.DataHandler;
import com.dalvomex.social.HermsException;
import com.ixdelin.mobile.module.circle.CircleStringResources;
import com.ixdelin.mobile.module.common.util.ToastUtils;

class DeleteShuoShuoHandler extends DataHandler<Void> {

    final ConfirmDeleteListener parent;

    DeleteShuoShuoHandler(ConfirmDeleteListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(Void aVoid) {
        parent.parent.activity.finish();
    }

    @Override
    public void onError(HermsException e) {
        ToastUtils.showToast(parent.parent.activity, CircleStringResources.activity_circle_delete_failed);
    }
}
