/*
 * Pager adapter over fragments and tab titles, kept in two parallel lists that addFragment fills
 * in order.
 */
package com.ixdelin.mobile.module.circle.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public TabPagerAdapter(FragmentManager manager) {
        super(manager);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    /**
     * Appends to both lists together, so index i in each list refers to the same tab.
     */
    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        // Titles longer than five characters are cut to five plus an ellipsis, for example
        // "Photographs" becomes "Photo..."; a null title throws NullPointerException.
        if (title.length() > 5) {
            title = title.substring(0, 5) + "...";
        }
        titles.add(title);
    }
}
