package stub.server.handlers;

import stub.server.Routes;

/** Part H's paths. */
public final class PartH {
    private PartH() {
    }

    public static void register(Routes r) {
    }
}
