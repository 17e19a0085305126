/*
 * Builds and starts a Volley RequestQueue whose results are delivered through the given Handler.
 * The short overload passes a null stack and size -1, so the long one falls back to a HurlStack
 * and the default disk cache size. With a null handler, Volley's stock queue is built instead and
 * the stack and size play no part. The returned queue has already been started.
 */
package com.dalvomex.utils;

import android.content.Context;
import android.os.Handler;

import com.android.volley.ExecutorDelivery;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

import java.io.File;

public class Volleys {

    public static RequestQueue newRequestQueue(Context context, Handler handler) {
        return newRequestQueue(context, null, -1, handler);
    }

    public static RequestQueue newRequestQueue(Context context, HttpStack stack, int maxDiskCacheBytes, Handler handler) {
        File cacheDir = new File(context.getCacheDir(), "volley");

        HttpStack httpStack = stack;
        if (httpStack == null) {
            httpStack = new HurlStack();
        }
        BasicNetwork network = new BasicNetwork(httpStack);

        RequestQueue queue;

        if (handler == null) {
            queue = Volley.newRequestQueue(context);
        } else {
            // A negative size, such as the -1 from the short overload, takes DiskBasedCache's
            // default cap; zero or more sets the cap in bytes.
            if (maxDiskCacheBytes > -1) {
                // Four network dispatcher threads; ExecutorDelivery posts each response through
                // the handler's thread.
                queue = new RequestQueue(new DiskBasedCache(cacheDir, maxDiskCacheBytes), network, 4, new ExecutorDelivery(handler));
            }else{
                queue = new RequestQueue(new DiskBasedCache(cacheDir), network, 4, new ExecutorDelivery(handler));
            }
        }

        queue.start();

        return queue;
    }
}
