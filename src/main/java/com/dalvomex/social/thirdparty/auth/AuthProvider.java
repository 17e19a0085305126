/*
 * Base class for third-party login providers bound to a Platform, whose token fields it clears on
 * logout. Subclasses implement login and may override the intent and activity-result hooks. These
 * hooks return false when the provider did not consume the event.
 */
package com.dalvomex.social.thirdparty.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dalvomex.social.EventListener;
import com.dalvomex.social.thirdparty.platform.Platform;

public abstract class AuthProvider {

    protected Platform platform;

    public AuthProvider(Platform platform) {
        this.platform = platform;
        // Each provider registers itself on its platform as soon as it is constructed, so
        // subclasses need no separate registration step.
        platform.setAuthProvider(this);
    }

    public void dispose() {
    }

    public boolean isSupported(Context context) {
        // any client can login
        return true;
    }

    public void logOut(Context context, EventListener listener) {
        // Clears the stored credentials only; the listener is not called here.
        platform.setRefreshToken(null);
        platform.setExpires(0L);
        platform.setPlatformId(null);
        platform.setAccessToken(null);
    }

    public abstract void login(Activity activity, EventListener l);

    public boolean onNewIntent(Intent intent) {
        return false;
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent intent) {
        return false;
    }
}
