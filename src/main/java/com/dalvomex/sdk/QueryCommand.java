/*
 * Builds a GET URL for classes/{className} with the query's where clause, asks MLRestHandler for
 * the JSON reply, and hands the result to whichever callback it was created with. A count callback
 * forces limit=0 and reads count. A find callback gets each result merged into a fresh object from
 * query.newObject. JSON and backend errors both go through fail, which reports to that same
 * callback.
 */
package com.dalvomex.sdk;

import com.dalvomex.CountCallback;
import com.dalvomex.DalvoMex;
import com.dalvomex.FindCallback;
import com.dalvomex.MLObject;
import com.dalvomex.MLQuery;
import com.dalvomex.MLRequest;
import com.dalvomex.MLRestHandler;
import com.dalvomex.exception.MLException;
import com.dalvomex.exception.MLExceptionHandler;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs one query against classes/{className} on the calling thread and reports to the callback:
 * the count, or the objects found.
 */
public class QueryCommand {

    private final MLQuery<? extends MLObject> query;
    private final CountCallback countCallback;
    @SuppressWarnings("rawtypes")
    private final FindCallback findCallback;

    /**
     * Each create factory sets exactly one of the two callbacks and leaves the other null; that
     * null decides the branch in execute and in fail.
     */
    private QueryCommand(MLQuery<? extends MLObject> query, CountCallback countCallback, FindCallback<?> findCallback) {
        this.query = query;
        this.countCallback = countCallback;
        this.findCallback = findCallback;
    }

    public static QueryCommand create(MLQuery<? extends MLObject> query, CountCallback callback) {
        return new QueryCommand(query, callback, null);
    }

    public static <T extends MLObject> QueryCommand create(MLQuery<T> query, FindCallback<T> callback) {
        return new QueryCommand(query, null, callback);
    }

    @SuppressWarnings("unchecked")
    public void execute() {
        try {
            StringBuilder url = new StringBuilder(DalvoMex.serverUrl()).append("classes/")
                    .append(encode(query.getClassName())).append("?where=").append(encode(query.getWhere().toString()));
            // Counting asks for no rows, only the total. Otherwise limit is sent only when
            // non-negative, so a negative limit leaves the server's default.
            if (countCallback != null) {
                url.append("&limit=0");
            } else if (query.getLimit() >= 0) {
                url.append("&limit=").append(query.getLimit());
            }
            JSONObject result = new MLRestHandler().requestJSONObject(
                    MLRequest.newBuilder().url(url.toString()).headers(DalvoMex.headers()).get().build());
            if (countCallback != null) {
                // getInt throws JSONException when count is absent, which lands in fail and
                // reports 0 with the error.
                countCallback.internalDone(result.getInt("count"), null);
                return;
            }
            JSONArray results = result.getJSONArray("results");
            List<MLObject> objects = new ArrayList<MLObject>();
            for (int i = 0; i < results.length(); i++) {
                MLObject object = query.newObject();
                object.mergeFromServer(results.getJSONObject(i));
                objects.add(object);
            }
            if (findCallback != null) {
                findCallback.internalDone(objects, null);
            }
        } catch (JSONException e) {
            fail(MLExceptionHandler.parseJsonError(e));
        } catch (MLException e) {
            fail(e);
        }
    }

    private void fail(MLException e) {
        if (countCallback != null) {
            countCallback.internalDone(0, e);
        } else if (findCallback != null) {
            findCallback.internalDone(null, e);
        }
    }

    static String encode(String text) {
        try {
            // URLEncoder uses form encoding, which turns spaces into +. Replacing + with %20 gives
            // percent encoding; a literal + is already %2B, so only spaces change. Example: "a
            // b+c" becomes a%20b%2Bc.
            return URLEncoder.encode(text, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }
}
