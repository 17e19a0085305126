/*
 * Opens CircleDetailActivity for the post that a comment belongs to. The comment's shuo id and
 * friend-circle flag go into the intent, and the adapter's context starts the activity.
 */
package com.ixdelin.mobile.module.circle.adapter;

import android.content.Intent;
import android.view.View;

import com.ixdelin.mobile.module.circle.activities.CircleDetailActivity;
import com.ixdelin.mobile.module.circle.models.Comment;

class CircleDetailClickListener implements View.OnClickListener {
    private final MessageAdapter mAdapter;
    private final Comment mComment;

    CircleDetailClickListener(MessageAdapter adapter, Comment comment) {
        mAdapter = adapter;
        mComment = comment;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(mAdapter.context, CircleDetailActivity.class);
        // The receiving activity finds these values only under these exact key strings.
        intent.putExtra("intent_key_circle_id", mComment.getShuoId());
        intent.putExtra("intent_key_friend_circle", mComment.isFriendCircle());
        mAdapter.context.startActivity(intent);
    }
}
