/*
 * Reacts to IM badge changes by showing or hiding the IM tab's red dot on the main activity. When
 * the dot is not needed, it clears the stored recent-IM flag.
 */
package com.ixdelin.mobile.appmaker.activities;

import android.view.View;

import com.ixdelin.mobile.module.common.BadgeListener;
import com.ixdelin.mobile.module.common.util.ImMessageTimestamps;
import com.yxg.app.R;

class ImVisibilityCallback implements BadgeListener {
   final MainActivity mainActivity;

   ImVisibilityCallback(MainActivity mainActivity) {
      this.mainActivity = mainActivity;
   }

   public void onBadgeChanged(boolean hasBadge) {
      if (hasBadge) {
         // The current tab is identified by its icon resource. When the IM tab is already open,
         // the dot stays hidden and the flag is cleared instead.
         if (mainActivity.modules.get(mainActivity.tabHost.getCurrentTab()).getDrawableResID() != R.mipmap.btn_im_normal) {
            mainActivity.imRedPoint.setVisibility(View.VISIBLE);
         } else {
            ImMessageTimestamps.setImRecentFlag(mainActivity, false);
         }
      } else {
         ImMessageTimestamps.setImRecentFlag(mainActivity, false);
         mainActivity.imRedPoint.setVisibility(View.GONE);
      }

   }
}
