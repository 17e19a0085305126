/*
 * The chat client the app talks to. One instance per signed-in user: initWithCustomOptions names the
 * app, key, user (client) and installation; login opens the realtime connection (IMSocketService),
 * which carries messages and presence both ways; every other call is a REST call of
 * IMPersonalService or IMGroupService run on a worker thread. Results, incoming messages and
 * presence changes reach the handlers on the main thread.
 */
package com.dalvomex.im;

import android.os.Handler;
import android.os.Looper;

import com.dalvomex.im.entity.Friend;
import com.dalvomex.im.entity.Group;
import com.dalvomex.im.entity.Message;
import com.dalvomex.im.entity.MessageHistory;
import com.dalvomex.im.entity.MessageSource;
import com.dalvomex.im.entity.Stranger;
import com.dalvomex.im.entity.UserInfo;

import java.io.File;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the client's shared state. options and the two REST services are set by
 * initWithCustomOptions or initRestManager and dropped by destroy. socketService lives from the
 * first login until the connection is closed or retries run out. The socket thread reports back
 * through onSocketEvent and onSocketClosed.
 */
public class MLParrot {
    /**
     * Created lazily under the class lock by getInstance. destroy does not clear it, so the same
     * instance is reused after a destroy and must be initialised again.
     */
    private static MLParrot instance;

    /**
     * Every handler callback is posted here, so handlers run on the main thread and always after
     * the call that started them has returned.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * One worker thread, so REST calls and message sends run one at a time in the order they were
     * made. sendMessage relies on this order to keep pendingSends in step with the server's "sent"
     * replies.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Null until initWithCustomOptions and again after destroy. login refuses to run without it or
     * without its client.
     */
    private IMSocketService.Options options;
    private IMPersonalService personalService;
    private IMGroupService groupService;
    /**
     * Volatile because sendMessage reads it on the worker thread without the lock. It stays set
     * while the socket is reconnecting, so login does not open a second connection.
     */
    private volatile IMSocketService socketService;
    /**
     * True only between the server's "login" line and the next drop or close. sendMessage refuses
     * to write while it is false.
     */
    private volatile boolean loggedIn;
    /**
     * At most one login waits for the server's answer. It is cleared as soon as it is answered or
     * the connection closes.
     */
    private DataHandler<String> loginHandler;
    /**
     * Handlers of sends already written, oldest first. Each "sent" line from the server answers
     * the head of this queue. It is guarded by its own monitor, not by this.
     */
    private final LinkedList<DataHandler<Void>> pendingSends = new LinkedList<>();

    /**
     * Copy-on-write lists let the socket thread walk them while the app adds or removes handlers
     * on another thread.
     */
    private final List<DataHandler<Message>> messageHandlers = new CopyOnWriteArrayList<>();
    private final List<DataHandler<Message>> selfMessageHandlers = new CopyOnWriteArrayList<>();
    private final List<DataHandler<String>> friendOnlineHandlers = new CopyOnWriteArrayList<>();
    private final List<DataHandler<String>> friendOfflineHandlers = new CopyOnWriteArrayList<>();
    private final List<DataHandler<String>> strangerOnlineHandlers = new CopyOnWriteArrayList<>();
    private final List<DataHandler<String>> strangerOfflineHandlers = new CopyOnWriteArrayList<>();
    /** Who is online now, as the connection has told since the login. */
    private final Set<String> friendsOnline = new CopyOnWriteArraySet<>();
    /**
     * Kept like friendsOnline, but for ids whose online or offline line has any type other than
     * "friend".
     */
    private final Set<String> strangersOnline = new CopyOnWriteArraySet<>();

    MLParrot() {
    }

    /**
     * Synchronized, so two first calls on different threads still get the same instance.
     */
    public static synchronized MLParrot getInstance() {
        if (instance == null) {
            instance = new MLParrot();
        }
        return instance;
    }

    /**
     * Fresh options pointing at the server IMUtils names; the caller fills in the rest.
     */
    public IMSocketService.Options getBaseOptions() {
        // IMUtils.serverUrl is read now. A later useServer call does not change Options already
        // returned.
        return new IMSocketService.Options(IMUtils.serverUrl);
    }

    public void initWithCustomOptions(IMSocketService.Options options) {
        this.options = options;
        // Sets up REST signing with the same app and key the socket login uses, so REST calls work
        // before login.
        initRestManager(options.app, options.key);
    }

    public boolean isRestApiInited() {
        // True from initRestManager until destroy. It says nothing about the socket connection.
        return personalService != null;
    }

