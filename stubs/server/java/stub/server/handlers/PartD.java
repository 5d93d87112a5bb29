package stub.server.handlers;

import stub.server.Routes;

/** Part D's paths. */
public final class PartD {
    private PartD() {
    }

    public static void register(Routes r) {
    }
}
