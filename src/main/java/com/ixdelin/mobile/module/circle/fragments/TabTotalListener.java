package com.ixdelin.mobile.module.circle.fragments;

/**
 * Badge of a custom circle tab, used when there is no square tab to carry the unread count.
 */
class TabTotalListener extends TabCountListener {

    TabTotalListener(CircleFragment fragment, int tabIndex) {
        super(fragment, tabIndex);
    }
}
