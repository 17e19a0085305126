/*
 * Confirm handler of the save-picture dialog: it takes the bitmap shown in the long-pressed image
 * and stores it through ImageSaver.
 */
package com.ixdelin.mobile.module.im.adapter;

import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;

import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.ixdelin.mobile.module.im.R;
import com.ixdelin.mobile.module.im.helper.ImageSaver;

class SaveImageListener implements DialogInterface.OnClickListener {
    final ImageLongClickListener parent;

    SaveImageListener(ImageLongClickListener parent) {
        this.parent = parent;
    }

    /**
     * The cast requires the image's current drawable to be a BitmapDrawable. A failed save gives
     * no message, and the dialog closes either way.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        //保存图片
        // The toast is shown only when the picture was saved, then the dialog is closed.
        if (ImageSaver.saveBitmap(((BitmapDrawable) parent.imageView.getDrawable()).getBitmap())) {
            ToastUtils.showToast(parent.adapter.context, R.string.mim_activity_chat_toast_save_success);
        }
        dialog.dismiss();
    }
}
