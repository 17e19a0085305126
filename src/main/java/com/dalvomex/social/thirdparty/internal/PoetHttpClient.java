/*
 * Sends one HTTP request synchronously through OkHttp and turns the exchange into the module's own
 * request and response types. execute builds an OkHttp request from a PoetRequest (URL, headers,
 * optional body with its content type), runs it on the calling thread, and maps the reply into a
 * PoetResponse holding the raw body bytes, the status code and a header map. Network failures and
 * body read failures come out as HermsException. Any HTTP status, including error codes, comes
 * back as a normal response.
 */
package com.dalvomex.social.thirdparty.internal;

import com.dalvomex.social.HermesLog;
import com.dalvomex.social.HermsException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

class PoetHttpClient {

    private OkHttpClient client;

    /**
     * Each instance owns its own OkHttp client with 15-second connect and read timeouts, and
     * create() makes a new instance on every call.
     */
    private PoetHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        client = builder.connectTimeout(15000, TimeUnit.MILLISECONDS).readTimeout(15000, TimeUnit.MILLISECONDS).build();

    }

    public static PoetHttpClient create() {
        return new PoetHttpClient();
    }

    /**
     * Blocks the calling thread until the call finishes or a timeout fires; only an IOException
     * from the call itself is turned into HermsException here.
     */
    public PoetResponse execute(PoetRequest request) throws HermsException {

        Request okReq = buildRequest(request);

        Call call = client.newCall(okReq);

        Response response;
        try {
            response = call.execute();
        } catch (IOException e) {
            throw new HermsException(e);
        }

        return toPoetResponse(response);
    }

    PoetResponse toPoetResponse(Response response) throws HermsException {
        Map<String, String> headers = new HashMap<String, String>();

        // Headers are collapsed into a map keyed by name, so a header sent several times keeps
        // only one of its values.
        for (String name : response.headers().names()) {
            headers.put(name, response.header(name));
        }

        byte[] body = null;

        // The whole body is read into memory; a response without a body gives a PoetResponse with
        // a null body.
        ResponseBody respBody = response.body();
        if (respBody != null) {
            try {
                // A failed body read is logged and wrapped in HermsException.
                body = respBody.bytes();
            } catch (IOException e) {
                HermesLog.e("[PoetHttpClient]", e);
                throw new HermsException(e);
            }
        }
        return new PoetResponse(body, response.code(), headers);

    }

    Request buildRequest(PoetRequest request) {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        builder.url(request.getUrl());
        // addHeader keeps duplicates rather than replacing, so repeated names in the request all
        // reach the server.
        for (Map.Entry<String, String> entry : request.getHeaders().entrySet()) {
            builder.addHeader(entry.getKey(), entry.getValue());
        }

        RequestBody reqBody = null;
        // Without a body, null goes to method(), so the request is sent with no content.
        if (request.getBody() != null) {
            reqBody = RequestBody.create(MediaType.parse(request.getBody().getContentType()), request.getBodyAsString());
        }
        builder.method(request.getMethodAsString(), reqBody);
        return builder.build();
    }

}
