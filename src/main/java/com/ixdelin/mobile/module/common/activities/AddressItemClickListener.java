/*
 * Returns the tapped address to the caller when AddressActivity is in select mode; in browse mode
 * a tap does nothing.
 */
package com.ixdelin.mobile.module.common.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

class AddressItemClickListener implements AdapterView.OnItemClickListener {

    final AddressActivity activity;

    AddressItemClickListener(AddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (activity.selectMode) {
            Bundle bundle = new Bundle();
            // The Address goes back as a Serializable extra under "intent_address_key" with
            // RESULT_OK, and the list then closes.
            bundle.putSerializable("intent_address_key",
                    activity.addresses.get(i));
            activity.setResult(Activity.RESULT_OK, new Intent().putExtras(bundle));
            activity.finish();
        }
    }
}
