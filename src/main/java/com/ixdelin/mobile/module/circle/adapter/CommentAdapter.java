/*
 * Renders the comments under one circle post, one text row per Comment, and handles taps on the
 * names inside that text. getView builds the line from the commenter's name, an optional reply
 * target and the body, then attaches UserNameSpan and, when a target is shown, ToUserNameSpan.
 * Both spans end in onUserClick, which picks the next step from the hosting activity, the tapped
 * user and the signed-in account.
 */
package com.ixdelin.mobile.module.circle.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalvomex.social.MLHermes;
import com.ixdelin.mobile.module.circle.R;
import com.ixdelin.mobile.module.circle.activities.UserCircleActivity;
import com.ixdelin.mobile.module.circle.models.Comment;
import com.ixdelin.mobile.module.circle.models.User;
import com.ixdelin.mobile.module.common.util.AccountManager;
import com.ixdelin.mobile.module.common.util.ToastUtils;

import java.util.ArrayList;

public class CommentAdapter extends BaseAdapter {

    Context context;
    private ArrayList<Comment> comments;
    /**
     * Owner of the circle being shown; onUserClick reads its id only when the context is a
     * UserCircleActivity, so it must be non-null there.
     */
    private User circleUser;

    public CommentAdapter(Context context, ArrayList<Comment> comments, User circleUser){
        this.context = context;
        this.comments = comments;
        this.circleUser = circleUser;
    }

    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public Object getItem(int i) {
        return comments.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View v, ViewGroup viewGroup) {
        TextHolder holder;
        // A fresh row gets a TextHolder stored in its tag; a recycled row reuses it, so text and
        // touch listener are set again on every bind.
        if (v == null) {
            v = LayoutInflater.from(context).inflate(R.layout.mcircle_item_circle_comment, viewGroup, false);
            holder = new TextHolder();
            holder.textView = (TextView) v.findViewById(R.id.circle_comment_item_text);
            v.setTag(holder);
        } else {
            holder = (TextHolder) v.getTag();
        }

        Comment c = comments.get(i);
        String userName;
        String toUserName = "";
        if (TextUtils.isEmpty(c.getUser().getNickname())) {
            userName = context.getString(R.string.activity_circle_no_name);
        } else {
            userName = comments.get(i).getUser().getNickname();
        }
        String displayName = userName;
        // A reply target is shown only when toUser exists, has an id, is not the post's host and
        // is not the commenter. Otherwise only the commenter's name is shown. getHostUser() must
        // be non-null whenever toUser has an id.
        if (c.getToUser() != null && !TextUtils.isEmpty(c.getToUser().getId()) && !c.getToUser().getId().equals(c.getHostUser().getId())) {

            if (!c.getToUser().getId().equals(c.getUser().getId())) {
                if (TextUtils.isEmpty(c.getToUser().getNickname())) {
                    toUserName = context.getString(R.string.activity_circle_no_name);
                } else {
                    toUserName = c.getToUser().getNickname();
                }
                // With commenter Ann and target Bob this gives Ann, a space, the reply word, a
                // space, Bob. toUserName stays empty when no target is shown, which skips the
                // second span below.
                displayName = userName + " " + context.getString(R.string.activity_circle_my_message_reply) + " " + toUserName;
            }
        }
        // The span offsets below are positions in displayName, so they match the formatted text
        // only while the format resource puts displayName first.
        String result = String.format(context.getString(R.string.activity_circle_comment_item), displayName, c.getContent());

        // The commenter's name and the reply target's name are clickable
        SpannableString spannable = new SpannableString(result);
        spannable.setSpan(new UserNameSpan(c), 0, userName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (!TextUtils.isEmpty(toUserName)) {
            // lastIndexOf picks the trailing name: if both names are Ann, indexOf would return 0
            // and mark the commenter instead.
            spannable.setSpan(new ToUserNameSpan(c), displayName.lastIndexOf(toUserName), displayName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        holder.textView.setText(spannable);
        holder.textView.setOnTouchListener(new SpanTouchListener(this));

        return v;
    }

    /**
     * Makes the commenter's name tappable, sending comment.getUser() to onUserClick, drawn in blue
     * without underline. ToUserNameSpan does the same for comment.getToUser().
     */
    private class UserNameSpan extends ClickableSpan {

        private Comment comment;

        public UserNameSpan(Comment comment) {
            this.comment = comment;
        }

        @Override
        public void onClick(View widget) {
            onUserClick(comment.getUser());
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(context.getResources().getColor(R.color.text_color_blue));
            ds.setUnderlineText(false);
        }
    }

    private class ToUserNameSpan extends ClickableSpan {

        private Comment comment;

        public ToUserNameSpan(Comment comment) {
            this.comment = comment;
        }

        @Override
        public void onClick(View widget) {
            onUserClick(comment.getToUser());
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(context.getResources().getColor(R.color.text_color_blue));
            ds.setUnderlineText(false);
        }
    }

    /**
     * An empty id only shows a failure toast. In UserCircleActivity, tapping the circle's owner
     * requests the relation with UserDetailHandler unless the owner is the signed-in account, in
     * which case nothing happens. Tapping anyone else requests it with UserCircleHandler.
     * Elsewhere, the signed-in account opens UserCircleActivity directly and others go through
     * UserCircleAltHandler.
     */
    final void onUserClick(User user) {
        if (TextUtils.isEmpty(user.getId())) {
            ToastUtils.showToast(context, R.string.activity_user_detail_to_user_detail_failed);
        } else {
            if (context instanceof UserCircleActivity) {
                if (circleUser.getId().equals(user.getId())) {
                    // 点击的是本人，从个人圈进入
                    if (!circleUser.getId().equals(AccountManager.getInstance().getAccountId(context))) {
                        MLHermes.getRelationManager().getRelation(AccountManager.getInstance().getAccountId(context), user.getId(), new UserDetailHandler(this, user));
                    }
                } else {
                    // 点击的不是本人，从个人圈进入
                    MLHermes.getRelationManager().getRelation(AccountManager.getInstance().getAccountId(context), user.getId(), new UserCircleHandler(this, user));
                }
            } else {
                if (user.getId().equals(AccountManager.getInstance().getAccountId(context))) {
                    // 点击的是本人不是从个人圈进入，直接进个人圈
                    Intent intent = new Intent(context, UserCircleActivity.class);
                    // The User object itself is the extra, so User must be Serializable or
                    // Parcelable for this putExtra call to compile.
                    intent.putExtra("intent_key_user", user);
                    context.startActivity(intent);
                } else {
                    // 点击的是其他人的
                    MLHermes.getRelationManager().getRelation(AccountManager.getInstance().getAccountId(context), user.getId(), new UserCircleAltHandler(this, user));
                }
            }
        }
    }
}
