/*
 * On each tab change, restyles every tab indicator. The selected tab's icon is tinted and its
 * label colored with the primary color, while the others are reset to normal colors. Selecting the
 * IM or support tab clears the matching badge in the application. Each tab child must contain
 * views with the tab_img and tab_label ids.
 */
package com.ixdelin.mobile.appmaker.activities;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.ixdelin.mobile.module.common.CommonApplication;
import com.yxg.app.R;

class TabChangeListener implements TabHost.OnTabChangeListener {
   final MainActivity mainActivity;

   TabChangeListener(MainActivity mainActivity) {
      this.mainActivity = mainActivity;
   }

   public void onTabChanged(String tabId) {
      TabWidget tabWidget = mainActivity.tabHost.getTabWidget();

      for(int i = 0; i < tabWidget.getChildCount(); ++i) {
         ImageView tabImage = (ImageView)tabWidget.getChildAt(i).findViewById(R.id.tab_img);
         TextView tabLabel = (TextView)tabWidget.getChildAt(i).findViewById(R.id.tab_label);
         // The same drawable object is tinted in place and set back, so the filter stays until a
         // later change clears it.
         Drawable drawable = tabImage.getDrawable();
         if (mainActivity.tabHost.getCurrentTab() == i) {
            drawable.setColorFilter(mainActivity.getResources().getColor(R.color.color_primary), PorterDuff.Mode.SRC_ATOP);
            tabImage.setImageDrawable(drawable);
            tabLabel.setTextColor(mainActivity.getResources().getColor(R.color.color_primary));
            // The selected tab is recognized by comparing its red-dot view, by reference, with the
            // ones held by the main activity.
            if (tabWidget.getChildAt(i).findViewById(R.id.tab_red_point) == mainActivity.imRedPoint) {
               CommonApplication.getInstance().clearFriendBadge();
            } else if (tabWidget.getChildAt(i).findViewById(R.id.tab_red_point) == mainActivity.supportRedPoint) {
               CommonApplication.getInstance().clearStrangerBadge();
            }
         } else {
            // Clearing the filter restores the untinted icon for tabs that are not selected.
            drawable.clearColorFilter();
            tabImage.setImageDrawable(drawable);
            tabLabel.setTextColor(mainActivity.getResources().getColor(R.color.normal_font_color));
         }
      }

   }
}
