/*
 * Opens ContractListActivity when IMFragment's book-list label is tapped. The tap does nothing
 * unless an account id is present, meaning non-null and non-empty.
 */
package com.ixdelin.mobile.module.im.fragments;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.ixdelin.mobile.module.common.util.AccountManager;
import com.ixdelin.mobile.module.im.activities.ContractListActivity;

class ContractListClickListener implements View.OnClickListener {

    final IMFragment fragment;

    ContractListClickListener(IMFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        String userId = AccountManager.getInstance().getAccountId(fragment.context);
        if (!TextUtils.isEmpty(userId)) {
            Intent intent = new Intent(fragment.getActivity(), ContractListActivity.class);
            fragment.startActivity(intent);
        }
    }
}
