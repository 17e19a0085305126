/*
 * Stand-in for the chat server's REST end (the IM SDK's IMPersonalService and IMGroupService, under
 * <server>/im, e.g. IMUtils.useServer("http://127.0.0.1:PORT/im")): users and their attributes, friends,
 * groups, rooms, strangers, history (ts, limit) and its hide marks, system messages, attachments, and the port of
 * the realtime end (ChatSocket). Calls carry X-ML-AppId and X-ML-Request-Sign. Its data, on the one store
 * (the app API's routes that make friendships and groups write the same forms):
 *   imFriends  {userId, friendId}, one per direction
 *   imGroups   {id, owner, members:[ids], attributes:{name, url}, ts}
 *   imMessages {kind: friend|group|stranger, from, to (a user or group id), content:{media, body}, remark, push, ts}
 *   imHidden   {userId, kind, peer, ts}: userId no longer sees that conversation up to ts
 *   imUsers    {id, installs:[installation ids], type (the online state updateUser sends), attributes:{...}}
 *   imRooms    {id, members:[ids]}
 * Strangers are the people one has exchanged stranger messages with (e.g. a customer-service agent).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ChatRoutes {
    private final Store store;
    private final ChatSocket socket;

    ChatRoutes(StubServer s) throws IOException {
        store = s.store;
        socket = new ChatSocket(store);
        on(s, "GET /im/socket", r -> Store.obj("port", socket.port()));
        on(s, "GET /im/ctx", r -> search("imUsers", "createdAt", r));
        on(s, "GET /im/ctx/{me}", r -> Store.obj("id", r.p("me"), "friends", friendsOf(store, r.p("me"))));
        on(s, "POST /im/ctx/{me}", r -> store.update("imUsers", user(r.p("me")), Store.obj("type", r.json().get("type"))));
        on(s, "GET /im/ctx/{me}/attributes", r -> attributes(r.p("me"), null, false));
        on(s, "PUT /im/ctx/{me}/attributes", r -> attributes(r.p("me"), r.json(), true));
        on(s, "POST /im/ctx/{me}/attributes", r -> attributes(r.p("me"), r.json(), false));
        on(s, "DELETE /im/ctx/{me}/attributes", r -> attributes(r.p("me"), new JsonObject(), true));
        on(s, "DELETE /im/ctx/{me}/attributes/{name}", r -> attributes(r.p("me"), Store.obj(r.p("name"), null), false));
        on(s, "DELETE /im/ctx/{me}/installs", this::deleteInstalls);
        on(s, "GET /im/ctx/{me}/friends", r -> peers(r.p("me"), "friend", friendsOf(store, r.p("me"))));
        on(s, "GET /im/ctx/{me}/friends/{friend}", r -> peer(r.p("me"), "friend", friendsOf(store, r.p("me")), r.p("friend")));
        on(s, "POST /im/ctx/{me}/friends/{friend}", this::addFriend);
        on(s, "DELETE /im/ctx/{me}/friends/{friend}", this::removeFriend);
        on(s, "GET /im/ctx/{me}/strangers", r -> peers(r.p("me"), "stranger", strangersOf(store, r.p("me"))));
        on(s, "GET /im/ctx/{me}/strangers/{peer}", r -> peer(r.p("me"), "stranger", strangersOf(store, r.p("me")), r.p("peer")));
        on(s, "GET /im/ctx/{me}/rooms", r -> store.find("imRooms", Store.obj("members", r.p("me")), "createdAt"));
        on(s, "GET /im/ctx/{me}/groups", this::myGroups);
        on(s, "GET /im/ctx/{me}/{kind}/{peer}/chats", this::history);
        on(s, "DELETE /im/ctx/{me}/{kind}/{peer}/chats", this::hide);
        on(s, "GET /im/groups", r -> search("imGroups", "-ts", r));
        on(s, "GET /im/groups/{gid}", r -> group(r.p("gid")));
        on(s, "PUT /im/groups/{gid}", r -> groupUpdate(r.p("gid"), Store.obj("members", r.json().get("members"), "ts", ChatSocket.nextTs())));
        on(s, "PUT /im/groups/{gid}/attributes", r -> groupUpdate(r.p("gid"), Store.obj("attributes", r.json())));
        on(s, "DELETE /im/groups/{gid}", r -> Store.obj("deleted", store.remove("imGroups", group(r.p("gid")).get("id").getAsString())));
        on(s, "POST /im/system/{id}", this::systemMessage);
        on(s, "POST /im/attachment", this::attachment);
    }

    /** Registers a route that answers only calls signed for the seeded app. */
    private void on(StubServer s, String route, StubServer.Handler h) {
        s.on(route, r -> {
            if (!signed(store, r.header("X-ML-AppId"), r.header("X-ML-Request-Sign")))
                throw new StubServer.Fail(403, 1001, "unknown app id or sign");
            return h.handle(r);
        });
    }

    /** The app id is the seeded app's and sign is md5(ts + its key) + "," + ts. */
    static boolean signed(Store store, String appId, String sign) throws Exception {
        JsonObject app = store.first("apps", null);
        if (sign == null || !sign.contains(",") || !app.get("appId").getAsString().equals(appId)) return false;
        String ts = sign.substring(sign.indexOf(',') + 1);
        return sign.substring(0, sign.indexOf(',')).equalsIgnoreCase(StubServer.md5(ts + app.get("apiKey").getAsString()));
    }

    static List<String> friendsOf(Store store, String user) {
        List<String> ids = new ArrayList<>();
        for (JsonObject f : store.find("imFriends", Store.obj("userId", user), "createdAt")) ids.add(f.get("friendId").getAsString());
        return ids;
    }

    static List<String> strangersOf(Store store, String user) {
        Set<String> ids = new LinkedHashSet<>();
        for (JsonObject m : store.find("imMessages", Store.obj("kind", "stranger"), "ts")) {
            if (m.get("from").getAsString().equals(user)) ids.add(m.get("to").getAsString());
            if (m.get("to").getAsString().equals(user)) ids.add(m.get("from").getAsString());
        }
        return new ArrayList<>(ids);
    }

    /** A stored message as clients read it: {from:{id, gid, type}, to:{id, type}, content, remark, push, ts}. */
    static JsonObject wire(JsonObject m) {
        String kind = m.get("kind").getAsString();
        JsonObject from = Store.obj("id", m.get("from"), "type", kind);
        if (kind.equals("group")) from.add("gid", m.get("to"));
        JsonObject w = Store.obj("from", from, "to", Store.obj("id", m.get("to"), "type", kind), "ts", m.get("ts"));
        for (String k : new String[]{"content", "remark", "push"}) if (m.has(k)) w.add(k, m.get(k));
        return w;
    }

    /** The newest limit messages of me's conversation with peer before ts (0: now), oldest first. */
    private List<JsonObject> conversation(String me, String kind, String peer, long before, int limit) {
        JsonObject hidden = store.first("imHidden", Store.obj("userId", me, "kind", kind, "peer", peer));
        long after = hidden == null ? Long.MIN_VALUE : hidden.get("ts").getAsLong();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : store.find("imMessages", Store.obj("kind", kind), "-ts")) {
            long ts = m.get("ts").getAsLong();
            String from = m.get("from").getAsString(), to = m.get("to").getAsString();
            boolean mine = kind.equals("group") ? to.equals(peer)
                    : (from.equals(me) && to.equals(peer)) || (from.equals(peer) && to.equals(me));
            if (mine && ts > after && (before <= 0 || ts < before) && (limit <= 0 || out.size() < limit)) out.add(m);
        }
        Collections.reverse(out);
        return out;
    }

    private JsonElement lastMessage(String me, String kind, String peer) {
        List<JsonObject> last = conversation(me, kind, peer, 0, 1);
        return last.isEmpty() ? null : wire(last.get(0));
    }

    private JsonArray peers(String me, String kind, List<String> ids) {
        JsonArray out = new JsonArray();
        for (String id : ids) {
            JsonObject p = Store.obj("id", id);
            JsonElement last = lastMessage(me, kind, id);
            if (last != null) p.add("messageHistory", last);
            out.add(p);
        }
        return out;
    }

    /** One of me's peers as their list gives it; 404 when not among ids. */
    private JsonElement peer(String me, String kind, List<String> ids, String peer) {
        if (!ids.contains(peer)) throw new StubServer.Fail(404, 404, kind + " not found");
        return peers(me, kind, Collections.singletonList(peer)).get(0);
    }

    private Object myGroups(StubServer.Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject g : store.find("imGroups", Store.obj("members", r.p("me")), "-ts")) {
            JsonElement last = lastMessage(r.p("me"), "group", g.get("id").getAsString());
            if (last != null) g.add("messageHistory", last);
            out.add(g);
        }
        return out;
    }

    private static String kind(StubServer.Req r) {
        String k = r.p("kind");
        if (!k.equals("friends") && !k.equals("groups") && !k.equals("strangers")) throw new StubServer.Fail(404, 404, "no such list " + k);
        return k.substring(0, k.length() - 1);
    }

    private Object history(StubServer.Req r) {
        JsonArray out = new JsonArray();
        String ts = r.q("ts");
        for (JsonObject m : conversation(r.p("me"), kind(r), r.p("peer"), ts == null ? 0 : Long.parseLong(ts), r.intQ("limit", 0)))
            out.add(wire(m));
        return out;
    }

    /** Hides the conversation up to hide (default: all of it) from me. */
    private Object hide(StubServer.Req r) {
        String hide = r.q("hide");
        JsonObject mark = Store.obj("userId", r.p("me"), "kind", kind(r), "peer", r.p("peer"),
                "ts", hide == null ? ChatSocket.nextTs() : Long.parseLong(hide));
        JsonObject old = store.first("imHidden", Store.obj("userId", r.p("me"), "kind", kind(r), "peer", r.p("peer")));
        if (old == null) store.add("imHidden", mark);
        else store.update("imHidden", old.get("id").getAsString(), mark);
        return new JsonObject();
    }

    private Object addFriend(StubServer.Req r) {
        String me = r.p("me"), friend = r.p("friend");
        if (!friendsOf(store, me).contains(friend)) store.add("imFriends", Store.obj("userId", me, "friendId", friend));
        if (!friendsOf(store, friend).contains(me)) store.add("imFriends", Store.obj("userId", friend, "friendId", me));
        return Store.obj("id", friend);
    }

    /** Ends the chat friendship both ways. */
    private Object removeFriend(StubServer.Req r) {
        String me = r.p("me"), friend = r.p("friend");
        boolean found = false;
        for (JsonObject f : store.find("imFriends", null, null)) {
            String a = f.get("userId").getAsString(), b = f.get("friendId").getAsString();
            if ((a.equals(me) && b.equals(friend)) || (a.equals(friend) && b.equals(me))) found |= store.remove("imFriends", f.get("id").getAsString());
        }
        if (!found) throw new StubServer.Fail(404, 404, "not friends");
        return new JsonObject();
    }

    /** The chat user's id, adding the user as the socket's sign-in does when not there yet. */
    private String user(String me) {
        if (store.get("imUsers", me) == null) store.add("imUsers", Store.obj("id", me, "installs", new JsonArray()));
        return me;
    }

    /** me's attributes: read (changes null), replaced, or merged with changes, a JSON null removing one. */
    private JsonObject attributes(String me, JsonObject changes, boolean replace) {
        JsonObject u = store.get("imUsers", user(me));
        JsonObject attrs = replace || !u.has("attributes") ? new JsonObject() : u.getAsJsonObject("attributes");
        if (changes == null) return attrs;
        for (Map.Entry<String, JsonElement> e : changes.entrySet()) {
            if (e.getValue().isJsonNull()) attrs.remove(e.getKey());
            else attrs.add(e.getKey(), e.getValue());
        }
        store.update("imUsers", me, Store.obj("attributes", attrs));
        return attrs;
    }

    private Object deleteInstalls(StubServer.Req r) {
        JsonObject user = store.get("imUsers", r.p("me"));
        if (user != null) {
            JsonArray left = new JsonArray();
            for (JsonElement id : user.getAsJsonArray("installs")) if (!r.json().getAsJsonArray("installs").contains(id)) left.add(id);
            store.update("imUsers", r.p("me"), Store.obj("installs", left));
        }
        return new JsonObject();
    }

    private JsonObject group(String gid) {
        JsonObject g = store.get("imGroups", gid);
        if (g == null) throw new StubServer.Fail(404, 404, "group not found");
        return g;
    }

    private Object groupUpdate(String gid, JsonObject changes) {
        group(gid);
        return store.update("imGroups", gid, changes);
    }

    /** Groups or users whose attribute (or field) named by each query key contains its value, ignoring case. */
    private Object search(String coll, String order, StubServer.Req r) {
        List<JsonObject> found = new ArrayList<>();
        String sort = r.q("_sort");
        for (JsonObject g : store.find(coll, null, sort == null || sort.isEmpty() ? order : sort)) {
            boolean ok = true;
            for (Map.Entry<String, String> q : r.query.entrySet()) {
                if (q.getKey().startsWith("_")) continue;
                JsonObject attrs = g.has("attributes") ? g.getAsJsonObject("attributes") : new JsonObject();
                JsonElement v = attrs.has(q.getKey()) ? attrs.get(q.getKey()) : g.get(q.getKey());
                ok &= v != null && v.getAsString().toLowerCase().contains(q.getValue().toLowerCase());
            }
            if (ok) found.add(g);
        }
        JsonArray out = new JsonArray();
        int limit = r.intQ("_limit", Integer.MAX_VALUE);
        for (int i = r.intQ("_skip", 0); i < found.size() && out.size() < limit; i++) out.add(found.get(i));
        return out;
    }

    /** Passes the message to the user's connections, from its sender as a system message; not kept. */
    private Object systemMessage(StubServer.Req r) {
        JsonObject m = r.json();
        JsonObject from = m.has("from") ? m.getAsJsonObject("from") : new JsonObject();
        from.addProperty("type", "system");
        m.add("from", from);
        m.addProperty("ts", ChatSocket.nextTs());
        socket.send(r.p("id"), Store.obj("op", "message", "message", m));
        return new JsonObject();
    }

    /** Keeps the multipart part "attachment" as a file; answers [its URL]. */
    private Object attachment(StubServer.Req r) {
        String type = r.header("Content-Type");
        if (type == null || !type.contains("boundary=")) throw new IllegalArgumentException("multipart body expected");
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String body = new String(r.body, StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0 || !part.substring(0, end).contains("name=\"attachment\"")) continue;
            String head = part.substring(0, end);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            java.util.regex.Matcher mime = java.util.regex.Pattern.compile("(?i)content-type: *([^\r\n]+)").matcher(head);
            byte[] data = part.substring(end + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            String stored = store.saveFile(name.find() ? name.group(1) : "attachment", data, mime.find() ? mime.group(1).trim() : null);
            JsonArray out = new JsonArray();
            out.add(r.fileUrl(stored));
            return out;
        }
        throw new IllegalArgumentException("no attachment part");
    }
}
