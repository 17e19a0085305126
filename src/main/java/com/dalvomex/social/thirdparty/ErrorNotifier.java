/*
 * Runnable posted to the UI thread that hands a failed token exchange's exception to the listener
 * of the owning listener's task.
 */
package com.dalvomex.social.thirdparty;

import com.dalvomex.social.HermsException;

class ErrorNotifier implements Runnable {

    final AccessTokenListener owner;
    final HermsException      error;

    ErrorNotifier(AccessTokenListener owner, HermsException error) {
        this.owner = owner;
        this.error = error;
    }

    @Override
    public void run() {
        owner.task.listener.onError(error);
    }
}
