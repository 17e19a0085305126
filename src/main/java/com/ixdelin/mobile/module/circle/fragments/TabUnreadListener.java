package com.ixdelin.mobile.module.circle.fragments;

/**
 * Badge of the friends tab: the unread comments of the friends circle.
 */
class TabUnreadListener extends TabCountListener {

    TabUnreadListener(CircleFragment fragment, int tabIndex) {
        super(fragment, tabIndex);
    }
}
