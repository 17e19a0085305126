/*
 * Lists the pending friend relation requests for the signed-in account and lets the user send an
 * add-relation request by tapping one. onCreate creates the relations list before initViews, so
 * the adapter is built on it, then loads the requests once with the progress bar visible. A tap
 * builds an AddRequest from the account id, the relation's friend id and the value 1, and sends it
 * through ImRepository.addRelation. AddFriendRequestCallback receives the tapped relation and its
 * position.
 */
package com.ixdelin.mobile.module.im.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixdelin.mobile.module.common.util.AccountManager;
import com.ixdelin.mobile.module.im.R;
import com.ixdelin.mobile.module.im.adapter.NewFriendAdapter;
import com.ixdelin.mobile.module.im.api.ImRepository;
import com.ixdelin.mobile.module.im.util.ItemClickCallback;
import com.ixdelin.mobile.module.im.models.AddRequest;
import com.ixdelin.mobile.module.im.models.Relation;
import com.ixdelin.mobile.module.im.widget.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class NewFriendActivity extends BaseActivity implements ItemClickCallback {

    RecyclerView recyclerView;
    NewFriendAdapter requestAdapter;
    /**
     * The adapter and onItemClick share this list object, so it must be filled in place.
     */
    List<Relation> relations;
    Context context;
    ProgressBar progressBar;

    private Toolbar toolbar;
    private TextView titleView;

    private void initViews() {

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.activity_new_friend_title);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(new NewFriendCloseListener(NewFriendActivity.this));
        titleView = (TextView) toolbar.findViewById(R.id.title);
        titleView.setText(R.string.activity_new_friend_title);

        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // relations must already exist here; onCreate creates it just before calling initViews.
        requestAdapter = new NewFriendAdapter(NewFriendActivity.this, relations, this);
        recyclerView.setAdapter(requestAdapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
    }

    private void loadRequests() {
        String userId = AccountManager.getInstance().getAccountId(context);
        // Shown before the request is sent; hiding it is left to NewFriendLoadCallback.
        progressBar.setVisibility(View.VISIBLE);
        ImRepository.getInstance().fetchRelationRequest(userId, new NewFriendLoadCallback(this));
    }

    @Override
    public void onItemClick(int position) {
        // No header is used, so the adapter position indexes relations directly.
        Relation relation = relations.get(position);
        String userId = AccountManager.getInstance().getAccountId(context);
        AddRequest addRequest = new AddRequest(userId, relation.getFriendId(), 1);
        // The callback gets both the relation and its position, so it can act on the row that was
        // tapped.
        ImRepository.getInstance().addRelation(addRequest, new AddFriendRequestCallback(this, relation, position));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mim_activity_new_friend);
        context = getApplicationContext();
        relations = new ArrayList<>();
        initViews();
        // Unlike the contact and group screens, requests load only in onCreate, not on each
        // resume.
        loadRequests();
    }
}
