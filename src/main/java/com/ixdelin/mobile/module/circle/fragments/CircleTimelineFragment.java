/*
 * Shows the public square of circles. A factory builds the fragment and can attach a
 * TabCountListener for its tab badge. prepareLoad runs the superclass's preparation, then asks
 * CircleApiClient for one page of the square and hands the reply to a CircleListCallback bound to
 * this fragment.
 */
package com.ixdelin.mobile.module.circle.fragments;

import com.ixdelin.mobile.module.circle.api.CircleApiClient;

/**
 * The square: everyone's latest public circles.
 */
public class CircleTimelineFragment extends BaseCircleFragment {

    public static CircleTimelineFragment newInstance() {
        return new CircleTimelineFragment();
    }

    public static CircleTimelineFragment newInstance(TabCountListener countListener) {
        CircleTimelineFragment fragment = new CircleTimelineFragment();
        fragment.setCountListener(countListener);
        return fragment;
    }

    @Override
    public void prepareLoad() {
        super.prepareLoad();
        CircleApiClient.getInstance().getGroundCircle(page, 1, false, new CircleListCallback(this));
    }
}
