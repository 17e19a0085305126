/*
 * Maps a tapped drawer menu item to the module at the same index in the main activity's module
 * list. It opens that module, then closes the drawer.
 */
package com.ixdelin.mobile.appmaker.activities;

import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.MenuItem;

import com.yxg.app.R;

class NavigationItemSelectListener implements NavigationView.OnNavigationItemSelectedListener {
   final MainActivity mainActivity;

   NavigationItemSelectListener(MainActivity mainActivity) {
      this.mainActivity = mainActivity;
   }

   public boolean onNavigationItemSelected(MenuItem item) {

      // menuItems and modules must stay index-aligned. Items are compared by identity, and the
      // loop checks every entry without stopping at a match.
      for(int i = 0; i < mainActivity.menuItems.size(); ++i) {
         if (mainActivity.menuItems.get(i) == item) {
            mainActivity.openModule(mainActivity.modules.get(i));


         }
      }

      DrawerLayout drawer = (DrawerLayout)mainActivity.findViewById(R.id.drawer_layout);
      drawer.closeDrawer(GravityCompat.START);
      // Returning true shows the item as selected.
      return true;
   }
}
