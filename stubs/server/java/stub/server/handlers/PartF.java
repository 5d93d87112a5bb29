package stub.server.handlers;

import stub.server.Routes;

/** Part F's paths. */
public final class PartF {
    private PartF() {
    }

    public static void register(Routes r) {
    }
}
