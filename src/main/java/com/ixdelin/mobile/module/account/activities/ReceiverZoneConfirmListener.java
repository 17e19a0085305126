/*
 * Confirms the region picked on the province, city and district wheels of a dialog: it builds a
 * display address from the names, stores the chosen region code on the activity and its
 * saleService, then dismisses the dialog.
 */
package com.ixdelin.mobile.module.account.activities;

import android.app.Dialog;
import android.view.View;

class ReceiverZoneConfirmListener implements View.OnClickListener {
    final AfterSaleReturnActivity activity;
    final Dialog dialog;

    ReceiverZoneConfirmListener(AfterSaleReturnActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Names equal to a higher level are skipped to avoid repeats; e.g. province A, city A and
        // district B give "A-B".
        String addressText = activity.provinceName;
        if (!activity.cityName.equals(activity.provinceName))
            addressText += "-"+activity.cityName;
        if (!activity.districtName.equals(activity.cityName) && !activity.districtName.equals(activity.provinceName))
            addressText += "-"+activity.districtName;
        activity.addressView.setText(addressText);
        activity.regionText = activity.districts.get(activity.districtWheel.getCurrentItem()).code;
        // For the last three provinces the province's own code replaces the district code; with 34
        // provinces, items 31 to 33 take this path.
        if (activity.provinceWheel.getCurrentItem()+3 >= activity.provinces.size())
            activity.regionText = activity.provinces.get(activity.provinceWheel.getCurrentItem()).code;
        activity.saleService.setReceiverZoneCode(activity.regionText);
        dialog.dismiss();
    }
}
