/*
 * Applies the province, city and district chosen in the area dialog: builds the label shown in
 * addressText, sets zoneCode and refreshes the confirm button before closing the dialog.
 */
package com.ixdelin.mobile.module.common.activities;

import android.app.Dialog;
import android.view.View;

class AddressRegionConfirmListener implements View.OnClickListener {

    final AddAddressActivity activity;
    final Dialog dialog;

    AddressRegionConfirmListener(AddAddressActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        String area = activity.provinceName;
        // Repeated names are dropped: province "A", city "A" and district "B" give "A-B".
        if (!activity.cityName.equals(activity.provinceName)) {
            area += "-" + activity.cityName;
        }
        if (!activity.districtName.equals(activity.cityName)
                && !activity.districtName.equals(activity.provinceName)) {
            area += "-" + activity.districtName;
        }
        activity.addressText.setText(area);

        // Codes must be decimal integer strings or Integer.valueOf throws. When the province index
        // is within three of the end, for example index 31 of 34, the province code replaces the
        // district code.
        activity.zoneCode = Integer.valueOf(activity.districts.get(activity.districtWheel.getCurrentItem()).code);
        if (activity.provinceWheel.getCurrentItem() + 3 >= activity.provinces.size()) {
            activity.zoneCode = Integer.valueOf(activity.provinces.get(activity.provinceWheel.getCurrentItem()).code);
        }
        activity.updateConfirmButton();
        dialog.dismiss();
    }
}
