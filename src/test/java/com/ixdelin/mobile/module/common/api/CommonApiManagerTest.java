package com.ixdelin.mobile.module.common.api;

import com.ixdelin.mobile.module.common.activities.StandInTest;

import org.json.JSONObject;
import org.junit.Test;

import okhttp3.ResponseBody;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The shell's member query (mems/{id}/queryForOther) through its own client and HTTP stack. */
public class CommonApiManagerTest extends StandInTest {

    /** The where, sent percent-encoded, picks the members; skip and limit page them; count counts all matches. */
    @Test
    public void aMemberQueryPagesTheMembersItsWhereMatches() throws Exception {
        // Four members are added, three of whose nicknames end in " Lee", so the pattern "% Lee"
        // matches three.
        for (String nick : new String[]{"Ann Lee", "Cat Wu", "Ben Lee", "Dan Lee"})
            server.store.add("members", Store.obj("nickName", nick, "type", 0));
        signIn("2001");
        // The callback runs off the test thread, so its result, a parsed page or an error, goes
        // into an array slot that waitFor polls.
        final Object[] got = new Object[1];
        CommonApiManager.getInstance().queryMember("2001", "{\"nickName\":{\"$like\":\"% Lee\"}}", 1, 1, new ApiCallback<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody data) {
                try {
                    got[0] = new JSONObject(data.string());
                } catch (Exception e) {
                    got[0] = e;
                }
            }

            @Override
            public void onFailure(Throwable error) {
                got[0] = error;
            }
        });
        waitFor(() -> got[0] != null);
        // If the callback stored an error, the assertion message shows it.
        assertTrue(String.valueOf(got[0]), got[0] instanceof JSONObject);
        JSONObject page = (JSONObject) got[0];
        assertEquals(3, page.getInt("count"));
        assertEquals(1, page.getJSONArray("results").length());
        assertEquals("Ben Lee", page.getJSONArray("results").getJSONObject(0).getString("nickName"));
    }
}
