/*
 * Opens the main screen as user 13800000001, switches to tab 1, and waits for the mall's sections,
 * which arrive from several replies in any order. It then adds one good to the cart and confirms
 * the cart row in the stub store. Finally it opens the "more" dialog, picks another tab, and
 * checks that both the goods list and the tab strip change. Before each run the server is reset,
 * the popups table is emptied and the location is forgotten; after each run every opened screen is
 * closed. The h3000dp qualifier gives the tall page enough height for its lists to lay out rows.
 */
package com.GarsaFen.vc.ui.mainfragment.expressMall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.view.View;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.TestServer;
import com.GarsaFen.vc.ui.mainactivity.MainActivity;
import com.GarsaFen.vc.ui.mainfragment.Shown;
import com.lorriria.lib.util.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.Store;
import stub.server.StubServer;

/** B-13: the express-mall tab shows its banner, categories, cards, news, bargains and tab goods; the "more" pop-up picks any tab; goods go to the cart. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class ExpressMallFragmentTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        // The class-level startup only obtains the shared stub server; reset runs before every
        // test.
        server = TestServer.get();
    }

    @Before
    public void reset() {
        server.reset();
        // Empties the popups table on top of the reset. The test later reads whatever dialog
        // showed last.
        server.store().all("popups").clear();
        Shown.forgetLocation();
    }

    @After
    public void close() {
        // Destroys the opened screens and resets the server again, so the next test class starts
        // fresh.
        Shown.closeAll();
    }

    @Test
    public void mallTabsMorePopupAndCart() {
        // Logs in as user 13800000001; the cart check later looks for user_id 1.
        SpUtils.putString2(R.string.token, server.loginToken("13800000001"));
        MainActivity main = Shown.open(MainActivity.class, null);
        ((TabLayout) main.findViewById(R.id.tab_layout_main)).getTabAt(1).select();
        // banner, cards, tabs and the first tab's goods are four replies that land in any order: wait for each
        TestServer.await(() -> main.findViewById(R.id.rvRecommend) != null && Shown.withText(main.findViewById(R.id.rvRecommend), "布洛芬缓释胶囊") != null);
        // Taken only after the wait, because the list view may not exist until the tab's content
        // has loaded.
        View rows = main.findViewById(R.id.rvRecommend);
        // Each text comes from a different section. Because replies land in any order, each one
        // gets its own wait.
        for (String s : new String[]{"维生素", "品牌特卖", "维生素C每天吃多少合适", "限时特惠", "家庭常备", "维生素C片", "快递配送"}) {
            TestServer.await(() -> Shown.text(main).contains(s));
        }

        // near climbs from the good's title to the nearest ancestor that holds the cart icon, so
        // the tap hits that row's button.
        Shown.near(rows, "布洛芬缓释胶囊", R.id.ivRecommendCart).performClick();
        TestServer.await(() -> "添加购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        // The add must leave a cart row that pairs user 1 with commodity 1002.
        assertTrue(server.store().find("carts", c -> Store.eq(c, "user_id", "1") && Store.eq(c, "commodityID", "1002")) != null);

        main.findViewById(R.id.ivTabMore).performClick();
        // Taken right after the tap, so this is the dialog the "more" button opened.
        View more = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        TestServer.await(() -> Shown.withText(more, "品牌精选") != null);
        Shown.tapRow(more, "品牌精选");
        // Picking another tab reloads the list: the earlier good disappears and one of the new
        // tab's goods shows up.
        TestServer.await(() -> Shown.withText(rows, "布洛芬缓释胶囊") == null && Shown.withText(rows, "维生素C片") != null);
        // Shown.text puts a '|' after each text view, so the first piece is the first tab shown;
        // the picked tab now leads the strip.
        assertEquals("品牌精选", Shown.text(main.findViewById(R.id.ctTab)).split("\\|")[0]);
        assertFalse(Shown.text(main.findViewById(R.id.ctTab)).contains("限时特惠"));
    }
}
