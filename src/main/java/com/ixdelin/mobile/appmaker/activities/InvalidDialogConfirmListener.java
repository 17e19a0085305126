/*
 * Positive button of the invalid-app dialog. Like the negative one, it finishes the main activity
 * reached through the status callback.
 */
package com.ixdelin.mobile.appmaker.activities;

import android.content.DialogInterface;

class InvalidDialogConfirmListener implements DialogInterface.OnClickListener {
   final AppStatusCallback invalidStatusCallback;

   InvalidDialogConfirmListener(AppStatusCallback invalidStatusCallback) {
      this.invalidStatusCallback = invalidStatusCallback;
   }

   public void onClick(DialogInterface dialog, int which) {
      invalidStatusCallback.mainActivity.finish();
   }
}
