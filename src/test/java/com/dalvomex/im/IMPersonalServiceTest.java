/*
 * Calls IMPersonalService's synchronous REST methods directly against the in-process server's /im
 * path, covering friends, strangers, rooms, user attributes and user search. RequestSigner.init
 * sets the app id and key before the service is built. Each step of the single test depends on
 * state left by the steps before it.
 */
package com.dalvomex.im;

import com.ixdelin.mobile.module.common.activities.StandInTest;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** The per-user REST calls of IMPersonalService that MLParrot leaves out, against the stand-in. */
public class IMPersonalServiceTest extends StandInTest {
    private IMPersonalService service;

    @Before
    public void fresh() throws Exception {
        seededServer();
        // Signs requests with the seeded app's id and key; this must happen before any service
        // call.
        RequestSigner.init("yxgapp0001", "yxg-local-rest-key");
        service = new IMPersonalService(server.url() + "/im");
    }

    @Test
    public void friendsRoomsAttributesAndUsers() throws Exception {
        service.addFriend("2001", "2002");
        service.getFriendInfo("2001", "2002");
        service.removeFriend("2001", "2002");
        assertTrue(service.getUserInfo("2001").getFriends().isEmpty());
        // After removal the lookup must throw a ParrotException with code 404; reaching fail means
        // the friend was still found.
        try {
            service.getFriendInfo("2001", "2002");
            fail("a removed friend was found");
        } catch (ParrotException e) {
            assertEquals(404, e.getCode());
        }
        // A stored stranger message from 2001 to 81 gives getStrangerInfo a record to find.
        server.store.add("imMessages", Store.obj("kind", "stranger", "from", "2001", "to", "81", "ts", 1L));
        service.getStrangerInfo("2001", "81");
        server.store.add("imRooms", Store.obj("members", Arrays.asList("2001", "2003")));
        assertEquals(1, service.getRooms("2003").size());

        service.saveAttributes("2001", new JSONObject().put("city", "Hangzhou").put("age", 30));
        service.setOrUpdateAttributes("2001", new JSONObject().put("age", 31));
        service.deleteAttribute("2001", "city");
        // Saving city and age, updating age to 31 and then deleting city leaves only age, at 31.
        assertEquals("{\"age\":31}", service.getAttributes("2001").toString());
        service.deleteAttributes("2001");
        assertEquals(0, service.getAttributes("2001").length());

        service.updateUser("2001", 1);
        // The search filters on type "1", and the updateUser call with 1 just before it is
        // expected to make exactly one user match.
        assertEquals(1, service.searchUser(0, 10, Collections.singletonMap("type", "1"), null).size());
    }
}
