/*
 * Opens the profile screen of a tapped group member, passing the member as the "member" extra.
 */
package com.ixdelin.mobile.module.im.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ixdelin.mobile.module.im.activities.UserInfoActivity;
import com.ixdelin.mobile.module.im.models.Member;

class MemberClickListener implements View.OnClickListener {
    final GroupMemberAdapter adapter;
    final Member member;

    MemberClickListener(GroupMemberAdapter adapter, Member member) {
        this.adapter = adapter;
        this.member = member;
    }

    @Override
    public void onClick(View v) {
        // The context is cast to Activity to start the profile with request code 22, so the
        // adapter must be built with an Activity context.
        Intent intent = new Intent(adapter.context, UserInfoActivity.class);
        intent.putExtra("member", member);
        ((Activity) adapter.context).startActivityForResult(intent, 22);
    }
}
