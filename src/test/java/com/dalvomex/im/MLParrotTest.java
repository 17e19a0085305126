/*
 * Drives the MLParrot chat client end to end against the in-process server: logins, one-to-one and
 * group messages, history paging, presence, stranger chats and file upload. Each test builds its
 * clients through client or online, which record them in clients so that stopAll destroys them
 * after the test. Asynchronous calls go through Result, a DataHandler that queues success and
 * error callbacks and idles the main looper until one of them arrives; ListOf adapts list handlers
 * to it. Friendships are made through IMPersonalService, and groups and messages are written into
 * server.store up front.
 */
package com.dalvomex.im;

import android.os.Looper;

import com.dalvomex.im.entity.Message;
import com.dalvomex.im.entity.MessageBuilder;
import com.dalvomex.im.entity.MessageHistory;
import com.dalvomex.im.entity.Stranger;
import com.ixdelin.mobile.module.common.activities.StandInTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.Store;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The chat jobs through MLParrot, set up the way CommonApplication.initIm does it, against the
 * in-process stand-in server; two or three clients stand for two or three people.
 */
public class MLParrotTest extends StandInTest {
    /**
     * Every client made by client(...) is kept here so the After method can destroy it, whether
     * the test passed or not.
     */
    private final List<MLParrot> clients = new ArrayList<>();

    @Before
    public void fresh() throws Exception {
        seededServer();
        // Points IMUtils at the server's /im path before any client is created.
        IMUtils.useServer(server.url() + "/im");
    }

    @After
    public void stopAll() {
        for (MLParrot client : clients) client.destroy();
    }

    /** A client as initIm makes it, with the seeded app's id and key unless told otherwise. */
    private MLParrot client(String userId, String key) {
        MLParrot parrot = new MLParrot();
        IMSocketService.Options options = parrot.getBaseOptions();
        // The install id is derived from the user id, so for example user 2001 gets "install-2001"
        // and each client is distinct.
        options.app("yxgapp0001").key(key).client(userId).install("install-" + userId).enableReconnection(0);
        parrot.initWithCustomOptions(options);
        clients.add(parrot);
        return parrot;
    }

    private MLParrot online(String userId) {
        MLParrot parrot = client(userId, "yxg-local-rest-key");
        // A successful login yields the user id, so online checks it matches before handing the
        // client back.
        assertEquals(userId, new Result<String>().of(h -> parrot.login(h)));
        return parrot;
    }

    private void friends(String a, String b) throws Exception {
        // The signer has to be initialised before IMPersonalService sends the signed addFriend
        // request.
        RequestSigner.init("yxgapp0001", "yxg-local-rest-key");
        new IMPersonalService(server.url() + "/im").addFriend(a, b);
    }

    private static void send(MLParrot from, Message message) {
        new Result<Void>().of(h -> from.sendMessage(message, h));
    }

    @Test
    public void logsInAndGoesOnline() throws Exception {
        friends("2001", "2002");
        online("2001");

        MLParrot bob = client("2002", "yxg-local-rest-key");
        Result<String> seen = new Result<>();
        // The listener is registered before 2002 logs in, so the fact that friend 2001 is already
        // online is reported during that login.
        bob.onFriendOnline(seen);
        new Result<String>().of(h -> bob.login(h));

        assertEquals("2001", seen.await());
    }

    @Test
    public void refusesSignInWithWrongKey() {
        MLParrot parrot = client("2001", "wrong-key");
        // A key that does not match the seeded app makes login fail with code 1001.
        ParrotException e = new Result<String>().error(h -> parrot.login(h));
        assertEquals(1001, e.getCode());
        // a second try is answered too
        assertEquals(1001, new Result<String>().error(h -> parrot.login(h)).getCode());
    }

