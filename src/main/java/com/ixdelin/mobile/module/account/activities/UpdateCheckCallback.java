/*
 * Acts on the app update check for the settings screen, offering the update dialog when a valid
 * download URL comes with a higher version code than the one installed.
 */
package com.ixdelin.mobile.module.account.activities;

import com.ixdelin.mobile.module.common.api.ApiCallback;
import com.ixdelin.mobile.module.common.models.AppUpdateBean;
import com.ixdelin.mobile.module.common.util.ImageUrlUtils;
import com.ixdelin.mobile.module.common.util.NetworkUtils;
import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.ixdelin.mobile.module.account.StringResourceIds;

class UpdateCheckCallback implements ApiCallback<AppUpdateBean> {

    final SettingsActivity activity;

    UpdateCheckCallback(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(AppUpdateBean appUpdateBean) {
        if (appUpdateBean != null && appUpdateBean.downloads != null && ImageUrlUtils.isValidUrl(appUpdateBean.downloads.apk_url)) {
            int currentVersionCode = NetworkUtils.getVersionCode(activity);
            // The server sends the version code as a string; with installed code 12, a server
            // value of "13" offers the update, while "12" shows the already-latest toast.
            final int newVersionCode = Integer.parseInt(appUpdateBean.versionCode);
            if (newVersionCode > currentVersionCode) {
                if (NetworkUtils.isServiceRunning(activity, activity.getString(StringResourceIds.app_download_services_name))) {
                    ToastUtils.showToast(activity, StringResourceIds.app_update_download_begin);
                } else {
                    // The bean is marked forced and stored on the activity before the dialog
                    // shows, because UpdateServiceConnection later reads it from there to start
                    // the download.
                    appUpdateBean.force = true;
                    activity.updateBean = appUpdateBean;
                    activity.showUpdateDialog();
                }
            } else {
                ToastUtils.showToast(activity, StringResourceIds.activity_app_version_lastest);
            }
        }
        // Re-enabled on every outcome; an invalid or null response shows no message.
        activity.versionArea.setEnabled(true);
    }

    @Override
    public void onFailure(Throwable e) {
        ToastUtils.showToast(activity, StringResourceIds.activity_app_version_check_fail);
        activity.versionArea.setEnabled(true);
    }
}
