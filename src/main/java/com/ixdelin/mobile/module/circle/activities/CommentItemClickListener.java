/*
 * Makes a tapped comment the target of the next reply. It shows a hint naming the comment's author
 * and sets activity.user, which SendCommentClickListener sends as the recipient.
 */
package com.ixdelin.mobile.module.circle.activities;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.ixdelin.mobile.module.circle.CircleStringResources;

class CommentItemClickListener implements AdapterView.OnItemClickListener {

    final CircleDetailActivity activity;

    CommentItemClickListener(CircleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list position indexes circle.getComments() directly, so the adapter must keep that
        // list's order. A blank nickname falls back to the no-name string.
        String userName = TextUtils.isEmpty(activity.circle.getComments().get(position).getUser().getNickname()) ? activity.getString(CircleStringResources.activity_circle_no_name) : activity.circle.getComments().get(position).getUser().getNickname();
        activity.commentEdit.setHint(String.format(activity.getString(CircleStringResources.activity_circle_detail_forward), userName));
        // If the comment's author has no id, the reply goes to the circle's owner instead.
        if (!TextUtils.isEmpty(activity.circle.getComments().get(position).getUser().getId())) {
            activity.user = activity.circle.getComments().get(position).getUser();
        } else {
            activity.user = activity.circle.getUser();
        }
    }
}
