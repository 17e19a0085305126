/*
 * Opens the target of a link embedded in a circle post. The link is a JSON object with a type, an
 * id and, for type 3, a title. For types 1, 2 and 3, integer resources decide whether
 * ShareNavigator opens a native screen or a web page under the share URL. Any other type does
 * nothing.
 */
package com.ixdelin.mobile.module.circle.activities;

import android.text.TextUtils;
import android.view.View;

import com.ixdelin.mobile.module.circle.ArrayResources;
import com.ixdelin.mobile.module.circle.R;
import com.ixdelin.mobile.module.common.util.ShareNavigator;
import com.ixdelin.mobile.module.common.util.ShareUrlHelper;

import org.json.JSONObject;

class CircleLinkClickListener implements View.OnClickListener {

    final JSONObject json;
    final CircleDetailActivity activity;

    CircleLinkClickListener(CircleDetailActivity activity, JSONObject json) {
        this.activity = activity;
        this.json = json;
    }

    @Override
    public void onClick(View v) {
        switch (json.optInt("type")) {
            case 1:// product
                // The native product screen is used only while the product resource is below 1000.
                // For example, 5 opens it natively, and 1000 builds the web URL.
                if (activity.getResources().getInteger(R.integer.product) < 1000) {
                    ShareNavigator.openProductDetail(activity, json.optString("id"));
                } else {// open as a web page
                    // With id 7 and currentUserId u1, the path is
                    // /product.html?productId=7&uid=u1. An empty user id drops the &uid part, as
                    // in the other two cases.
                    ShareNavigator.openUrl(activity, ShareUrlHelper.getShareUrl(activity) + "/product.html?productId=" + json.optString("id") + (TextUtils.isEmpty(activity.currentUserId) ? "" : ("&uid=" + activity.currentUserId)));
                }
                break;
            case 2:// gamble
                if (activity.getResources().getInteger(R.integer.gamble) < 1000) {
                    ShareNavigator.openGambleDetail(activity, json.optString("id"));
                } else {// open as a web page
                    ShareNavigator.openUrl(activity, ShareUrlHelper.getShareUrl(activity) + "/gamble.html?gambleId=" + json.optString("id") + (TextUtils.isEmpty(activity.currentUserId) ? "" : ("&uid=" + activity.currentUserId)));
                }
                break;
            case 3:// cms
                boolean can_open = false;
                // One entry below 1000 anywhere in the array is enough to open the native article
                // screen. For example, {1000, 3} opens it natively, while {1000, 2000} or an empty
                // array falls back to the web page.
                int[] res_cms_order = activity.getResources().getIntArray(ArrayResources.cms_order_array);
                for (int index = 0; index < res_cms_order.length; index++) {
                    if (res_cms_order[index] < 1000) {
                        can_open = true;
                        break;
                    }
                }
                if (can_open) {
                    ShareNavigator.openCmsDetail(activity, json.optString("id"), json.optString("title"));
                } else {
                    ShareNavigator.openUrl(activity, ShareUrlHelper.getShareUrl(activity) + "/article.html?articleId=" + json.optString("id") + (TextUtils.isEmpty(activity.currentUserId) ? "" : ("&uid=" + activity.currentUserId)));
                }
                break;
        }
    }
}
