/*
 * Builds a SafeDismissDialog with the custom dialog style and the progress layout. It is returned
 * without being shown, so callers must call show and later dismiss it themselves.
 */
package com.ixdelin.mobile.module.order.util;

import android.app.Dialog;
import android.content.Context;

import com.ixdelin.mobile.module.order.R;
import com.ixdelin.mobile.module.order.widgets.SafeDismissDialog;

public class ProgressDialogHelper {

    public static Dialog createProgressDialog(Context context) {
        Dialog dialog = new SafeDismissDialog(context, R.style.CustomizeDialog);
        dialog.setContentView(R.layout.morder_dialog_progress);
        return dialog;
    }

}
