/*
 * Handles the app status result. When a non-null status reports itself invalid, it shows a dialog
 * on the main activity. Both of its buttons reach the activity through listeners that hold this
 * callback.
 */
package com.ixdelin.mobile.appmaker.activities;

import android.support.v7.app.AlertDialog;

import com.ixdelin.mobile.appmaker.api.ResultCallback;
import com.ixdelin.mobile.appmaker.models.AppStatus;
import com.yxg.app.R;

class AppStatusCallback implements ResultCallback<AppStatus> {
   final MainActivity mainActivity;

   AppStatusCallback(MainActivity mainActivity) {
      this.mainActivity = mainActivity;
   }

   public void onError(Throwable error) {
   }

   /**
    * A null or valid status does nothing. setCancelable(false) means the dialog can be left only
    * through its two buttons.
    */
   public void onSuccess(AppStatus status) {
      if(status != null && !status.isValid()) {
         (new AlertDialog.Builder(mainActivity)).setMessage(R.string.app_invalid_msg).setPositiveButton(mainActivity.getString(R.string.app_invalid_msg_dialog_confirm), new InvalidDialogConfirmListener(this)).setNegativeButton(mainActivity.getString(R.string.app_invalid_msg_dialog_cancel), new InvalidDialogCancelListener(this)).setCancelable(false).show();
      }

   }
}
