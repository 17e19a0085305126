/*
 * Dismisses the update dialog. When the stored update is marked forced, it saves zero as the last
 * prompt time and exits the app.
 */
package com.ixdelin.mobile.appmaker.activities;

import android.content.DialogInterface;

import com.ixdelin.mobile.appmaker.utils.UpdateConfig;

class ForceUpdateDialogListener implements DialogInterface.OnClickListener {
   final MainActivity mainActivity;

   ForceUpdateDialogListener(MainActivity mainActivity) {
      this.mainActivity = mainActivity;
   }

   public void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
      // appUpdate is set by the update callback before the dialog appears.
      if(mainActivity.appUpdate.force) {
         UpdateConfig.saveLastTime(mainActivity, 0L);
         mainActivity.exitApp();
      }

   }
}
