/*
 * A bound service that starts an APK download for an app update. A client binds, takes this
 * service from the binder onBind returns, and calls startDownload with the update's details. The
 * system DownloadManager then does the download, and the service asks to stop itself as soon as
 * the request is queued.
 */
package com.ixdelin.mobile.module.common.services;

import android.app.DownloadManager;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;

import com.ixdelin.mobile.module.common.R;
import com.ixdelin.mobile.module.common.models.AppUpdateBean;
import com.ixdelin.mobile.module.common.util.ToastUtils;

/**
 * Downloads a new version's APK through the system download manager, which shows its progress and
 * opens the file when it is done.
 */
public class AppUpdateServices extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        // A new binder on each bind call, each wrapping this same service instance.
        return new UpdateServiceBinder(this);
    }

    public void startDownload(AppUpdateBean bean) {
        ToastUtils.show(this, R.string.app_update_download_begin);
        // The file lands in the app's external files Downloads folder and is named after the
        // version code, e.g. versionCode 42 gives update-42.apk.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(bean.downloads.apk_url))
                .setTitle(getString(R.string.app_name))
                .setDescription(getString(R.string.app_update_download_start))
                .setMimeType("application/vnd.android.package-archive")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, "update-" + bean.versionCode + ".apk");
        ((DownloadManager) getSystemService(DOWNLOAD_SERVICE)).enqueue(request);
        // The DownloadManager carries the queued download on its own, so nothing here waits for it
        // to finish.
        stopSelf();
    }
}
