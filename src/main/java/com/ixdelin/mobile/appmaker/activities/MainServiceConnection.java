/*
 * When the update service binds, casts the binder to its known type. It then starts downloading
 * the update that the update callback stored on the main activity.
 */
package com.ixdelin.mobile.appmaker.activities;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.ixdelin.mobile.module.common.services.UpdateBinder;

class MainServiceConnection implements ServiceConnection {
   final MainActivity mainActivity;

   MainServiceConnection(MainActivity mainActivity) {
      this.mainActivity = mainActivity;
   }

   /**
    * appUpdate must already be set here; a disconnect is ignored.
    */
   public void onServiceConnected(ComponentName name, IBinder binder) {
      ((UpdateBinder)binder).getService().startDownload(mainActivity.appUpdate);
   }

   public void onServiceDisconnected(ComponentName name) {
   }
}
