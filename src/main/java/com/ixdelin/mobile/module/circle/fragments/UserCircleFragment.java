package com.ixdelin.mobile.module.circle.fragments;

import com.ixdelin.mobile.module.circle.api.CircleApiClient;

/**
 * The friends circle: the circles of the signed-in user and of the users they follow.
 */
public class UserCircleFragment extends BaseCircleFragment {

    public static UserCircleFragment newInstance(TabUnreadListener unreadListener) {
        UserCircleFragment fragment = new UserCircleFragment();
        fragment.setCountListener(unreadListener);
        return fragment;
    }

    @Override
    public void prepareLoad() {
        super.prepareLoad();
        CircleApiClient.getInstance().getFriendsCircle(userId, page, 1, false, new CircleListCallback(this));
    }
}
