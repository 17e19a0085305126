package com.ixdelin.mobile.module.circle.adapter;

import com.dalvomex.social.DataHandler;
import com.dalvomex.social.HermsException;
import com.ixdelin.mobile.module.circle.R;
import com.ixdelin.mobile.module.common.util.ToastUtils;

/**
 * Result of the delete request. On failure the local list is left unchanged and only a toast is
 * shown.
 */
class DeleteShuoShuoHandler extends DataHandler<Void> {

    DeleteShuoShuoHandler(DeleteConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    final DeleteConfirmListener confirmListener;

    /**
     * Callback for successfully deleting a {@link com.ixdelin.mobile.module.circle.models.Circle}
     *
     */
    @Override
    public void onSuccess(Void item) {
        // The row is removed only after the server confirms. The circle captured when the dialog
        // was set up is removed, so later index shifts do not matter.
        confirmListener.deleteListener.adapter.circles.remove(confirmListener.deleteListener.circle);
        confirmListener.deleteListener.adapter.fragment.refresh();
    }

    /**
     * Callback for error in the {@link com.ixdelin.mobile.module.circle.models.Circle} Deletion request.
     *
     * @param error The error/Exception from the service.
     */
    @Override
    public void onError(HermsException error) {
        ToastUtils.showToast(confirmListener.deleteListener.adapter.context, R.string.activity_circle_delete_failed);
    }
}
