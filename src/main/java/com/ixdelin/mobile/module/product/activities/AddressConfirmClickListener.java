/*
 * Applies the province, city and district picked in the address dialog on ProductDetailActivity.
 * It builds the address label, sets zoneCode, shows a delivery-time hint and then sets or fetches
 * the delivery fee, dismissing the dialog last. deliverTime is treated as minutes by the hint
 * branches.
 */
package com.ixdelin.mobile.module.product.activities;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import com.ixdelin.mobile.module.product.Strings;
import com.ixdelin.mobile.module.product.models.Freight;

class AddressConfirmClickListener implements View.OnClickListener {
    final ProductDetailActivity activity;
    final Dialog dialog;

    AddressConfirmClickListener(ProductDetailActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        long deliverTime;
        if (TextUtils.isEmpty(activity.mProduct.getFreightId())) {
            // Without a freightId the default is 2*24*60 = 2880 minutes, which the hint shows as 2
            // days.
            deliverTime = 2 * 24 * 60;
        } else {
            deliverTime = activity.mProduct.getFreight().getDeliverTime();
        }

        // Parts equal to a higher level are dropped: province A, city A, district B gives A-B,
        // while A, B, C gives A-B-C.
        String address = activity.mCurrentProvinceName;
        if (!activity.mCurrentCityName.equals(activity.mCurrentProvinceName)) {
            address += "-" + activity.mCurrentCityName;
        }
        if (!activity.mCurrentDistrictName.equals(activity.mCurrentCityName) && !activity.mCurrentDistrictName.equals(activity.mCurrentProvinceName)) {
            address += "-" + activity.mCurrentDistrictName;
        }

        activity.addressLabel.setText(Strings.mproduct_activity_detail_address_choose_label);
        activity.addressText.setText(address);

        // The district code is used by default; Integer.valueOf throws NumberFormatException if
        // the code is not numeric.
        activity.zoneCode = Integer.valueOf(activity.mDistrictList.get(activity.mDistrictView.getCurrentItem()).code);
        // When the province index falls in the last three positions of provinces, the province
        // code replaces the district code; e.g. with 34 provinces, indexes 31 to 33 use the
        // province code.
        if (activity.mProvinceView.getCurrentItem() + 3 >= activity.mProvinceList.size()) {
            activity.zoneCode = Integer.valueOf(activity.mProvinceList.get(activity.mProvinceView.getCurrentItem()).code);
        }

        activity.deliverHintText.setVisibility(View.VISIBLE);
        Freight freight = activity.mProduct.getFreight();

        // Integer division floors each unit: 4000 minutes show as 2 days and 90 minutes as 1 hour.
        if (deliverTime <= 0) {
            activity.deliverHintText.setText(activity.getString(Strings.mproduct_activity_detail_address_choose_deliver_now));
        } else if (deliverTime >= 24 * 60) {
            activity.deliverHintText.setText(String.format(activity.getString(Strings.mproduct_activity_detail_address_choose_deliver_day), deliverTime / 24 / 60));
        } else if (deliverTime >= 60) {
            activity.deliverHintText.setText(String.format(activity.getString(Strings.mproduct_activity_detail_address_choose_deliver_hour), deliverTime / 60));
        } else {
            activity.deliverHintText.setText(String.format(activity.getString(Strings.mproduct_activity_detail_address_choose_deliver_minute), deliverTime));
        }

        // No freight or free freight shows a zero fee at once. Region-limited freight fetches only
        // when zoneCode is listed; otherwise the hint becomes a not-supported message and the fee
        // text is left as it was. Any other freight always fetches.
        if (freight != null) {
            if (freight.isFree()) {
                activity.deliverMoney.setText(String.format(activity.getString(Strings.activity_product_detail_deliver_fee), 0.0f));
            } else if (freight.isRegionSupport()) {
                if (freight.contain(String.valueOf(activity.zoneCode))) {
                    activity.fetchFreight();
                } else {
                    activity.deliverHintText.setText(Strings.mproduct_activity_detail_address_choose_not_support);
                }
            } else {
                activity.fetchFreight();
            }
        } else {
            activity.deliverMoney.setText(String.format(activity.getString(Strings.activity_product_detail_deliver_fee), 0.0f));
        }
        dialog.dismiss();
    }
}
