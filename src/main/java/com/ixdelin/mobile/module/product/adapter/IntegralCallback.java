/*
 * Receives the fetched points account. On success it stores the parsed integral balance in
 * integralInfo.offset, which the adapter uses as the number of points worth one cent, and redraws.
 * On failure it only shows a toast.
 */
package com.ixdelin.mobile.module.product.adapter;

import com.ixdelin.mobile.module.common.api.ApiCallback;
import com.ixdelin.mobile.module.common.models.Integral;
import com.ixdelin.mobile.module.common.util.ToastUtils;

class IntegralCallback implements ApiCallback<Integral> {

    private final OrderProductAdapter owner;

    IntegralCallback(OrderProductAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Integral integral) {
        owner.integralInfo.offset = Float.valueOf(integral.getIntegralBalance());
        // Redrawing reruns every group footer, so each group's points limit is recomputed with the
        // new offset.
        owner.notifyDataSetChanged();
    }

    @Override
    public void onFailure(Throwable throwable) {
        ToastUtils.show("getIntegral throwable : " + throwable.getMessage());
    }
}
