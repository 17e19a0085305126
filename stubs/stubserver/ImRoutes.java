/*
 * Stand-in for the app backend's routes of the chat screens (module/im ImApi): friend and join-group requests,
 * accepting them, unfriending, remarks, group creation and leaving. They write the chat server's forms
 * (imFriends, imGroups; see ChatRoutes) and the social relations (SocialRoutes), so the chat client and the
 * circle screens see the result. Its own data:
 *   relationRequests {userId: the receiver, friendId: the sender, message, type: 1 friend | 3 join group,
 *                     groupId (type 3), state: 1 pending | 2 accepted}
 *   remarks          {memId, friendId, remarkName}  (read by CommonRoutes.queryForOther)
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

public class ImRoutes {
    private final Store store;

    ImRoutes(StubServer s) {
        store = s.store;
        s.on("GET /1.0/relation/{userId}", this::requests);
        s.on("POST /1.0/relation/invitation", this::invite);
        s.on("POST /1.0/relation/add", this::accept);
        s.on("DELETE /1.0/relation", this::unfriend);
        s.on("DELETE /1.0/relation/exitGroup", this::exitGroup);
        s.on("POST /1.0/IM/{userId}/addGroup", this::addGroup);
        s.on("POST /1.0/mems/{memId}/updateRelation", this::remark);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** The session's member id, which must be the given one (path or body), else 403. */
    private static String me(StubServer.Req r, String claimed) {
        String me = r.me().get("id").getAsString();
        if (!me.equals(claimed)) throw new StubServer.Fail(403, 1002, "not your member id");
        return me;
    }

    private boolean friends(String a, String b) {
        return ChatRoutes.friendsOf(store, a).contains(b);
    }

    private JsonObject group(String id) {
        JsonObject g = id == null ? null : store.get("imGroups", id);
        if (g == null) throw new StubServer.Fail(404, 404, "group not found");
        return g;
    }

    /** Requests sent to the user, newest first, each with its sender's public profile. */
    private Object requests(StubServer.Req r) {
        String me = me(r, r.p("userId"));
        JsonObject page = r.list("relationRequests", Store.obj("userId", me));
        for (JsonElement e : page.getAsJsonArray("results")) {
            JsonObject q = e.getAsJsonObject();
            JsonObject from = store.get("members", str(q, "friendId"));
            if (from != null)
                for (String k : new String[]{"icon", "signature", "background"}) if (from.has(k)) q.add(k, from.get(k));
            if (from != null && from.has("nickName")) q.add("nickname", from.get("nickName"));
        }
        return page;
    }

    /** {userId: me, followerId: the receiver (a group's owner for type 3), message, type, groupId}. */
    private Object invite(StubServer.Req r) {
        JsonObject b = r.json();
        String me = me(r, str(b, "userId")), to = str(b, "followerId");
        int type = b.has("type") ? b.get("type").getAsInt() : 1;
        JsonObject q = Store.obj("userId", to, "friendId", me, "type", type, "state", 1,
                "message", str(b, "message") == null ? "" : str(b, "message"));
        if (store.get("members", to) == null) throw new StubServer.Fail(404, 404, "member not found");
        if (type == 3) {
            JsonObject g = group(str(b, "groupId"));
            if (!to.equals(str(g, "owner"))) throw new StubServer.Fail(400, 1, "followerId is not the group's owner");
            if (g.getAsJsonArray("members").contains(new JsonPrimitive(me)))
                throw new StubServer.Fail(400, 941, "already a member of the group");
            q.addProperty("groupId", str(g, "id"));
        } else {
            if (to.equals(me)) throw new StubServer.Fail(400, 942, "cannot add yourself");
            if (friends(me, to)) throw new StubServer.Fail(400, 940, "already friends");
        }
        JsonObject where = Store.obj("userId", to, "friendId", me, "type", type, "state", 1);
        if (type == 3) where.add("groupId", q.get("groupId"));
        JsonObject old = store.first("relationRequests", where);
        return old == null ? store.add("relationRequests", q) : store.update("relationRequests", str(old, "id"), q);
    }

    /** {userId: me, followerId: a sender}: accepts its pending requests (friendship, or a place in the group). */
    private Object accept(StubServer.Req r) {
        JsonObject b = r.json();
        String me = me(r, str(b, "userId")), from = str(b, "followerId");
        java.util.List<JsonObject> pending = store.find("relationRequests", Store.obj("userId", me, "friendId", from, "state", 1), null);
        if (pending.isEmpty()) throw new StubServer.Fail(404, 404, "no pending request from " + from);
        for (JsonObject q : pending) {
            if (q.has("groupId")) {
                JsonObject g = store.get("imGroups", str(q, "groupId"));
                if (g != null && !g.getAsJsonArray("members").contains(new JsonPrimitive(from))) {
                    JsonArray members = g.getAsJsonArray("members");
                    members.add(from);
                    store.update("imGroups", str(g, "id"), Store.obj("members", members, "ts", ChatSocket.nextTs()));
                }
            } else {
                befriend(me, from);
                befriend(from, me);
            }
            store.update("relationRequests", str(q, "id"), Store.obj("state", 2));
        }
        return Store.obj("success", true);
    }

    /** user's side of a friendship: the chat friend, and the social relation (user follows friend, and back). */
    private void befriend(String user, String friend) {
        if (!friends(user, friend)) store.add("imFriends", Store.obj("userId", user, "friendId", friend));
        JsonObject rel = store.first("relations", Store.obj("userId", friend, "followerId", user));
        JsonObject fields = Store.obj("userId", friend, "followerId", user, "reverse", true, "black", false);
        if (rel == null) store.add("relations", fields);
        else store.update("relations", str(rel, "id"), fields);
    }

    /** ?userId=me&followerId=friend: ends the friendship (chat friends and social relations) both ways. */
    private Object unfriend(StubServer.Req r) {
        String me = me(r, r.q("userId")), other = r.q("followerId");
        boolean found = false;
        for (String coll : new String[]{"imFriends", "relations"})
            for (JsonObject f : store.find(coll, null, null)) {
                String a = str(f, "userId"), b = str(f, coll.equals("imFriends") ? "friendId" : "followerId");
                if ((me.equals(a) && other.equals(b)) || (other.equals(a) && me.equals(b)))
                    found |= store.remove(coll, str(f, "id"));
            }
        if (!found) throw new StubServer.Fail(404, 404, "not friends");
        return Store.obj("success", true);
    }

    /** ?userId=me&groupId: a member other than the owner leaves (the owner dissolves the group instead). */
    private Object exitGroup(StubServer.Req r) {
        String me = me(r, r.q("userId"));
        JsonObject g = group(r.q("groupId"));
        JsonArray members = g.getAsJsonArray("members");
        if (me.equals(str(g, "owner"))) throw new StubServer.Fail(400, 1, "the owner dissolves the group");
        if (!members.remove(new JsonPrimitive(me))) throw new StubServer.Fail(404, 404, "not a member of the group");
        store.update("imGroups", str(g, "id"), Store.obj("members", members, "ts", ChatSocket.nextTs()));
        return Store.obj("success", true);
    }

    /** {group: {name, owner, description, members}}: a chat group of the owner and the members; {groupNumber}. */
    private Object addGroup(StubServer.Req r) {
        String me = me(r, r.p("userId"));
        JsonObject g = r.json().getAsJsonObject("group");
        if (g == null || !me.equals(str(g, "owner"))) throw new StubServer.Fail(400, 1, "group with owner expected");
        JsonArray members = new JsonArray();
        members.add(me);
        if (g.has("members"))
            for (JsonElement id : g.getAsJsonArray("members"))
                if (!id.isJsonNull() && !members.contains(id)) {
                    if (store.get("members", id.getAsString()) == null) throw new StubServer.Fail(404, 404, "member not found");
                    members.add(id.getAsString());
                }
        if (members.size() < 2) throw new StubServer.Fail(400, 1, "a group needs members");
        String name = str(g, "name") == null ? "" : str(g, "name");
        JsonObject made = store.add("imGroups", Store.obj("owner", me, "members", members,
                "attributes", Store.obj("name", name.trim()), "ts", ChatSocket.nextTs()));
        return Store.obj("groupNumber", str(made, "id"));
    }

    /** {friendId, remarkName}: the name the member gives that friend. */
    private Object remark(StubServer.Req r) {
        String me = me(r, r.p("memId"));
        JsonObject b = r.json();
        String friend = str(b, "friendId");
        if (friend == null || store.get("members", friend) == null) throw new StubServer.Fail(404, 404, "member not found");
        JsonObject mark = Store.obj("memId", me, "friendId", friend, "remarkName", str(b, "remarkName") == null ? "" : str(b, "remarkName"));
        JsonObject old = store.first("remarks", Store.obj("memId", me, "friendId", friend));
        return old == null ? store.add("remarks", mark) : store.update("remarks", str(old, "id"), mark);
    }
}
