/*
 * Converts MLParrot group results into the app's own Group model and refreshes
 * GroupSearchFragment. Errors and empty results show a no-data toast and leave the list empty.
 */
package com.ixdelin.mobile.module.im.fragments;

import com.dalvomex.im.DataListHandler;
import com.dalvomex.im.ParrotException;
import com.dalvomex.im.entity.Group;
import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.ixdelin.mobile.module.im.ImResourceIds;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

class GroupSearchHandler extends DataListHandler<Group> {

    final GroupSearchFragment fragment;

    GroupSearchHandler(GroupSearchFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onError(ParrotException e) {
        ToastUtils.log("searchGroups fail : " + e.getLocalizedMessage());
        ToastUtils.showToast(fragment.context, ImResourceIds.activity_add_friend_no_data_toast);
        // The old results are cleared so a failed search never shows the previous list.
        fragment.groups.clear();
        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccess(List<Group> list) {
        ToastUtils.log("searchGroups onSuccess list : " + list);
        // A null or empty result shows the toast, and the code below still clears the list and
        // refreshes it, leaving it empty.
        if (list == null || list.isEmpty()) {
            ToastUtils.showToast(fragment.context, ImResourceIds.activity_add_friend_no_data_toast);
        }
        fragment.groups.clear();
        if (list != null) {
            for (Group group : list) {
                com.ixdelin.mobile.module.im.models.Group g = new com.ixdelin.mobile.module.im.models.Group();
                g.setOwner(group.getOwner());
                g.setId(group.getId());
                g.setMembers((ArrayList<String>) group.getMembers());
                // optString returns an empty string when "url" is missing, so the avatar is never
                // null.
                g.setAvatar(group.getAttributes().optString("url"));
                try {
                    // getString throws when "name" is missing; the title then stays unset but the
                    // group is still added.
                    g.setTitle(group.getAttributes().getString("name"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                fragment.groups.add(g);
            }
        }
        fragment.adapter.notifyDataSetChanged();
    }
}
