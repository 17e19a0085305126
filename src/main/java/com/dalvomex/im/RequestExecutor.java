/*
 * Runs an IMRequest over HttpURLConnection on the calling thread and turns the reply into JSON.
 * A non-2xx reply becomes the ParrotException its {errorCode, errorMessage} body names, or one
 * carrying the HTTP status when the body says nothing.
 */
package com.dalvomex.im;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class RequestExecutor {

    /**
     * Even a 2xx body goes through IMResponse.validate, so an error object in a successful reply
     * is still thrown.
     */
    JSONObject requestObject(IMRequest request) throws ParrotException {
        JSONObject json = parse(execute(request), JSONObject.class);
        ParrotException error = IMResponse.validate(json);
        if (error != null) {
            throw error;
        }
        return json;
    }

    /**
     * Array replies are not checked by validate. A failing status still throws in parse.
     */
    JSONArray requestArray(IMRequest request) throws ParrotException {
        return parse(execute(request), JSONArray.class);
    }

    void requestVoid(IMRequest request) throws ParrotException {
        parse(execute(request), Void.class);
    }

    /**
     * A non-2xx reply is read as text and, when it is an error object, validate's error is thrown.
     */
    private <T> T parse(IMResponse response, Class<T> cls) throws ParrotException {
        try {
            if (!response.isSuccessful()) {
                ParrotException error = null;
                try {
                    error = IMResponse.validate(new JSONObject(response.parseResponse(String.class)));
                } catch (JSONException e) {
                    // not an error object: report the status below
                }
                // With a body that is not JSON, or one validate finds no error in, a 502 reply
                // gives code 502 and "HTTP 502".
                throw error != null ? error : new ParrotException(response.getStatusCode(), "HTTP " + response.getStatusCode());
            }
            // A 2xx body that does not parse as cls surfaces as a ParrotException wrapping the
            // JSONException.
            return response.parseResponse(cls);
        } catch (JSONException e) {
            throw new ParrotException(e);
        }
    }

    private IMResponse execute(IMRequest request) throws ParrotException {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) request.getUrl().openConnection();
            connection.setRequestMethod(request.getMethod());
            connection.setConnectTimeout(request.getConnectTimeout());
            connection.setReadTimeout(request.getReadTimeout());
            for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            if (request.getBodyString() != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", request.getBody().getContentType());
                OutputStream out = connection.getOutputStream();
                out.write(request.getBody().asBytes());
                out.close();
            }
            int code = connection.getResponseCode();
            // For 400 and above the body comes from the error stream, which may be null. In that
            // case the body is left empty.
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buffer = new byte[4096];
                // Stops on -1 at end of stream. The loop also stops on a zero-length read.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
                in.close();
            }
            return new IMResponse(bytes.toByteArray(), code, null);
        } catch (IOException e) {
            throw new ParrotException(e);
        } finally {
            // Runs on success and on failure, so each request releases its connection.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
