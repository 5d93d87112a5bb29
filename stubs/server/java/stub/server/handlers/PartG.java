package stub.server.handlers;

import stub.server.Routes;

/** Part G's paths. */
public final class PartG {
    private PartG() {
    }

    public static void register(Routes r) {
    }
}
