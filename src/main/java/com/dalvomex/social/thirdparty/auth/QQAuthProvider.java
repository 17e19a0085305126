/*
 * QQ login through the Tencent SDK. login creates an SDK instance and a QQAuthListener, and the
 * host activity must pass its activity results to onActivityResult so the SDK can deliver the
 * result to that listener. Logout signs out of the SDK before clearing the stored credentials, and
 * dispose drops both references.
 */
package com.dalvomex.social.thirdparty.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dalvomex.social.EventListener;
import com.dalvomex.social.thirdparty.platform.Platform;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

public class QQAuthProvider extends AuthProvider {

    private Tencent    tencent;
    private IUiListener uiListener;

    public QQAuthProvider(Platform platform) {
        super(platform);
    }

    @Override
    public void login(Activity activity, EventListener l) {
        // A new SDK instance and listener are created for every login, replacing those of any
        // earlier attempt.
        tencent = Tencent.createInstance(platform.getAppId(), activity);
        uiListener = new QQAuthListener(this, l);
        tencent.login(activity, platform.getScopes(), uiListener);
    }

    @Override
    public void logOut(Context context, EventListener l) {
        if (tencent == null) {
            // Logout may run without a prior login on this provider, so an instance is created
            // when needed.
            tencent = Tencent.createInstance(platform.getAppId(), context);
        }
        tencent.logout(context);
        super.logOut(context, l);
    }

    @Override
    public void dispose() {
        super.dispose();
        tencent = null;
        uiListener = null;
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent intent) {
        // 11101: request code of the QQ login activity
        if (uiListener != null && requestCode == 11101) {
            // Returning true tells the caller the result was consumed. After dispose, the null
            // listener makes this method return false.
            Tencent.onActivityResultData(requestCode, resultCode, intent, uiListener);
            return true;
        }
        return false;
    }
}
