package com.dalvomex;

import com.dalvomex.exception.MLException;

import java.util.List;

/**
 * Receives the objects a query found. Runs on the main thread.
 */
public abstract class FindCallback<T extends MLObject> {

    public abstract void done(List<T> objects, MLException e);

    /**
     * Hands the result to done on the main thread.
     */
    public void internalDone(final List<T> objects, final MLException e) {
        DalvoMex.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                done(objects, e);
            }
        });
    }
}
