/*
 * Callback for requestShareUrl. A non-empty cName from the server is saved as the share domain,
 * while an empty or missing one clears it, so getShareUrl returns the default base. A failed
 * request leaves the stored value untouched.
 */
package com.ixdelin.mobile.module.common.util;

import android.content.Context;
import android.text.TextUtils;

import com.ixdelin.mobile.module.common.api.ApiCallback;
import com.ixdelin.mobile.module.common.models.Domain;

final class ShareUrlUpdater implements ApiCallback<Domain> {

    final Context context;

    ShareUrlUpdater(Context context) {
        this.context = context;
    }

    @Override
    public void onSuccess(Domain domain) {
        if (domain != null && !TextUtils.isEmpty(domain.getcName())) {
            ShareUrlHelper.saveShareUrl(context, domain.getcName());
        } else {
            ShareUrlHelper.clearShareUrl(context);
        }
    }

    @Override
    public void onFailure(Throwable e) {
    }
}
