package stub.server.handlers;

import stub.server.Routes;

/** Part C's paths. */
public final class PartC {
    private PartC() {
    }

    public static void register(Routes r) {
    }
}
