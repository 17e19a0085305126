/*
 * Exercises the MLHermes social client against the in-process server: posts with photos, comments
 * and likes, unread marking, follow relations, nearby locations, and login or registration. Before
 * each test, start points MLHermes at the server and initializes it with the seeded key; init is
 * called again with another key to check that signatures are refused. Every asynchronous call goes
 * through Got, which runs the call and idles the main looper until the handler answers, or through
 * GotList, which forwards list callbacks into an inner Got. Posts come from post, and later steps
 * read state back both through the SDK and directly from server.store.
 */
package com.dalvomex.social;

import android.os.Looper;

import com.dalvomex.social.entity.Comment;
import com.dalvomex.social.entity.Location;
import com.dalvomex.social.entity.Relation;
import com.dalvomex.social.entity.ShuoShuo;
import com.dalvomex.social.entity.UploadedFile;
import com.ixdelin.mobile.module.common.activities.StandInTest;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;
import java.util.function.Consumer;

import stubserver.Store;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The social client's jobs through MLHermes, set up as the circle screens do it (useServer with the
 * /2.0/ URL, then initialize with the app id and key), against the in-process stand-in server.
 * Alice (2001) and Bob (2002) are seeded members.
 */
public class MLHermesTest extends StandInTest {
    private static final String ALICE = "2001", BOB = "2002";

    @Before
    public void start() throws Exception {
        seededServer();
        init("yxg-local-rest-key");
    }

    private void init(String key) {
        MLHermes.useServer(server.url() + "/2.0/");
        MLHermes.initialize(RuntimeEnvironment.getApplication(), "yxgapp0001", key);
    }

    /** What a handler got: runs the call, then the main looper until the handler has answered. */
    static class Got<T> extends DataHandler<T> {
        /**
         * value and error are filled by the callbacks. done records that either one happened,
         * because a success may carry a null value, as the Void calls do.
         */
        T value;
        HermsException error;
        boolean done;

        @Override
        public void onSuccess(T t) {
            value = t;
            done = true;
        }

        @Override
        public void onError(HermsException e) {
            error = e;
            done = true;
        }

        Got<T> run(Consumer<Got<T>> call) throws InterruptedException {
            call.accept(this);
            // Waits at most 10 seconds, idling the main looper every 5 ms until a callback sets
            // done.
            for (long end = System.currentTimeMillis() + 10000; !done && System.currentTimeMillis() < end; Thread.sleep(5))
                shadowOf(Looper.getMainLooper()).idle();
            assertTrue("no answer", done);
            return this;
        }

        /**
         * Returns the value only on success; an error is turned into an AssertionError that wraps
         * the HermsException.
         */
        T ok(Consumer<Got<T>> call) throws InterruptedException {
            run(call);
            if (error != null) throw new AssertionError(error);
            return value;
        }
    }

    static class GotList<T> extends DataListHandler<T> {
        /**
         * The inner Got does the waiting; GotList only forwards the list callbacks into it.
         */
        final Got<List<T>> got = new Got<>();

        @Override
        public void onSuccess(List<T> list) {
            got.onSuccess(list);
        }

        @Override
        public void onError(HermsException e) {
            got.onError(e);
        }

        List<T> ok(Consumer<GotList<T>> call) throws InterruptedException {
            // The consumer given to got ignores its argument and starts the call with this
            // GotList, so results reach got through the forwarding callbacks.
            return got.ok(g -> call.accept(this));
        }

        HermsException error(Consumer<GotList<T>> call) throws InterruptedException {
            // Returns the error, or null if the call succeeded, since run does not check which
            // callback fired.
            return got.run(g -> call.accept(this)).error;
        }
    }

    private String post(String userId, String content, File photo) throws InterruptedException {
        ShuoShuo shuo = new ShuoShuo();
        shuo.setUserId(userId);
        shuo.setContent(content);
        shuo.setFriendCircle(true);
        if (photo != null) {
            UploadedFile file = new UploadedFile();
            // The local path goes into fileName. Once the post is fetched back, that same field
            // holds a URL the test can open.
            file.setFileName(photo.getPath());
            shuo.setUploadedFiles(new UploadedFile[]{file});
        }
        // Resolves to the id of the created post, or fails the test if creation reported an error.
        return new Got<String>().ok(h -> MLHermes.getShuoShuoManager().createOrUpdateShuoShuo(shuo, h));
    }

