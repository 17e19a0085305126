/*
 * A Dialog whose dismiss swallows any Exception thrown by the framework's dismiss, so such
 * exceptions never reach callers.
 */
package com.ixdelin.mobile.module.im.widget;

import android.app.Dialog;
import android.content.Context;

public class SafeDialog extends Dialog {

	public SafeDialog(Context context, int themeResId) {
		super(context, themeResId);
	}

	@Override
	public void dismiss() {
		try {
			super.dismiss();
		} catch (Exception e) {
		}
	}
}
