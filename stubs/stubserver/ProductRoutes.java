/*
 * Stand-in for the app backend's routes of the product module (module/product/api/ProductApi.java):
 * categories, products, banners, tags, search, comments, freight fees, product favorites, and the
 * orders the shop submits (creation with server-side totals, one order, status changes, delete).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ProductRoutes {
    /** errorCode of an unknown product; the detail screen closes on it. */
    static final int NO_PRODUCT = 651;
    static final int NO_STOCK = 660, NO_REGION = 661, NO_POINTS = 662, NO_BALANCE = 663, BAD_STATUS = 664;
    private final Store store;

    ProductRoutes(StubServer s) {
        store = s.store;
        s.on("GET /1.0/category/client/all", r -> categories(r, false));
        s.on("GET /1.0/category/client", r -> categories(r, true));
        s.on("GET /1.0/category/{id}/secondary", this::secondary);
        s.on("GET /1.0/category/{categoryId}/products/client", r -> page(r, productsOf(r, r.p("categoryId"))));
        s.on("GET /1.0/products/client", r -> page(r, productsOf(r, null)));
        s.on("GET /1.0/products", r -> r.list("products", null));
        s.on("GET /1.0/products/{productId}", r -> product(r.p("productId")));
        s.on("GET /1.0/products/category/client", this::banners);
        s.on("GET /1.0/products/tags", r -> r.list("productTags", null));
        s.on("GET /1.0/products/client/get/tag/multi", this::byTags);
        s.on("GET /1.0/products/{id}/comment", r -> r.list("comments", Store.obj("productId", r.p("id"))));
        s.on("GET /1.0/products/{id}/comment/{type}", this::commentCounts);
        s.on("POST /1.0/products/comment", this::postComments);
        s.on("GET /1.0/freight/template/{objectId}", r -> freight(r.p("objectId")));
        s.on("POST /1.0/freight/template/calc_fee", r -> Store.obj("fee", fee(r.json())));
        s.on("GET /1.0/mems/{memid}/favor", this::favors);
        s.on("POST /1.0/mems/{memid}/favor", r -> addFavor(r.self("memid"), r.json()));
        s.on("POST /1.0/mems/{memid}/favor/batch", this::addFavors);
        s.on("DELETE /1.0/mems/{memid}/favor/{favorId}", this::deleteFavor);
        s.on("POST /1.0/mems/{memid}/orders", this::createOrder);
        s.on("GET /1.0/mems/{memid}/orders/{orderId}", r -> order(r, "memid", "orderId"));
        s.on("PUT /1.0/mems/{memid}/orders/{orderId}/{status}", this::orderStatus);
        s.on("DELETE /1.0/mems/{memid}/orders/{orderId}", this::deleteOrder);
    }

    private static JsonObject where(StubServer.Req r) {
        String w = r.q("where");
        return w == null || w.trim().isEmpty() ? new JsonObject() : new JsonParser().parse(w).getAsJsonObject();
    }

    private static JsonObject page(StubServer.Req r, List<JsonObject> all) {
        JsonArray results = new JsonArray();
        int limit = r.intQ("limit", Integer.MAX_VALUE);
        for (int i = Math.max(r.intQ("skip", 0), 0); i < all.size() && results.size() < limit; i++) results.add(all.get(i));
        return Store.obj("count", all.size(), "results", results);
    }

    /** Top-level categories (or the one asked for by id), each with its count of sub-categories. */
    private Object categories(StubServer.Req r, boolean topOnly) {
        JsonObject w = where(r);
        if (!topOnly || !w.has("id")) w.addProperty("parent", 0);
        List<JsonObject> all = store.find("categories", w, r.q("order"));
        for (JsonObject c : all)
            c.addProperty("secondCount", store.find("categories", Store.obj("parent", c.get("id"), "valid", true), null).size());
        return page(r, all);
    }

    /** Sub-categories of a category, named, each with up to productNum of its valid products. */
    private Object secondary(StubServer.Req r) {
        JsonObject w = where(r);
        w.addProperty("parent", r.p("id"));
        w.addProperty("valid", true);
        List<JsonObject> all = new ArrayList<>();
        int embed = r.intQ("productNum", 0);
        for (JsonObject c : store.find("categories", w, "+seq")) {
            JsonObject sc = Store.obj("id", c.get("id").getAsInt(), "name", c.get("title"), "icon", c.get("icon"),
                    "bannerIcon", c.has("bannerIcon") ? c.get("bannerIcon") : c.get("icon"), "seq", c.get("seq"),
                    "recommend", c.get("recommend"), "banner", c.get("banner"));
            JsonArray products = new JsonArray();
            for (JsonObject p : productsIn(c.get("id").getAsString(), new JsonObject(), "-onlineTime"))
                if (products.size() < embed) products.add(p);
            sc.add("products", products);
            all.add(sc);
        }
        return page(r, all);
    }

    private List<JsonObject> productsIn(String categoryId, JsonObject w, String order) {
        w.addProperty("valid", true);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : store.find("products", w, order)) {
            boolean in = categoryId == null;
            for (JsonElement c : p.getAsJsonArray("categories")) in |= c.getAsJsonObject().get("id").getAsString().equals(categoryId);
            if (in) out.add(p);
        }
        return out;
    }

    /** Valid products matching where, of the category (or any), in the asked order. */
    private List<JsonObject> productsOf(StubServer.Req r, String categoryId) {
        return productsIn(categoryId, where(r), r.q("order"));
    }

    /** One product with its freight template; 404 / 651 when unknown. */
    private JsonObject product(String id) {
        JsonObject p = store.get("products", id);
        if (p == null) throw new StubServer.Fail(404, NO_PRODUCT, "product does not exist");
        JsonObject f = store.get("freights", p.get("freightId").getAsString());
        if (f != null) p.add("freight", f);
        return p;
    }

    /** The banner products and banner categories; both lists are always present. */
    private Object banners(StubServer.Req r) {
        JsonObject w = where(r);
        List<JsonObject> products = productsIn(null, w.deepCopy(), r.q("order"));
        JsonObject cw = w.deepCopy();
        cw.addProperty("valid", true);
        List<JsonObject> cats = store.find("categories", cw, r.q("order"));
        for (JsonObject c : cats)
            c.addProperty("secondCount", store.find("categories", Store.obj("parent", c.get("id"), "valid", true), null).size());
        return Store.obj("products", page(r, products), "categories", page(r, cats));
    }

    /** Search: valid products matching where (title like) that carry every one of tagNames. */
    private Object byTags(StubServer.Req r) {
        String t = r.q("tagNames");
        JsonArray tags = t == null || t.isEmpty() ? new JsonArray() : new JsonParser().parse(t).getAsJsonArray();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : productsOf(r, null)) {
            boolean all = true;
            for (JsonElement tag : tags) all &= Store.eq(p.get("tag"), tag);
            if (all) out.add(p);
        }
        return page(r, out);
    }

    /** Published comments of a product by type: {"2": good, "1": normal, "0": bad}. */
    private Object commentCounts(StubServer.Req r) {
        JsonObject counts = new JsonObject();
        for (int type = 0; type <= 2; type++)
            counts.addProperty(String.valueOf(type), store.find("comments", Store.obj("productId", r.p("id"), "type", type, "status", 1), null).size());
        return counts;
    }

    /** Comments of the session member on products of one of its orders; type follows the score. */
    private Object postComments(StubServer.Req r) {
        JsonObject me = r.me();
        JsonArray added = new JsonArray();
        for (JsonElement e : r.jsonAny().getAsJsonArray()) {
            JsonObject c = e.getAsJsonObject();
            String billNum = c.has("billNum") ? c.get("billNum").getAsString() : null;
            JsonObject order = store.first("orders", Store.obj("billNum", billNum, "memId", me.get("id")));
            if (order == null) throw new StubServer.Fail(400, BAD_STATUS, "no such order of yours");
            float score = c.has("score") ? c.get("score").getAsFloat() : 5;
            JsonObject saved = store.add("comments", Store.obj("productId", c.get("productId").getAsInt(), "memId", me.get("id").getAsInt(),
                    "username", me.has("nickName") ? me.get("nickName").getAsString() : "", "score", score,
                    "content", c.has("content") ? c.get("content").getAsString() : "", "billNum", billNum,
                    "type", score >= 4 ? 2 : score >= 3 ? 1 : 0, "status", 1));
            String pid = c.get("productId").getAsString();
            JsonObject p = store.get("products", pid);
            if (p != null) store.update("products", pid, Store.obj("commentNum", p.get("commentNum").getAsInt() + 1));
            added.add(saved);
        }
        return Store.obj("success", true, "results", added);
    }

    private JsonObject freight(String id) {
        JsonObject f = store.get("freights", id);
        if (f == null) throw new StubServer.Fail(404, 404, "no freight template");
        return f;
    }

    /** Whether a zone (province/city/district code) is one of zones, at province or city level. */
    private static boolean covers(JsonArray zones, String zone) {
        if (zones == null) return false;
        for (JsonElement z : zones) {
            String s = z.getAsString();
            if (s.endsWith("0000") ? zone.startsWith(s.substring(0, 2)) : s.endsWith("00") ? zone.startsWith(s.substring(0, 4)) : zone.equals(s))
                return true;
        }
        return false;
    }

    /**
     * The delivery fee in cents of items {productId, count} to zoneCode by express mode: the template of the first
     * product; free templates and a met free principle (unit 3: amount in cents) cost 0; else the default fee
     * for defaultCount items plus incFee for each further incCount. A region-limited template that does not
     * cover the zone answers 661.
     */
    long fee(JsonObject post) {
        JsonArray items = post.getAsJsonArray("items");
        if (items == null || items.size() == 0) return 0;
        int count = 0;
        long amount = 0;
        JsonObject template = null;
        for (JsonElement e : items) {
            JsonObject it = e.getAsJsonObject();
            JsonObject p = product(it.get("productId").getAsString());
            int n = it.get("count").getAsInt();
            count += n;
            amount += p.get("price").getAsLong() * n;
            if (template == null && p.has("freight")) template = p.getAsJsonObject("freight");
        }
        if (template == null || template.get("free").getAsBoolean()) return 0;
        String zone = post.has("zoneCode") ? post.get("zoneCode").getAsString() : "0";
        int express = post.has("express") ? post.get("express").getAsInt() : 0;
        JsonObject mode = null, table = null;
        for (JsonElement e : template.getAsJsonArray("freightModes")) {
            JsonObject m = e.getAsJsonObject();
            if (mode == null || m.get("express").getAsInt() == express) mode = m;
        }
        if (mode == null) return 0;
        for (JsonElement e : mode.getAsJsonArray("expressTables"))
            if (covers(e.getAsJsonObject().getAsJsonArray("zones"), zone)) table = e.getAsJsonObject();
        if (table == null) {
            table = mode.getAsJsonObject("defExpress");
            if (template.get("regionSupport").getAsBoolean() && !covers(table.getAsJsonArray("zones"), zone))
                throw new StubServer.Fail(400, NO_REGION, "no delivery to this region");
        }
        if (mode.get("freePrinciple").getAsBoolean())
            for (JsonElement e : mode.getAsJsonArray("freePrinciples")) {
                JsonObject fp = e.getAsJsonObject();
                long principle = fp.get("principle").getAsLong();
                if ((fp.get("unit").getAsInt() == 3 && amount >= principle) || (fp.get("unit").getAsInt() == 1 && count >= principle))
                    return 0;
            }
        long fee = table.get("defaultFee").getAsLong();
        int extra = count - table.get("defaultCount").getAsInt(), inc = Math.max(1, table.get("incCount").getAsInt());
        if (extra > 0) fee += (long) Math.ceil(extra / (double) inc) * table.get("incFee").getAsLong();
        return fee;
    }

    // favorites: {memId, favorId (product id), favorType (1 product, 0 reservation), remark}

    /** {count, results: {"1": [favored products], "0": [...]}}; a key is present only when it has entries. */
    private Object favors(StubServer.Req r) {
        JsonObject me = r.self("memid");
        JsonObject page = r.list("favors", Store.obj("memId", me.get("id")));
        JsonObject groups = new JsonObject();
        for (JsonElement e : page.getAsJsonArray("results")) {
            JsonObject f = e.getAsJsonObject();
            JsonObject item = f.get("favorType").getAsInt() == 1 ? store.get("products", f.get("favorId").getAsString()) : new JsonObject();
            if (item == null) continue;
            item.add("selfId", f.get("id"));
            item.add("selfFavorId", f.get("favorId"));
            item.add("selfFavorType", f.get("favorType"));
            item.add("selfMemId", f.get("memId"));
            item.add("selfRemark", f.get("remark"));
            String key = f.get("favorType").getAsString();
            if (!groups.has(key)) groups.add(key, new JsonArray());
            groups.getAsJsonArray(key).add(item);
        }
        return Store.obj("count", page.get("count"), "results", groups);
    }

    private JsonObject addFavor(JsonObject me, JsonObject b) {
        String favorId = b.get("favorId").getAsString();
        int type = b.has("favorType") ? b.get("favorType").getAsInt() : 1;
        if (type == 1 && store.get("products", favorId) == null) throw new StubServer.Fail(404, NO_PRODUCT, "product does not exist");
        JsonObject old = store.first("favors", Store.obj("memId", me.get("id"), "favorId", favorId, "favorType", type));
        if (old != null) return Store.obj("id", old.get("id"));
        JsonObject f = store.add("favors", Store.obj("memId", me.get("id"), "favorId", favorId, "favorType", type,
                "remark", b.has("remark") ? b.get("remark").getAsString() : ""));
        return Store.obj("id", f.get("id"));
    }

    private Object addFavors(StubServer.Req r) {
        JsonObject me = r.self("memid"), last = null;
        for (JsonElement e : r.jsonAny().getAsJsonArray()) last = addFavor(me, e.getAsJsonObject());
        return last == null ? new JsonObject() : last;
    }

    /** Removes one of the member's favor records by its id. */
    private Object deleteFavor(StubServer.Req r) {
        JsonObject me = r.self("memid");
        JsonObject f = store.get("favors", r.p("favorId"));
        if (f == null || !f.get("memId").getAsString().equals(me.get("id").getAsString())) throw new StubServer.Fail(404, 404, "no such favor");
        store.remove("favors", f.get("id").getAsString());
        return Store.obj("success", true, "id", f.get("id"));
    }

    // orders: status 1 to pay, 2 paid, 3 shipped, 4 received, 5 commented, 6 cancelled, 10 hidden

    private JsonObject order(StubServer.Req r, String memParam, String orderParam) {
        JsonObject me = r.self(memParam);
        JsonObject o = store.get("orders", r.p(orderParam));
        if (o == null || !o.get("memId").getAsString().equals(me.get("id").getAsString())) throw new StubServer.Fail(404, 404, "no such order");
        return o;
    }

    /** The price and stock of an item: those of its variant (ids joined by "."), else the product's. */
    private static JsonObject variant(JsonObject p, String key) {
        if (key != null && !key.isEmpty() && p.has("customAttrs"))
            for (JsonElement e : p.getAsJsonArray("customAttrs")) {
                List<String> ids = new ArrayList<>();
                for (JsonElement id : e.getAsJsonObject().getAsJsonArray("ids")) ids.add(id.getAsString());
                if (String.join(".", ids).equals(key)) return e.getAsJsonObject();
            }
        return p;
    }

    /**
     * Creates an order from the client's items: prices, stock and freight come from the products; the member's
     * discount applies to the goods; points (worth 1 / integralBalance cents each, at most each product's
     * integralExchangeScale percent) and balance are deducted from the member; payPrice = discounted goods +
     * freight - points money - balance, never below 0. Stock is taken off; 660 when there is not enough.
     */
    private Object createOrder(StubServer.Req r) {
        JsonObject me = r.self("memid");
        String memId = me.get("id").getAsString();
        JsonObject b = r.json();
        JsonArray items = b.getAsJsonArray("items");
        if (items == null || items.size() == 0) throw new StubServer.Fail(400, 1, "no items");
        double ratio = Double.parseDouble(store.first("apps", null).get("integralBalance").getAsString());
        long total = 0, maxPoints = 0;
        JsonArray freightItems = new JsonArray(), saved = new JsonArray();
        List<Object[]> takes = new ArrayList<>();
        int n = 0;
        for (JsonElement e : items) {
            JsonObject it = e.getAsJsonObject();
            JsonObject p = product(it.get("productId").getAsString());
            int count = it.get("count").getAsInt();
            String key = it.has("customAttrKey") && !it.get("customAttrKey").isJsonNull() ? it.get("customAttrKey").getAsString() : "";
            JsonObject v = variant(p, key);
            if (!p.get("valid").getAsBoolean() || count <= 0) throw new StubServer.Fail(400, NO_PRODUCT, "product not for sale");
            boolean stockControl = p.get("stockControl").getAsInt() == 1 || v != p;
            if (stockControl && v.get("stock").getAsInt() < count) throw new StubServer.Fail(400, NO_STOCK, "not enough stock");
            long price = v.get("price").getAsLong();
            total += price * count;
            if (p.get("integralExchangePermit").getAsBoolean())
                maxPoints += (long) (p.get("integralExchangeScale").getAsInt() * price * count * ratio / 100);
            it.addProperty("id", ++n);
            it.addProperty("price", price);
            it.addProperty("title", p.get("title").getAsString());
            it.add("coverIcon", p.get("coverIcon"));
            saved.add(it);
            freightItems.add(Store.obj("productId", p.get("id").getAsString(), "count", count));
            takes.add(new Object[]{p, key, count, stockControl});
        }
        int points = b.has("integral") ? b.get("integral").getAsInt() : 0;
        long balance = b.has("balanceFee") ? b.get("balanceFee").getAsLong() : 0;
        if (points < 0 || points > me.get("integral").getAsLong() || points > maxPoints) throw new StubServer.Fail(400, NO_POINTS, "too many points");
        if (balance < 0 || balance > me.get("balance").getAsLong()) throw new StubServer.Fail(400, NO_BALANCE, "not enough balance");
        int zone = b.has("zoneCode") ? b.get("zoneCode").getAsInt() : 0;
        JsonObject address = null;
        if (b.has("receiverAddressId") && b.get("receiverAddressId").getAsInt() != 0) {
            address = store.get("addresses", b.get("receiverAddressId").getAsString());
            if (address == null || !address.get("memId").getAsString().equals(memId)) throw new StubServer.Fail(404, 404, "no address");
            zone = address.get("zoneCode").getAsInt();
        }
        long freightFee = 0;
        for (Object[] t : takes) if (((JsonObject) t[0]).get("needPost").getAsBoolean() && zone != 0) {
            freightFee = fee(Store.obj("express", b.has("express") ? b.get("express").getAsInt() : 0, "zoneCode", zone, "items", freightItems));
            break;
        }
        int discount = me.has("level") && me.getAsJsonObject("level").has("discount") ? me.getAsJsonObject("level").get("discount").getAsInt() : 0;
        long goods = new BigDecimal(total * (100 - discount)).divide(new BigDecimal(100), java.math.RoundingMode.CEILING).longValue();
        long pointsFee = (long) (points / ratio);
        long pay = Math.max(0, goods + freightFee - pointsFee - balance);
        for (Object[] t : takes) {
            JsonObject p = (JsonObject) t[0];
            String pid = p.get("id").getAsString();
            int count = (Integer) t[2];
            JsonObject ch = Store.obj("saleCount", p.get("saleCount").getAsInt() + count, "totalSale", p.get("totalSale").getAsInt() + count);
            if ((Boolean) t[3]) stock(p, (String) t[1], -count, ch);
            store.update("products", pid, ch);
        }
        store.update("members", memId, Store.obj("integral", me.get("integral").getAsLong() - points, "balance", me.get("balance").getAsLong() - balance));
        int status = b.has("status") ? b.get("status").getAsInt() : 1;
        JsonObject o = Store.obj("memId", memId, "status", pay == 0 ? 2 : status == 2 ? 2 : 1, "hidden", false,
                "payType", b.has("payType") ? b.get("payType").getAsInt() : 0, "items", saved, "totalPrice", total,
                "freightFee", freightFee, "integral", points, "integralActualFee", pointsFee, "balanceFee", balance,
                "payPrice", pay, "realPrice", pay, "express", b.has("express") ? b.get("express").getAsInt() : 0, "zoneCode", zone,
                "receiverAddressId", address == null ? 0 : address.get("id").getAsInt());
        for (String k : new String[]{"remarks", "invoiceType", "invoiceHead", "invoiceContent"})
            o.addProperty(k, b.has(k) && !b.get(k).isJsonNull() ? b.get(k).getAsString() : "");
        if (address != null) {
            o.add("receiverAddress", address);
            for (String k : new String[]{"name", "tel", "street"}) o.add(k, address.get(k));
        }
        o = store.add("orders", o);
        return store.update("orders", o.get("id").getAsString(), Store.obj("billNum", "B" + o.get("createdAt").getAsString() + o.get("id").getAsString()));
    }

    /** Adds delta to the stock of the product or of its variant, into the product changes ch. */
    private static void stock(JsonObject p, String key, int delta, JsonObject ch) {
        JsonObject v = variant(p, key);
        if (v != p) {
            JsonArray vs = p.getAsJsonArray("customAttrs");
            for (JsonElement e : vs) if (e.getAsJsonObject().get("ids").equals(v.get("ids")))
                e.getAsJsonObject().addProperty("stock", v.get("stock").getAsInt() + delta);
            ch.add("customAttrs", vs);
        } else ch.addProperty("stock", p.get("stock").getAsInt() + delta);
    }

    /**
     * Allowed changes: cancel (6) an order to pay or paid (1, 2), giving back stock, points and balance; receipt (4)
     * of a shipped one (3); commented (5) after receipt (4); hidden (10) when finished (4 to 7). Others answer 664.
     */
    private Object orderStatus(StubServer.Req r) {
        JsonObject o = order(r, "memid", "orderId");
        int from = o.get("status").getAsInt(), to = Integer.parseInt(r.p("status"));
        boolean ok = (to == 6 && (from == 1 || from == 2)) || (to == 4 && from == 3) || (to == 5 && from == 4)
                || (to == 10 && from >= 4 && from <= 7);
        if (!ok) throw new StubServer.Fail(400, BAD_STATUS, "order status " + from + " can not become " + to);
        if (to == 6) {
            for (JsonElement e : o.getAsJsonArray("items")) {
                JsonObject it = e.getAsJsonObject();
                JsonObject p = store.get("products", it.get("productId").getAsString());
                if (p == null) continue;
                String key = it.has("customAttrKey") && !it.get("customAttrKey").isJsonNull() ? it.get("customAttrKey").getAsString() : "";
                int count = it.get("count").getAsInt();
                JsonObject ch = Store.obj("saleCount", p.get("saleCount").getAsInt() - count, "totalSale", p.get("totalSale").getAsInt() - count);
                if (p.get("stockControl").getAsInt() == 1 || variant(p, key) != p) stock(p, key, count, ch);
                store.update("products", p.get("id").getAsString(), ch);
            }
            JsonObject m = r.me();
            store.update("members", m.get("id").getAsString(), Store.obj("integral", m.get("integral").getAsLong() + o.get("integral").getAsLong(),
                    "balance", m.get("balance").getAsLong() + o.get("balanceFee").getAsLong()));
        }
        return store.update("orders", o.get("id").getAsString(), Store.obj("status", to, "hidden", to == 10));
    }

    /** Deletes a finished order (3 to 7); one to pay or paid answers 664. */
    private Object deleteOrder(StubServer.Req r) {
        JsonObject o = order(r, "memid", "orderId");
        int status = o.get("status").getAsInt();
        if (status < 3 || status > 7) throw new StubServer.Fail(400, BAD_STATUS, "order status " + status + " can not be deleted");
        store.remove("orders", o.get("id").getAsString());
        return Store.obj("success", true, "id", o.get("id"));
    }
}
