/*
 * Reads the EditText's text at click time and passes it to onConfirm when a callback is set, then
 * dismisses the dialog either way.
 */
package com.ixdelin.mobile.module.im.widget;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

final class OkClickListener implements View.OnClickListener {
	final InputCallback callback;
	final EditText infoView;
	final Dialog dialog;

	OkClickListener(InputCallback callback, EditText infoView, Dialog dialog) {
		this.callback = callback;
		this.infoView = infoView;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if (callback != null) {
			callback.onConfirm(infoView.getText().toString());
		}
		dialog.dismiss();
	}
}
