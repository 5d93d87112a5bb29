package stub.server.handlers;

import stub.server.Routes;

/** Part B's paths. */
public final class PartB {
    private PartB() {
    }

    public static void register(Routes r) {
    }
}
