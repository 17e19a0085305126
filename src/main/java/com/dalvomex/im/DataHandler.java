package com.dalvomex.im;

/**
 * Result of one {@link MLParrot} call, delivered on the main thread.
 *
 * @param <T> result type
 */
public abstract class DataHandler<T> {
    public abstract void onError(ParrotException e);

    public abstract void onSuccess(T t);
}
