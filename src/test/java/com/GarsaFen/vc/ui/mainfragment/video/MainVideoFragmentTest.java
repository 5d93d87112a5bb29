/*
 * Hosts MainVideoFragment in a bare FragmentActivity with the app theme. The first test lists the
 * feed, opens a video's detail screen from its row and opens the goods sheet. It then taps one
 * good twice: without a token the tap starts login, and with one it starts order submission
 * carrying good 1001. The second test seeds nine more videos, lets a first page of 10 load, makes
 * one load-more fail, and then checks that a second load-more brings the 11th. The host is
 * destroyed after each test.
 */
package com.GarsaFen.vc.ui.mainfragment.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.TestServer;
import com.GarsaFen.vc.ui.mainfragment.Shown;
import com.GarsaFen.vc.ui.mainfragment.video.detail.MainVideoDetailActivity;
import com.GarsaFen.vc.ui.mine.login.LoginActivity;
import com.GarsaFen.vc.ui.shoppingTrolley.order.SubmitOrderActivity;
import com.lorriria.lib.util.SpUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stub.server.Store;
import stub.server.StubServer;

/** B-16: the video feed (a tab nothing shows, hosted here) lists the videos; a video's goods sheet buys after login. */
@RunWith(RobolectricTestRunner.class)
public class MainVideoFragmentTest {
    private static StubServer server;
    private ActivityController<FragmentActivity> host;

    @BeforeClass
    public static void startServer() {
        server = TestServer.get();
    }

    @After
    public void close() {
        host.pause().stop().destroy();
        Shown.closeAll();
    }

    @Test
    public void feedThenVideoThenBuyItsGoods() {
        host = Robolectric.buildActivity(FragmentActivity.class);
        host.get().setTheme(R.style.AppTheme);
        FragmentActivity act = host.setup().get();
        // commitNow attaches the fragment synchronously, so the feed's views exist before the
        // wait.
        act.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MainVideoFragment()).commitNow();
        Shown.await(() -> Shown.withText(act, "感冒了怎么办") != null);
        assertTrue(Shown.text(act).contains("维生素怎么补"));
        // The row's clRoot is clicked rather than the title text, so the click reaches the row's
        // listener.
        Shown.near(act.getWindow().getDecorView(), "感冒了怎么办", R.id.clRoot).performClick();

        MainVideoDetailActivity video = Shown.follow(MainVideoDetailActivity.class);
        assertEquals("感冒了怎么办", ((android.widget.TextView) video.findViewById(R.id.tvTitle)).getText().toString());
        video.findViewById(R.id.ivCart).performClick();
        // The goods sheet is a dialog, so it is searched through its own decor view, not the
        // activity's.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The sheet's goods arrive in a reply, so one of them is awaited before any row is tapped.
        Shown.await(() -> Shown.withText(sheet, "小儿氨酚黄那敏颗粒") != null);
        Shown.near(sheet, "感冒灵颗粒", R.id.clRoot).performClick();
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());

        SpUtils.putString2(R.string.token, server.loginToken("13800000001"));
        // The same open sheet is reused; only the stored token differs from the first tap.
        Shown.near(sheet, "感冒灵颗粒", R.id.clRoot).performClick();
        Intent order = next();
        assertEquals(SubmitOrderActivity.class.getName(), order.getComponent().getClassName());
        assertTrue(order.getStringExtra("commodityInfo").contains("\"commodityID\":\"1001\""));
    }

    @Test
    public void aFailedLoadMoreIsAskedForAgain() {
        // Nine videos (3 to 11) join those already seeded, 11 in all, so a first page of 10 leaves
        // one for load-more.
        for (int i = 3; i <= 11; i++) {
            server.store().insert("videos", "act_id", Store.obj("video_title", "视频" + i, "video_url", "v" + i + ".mp4", "video_width", 720, "video_height", 1280));
        }
        try {
            host = Robolectric.buildActivity(FragmentActivity.class);
            host.get().setTheme(R.style.AppTheme);
            FragmentActivity act = host.setup().get();
            act.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MainVideoFragment()).commitNow();
            RecyclerView list = act.findViewById(R.id.rv);
            Shown.await(() -> list.getAdapter().getItemCount() == 10);
            SmartRefreshLayout refresh = act.findViewById(R.id.refresh);
            // While a server_notice row exists, the load-more is expected to fail; waiting for
            // !isLoading lets that attempt end before the notice is cleared.
            server.store().insert("server_notice", null, Store.obj("msg", "系统维护中"));
            refresh.autoLoadMore();
            Shown.await(() -> !refresh.isLoading());
            server.store().all("server_notice").clear();
            refresh.autoLoadMore();
            // The second load-more must ask again for the page that failed and add the one
            // remaining video.
            Shown.await(() -> list.getAdapter().getItemCount() == 11);
        } finally {
            // Runs in finally so the inserted videos and notice leave the shared store even when
            // an assertion fails.
            server.reset();
        }
    }

    /**
     * Reading the next started intent also consumes it, so each call returns a newer start.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
