/*
 * Callback told whether an unread badge should be shown (true) or cleared (false).
 */
package com.ixdelin.mobile.module.common;

public interface BadgeListener {
    void onBadgeChanged(boolean isShow);
}