    @Test
    public void sendsAndReceivesOneToOneMessage() throws Exception {
        friends("2001", "2002");
        MLParrot alice = online("2001");
        MLParrot bob = online("2002");
        Result<Message> received = new Result<>();
        bob.onMessage(received);

        // The true flag here, and false in the stranger test, go with fromFriend and fromStranger
        // on the receiving side.
        send(alice, MessageBuilder.newBuilder().customPush("Alice：", "hello", null).to("2002", true).text("hello"));

        Message m = received.await();
        assertEquals("2001", m.getFrom().getId());
        assertTrue(m.getFrom().fromFriend());
        assertEquals("hello", m.getContent().getBody());
        // A text message arrives with media 0, while the image in the group test arrives with 1.
        assertEquals(0, m.getContent().getMedia());
    }

    @Test
    public void groupMessageReachesEveryMember() throws Exception {
        // The group is written straight into the store with three members and its generated id is
        // kept, so no group-creation call is needed.
        String gid = server.store.add("imGroups", Store.obj("owner", "2001", "members", Arrays.asList("2001", "2002", "2003"),
                "attributes", Store.obj("name", "Runners"), "ts", 1L)).get("id").getAsString();
        MLParrot alice = online("2001");
        MLParrot bob = online("2002");
        Result<Message> received = new Result<>();
        bob.onMessage(received);

        send(alice, MessageBuilder.newBuilder().toGroup(gid).image("http://pics/1.png"));

        Message m = received.await();
        assertEquals(gid, m.getFrom().getGid());
        assertTrue(m.getFrom().fromGroup());
        assertEquals(1, m.getContent().getMedia());
        // the offline member finds it in the group's history
        MLParrot carol = client("2003", "yxg-local-rest-key");
        List<MessageHistory> history = new Result<List<MessageHistory>>().of(h -> carol.recentGroupMessages(gid, 0, 10, "2003", new ListOf<>(h)));
        assertEquals("http://pics/1.png", history.get(0).getContent().getBody());
    }

    @Test
    public void pagesHistoryBackwards() throws Exception {
        friends("2001", "2002");
        MLParrot alice = online("2001");
        // Sends fifteen messages, with bodies m0 to m14.
        for (int i = 0; i < 15; i++) send(alice, MessageBuilder.newBuilder().to("2002", true).text("m" + i));

        // With a bound one second in the future and a limit of 10, the ten newest messages come
        // back oldest first: m5 to m14.
        List<MessageHistory> newest = new Result<List<MessageHistory>>().of(h -> alice.recentMessages("2002", System.currentTimeMillis() + 1000, 10, new ListOf<>(h)));
        assertEquals(Arrays.asList("m5", "m6", "m7", "m8", "m9", "m10", "m11", "m12", "m13", "m14"), bodies(newest));
        // Using m5's timestamp as the new bound returns only m0 to m4, so the bound itself is
        // excluded.
        List<MessageHistory> older = new Result<List<MessageHistory>>().of(h -> alice.recentMessages("2002", newest.get(0).getTs(), 10, new ListOf<>(h)));
        assertEquals(Arrays.asList("m0", "m1", "m2", "m3", "m4"), bodies(older));
        // A page before m0 has nothing left, and this is reported as an error with the message
        // "Messages not found." rather than as an empty list.
        ParrotException end = new Result<List<MessageHistory>>().error(h -> alice.recentMessages("2002", older.get(0).getTs(), 10, new ListOf<>(h)));
        assertEquals("Messages not found.", end.getMessage());
    }

    @Test
    public void tellsFriendOnlineAndOffline() throws Exception {
        friends("2001", "2002");
        MLParrot bob = online("2002");
        Result<String> on = new Result<>(), off = new Result<>();
        bob.onFriendOnline(on);
        bob.onFriendOffline(off);

        MLParrot alice = online("2001");
        assertEquals("2001", on.await());
        // Destroying 2001's client takes it offline, and 2002 sees this through onFriendOffline;
        // stopAll later calls destroy on it again.
        alice.destroy();
        assertEquals("2001", off.await());
    }

