/*
 * Stand-in for the social API (the SDK's MLHermes: ShuoShuoService, CommentService, RelationService,
 * LocationService, SocialPassService) under /2.0/maxsocial. Every call must carry X-ML-AppId and a
 * valid X-ML-Request-Sign. Its data, on the one store (the app API's circle routes read the same):
 *   shuos        {userId, content, link, location:[lon, lat], tags:{..}, share, friendCircle, photopath:[urls]}
 *   shuoComments {userId, shuoId, toUserId, hostUserId, friendCircle, content, zan, read}; a zan is a like
 *   relations    {userId, followerId, reverse, black}: followerId follows userId (reverse: and back)
 *   locations    {userId, location:{type: Point, coordinates:[lon, lat]}}, one a user
 * Lists page by pageId (from 0, 20 a page), newest first unless asc. Deleting a missing object answers
 * {"number":0}.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SocialRoutes {
    private static final int PAGE = 20;
    private static final String P = "/2.0/maxsocial/";
    private final Store store;

    SocialRoutes(StubServer s) {
        store = s.store;
        on(s, "POST shuo", this::createShuo);
        on(s, "DELETE shuo/photosdelete", r -> number(deleteShuo(r.json().get("objectId").getAsString(), str(r.json(), "userId"))));
        on(s, "DELETE shuo/objectId/{id}", r -> number(deleteShuo(r.p("id"), null)));
        on(s, "GET shuo/objectId/{id}", r -> found("shuos", r.p("id")));
        on(s, "POST shuo/download", this::download);
        on(s, "GET shuo/photoslist", r -> owned(r.q("objectId"), r.q("userId")).getAsJsonArray("photopath"));
        on(s, "POST shuo/list", r -> shuoList(r.json(), Store.obj("userId", r.json().get("userId")),
                r.json().get("black").getAsBoolean() || r.json().get("zan").getAsBoolean()));
        on(s, "POST shuo/friendCircle", r -> shuoList(r.json(), Store.obj("userId", Store.obj("$in", circleOf(r.json().get("userId").getAsString()))), true));
        on(s, "POST shuo/latest", r -> shuoList(r.json(), Store.obj("friendCircle", false), false));
        on(s, "POST shuo/near", this::nearShuos);
        on(s, "POST comment", this::createComment);
        on(s, "DELETE comment/objectId/{id}", r -> number(store.remove("shuoComments", r.p("id"))));
        on(s, "GET comment/objectId/{id}", r -> found("shuoComments", r.p("id")));
        on(s, "POST comment/list", r -> page(r.json(), "shuoComments", Store.obj("shuoId", r.json().get("shuoId"))));
        on(s, "GET comment/unread", this::unread);
        on(s, "POST comment/update", r -> number(store.update("shuoComments", r.json().get("objectId").getAsString(),
                Store.obj("read", r.json().get("read"))) != null));
        on(s, "POST comment/update/batch", this::readBatch);
        on(s, "POST relation", this::saveRelation);
        on(s, "GET relation/getRelation", r -> Store.obj("results", orEmpty(relation(r.q("userId"), r.q("followerId")))));
        on(s, "GET relation/objectId/{id}", r -> found("relations", r.p("id")));
        on(s, "DELETE relation/objectId/{id}", r -> number(store.remove("relations", r.p("id"))));
        on(s, "DELETE relation/delete", r -> number(removeRelation(r.q("userId"), r.q("followerId"))));
        on(s, "POST relation/followers", r -> page(r.json(), "relations", Store.obj("userId", r.json().get("userId"))));
        on(s, "POST relation/follows", r -> page(r.json(), "relations", Store.obj("followerId", r.json().get("followerId"))));
        on(s, "GET relation/status", this::status);
        on(s, "POST location", this::saveLocation);
        on(s, "GET location/objectId/{id}", r -> found("locations", r.p("id")));
        on(s, "DELETE location/objectId/{id}", r -> number(store.remove("locations", r.p("id"))));
        on(s, "GET location/userId/{id}", r -> array(store.find("locations", Store.obj("userId", r.p("id")), null)));
        on(s, "POST location/near", this::nearLocations);
        on(s, "POST socialpass/smsCode", r -> Store.obj("success", CommonRoutes.sendCode(store, str(r.json(), "mobilePhone"))));
        on(s, "POST socialpass/login", this::login);
        on(s, "POST socialpass/loginByMobile", this::loginByMobile);
        on(s, "POST socialpass/register", this::register);
    }

    /** Registers a /2.0/maxsocial route that answers only calls signed for the seeded app. */
    private void on(StubServer s, String route, StubServer.Handler h) {
        String[] mp = route.split(" ", 2);
        s.on(mp[0] + " " + P + mp[1], r -> {
            if (!ChatRoutes.signed(store, r.header("X-ML-AppId"), r.header("X-ML-Request-Sign")))
                throw new StubServer.Fail(403, 1001, "unknown app id or sign");
            return h.handle(r);
        });
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static JsonObject number(boolean done) {
        return Store.obj("number", done ? 1 : 0);
    }

    private static JsonObject orEmpty(JsonObject o) {
        return o == null ? new JsonObject() : o;
    }

    private static JsonArray array(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        for (JsonObject o : l) a.add(o);
        return a;
    }

    private JsonObject found(String coll, String id) {
        JsonObject o = store.get(coll, id);
        if (o == null) throw new StubServer.Fail(404, 101, "Object not found.");
        return o;
    }

    private void member(String id) {
        if (id == null || store.get("members", id) == null) throw new StubServer.Fail(400, 102, "unknown user " + id);
    }

    /** {results}: the pageId'th page of coll matching where and the body's tags, by createdAt (asc or newest first). */
    private JsonObject page(JsonObject body, String coll, JsonObject where) {
        int skip = (body.has("pageId") ? body.get("pageId").getAsInt() : 0) * PAGE;
        boolean asc = body.has("asc") && body.get("asc").getAsBoolean();
        JsonObject tags = body.has("tags") && body.get("tags").isJsonObject() ? body.getAsJsonObject("tags") : null;
        JsonArray results = new JsonArray();
        for (JsonObject o : store.find(coll, where, (asc ? "+" : "-") + "createdAt"))
            if (tagged(o, tags) && skip-- <= 0 && results.size() < PAGE) results.add(o);
        return Store.obj("results", results);
    }

    /** Whether the post has every tag given (no tags: yes). */
    private static boolean tagged(JsonObject o, JsonObject tags) {
        if (tags == null) return true;
        JsonObject have = o.has("tags") && o.get("tags").isJsonObject() ? o.getAsJsonObject("tags") : new JsonObject();
        for (Map.Entry<String, JsonElement> t : tags.entrySet()) if (!Store.eq(have.get(t.getKey()), t.getValue())) return false;
        return true;
    }

    // posts

    /** The multipart form: userId, file parts (stored, their URLs in photopath), the optional fields, friendCircle. */
    private Object createShuo(StubServer.Req r) throws Exception {
        Map<String, String> f = new HashMap<>();
        JsonArray photos = new JsonArray();
        for (Object[] part : multipart(r)) {
            if (part[1] != null) photos.add(r.fileUrl(store.saveFile((String) part[1], (byte[]) part[3], (String) part[2])));
            else f.put((String) part[0], new String((byte[]) part[3], StandardCharsets.UTF_8));
        }
        member(f.get("userId"));
        JsonObject shuo = Store.obj("userId", f.get("userId"), "friendCircle", Boolean.parseBoolean(f.get("friendCircle")), "photopath", photos);
        for (String k : new String[]{"content", "link", "share"}) if (f.containsKey(k)) shuo.addProperty(k, f.get(k));
        if (f.containsKey("tags")) shuo.add("tags", new JsonParser().parse(f.get("tags")));
        if (f.containsKey("longitude") && f.containsKey("latitude"))
            shuo.add("location", Store.GSON.toJsonTree(new double[]{Double.parseDouble(f.get("longitude")), Double.parseDouble(f.get("latitude"))}));
        shuo = store.add("shuos", shuo);
        return Store.obj("objectId", shuo.get("objectId"), "createdAt", shuo.get("createdAt"));
    }

    /** Parts of a multipart/form-data body: {name, file name or null, content type, bytes}. */
    static List<Object[]> multipart(StubServer.Req r) {
        String type = r.header("Content-Type");
        if (type == null || !type.contains("boundary=")) throw new IllegalArgumentException("not multipart");
        String delim = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String body = new String(r.body, StandardCharsets.ISO_8859_1);
        List<Object[]> parts = new ArrayList<>();
        for (int at = body.indexOf(delim); at >= 0; ) {
            int start = at + delim.length() + 2, next = body.indexOf("\r\n" + delim, start);
            if (body.startsWith("--", at + delim.length()) || next < 0) break;
            int split = body.indexOf("\r\n\r\n", start);
            String head = new String(body.substring(start, split).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            java.util.regex.Matcher ct = java.util.regex.Pattern.compile("(?i)Content-Type: *([^\r\n]+)").matcher(head);
            parts.add(new Object[]{name.find() ? name.group(1) : null, file.find() ? file.group(1) : null,
                    ct.find() ? ct.group(1) : null, Arrays.copyOfRange(r.body, split + 4, next)});
            at = next + 2;
        }
        return parts;
    }

    /** The post, which must be userId's when userId is given. */
    private JsonObject owned(String id, String userId) {
        JsonObject shuo = found("shuos", id);
        if (userId != null && !userId.equals(str(shuo, "userId"))) throw new StubServer.Fail(403, 103, "not your post");
        return shuo;
    }

    /** Removes the post (userId's, when given) and its comments and likes. */
    private boolean deleteShuo(String id, String userId) {
        JsonObject shuo = store.get("shuos", id);
        if (shuo == null || userId != null && !userId.equals(str(shuo, "userId"))) return false;
        for (JsonObject c : store.find("shuoComments", Store.obj("shuoId", id), null)) store.remove("shuoComments", c.get("id").getAsString());
        return store.remove("shuos", id);
    }

    private Object download(StubServer.Req r) {
        JsonObject b = r.json();
        for (JsonElement url : owned(str(b, "objectId"), str(b, "userId")).getAsJsonArray("photopath")) {
            String stored = url.getAsString().substring(url.getAsString().lastIndexOf('/') + 1);
            if (stored.equals(str(b, "fileName"))) {
                r.type = store.fileType(stored);
                return store.file(stored);
            }
        }
        throw new StubServer.Fail(404, 101, "no such photo");
    }

    /** userId and the users userId follows. */
    private JsonArray circleOf(String userId) {
        JsonArray ids = new JsonArray();
        ids.add(userId);
        for (JsonObject rel : store.find("relations", Store.obj("followerId", userId, "black", false), null)) ids.add(rel.get("userId"));
        return ids;
    }

    /** A page of posts; with, when asked, {comments: {shuoId: [..]}, zans: {shuoId: [..]}}. */
    private JsonObject shuoList(JsonObject body, JsonObject where, boolean withComments) {
        JsonObject list = page(body, "shuos", where);
        if (withComments) {
            JsonObject comments = new JsonObject(), zans = new JsonObject();
            for (JsonElement e : list.getAsJsonArray("results")) {
                String id = e.getAsJsonObject().get("objectId").getAsString();
                comments.add(id, array(store.find("shuoComments", Store.obj("shuoId", id, "zan", false), "createdAt")));
                zans.add(id, array(store.find("shuoComments", Store.obj("shuoId", id, "zan", true), "createdAt")));
            }
            list.add("comments", comments);
            list.add("zans", zans);
        }
        return list;
    }

    /** Metres between two [lon, lat] points (haversine). */
    static double distance(double lon1, double lat1, double lon2, double lat2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    private Object nearShuos(StubServer.Req r) {
        JsonObject b = r.json();
        JsonObject tags = b.has("tags") && b.get("tags").isJsonObject() ? b.getAsJsonObject("tags") : null;
        JsonArray near = new JsonArray();
        for (JsonObject shuo : store.find("shuos", null, "-createdAt")) {
            JsonArray at = shuo.getAsJsonArray("location");
            if (at != null && tagged(shuo, tags) && distance(b.get("longitude").getAsDouble(), b.get("latitude").getAsDouble(),
                    at.get(0).getAsDouble(), at.get(1).getAsDouble()) <= b.get("distance").getAsDouble()) near.add(shuo);
        }
        return Store.obj("results", near);
    }

    // comments and likes

    private Object createComment(StubServer.Req r) {
        JsonObject b = r.json();
        member(str(b, "userId"));
        String shuoId = str(b, "shuoId");
        JsonObject shuo = found("shuos", shuoId);
        boolean zan = b.has("zan") && b.get("zan").getAsBoolean();
        if (zan && store.first("shuoComments", Store.obj("shuoId", shuoId, "userId", str(b, "userId"), "zan", true)) != null)
            throw new StubServer.Fail(400, 104, "already liked");
        if (!zan && (str(b, "content") == null || str(b, "content").trim().isEmpty())) throw new StubServer.Fail(400, 105, "empty comment");
        JsonObject c = Store.obj("userId", str(b, "userId"), "shuoId", shuoId, "toUserId", str(b, "toUserId"),
                "hostUserId", str(shuo, "userId"), "friendCircle", b.has("friendCircle") && b.get("friendCircle").getAsBoolean(),
                "zan", zan, "read", false);
        if (!zan) c.addProperty("content", str(b, "content"));
        c = store.add("shuoComments", c);
        return Store.obj("objectId", c.get("objectId"), "createdAt", c.get("createdAt"));
    }

    /** Unread comments matching the ids given (userId, toUserId, hostUserId). */
    private Object unread(StubServer.Req r) {
        JsonObject where = Store.obj("read", false);
        for (String k : new String[]{"userId", "toUserId", "hostUserId"})
            if (r.q(k) != null && !r.q(k).isEmpty()) where.addProperty(k, r.q(k));
        return Store.obj("results", array(store.find("shuoComments", where, "-createdAt")));
    }

    /** Marks each {objectId, read}; updateResult is true when every one was found. */
    private Object readBatch(StubServer.Req r) {
        boolean all = true;
        for (JsonElement e : r.jsonAny().getAsJsonArray())
            all &= store.update("shuoComments", str(e.getAsJsonObject(), "objectId"), Store.obj("read", e.getAsJsonObject().get("read"))) != null;
        return Store.obj("updateResult", all);
    }

    // relations

    private JsonObject relation(String userId, String followerId) {
        return store.first("relations", Store.obj("userId", userId, "followerId", followerId));
    }

    /** Creates or updates the (userId, followerId) relation; answers it in an array. */
    private Object saveRelation(StubServer.Req r) {
        JsonObject b = r.json();
        String userId = str(b, "userId"), followerId = str(b, "followerId");
        member(userId);
        member(followerId);
        if (userId.equals(followerId)) throw new StubServer.Fail(400, 106, "a user cannot follow himself");
        JsonObject fields = Store.obj("reverse", b.get("reverse").getAsBoolean(), "black", b.get("black").getAsBoolean());
        JsonObject rel = relation(userId, followerId);
        if (rel == null) {
            fields.addProperty("userId", userId);
            fields.addProperty("followerId", followerId);
            rel = store.add("relations", fields);
        } else {
            rel = store.update("relations", rel.get("id").getAsString(), fields);
        }
        JsonArray a = new JsonArray();
        a.add(rel);
        return a;
    }

    private boolean removeRelation(String userId, String followerId) {
        JsonObject rel = relation(userId, followerId);
        return rel != null && store.remove("relations", rel.get("id").getAsString());
    }

    /** 0 none, 1 followerId follows userId, 2 both ways, 3 followerId blocked userId. */
    private Object status(StubServer.Req r) {
        JsonObject rel = relation(r.q("userId"), r.q("followerId"));
        int status = rel == null ? 0 : rel.get("black").getAsBoolean() ? 3 : rel.get("reverse").getAsBoolean() ? 2 : 1;
        return Store.obj("status", status);
    }

    // locations

    /** One location a user: replaces the user's earlier one. */
    private Object saveLocation(StubServer.Req r) {
        JsonObject b = r.json();
        String userId = str(b, "userId");
        member(userId);
        JsonArray at = b.getAsJsonObject("location").getAsJsonArray("coordinates");
        if (at.size() != 2) throw new IllegalArgumentException("coordinates are [longitude, latitude]");
        JsonObject old = store.first("locations", Store.obj("userId", userId));
        JsonObject loc = old == null ? store.add("locations", Store.obj("userId", userId, "location", b.get("location")))
                : store.update("locations", old.get("id").getAsString(), Store.obj("location", b.get("location")));
        return Store.obj("objectId", loc.get("objectId"));
    }

    /** Other users' locations within distance metres, nearest first. */
    private Object nearLocations(StubServer.Req r) {
        JsonObject b = r.json();
        double lon = b.get("longitude").getAsDouble(), lat = b.get("latitude").getAsDouble();
        List<Object[]> near = new ArrayList<>();
        for (JsonObject loc : store.find("locations", Store.obj("userId", Store.obj("$ne", b.get("userId"))), null)) {
            JsonArray at = loc.getAsJsonObject("location").getAsJsonArray("coordinates");
            double d = distance(lon, lat, at.get(0).getAsDouble(), at.get(1).getAsDouble());
            if (d <= b.get("distance").getAsDouble()) near.add(new Object[]{d, loc});
        }
        near.sort((x, y) -> Double.compare((Double) x[0], (Double) y[0]));
        JsonArray a = new JsonArray();
        for (Object[] n : near) a.add((JsonObject) n[1]);
        return a;
    }

    // social pass

    private Object login(StubServer.Req r) {
        JsonObject b = r.json();
        JsonObject m = store.first("members", Store.obj("username", str(b, "username")));
        if (m == null) throw new StubServer.Fail(400, 902, "user does not exist");
        if (!String.valueOf(str(m, "password")).equals(str(b, "password"))) throw new StubServer.Fail(400, 901, "wrong password");
        return CommonRoutes.loggedIn(store, m);
    }

    private Object loginByMobile(StubServer.Req r) {
        JsonObject b = r.json();
        String phone = str(b, "mobilePhone");
        if (phone == null || !CommonRoutes.codeOk(store, phone, str(b, "smsCode"))) throw new StubServer.Fail(400, 301, "wrong sms code");
        JsonObject m = store.first("members", Store.obj("phone", phone));
        if (m == null) throw new StubServer.Fail(400, 902, "user does not exist");
        return CommonRoutes.loggedIn(store, m);
    }

    private Object register(StubServer.Req r) {
        JsonObject b = r.json();
        String username = str(b, "username");
        if (username == null || username.isEmpty() || str(b, "password") == null) throw new IllegalArgumentException("username and password are required");
        if (store.first("members", Store.obj("username", username)) != null) throw new StubServer.Fail(400, 900, "user exists");
        return CommonRoutes.loggedIn(store, store.add("members", Store.obj("type", 0, "username", username, "password", str(b, "password"),
                "nickName", username, "integral", 0, "balance", 0, "addressIds", new int[0])));
    }
}
