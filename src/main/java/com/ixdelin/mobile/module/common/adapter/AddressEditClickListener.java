/*
 * Opens AddAddressActivity in edit mode for the address at the row position given at construction.
 * The address is passed as a Serializable extra under the key the activity reads, and the activity
 * is started for a result with request code 11, so the adapter's context must be an Activity.
 */
package com.ixdelin.mobile.module.common.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ixdelin.mobile.module.common.activities.AddAddressActivity;

import java.io.Serializable;

class AddressEditClickListener implements View.OnClickListener {
    final AddressListAdapter adapter;
    final int position;

    AddressEditClickListener(AddressListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, AddAddressActivity.class);
        intent.putExtra("intent_address_key", (Serializable) adapter.addresses.get(position));
        ((Activity) adapter.context).startActivityForResult(intent, 11);
    }
}
