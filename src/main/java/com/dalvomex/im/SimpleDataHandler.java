package com.dalvomex.im;

/**
 * A handler that only wants results: errors are dropped.
 */
public abstract class SimpleDataHandler<T> extends DataHandler<T> {
    @Override
    public void onError(ParrotException e) {
    }
}
