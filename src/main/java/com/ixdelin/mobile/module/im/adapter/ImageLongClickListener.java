/*
 * On a long press of a full-size image, asks whether to save it. Confirming runs SaveImageListener
 * and cancelling runs CancelDialogListener, and both reach the image through this object.
 */
package com.ixdelin.mobile.module.im.adapter;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;

import com.ixdelin.mobile.module.im.R;

class ImageLongClickListener implements View.OnLongClickListener {
    final ImagePagerAdapter adapter;
    final ImageView imageView;

    ImageLongClickListener(ImagePagerAdapter adapter, ImageView imageView) {
        this.adapter = adapter;
        this.imageView = imageView;
    }

    @Override
    public boolean onLongClick(View v) {
        new AlertDialog.Builder(adapter.context, R.style.AppCompatAlertDialogStyle)
                .setMessage(R.string.mim_activity_chat_dialog_save_pic)
                .setPositiveButton(R.string.dialog_confirm_sure, new SaveImageListener(this))
                .setNegativeButton(R.string.dialog_confirm_cancel, new CancelDialogListener(this))
                .create().show();
        // Returning true consumes the long press, so no click is delivered as well.
        return true;
    }
}
