/*
 * Lists the current account's relations as contacts with a side letter index. onCreate sets the
 * layout, stores the application context and the WindowManager, then sets up the toolbar and list.
 * onResume calls loadContracts on every resume, including the first; it shows progress and
 * requests relations through a ContractListCallback. The adapter is bound to the list object held
 * in relations, and a floating letter view added to the window in initListView is removed in
 * onDestroy.
 */
package com.ixdelin.mobile.module.circle.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixdelin.mobile.module.circle.CircleStringResources;
import com.ixdelin.mobile.module.circle.R;
import com.ixdelin.mobile.module.circle.ResourceIds;
import com.ixdelin.mobile.module.circle.adapter.ContactAdapter;
import com.ixdelin.mobile.module.circle.api.CircleApiClient;
import com.ixdelin.mobile.module.circle.models.Relation;
import com.ixdelin.mobile.module.circle.widgets.SideBar;
import com.ixdelin.mobile.module.common.util.AccountManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系人列表
 */
public class ContractListActivity extends BaseCircleActivity implements AdapterView.OnItemClickListener {

    Context context;
    SideBar sideBar;
    ListView contactListView;
    ProgressBar progressBar;

    private WindowManager windowManager;
    private TextView floatingLetterView;

    /**
     * Created up front so the adapter and onItemClick always have a non-null list before any load
     * completes.
     */
    List<Relation> relations = new ArrayList<>();

    private void initListView() {
        // Inflated without a parent because it is added straight to the window as an overlay, not
        // to the layout.
        floatingLetterView = (TextView) LayoutInflater.from(context).inflate(R.layout.mcircle_contract_list_position, null);
        floatingLetterView.setVisibility(View.INVISIBLE);

        contactListView = (ListView) findViewById(ResourceIds.friend_list_view);
        View emptyView = LayoutInflater.from(context).inflate(R.layout.mcircle_layout_list_header_empty, null);
        // The header shifts every adapter position by one, which onItemClick undoes.
        contactListView.addHeaderView(emptyView);

        sideBar = (SideBar) findViewById(ResourceIds.sideBar);
        sideBar.setListView(contactListView);

        // A wrap-content overlay in the application's window layer. It is neither focusable nor
        // touchable, so touches pass through to the list. The two flags are distinct bits, so
        // adding them equals OR-ing them.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE + WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        // The view stays attached to the window until onDestroy removes it; windowManager must
        // already be set, which onCreate does before calling this.
        windowManager.addView(floatingLetterView, lp);
        sideBar.setTextView(floatingLetterView);
        // The side bar starts hidden.
        sideBar.setVisibility(View.GONE);

        contactListView.setAdapter(new ContactAdapter(context, relations));

        progressBar = (ProgressBar) findViewById(ResourceIds.progress_bar);

        contactListView.setOnItemClickListener(this);
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(ResourceIds.toolbar);
        toolbar.setTitle(CircleStringResources.activity_circle_contract_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(new CloseClickListener(this));
    }

    private void loadContracts() {
        progressBar.setVisibility(View.VISIBLE);

        String currentUserId = AccountManager.getInstance().getAccountId(this);
        CircleApiClient.getInstance().getRelations(currentUserId, new ContractListCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mcircle_activity_contract);
        context = getApplicationContext();
        // Must be set before initListView, which adds the overlay through it.
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);

        initToolbar();
        initListView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        windowManager.removeView(floatingLetterView);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Converts a list position to a relations index; with one header, a tap at position 1 maps
        // to index 0.
        Relation relation = relations.get(position - contactListView.getHeaderViewsCount());
        Intent intent = new Intent(this, UserDetailActivity.class);
        // Passes the relation's follower user, not the relation itself, to the detail screen.
        intent.putExtra("intent_key_user", relation.getFollowerUser());
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        // Reloads on every resume, so returning from UserDetailActivity refreshes the list.
        loadContracts();
        super.onResume();
    }
}