    @Test
    public void postsWithPhotosThatCanBeFetchedAgain() throws Exception {
        File photo = File.createTempFile("photo", ".png");
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        Files.write(photo.toPath(), bytes);

        String id = post(ALICE, "Fresh apples today", photo);

        ShuoShuo shuo = new Got<ShuoShuo>().ok(h -> MLHermes.getShuoShuoManager().getShuoShuo(id, h));
        assertEquals("Fresh apples today", shuo.getContent());
        assertEquals(ALICE, shuo.getUserId());
        // After the upload, the first file's name is a URL whose content must equal the bytes
        // written to the temp file.
        String url = shuo.getUploadedFiles()[0].getFileName();
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(bytes, readAll(in));
        }
        // getPhotoList for the post returns that same URL.
        List<String> photos = new GotList<String>().ok(h -> MLHermes.getShuoShuoManager().getPhotoList(ALICE, id, h));
        assertEquals(url, photos.get(0));
        File local = File.createTempFile("download", ".png");
        // downloadPhoto writes the photo to the given local path, and the file's bytes must match
        // the upload.
        new Got<Void>().ok(h -> MLHermes.getShuoShuoManager().downloadPhoto(ALICE, id, url, local.getPath(), h));
        assertArrayEquals(bytes, Files.readAllBytes(local.toPath()));
    }

    private static byte[] readAll(InputStream in) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        // Copies one byte at a time until read returns -1 at the end of the stream.
        for (int b; (b = in.read()) >= 0; ) out.write(b);
        return out.toByteArray();
    }

    @Test
    public void onlyTheOwnerDeletesAPostAndItsComments() throws Exception {
        String id = post(ALICE, "To be deleted", null);
        new Got<String>().ok(h -> MLHermes.getCommentManager().createComment(BOB, id, "Hi", true, ALICE, ALICE, h));

        // the app's call order: current user, then the post
        HermsException refused = new Got<Void>().run(h -> MLHermes.getShuoShuoManager().deleteShuoShuo(BOB, id, h)).error;
        assertTrue(refused.getMessage().contains("Object not found for delete or update."));

        new Got<Void>().ok(h -> MLHermes.getShuoShuoManager().deleteShuoShuo(ALICE, id, h));
        HermsException gone = new Got<ShuoShuo>().run(h -> MLHermes.getShuoShuoManager().getShuoShuo(id, h)).error;
        // Once the owner has deleted the post, getting it fails with code 101.
        assertEquals(101, gone.getErrorCode());
        // The post's comments are also gone from the shuoComments collection.
        assertTrue(server.store.find("shuoComments", Store.obj("shuoId", id), null).isEmpty());
    }

    @Test
    public void commentsLikesOnceAndUnlikes() throws Exception {
        String id = post(ALICE, "Like me", null);
        String comment = new Got<String>().ok(h -> MLHermes.getCommentManager().createComment(BOB, id, "Nice", true, ALICE, ALICE, h));
        // favoriteComment creates a like record whose id is kept, so the like can later be deleted
        // by that id.
        String like = new Got<String>().ok(h -> MLHermes.getCommentManager().favoriteComment(BOB, id, true, ALICE, ALICE, h));
        HermsException twice = new Got<String>().run(h -> MLHermes.getCommentManager().favoriteComment(BOB, id, true, ALICE, ALICE, h)).error;
        // A second like by the same user on the same post is refused with 104.
        assertEquals(104, twice.getErrorCode());

        List<Comment> all = new GotList<Comment>().ok(h -> MLHermes.getCommentManager().getComments(id, h));
        assertEquals(2, all.size());
        // getComments returns both the text comment and the like in no guaranteed order, so the
        // text comment is picked out by its id.
        Comment first = all.get(0).getObjectId().equals(comment) ? all.get(0) : all.get(1);
        assertEquals("Nice", first.getContent());
        assertFalse(first.isZan());

        new Got<Void>().ok(h -> MLHermes.getCommentManager().deleteComment(like, h));
        // After the like is deleted, only the text comment remains.
        assertEquals(1, new GotList<Comment>().ok(h -> MLHermes.getCommentManager().getComments(id, h)).size());
    }

    @Test
    public void marksCommentsRead() throws Exception {
        String id = post(ALICE, "Read me", null);
        new Got<String>().ok(h -> MLHermes.getCommentManager().createComment(BOB, id, "Seen?", true, ALICE, ALICE, h));
        // With the first two arguments null, the unread query for 2001 finds the one new comment.
        List<Comment> unread = new GotList<Comment>().ok(h -> MLHermes.getCommentManager().getUnreadComments(null, null, ALICE, h));
        assertEquals(1, unread.size());

        unread.get(0).setRead(true);
        new Got<Void>().ok(h -> MLHermes.getCommentManager().updateUnreadStatus(unread, h));

        // When nothing unread is left, the result is reported as OBJECT_NOT_FOUND rather than as
        // an empty list.
        assertEquals(HermsException.OBJECT_NOT_FOUND, new GotList<Comment>()
                .error(h -> MLHermes.getCommentManager().getUnreadComments(null, null, ALICE, h)).getErrorCode());
    }

    @Test
    public void followsBlocksAndUnfollows() throws Exception {
        // The relation made from 2001 and 2002 names 2002 as follower, so 2001's followers contain
        // 2002 and 2002's follows contain 2001.
        JSONArray made = new Got<JSONArray>().ok(h -> MLHermes.getRelationManager().createOrUpdateRelation(ALICE, BOB, true, false, h));
        assertEquals(BOB, made.getJSONObject(0).getString("followerId"));
        assertFalse(new Got<Relation>().ok(h -> MLHermes.getRelationManager().getRelation(ALICE, BOB, h)).isBlack());
        List<Relation> followers = new GotList<Relation>().ok(h -> MLHermes.getRelationManager().getFollowers(ALICE, h));
        assertEquals(BOB, followers.get(0).getFollowerId());
        assertEquals(ALICE, new GotList<Relation>().ok(h -> MLHermes.getRelationManager().getFollows(BOB, h)).get(0).getUserId());
        // getStatus reads 2 here. After the same create call with its last flag true, it reads 3
        // and isBlack becomes true.
        assertEquals(2, (int) new Got<Integer>().ok(h -> MLHermes.getRelationManager().getStatus(ALICE, BOB, h)));

        new Got<JSONArray>().ok(h -> MLHermes.getRelationManager().createOrUpdateRelation(ALICE, BOB, true, true, h));
        assertTrue(new Got<Relation>().ok(h -> MLHermes.getRelationManager().getRelation(ALICE, BOB, h)).isBlack());
        assertEquals(3, (int) new Got<Integer>().ok(h -> MLHermes.getRelationManager().getStatus(ALICE, BOB, h)));

        new Got<Void>().ok(h -> MLHermes.getRelationManager().deleteByUser(ALICE, BOB, h));
        // After deleteByUser, getRelation succeeds with a null relation rather than an error.
        assertNull(new Got<Relation>().ok(h -> MLHermes.getRelationManager().getRelation(ALICE, BOB, h)));
    }

    @Test
    public void findsPeopleNearby() throws Exception {
        // The two points are 0.01° of longitude apart at latitude 39.9, roughly 850 m. The test
        // expects a 2000 radius to reach 2002 and a 500 radius to find nobody.
        String mine = new Got<String>().ok(h -> MLHermes.getLocationManager().createOrUpdateLocation(ALICE, 116.400, 39.900, h));
        new Got<String>().ok(h -> MLHermes.getLocationManager().createOrUpdateLocation(BOB, 116.410, 39.900, h));

        List<Location> near = new GotList<Location>().ok(h -> MLHermes.getLocationManager().getNearbyLocation(ALICE, 116.400, 39.900, 2000, h));
        // Only 2002 comes back, so the asking user's own location is not part of the result.
        assertEquals(1, near.size());
        assertEquals(BOB, near.get(0).getUserId());
        assertEquals(116.410, near.get(0).getLongitude(), 1e-9);
        assertEquals(HermsException.OBJECT_NOT_FOUND, new GotList<Location>()
                .error(h -> MLHermes.getLocationManager().getNearbyLocation(ALICE, 116.400, 39.900, 500, h)).getErrorCode());

        // Deletes 2001's location by the id returned when it was created.
        new Got<Void>().ok(h -> MLHermes.getLocationManager().deleteLocation(mine, h));
        assertEquals(HermsException.OBJECT_NOT_FOUND, new GotList<Location>()
                .error(h -> MLHermes.getLocationManager().getLocationByUser(ALICE, h)).getErrorCode());
    }

    @Test
    public void logsInByPasswordOrSmsCode() throws Exception {
        new Got<Void>().ok(h -> MLHermes.getUserManager().getSmsCodeInBackground("13800000001", h));
        // The code is read from the server's smsCodes record for that number.
        String code = server.store.first("smsCodes", Store.obj("phone", "13800000001")).get("code").getAsString();

        // That number belongs to user 2001, and a successful login returns a non-empty session
        // token.
        JSONObject me = new Got<JSONObject>().ok(h -> MLHermes.getUserManager().loginByMobileNumberInBackground("13800000001", code, h));
        assertEquals(ALICE, me.getString("id"));
        assertTrue(me.getString("sessionToken").length() > 0);
        // The wrong code always differs from the real one: if the real code is "000000" it tries
        // "111111", otherwise it tries "000000". The server refuses it with 301.
        assertEquals(301, new Got<JSONObject>().run(h -> MLHermes.getUserManager()
                .loginByMobileNumberInBackground("13800000001", "000000".equals(code) ? "111111" : "000000", h)).error.getErrorCode());
        // A wrong password is refused with 901.
        assertEquals(901, new Got<JSONObject>().run(h -> MLHermes.getUserManager().loginInBackground("13800000001", "wrong", h)).error.getErrorCode());

        JSONObject carol = new Got<JSONObject>().ok(h -> MLHermes.getUserManager().registerInBackground("carol", "pw-md5", h));
        // Registering a name and password lets that same pair log in to the same user id.
        assertEquals(carol.getString("id"), new Got<JSONObject>().ok(h -> MLHermes.getUserManager().loginInBackground("carol", "pw-md5", h)).getString("id"));
    }

    @Test
    public void refusesCallsSignedWithAnotherKey() throws Exception {
        // Reinitializes with a key other than the seeded one, and the next signed call is refused
        // with 1001.
        init("wrong-key");
        HermsException e = new Got<String>().run(h -> MLHermes.getCommentManager().createComment(BOB, "1", "x", true, ALICE, ALICE, h)).error;
        assertEquals(1001, e.getErrorCode());
    }
}
