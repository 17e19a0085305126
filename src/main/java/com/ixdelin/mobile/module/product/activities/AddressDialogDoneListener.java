/*
 * Applies the province, city and district chosen in the address dialog. It builds the display
 * text, works out the zone code and hands that code to the product adapter in a new Address, then
 * closes the dialog.
 */
package com.ixdelin.mobile.module.product.activities;

import android.app.Dialog;
import android.view.View;

import com.ixdelin.mobile.module.common.models.Address;

class AddressDialogDoneListener implements View.OnClickListener {
    final OrderConfirmActivity activity;
    final Dialog dialog;

    AddressDialogDoneListener(OrderConfirmActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String address;
        address = activity.selectedProvince;
        // Repeated names are dropped so a level equal to the one above it is not shown twice. E.g.
        // province Beijing, city Beijing, district Chaoyang shows as "Beijing-Chaoyang".
        if (!activity.selectedCity.equals(activity.selectedProvince)) {
            address += "-" + activity.selectedCity;
        }
        if (!activity.selectedDistrict.equals(activity.selectedCity) && !activity.selectedDistrict.equals(activity.selectedProvince)) {
            address += "-" + activity.selectedDistrict;
        }
        activity.addressView.setText(address);
        // The selected district's code is used by default and must parse as an integer.
        activity.zoneCode = Integer.valueOf(activity.districts.get(activity.districtWheel.getCurrentItem()).code);
        // the last three provinces use the province's own code
        if (activity.provinceWheel.getCurrentItem() + 3 >= activity.provinces.size()) {
            // With 34 provinces, indices 31 to 33 pass the check, since 31 + 3 >= 34.
            activity.zoneCode = Integer.valueOf(activity.provinces.get(activity.provinceWheel.getCurrentItem()).code);
        }
        // Only the zone code is set on this Address; the adapter gets no other address fields.
        Address zoneAddress = new Address();
        zoneAddress.setZoneCode(activity.zoneCode);
        activity.productAdapter.setAddress(zoneAddress);
        dialog.dismiss();
    }
}
