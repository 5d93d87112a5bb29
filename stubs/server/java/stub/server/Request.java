package stub.server;

import com.google.gson.JsonObject;

/** One signed call: its path, the caller's params ("data") and who sent it. */
public final class Request {
    public final String path;
    /** The caller's params map (RequestSigner's "data", parsed); latitude/longitude included. */
    public final JsonObject data;
    public final String token;
    /** The envelope's "store" value (RequestSigner.store). */
    public final String storeCode;
    /** The envelope's "version" (the app's version name). */
    public final String version;
    /** The user the token belongs to, or null. */
    public final JsonObject user;
    public final Store db;

    Request(String path, JsonObject data, String token, String storeCode, String version, JsonObject user, Store db) {
        this.path = path;
        this.data = data;
        this.token = token;
        this.storeCode = storeCode;
        this.version = version;
        this.user = user;
        this.db = db;
    }

    /** A param as a string, "" when absent. */
    public String str(String name) {
        return Store.s(data, name);
    }

    public int intv(String name, int def) {
        return Store.i(data, name, def);
    }

    public boolean has(String name) {
        return !str(name).isEmpty();
    }

    /** The logged-in user; without one the call fails with code 2 (the app then opens its login). */
    public JsonObject requireUser() {
        if (user == null) throw new Fail(2, "请先登录");
        return user;
    }

    /** The logged-in user's uid (code 2 without one). */
    public String uid() {
        return Store.s(requireUser(), "uid");
    }
}
