package stub.server.handlers;

import stub.server.Routes;

/** Part E's paths. */
public final class PartE {
    private PartE() {
    }

    public static void register(Routes r) {
    }
}