    /**
     * Enables the REST calls without a connection, e.g. to log out after a restart.
     */
    public void initRestManager(String appId, String key) {
        // RequestSigner is static, so a later call replaces the app and key for every REST call
        // and for the socket's login signature.
        RequestSigner.init(appId, key);
        // Prefers the server in options, which lets initRestManager be called alone after a
        // restart with the default server.
        String server = options != null ? options.server : IMUtils.serverUrl;
        personalService = new IMPersonalService(server);
        groupService = new IMGroupService(server);
    }

    public String getClientId() {
        return options == null ? null : options.client;
    }

    /**
     * Opens the connection; the handler gets the user's id once the server has taken the sign-in.
     * Called again while connected, it answers at once.
     */
    public synchronized void login(DataHandler<String> handler) {
        // Without a client there is nothing to sign in as, so the handler hears an error and no
        // connection is started.
        if (options == null || options.client == null) {
            deliver(handler, null, new ParrotException("Call initWithCustomOptions with a client first."));
        } else if (loggedIn) {
            deliver(handler, options.client, null);
        } else {
            // Only one handler waits. A second call before the answer replaces the first, and only
            // the newer one hears.
            loginHandler = handler;
            // A non-null service here means a connection is open or being retried. Its next login
            // line or final failure answers the stored handler.
            if (socketService == null) {
                socketService = new IMSocketService(options, this);
                socketService.connect();
            }
        }
    }

    /**
     * Removes the installation from the user's record (it gets no more pushes) and closes the
     * connection.
     */
    public void logOut(final String installationId, DataHandler<Void> handler) {
        // Read on the caller's thread before the worker runs, so a destroy that clears options in
        // between cannot lose the id.
        final String clientId = getClientId();
        // Closed first, so the connection ends even when the REST call below fails.
        closeConnection();
        run(new Call<Void>() {
            @Override
            public Void call() throws ParrotException {
                requireRest().deleteInstallIds(clientId, Collections.singletonList(installationId));
                return null;
            }
        }, handler);
    }

    /**
     * Closes the connection and forgets the user and every listener.
     */
    public void destroy() {
        // Closes first so pending sends and a waiting login hear an error. Only after that are the
        // services cleared, making later REST calls fail in requireRest.
        closeConnection();
        options = null;
        personalService = null;
        groupService = null;
        messageHandlers.clear();
        selfMessageHandlers.clear();
        friendOnlineHandlers.clear();
        friendOfflineHandlers.clear();
        strangerOnlineHandlers.clear();
        strangerOfflineHandlers.clear();
    }

    /**
     * Uses the same lock as login and the login and error branches of onSocketEvent, so a login
     * cannot slip in half-way through.
     */
    private synchronized void closeConnection() {
        if (socketService != null) {
            // close() sets the socket's closed flag. Its loop then returns without calling
            // onSocketClosed, so nothing is reported twice.
            socketService.close();
            socketService = null;
        }
        loggedIn = false;
        loginHandler = null;
        friendsOnline.clear();
        strangersOnline.clear();
        // Every send still waiting for "sent" hears this error, since no reply can arrive on a
        // closed connection.
        failPendingSends(new ParrotException("Connection closed."));
    }

    public MLParrot onMessage(DataHandler<Message> handler) {
        // A handler already in the list is not added again, so one off call removes it.
        addListener(messageHandlers, handler);
        return this;
    }

    public void offMessage(DataHandler<Message> handler) {
        messageHandlers.remove(handler);
    }

    /**
     * Messages this user sent from another session.
     */
    public MLParrot onSelfMessage(DataHandler<Message> handler) {
        addListener(selfMessageHandlers, handler);
        return this;
    }

    public void offSelfMessage(DataHandler<Message> handler) {
        selfMessageHandlers.remove(handler);
    }

    /**
     * The handler also hears at once of each friend who is online now.
     */
    public void onFriendOnline(DataHandler<String> handler) {
        addListener(friendOnlineHandlers, handler);
        // Registered before the replay, so an online line arriving meanwhile is not missed. Such
        // an id may then be heard twice.
        tellOnline(friendsOnline, handler);
    }

    public void offFriendOnline(DataHandler<String> handler) {
        friendOnlineHandlers.remove(handler);
    }

    public void onFriendOffline(DataHandler<String> handler) {
        addListener(friendOfflineHandlers, handler);
    }

    public void offFriendOffline(DataHandler<String> handler) {
        friendOfflineHandlers.remove(handler);
    }

