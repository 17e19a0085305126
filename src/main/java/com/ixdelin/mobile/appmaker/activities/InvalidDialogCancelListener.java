/*
 * Negative button of the invalid-app dialog. It closes the main activity, reached through the
 * status callback that built the dialog.
 */
package com.ixdelin.mobile.appmaker.activities;

import android.content.DialogInterface;

class InvalidDialogCancelListener implements DialogInterface.OnClickListener {
   final AppStatusCallback invalidStatusCallback;

   InvalidDialogCancelListener(AppStatusCallback invalidStatusCallback) {
      this.invalidStatusCallback = invalidStatusCallback;
   }

   public void onClick(DialogInterface dialog, int which) {
      invalidStatusCallback.mainActivity.finish();
   }
}
