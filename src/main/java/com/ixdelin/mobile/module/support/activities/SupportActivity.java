/*
 * Hosts a SupportFragment in the fragment container under a toolbar titled from a string resource,
 * whose up arrow finishes the activity. On destroy it clears the stranger badge, hides the
 * application's unread view when the recent-IM setting is off and that view exists, and sets the
 * support-recent flag to false.
 */
package com.ixdelin.mobile.module.support.activities;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.ixdelin.mobile.module.common.CommonApplication;
import com.ixdelin.mobile.module.common.util.ImMessageTimestamps;
import com.ixdelin.mobile.module.support.R;
import com.ixdelin.mobile.module.support.fragments.SupportFragment;

public class SupportActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.msupport_activity_support);
        // On recreation the fragment manager restores the fragment, so it is added only on first
        // creation. The toolbar setup is posted, on every creation.
        if (savedInstanceState == null) {
            SupportFragment fragment = new SupportFragment();
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fragment_container, fragment)
                    .commit();
        }
        // A Handler made on the main thread posts the setup to a later turn of its message queue,
        // after onCreate has returned.
        new Handler().post(new ToolbarSetupTask(this));
    }

    final void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.activity_main_tab_support);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new FinishClickListener(this));

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        CommonApplication.getInstance().clearStrangerBadge();
        // The unread view is reached through the application and can be null, so it is checked
        // before hiding.
        if(!ImMessageTimestamps.isImRecentEnabled(this)
                && CommonApplication.getInstance().getUnreadView() != null) {
            CommonApplication.getInstance().getUnreadView().setVisibility(View.GONE);
        }
        ImMessageTimestamps.setSupportRecentFlag(this, false);
    }
}