    /**
     * The handler also hears at once of each stranger who is online now.
     */
    public void onStrangerOnline(DataHandler<String> handler) {
        addListener(strangerOnlineHandlers, handler);
        tellOnline(strangersOnline, handler);
    }

    public void offStrangerOnline(DataHandler<String> handler) {
        strangerOnlineHandlers.remove(handler);
    }

    public void onStrangerOffline(DataHandler<String> handler) {
        addListener(strangerOfflineHandlers, handler);
    }

    public void offStrangerOffline(DataHandler<String> handler) {
        strangerOfflineHandlers.remove(handler);
    }

    /**
     * Walks a snapshot of the copy-on-write set. Each id is posted as a separate success on the
     * main thread.
     */
    private void tellOnline(Set<String> online, DataHandler<String> handler) {
        for (String id : online) {
            deliver(handler, id, null);
        }
    }

    private static <T> void addListener(List<DataHandler<T>> list, DataHandler<T> handler) {
        // Uses equals, so an equal handler counts as present and is skipped.
        if (!list.contains(handler)) {
            list.add(handler);
        }
    }

    /**
     * Sends over the connection; the handler hears once the server has stored and routed it. The
     * message is read now, so the caller may change it afterwards.
     */
    public void sendMessage(Message message, final DataHandler<Void> handler) {
        final JSONObject line;
        try {
            // The message is turned into JSON on the caller's thread. Later changes to it do not
            // reach the line sent.
            line = new JSONObject().put("op", "message").put("message", message.toJSONObject());
        } catch (JSONException e) {
            deliver(handler, null, new ParrotException(e));
            return;
        }
        // The worker runs sends in call order. That is the order of their handlers in pendingSends
        // and of the lines on the socket.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The volatile field is read once, so the checks and the write below use the same
                // service.
                IMSocketService socket = socketService;
                synchronized (pendingSends) {
                    // Queued before writing, so a "sent" reply that arrives at once finds its
                    // handler.
                    pendingSends.add(handler);
                }
                // No service, no login yet, or a failed write all mean no "sent" will come. The
                // handler is taken back out and hears "Not connected." instead.
                if (socket == null || !loggedIn || !socket.send(line)) {
                    synchronized (pendingSends) {
                        pendingSends.remove(handler);
                    }
                    deliver(handler, null, new ParrotException("Not connected."));
                }
            }
        });
    }

    /**
     * A system message (e.g. "open-dialog" to a customer-service agent) to userId, from this user.
     */
    public void sendSystemMessage(final String userId, final Message message, DataHandler<Void> handler) {
        MessageSource from = new MessageSource();
        from.setId(getClientId());
        // Sets the sender on the caller's own Message object before the worker sends it.
        message.setFrom(from);
        run(new Call<Void>() {
            @Override
            public Void call() throws ParrotException {
                requireRest().sendSystemMessage(userId, message);
                return null;
            }
        }, handler);
    }

    public void listFriends(DataListHandler<Friend> handler) {
        // Captured at call time. It is null when no client was set, and the REST call is made with
        // that null.
        final String me = getClientId();
        run(new Call<List<Friend>>() {
            @Override
            public List<Friend> call() throws ParrotException {
                return requireRest().getFriends(me);
            }
        }, handler);
    }

    public void listGroups(DataListHandler<Group> handler) {
        final String me = getClientId();
        run(new Call<List<Group>>() {
            @Override
            public List<Group> call() throws ParrotException {
                return requireRest().getGroups(me);
            }
        }, handler);
    }

    /**
     * The stranger-online handlers hear again who is online now, so that what was built before the
     * list is asked for can show it.
     */
    public void listStrangers(DataListHandler<Stranger> handler) {
        final String me = getClientId();
        run(new Call<List<Stranger>>() {
            @Override
            public List<Stranger> call() throws ParrotException {
                return requireRest().getStrangers(me);
            }
        }, handler);
        // The replay is posted right away, ahead of the list result, and each stranger-online
        // handler hears every id online now.
        for (DataHandler<String> online : strangerOnlineHandlers) {
            tellOnline(strangersOnline, online);
        }
    }

    /**
     * The newest limit messages with a friend sent before ts, oldest first.
     */
    public void recentMessages(final String friendId, final long ts, final int limit, DataListHandler<MessageHistory> handler) {
        final String me = getClientId();
        run(new Call<List<MessageHistory>>() {
            @Override
            public List<MessageHistory> call() throws ParrotException {
                return requireRest().getRecentMessages(me, friendId, ts, limit);
            }
        }, handler);
    }

    public void recentStrangerMessages(final String strangerId, final long ts, final int limit, DataListHandler<MessageHistory> handler) {
        final String me = getClientId();
        run(new Call<List<MessageHistory>>() {
            @Override
            public List<MessageHistory> call() throws ParrotException {
                return requireRest().getStrangerRecentMessages(me, strangerId, ts, limit);
            }
        }, handler);
    }

    public void recentGroupMessages(final String groupId, final long ts, final int limit, final String userId, DataListHandler<MessageHistory> handler) {
        run(new Call<List<MessageHistory>>() {
            @Override
            public List<MessageHistory> call() throws ParrotException {
                // Called only for its check. groupService is set and cleared together with
                // personalService.
                requireRest();
                return groupService.getRecentMessages(userId, groupId, ts, limit);
            }
        }, handler);
    }

    /**
     * Hides the conversation up to ts from userId's history and lists.
     */
    public void hiddenFriendMessages(final String userId, final String friendId, final long ts, DataHandler<Void> handler) {
        run(new Call<Void>() {
            @Override
            public Void call() throws ParrotException {
                requireRest().hiddenFriendChatRecord(userId, friendId, ts);
                return null;
            }
        }, handler);
    }

    public void hiddenGroupMessages(final String groupId, final String userId, final long ts, DataHandler<Void> handler) {
        run(new Call<Void>() {
            @Override
            public Void call() throws ParrotException {
                requireRest();
                groupService.hiddenChatRecord(userId, groupId, ts);
                return null;
            }
        }, handler);
    }

    public void getUserInfo(DataHandler<UserInfo> handler) {
        final String me = getClientId();
        run(new Call<UserInfo>() {
            @Override
            public UserInfo call() throws ParrotException {
                return requireRest().getUserInfo(me);
            }
        }, handler);
    }

    public void getGroupInfo(final String groupId, DataHandler<Group> handler) {
        run(new Call<Group>() {
            @Override
            public Group call() throws ParrotException {
                requireRest();
                return groupService.getGroup(groupId);
            }
        }, handler);
    }

    /**
     * Sets the group's members to the given group's list.
     */
    public void updateGroup(final Group group, DataHandler<Void> handler) {
        run(new Call<Void>() {
            @Override
            public Void call() throws ParrotException {
                requireRest();
                groupService.updateGroup(group);
                return null;
            }
        }, handler);
    }

    /**
     * Replaces the group's attributes (name, url).
     */
    public void saveGroupExtras(final String groupId, final JSONObject attributes, DataHandler<Void> handler) {
        run(new Call<Void>() {
            @Override
            public Void call() throws ParrotException {
                requireRest();
                groupService.saveAttributes(groupId, attributes);
                return null;
            }
        }, handler);
    }

    public void deleteGroup(final String groupId, DataHandler<Void> handler) {
        run(new Call<Void>() {
            @Override
            public Void call() throws ParrotException {
                requireRest();
                groupService.deleteGroup(groupId);
                return null;
            }
        }, handler);
    }

    /**
     * Groups whose fields contain the query's values (e.g. {"name": "run"}), sorted and paged.
     */
    public void searchGroups(final Map<String, String> query, final String sort, final int skip, final int limit, DataListHandler<Group> handler) {
        run(new Call<List<Group>>() {
            @Override
            public List<Group> call() throws ParrotException {
                requireRest();
                return groupService.searchGroups(query, sort, skip, limit);
            }
        }, handler);
    }

    /**
     * Uploads an attachment (e.g. a voice note); the handler gets its URL.
     */
    public void uploadFile(final File file, final String mime, DataHandler<String> handler) {
        run(new Call<String>() {
            @Override
            public String call() throws ParrotException {
                return requireRest().uploadFile(file, mime);
            }
        }, handler);
    }

    /**
     * The field is read once into a local, so a concurrent destroy cannot null it between the
     * check and the return.
     */
    private IMPersonalService requireRest() throws ParrotException {
        IMPersonalService service = personalService;
        if (service == null) {
            throw new ParrotException("Call initWithCustomOptions or initRestManager first.");
        }
        return service;
    }

    private interface Call<T> {
        T call() throws ParrotException;
    }

    /**
     * Checked and runtime exceptions from the call both reach the handler as ParrotException. The
     * result and the error never both arrive.
     */
    private <T> void run(final Call<T> call, final DataHandler<T> handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    deliver(handler, call.call(), null);
                } catch (ParrotException e) {
                    deliver(handler, null, e);
                } catch (RuntimeException e) {
                    deliver(handler, null, new ParrotException(e));
                }
            }
        });
    }

    /**
     * A null handler drops the outcome. When e is set, onError runs and the result is ignored.
     */
    private <T> void deliver(final DataHandler<T> handler, final T result, final ParrotException e) {
        if (handler == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (e != null) {
                    handler.onError(e);
                } else {
                    handler.onSuccess(result);
                }
            }
        });
    }

    /**
     * Each handler gets its own post, in list order, all with the same value.
     */
    private <T> void deliverAll(List<DataHandler<T>> handlers, T value) {
        for (DataHandler<T> handler : handlers) {
            deliver(handler, value, null);
        }
    }

    /**
     * Drained under the queue's lock, so a "sent" reply polling at the same time gets a handler or
     * null, never one already failed here.
     */
    private void failPendingSends(ParrotException e) {
        synchronized (pendingSends) {
            while (!pendingSends.isEmpty()) {
                deliver(pendingSends.poll(), null, e);
            }
        }
    }

    /**
     * Lines from the server: login (accepted), error (sign-in refused), sent (a send of ours was
     * stored, or errorCode/errorMessage), message and self (a message to us, or ours from another
     * session), online and offline ({type: friend|stranger, id}).
     */
    void onSocketEvent(JSONObject event) {
        // Runs on the socket's reader thread. optString gives "" for a missing op, which matches
        // no branch, so unknown lines are ignored.
        String op = event.optString("op");
        if ("login".equals(op)) {
            DataHandler<String> handler;
            synchronized (this) {
                loggedIn = true;
                handler = loginHandler;
                loginHandler = null;
            }
            // After an automatic reconnect no handler is waiting. The null is dropped by deliver.
            deliver(handler, event.optString("client"), null);
        } else if ("error".equals(op)) {
            DataHandler<String> handler;
            synchronized (this) {
                // Read before closeConnection, which clears loginHandler. The refusal then reaches
                // the waiting login.
                handler = loginHandler;
                closeConnection();
            }
            deliver(handler, null, new ParrotException(event.optInt("errorCode"), event.optString("errorMessage")));
        } else if ("sent".equals(op)) {
            DataHandler<Void> handler;
            synchronized (pendingSends) {
                // The oldest pending send gets this reply. With none waiting, poll returns null
                // and deliver drops it.
                handler = pendingSends.poll();
            }
            // Only the presence of errorCode decides failure. With it, the handler hears that code
            // and message; without it, the send succeeded.
            deliver(handler, null, event.has("errorCode")
                    ? new ParrotException(event.optInt("errorCode"), event.optString("errorMessage")) : null);
        } else if ("message".equals(op) || "self".equals(op)) {
            Message message = Message.fromJSONObject(event.optJSONObject("message"));
            deliverAll("self".equals(op) ? selfMessageHandlers : messageHandlers, message);
        } else if ("online".equals(op) || "offline".equals(op)) {
            // Any type other than "friend", a missing one included, is treated as a stranger.
            boolean friend = "friend".equals(event.optString("type"));
            Set<String> online = friend ? friendsOnline : strangersOnline;
            if ("online".equals(op)) {
                // The set changes before the handlers are posted, so a handler registered in
                // between is told by the replay instead.
                online.add(event.optString("id"));
            } else {
                online.remove(event.optString("id"));
            }
            List<DataHandler<String>> handlers = "online".equals(op)
                    ? (friend ? friendOnlineHandlers : strangerOnlineHandlers)
                    : (friend ? friendOfflineHandlers : strangerOfflineHandlers);
            deliverAll(handlers, event.optString("id"));
        }
    }

    /**
     * Called on the socket thread after each drop, unless the connection was closed on purpose.
     * With reconnection 2, the first two drops in a row retry, and the third gives retrying false.
     */
    void onSocketClosed(ParrotException e, boolean retrying) {
        DataHandler<String> handler;
        synchronized (this) {
            // On the final failure the service is dropped, so the next login opens a new
            // connection. While retrying it is kept, so login only waits.
            if (!retrying) {
                socketService = null;
            }
            loggedIn = false;
            handler = loginHandler;
            loginHandler = null;
        }
        // A login waiting when the connection dropped hears the error, even if a retry follows.
        deliver(handler, null, e);
        // Sends written before the drop get no "sent", so each fails now.
        failPendingSends(e);
    }
}
