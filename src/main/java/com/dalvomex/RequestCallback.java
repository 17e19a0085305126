package com.dalvomex;

import com.dalvomex.exception.MLException;

/**
 * Receives the answer of one request. Runs on the main thread.
 */
public abstract class RequestCallback<T> {

    public abstract void done(T result, MLException e);

    /**
     * Hands the result to done on the main thread.
     */
    public void internalDone(final T result, final MLException e) {
        DalvoMex.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                done(result, e);
            }
        });
    }
}
