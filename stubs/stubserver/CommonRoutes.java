/*
 * Stand-in for the app backend's routes of the start and shell (module/common and appmaker APIs):
 * member login/registration, member get/update/query, sign-in, settings, app version, plan, licence status,
 * file upload, SMS codes and addresses.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.List;
import java.util.Random;

public class CommonRoutes {
    private static final Random RANDOM = new Random();
    private final Store store;

    CommonRoutes(StubServer s) {
        store = s.store;
        s.on("POST /1.0/mems", this::register);
        s.on("POST /1.0/mems/passwordLogin", this::passwordLogin);
        s.on("GET /1.0/mems/{memberId}", r -> publicMember(r.self("memberId")));
        s.on("PUT /1.0/mems/{memberId}", this::updateMember);
        s.on("GET /1.0/mems/{userId}/queryForOther", this::queryForOther);
        s.on("POST /1.0/mems/{memberId}/sign", this::sign);
        s.on("POST /1.0/mems/sendSms", r -> Store.obj("success", sendCode(store, r.json().get("phone").getAsString())));
        s.on("GET /1.0/settings/domain", r -> Store.obj("cName", app().get("cName")));
        s.on("GET /1.0/settings/getIntegralBalance", r -> Store.obj("result", app().get("integralBalance").getAsString()));
        s.on("GET /1.0/apps/{platform}/getLastVersion", this::lastVersion);
        s.on("GET /1.0/apps/plan/copyrightSign", r -> Store.obj("copyrightSign", app().get("copyrightSign")));
        // the licence check: this stand-in never reports a paid or valid app
        s.on("GET /1.0/paidService/appStatus", r -> Store.obj("isPaid", false, "isValid", false));
        s.on("PUT /1.0/files/{name}", this::upload);
        s.on("GET /files/{name}", this::download);
        s.on("GET /1.0/mems/{memberId}/addresses", r -> r.list("addresses", Store.obj("memId", r.self("memberId").get("id"))));
        s.on("POST /1.0/mems/{memberId}/addresses", this::addAddress);
        s.on("GET /1.0/mems/{id}/addresses/{addrId}", r -> address(r, "id", "addrId"));
        s.on("PUT /1.0/mems/{memberId}/addresses/{addressId}", this::updateAddress);
        s.on("DELETE /1.0/mems/{memberId}/addresses/{addressId}", this::deleteAddress);
    }

    private JsonObject app() {
        return store.first("apps", null);
    }

    /** A member as others may see it: no password, session or installation. */
    public static JsonObject publicMember(JsonObject m) {
        m.remove("password");
        m.remove("sessionToken");
        m.remove("installationId");
        return m;
    }

    /** Makes a 6-digit code for the phone, keeps it 10 minutes and prints it (the SMS gateway's part). */
    public static boolean sendCode(Store store, String phone) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        JsonObject old = store.first("smsCodes", Store.obj("phone", phone));
        if (old != null) store.remove("smsCodes", old.get("id").getAsString());
        store.add("smsCodes", Store.obj("phone", phone, "code", code));
        System.out.println("SMS code for " + phone + ": " + code);
        return true;
    }

    /** Whether code is the last one sent to phone within 10 minutes. */
    public static boolean codeOk(Store store, String phone, String code) {
        JsonObject c = store.first("smsCodes", Store.obj("phone", phone, "code", code));
        return c != null && c.get("createdAt").getAsLong() > System.currentTimeMillis() - 600000;
    }

    /** A new session for the member; the member with its sessionToken. */
    public static JsonObject loggedIn(Store store, JsonObject m) {
        JsonObject out = publicMember(m);
        out.addProperty("sessionToken", store.login(m.get("id").getAsString()));
        return out;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** POST mems: type 4 anonymous; 1-3 third party; 0 phone + SMS code (301 bad code, 900 phone taken). */
    private Object register(StubServer.Req r) {
        JsonObject b = r.json();
        int type = b.has("type") ? b.get("type").getAsInt() : 0;
        String phone = str(b, "phone");
        if (type == 0 || phone != null) {
            if (phone == null || !codeOk(store, phone, str(b, "code"))) throw new StubServer.Fail(400, 301, "wrong sms code");
            if (store.first("members", Store.obj("phone", phone)) != null) throw new StubServer.Fail(400, 900, "user exists");
        }
        if (type >= 1 && type <= 3 && store.first("members", Store.obj("type", type, "thirdPartyId", str(b, "thirdPartyId"))) != null)
            throw new StubServer.Fail(400, 900, "user exists");
        JsonObject m = Store.obj("type", type, "integral", 0, "balance", 0, "addressIds", new int[0],
                "nickName", str(b, "nickName") != null ? str(b, "nickName") : phone != null ? phone : "");
        for (String k : new String[]{"phone", "password", "thirdPartyId", "icon", "customAttr", "installationId"})
            if (b.has(k)) m.add(k, b.get(k));
        if (phone != null) m.addProperty("username", phone);
        return loggedIn(store, store.add("members", m));
    }

    /** 902 unknown phone, 901 wrong password. */
    private Object passwordLogin(StubServer.Req r) {
        JsonObject b = r.json();
        JsonObject m = store.first("members", Store.obj("phone", str(b, "phone")));
        if (m == null) throw new StubServer.Fail(400, 902, "user does not exist");
        if (!String.valueOf(str(m, "password")).equals(str(b, "password"))) throw new StubServer.Fail(400, 901, "wrong password");
        if (b.has("installationId")) store.update("members", m.get("id").getAsString(), Store.obj("installationId", b.get("installationId")));
        return loggedIn(store, m);
    }

    /** Partial update of the session's own member; 930 when the nickName is another member's. */
    private Object updateMember(StubServer.Req r) {
        String id = r.self("memberId").get("id").getAsString();
        JsonObject b = r.json();
        for (String k : new String[]{"sessionToken", "password", "type", "phone", "balance", "integral", "level", "addressIds"}) b.remove(k);
        String nick = str(b, "nickName");
        if (nick != null && !nick.isEmpty())
            for (JsonObject o : store.find("members", Store.obj("nickName", nick), null))
                if (!o.get("id").getAsString().equals(id)) throw new StubServer.Fail(400, 930, "nickName in use");
        if (b.has("defaultAddressId") && "0".equals(str(b, "defaultAddressId"))) b.add("defaultAddressId", com.google.gson.JsonNull.INSTANCE);
        return publicMember(store.update("members", id, b));
    }

    /** Members matching where (paged), each with the asker's remarkName for it, if any. */
    private Object queryForOther(StubServer.Req r) {
        String me = r.self("userId").get("id").getAsString();
        JsonObject page = r.list("members", null);
        for (JsonElement e : page.getAsJsonArray("results")) {
            JsonObject m = publicMember(e.getAsJsonObject());
            JsonObject remark = store.first("remarks", Store.obj("memId", me, "friendId", m.get("id")));
            if (remark != null) m.add("remarkName", remark.get("remarkName"));
        }
        return page;
    }

    /** Daily sign-in: adds the app's signIntegral points; consecutive days count up; twice a day is refused. */
    private Object sign(StubServer.Req r) {
        JsonObject m = r.self("memberId");
        String id = m.get("id").getAsString();
        LocalDate today = LocalDate.now();
        if (store.first("signs", Store.obj("memId", id, "day", today.toString())) != null)
            throw new StubServer.Fail(400, 910, "already signed today");
        JsonObject last = store.first("signs", Store.obj("memId", id, "day", today.minusDays(1).toString()));
        int days = last == null ? 1 : last.get("currentNum").getAsInt() + 1;
        store.add("signs", Store.obj("memId", id, "day", today.toString(), "currentNum", days));
        long points = app().get("signIntegral").getAsLong();
        long total = m.get("integral").getAsLong() + points;
        store.update("members", id, Store.obj("integral", total));
        store.add("integral", Store.obj("memberId", id, "integral", points, "currentNum", total, "integralType", 1));
        return Store.obj("isSign", true, "currentNum", days, "integral", total);
    }

    /** The highest versionCode of the platform. */
    private Object lastVersion(StubServer.Req r) {
        List<JsonObject> l = store.find("appVersions", Store.obj("platform", r.p("platform")), "-versionCode");
        if (l.isEmpty()) throw new StubServer.Fail(404, 404, "no version");
        return l.get(0);
    }

    /** PUT files/{name}: stores the body under a unique name; {url} serves it back. */
    private Object upload(StubServer.Req r) {
        if (r.body.length == 0) throw new StubServer.Fail(400, 1, "empty file");
        String type = r.header("Content-Type");
        return Store.obj("url", r.fileUrl(store.saveFile(r.p("name"), r.body, type)));
    }

    private Object download(StubServer.Req r) {
        byte[] b = store.file(r.p("name"));
        if (b == null) throw new StubServer.Fail(404, 404, "no file");
        r.type = store.fileType(r.p("name"));
        return b;
    }

    private JsonObject address(StubServer.Req r, String memberParam, String addrParam) {
        String memId = r.self(memberParam).get("id").getAsString();
        JsonObject a = store.get("addresses", r.p(addrParam));
        if (a == null || !memId.equals(str(a, "memId"))) throw new StubServer.Fail(404, 404, "no address");
        return a;
    }

    private static JsonObject addressFields(JsonObject b) {
        JsonObject a = new JsonObject();
        for (String k : new String[]{"name", "tel", "street", "zoneCode"}) if (b.has(k)) a.add(k, b.get(k));
        return a;
    }

    /** Adds the address and its id to the member's addressIds; answers the address with its id. */
    private Object addAddress(StubServer.Req r) {
        JsonObject m = r.self("memberId");
        JsonObject a = addressFields(r.json());
        a.add("memId", m.get("id"));
        a = store.add("addresses", a);
        JsonArray ids = m.has("addressIds") ? m.getAsJsonArray("addressIds") : new JsonArray();
        ids.add(a.get("id").getAsInt());
        store.update("members", m.get("id").getAsString(), Store.obj("addressIds", ids));
        return a;
    }

    private Object updateAddress(StubServer.Req r) {
        JsonObject a = address(r, "memberId", "addressId");
        return store.update("addresses", a.get("id").getAsString(), addressFields(r.json()));
    }

    /** Removes the address, its id from addressIds and, if it was the default, defaultAddressId. */
    private Object deleteAddress(StubServer.Req r) {
        JsonObject a = address(r, "memberId", "addressId");
        String id = a.get("id").getAsString();
        store.remove("addresses", id);
        JsonObject m = r.me();
        JsonArray ids = new JsonArray();
        if (m.has("addressIds")) for (JsonElement e : m.getAsJsonArray("addressIds")) if (!e.getAsString().equals(id)) ids.add(e);
        JsonObject changes = Store.obj("addressIds", ids);
        if (id.equals(str(m, "defaultAddressId"))) changes.add("defaultAddressId", com.google.gson.JsonNull.INSTANCE);
        store.update("members", m.get("id").getAsString(), changes);
        return Store.obj("success", true, "id", id);
    }
}
