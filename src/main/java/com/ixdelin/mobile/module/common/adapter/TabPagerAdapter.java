/*
 * Serves fragments and tab titles to a ViewPager from two parallel lists that addFragment fills
 * together. getItem and getPageTitle read both lists by the same position, so each title stays
 * paired with its fragment. Pages added after attaching need notifyDataSetChanged, which this
 * class does not call.
 */
package com.ixdelin.mobile.module.common.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();

    private final List<String> titles = new ArrayList<>();

    public TabPagerAdapter(final FragmentManager fm) {
        super(fm);
    }

    public void addFragment(final Fragment fragment, final String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(final int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(final int position) {
        return titles.get(position);
    }
}
