/*
 * Confirm button of the update dialog. It dismisses the dialog and hands off to the main
 * activity's storage permission check.
 */
package com.ixdelin.mobile.appmaker.activities;

import android.content.DialogInterface;

class UpdateDialogClickListener implements DialogInterface.OnClickListener {
   final MainActivity mainActivity;

   UpdateDialogClickListener(MainActivity mainActivity) {
      this.mainActivity = mainActivity;
   }

   public void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
      mainActivity.checkStoragePermission();
   }
}
