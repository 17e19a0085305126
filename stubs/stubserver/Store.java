/*
 * Stand-in for the app backend's data store: collections of JSON objects kept in memory, seeded from
 * seed.json, queried the way the app asks (where with equality, $ne, $in, $like; order; skip; limit),
 * plus sessions and uploaded files.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Store {
    public static final Gson GSON = new Gson();

    private final Map<String, List<JsonObject>> collections = new LinkedHashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> fileTypes = new HashMap<>();
    private long nextId = 1;
    private long lastTime;

    /** Forgets all objects, sessions and files, as a new store. */
    public synchronized void clear() {
        collections.clear();
        sessions.clear();
        files.clear();
        fileTypes.clear();
        nextId = 1;
    }

    /** Loads {"collection": [objects], ...}; "files" maps a file name to its text. */
    public synchronized void seed(String json) {
        JsonObject seed = new JsonParser().parse(json).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getKey().equals("files")) {
                for (Map.Entry<String, JsonElement> f : e.getValue().getAsJsonObject().entrySet())
                    saveFileAs(f.getKey(), f.getValue().getAsString().getBytes(java.nio.charset.StandardCharsets.UTF_8),
                            f.getKey().endsWith(".html") ? "text/html; charset=utf-8" : null);
                continue;
            }
            for (JsonElement o : e.getValue().getAsJsonArray()) {
                JsonObject obj = o.getAsJsonObject();
                if (obj.has("id")) nextId = Math.max(nextId, obj.get("id").getAsLong() + 1);
            }
        }
        for (Map.Entry<String, JsonElement> e : seed.entrySet())
            if (!e.getKey().equals("files"))
                for (JsonElement o : e.getValue().getAsJsonArray()) add(e.getKey(), o.getAsJsonObject());
    }

    private List<JsonObject> coll(String name) {
        List<JsonObject> c = collections.get(name);
        if (c == null) collections.put(name, c = new ArrayList<>());
        return c;
    }

    private long now() {
        lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
        return lastTime;
    }

    /** Stores a copy with id/objectId (numeric string), createdAt and updatedAt (ms) set; returns a copy. */
    public synchronized JsonObject add(String coll, JsonObject o) {
        JsonObject c = o.deepCopy();
        String id = c.has("id") ? c.get("id").getAsString() : String.valueOf(nextId++);
        c.addProperty("id", id);
        c.addProperty("objectId", id);
        long t = now();
        if (!c.has("createdAt")) c.addProperty("createdAt", t);
        if (!c.has("updatedAt")) c.addProperty("updatedAt", t);
        coll(coll).add(c);
        return c.deepCopy();
    }

    private JsonObject raw(String coll, String id) {
        for (JsonObject o : coll(coll)) if (o.get("id").getAsString().equals(id)) return o;
        return null;
    }

    /** A copy of the object with that id, or null. */
    public synchronized JsonObject get(String coll, String id) {
        JsonObject o = raw(coll, id);
        return o == null ? null : o.deepCopy();
    }

    /** Sets the given fields (a JSON null removes one) and updatedAt; returns a copy, or null if none. */
    public synchronized JsonObject update(String coll, String id, JsonObject changes) {
        JsonObject o = raw(coll, id);
        if (o == null) return null;
        for (Map.Entry<String, JsonElement> e : changes.entrySet()) {
            if (e.getKey().equals("id") || e.getKey().equals("objectId") || e.getKey().equals("createdAt")) continue;
            if (e.getValue().isJsonNull()) o.remove(e.getKey());
            else o.add(e.getKey(), e.getValue().deepCopy());
        }
        o.addProperty("updatedAt", now());
        return o.deepCopy();
    }

    public synchronized boolean remove(String coll, String id) {
        return coll(coll).remove(raw(coll, id));
    }

    /** Copies of all matching objects, sorted by order (e.g. "-createdAt", "+seq", "obviousSeq,-onlineTime"). */
    public synchronized List<JsonObject> find(String coll, JsonObject where, String order) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : coll(coll)) if (matches(o, where)) out.add(o.deepCopy());
        if (order != null && !order.trim().isEmpty()) out.sort(comparator(order));
        return out;
    }

    public JsonObject first(String coll, JsonObject where) {
        List<JsonObject> l = find(coll, where, null);
        return l.isEmpty() ? null : l.get(0);
    }

    /** The app's list form: {count: all matches, results: the page from skip, at most limit}. */
    public JsonObject list(String coll, JsonObject where, String order, int skip, int limit) {
        List<JsonObject> all = find(coll, where, order);
        JsonArray page = new JsonArray();
        for (int i = Math.max(skip, 0); i < all.size() && page.size() < limit; i++) page.add(all.get(i));
        JsonObject r = new JsonObject();
        r.addProperty("count", all.size());
        r.add("results", page);
        return r;
    }

    /** Builds an object from key, value pairs: obj("memId", "3", "favorType", 1). */
    public static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static boolean matches(JsonObject o, JsonObject where) {
        if (where == null) return true;
        for (Map.Entry<String, JsonElement> e : where.entrySet()) {
            JsonElement v = o.get(e.getKey()), c = e.getValue();
            if (c.isJsonObject()) {
                for (Map.Entry<String, JsonElement> op : c.getAsJsonObject().entrySet()) {
                    boolean ok;
                    switch (op.getKey()) {
                        case "$ne": ok = !eq(v, op.getValue()); break;
                        case "$in":
                            ok = false;
                            for (JsonElement x : op.getValue().getAsJsonArray()) ok |= eq(v, x);
                            break;
                        case "$like": ok = like(v, op.getValue().getAsString()); break;
                        default: throw new IllegalArgumentException("unknown operator " + op.getKey());
                    }
                    if (!ok) return false;
                }
            } else if (!eq(v, c)) return false;
        }
        return true;
    }

    private static String norm(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (!e.isJsonPrimitive()) return e.toString();
        JsonPrimitive p = e.getAsJsonPrimitive();
        return p.isNumber() ? new BigDecimal(p.getAsString()).stripTrailingZeros().toPlainString() : p.getAsString();
    }

    /** Equality across number/string forms; an array field equals a value it holds. */
    static boolean eq(JsonElement v, JsonElement c) {
        if (v != null && v.isJsonArray() && !c.isJsonArray()) {
            for (JsonElement x : v.getAsJsonArray()) if (eq(x, c)) return true;
            return false;
        }
        String a = norm(v), b = norm(c);
        return a == null ? b == null : a.equals(b);
    }

    private static boolean like(JsonElement v, String pattern) {
        String s = norm(v);
        if (s == null) return false;
        StringBuilder re = new StringBuilder();
        for (String part : pattern.split("%", -1)) re.append(java.util.regex.Pattern.quote(part)).append(".*");
        re.setLength(re.length() - 2);
        return java.util.regex.Pattern.compile(re.toString(), java.util.regex.Pattern.CASE_INSENSITIVE | java.util.regex.Pattern.DOTALL).matcher(s).matches();
    }

    private static Comparator<JsonObject> comparator(String order) {
        Comparator<JsonObject> cmp = null;
        for (String key : order.split(",")) {
            key = key.trim();
            final boolean desc = key.startsWith("-");
            final String f = key.replaceFirst("^[-+]", "");
            Comparator<JsonObject> c = (x, y) -> compare(x.get(f), y.get(f));
            if (desc) c = c.reversed();
            cmp = cmp == null ? c : cmp.thenComparing(c);
        }
        return cmp;
    }

    private static int compare(JsonElement a, JsonElement b) {
        String x = norm(a), y = norm(b);
        if (x == null || y == null) return x == null ? (y == null ? 0 : -1) : 1;
        try {
            return new BigDecimal(x).compareTo(new BigDecimal(y));
        } catch (NumberFormatException e) {
            return x.compareTo(y);
        }
    }

    // sessions: token -> member id

    public synchronized String login(String memberId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, memberId);
        return token;
    }

    /** The member of a session token, or null when the token is unknown. */
    public synchronized JsonObject sessionMember(String token) {
        String id = token == null ? null : sessions.get(token);
        return id == null ? null : get("members", id);
    }

    public synchronized void logout(String token) {
        sessions.remove(token);
    }

    // uploaded files: stored under a unique name

    public synchronized String saveFile(String name, byte[] data, String type) {
        String stored = (nextId++) + "-" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        saveFileAs(stored, data, type);
        return stored;
    }

    public synchronized void saveFileAs(String stored, byte[] data, String type) {
        files.put(stored, data);
        fileTypes.put(stored, type == null ? "application/octet-stream" : type);
    }

    public synchronized byte[] file(String stored) {
        return files.get(stored);
    }

    public synchronized String fileType(String stored) {
        return fileTypes.get(stored);
    }
}
