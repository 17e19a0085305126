/*
 * Long-pressing a full-screen image asks whether to save it. Confirming runs SavePicClickListener,
 * which reads this listener's image view and adapter context. Cancelling runs CancelClickListener,
 * which just dismisses the dialog.
 */
package com.ixdelin.mobile.module.support.adapters;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;

import com.ixdelin.mobile.module.support.StringResourceIds;
import com.ixdelin.mobile.module.support.R;

class ImageLongClickListener implements View.OnLongClickListener {
    /**
     * Supplies the context for the dialog and for the toast shown after saving.
     */
    final ImagePagerAdapter adapter;
    final ImageView imageView;

    ImageLongClickListener(ImagePagerAdapter adapter, ImageView imageView) {
        this.adapter = adapter;
        this.imageView = imageView;
    }

    @Override
    public boolean onLongClick(View v) {
        DialogInterface.OnClickListener confirmListener = new SavePicClickListener(this);
        DialogInterface.OnClickListener cancelListener = new CancelClickListener(this);
        new AlertDialog.Builder(adapter.context, R.style.AppCompatAlertDialogStyle)
            .setMessage(StringResourceIds.msupport_activity_chat_dialog_save_pic)
            .setPositiveButton(StringResourceIds.dialog_confirm_sure, confirmListener)
            .setNegativeButton(StringResourceIds.dialog_confirm_cancel, cancelListener)
            .create().show();
        // Returning true consumes the long press, so no ordinary click fires after it.
        return true;
    }
}
