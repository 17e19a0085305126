/*
 * Runnable posted to the UI thread that reports a successful token exchange to the originating
 * task's listener.
 */
package com.dalvomex.social.thirdparty;

class SuccessNotifier implements Runnable {

    final AccessTokenListener listener;

    SuccessNotifier(AccessTokenListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.task.listener.onSuccess();
    }
}
