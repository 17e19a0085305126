/*
 * Shares to Qzone through the Tencent SDK, in the same way as the QQ provider but with
 * shareToQzone. shareItem builds the Bundle with QZoneShareItem, and share installs a new
 * QZoneShareListener for each request. Results reach that listener only when the host activity
 * passes its onActivityResult calls to this provider; the Tencent instance is created from the
 * platform's appId and released in dispose.
 */
package com.dalvomex.social.thirdparty.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dalvomex.social.EventListener;
import com.dalvomex.social.thirdparty.param.QZoneShareItem;
import com.dalvomex.social.thirdparty.param.ShareItem;
import com.dalvomex.social.thirdparty.platform.Platform;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

public class QZoneShareProvider extends ShareProvider {
    private Tencent tencent;
    private IUiListener uiListener;

    public QZoneShareProvider(Activity activity, Platform platform) {
        super(activity,platform);
        tencent =Tencent.createInstance(platform.getAppId(), activity);
    }

    private void share(Bundle params, final EventListener listener) {
        // Each share overwrites the stored listener, so only the latest request's EventListener
        // receives a later result.
        uiListener = new QZoneShareListener(this, listener);
        tencent.shareToQzone(activity, params, uiListener);
    }

    @Override
    public void dispose() {
        super.dispose();
        tencent = null;
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        boolean didProcess = false;
        // request code the Tencent SDK delivers its results with
        if (uiListener != null && requestCode == 11101) {
            Tencent.onActivityResultData(requestCode, resultCode, data, uiListener);
            didProcess = true;
        }
        return didProcess;
    }

    @Override
    public void shareItem(ShareItem item, EventListener listener) {
        share(new QZoneShareItem(item).asMessage(),listener);
    }

}
