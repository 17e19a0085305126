/*
 * Handles the prompt's cancel button by calling onCancel when a callback was given, then
 * dismissing the dialog whether or not one was.
 */
package com.ixdelin.mobile.module.im.widget;

import android.app.Dialog;
import android.view.View;

final class CancelClickListener implements View.OnClickListener {
	final  InputCallback callback;
	final  Dialog dialog;

	CancelClickListener(InputCallback callback, Dialog dialog) {
		this.callback = callback;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if (callback != null) {
			callback.onCancel();
		}
		dialog.dismiss();
	}
}
