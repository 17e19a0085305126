/*
 * Reacts to support badge changes by showing or hiding the support tab's red dot on the main
 * activity. When the dot is not needed, it clears the stored recent-support flag.
 */
package com.ixdelin.mobile.appmaker.activities;

import android.view.View;

import com.ixdelin.mobile.module.common.BadgeListener;
import com.ixdelin.mobile.module.common.util.ImMessageTimestamps;
import com.yxg.app.R;

class SupportVisibilityCallback implements BadgeListener {
   final MainActivity mainActivity;

   SupportVisibilityCallback(MainActivity mainActivity) {
      this.mainActivity = mainActivity;
   }

   public void onBadgeChanged(boolean hasBadge) {
      if (hasBadge) {
         // The open tab is identified by its icon resource. If the support tab is already showing,
         // no dot appears and the flag is reset instead.
         if (mainActivity.modules.get(mainActivity.tabHost.getCurrentTab()).getDrawableResID() != R.mipmap.btn_support_normal) {
            mainActivity.supportRedPoint.setVisibility(View.VISIBLE);
         } else {
            ImMessageTimestamps.setSupportRecentFlag(mainActivity, false);
         }
      } else {
         ImMessageTimestamps.setSupportRecentFlag(mainActivity, false);
         mainActivity.supportRedPoint.setVisibility(View.GONE);
      }

   }
}
