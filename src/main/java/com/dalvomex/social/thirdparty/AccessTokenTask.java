/*
 * Runnable that exchanges a Wechat authorization code for tokens on its own thread. It holds the
 * activity, provider, code and caller listener, which the listener and notifier classes read back
 * through this task.
 */
package com.dalvomex.social.thirdparty;

import com.dalvomex.social.EventListener;
import com.dalvomex.social.thirdparty.auth.WechatAuthProvider;

class AccessTokenTask implements Runnable {

    final WXEntryActivity activity;
    final WechatAuthProvider provider;
    final String            code;
    final EventListener listener;

    AccessTokenTask(WXEntryActivity activity, WechatAuthProvider provider, String code, EventListener listener) {
        this.activity = activity;
        this.provider = provider;
        this.code = code;
        this.listener = listener;
    }

    @Override
    public void run() {
        provider.requestAccessToken(code, new AccessTokenListener(this));
        // Runs only after requestAccessToken returns, because that call does the HTTP exchange
        // synchronously. Results still reach the listener because they were posted to the UI
        // thread.
        activity.finish();
    }
}
