/*
 * List variant of DataHandler. postResponse is overridden to post a DispatchListResultTask
 * instead, so list results go through their own dispatch task.
 */
package com.dalvomex.social;

import android.os.Handler;

import java.util.List;

public abstract class DataListHandler<T> extends DataHandler<List<T>> {
    @Override
    public abstract void onError(HermsException e);

    @Override
    public abstract void onSuccess(List<T> list);

    @Override
    public void postResponse(Handler handler, List<T> data, HermsException e) {
        handler.post(new DispatchListResultTask(this, e, data));
    }
}
