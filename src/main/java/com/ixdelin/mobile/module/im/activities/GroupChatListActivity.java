/*
 * Lists the user's group chats in a RecyclerView with dividers. onCreate builds the toolbar, the
 * empty-state text and an adapter over the groups list, then obtains parrot. Each onResume asks
 * parrot for the groups and passes the result to GroupChatListLoadHandler. Tapping a row opens
 * ChatActivity with the Group put in the "group" extra.
 */
package com.ixdelin.mobile.module.im.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvomex.im.MLParrot;
import com.ixdelin.mobile.module.im.R;
import com.ixdelin.mobile.module.im.adapter.GroupListAdapter;
import com.ixdelin.mobile.module.im.util.ItemClickCallback;
import com.ixdelin.mobile.module.im.models.Group;
import com.ixdelin.mobile.module.im.widget.DividerItemDecoration;

import java.util.ArrayList;

public class GroupChatListActivity extends BaseActivity implements ItemClickCallback {

    RecyclerView recyclerView;
    GroupListAdapter groupAdapter;
    private MLParrot parrot;
    LinearLayout emptyLayout;
    /**
     * The adapter is built on this same list and onItemClick indexes it, so updates must go into
     * this object rather than a replacement.
     */
    ArrayList<Group> groups;

    private Toolbar toolbar;
    private TextView titleView;
    private TextView newGroupView;

    private void initViews() {

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        titleView = (TextView) toolbar.findViewById(R.id.title);
        titleView.setText(R.string.activity_group_chat_list_title);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(new GroupChatListCloseListener(this));
        newGroupView = (TextView) findViewById(R.id.new_group);
        newGroupView.setOnClickListener(new GroupChatListAddListener(this));
        emptyLayout = (LinearLayout) findViewById(R.id.empty_layout);
        ((TextView) emptyLayout.findViewById(R.id.empty_view)).setText(R.string.toast_no_group);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 1));

        // Created inside initViews, so it exists before the adapter and any click can read it.
        groups = new ArrayList<>();
        groupAdapter = new GroupListAdapter(getApplicationContext(), groups, this);
        recyclerView.setAdapter(groupAdapter);
    }

    private void loadGroups() {
        parrot.listGroups(new GroupChatListLoadHandler(this));
    }

    @Override
    public void onItemClick(int position) {
        // No header is used, so the adapter position indexes groups directly.
        Group group = groups.get(position);

        //start chat activity
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("group", group);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mim_activity_group_chat_list);
        initViews();

        // parrot is set after initViews, which is fine because loadGroups is first called from
        // onResume, after onCreate.
        parrot = MLParrot.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so groups created or left in other screens appear when the user
        // returns.
        loadGroups();
    }
}
