/*
 * Shows the signed-in member's addresses in a ListView whose adapter shares the addresses list by
 * reference. onCreate reads the mode and the account id, wires the toolbar, the list and the add
 * button to small listener classes that reach back into these package-private fields, and then
 * starts the first fetch. fetchAddresses shows the progress layout and hands the reply to
 * AddressFetchCallback. onActivityResult clears the list and fetches again after an add or an edit
 * returns RESULT_OK.
 */
package com.ixdelin.mobile.module.common.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import com.ixdelin.mobile.module.common.CommonResourceIds;
import com.ixdelin.mobile.module.common.IdRes;
import com.ixdelin.mobile.module.common.R;
import com.ixdelin.mobile.module.common.adapter.AddressListAdapter;
import com.ixdelin.mobile.module.common.api.CommonApiManager;
import com.ixdelin.mobile.module.common.models.Address;
import com.ixdelin.mobile.module.common.util.AccountManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The member's shipping addresses. A long press offers deletion, the row's edit icon and the add
 * button open AddAddressActivity, and the list reloads when either comes back saved. Opened with
 * "intent_choose_key" true, a tap returns the address under "intent_address_key".
 */
public class AddressActivity extends BaseActivity {

    /**
     * Final because the adapter was built on this very instance; it is cleared and refilled in
     * place, since a new list would leave the adapter showing the old one.
     */
    final List<Address> addresses = new ArrayList<>();
    AddressListAdapter adapter;
    ListView listView;
    View emptyView;
    View progressLayout;
    boolean selectMode;
    String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mcommon_activity_address);
        // Defaults to false, so a plain launch only lists and edits addresses.
        selectMode = getIntent().getBooleanExtra("intent_choose_key", false);
        // Read before fetchAddresses, which sends it with every request.
        userId = AccountManager.getInstance().getAccountId(this);

        Toolbar toolbar = (Toolbar) findViewById(IdRes.toolbar);
        toolbar.setTitle(CommonResourceIds.activity_address_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new AddressBackClickListener(this));

        listView = (ListView) findViewById(IdRes.address_list);
        emptyView = findViewById(IdRes.address_empty_view);
        progressLayout = findViewById(IdRes.address_progress_bar);
        adapter = new AddressListAdapter(this, addresses);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AddressItemClickListener(this));
        listView.setOnItemLongClickListener(new AddressItemLongClickListener(this));
        findViewById(IdRes.address_add_address).setOnClickListener(new AddressAddClickListener(this));
        fetchAddresses();
    }

    private void fetchAddresses() {
        // Every fetch, reloads included, shows the progress layout before the request goes out.
        progressLayout.setVisibility(View.VISIBLE);
        CommonApiManager.getInstance().fetchAddressList(userId, new AddressFetchCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10: added, 11: edited (AddressEditClickListener). The fetch appends, so the list is
        // emptied first.
        if (resultCode == Activity.RESULT_OK && (requestCode == 10 || requestCode == 11)) {
            // Notifying the adapter right after the clear keeps the ListView from holding rows
            // whose data is already gone while the new fetch runs.
            addresses.clear();
            adapter.notifyDataSetChanged();
            fetchAddresses();
        }
    }
}
