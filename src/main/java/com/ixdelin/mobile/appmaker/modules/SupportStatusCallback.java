/*
 * Badge listener that ModuleListAdapter registers for the support row. It logs the new state,
 * switches the red-point view between VISIBLE and GONE, and then calls notifyDataSetChanged.
 */
package com.ixdelin.mobile.appmaker.modules;

import android.view.View;

import com.ixdelin.mobile.module.common.BadgeListener;
import com.ixdelin.mobile.module.common.util.ToastUtils;

class SupportStatusCallback implements BadgeListener {

    final ModuleListAdapter adapter;
    final View view;

    SupportStatusCallback(ModuleListAdapter adapter, View view) {
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public void onBadgeChanged(boolean hasNewNotification) {
        ToastUtils.log("support "+hasNewNotification);
        if (hasNewNotification) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
        // The rebind makes getView inflate fresh rows and register a new support callback, so the
        // view held here is replaced after this call.
        adapter.notifyDataSetChanged();
        ToastUtils.log("support notifyDataSetChanged");
    }
}
