/*
 * Orders the app's Group models by their ts value, largest first, for sorting the group chat list.
 */
package com.ixdelin.mobile.module.im.activities;

import com.ixdelin.mobile.module.im.models.Group;

import java.util.Comparator;

class GroupTimestampComparator implements Comparator<Group> {

    final GroupChatListLoadHandler parent;

    GroupTimestampComparator(GroupChatListLoadHandler parent) {
        this.parent = parent;
    }

    // newest first
    public int compareByTimestamp(Group group1, Group group2) {
        // The arguments are swapped to get descending order: comparing ts 500 with 200 gives a
        // negative result, so 500 sorts first. Long.compare avoids the overflow that subtraction
        // could cause.
        return Long.compare(group2.getTs(), group1.getTs());
    }


    @Override
    public int compare(Group group1, Group group2) {
        return compareByTimestamp(group1, group2);
    }
}
