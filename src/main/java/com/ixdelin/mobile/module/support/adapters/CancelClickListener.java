/*
 * Negative-button handler for the save-picture dialog built by ImageLongClickListener; it only
 * dismisses the dialog and leaves the image untouched.
 */
package com.ixdelin.mobile.module.support.adapters;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final ImageLongClickListener listener;

    CancelClickListener(ImageLongClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
