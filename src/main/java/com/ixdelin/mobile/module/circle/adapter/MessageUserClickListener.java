/*
 * Sends the commenter of the Comment fixed at construction to MessageAdapter.onUserClick.
 * MessageAdapter puts one instance on both the avatar and the name of a row.
 */
package com.ixdelin.mobile.module.circle.adapter;

import android.view.View;

import com.ixdelin.mobile.module.circle.models.Comment;

class MessageUserClickListener implements View.OnClickListener {
    /**
     * Creates a new instance of this listener.
     */
    MessageUserClickListener(MessageAdapter adapter, Comment comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    final MessageAdapter adapter;
    final Comment comment;

    @Override
    public void onClick(View view) {
        adapter.onUserClick(comment.getUser());
    }

}
