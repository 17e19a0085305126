/*
 * Builds its own OkHttp client and Retrofit instance for the tracking service, separate from the
 * shared service used by orders, and exposes one asynchronous lookup. The instance is created on
 * the first getInstance call and reused after that.
 */
package com.ixdelin.mobile.module.order.api;

import com.ixdelin.mobile.module.order.models.ExpressInfo;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ExpressApiManager {

    private OkHttpClient httpClient;
    private Retrofit retrofit;
    private ExpressApi expressApi;
    private static ExpressApiManager instance;

    private ExpressApiManager() {
        httpClient  = new OkHttpClient();
        // Replies are parsed by Gson into ExpressInfo. No callback executor is set, so Retrofit on
        // Android delivers results on the main thread, where ExpressFetchCallback touches views.
        // -Dixdelin.server (the setting ServerConfig reads) points the lookup at that server's tracking route.
        String server = System.getProperty("ixdelin.server");
        retrofit = new Retrofit.Builder()
                .baseUrl(server == null ? "http://www.kuaidi100.com" : server + "/kuaidi100/")
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        expressApi = retrofit.create(ExpressApi.class);
    }

    public static ExpressApiManager getInstance() {
        if (instance == null) {
            instance = new ExpressApiManager();
        }
        return instance;
    }

    public void queryExpress(String type, String postid, ExpressCallback<ExpressInfo> callback) {
        expressApi.queryExpress(type, postid).enqueue(new ExpressQueryCallback(
                this, callback));
    }
}
