/*
 * Receives the address returned for the order confirmation screen. It stores the address on the
 * activity, shows it in the address field and hands it to the product adapter. A failed lookup is
 * only logged.
 */
package com.ixdelin.mobile.module.product.activities;

import com.ixdelin.mobile.module.common.api.ApiCallback;
import com.ixdelin.mobile.module.common.models.Address;
import com.ixdelin.mobile.module.common.util.ToastUtils;

class AddressSelectCallback implements ApiCallback<Address> {
    final OrderConfirmActivity activity;

    AddressSelectCallback(OrderConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Address response) {
        activity.selectedAddress = response;
        String zoneCode = String.valueOf(response.getZoneCode());
        // Only a six-character zone code is looked up in the local area table to put a place name
        // before the street. Any other length shows the street alone.
        if (zoneCode.length() == 6) {
            String city = activity.areaDao.getAreaName(activity.database, zoneCode);
            activity.inputAddressView.setText(city + "-" + response.getStreet());
        } else {
            activity.inputAddressView.setText(response.getStreet());
        }

        activity.productAdapter.setAddress(activity.selectedAddress);
    }

    @Override
    public void onFailure(Throwable throwable) {
        ToastUtils.log("getAddress throwable : " + throwable.getMessage());
    }
}
