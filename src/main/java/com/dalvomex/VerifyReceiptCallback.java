package com.dalvomex;

import com.dalvomex.exception.MLException;

/**
 * Receives whether the backend accepted a purchase receipt. Runs on the main thread.
 */
public abstract class VerifyReceiptCallback {

    public abstract void done(boolean valid, MLException e);

    /**
     * Hands the result to done on the main thread.
     */
    public void internalDone(final boolean valid, final MLException e) {
        DalvoMex.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                done(valid, e);
            }
        });
    }
}
