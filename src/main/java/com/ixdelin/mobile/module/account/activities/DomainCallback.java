/*
 * Builds the VIP share link after the domain lookup, then starts code generation. A domain with a
 * non-empty cName is saved as the share URL, while a null or empty one clears it. In both cases,
 * and also on failure, code becomes the share URL plus /index?uid= and the user id. For example,
 * base B and id 42 give B/index?uid=42, and then loadCodes runs.
 */
package com.ixdelin.mobile.module.account.activities;

import android.text.TextUtils;

import com.ixdelin.mobile.module.common.api.ApiCallback;
import com.ixdelin.mobile.module.common.models.Domain;
import com.ixdelin.mobile.module.common.util.ShareUrlHelper;

class DomainCallback implements ApiCallback<Domain> {

    final VipActivity activity;

    DomainCallback(VipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Domain domain) {
        if(domain != null && !TextUtils.isEmpty(domain.getcName())) {
            ShareUrlHelper.saveShareUrl(activity, domain.getcName());
        } else {
            ShareUrlHelper.clearShareUrl(activity);
        }
        activity.code = ShareUrlHelper.getShareUrl(activity).concat("/index?uid=").concat(activity.user.getId());
        activity.loadCodes();
    }

    @Override
    public void onFailure(Throwable e) {
        activity.code = ShareUrlHelper.getShareUrl(activity).concat("/index?uid=").concat(activity.user.getId());
        activity.loadCodes();
    }
}
