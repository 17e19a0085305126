/*
 * Builds a SafeDismissDialog with the custom dialog style and the progress layout. It is returned
 * without being shown, so callers must call show and later dismiss it themselves.
 */
package com.ixdelin.mobile.module.order.util;

import android.app.Dialog;
import android.content.Context;

import com.ixdelin.mobile.module.order.LayoutResources;
import com.ixdelin.mobile.module.order.StyleResources;
import com.ixdelin.mobile.module.order.widgets.SafeDismissDialog;

public class ProgressDialogHelper {

    public static Dialog createProgressDialog(Context context) {
        Dialog dialog = new SafeDismissDialog(context, StyleResources.CustomizeDialog);
        dialog.setContentView(LayoutResources.morder_dialog_progress);
        return dialog;
    }

}
