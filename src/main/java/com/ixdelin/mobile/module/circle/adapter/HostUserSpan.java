/*
 * Clickable span over the post author's name in a MessageAdapter row. A tap sends
 * comment.getHostUser() to MessageAdapter.onUserClick. updateDrawState keeps the base link
 * styling, then sets the blue text colour and removes the underline.
 */
package com.ixdelin.mobile.module.circle.adapter;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.ixdelin.mobile.module.circle.R;
import com.ixdelin.mobile.module.circle.models.Comment;

class HostUserSpan extends ClickableSpan {

    HostUserSpan(MessageAdapter adapter, Comment comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    final MessageAdapter adapter;
    final Comment comment;

    @Override
    public void onClick(View view) {
        adapter.onUserClick(comment.getHostUser());
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(adapter.context.getResources().getColor(R.color.text_color_blue));
        ds.setUnderlineText(false);
    }
}
