/*
 * Shows after-sales service as two swipeable tabs under a toolbar with an up arrow: an apply tab
 * backed by AfterSaleFragment and a progress tab backed by SaleServiceProgressFragment.
 */
package com.ixdelin.mobile.module.account.activities;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import com.ixdelin.mobile.module.account.R;
import com.ixdelin.mobile.module.common.adapter.TabPagerAdapter;
import com.ixdelin.mobile.module.account.fragments.AfterSaleFragment;
import com.ixdelin.mobile.module.account.fragments.SaleServiceProgressFragment;

public class AfterSaleActivity extends BaseActivity {

    private void initViews() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.ac_activity_after_sale_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new AfterSaleBackListener(this));

        TabLayout tabLayout = findViewById(R.id.tab_layout);
        ViewPager viewPager = findViewById(R.id.view_pager);
        // Fragments are added in tab order, apply first and progress second, with titles from
        // string resources.
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(new AfterSaleFragment(), getString(R.string.ac_activity_after_sale_tab_apply));
        pagerAdapter.addFragment(new SaleServiceProgressFragment(), getString(R.string.ac_activity_after_sale_tab_progress));
        viewPager.setAdapter(pagerAdapter);
        // Called after setAdapter so that TabLayout builds one tab per adapter page, takes its
        // labels from the adapter's page titles and keeps the selection in step with swipes.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.maccount_activity_after_sale);
        initViews();
    }

}
