/*
 * A blue, non-underlined clickable span over the comment author's name. A tap passes the comment's
 * user to the owning CommentAdapter's onUserClick.
 */
package com.ixdelin.mobile.module.circle.adapter;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.ixdelin.mobile.module.circle.ColorResources;
import com.ixdelin.mobile.module.circle.models.Comment;

class UserNameSpan extends ClickableSpan {

    private final CommentAdapter owner;
    private final Comment comment;

    UserNameSpan(CommentAdapter owner, Comment comment) {
        this.owner = owner;
        this.comment = comment;
    }

    @Override
    public void onClick(View widget) {
        owner.onUserClick(this.comment.getUser());
    }

    @Override
    public void updateDrawState(TextPaint ds) {// override updateDrawState
        // super applies the link colour and an underline first, so the calls after it replace
        // both.
        super.updateDrawState(ds);
        ds.setColor(owner.context.getResources().getColor(ColorResources.text_color_blue));
        ds.setUnderlineText(false); //设置下划线

    }
}
