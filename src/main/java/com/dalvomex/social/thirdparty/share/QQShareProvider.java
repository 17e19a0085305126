/*
 * Shares to QQ through the Tencent SDK, using a Tencent instance created from the platform's appId
 * that lives until dispose. shareItem turns a ShareItem into a Bundle via QQShareItem, and share
 * starts the SDK call with a fresh QQShareListener. The host activity must pass its
 * onActivityResult calls in so the SDK can deliver the outcome to that listener.
 */
package com.dalvomex.social.thirdparty.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dalvomex.social.EventListener;
import com.dalvomex.social.thirdparty.param.QQShareItem;
import com.dalvomex.social.thirdparty.param.ShareItem;
import com.dalvomex.social.thirdparty.platform.Platform;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

public class QQShareProvider extends ShareProvider {
    private Tencent     tencent;
    private IUiListener uiListener;

    public QQShareProvider(Activity activity, Platform platform) {
        super(activity, platform);
        tencent = Tencent.createInstance(platform.getAppId(), activity);
    }

    private void share(Bundle extras, final EventListener listener) {
        // Replaces any earlier listener, so a result that arrives later goes to the most recent
        // share's EventListener.
        uiListener = new QQShareListener(QQShareProvider.this, listener);
        tencent.shareToQQ(activity, extras, uiListener);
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
        share(new QQShareItem(item).asMessage(), listener);
    }
}
