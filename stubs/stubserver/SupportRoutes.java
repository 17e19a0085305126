/*
 * Stand-in for the app backend's customer-service routes (module/support): the customer-service list
 * (customerServices; each one's id is also its agent's chat id) and the chat records that open a session
 * between a signed-in member and a customer service (chatRecords {cuServiceId, userId, status, deviceInfo}).
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

public class SupportRoutes {
    /** The date form the app reads a customer service's updatedAt in. */
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    private final Store store;

    SupportRoutes(StubServer s) {
        store = s.store;
        s.on("GET /1.0/help/cu_service_new", this::list);
        s.on("POST /1.0/help/cu_service_new/chatsRecord", this::openSession);
    }

    private Object list(StubServer.Req r) {
        JsonObject page = r.list("customerServices", null);
        for (JsonElement e : page.getAsJsonArray("results")) {
            JsonObject cs = e.getAsJsonObject();
            cs.addProperty("updatedAt", DATE.format(Instant.ofEpochMilli(cs.get("updatedAt").getAsLong())));
        }
        return page;
    }

    /** Keeps the record; the session's member must be its user, and the customer service must exist. */
    private Object openSession(StubServer.Req r) {
        String me = r.me().get("id").getAsString();
        JsonObject b = r.json();
        if (!b.has("userId") || !me.equals(b.get("userId").getAsString())) throw new StubServer.Fail(403, 1002, "not your member id");
        if (!b.has("cuServiceId") || store.get("customerServices", b.get("cuServiceId").getAsString()) == null)
            throw new StubServer.Fail(404, 404, "no such customer service");
        JsonObject record = Store.obj("cuServiceId", b.get("cuServiceId"), "userId", me, "status", b.has("status") ? b.get("status").getAsInt() : 1);
        if (b.has("deviceInfo")) record.add("deviceInfo", b.get("deviceInfo"));
        return store.add("chatRecords", record);
    }
}