    @Test
    public void customerSupportChatIsWithAStranger() throws Exception {
        MLParrot customer = online("2001");
        MLParrot agent = online("81");
        Result<Message> received = new Result<>();
        agent.onMessage(received);

        // 2001 and 81 were never made friends and the flag is false, so the message arrives marked
        // as coming from a stranger.
        send(customer, MessageBuilder.newBuilder().to("81", false).text("where is my order?"));

        assertTrue(received.await().getFrom().fromStranger());
        // The sender's stranger list holds 81, with the sent text as that entry's message history.
        List<Stranger> strangers = new Result<List<Stranger>>().of(h -> customer.listStrangers(new ListOf<>(h)));
        assertEquals("81", strangers.get(0).getId());
        assertEquals("where is my order?", strangers.get(0).getMessageHistory().getContent().getBody());
    }

    @Test
    public void uploadsAttachmentAndServesItAtItsUrl() throws Exception {
        MLParrot alice = client("2001", "yxg-local-rest-key");
        File voice = File.createTempFile("voice", ".aac");
        byte[] data = {0, 1, 2, (byte) 0xff, 13, 10, 45, 45};
        Files.write(voice.toPath(), data);

        // uploadFile yields a URL, which the test reads back directly over java.net.URL.
        String url = new Result<String>().of(h -> alice.uploadFile(voice, "audio/aac", h));

        try (InputStream in = new URL(url).openStream()) {
            byte[] read = new byte[64];
            // n is the number of bytes this single read returned; the comparison needs all eight
            // bytes to come back in this one read.
            int n = in.read(read);
            assertArrayEquals(data, Arrays.copyOf(read, n));
        }
    }

    /**
     * Collects the message bodies in list order so that the paging assertions can compare text.
     */
    private static List<String> bodies(List<MessageHistory> list) {
        List<String> out = new ArrayList<>();
        for (MessageHistory h : list) out.add(h.getContent().getBody());
        return out;
    }

    /** Runs the main looper until a handler call arrives. */
    static class Result<T> extends DataHandler<T> {
        /**
         * Callbacks are queued in arrival order. A success is wrapped in a one-element Object[],
         * so a null value is still distinguishable from an error, which is stored as the
         * ParrotException itself.
         */
        private final List<Object> calls = new ArrayList<>();

        interface Call<T> {
            void start(DataHandler<T> handler);
        }

        @Override
        public synchronized void onSuccess(T t) {
            calls.add(new Object[]{t});
        }

        @Override
        public synchronized void onError(ParrotException e) {
            calls.add(e);
        }

        private Object next() {
            // Polls for up to 5 seconds, idling the main looper each round so posted callbacks
            // run, and takes the oldest queued callback.
            long end = System.currentTimeMillis() + 5000;
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                // Locks on this, like the synchronized callbacks, so the emptiness check and the
                // removal happen together.
                synchronized (this) {
                    if (!calls.isEmpty()) return calls.remove(0);
                }
                if (System.currentTimeMillis() > end) throw new AssertionError("no answer");
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        }

        @SuppressWarnings("unchecked")
        T await() {
            Object r = next();
            // An error arriving where a value was expected fails the test, with the exception as
            // the cause.
            if (r instanceof ParrotException) throw new AssertionError((ParrotException) r);
            return (T) ((Object[]) r)[0];
        }

        T of(Call<T> call) {
            call.start(this);
            return await();
        }

        /**
         * The counterpart of of: a success arriving here fails the assertion, and its value
         * appears in the failure message.
         */
        ParrotException error(Call<T> call) {
            call.start(this);
            Object r = next();
            assertTrue("expected an error, got " + r, r instanceof ParrotException);
            return (ParrotException) r;
        }
    }

    /** Hands a list result to a plain handler. */
    static class ListOf<T> extends DataListHandler<T> {
        /**
         * Receives every list result and every error unchanged.
         */
        private final DataHandler<List<T>> to;

        ListOf(DataHandler<List<T>> to) {
            this.to = to;
        }

        @Override
        public void onError(ParrotException e) {
            to.onError(e);
        }

        @Override
        public void onSuccess(List<T> list) {
            to.onSuccess(list);
        }
    }
}
