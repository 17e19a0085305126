/*
 * Stand-in for the app backend's order-list route (module/order/api/OrderApi.java; one order, status changes,
 * delete and comments are ProductRoutes'), and for kuaidi100's tracking service, reached under /kuaidi100/:
 * its query API (ExpressApi) and its tracking page (ExpressWebActivity). Shipments are kept in "expresses"
 * {com, nu, state, data: [{time, context}] newest first}; an order names its own by expressCompanyCode and expressNum.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class OrderRoutes {
    private final Store store;

    OrderRoutes(StubServer s) {
        store = s.store;
        s.on("GET /1.0/mems/{memid}/orders", r -> r.list("orders", Store.obj("memId", r.self("memid").get("id"))));
        s.on("GET /kuaidi100/query", r -> shipment(r));
        s.on("GET /kuaidi100/index_all.html", this::page);
    }

    /** The shipment of courier type and number postid, as kuaidi100 answers it; an unknown one is 404. */
    private JsonObject shipment(StubServer.Req r) {
        JsonObject e = store.first("expresses", Store.obj("com", r.q("type"), "nu", r.q("postid")));
        if (e == null) throw new StubServer.Fail(404, 201, "no such shipment");
        e.addProperty("message", "ok");
        e.addProperty("status", "200");
        return e;
    }

    /** The tracking page: the shipment's steps, newest first. */
    private String page(StubServer.Req r) {
        JsonObject e = shipment(r);
        r.type = "text/html; charset=utf-8";
        StringBuilder html = new StringBuilder("<html><body><h1>" + e.get("com").getAsString() + " " + e.get("nu").getAsString() + "</h1><ul>");
        for (JsonElement step : e.getAsJsonArray("data")) {
            JsonObject s = step.getAsJsonObject();
            html.append("<li>").append(s.get("time").getAsString()).append(" ").append(s.get("context").getAsString()).append("</li>");
        }
        return html.append("</ul></body></html>").toString();
    }
}
