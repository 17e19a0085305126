/*
 * Turns an MLRequest into an OkHttp call, runs it synchronously on the calling thread and copies
 * status, message, headers and the whole body into an MLResponse. Any HTTP status, error statuses
 * included, is returned rather than thrown; only transport failures become exceptions.
 */
package com.dalvomex;

import com.dalvomex.exception.MLExceptionHandler;
import com.dalvomex.exception.MLServerException;
import com.dalvomex.exception.MLTimeoutException;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends one MLRequest over HTTP. A status of any kind comes back as an MLResponse; a failed
 * connection throws MLServerException (code 100), a timeout MLTimeoutException.
 */
public class MLClient {

    private MLClient() {
    }

    public static MLClient newClient() {
        return new MLClient();
    }

    public MLResponse execute(MLRequest request) {
        // A new client for each call, so that this request's own connect and read timeouts, in
        // milliseconds, apply.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(request.getConnectTimeout(), TimeUnit.MILLISECONDS)
                .readTimeout(request.getReadTimeout(), TimeUnit.MILLISECONDS).build();
        Request.Builder builder = new Request.Builder().url(request.getUrl());
        for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
            builder.addHeader(header.getKey(), header.getValue());
        }
        // Stays null when the request has no body, and null is what builder.method receives then.
        RequestBody body = null;
        if (request.getBody() != null) {
            body = RequestBody.create(MediaType.parse(request.getBody().getContentType()), request.getBody().asBytes());
        }
        builder.method(request.getMethodAsString(), body);
        try {
            Response response = client.newCall(builder.build()).execute();
            Map<String, String> headers = new HashMap<String, String>();
            for (String name : response.headers().names()) {
                // response.header(name) yields a single value, so a header repeated in the
                // response keeps one value here.
                headers.put(name, response.header(name));
            }
            // The whole body is read into memory, and its byte count becomes the response's
            // length.
            byte[] bytes = response.body().bytes();
            return new MLResponse(bytes, response.code(), response.message(), bytes.length,
                    response.header("Content-Type"), headers);
        } catch (SocketTimeoutException e) {
            throw new MLTimeoutException(e);
        } catch (IOException e) {
            throw new MLServerException(MLExceptionHandler.CONNECTION_FAILED, String.valueOf(e));
        }
    }
}
