/*
 * Stand-in for the app backend's routes of the account module (module/account/api/AccountApi.java)
 * that CommonRoutes does not serve: third-party login, anonymous upgrade, account applications,
 * password and phone resets, SMS code checks, custom attributes, agreement and app texts, points
 * (check-in state, rules, history, exchange), balance records, bank cards, withdrawals,
 * reservations, after-sale orders and requests, and distributors.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Date;

public class AccountRoutes {
    /** errorCodes: SMS code, phone taken, wrong password, unknown phone, codes of a phone change, applied before. */
    static final int BAD_CODE = 301, USER_EXISTS = 900, BAD_PASSWORD = 901, NO_USER = 902,
            BAD_OLD_CODE = 903, BAD_NEW_CODE = 904, APPLIED = 905;
    /** errorCodes: amount out of the withdrawal limits or above the balance; not enough points; no such card. */
    static final int BAD_AMOUNT = 940, NO_BALANCE = 941, NO_POINTS = 942, NO_CARD = 943, BAD_SERVICE = 944;
    private final Store store;

    AccountRoutes(StubServer s) {
        store = s.store;
        s.on("POST /1.0/mems/thirdpartyLogin", this::thirdPartyLogin);
        s.on("POST /1.0/mems/{memberId}/verifyAnonymous", this::verifyAnonymous);
        s.on("POST /1.0/audit", this::apply);
        s.on("POST /1.0/mems/validateAndSend", this::validateAndSend);
        s.on("POST /1.0/mems/resetPassword", this::resetPassword);
        s.on("POST /1.0/mems/resetPhone", this::resetPhone);
        s.on("POST /1.0/sms/verifySmsCode", r -> Store.obj("success",
                CommonRoutes.codeOk(store, str(r.json(), "phone"), str(r.json(), "code"))));
        s.on("PUT /1.0/mems/{memberId}/customAttr/update", this::customAttr);
        s.on("GET /1.0/mems/custom/register/protocol/{appId}", r -> Store.obj("registerAgreement", app(r).get("registerAgreement")));
        s.on("GET /1.0/apps/custom/law/{appId}", this::law);
        s.on("POST /1.0/mems/{memberId}/checkSign", r -> Store.obj("result", store.first("signs",
                Store.obj("memId", r.self("memberId").get("id"), "day", LocalDate.now().toString())) != null));
        s.on("GET /1.0/settings/getIntegralDec", r -> Store.obj("result", store.first("apps", null).get("integralDec")));
        s.on("GET /1.0/mems/{memberId}/integral", r -> r.list("integral", Store.obj("memberId", r.self("memberId").get("id"))));
        s.on("POST /1.0/mems/{memberId}/getExchangeBalance", r -> Store.obj("result", exchangeable(r.self("memberId"))));
        s.on("POST /1.0/mems/{memberId}/exchangeBalance", this::exchange);
        s.on("GET /1.0/mems/{memberId}/budget", r -> r.list("budget", Store.obj("memberId", r.self("memberId").get("id"))));
        s.on("GET /1.0/mems/bankManage", r -> r.list("banks", null));
        s.on("GET /1.0/mems/{memid}/findMemberBank", r -> r.list("memberBanks", Store.obj("memId", r.self("memid").get("id"))));
        s.on("POST /1.0/mems/{memid}/createMemberBank", this::addCard);
        s.on("DELETE /1.0/mems/{objectId}/deleteMemberBank", this::deleteCard);
        s.on("GET /1.0/mems/{memid}/getDrawingInfo", r -> Store.obj("quota", quota(), "money", drawnToday(r.self("memid"))));
        s.on("POST /1.0/mems/{memberId}/apply", this::withdraw);
        s.on("GET /1.0/reserves/order", r -> r.list("reserveOrders", Store.obj("memId", r.me().get("id"))));
        s.on("GET /1.0/sale/{memid}/getAfterServiceOrders", this::afterSaleOrders);
        s.on("POST /1.0/sale/createSaleService", this::createService);
        s.on("GET /1.0/sale/{memid}/saleService", r -> r.list("saleServices", Store.obj("memberId", r.self("memid").get("id"))));
        s.on("GET /1.0/distributors", r -> r.list("distributors", Store.obj("vendorId", r.me().get("id"))));
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private JsonObject app(StubServer.Req r) {
        JsonObject a = store.first("apps", Store.obj("appId", r.p("appId")));
        if (a == null) throw new StubServer.Fail(404, 404, "no such app");
        return a;
    }

    private Object law(StubServer.Req r) {
        JsonObject a = app(r);
        return Store.obj("service", a.get("service"), "law", a.get("law"), "slogan", a.get("slogan"), "copyright", a.get("copyright"));
    }

    /** The member bound to the provider's user id, logged in; {success} when none is (the app then registers). */
    private Object thirdPartyLogin(StubServer.Req r) {
        JsonObject b = r.json();
        int type = b.has("type") ? b.get("type").getAsInt() : 0;
        JsonObject auth = b.has("authData") ? b.getAsJsonObject("authData") : new JsonObject();
        JsonObject data = auth.has("qq") ? auth.getAsJsonObject("qq") : auth.has("weixin") ? auth.getAsJsonObject("weixin")
                : auth.getAsJsonObject("weibo");
        String id = data == null ? null : str(data, data.has("uid") ? "uid" : "openid");
        if (type < 1 || type > 3 || id == null || str(data, "access_token") == null)
            throw new StubServer.Fail(400, 1, "no third-party authorization");
        JsonObject m = store.first("members", Store.obj("type", type, "thirdPartyId", id));
        return m == null ? Store.obj("success", true) : CommonRoutes.loggedIn(store, m);
    }

    /** Checks the phone's SMS code (301) and that no member has the phone (900). */
    private void checkNewPhone(JsonObject b) {
        String phone = str(b, "phone");
        if (phone == null || !CommonRoutes.codeOk(store, phone, str(b, "code"))) throw new StubServer.Fail(400, BAD_CODE, "wrong sms code");
        if (store.first("members", Store.obj("phone", phone)) != null) throw new StubServer.Fail(400, USER_EXISTS, "user exists");
    }

    /** Turns the session's anonymous member (type 4) into a phone member of the body's type. */
    private Object verifyAnonymous(StubServer.Req r) {
        JsonObject m = r.self("memberId"), b = r.json();
        if (m.get("type").getAsInt() != 4) throw new StubServer.Fail(400, USER_EXISTS, "not an anonymous member");
        checkNewPhone(b);
        JsonObject ch = Store.obj("type", b.has("type") ? b.get("type").getAsInt() : 0, "username", str(b, "phone"),
                "nickName", str(b, "nickName") != null ? str(b, "nickName") : str(b, "phone"));
        for (String k : new String[]{"phone", "password", "thirdPartyId", "icon", "customAttr", "installationId"})
            if (b.has(k)) ch.add(k, b.get(k));
        return CommonRoutes.loggedIn(store, store.update("members", m.get("id").getAsString(), ch));
    }

    /** An account application (register_audit): kept for review; 905 when the phone applied before. */
    private Object apply(StubServer.Req r) {
        JsonObject b = r.json();
        checkNewPhone(b);
        if (store.first("audits", Store.obj("phone", str(b, "phone"))) != null) throw new StubServer.Fail(400, APPLIED, "already applied");
        b.remove("code");
        b.addProperty("status", 0);
        return Store.obj("success", true, "id", store.add("audits", b).get("id"));
    }

    private JsonObject memberByPhone(String phone) {
        JsonObject m = phone == null ? null : store.first("members", Store.obj("phone", phone));
        if (m == null) throw new StubServer.Fail(400, NO_USER, "user does not exist");
        return m;
    }

    private Object validateAndSend(StubServer.Req r) {
        String phone = str(r.json(), "phone");
        memberByPhone(phone);
        return Store.obj("success", CommonRoutes.sendCode(store, phone));
    }

    /** A new password by SMS code (301), or by the current password (901). */
    private Object resetPassword(StubServer.Req r) {
        JsonObject b = r.json();
        JsonObject m = memberByPhone(str(b, "phone"));
        if (b.has("originalPassword")) {
            if (!String.valueOf(str(m, "password")).equals(str(b, "originalPassword"))) throw new StubServer.Fail(400, BAD_PASSWORD, "wrong password");
        } else if (!CommonRoutes.codeOk(store, str(b, "phone"), str(b, "code"))) {
            throw new StubServer.Fail(400, BAD_CODE, "wrong sms code");
        }
        if (str(b, "password") == null || str(b, "password").isEmpty()) throw new IllegalArgumentException("no password");
        store.update("members", m.get("id").getAsString(), Store.obj("password", b.get("password")));
        return Store.obj("success", true);
    }

    /** Moves the session's member from its phone to a new one; each phone proves itself with its SMS code. */
    private Object resetPhone(StubServer.Req r) {
        JsonObject m = r.me(), b = r.json();
        String old = str(b, "originalPhone"), phone = str(b, "newPhone");
        if (old == null || !old.equals(str(m, "phone")) || !CommonRoutes.codeOk(store, old, str(b, "originalCode")))
            throw new StubServer.Fail(400, BAD_OLD_CODE, "wrong sms code of the current phone");
        if (phone == null || !CommonRoutes.codeOk(store, phone, str(b, "newCode"))) throw new StubServer.Fail(400, BAD_NEW_CODE, "wrong sms code of the new phone");
        if (store.first("members", Store.obj("phone", phone)) != null) throw new StubServer.Fail(400, USER_EXISTS, "user exists");
        return CommonRoutes.publicMember(store.update("members", m.get("id").getAsString(), Store.obj("phone", phone, "username", phone)));
    }

    /** Replaces the session's member's custom attribute values ({attrId: [values]}; an attribute left out is cleared). */
    private Object customAttr(StubServer.Req r) {
        JsonObject m = r.self("memberId");
        return CommonRoutes.publicMember(store.update("members", m.get("id").getAsString(), Store.obj("customAttr", r.json())));
    }

    private static double ratio(Store store) {
        return Double.parseDouble(store.first("apps", null).get("integralBalance").getAsString());
    }

    /** What the member's points are worth, in cents. */
    private long exchangeable(JsonObject m) {
        return (long) (m.get("integral").getAsLong() * ratio(store) * 100);
    }

    /** Points worth {balance} cents go to the balance; answers the points left. */
    private Object exchange(StubServer.Req r) {
        JsonObject m = r.self("memberId");
        String id = m.get("id").getAsString();
        long cents = r.json().has("balance") ? (long) r.json().get("balance").getAsDouble() : 0;
        if (cents < 1) throw new StubServer.Fail(400, BAD_AMOUNT, "nothing to exchange");
        if (cents > exchangeable(m)) throw new StubServer.Fail(400, NO_POINTS, "not enough points");
        long points = (long) Math.ceil(cents / (ratio(store) * 100));
        long integral = m.get("integral").getAsLong() - points, balance = m.get("balance").getAsLong() + cents;
        store.update("members", id, Store.obj("integral", integral, "balance", balance));
        store.add("integral", Store.obj("memberId", id, "integral", -points, "currentNum", integral, "integralType", 9));
        store.add("budget", Store.obj("memberId", id, "useBalance", cents, "useType", "03", "surplusBalance", balance,
                "accountOrderNumber", "E" + System.currentTimeMillis()));
        return Store.obj("integral", integral);
    }

    private Object addCard(StubServer.Req r) {
        JsonObject m = r.self("memid"), b = r.json();
        String card = str(b, "bankcard"), name = str(b, "memberName"), bank = str(b, "bankName");
        if (card == null || !card.matches("\\d{12,19}") || name == null || name.trim().isEmpty())
            throw new StubServer.Fail(400, NO_CARD, "card number or holder missing");
        if (store.first("banks", Store.obj("name", bank)) == null) throw new StubServer.Fail(400, NO_CARD, "unknown bank");
        JsonObject c = store.add("memberBanks", Store.obj("memId", m.get("id"), "bankcard", card, "memberName", name, "bankName", bank));
        countCards(m.get("id").getAsString());
        return Store.obj("id", c.get("id"));
    }

    private Object deleteCard(StubServer.Req r) {
        JsonObject c = store.get("memberBanks", r.p("objectId"));
        if (c == null || !str(c, "memId").equals(r.me().get("id").getAsString())) throw new StubServer.Fail(404, NO_CARD, "no such card");
        store.remove("memberBanks", c.get("id").getAsString());
        countCards(str(c, "memId"));
        return Store.obj("success", true);
    }

    /** Keeps the member's memberBankNum, which the balance screen shows, at its count of cards. */
    private void countCards(String memId) {
        store.update("members", memId, Store.obj("memberBankNum", store.find("memberBanks", Store.obj("memId", memId), null).size()));
    }

    /** Withdrawal limits in cents: least per withdrawal, most per withdrawal, most a day. */
    private JsonObject quota() {
        JsonObject q = store.first("withdrawQuota", null);
        return Store.obj("lowMoney", q.get("lowMoney"), "highMoney", q.get("highMoney"), "dayHighMoney", q.get("dayHighMoney"));
    }

    /** Cents the member asked to withdraw today. */
    private long drawnToday(JsonObject m) {
        long start = java.sql.Date.valueOf(LocalDate.now()).getTime(), sum = 0;
        for (JsonObject w : store.find("budget", Store.obj("memberId", m.get("id"), "useType", "02"), null))
            if (w.get("createdAt").getAsLong() >= start) sum += w.get("useBalance").getAsLong();
        return sum;
    }

    /** A withdrawal request: within the limits and the balance, which it takes at once; recorded as a "02" budget entry under review. */
    private Object withdraw(StubServer.Req r) {
        JsonObject m = r.self("memberId"), b = r.json();
        long cents = b.has("applyBalance") ? b.get("applyBalance").getAsLong() : 0;
        JsonObject q = quota();
        if (str(b, "applyCardNum") == null || str(b, "applyName") == null) throw new StubServer.Fail(400, NO_CARD, "no card");
        if (cents < q.get("lowMoney").getAsLong() || cents > q.get("highMoney").getAsLong()
                || drawnToday(m) + cents > q.get("dayHighMoney").getAsLong())
            throw new StubServer.Fail(400, BAD_AMOUNT, "amount out of the withdrawal limits");
        long balance = m.get("balance").getAsLong() - cents;
        if (balance < 0) throw new StubServer.Fail(400, NO_BALANCE, "amount above the balance");
        String id = m.get("id").getAsString();
        store.update("members", id, Store.obj("balance", balance));
        JsonArray audit = new JsonArray();
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        iso.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        audit.add(Store.obj("type", 1, "createdAt", iso.format(new Date())));
        store.add("budget", Store.obj("memberId", id, "useBalance", cents, "useType", "02", "surplusBalance", balance,
                "accountOrderNumber", "W" + System.currentTimeMillis(), "applyCardNum", str(b, "applyCardNum"),
                "applyName", str(b, "applyName"), "amaMemberAuditCash", audit));
        return Store.obj("success", true);
    }

    /** The member's orders matching where (status 3-5), whose bill number or an item title holds the condition text. */
    private Object afterSaleOrders(StubServer.Req r) {
        JsonObject m = r.self("memid");
        String text = r.q("condition") == null ? "" : r.q("condition").trim().toLowerCase();
        JsonObject page = r.list("orders", Store.obj("memId", m.get("id")));
        JsonArray kept = new JsonArray();
        for (JsonElement e : page.getAsJsonArray("results")) {
            JsonObject o = e.getAsJsonObject();
            boolean hit = text.isEmpty() || String.valueOf(str(o, "billNum")).toLowerCase().contains(text);
            for (JsonElement it : o.getAsJsonArray("items")) hit |= String.valueOf(str(it.getAsJsonObject(), "title")).toLowerCase().contains(text);
            if (hit) kept.add(o);
        }
        if (!text.isEmpty()) page.addProperty("count", kept.size());
        page.add("results", kept);
        return page;
    }

    /** An after-sale request for one item of a received order (status 3-5), at most its count, once per item. */
    private Object createService(StubServer.Req r) {
        JsonObject m = r.me(), b = r.json();
        String memId = m.get("id").getAsString();
        if (!memId.equals(str(b, "memberId"))) throw new StubServer.Fail(403, 1002, "not your member id");
        JsonObject o = str(b, "orderId") == null ? null : store.get("orders", str(b, "orderId"));
        if (o == null || !memId.equals(str(o, "memId"))) throw new StubServer.Fail(404, 404, "no such order");
        int status = o.get("status").getAsInt(), type = b.has("serviceType") ? b.get("serviceType").getAsInt() : 0;
        if (status < 3 || status > 5 || type < 1 || type > 3) throw new StubServer.Fail(400, BAD_SERVICE, "order or service type not open to service");
        JsonArray items = o.getAsJsonArray("items");
        JsonObject item = null;
        for (JsonElement e : items) if (e.getAsJsonObject().get("id").getAsString().equals(str(b, "itemId"))) item = e.getAsJsonObject();
        int num = b.has("productNum") ? b.get("productNum").getAsInt() : 0;
        if (item == null || num < 1 || num > item.get("count").getAsInt() || item.has("saleServiceStatus"))
            throw new StubServer.Fail(400, BAD_SERVICE, "item not open to service");
        item.addProperty("saleServiceStatus", "1");
        store.update("orders", o.get("id").getAsString(), Store.obj("items", items));
        b.addProperty("applyNumber", "S" + System.currentTimeMillis());
        b.addProperty("applyProgress", 1);
        b.add("productInfo", Store.obj("coverIcon", item.get("coverIcon"), "title", item.get("title")));
        if (!b.has("applyPicture")) b.add("applyPicture", new JsonArray());
        b.remove("id");
        return Store.obj("success", true, "id", store.add("saleServices", b).get("id"));
    }
}
