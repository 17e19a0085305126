/*
 * Handles the product detail share menu by item id. The circle item builds a JSON payload from the
 * loaded product and passes it to ShareNavigator. The other share item delegates to shareProduct.
 * The copy item fetches the domain and hands the result to ShareLinkCopyCallback.
 */
package com.ixdelin.mobile.module.product.activities;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

import com.ixdelin.mobile.module.common.api.CommonApiManager;
import com.ixdelin.mobile.module.common.util.ShareNavigator;
import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.ixdelin.mobile.module.product.R;

import org.json.JSONObject;

class ShareMenuListener implements PopupMenu.OnMenuItemClickListener {
    final ProductDetailActivity activity;

    ShareMenuListener(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.product_detail_share_circle) {
            // The circle item does nothing until the product has loaded.
            if (this.activity.mProduct != null) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("title", this.activity.mProduct.getTitle());
                    jsonObject.put("type", 1);
                    jsonObject.put("id", this.activity.mProduct.getId());
                    jsonObject.put("cover", this.activity.mProduct.getCoverIcon());
                } catch (Exception e) {
                    ToastUtils.log("share to circle json object create exception");
                }
                // The payload is shared even when a put threw, and then carries only the keys
                // added before the exception.
                ShareNavigator.openCircleShare(this.activity, jsonObject.toString());
            }
        } else if (item.getItemId() == R.id.product_detail_share_other) {
            this.activity.shareProduct();
        } else if (item.getItemId() == R.id.product_detail_copy_share_other) {
            CommonApiManager.getInstance().fetchDomain(new ShareLinkCopyCallback(this));
        }
        // Returns true for every item, including ids that match no branch.
        return true;
    }
}
