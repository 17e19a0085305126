package com.ixdelin.mobile.module.account.activities;

import android.view.View;

import com.ixdelin.mobile.module.account.StringResourceIds;
import com.ixdelin.mobile.module.common.util.ShareUrlHelper;

/**
 * Shares the membership card link (the code shown as QR code) as text, with the card title.
 */
class VipShareListener implements View.OnClickListener {
    final VipActivity activity;

    VipShareListener(VipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ShareUrlHelper.requestAndShare(activity, activity.getString(StringResourceIds.activity_vip), activity.code);
    }
}
