/*
 * Comment-button listener for a message row. It asks the hosting MyMessageActivity to show the
 * reply dialog for the position fixed at construction, so the adapter's context must be that
 * activity.
 */
package com.ixdelin.mobile.module.circle.adapter;

import android.view.View;

import com.ixdelin.mobile.module.circle.activities.MyMessageActivity;

class MessageItemClickListener implements View.OnClickListener {
    /**
     * Creates a new instance of this listener.
     */
    MessageItemClickListener(MessageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    final MessageAdapter adapter;
    final int position;

    @Override
    public void onClick(View view) {
        ((MyMessageActivity) adapter.context).showReplyDialog(position);
    }
}
