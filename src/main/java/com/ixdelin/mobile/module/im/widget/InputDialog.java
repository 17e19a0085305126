/*
 * Builds and shows a one-field text prompt. It inflates the input layout into a SafeDialog and
 * fills in the optional title, hint and starting text. It then wires the cancel and OK views to
 * listeners that report to the InputCallback and then dismiss the dialog.
 */
package com.ixdelin.mobile.module.im.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.ixdelin.mobile.module.im.IdResources;
import com.ixdelin.mobile.module.im.R;

public class InputDialog {
    public static void show(Context context, String title, String hint, String defaultText, InputCallback inputCallback) {
        // Because this is a SafeDialog, an exception thrown while either button dismisses it is
        // swallowed.
        Dialog dialog = new SafeDialog(context, R.style.CustomizeDialog);
        dialog.setContentView(R.layout.mim_dialog_input_info);

        EditText infoView = (EditText) dialog.findViewById(IdResources.dialog_input);
        TextView titleView = (TextView) dialog.findViewById(IdResources.dialog_title);
        TextView cancelView = (TextView) dialog.findViewById(IdResources.dialog_cancel);
        TextView okView = (TextView) dialog.findViewById(IdResources.dialog_ok);

        // A null argument leaves the layout's own title, hint or text in place.
        if (title != null) {
            titleView.setText(title);
        }
        if (hint != null) {
            infoView.setHint(hint);
        }
        if (defaultText != null) {
            infoView.setText(defaultText);
            // The cursor is placed after the starting text, for example at index 5 for "hello".
            infoView.setSelection(defaultText.length());
        }
        cancelView.setOnClickListener(new CancelClickListener(inputCallback, dialog));
        okView.setOnClickListener(new OkClickListener(inputCallback, infoView, dialog));

        dialog.show();
    }
}
