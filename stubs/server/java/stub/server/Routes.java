package stub.server;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** Paths (relative to the API base, e.g. "user/login") and their handlers. */
public final class Routes {

    /**
     * Answers one request; the result (JsonElement, Map, List, String, number...) becomes "data",
     * and null becomes {} (the app's Rx chains cannot carry a null). Throw Fail to refuse.
     */
    public interface Handler {
        Object handle(Request req) throws Exception;
    }

    private final Map<String, Handler> handlers = new HashMap<>();
    private final Set<String> unsigned = new HashSet<>();
    private final Set<String> fallbacks = new HashSet<>();

    /** Registers a signed API path. Two handlers for one path is a mistake and throws. */
    public void on(String path, Handler h) {
        if (handlers.put(clean(path), h) != null && !fallbacks.remove(clean(path))) throw new IllegalStateException("two handlers for " + path);
    }

    /**
     * Registers a handler for a path several parts call, unless one is there already; a later
     * on() for the path replaces it.
     */
    public void fallback(String path, Handler h) {
        if (handlers.putIfAbsent(clean(path), h) == null) fallbacks.add(clean(path));
    }

    /** Registers a path that is called without the signed envelope (e.g. "update.php"). */
    public void plain(String path, Handler h) {
        on(path, h);
        unsigned.add(clean(path));
    }

    /** Whether a path already has a handler (for paths more than one part serves). */
    public boolean has(String path) {
        return handlers.containsKey(clean(path));
    }

    Handler get(String path) {
        return handlers.get(path);
    }

    boolean isUnsigned(String path) {
        return unsigned.contains(path);
    }

    /** ".../index.php/api/user/login" and "/user/login" both give "user/login". */
    static String clean(String path) {
        int i = path.indexOf("/api/");
        if (i >= 0) path = path.substring(i + 5);
        while (path.startsWith("/")) path = path.substring(1);
        return path.trim();
    }
}
