/*
 * Turns the friend-list result into conversation rows in the fragment's shared commus list,
 * keeping only friends that have a message history. onSuccess empties commus first and then fills
 * it. If any rows were made, it passes their ids to fetchMembers. Otherwise it goes straight to
 * loadGroups, so the next step always starts from a rebuilt list. On error, it hides the progress
 * bar and shows the empty view only when commus is empty. Rows already in the list stay visible.
 */
package com.ixdelin.mobile.module.im.fragments;

import android.view.View;

import com.dalvomex.im.DataListHandler;
import com.dalvomex.im.ParrotException;
import com.dalvomex.im.entity.Friend;
import com.dalvomex.im.entity.MessageHistory;
import com.ixdelin.mobile.module.common.util.ImMessageTimestamps;
import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.ixdelin.mobile.module.im.ImResourceIds;
import com.ixdelin.mobile.module.im.models.Commu;

import java.util.ArrayList;
import java.util.List;

/** Fetch friends */
class FriendsHandler extends DataListHandler<Friend> {
    /**
     * The owning fragment whose commus, views and context these callbacks read and change.
     */
    final IMFragment fragment;

    FriendsHandler(IMFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(ParrotException e) {
        ToastUtils.show("fetchFriendsData e : " + e);
        e.printStackTrace();

        fragment.progressBar.setVisibility(View.GONE);

        // An error does not clear commus, so rows from an earlier load still count and keep the
        // empty view hidden.
        if (fragment.commus.isEmpty()) {
            fragment.emptyView.setVisibility(View.VISIBLE);
        } else {
            fragment.emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSuccess(List<Friend> list) {
        ToastUtils.show("fetchFriendsData list : " + list);

        ArrayList<String> ids = new ArrayList<>();

        // The list is cleared before rebuilding, so calling this again does not duplicate rows.
        fragment.commus.clear();

        for (Friend friend : list) {
            // A friend with no history gets no row, and its id is not sent to fetchMembers.
            if (friend.getMessageHistory() != null) {
                ids.add(friend.getId());

                MessageHistory messageHistory = friend.getMessageHistory();
                Commu commu = new Commu();
                commu.setIsGroup(false);
                commu.setDate(messageHistory.getTs());
                ToastUtils.show("history.getTs() : " + messageHistory.getTs());
                // Media 1 and 2 show fixed resource strings and 0 shows the body text. Any other
                // media value leaves the message null.
                if (messageHistory.getContent().getMedia() == 1) {
                    commu.setMessage(fragment.context.getString(ImResourceIds.media_image_text));
                } else if (messageHistory.getContent().getMedia() == 2) {
                    commu.setMessage(fragment.context.getString(ImResourceIds.media_image_audio));
                } else if (messageHistory.getContent().getMedia() == 0) {
                    commu.setMessage(messageHistory.getContent().getBody());
                }
                commu.setId(friend.getId());

                // The unread flag compares this friend's latest timestamp with the value stored
                // for the same id.
                commu.setHasUnreadMessage(ImMessageTimestamps.isNewerThanStored(
                        fragment.context, friend.getId(), messageHistory.getTs()));

                fragment.commus.add(commu);
            }
        }

        // For example, if three friends arrive and two have a history, those two ids go to
        // fetchMembers. Their names and icons are filled in later by MembersHandler.
        if (ids.size() > 0) {
            fragment.fetchMembers(ids);
        } else {
            fragment.loadGroups();
        }
    }
}
