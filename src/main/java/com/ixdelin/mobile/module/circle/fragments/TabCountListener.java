package com.ixdelin.mobile.module.circle.fragments;

/**
 * Shows a count as the badge of one tab of the circle screen; 0 hides the badge.
 */
class TabCountListener {
    final CircleFragment fragment;
    final int tabIndex;

    TabCountListener(CircleFragment fragment, int tabIndex) {
        this.fragment = fragment;
        this.tabIndex = tabIndex;
    }

    void onCount(int count) {
        fragment.updateTabBadge(tabIndex, count);
    }
}
