/*
 * Builds two dialogs: a progress dialog the user cannot dismiss, and an alert holding one EditText
 * whose OK and Cancel buttons report to an InputCallback.
 */
package com.ixdelin.mobile.module.common.util;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

/**
 * Common dialogs: a loading spinner and a one-line text input.
 */
public class DialogUtil {

    public static Dialog createLoadingDialog(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        // Back presses and outside taps do not close it; the caller must dismiss it.
        dialog.setCancelable(false);
        return dialog;
    }

    public static void showInputDialog(Context context, String title, String hint, String content, final InputCallback callback) {
        // Final so the OK listener can read it after the dialog is shown.
        final EditText input = new EditText(context);
        input.setHint(hint);
        input.setText(content);
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(input)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Trimmed, so input of only spaces counts as empty and leads to onClear.
                        String text = input.getText().toString().trim();
                        // onConfirm always comes first, followed by exactly one of onClear or
                        // onInput.
                        callback.onConfirm(text);
                        if (text.isEmpty()) {
                            callback.onClear();
                        } else {
                            callback.onInput(text);
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onCancel();
                    }
                })
                .show();
    }
}
