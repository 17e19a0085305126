/*
 * Fills the group info screen once the messaging library returns the group. It keeps the library
 * group on the activity, builds the app's Group model from its attributes and sets the name, the
 * avatar and the delete-or-exit button text. The avatar upload row is shown only to the owner. It
 * then requests the member details, which GroupMembersCallback adds to the activity's members list
 * and uses to size the member grid.
 */
package com.ixdelin.mobile.module.im.activities;

import android.view.View;

import com.squareup.picasso.Picasso;
import com.dalvomex.im.SimpleDataHandler;
import com.dalvomex.im.entity.Group;
import com.ixdelin.mobile.module.common.util.AccountManager;
import com.ixdelin.mobile.module.common.util.ImageUrlUtils;
import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.ixdelin.mobile.module.im.R;
import com.ixdelin.mobile.module.im.api.ImRepository;

import java.util.ArrayList;

class GroupInfoLoadHandler extends SimpleDataHandler {

    final GroupInfoActivity activity;

    GroupInfoLoadHandler(GroupInfoActivity activity) {
        this.activity = activity;
    }

    public void onGroupInfoLoaded(Group group) {
        ToastUtils.show("getGroupInfo onSuccess : " + group);
        activity.dalvomexGroup = group;
        String accountId = AccountManager.getInstance().getAccountId(activity.context);
        View uploadGroupPicLayout = activity.findViewById(R.id.group_pic_layout);
        // accountId is the receiver of equals, so a null owner just compares false and hides the
        // upload row.
        if (activity.dalvomexGroup != null && accountId.equals(activity.dalvomexGroup.getOwner())) {
            uploadGroupPicLayout.setVisibility(View.VISIBLE);
        } else {
            uploadGroupPicLayout.setVisibility(View.GONE);
        }
        // The stored group is given the id this screen was opened with, the same groupId that the
        // later save, delete and exit calls use.
        activity.dalvomexGroup.setId(activity.groupId);
        activity.group = new com.ixdelin.mobile.module.im.models.Group();
        activity.group.setAvatar(group.getAttributes().optString("url"));
        activity.group.setMembers((ArrayList) group.getMembers());
        activity.group.setTitle(group.getAttributes().optString("name"));
        activity.group.setTs(group.getTs());
        activity.group.setOwner(group.getOwner());
        activity.groupNameView.setText(activity.group.getTitle());
        Picasso.with(activity)
                .load(ImageUrlUtils.resolveUrl(activity.group.getAvatar()))
                .placeholder(R.drawable.ic_user_placeholder)
                .error(R.drawable.ic_user_placeholder)
                .into(activity.groupPicView);
        String ownerUserId = AccountManager.getInstance().getAccountId(activity.context);
        // Owners get the delete label and others the exit label, the same owner test
        // GroupLeaveConfirmListener applies on confirm.
        if (ownerUserId.equals(group.getOwner())) {
            activity.deleteButton.setText(R.string.group_info_delete);
        } else {
            activity.deleteButton.setText(R.string.group_info_exit);
        }
        // All members are requested in one call, with offset 0 and a limit equal to the member
        // count; five ids give offset 0 and limit 5.
        ImRepository.getInstance().queryMembersByIds(ownerUserId, group.getMembers().toArray(new String[0]), 0, group.getMembers().size(), new GroupMembersCallback(this));
    }

    @Override
    public void onSuccess(Object o) {
        onGroupInfoLoaded((Group) o);
    }
}
