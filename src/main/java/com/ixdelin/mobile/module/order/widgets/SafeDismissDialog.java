/*
 * A Dialog whose dismiss swallows any exception from the platform dismiss, so callers need no
 * guard of their own.
 */
package com.ixdelin.mobile.module.order.widgets;

import android.app.Dialog;
import android.content.Context;

public class SafeDismissDialog extends Dialog {
    public SafeDismissDialog(Context context, int theme) {
        super(context, theme);
    }


    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception ignored) {

        }
    }
}
