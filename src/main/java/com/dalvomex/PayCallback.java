package com.dalvomex;

import com.dalvomex.exception.MLException;

/**
 * Receives the id of a paid charge, or why the bill was not paid. Runs on the main thread.
 */
public abstract class PayCallback {

    public abstract void done(String payId, MLException e);

    /**
     * Hands the result to done on the main thread.
     */
    public void internalDone(final String payId, final MLException e) {
        DalvoMex.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                done(payId, e);
            }
        });
    }
}
