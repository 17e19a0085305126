/*
 * Hosts one category fragment and sets up a toolbar with a back arrow that finishes the activity.
 */
package com.ixdelin.mobile.module.product.activities;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.ixdelin.mobile.module.product.R;
import com.ixdelin.mobile.module.product.Strings;
import com.ixdelin.mobile.module.product.fragments.TypeModuleFragment;

public class TypeModuleActivity extends ProductBaseActivity {

    final void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(Strings.activity_main_tab_pcategory);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mproduct_activity_type_module);
        // The fragment is only added on first creation. After recreation the fragment manager
        // restores the existing one, so adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            TypeModuleFragment containerFragment = new TypeModuleFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, containerFragment).commit();
        }
        // Toolbar setup is posted to the main thread's message queue, so it runs after onCreate
        // returns rather than during it.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                initToolbar();
            }
        });
    }

}
