/*
 * Starts downloading the update stored on the settings screen as soon as the bound update service
 * connects, so updateBean must already be set before binding.
 */
package com.ixdelin.mobile.module.account.activities;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.ixdelin.mobile.module.common.services.UpdateServiceBinder;

class UpdateServiceConnection implements ServiceConnection {

    final SettingsActivity activity;

    UpdateServiceConnection(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder binder) {
        ((UpdateServiceBinder) binder).getService().startDownload(activity.updateBean);
    }

    @Override
    public void onServiceDisconnected(ComponentName className) {
        // Do nothing
    }
}
