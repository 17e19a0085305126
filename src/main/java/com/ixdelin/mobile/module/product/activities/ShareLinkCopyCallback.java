/*
 * Copies a product share text to the clipboard once the domain fetch from the product detail menu
 * returns. The text is the product title, a space, then activity.shareUrl with the prefix
 * ServerConfig.h5BaseUrl followed by the app_id string replaced by a domain. A non-empty cName is
 * saved and used. A null or empty result clears the stored domain and, like a failure, falls back
 * to ShareUrlHelper.getDomain. Every path ends with the same copy-success toast.
 */
package com.ixdelin.mobile.module.product.activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.text.TextUtils;

import com.ixdelin.mobile.module.common.api.ApiCallback;
import com.ixdelin.mobile.module.common.models.Domain;
import com.ixdelin.mobile.module.common.util.ServerConfig;
import com.ixdelin.mobile.module.common.util.ShareUrlHelper;
import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.ixdelin.mobile.module.product.R;

class ShareLinkCopyCallback implements ApiCallback<Domain> {
    final ShareMenuListener menuListener;

    ShareLinkCopyCallback(ShareMenuListener menuListener) {
        this.menuListener = menuListener;
    }

    @Override
    public void onSuccess(Domain domain) {
        // A null domain and an empty cName are both treated as having no custom domain.
        if (domain == null || TextUtils.isEmpty(domain.getcName())) {
            ShareUrlHelper.clearShareUrl(this.menuListener.activity);
            ((ClipboardManager) this.menuListener.activity.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("product_detail", this.menuListener.activity.mProduct.getTitle() + " " + this.menuListener.activity.shareUrl.replace(ServerConfig.h5BaseUrl.concat(this.menuListener.activity.getString(R.string.app_id)), ShareUrlHelper.getShareUrl(this.menuListener.activity))));
            ToastUtils.show(this.menuListener.activity, R.string.activity_share_copy_success);
            return;
        }
        ShareUrlHelper.saveShareUrl(this.menuListener.activity, domain.getcName());
        ((ClipboardManager) this.menuListener.activity.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("product_detail", this.menuListener.activity.mProduct.getTitle() + " " + this.menuListener.activity.shareUrl.replace(ServerConfig.h5BaseUrl.concat(this.menuListener.activity.getString(R.string.app_id)), domain.getcName())));
        ToastUtils.show(this.menuListener.activity, R.string.activity_share_copy_success);
    }

    /**
     * A failure leaves the stored domain unchanged and uses whatever getDomain returns.
     */
    @Override
    public void onFailure(Throwable throwable) {
        ((ClipboardManager) this.menuListener.activity.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("product_detail", this.menuListener.activity.mProduct.getTitle() + " " + this.menuListener.activity.shareUrl.replace(ServerConfig.h5BaseUrl.concat(this.menuListener.activity.getString(R.string.app_id)), ShareUrlHelper.getShareUrl(this.menuListener.activity))));
        ToastUtils.show(this.menuListener.activity, R.string.activity_share_copy_success);
    }
}
