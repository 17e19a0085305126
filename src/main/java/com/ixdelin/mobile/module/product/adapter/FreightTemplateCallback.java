/*
 * Receives the freight template for one freight id. On success it caches the template in the
 * adapter's freightMap, passes it to updateFreightState for that id, and redraws the list. On
 * failure it only shows the error message in a toast.
 */
package com.ixdelin.mobile.module.product.adapter;

import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.ixdelin.mobile.module.product.api.ResponseCallback;
import com.ixdelin.mobile.module.product.models.Freight;

class FreightTemplateCallback implements ResponseCallback<Freight> {
    final OrderProductAdapter adapter;
    final String freightId;

    FreightTemplateCallback(OrderProductAdapter adapter, String freightId) { this.adapter = adapter; this.freightId = freightId; }

    @Override
    public void onSuccess(Freight response) {
        ToastUtils.show("getFreightTemplate freight : " + response);
        adapter.freightMap.put(freightId, response);
        adapter.updateFreightState(response, freightId);
        // Comes last, so the redrawn rows see both the cached template and the updated state.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(Throwable throwable) {
        ToastUtils.show("getFreightTemplate throwable : " + throwable.getMessage());
    }
}
