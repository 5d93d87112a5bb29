package com.GarsaFen.vc.ui.mine;

import com.GarsaFen.vc.TestServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.annotation.Config;

import stub.server.StubServer;

/**
 * Part E tests start the shared server before the first application is made and reset it before each test;
 * a tall screen shows whole lists.
 */
@Config(qualifiers = "w360dp-h1600dp")
public abstract class MineTest {
    protected static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = TestServer.get();
    }

    @Before
    public void resetServer() {
        server.reset();
    }
}
