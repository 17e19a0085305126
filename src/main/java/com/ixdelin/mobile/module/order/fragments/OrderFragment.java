/*
 * Hosts the order screen: a toolbar with a title from resources, a tab strip and a pager of five
 * OrderListFragment pages. The pages are built with types 0 to 4, and each type picks the status
 * filter its page sends. They are titled from string resources in the same order.
 * setupWithViewPager builds the tabs from the adapter's page titles, so the adapter must be set on
 * the pager first.
 */
package com.ixdelin.mobile.module.order.fragments;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdelin.mobile.module.common.adapter.TabPagerAdapter;
import com.ixdelin.mobile.module.order.IdResources;
import com.ixdelin.mobile.module.order.R;
import com.ixdelin.mobile.module.order.OrderStringResources;

public class OrderFragment extends Fragment {

    private ViewPager viewPager;
    private TabPagerAdapter pagerAdapter;
    private TabLayout tabs;
    private Toolbar toolbar;

    private void initViews(View rootView) {
        toolbar = (Toolbar) rootView.findViewById(IdResources.toolbar);
        toolbar.setTitle(OrderStringResources.activity_main_tab_order);

        tabs = (TabLayout) rootView.findViewById(IdResources.tabs);
        viewPager = (ViewPager) rootView.findViewById(IdResources.container);
        // The child fragment manager is used because the pages are fragments nested inside this
        // one.
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        pagerAdapter.addFragment(OrderListFragment.newInstance(0), getString(OrderStringResources.morder_tab_title_all));
        pagerAdapter.addFragment(OrderListFragment.newInstance(1), getString(OrderStringResources.morder_tab_title_need_pay));
        pagerAdapter.addFragment(OrderListFragment.newInstance(2), getString(OrderStringResources.morder_tab_title_need_deliver));
        pagerAdapter.addFragment(OrderListFragment.newInstance(3), getString(OrderStringResources.morder_tab_title_need_receive));
        pagerAdapter.addFragment(OrderListFragment.newInstance(4), getString(OrderStringResources.morder_tab_title_done));
        viewPager.setAdapter(pagerAdapter);
        tabs.setupWithViewPager(viewPager);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment framework adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.morder_fragment_container, container, false);
        initViews(rootView);
        return rootView;
    }

}
