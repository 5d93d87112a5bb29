package com.GarsaFen.vc.ui.mine;

import com.GarsaFen.vc.TestServer;
import com.GarsaFen.vc.common.util.ClickUtil;
import com.GarsaFen.vc.common.util.FastClickUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;
import stub.server.StubServer;

/**
 * Part E tests start the shared server before the first application is made and reset it before each test;
 * a tall screen shows whole lists. Screens of earlier tests left on the shared EventBus would answer this
 * test's events (and their requests, without a session, would log it out), so each test gets a fresh bus
 * and closes the screens it opened.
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
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        // taps of an earlier test may have left the double-tap guards shut
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        ReflectionHelpers.setStaticField(ClickUtil.class, "lastClickTime", 0L);
        ReflectionHelpers.setStaticField(FastClickUtils.class, "lastClickTime", 0L);
    }

    @After
    public void closeScreens() {
        TestServer.settle();
        MineUi.closeAll();
    }
}
