/*
 * Handles the confirm button of AddGroupChatActivity. If at least one id is selected and the
 * activity has a groupId, it updates that group through the IM client and UpdateGroupHandler. If
 * there is no groupId, it creates a new group through ImRepository and CreateGroupCallback. With
 * nothing selected, no request is sent.
 */
package com.ixdelin.mobile.module.im.activities;

import android.text.TextUtils;
import android.view.View;

import com.dalvomex.im.entity.Group;
import com.ixdelin.mobile.module.common.util.AccountManager;
import com.ixdelin.mobile.module.im.api.ImRepository;
import com.ixdelin.mobile.module.im.models.GroupBody;
import com.ixdelin.mobile.module.im.models.Member;

import java.util.ArrayList;
import java.util.List;

class CreateGroupClickListener implements View.OnClickListener {

    final AddGroupChatActivity activity;

    CreateGroupClickListener(AddGroupChatActivity activity) {this.activity = activity;}

    @Override
    public void onClick(View v) {
        activity.progressBar.setVisibility(View.VISIBLE);
        if (activity.selectedIds.size() > 0) {
            // Builds the merged member list for updates: selected ids first, then initial members,
            // with each id once. For example, selected [b, a, b] with initial [a, c] gives [b, a,
            // c].
            List<String> newSelectedIds = new ArrayList<>();
            for (String id : activity.selectedIds) {
                if (!newSelectedIds.contains(id)) {
                    newSelectedIds.add(id);
                }
            }
            for (String id : activity.initialMemberIds) {
                if (!newSelectedIds.contains(id)) {
                    newSelectedIds.add(id);
                }
            }
            // Builds the default group name: each selected member's nickname followed by a space,
            // then the current account's nickname, giving for example "Ann Bob Me". It is built on
            // both paths but used only when creating a group.
            StringBuilder stringBuilder = new StringBuilder();
            for (Member selectedMember : activity.selectedMembers) {
                stringBuilder.append(selectedMember.getNickName() + " ");
            }
            stringBuilder.append(AccountManager.getInstance().getNickName(activity.context));
            if (!TextUtils.isEmpty(activity.groupId)) {
                Group group = new Group();
                group.setId(activity.groupId);
                group.setMembers(newSelectedIds);
                activity.imClient.updateGroup(group, new UpdateGroupHandler(this));
            }else {
                final String createGroupUserId = AccountManager.getInstance().getAccountId(activity.context);
                GroupBody groupBody = new GroupBody();
                GroupBody.GroupData groupData = new GroupBody.GroupData();
                groupData.setName(stringBuilder.toString());
                groupData.setOwner(createGroupUserId);
                groupData.setDescription("");
                groupData.setMembers(activity.selectedIds);
                groupBody.setGroup(groupData);
                ImRepository.getInstance().createGroup(createGroupUserId, groupBody, new CreateGroupCallback(this));
            }
        }
    }
}
