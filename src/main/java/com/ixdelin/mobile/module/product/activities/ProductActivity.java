package com.ixdelin.mobile.module.product.activities;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;

import com.ixdelin.mobile.module.product.R;
import com.ixdelin.mobile.module.product.Strings;
import com.ixdelin.mobile.module.product.fragments.ProductFragment;

public class ProductActivity extends ProductBaseActivity {

    final void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(Strings.activity_main_tab_product);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new ProductBackClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.mproduct_activity_product);

        // On recreation the fragment manager restores the fragment, so adding it again would stack
        // a duplicate. The startup runnable is posted on every creation, and runs after onCreate
        // returns.
        if (savedInstanceState == null) {
            ProductFragment fragment = new ProductFragment();

            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commit();
        }
        new Handler().post(new StartupRunnable(this));
    }
}
