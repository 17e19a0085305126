/*
 * Compares the server's update info with the installed version code. When the server's version is
 * higher, it stores the info on the main activity, shows the update dialog and saves the time of
 * this prompt.
 */
package com.ixdelin.mobile.appmaker.activities;

import com.ixdelin.mobile.appmaker.utils.UpdateConfig;
import com.ixdelin.mobile.module.common.api.ApiCallback;
import com.ixdelin.mobile.module.common.util.ImageUrlUtils;
import com.ixdelin.mobile.module.common.util.NetworkUtils;
import com.ixdelin.mobile.module.common.models.AppUpdateBean;

class AppUpdateCallback implements ApiCallback<AppUpdateBean> {
   final MainActivity mainActivity;

   AppUpdateCallback(MainActivity mainActivity) {
      this.mainActivity = mainActivity;
   }

   public void onFailure(Throwable error) {
   }

   public void onSuccess(AppUpdateBean bean) {
      // An update with no APK URL is ignored, since there would be nothing to download.
      if(bean != null && bean.downloads != null && ImageUrlUtils.isNotEmpty(bean.downloads.apk_url)) {
         int currentVersionCode = NetworkUtils.getVersionCode(mainActivity);
         // versionCode arrives as a string. For example, "12" against an installed 11 prompts,
         // while equal values do nothing.
         if(Integer.parseInt(bean.versionCode) > currentVersionCode) {
            // Set before showUpdateDialog, because the dialog listeners and the service connection
            // read appUpdate.
            mainActivity.appUpdate = bean;
            mainActivity.showUpdateDialog();
            UpdateConfig.saveLastTime(mainActivity, System.currentTimeMillis());
         }
      }

   }
}
