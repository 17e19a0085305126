/*
 * Clickable span over the @name of the replied-to user in a MessageAdapter row. A tap sends
 * comment.getToUser() to MessageAdapter.onUserClick. After the base link styling it is drawn in
 * blue without underline.
 */
package com.ixdelin.mobile.module.circle.adapter;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.ixdelin.mobile.module.circle.R;
import com.ixdelin.mobile.module.circle.models.Comment;

class ToUserSpan extends ClickableSpan {

    ToUserSpan(MessageAdapter adapter, Comment comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    final MessageAdapter adapter;
    final Comment comment;

    @Override
    public void onClick(View view) {
        adapter.onUserClick(comment.getToUser());
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(adapter.context.getResources().getColor(R.color.text_color_blue));
        ds.setUnderlineText(false);
    }
}
