/*
 * Runnable that finds the toolbar inside the given container and makes it the activity's action
 * bar. It then ties the toolbar to the drawer through an ActionBarDrawerToggle, so the indicator
 * opens and closes the drawer.
 */
package com.ixdelin.mobile.appmaker.activities;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;

import com.yxg.app.R;

class DrawerSetupTask implements Runnable {
   final MainActivity mainActivity;
   final FrameLayout toolbarContainer;
   final DrawerLayout drawerLayout;

   DrawerSetupTask(MainActivity mainActivity, FrameLayout toolbarContainer, DrawerLayout drawerLayout) {
      this.mainActivity = mainActivity;
      this.toolbarContainer = toolbarContainer;
      this.drawerLayout = drawerLayout;
   }

   public void run() {
      Toolbar toolbar = (Toolbar)toolbarContainer.findViewById(R.id.toolbar);
      // The toolbar is installed as the action bar before the toggle that refers to it is built.
      mainActivity.setSupportActionBar(toolbar);
      ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(mainActivity, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
      toggle.setDrawerIndicatorEnabled(true);
      drawerLayout.setDrawerListener(toggle);
      // syncState matches the indicator to the drawer's current open or closed state. Without it,
      // the icon can show the wrong state.
      toggle.syncState();
   }
}
