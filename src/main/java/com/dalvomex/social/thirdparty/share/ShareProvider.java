package com.dalvomex.social.thirdparty.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dalvomex.social.EventListener;
import com.dalvomex.social.thirdparty.param.ShareItem;
import com.dalvomex.social.thirdparty.platform.Platform;

/**
 * Base for sharing to one platform. Subclasses create their SDK client in the constructor and
 * release it in dispose.
 */
public abstract class ShareProvider {

    protected Activity activity;
    protected Platform platform;

    public ShareProvider(Activity activity, Platform platform) {
        this.platform = platform;
        this.activity = activity;
        // Registers itself on the platform, replacing any earlier provider; platform must not be
        // null.
        platform.setShareProvider(this);
    }

    public void dispose() {}

    /**
     * Defaults to true; subclasses that need an installed app override this.
     */
    public boolean isSupported(Context context) {
        return true;
    }

    /**
     * if your app's activity has overriden {@link Activity#onActivityResult(int, int, Intent)} method,
     * you should call this method to pass the result on; returns true if it was handled.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    /**
     * if your app's activity has overriden {@link Activity#onNewIntent(Intent)} method,
     * you should call this method to pass the intent on; returns true if it was handled.
     */
    public boolean onNewIntent(Intent intent) {
        return false;
    }

    public abstract void shareItem(ShareItem item, EventListener listener);

}
