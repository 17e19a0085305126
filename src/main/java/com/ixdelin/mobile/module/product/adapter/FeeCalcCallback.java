/*
 * Handles the result of a freight fee calculation for one product's freight group. On success it
 * parses the body as JSON and stores its fee in the adapter's FeeInfo for the product's freight
 * id. It then clears that entry's pending flag, reports all four adapter maps to the change
 * listener if one is set, and redraws the list. Failures and parse errors only show a toast or
 * print a stack trace, so pending keeps its old value.
 */
package com.ixdelin.mobile.module.product.adapter;

import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.ixdelin.mobile.module.product.api.ResponseCallback;
import com.ixdelin.mobile.module.product.models.ProductData;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

class FeeCalcCallback implements ResponseCallback<ResponseBody> {
    final OrderProductAdapter adapter;
    final ProductData product;

    FeeCalcCallback(OrderProductAdapter adapter, ProductData product) { this.adapter = adapter; this.product = product; }

    @Override
    public void onFailure(Throwable throwable) {
        ToastUtils.show("calcFee throwable : " + throwable.getMessage());
    }

    @Override
    public void onSuccess(ResponseBody responseBody) {
        try {
            // bytes() reads the whole body, and new String decodes it with the platform default
            // charset.
            JSONObject jsonObject = new JSONObject(new String(responseBody.bytes()));
            ToastUtils.show("calcFee jsonObject : " + jsonObject);

            // optInt yields 0 when "fee" is absent or not numeric; the entry for this freight id
            // must already exist, or get returns null and this line throws.
            adapter.freightStates.get(product.getFreightId()).fee = jsonObject.optInt("fee");
            adapter.freightStates.get(product.getFreightId()).pending = false;
            if (adapter.changeListener != null) {
                adapter.changeListener.onFreightsLoaded(adapter.integralStates, adapter.freightStates, adapter.productsByFreight, adapter.balanceStates);
            }
            adapter.notifyDataSetChanged();
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
    }
}
