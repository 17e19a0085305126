/*
 * Exercises MLQueryManager's asynchronous count, get-by-id and relation-find calls against an
 * in-process server whose store the tests fill directly. Each test writes records into
 * server.store and starts a background call. The call's callback writes its result and its error
 * into the shared two-slot got array, and the test then blocks in await until either slot is set.
 * Because await stops as soon as one slot is non-null, got[0] has to be cleared before the array
 * is reused for the next call; otherwise the previous answer would end the wait at once.
 */
package com.dalvomex;

import android.os.Looper;

import com.dalvomex.exception.MLException;
import com.ixdelin.mobile.module.common.activities.StandInTest;

import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Counting and finding objects of a backend class through MLQueryManager, against the in-process
 * stand-in server.
 */
public class MLQueryManagerTest extends StandInTest {
    /**
     * Slot 0 holds the callback's result and slot 1 its MLException; await treats either one being
     * non-null as the answer having arrived.
     */
    private final Object[] got = new Object[2];

    /** A backend class as an MLObject subclass. */
    public static class Score extends MLObject {
    }

    @Before
    public void start() throws Exception {
        seededServer();
        DalvoMexTest.initialize(server, false);
    }

    /**
     * Inserts a Score record straight into the store's "class.Score" collection and returns the id
     * the store assigned, so queries run over known data without going through the SDK.
     */
    private String score(String player, int points) {
        return server.store.add("class.Score", Store.obj("player", player, "points", points)).get("id").getAsString();
    }

    /** Runs the main looper until a callback has stored its answer in got. */
    static void await(Object[] got) throws Exception {
        // Polls every 5 ms for up to 10 seconds, idling Robolectric's main looper on each round so
        // that callbacks posted to the main thread actually run.
        for (long end = System.currentTimeMillis() + 10000; got[0] == null && got[1] == null && System.currentTimeMillis() < end; Thread.sleep(5))
            shadowOf(Looper.getMainLooper()).idle();
        // Fails with "no answer" if the deadline passed while both slots were still null.
        assertTrue("no answer", got[0] != null || got[1] != null);
    }

    @Test
    public void countsAndFindsObjects() throws Exception {
        score("alice", 10);
        String second = score("alice", 30);
        score("bob", 20);

        MLQuery<Score> alice = MLQuery.getQuery(Score.class);
        // Of the three stored scores, the 10- and 30-point ones belong to "alice", so the count
        // callback should report 2.
        alice.whereEqualTo("player", "alice");
        MLQueryManager.countInBackground(alice, new CountCallback() {
            @Override
            public void done(int count, MLException e) {
                got[0] = count;
                got[1] = e;
            }
        });
        await(got);
        assertEquals(2, got[0]);

        // got[1] is not reset here, so this second await relies on the count call having left its
        // error slot null.
        got[0] = null;
        // Fetches by class name and the id of the 30-point record, so the returned object should
        // carry that id and points 30.
        MLQueryManager.getInBackground("Score", second, new GetCallback<MLObject>() {
            @Override
            public void done(MLObject object, MLException e) {
                got[0] = object;
                got[1] = e;
            }
        });
        await(got);
        MLObject found = (MLObject) got[0];
        assertEquals(second, found.getObjectId());
        assertEquals(30, found.get("points"));
    }

    @Test
    public void findsTheObjectsOfARelation() throws Exception {
        String a = score("alice", 10), b = score("bob", 20);
        score("carol", 5);
        // The Team's "members" field is a list of Pointer objects to the first two scores only, so
        // the relation query must leave out the third score.
        String team = server.store.add("class.Team", Store.obj("members", Arrays.asList(
                Store.obj("__type", "Pointer", "className", "Score", "objectId", a),
                Store.obj("__type", "Pointer", "className", "Score", "objectId", b)))).get("id").getAsString();
        MLQueryManager.getInBackground("Team", team, new GetCallback<MLObject>() {
            @Override
            public void done(MLObject object, MLException e) {
                got[0] = object;
                got[1] = e;
            }
        });
        await(got);
        // The relation is built on the fetched Team object and its "members" key, with Score as
        // the target class, which is the class the stored pointers name.
        MLRelation<MLObject> members = new MLRelation<>((MLObject) got[0], "members");
        members.setTargetClass("Score");

        got[0] = null;
        MLQueryManager.findAllInBackground(members.getQuery(), new FindCallback<MLObject>() {
            @Override
            public void done(List<MLObject> objects, MLException e) {
                got[0] = objects;
                got[1] = e;
            }
        });
        await(got);
        assertNull(got[1]);
        // Only the two pointed-to scores are expected out of the three stored.
        assertEquals(2, ((List<?>) got[0]).size());
    }
}
