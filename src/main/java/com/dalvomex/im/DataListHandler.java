/*
 * DataHandler narrowed to list results, so onSuccess receives a List<T> directly.
 */
package com.dalvomex.im;

import java.util.List;

public abstract class DataListHandler<T> extends DataHandler<List<T>> {
    @Override
    public abstract void onError(ParrotException e);

    @Override
    public abstract void onSuccess(List<T> list);
}
