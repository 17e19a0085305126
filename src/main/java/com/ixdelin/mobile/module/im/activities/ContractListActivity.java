/*
 * Shows the signed-in user's friends in a ListView that has a search header, a side index bar and
 * a floating position label. onCreate fetches the window manager before initViews, because
 * initViews adds the label to that window as an overlay. onCreate obtains parrot last, since only
 * onResume uses it. Each onResume reloads the friend list through parrot and the relation-request
 * data through ImRepository. Header buttons open the new-friend and group-chat screens, a row tap
 * opens UserInfoActivity for that member, and finish detaches the overlay.
 */
package com.ixdelin.mobile.module.im.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalvomex.im.MLParrot;
import com.ixdelin.mobile.module.common.util.AccountManager;
import com.ixdelin.mobile.module.im.R;
import com.ixdelin.mobile.module.im.adapter.ContactListAdapter;
import com.ixdelin.mobile.module.im.api.ImRepository;
import com.ixdelin.mobile.module.im.models.Member;
import com.ixdelin.mobile.module.im.helper.ImPreferences;
import com.ixdelin.mobile.module.im.widget.SideBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity to list all friends.
 */
public class ContractListActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    ListView friendListView;
    SideBar sideBar;
    ProgressBar progressBar;
    Context context;
    int userId;
    /**
     * The same list object is passed to ContactListAdapter in initViews and is indexed by
     * onItemClick, so it must not be replaced with a new list.
     */
    List<Member> members = new ArrayList<>();
    Button newFriendBubble;
    private MLParrot parrot;
    private TextView positionView;
    private WindowManager windowManager;
    private View headerView;
    private TextView addFriendView;

    private Toolbar toolbar;

    private void initViews() {

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        ((TextView)toolbar.findViewById(R.id.title)).setText(R.string.activity_contract_title);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(new ContractListFinishClickListener(ContractListActivity.this));

        // Inflated with no parent because it is added straight to the WindowManager, not to this
        // layout; it starts invisible and is handed to the side bar below.
        positionView = (TextView) LayoutInflater.from(context).inflate(R.layout.mim_contract_list_position, null);
        positionView.setVisibility(View.INVISIBLE);
        friendListView = (ListView) findViewById(R.id.friend_list_view);
        headerView = getLayoutInflater().inflate(R.layout.mim_layout_contract_head, null);

        EditText editText = (EditText) headerView.findViewById(R.id.search_et);

        // The search box lives in the list header, so filtering is driven from text changes inside
        // the header.
        editText.addTextChangedListener(new MemberSearchWatcher(ContractListActivity.this, editText));

        // The header becomes row 0 of the ListView, which shifts every friend's position by one
        // (see onItemClick).
        friendListView.addHeaderView(headerView);

        newFriendBubble = (Button) headerView.findViewById(R.id.new_friend_bubble);
        sideBar = (SideBar) findViewById(R.id.sideBar);
        sideBar.setListView(friendListView);

        // Not focusable and not touchable, so the floating label never takes input away from the
        // list under it; TRANSLUCENT allows a see-through background.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        // Depends on windowManager having been set in onCreate before initViews ran; the view
        // stays attached until finish removes it.
        windowManager.addView(positionView, lp);
        sideBar.setTextView(positionView);
        sideBar.setVisibility(View.GONE);

        ContactListAdapter adapter = new ContactListAdapter(context, members);
        friendListView.setAdapter(adapter);

        addFriendView = (TextView) findViewById(R.id.add_friend);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);

        addFriendView.setOnClickListener(new AddFriendClickListener(ContractListActivity.this));

        setListeners();
    }

    private void loadFriendsInfo() {
        // This local String shadows the int field userId; the field is what onClick uses.
        String userId = AccountManager.getInstance().getAccountId(context);
        ImRepository.getInstance().fetchRelationRequest(userId, new RelationCountCallback(ContractListActivity.this));
    }

    private void setListeners() {
        friendListView.setOnItemClickListener(this);
        headerView.findViewById(R.id.new_friend).setOnClickListener(this);
        headerView.findViewById(R.id.group_chat).setOnClickListener(this);
    }

    private void loadContractList() {
        progressBar.setVisibility(View.VISIBLE);
        parrot.listFriends(new FriendListHandler(ContractListActivity.this));
    }

    @Override
    public void finish() {
        // Detaches the overlay added in initViews before the activity closes; calling finish twice
        // would try to remove a view that is no longer attached.
        windowManager.removeView(positionView);
        super.finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.new_friend) {
            ImPreferences.setNewRequestCount(context, userId);
            startActivity(new Intent(ContractListActivity.this, NewFriendActivity.class));
        } else if (v.getId() == R.id.group_chat) {
            startActivity(new Intent(ContractListActivity.this, GroupChatListActivity.class));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mim_activity_contract);
        context = getApplicationContext();

        // Must come before initViews, which calls windowManager.addView.
        windowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        initViews();

        // Assigned after initViews, which is enough because parrot is first used in onResume, and
        // that always runs after onCreate.
        parrot = MLParrot.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from a child screen such as NewFriendActivity
        // refreshes both the list and the request data.
        loadContractList();
        loadFriendsInfo();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Subtracts one for the header row; tapping the first friend gives position 1, which maps
        // to members.get(0).
        Member member = members.get(position - 1);
        //start user info activity
        Intent intent = new Intent(ContractListActivity.this, UserInfoActivity.class);
        intent.putExtra("member", member);
        startActivity(intent);
    }
}
