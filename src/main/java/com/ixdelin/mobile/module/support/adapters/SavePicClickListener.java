package com.ixdelin.mobile.module.support.adapters;

import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;

import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.ixdelin.mobile.module.support.StringResourceIds;
import com.ixdelin.mobile.module.support.util.BitmapSaver;

/**
 * Saves the bitmap currently shown in the pressed image, then shows a toast if it was saved. The
 * cast requires the image to hold a BitmapDrawable when the user confirms.
 */
class SavePicClickListener implements DialogInterface.OnClickListener {
    final ImageLongClickListener listener;

    SavePicClickListener(ImageLongClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (BitmapSaver.saveBitmap(((BitmapDrawable) listener.imageView.getDrawable()).getBitmap())) {
            ToastUtils.show(listener.adapter.context, StringResourceIds.msupport_activity_chat_toast_save_success);
        }
        dialog.dismiss();
    }
}
