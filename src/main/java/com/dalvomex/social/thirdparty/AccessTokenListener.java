/*
 * Brings the result of the token request back to the UI thread. Each callback wraps the result in
 * a notifier runnable and posts it through the task's activity, and the notifier then calls the
 * task's listener.
 */
package com.dalvomex.social.thirdparty;

import com.dalvomex.social.HermsException;
import com.dalvomex.social.SimpleEventListener;

class AccessTokenListener extends SimpleEventListener {

    final AccessTokenTask task;

    AccessTokenListener(AccessTokenTask task) {
        this.task = task;
    }

    @Override
    public void onError(HermsException e) {
        task.activity.runOnUiThread(new ErrorNotifier(this, e));
    }

    @Override
    public void onSuccess() {
        task.activity.runOnUiThread(new SuccessNotifier(this));
    }
}
