package com.dalvomex;

import com.dalvomex.exception.MLException;

/**
 * Receives the first object a query found, or null. Runs on the main thread.
 */
public abstract class GetCallback<T extends MLObject> {

    public abstract void done(T object, MLException e);

    /**
     * Hands the result to done on the main thread.
     */
    public void internalDone(final T object, final MLException e) {
        DalvoMex.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                done(object, e);
            }
        });
    }
}
