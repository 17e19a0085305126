/*
 * Stand-in for the backend side of the SDK's core (com.dalvomex: DalvoMex, MLInstallation,
 * MLAnalytics, MLQueryManager, MLReceiptManager, MLPayManager) under /2.0/. Calls must carry
 * X-ML-AppId and a valid X-ML-Request-Sign. Its data, on the one store:
 *   installations    {installationId, deviceType, packageName}, one an installation id
 *   analyticsEvents  {event, dimensions:{..}, installationId, ts}
 *   class.<name>     the objects of SDK class <name>, queried by classes/<name>
 *   charges          {billNum, subject, totalFee, channel, extras:{..}, paid, tn}; paid only by a channel's
 *                    notice, which no stand-in sends, so every charge stays unpaid
 *   receipts         {platform, receipt, valid}; no store's verification is reachable, so none is valid
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class SdkRoutes {
    private static final List<String> CHANNELS = Arrays.asList("WX_APP", "ALI_APP", "UN_APP");
    private static final Random RANDOM = new Random();
    private final Store store;

    SdkRoutes(StubServer s) {
        store = s.store;
        on(s, "POST /2.0/installations", this::installation);
        on(s, "POST /2.0/analytics/events", this::event);
        on(s, "GET /2.0/classes/{className}", this::query);
        on(s, "POST /2.0/pay/charges", this::charge);
        on(s, "POST /2.0/iap/verify", r -> receipt(store.add("receipts", Store.obj("platform", str(r.json(), "platform"),
                "receipt", str(r.json(), "receipt"), "valid", false))));
        on(s, "GET /2.0/iap/subscriptions/{platform}/{requestId}", this::subscription);
    }

    /** Registers a route that answers only calls signed for the seeded app. */
    private void on(StubServer s, String route, StubServer.Handler h) {
        s.on(route, r -> {
            if (!ChatRoutes.signed(store, r.header("X-ML-AppId"), r.header("X-ML-Request-Sign")))
                throw new StubServer.Fail(403, 1001, "unknown app id or sign");
            return h.handle(r);
        });
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String required(JsonObject o, String key) {
        String v = str(o, key);
        if (v == null || v.isEmpty()) throw new StubServer.Fail(400, 1, key + " is required");
        return v;
    }

    /** Creates or refreshes the installation with that id. */
    private Object installation(StubServer.Req r) {
        JsonObject b = r.json();
        JsonObject fields = Store.obj("installationId", required(b, "installationId"), "deviceType", str(b, "deviceType"),
                "packageName", str(b, "packageName"));
        JsonObject old = store.first("installations", Store.obj("installationId", fields.get("installationId")));
        return old == null ? store.add("installations", fields) : store.update("installations", old.get("id").getAsString(), fields);
    }

    private Object event(StubServer.Req r) {
        JsonObject b = r.json();
        JsonObject e = Store.obj("event", required(b, "event"), "installationId", str(b, "installationId"),
                "dimensions", b.has("dimensions") ? b.getAsJsonObject("dimensions") : new JsonObject(),
                "ts", b.has("ts") ? b.get("ts").getAsLong() : System.currentTimeMillis());
        return Store.obj("objectId", store.add("analyticsEvents", e).get("objectId"));
    }

    /** {count, results}; where may hold {"$relatedTo": {object: pointer, key}}: the objects in that relation. */
    private Object query(StubServer.Req r) {
        String coll = "class." + r.p("className");
        String w = r.q("where");
        JsonObject where = w == null || w.trim().isEmpty() ? new JsonObject() : new JsonParser().parse(w).getAsJsonObject();
        if (where.has("$relatedTo")) {
            JsonObject rel = where.remove("$relatedTo").getAsJsonObject(), pointer = rel.getAsJsonObject("object");
            JsonObject parent = store.get("class." + str(pointer, "className"), str(pointer, "objectId"));
            JsonElement field = parent == null ? null : parent.get(str(rel, "key"));
            JsonArray ids = new JsonArray();
            if (field != null && field.isJsonObject()) field = field.getAsJsonObject().get("objects");
            if (field != null && field.isJsonArray()) for (JsonElement p : field.getAsJsonArray()) ids.add(p.getAsJsonObject().get("objectId"));
            where.add("objectId", Store.obj("$in", ids));
        }
        return store.list(coll, where, r.q("order"), r.intQ("skip", 0), r.intQ("limit", 100));
    }

    /** A charge for the bill; the UnionPay channel gets a transaction number (tn). A paid bill is refused. */
    private Object charge(StubServer.Req r) {
        JsonObject b = r.json();
        String billNum = required(b, "billNum"), channel = required(b, "channel");
        if (!CHANNELS.contains(channel)) throw new StubServer.Fail(400, 2002, "unknown channel " + channel);
        if (!b.has("totalFee") || b.get("totalFee").getAsInt() <= 0) throw new StubServer.Fail(400, 2003, "totalFee must be above 0");
        JsonObject old = store.first("charges", Store.obj("billNum", billNum));
        if (old != null && old.get("paid").getAsBoolean()) throw new StubServer.Fail(400, 2004, "bill " + billNum + " is paid");
        JsonObject c = Store.obj("billNum", billNum, "subject", str(b, "subject"), "totalFee", b.get("totalFee").getAsInt(),
                "channel", channel, "extras", b.has("extras") ? b.get("extras") : new JsonObject(), "paid", false);
        if (channel.equals("UN_APP")) c.addProperty("tn", String.format("%021d", Math.abs(RANDOM.nextLong() % 1000000000000000000L)));
        return old == null ? store.add("charges", c) : store.update("charges", old.get("id").getAsString(), c);
    }

    private static JsonObject receipt(JsonObject stored) {
        return Store.obj("requestId", stored.get("id"), "platform", stored.get("platform"), "valid", stored.get("valid"));
    }

    private Object subscription(StubServer.Req r) {
        JsonObject stored = store.get("receipts", r.p("requestId"));
        if (stored == null || !r.p("platform").equals(str(stored, "platform"))) throw new StubServer.Fail(404, 101, "no such receipt");
        return receipt(stored);
    }
}
