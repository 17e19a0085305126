/*
 * Builds a tabbed favourites screen from up to two FavorFragment pages, created with the arguments
 * 1 and 0. Each page is added to the TabPagerAdapter only when its integer resource is below 1000,
 * so those resource values decide which pages exist. When both pages are present, the product page
 * is the first tab. The pager and tab layout are connected only after the adapter has been filled.
 */
package com.ixdelin.mobile.module.account.activities;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.ixdelin.mobile.module.account.AccountIntegerResources;
import com.ixdelin.mobile.module.account.AccountViewIds;
import com.ixdelin.mobile.module.account.R;
import com.ixdelin.mobile.module.account.StringResourceIds;
import com.ixdelin.mobile.module.common.adapter.TabPagerAdapter;
import com.ixdelin.mobile.module.account.fragments.FavorFragment;

/**
 * 收藏界面
 */
public class FavorActivity extends BaseActivity {

    private TabLayout tabLayout;

    private ViewPager viewPager;

    private TabPagerAdapter pagerAdapter;

    private FavorFragment productFragment;

    private FavorFragment reserveFragment;

    private void initUi() {
        setupToolbar();

        tabLayout = (TabLayout) findViewById(AccountViewIds.tabs);
        viewPager = (ViewPager) findViewById(AccountViewIds.container);

        productFragment = FavorFragment.newInstance(1);
        reserveFragment = FavorFragment.newInstance(0);

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());

        // Both fragments are created before these checks, so a page left out by its resource still
        // has an instance held in its field.
        if (getResources().getInteger(AccountIntegerResources.product) < 1000) {
            pagerAdapter.addFragment(productFragment, getString(StringResourceIds.fragment_favor_product));
        }

        if (getResources().getInteger(AccountIntegerResources.reserve) < 1000) {
            pagerAdapter.addFragment(reserveFragment, getString(StringResourceIds.fragment_favor_reserve));
        }

        // 只有一项时，隐藏tabs
        if (pagerAdapter.getCount() == 1) {
            tabLayout.setVisibility(View.GONE);
        }
        // setAdapter runs before setupWithViewPager, so the tabs are built from the already-filled
        // adapter; if neither resource is below 1000, the adapter has no pages and the tab bar
        // stays visible.
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(AccountViewIds.toolbar);
        toolbar.setTitle(StringResourceIds.activity_favor);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(new FavorFinishClickListener(FavorActivity.this));
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.maccount_activity_favor);
        initUi();
    }
}
