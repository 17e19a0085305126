/*
 * Performs one of two in-app purchase requests, chosen by which factory made it. A non-null
 * receipt means a POST of its JSON to iap/verify; otherwise it runs a GET of the subscription for
 * platform and requestId. Either way the result or the MLException goes to the matching callback,
 * on the thread that calls execute.
 */
package com.dalvomex.sdk;

import com.dalvomex.DalvoMex;
import com.dalvomex.MLReceipt;
import com.dalvomex.MLRequest;
import com.dalvomex.MLRestHandler;
import com.dalvomex.RequestCallback;
import com.dalvomex.VerifyReceiptCallback;
import com.dalvomex.exception.MLException;

import org.json.JSONObject;

/**
 * Runs one in-app purchase call on the calling thread: verifying a receipt with the backend
 * (iap/verify), or looking up a subscription (iap/subscriptions/{platform}/{requestId}).
 */
public class ReceiptCommand {

    private final MLReceipt receipt;
    private final VerifyReceiptCallback verifyCallback;
    private final String platform;
    private final String requestId;
    private final RequestCallback<JSONObject> requestCallback;

    private ReceiptCommand(MLReceipt receipt, VerifyReceiptCallback verifyCallback, String platform,
            String requestId, RequestCallback<JSONObject> requestCallback) {
        this.receipt = receipt;
        this.verifyCallback = verifyCallback;
        this.platform = platform;
        this.requestId = requestId;
        this.requestCallback = requestCallback;
    }

    public static ReceiptCommand create(MLReceipt receipt, VerifyReceiptCallback callback) {
        return new ReceiptCommand(receipt, callback, null, null, null);
    }

    public static ReceiptCommand create(String platform, String requestId, RequestCallback<JSONObject> callback) {
        return new ReceiptCommand(null, null, platform, requestId, callback);
    }

    public void execute() {
        MLRestHandler handler = new MLRestHandler();
        // receipt decides the branch; the second factory leaves it null, so verifyCallback is only
        // used here.
        if (receipt != null) {
            try {
                JSONObject result = handler.requestJSONObject(MLRequest.newBuilder().url(DalvoMex.serverUrl() + "iap/verify")
                        .headers(DalvoMex.headers()).post().body(MLRequest.Body.from(receipt.toJson())).build());
                // optBoolean reads a missing valid as false, so an unexpected reply counts as not
                // valid rather than as an error.
                verifyCallback.internalDone(result.optBoolean("valid"), null);
            } catch (MLException e) {
                verifyCallback.internalDone(false, e);
            }
            // Returning here keeps the subscription request from also running after a verify.
            return;
        }
        try {
            // Both segments are percent-encoded with QueryCommand.encode, so a slash or space in
            // them can't alter the path.
            String url = DalvoMex.serverUrl() + "iap/subscriptions/" + QueryCommand.encode(platform) + "/"
                    + QueryCommand.encode(requestId);
            requestCallback.internalDone(handler.requestJSONObject(
                    MLRequest.newBuilder().url(url).headers(DalvoMex.headers()).get().build()), null);
        } catch (MLException e) {
            requestCallback.internalDone(null, e);
        }
    }
}
