/*
 * Badge listener that ModuleListAdapter registers for the IM row. It logs the state, shows or
 * hides the red-point view, and then calls notifyDataSetChanged so that the list rebinds.
 */
package com.ixdelin.mobile.appmaker.modules;

import android.view.View;

import com.ixdelin.mobile.module.common.BadgeListener;
import com.ixdelin.mobile.module.common.util.ToastUtils;

class ImStatusCallback implements BadgeListener {

    final ModuleListAdapter adapter;
    final View view;

    ImStatusCallback(ModuleListAdapter adapter, View view) {
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public void onBadgeChanged(boolean hasNewNotification) {
        ToastUtils.log("im "+hasNewNotification);
        if (hasNewNotification) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
        // The rebind runs getView again, which inflates new rows and registers a new IM callback
        // tied to the new view.
        adapter.notifyDataSetChanged();
        ToastUtils.log("im notifyDataSetChanged");
    }
}
