/*
 * Hosts the order list screen. On first creation it adds an OrderFragment to the container; on
 * every creation it posts an OrderToolbarTask to this thread's handler. setupToolbar is final and
 * package-visible; it sets the title and a close listener for whichever caller runs it.
 */
package com.ixdelin.mobile.module.order.activities;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;

import com.ixdelin.mobile.module.order.IdResources;
import com.ixdelin.mobile.module.order.R;
import com.ixdelin.mobile.module.order.OrderStringResources;
import com.ixdelin.mobile.module.order.fragments.OrderFragment;

public class OrderActivity extends BaseOrderActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.morder_activity_order);

        // This runs only on a fresh start: after recreation the fragment manager restores the
        // fragment it already holds, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            OrderFragment fragment = new OrderFragment();
            getSupportFragmentManager().beginTransaction().add(IdResources.fragment_container,
                    fragment).commit();
        }
        Handler handler = new Handler();
        // The posted task runs after onCreate returns, on this thread's looper, and the
        // fragment transaction committed above was queued before it.
        handler.post(new OrderToolbarTask(this));
    }

    final void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(IdResources.toolbar);
        // The title is passed as a string resource id.
        toolbar.setTitle(OrderStringResources.activity_main_tab_order);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new OrderCloseListener(this));
    }

}
