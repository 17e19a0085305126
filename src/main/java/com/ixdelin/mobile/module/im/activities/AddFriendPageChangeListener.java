/*
 * Keeps the add-friend search box in step with the pager. Each selected index is stored in the
 * activity's currentPage, which the editor action listener reads to choose between a person search
 * and a group search.
 */
package com.ixdelin.mobile.module.im.activities;

import android.support.v4.view.ViewPager;
import android.text.InputType;

import com.ixdelin.mobile.module.im.R;

class AddFriendPageChangeListener implements ViewPager.OnPageChangeListener {

    final AddFriendActivity activity;

    AddFriendPageChangeListener(AddFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        activity.currentPage = position;
        // Page 0 takes numbers only and page 1 takes free text; any other index only updates
        // currentPage.
        if (activity.currentPage == 0) {
            activity.searchEdit.setHint(R.string.activity_add_friend_search_hint);
            activity.searchEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (activity.currentPage == 1) {
            activity.searchEdit.setHint(R.string.activity_add_friend_search_group_hint);
            activity.searchEdit.setInputType(InputType.TYPE_CLASS_TEXT);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
