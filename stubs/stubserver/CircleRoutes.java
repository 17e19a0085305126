/*
 * Stand-in for the app API's circle routes (module/circle CircleApi) under /1.0/relation: the square,
 * custom circles, the friends circle, one user's posts, one post, the comments and likes on my posts
 * (all, or the unread ones) and my followers. They read what the social API writes (SocialRoutes):
 *   shuos, shuoComments (zan true: a like), relations (followerId follows userId)
 * and show users from members, with the asker's remark name from remarks {memId, friendId, remarkName}.
 * Lists page by pageId (from 0, 20 a page), newest first. Dates are ISO text (UTC), as the app parses them.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class CircleRoutes {
    private static final int PAGE = 20;
    private final Store store;

    CircleRoutes(StubServer s) {
        store = s.store;
        s.on("GET /1.0/relation/getLatest", r -> circles(r, Store.obj("friendCircle", false), null));
        s.on("GET /1.0/relation/getCustom", r -> circles(r, Store.obj("friendCircle", false), filter(r.q("tags"))));
        s.on("GET /1.0/relation/getCircle/{userId}", r -> circles(r, Store.obj("userId", Store.obj("$in", circleOf(r.self("userId")))), null));
        s.on("GET /1.0/relation/getShuoList/{userId}", this::userCircles);
        s.on("GET /1.0/relation/getShuoshuo/{userId}/{shuoId}", this::circle);
        s.on("GET /1.0/relation/commentAll", r -> comments(r, page(mine(r, null), r.intQ("pageId", 0))));
        s.on("GET /1.0/relation/unread", r -> comments(r, mine(r, Boolean.parseBoolean(r.q("friendCircle")))));
        s.on("GET /1.0/relation/followers/{userId}", this::followers);
    }

    /** A stored time (ms) as ISO text; a time stored as text already stays as it is. */
    static String date(JsonElement ms) {
        if (!ms.getAsJsonPrimitive().isNumber()) return ms.getAsString();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(ms.getAsLong()));
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static <T> List<T> page(List<T> all, int pageId) {
        int from = Math.min(Math.max(pageId, 0) * PAGE, all.size());
        return all.subList(from, Math.min(from + PAGE, all.size()));
    }

    /** The member as the circle shows a user: {id, nickname, ico, background, signature, remarkname}. */
    private JsonObject user(String id, String asker) {
        JsonObject u = new JsonObject();
        JsonObject m = id == null ? null : store.get("members", id);
        if (m == null) return u;
        u.addProperty("id", id);
        for (String[] k : new String[][]{{"nickName", "nickname"}, {"icon", "ico"}, {"background", "background"}, {"signature", "signature"}})
            if (m.has(k[0])) u.add(k[1], m.get(k[0]));
        JsonObject remark = store.first("remarks", Store.obj("memId", asker, "friendId", id));
        if (remark != null) u.add("remarkname", remark.get("remarkName"));
        return u;
    }

    private JsonObject comment(JsonObject c, String asker) {
        JsonObject o = Store.obj("objectId", c.get("objectId"), "shuoId", c.get("shuoId"), "createdAt", date(c.get("createdAt")),
                "friendCircle", c.get("friendCircle"), "read", c.get("read"), "zan", c.get("zan"),
                "user", user(str(c, "userId"), asker), "toUser", user(str(c, "toUserId"), asker), "hostUser", user(str(c, "hostUserId"), asker));
        if (c.has("content")) o.add("content", c.get("content"));
        return o;
    }

    private JsonArray reactions(String shuoId, boolean zan, String asker) {
        JsonArray a = new JsonArray();
        for (JsonObject c : store.find("shuoComments", Store.obj("shuoId", shuoId, "zan", zan), "createdAt")) a.add(comment(c, asker));
        return a;
    }

    private JsonObject shuo(JsonObject s, String asker) {
        JsonObject o = Store.obj("objectId", s.get("objectId"), "createdAt", date(s.get("createdAt")), "user", user(str(s, "userId"), asker));
        for (String k : new String[]{"content", "share", "photopath", "location"}) if (s.has(k)) o.add(k, s.get(k));
        return o;
    }

    /** userId and the users userId follows unblocked. */
    private JsonArray circleOf(JsonObject me) {
        JsonArray ids = new JsonArray();
        ids.add(me.get("id"));
        for (JsonObject rel : store.find("relations", Store.obj("followerId", me.get("id"), "black", false), null)) ids.add(rel.get("userId"));
        return ids;
    }

    /** Share types of the "circleFilter" list in tags ({"circleFilter": ["1", ..]}); null: no filter. */
    private static List<String> filter(String tags) {
        if (tags == null || tags.trim().isEmpty()) return null;
        List<String> types = new ArrayList<>();
        for (JsonElement t : new JsonParser().parse(tags).getAsJsonObject().getAsJsonArray("circleFilter")) types.add(t.getAsString());
        return types;
    }

    /** Whether the post shares an item of one of the types. */
    private static boolean shares(JsonObject s, List<String> types) {
        try {
            return s.has("share") && types.contains(new JsonParser().parse(str(s, "share")).getAsJsonObject().get("type").getAsString());
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** {results: a page of the posts, comments: {shuoId: [..]}, zans: {shuoId: [..]}}. */
    private JsonObject circles(StubServer.Req r, JsonObject where, List<String> types) {
        String me = r.me().get("id").getAsString();
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject s : store.find("shuos", where, "-createdAt")) if (types == null || shares(s, types)) all.add(s);
        JsonArray results = new JsonArray();
        JsonObject comments = new JsonObject(), zans = new JsonObject();
        for (JsonObject s : page(all, r.intQ("pageId", 0))) {
            results.add(shuo(s, me));
            comments.add(s.get("objectId").getAsString(), reactions(s.get("objectId").getAsString(), false, me));
            zans.add(s.get("objectId").getAsString(), reactions(s.get("objectId").getAsString(), true, me));
        }
        return Store.obj("results", results, "comments", comments, "zans", zans);
    }

    /** One user's posts; those in the friends circle only for the user and for those who follow the user. */
    private Object userCircles(StubServer.Req r) {
        String me = r.me().get("id").getAsString(), user = r.p("userId");
        JsonObject where = Store.obj("userId", user);
        if (!me.equals(user) && store.first("relations", Store.obj("userId", user, "followerId", me, "black", false)) == null)
            where.addProperty("friendCircle", false);
        return circles(r, where, null);
    }

    /** {results: {shuo, comments, zans}}; {results: {}} when the post is gone. */
    private Object circle(StubServer.Req r) {
        String me = r.me().get("id").getAsString();
        JsonObject s = store.get("shuos", r.p("shuoId"));
        if (s == null) return Store.obj("results", new JsonObject());
        return Store.obj("results", Store.obj("shuo", shuo(s, me), "comments", reactions(r.p("shuoId"), false, me),
                "zans", reactions(r.p("shuoId"), true, me)));
    }

    /** Others' comments and likes on my posts or to me, newest first; only unread ones of that circle when friendCircle is given. */
    private List<JsonObject> mine(StubServer.Req r, Boolean friendCircle) {
        String me = r.me().get("id").getAsString();
        if (!me.equals(r.q("userId"))) throw new StubServer.Fail(403, 1002, "not your member id");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : store.find("shuoComments", Store.obj("userId", Store.obj("$ne", me)), "-createdAt"))
            if ((me.equals(str(c, "hostUserId")) || me.equals(str(c, "toUserId")))
                    && (friendCircle == null || !c.get("read").getAsBoolean() && friendCircle == c.get("friendCircle").getAsBoolean()))
                out.add(c);
        return out;
    }

    /** {results: [comments], shuoMap: {shuoId: {content, share}}} (no entry for a deleted post). */
    private JsonObject comments(StubServer.Req r, List<JsonObject> list) {
        String me = r.me().get("id").getAsString();
        JsonArray results = new JsonArray();
        JsonObject shuoMap = new JsonObject();
        for (JsonObject c : list) {
            results.add(comment(c, me));
            JsonObject s = store.get("shuos", str(c, "shuoId"));
            if (s == null) continue;
            JsonObject brief = new JsonObject();
            for (String k : new String[]{"content", "share"}) if (s.has(k)) brief.add(k, s.get(k));
            shuoMap.add(s.get("objectId").getAsString(), brief);
        }
        return Store.obj("results", results, "shuoMap", shuoMap);
    }

    /** {count, results: [{objectId, userId, black, reverse, createdAt, updatedAt, followerUser}]}. */
    private Object followers(StubServer.Req r) {
        String me = r.self("userId").get("id").getAsString();
        List<JsonObject> all = store.find("relations", Store.obj("userId", me), "-createdAt");
        JsonArray results = new JsonArray();
        for (JsonObject rel : Boolean.parseBoolean(r.q("paging")) ? page(all, r.intQ("pageId", 0)) : all)
            results.add(Store.obj("objectId", rel.get("objectId"), "userId", me, "black", rel.get("black"), "reverse", rel.get("reverse"),
                    "createdAt", date(rel.get("createdAt")), "updatedAt", date(rel.get("updatedAt")), "followerUser", user(str(rel, "followerId"), me)));
        return Store.obj("count", all.size(), "results", results);
    }
}
