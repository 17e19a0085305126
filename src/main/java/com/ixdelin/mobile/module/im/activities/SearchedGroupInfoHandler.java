/*
 * Fills SearchedGroupActivity once the IM client returns a group. It keeps the raw group and
 * builds the app's own Group model from its members, attributes, timestamp and owner. It shows the
 * name and avatar, then asks ImRepository for every member's profile. The profiles arrive in
 * MemberFetchCallback.
 */
package com.ixdelin.mobile.module.im.activities;

import com.squareup.picasso.Picasso;
import com.dalvomex.im.SimpleDataHandler;
import com.dalvomex.im.entity.Group;
import com.ixdelin.mobile.module.common.util.AccountManager;
import com.ixdelin.mobile.module.common.util.CircleTransform;
import com.ixdelin.mobile.module.common.util.ImageUrlUtils;
import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.ixdelin.mobile.module.im.R;
import com.ixdelin.mobile.module.im.api.ImRepository;

import java.util.ArrayList;

import org.json.JSONException;

class SearchedGroupInfoHandler extends SimpleDataHandler {

    final SearchedGroupActivity activity;

    SearchedGroupInfoHandler(SearchedGroupActivity activity) { this.activity = activity; }

    @Override
    public void onSuccess(Object groupInfo) {
        handleGroupInfo((Group)groupInfo);
    }

    public void handleGroupInfo(Group group) {
        ToastUtils.log("getGroupInfo onSuccess : " + group);
        activity.dalvomexGroup = group;
        // The id is set from the activity's groupId, replacing whatever id the returned group
        // carried.
        activity.dalvomexGroup.setId(activity.groupId);
        activity.group = new com.ixdelin.mobile.module.im.models.Group();
        // The cast needs getMembers to return an ArrayList at run time; any other List type throws
        // ClassCastException.
        activity.group.setMembers((ArrayList<String>) group.getMembers());
        // If "name" is missing, the title stays unset; the avatar and the steps after the catch
        // still run.
        try {
            activity.group.setTitle(group.getAttributes().getString("name"));
        }catch (JSONException e){
            e.printStackTrace();
        }
        try {
            activity.group.setAvatar(group.getAttributes().getString("url"));
        }catch (JSONException e){
            e.printStackTrace();
        }
        activity.group.setTs(group.getTs());
        activity.group.setOwner(group.getOwner());
        activity.groupNameView.setText(activity.group.getTitle());
        // Two Picasso loads target the same avatarView. The second one, with a circular transform,
        // replaces the first request for that view.
        Picasso.with(activity).load(ImageUrlUtils.getImageUrl(activity.group.getAvatar())).placeholder(R.drawable.ic_user_placeholder).error(R.drawable.ic_user_placeholder).into(activity.avatarView);
        Picasso.with(activity.context).load(ImageUrlUtils.getImageUrl(activity.group.getAvatar()))
                .transform(new CircleTransform()).placeholder(R.drawable.ic_user_placeholder).into(activity.avatarView);
        String accountId = AccountManager.getInstance().getAccountId(activity.context);
        // All members are requested in one page: offset 0 and a limit equal to the member count.
        ImRepository.getInstance().queryMembersByIds(accountId, group.getMembers().toArray(new String[]{}), 0, group.getMembers().size(), new MemberFetchCallback(this, accountId));


    }
}
