package com.dalvomex;

import com.dalvomex.exception.MLException;

/**
 * Receives the number of objects a query matches. Runs on the main thread.
 */
public abstract class CountCallback {

    public abstract void done(int count, MLException e);

    /**
     * Hands the result to done on the main thread.
     */
    public void internalDone(final int count, final MLException e) {
        DalvoMex.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                done(count, e);
            }
        });
    }
}
