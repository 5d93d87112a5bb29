package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Pattern;

/**
 * The stand-in's in-memory data: named collections of JSON objects ("users", "shops", "carts"...).
 * Seeded from seed.json on the class path, whose top level holds one section per part
 * ("core", "A" ... "H"); same-named collections of all sections are joined. "{host}" in the seed
 * becomes the server's own http://host:port (for image URLs), and "{start+N}" or "{start-N}" (quoted)
 * the number of epoch seconds N after or before the store was seeded.
 */
public final class Store {
    private final Map<String, List<JsonObject>> cols = new HashMap<>();
    private final Map<String, Long> lastIds = new HashMap<>();

    Store(String seedJson) {
        for (Map.Entry<String, JsonElement> section : JsonParser.parseString(seedJson).getAsJsonObject().entrySet()) {
            for (Map.Entry<String, JsonElement> col : section.getValue().getAsJsonObject().entrySet()) {
                for (JsonElement e : col.getValue().getAsJsonArray()) all(col.getKey()).add(e.getAsJsonObject());
            }
        }
    }

    /** A fresh store from /seed.json, with "{host}" and "{start±N}" replaced. */
    static Store seed(String host) {
        long start = System.currentTimeMillis() / 1000;
        try (InputStream in = Store.class.getResourceAsStream("/seed.json")) {
            return new Store(Pattern.compile("\"\\{start([+-]\\d+)}\"").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{host}", host))
                    .replaceAll(m -> String.valueOf(start + Long.parseLong(m.group(1)))));
        } catch (IOException e) {
            throw new IllegalStateException("seed.json", e);
        }
    }

    /** The live list of a collection (created empty when absent); changes to it are changes to the store. */
    public synchronized List<JsonObject> all(String name) {
        return cols.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** A copy of the items that pass the filter, in store order. */
    public synchronized List<JsonObject> list(String name, Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : all(name)) if (filter.test(o)) out.add(o);
        return out;
    }

    /** Items whose field equals value (compared as strings, so 1 matches "1"). */
    public List<JsonObject> where(String name, String field, Object value) {
        return list(name, o -> eq(o, field, value));
    }

    public synchronized JsonObject find(String name, Predicate<JsonObject> filter) {
        for (JsonObject o : all(name)) if (filter.test(o)) return o;
        return null;
    }

    public JsonObject find(String name, String field, Object value) {
        return find(name, o -> eq(o, field, value));
    }

    /** Like find, but a missing item is a Fail(1, msg). */
    public JsonObject need(String name, String field, Object value, String msg) {
        JsonObject o = find(name, field, value);
        if (o == null) throw new Fail(msg);
        return o;
    }

    /** The first item of a collection, or an empty object. */
    public synchronized JsonObject first(String name) {
        List<JsonObject> l = all(name);
        return l.isEmpty() ? new JsonObject() : l.get(0);
    }

    /** Appends an item; when it has no idField, gives it the next id. Returns the item. */
    public synchronized JsonObject insert(String name, String idField, JsonObject item) {
        if (idField != null && !item.has(idField)) item.addProperty(idField, nextId(name, idField));
        all(name).add(item);
        return item;
    }

    /** Copies the fields of changes into every item whose field equals value; returns how many. */
    public synchronized int update(String name, String field, Object value, JsonObject changes) {
        int n = 0;
        for (JsonObject o : all(name)) {
            if (!eq(o, field, value)) continue;
            for (Map.Entry<String, JsonElement> c : changes.entrySet()) o.add(c.getKey(), c.getValue());
            n++;
        }
        return n;
    }

    public synchronized int remove(String name, Predicate<JsonObject> filter) {
        List<JsonObject> l = all(name);
        int before = l.size();
        l.removeIf(filter);
        return before - l.size();
    }

    /** One more than any numeric idField in the collection (or issued before), as a string. */
    public synchronized String nextId(String name, String idField) {
        long max = lastIds.getOrDefault(name + "." + idField, 0L);
        for (JsonObject o : all(name)) {
            try {
                max = Math.max(max, Long.parseLong(s(o, idField)));
            } catch (NumberFormatException ignored) {
            }
        }
        lastIds.put(name + "." + idField, max + 1);
        return String.valueOf(max + 1);
    }

    /** Page 1 is the first page; a page past the end is empty. */
    public static <T> List<T> page(List<T> list, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        if (size <= 0 || from >= list.size()) return new ArrayList<>();
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    /** A field as a string; "" when missing or null; arrays/objects as JSON text. */
    public static String s(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static int i(JsonObject o, String field, int def) {
        try {
            return (int) Double.parseDouble(s(o, field).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public static long l(JsonObject o, String field, long def) {
        try {
            return (long) Double.parseDouble(s(o, field).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public static boolean eq(JsonObject o, String field, Object value) {
        return o.has(field) && s(o, field).equals(String.valueOf(value));
    }

    /** Builds an object from name/value pairs: obj("uid", "1", "nums", 3). */
    public static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) o.add((String) kv[k], json(kv[k + 1]));
        return o;
    }

    /** A copy of o with only the named fields (missing ones left out). */
    public static JsonObject pick(JsonObject o, String... fields) {
        JsonObject out = new JsonObject();
        for (String f : fields) if (o.has(f)) out.add(f, o.get(f));
        return out;
    }

    public static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    static JsonElement json(Object v) {
        if (v == null) return com.google.gson.JsonNull.INSTANCE;
        if (v instanceof JsonElement e) return e;
        if (v instanceof Number n) return new JsonPrimitive(n);
        if (v instanceof Boolean b) return new JsonPrimitive(b);
        return StubServer.GSON.toJsonTree(v);
    }
}
