package com.GarsaFen.vc.ui.activitys.dialog;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.TestServer;
import com.GarsaFen.vc.ui.mainfragment.Shown;
import com.GarsaFen.vc.ui.mainfragment.found.search.DiseaseSortActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.server.Store;
import stub.server.StubServer;

/** B-21: while the server holds a notice it answers code 1008611; the app then shows the notice until it is closed. */
@RunWith(RobolectricTestRunner.class)
public class DialogActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = TestServer.get();
    }

    @Before
    public void reset() {
        server.reset();
    }

    @After
    public void close() {
        server.reset();
        Shown.closeAll();
    }

    @Test
    public void aServerNoticeIsShownThenClosed() {
        server.store().insert("server_notice", null, Store.obj("msg", "系统维护中\n请稍后再试"));
        Shown.open(DiseaseSortActivity.class, null);
        Shown.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        DialogActivity notice = Shown.follow(DialogActivity.class);
        assertTrue(Shown.text(notice).contains("系统维护中\n请稍后再试"));
        notice.findViewById(R.id.tv_order_info_dialog_btn).performClick();
        assertTrue(notice.isFinishing());
    }
}
