/*
 * Shows a four-column grid of members for one chat. The member_id extra is queried as a single
 * member, and ChatInfoUserCallback receives the result, while the grid adapter is bound to the
 * shared members list from the start. A successful result with request code 22 closes the screen.
 */
package com.ixdelin.mobile.module.im.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.ixdelin.mobile.module.common.util.AccountManager;
import com.ixdelin.mobile.module.im.IdResources;
import com.ixdelin.mobile.module.im.R;
import com.ixdelin.mobile.module.im.ImResourceIds;
import com.ixdelin.mobile.module.im.adapter.GroupMemberAdapter;
import com.ixdelin.mobile.module.im.api.ImRepository;
import com.ixdelin.mobile.module.im.models.Member;

import java.util.ArrayList;

public class ChatInfoActivity extends BaseActivity {
    RecyclerView memberList;
    private String memberId;
    /**
     * Shared with memberAdapter; it starts empty, and the query is only made while it is empty.
     */
    ArrayList<Member> members;

    GroupMemberAdapter memberAdapter;

    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mim_activity_chat_info);
        initData();
    }

    private void initData() {
        context = this;
        memberId = getIntent().getStringExtra("member_id");
        initToolbar();
        initViews();
    }

    private void initViews() {
        memberList = (RecyclerView) findViewById(IdResources.chat_recycle);
        if (members == null) {
            members = new ArrayList<>();
        }
        if (members.isEmpty()) {
            fetchMembers();
        }
        if (memberAdapter == null) {
            // The adapter is created once and bound to members, so it shows whatever later lands
            // in that list.
            memberAdapter = new GroupMemberAdapter(this, members, null, true);
        }
        memberList.setAdapter(memberAdapter);
        memberList.setLayoutManager(new GridLayoutManager(this, 4));
        memberList.setHasFixedSize(true);
        memberList.setNestedScrollingEnabled(false);
    }

    /**
     * Queries exactly one member (offset 0, count 1) by member_id, on behalf of the signed-in
     * account id.
     */
    private void fetchMembers() {
        String userId = AccountManager.getInstance().getAccountId(context);
        ImRepository.getInstance().queryMembersByIds(userId,
                new String[]{memberId},
                0,
                1, new ChatInfoUserCallback(this));
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(IdResources.toolbar);
        toolbar.setTitle(ImResourceIds.chat_info_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new ChatInfoFinishClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Only a successful result with request code 22 closes this screen, as ChatActivity
            // does for the same code.
            if (requestCode == 22) {
                finish();
            }
        }
    }
}
