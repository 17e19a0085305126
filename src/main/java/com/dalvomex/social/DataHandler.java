/*
 * Result callback. postResponse posts a DispatchResultTask, carrying this handler, the error and
 * the data, onto the given Android Handler's thread.
 */
package com.dalvomex.social;

import android.os.Handler;

/**
 * 服务器桶事件处理{@link MLHermes}
 *
 * @param <T> 返回参数类型
 */
public abstract class DataHandler<T> {
    public abstract void onError(HermsException e);

    public abstract void onSuccess(T t);

    public void postResponse(Handler handler, T data, HermsException e) {
        handler.post(new DispatchResultTask(this, e, data));
    }
}
