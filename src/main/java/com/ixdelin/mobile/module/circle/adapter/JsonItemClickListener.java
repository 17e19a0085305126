/*
 * Opens the item shared in a circle post, described by a JSON object with type, id and, for
 * articles, title. For each type, resource values choose between a native detail screen and a web
 * page under the share URL. Web links add the adapter's userId as uid when it is non-empty.
 */
package com.ixdelin.mobile.module.circle.adapter;

import android.text.TextUtils;
import android.view.View;

import com.ixdelin.mobile.module.circle.R;
import com.ixdelin.mobile.module.common.util.ShareNavigator;
import com.ixdelin.mobile.module.common.util.ShareUrlHelper;

import org.json.JSONObject;

class JsonItemClickListener implements View.OnClickListener {

    /**
     * Creates a new instance of this listener.
     */
    JsonItemClickListener(CircleAdapter adapter, JSONObject json) {
        this.adapter = adapter;
        this.json = json;
    }

    final CircleAdapter adapter;
    final JSONObject json;

    @Override
    public void onClick(View view) {
        // optInt returns 0 when type is missing or not numeric, which falls to default and does
        // nothing.
        switch (json.optInt("type")) {
            case 1: // product
                // Below 1000 opens the native screen. Otherwise, for example, id 42 with userId u1
                // gives the share base plus /product.html?productId=42&uid=u1. Without a userId
                // the uid part is omitted.
                if (adapter.context.getResources().getInteger(R.integer.product) < 1000) {
                    ShareNavigator.openProductDetail(adapter.context, json.optString("id"));
                } else {
                    ShareNavigator.openUrl(adapter.context, ShareUrlHelper.getShareUrl(adapter.context) + "/product.html?productId=" + json.optString("id") + (TextUtils.isEmpty(adapter.userId) ? "":"&uid="+adapter.userId));
                }
                break;
            case 2: // gamble
                if (adapter.context.getResources().getInteger(R.integer.gamble) < 1000) {
                    ShareNavigator.openGambleDetail(adapter.context, json.optString("id"));
                } else {
                    ShareNavigator.openUrl(adapter.context, ShareUrlHelper.getShareUrl(adapter.context) + "/gamble.html?gambleId=" + json.optString("id") + (TextUtils.isEmpty(adapter.userId) ? "":"&uid="+adapter.userId));
                }
                break;
            case 3: // cms
                boolean lessThan1000 = false;
                int[] array = adapter.context.getResources().getIntArray(R.array.cms_order_array);
                // A single entry below 1000 is enough to choose the native article screen. An
                // empty array leads to the web page.
                for (int i = 0; i < array.length; i++) {
                    if (array[i] < 1000) {
                        lessThan1000 = true;
                        break;
                    }
                }
                if (lessThan1000) {
                    ShareNavigator.openCmsDetail(adapter.context, json.optString("id"), json.optString("title"));
                } else {
                    ShareNavigator.openUrl(adapter.context, ShareUrlHelper.getShareUrl(adapter.context) + "/article.html?articleId=" + json.optString("id") + (TextUtils.isEmpty(adapter.userId) ? "":"&uid="+adapter.userId));
                }
                break;
            default:
                break;
        }
    }
}
