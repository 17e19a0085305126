/*
 * Appends a conversation row to the fragment's commus list for each group that has a message
 * history. It does not clear the list first, so these rows join any friend rows already there. The
 * whole list is then sorted newest first with DateComparator and the adapter is refreshed. Name
 * and icon come from the group's attributes under the keys "name" and "url". On error, it still
 * refreshes the adapter and sets the empty view from whatever commus already holds.
 */
package com.ixdelin.mobile.module.im.fragments;

import android.view.View;

import com.dalvomex.im.DataListHandler;
import com.dalvomex.im.ParrotException;
import com.dalvomex.im.entity.Group;
import com.dalvomex.im.entity.MessageHistory;
import com.ixdelin.mobile.module.common.util.ImMessageTimestamps;
import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.ixdelin.mobile.module.im.models.Commu;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Fetch groups */
class GroupsHandler extends DataListHandler<Group> {
    final IMFragment fragment;

    GroupsHandler(IMFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(ParrotException e) {
        ToastUtils.show("fetchGroupsData e : " + e);
        e.printStackTrace();

        // The adapter is refreshed even on failure, so friend rows added earlier are shown.
        fragment.adapter.notifyDataSetChanged();
        fragment.progressBar.setVisibility(View.GONE);
        if (fragment.commus.isEmpty()) {
            fragment.emptyView.setVisibility(View.VISIBLE);
        } else {
            fragment.emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSuccess(List<Group> list) {
        ToastUtils.show("fetchGroupsData list : " + list);
        fragment.progressBar.setVisibility(View.GONE);

        for (Group group : list) {
            MessageHistory messageHistory = group.getMessageHistory();
            if (messageHistory != null) {
                Commu commu = new Commu();
                commu.setIsGroup(true);
                commu.setDate(messageHistory.getTs());
                // The body is used as-is for groups, with none of the media-type mapping that
                // friend rows get.
                commu.setMessage(messageHistory.getContent().getBody());
                commu.setId(group.getId());
                commu.setName(group.getAttributes().optString("name"));
                commu.setIcon(group.getAttributes().optString("url"));
                // The cast fails with ClassCastException if getMembers returns a List that is not
                // an ArrayList.
                commu.setMembers((ArrayList<String>) group.getMembers());

                commu.setHasUnreadMessage(ImMessageTimestamps.isNewerThanStored(
                        fragment.context, group.getId(), messageHistory.getTs()));

                fragment.commus.add(commu);
            }
        }
        // Sorting runs after the groups are appended, so friend and group rows end up interleaved
        // by date. For example, dates 3 (friend), 7 (group) and 5 (group) become 7, 5, 3.
        Collections.sort(fragment.commus, new DateComparator());
        fragment.adapter.notifyDataSetChanged();
    }
}
