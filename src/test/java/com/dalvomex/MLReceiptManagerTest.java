/*
 * Checks MLReceiptManager's receipt verification and subscription lookup against the in-process
 * server. A fixed Google Play receipt is verified first. The id of the receipt record that the
 * server then holds is read from server.store and used to look up the subscription twice: once
 * under the matching platform and once under another one. Answers travel through the same two-slot
 * array and await helper that MLQueryManagerTest uses.
 */
package com.dalvomex;

import com.dalvomex.exception.MLException;
import com.ixdelin.mobile.module.common.activities.StandInTest;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * In-app purchase receipts through MLReceiptManager: the stand-in reaches no store to verify them,
 * so none is valid.
 */
public class MLReceiptManagerTest extends StandInTest {
    private final Object[] got = new Object[2];

    /**
     * Fixes both the platform and the receipt data, so the record the server keeps can be found
     * afterwards by its platform, "GooglePlay".
     */
    static class PlayReceipt extends MLReceipt {
        @Override
        String getPlatform() {
            return PLATFORM_GOOGLE_PLAY;
        }

        @Override
        JSONObject getReceiptData() {
            try {
                return new JSONObject().put("orderId", "GPA.1").put("productId", "vip_month");
            } catch (JSONException e) {
                // getReceiptData declares no checked exception, so a JSONException from put is
                // rethrown unchecked.
                throw new RuntimeException(e);
            }
        }
    }

    @Before
    public void start() throws Exception {
        seededServer();
        DalvoMexTest.initialize(server, false);
    }

    @Test
    public void verifiesNoReceiptAndLooksItUp() throws Exception {
        MLReceiptManager.verifyReceiptInBackground(new PlayReceipt(), new VerifyReceiptCallback() {
            @Override
            public void done(boolean valid, MLException e) {
                got[0] = valid;
                got[1] = e;
            }
        });
        MLQueryManagerTest.await(got);
        assertEquals(false, got[0]);
        assertNull(got[1]);
        // Verifying left a record in the receipts collection; its id is the request id used for
        // both lookups below.
        String requestId = server.store.first("receipts", Store.obj("platform", "GooglePlay")).get("id").getAsString();

        got[0] = null;
        MLReceiptManager.getSubscriptionInBackground("GooglePlay", requestId, new RequestCallback<JSONObject>() {
            @Override
            public void done(JSONObject result, MLException e) {
                got[0] = result;
                got[1] = e;
            }
        });
        MLQueryManagerTest.await(got);
        assertEquals(false, ((JSONObject) got[0]).getBoolean("valid"));

        // Both slots are cleared because this callback fills only got[1]; a leftover result in
        // got[0] would end await immediately.
        got[0] = got[1] = null;
        MLReceiptManager.getSubscriptionInBackground("Amazon", requestId, new RequestCallback<JSONObject>() {
            @Override
            public void done(JSONObject result, MLException e) {
                got[1] = e;
            }
        });
        MLQueryManagerTest.await(got);
        // Asking under a platform other than the one stored fails with error code 101.
        assertEquals(101, ((MLException) got[1]).getCode());
    }
}
