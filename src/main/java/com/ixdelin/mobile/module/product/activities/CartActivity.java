/*
 * Hosts the cart screen. onCreate inflates the layout and adds a CartFragment into
 * fragment_container only on a fresh start, then posts a CartInitRunnable to the main thread.
 * setupToolbar sets the title, installs the toolbar as the action bar with an up arrow, and sends
 * navigation taps to CartNavigationClickListener; it is package-visible, so classes in this
 * package can call it.
 */
package com.ixdelin.mobile.module.product.activities;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.ixdelin.mobile.module.product.R;
import com.ixdelin.mobile.module.product.Strings;
import com.ixdelin.mobile.module.product.fragments.CartFragment;

public class CartActivity extends ProductBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mproduct_activity_cart);

        // On recreation the fragment manager restores the earlier CartFragment, so adding another
        // one here would stack two copies in the container.
        if (savedInstanceState == null) {
            CartFragment fragment = new CartFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, fragment)
                    .commit();
        }
        // Runs later on the main thread, after onCreate returns, on every creation.
        new Handler().post(new CartInitRunnable(this));

    }

    final void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        final TextView title = (TextView) findViewById(R.id.title);
        title.setText(Strings.activity_main_tab_pcart);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null only because setSupportActionBar ran on the line above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new CartNavigationClickListener(this));
    }


}
