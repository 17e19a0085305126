/*
 * Hosts the circle screen. onCreate sets the layout and adds a CircleFragment to the container
 * only on a fresh start. It then posts a CircleToolbarTask to run later on the main thread.
 * initToolbar makes the toolbar the support action bar, shows the up arrow and sends its clicks to
 * CircleCloseListener.
 */
package com.ixdelin.mobile.module.circle.activities;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;

import com.ixdelin.mobile.module.circle.CircleStringResources;
import com.ixdelin.mobile.module.circle.R;
import com.ixdelin.mobile.module.circle.ResourceIds;
import com.ixdelin.mobile.module.circle.fragments.CircleFragment;

public class CircleActivity extends BaseCircleActivity {

    final void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(ResourceIds.toolbar);
        toolbar.setTitle(CircleStringResources.activity_main_tab_circle);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(new CircleCloseListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mcircle_activity_circle);

        // After recreation the fragment manager restores the earlier CircleFragment, so adding one
        // again here would stack a second copy.
        if (savedInstanceState == null) {
            CircleFragment circleFragment = new CircleFragment();
            getSupportFragmentManager().beginTransaction().add(ResourceIds.container, circleFragment).commit();
        }
        // The Handler is bound to the calling thread's looper, so the task runs only after
        // onCreate and the current message have finished.
        new Handler().post(new CircleToolbarTask(this));
    }
}
