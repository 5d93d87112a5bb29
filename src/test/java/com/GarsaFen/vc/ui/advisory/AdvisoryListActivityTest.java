/*
 * Drives the health news screens against a stub server. Articles are inserted into its store,
 * screens are opened with the Shown helpers, and each step waits for rows or a toast before
 * checking them. One test pages the list, searches, opens the found article, adds a goods item to
 * the cart and opens sharing. The other checks that a search with many results still pages after a
 * search that found only one.
 */
package com.GarsaFen.vc.ui.advisory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.TestServer;
import com.GarsaFen.vc.ui.advisory.details.AdvisoryDetailsActivity;
import com.GarsaFen.vc.ui.mainfragment.Shown;
import com.lorriria.lib.util.SpUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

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

/** B-14: the health news list pages on; its search finds an article, whose detail shows its goods, adds one to the cart and offers sharing. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class AdvisoryListActivityTest {
    /**
     * Fetched once for the class and reset before each test, since each test inserts its own
     * articles into its store.
     */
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
        Shown.closeAll();
    }

    @Test
    public void listPagesSearchDetailCartAndShare() {
        // Ten extra articles, dated 2023-12-11 to 2023-12-20 with view counts 1 to 10, give the
        // list enough rows that article 1 is left for a later page.
        for (int i = 1; i <= 10; i++) {
            server.store().insert("articles", "id", Store.obj("shop", 1, "title", "用药小知识" + i, "date", "2023-12-" + (10 + i), "seeNum", i, "goods", new com.google.gson.JsonArray()));
        }
        AdvisoryListActivity list = Shown.open(AdvisoryListActivity.class, null);
        View rows = list.findViewById(R.id.rv_list);
        // The first page counts as ready once a title from the server's own data shows, not one of
        // the inserted titles.
        Shown.await(() -> Shown.text(rows).contains("春季流感高发，这些预防要点请收好"));
        // The | after the title sets 用药小知识1 apart from 用药小知识10, whose text also contains 用药小知识1.
        // Article 1 must not be on the first page.
        assertTrue(!Shown.text(rows).contains("用药小知识1|"));
        ((SmartRefreshLayout) list.findViewById(R.id.main1_ued_refreshLayout)).autoLoadMore();
        // Only the load-more started just above can bring article 1 in.
        Shown.await(() -> Shown.text(rows).contains("用药小知识1|"));

        list.findViewById(R.id.iv_right).performClick();
        AdvisorySearchActivity search = Shown.follow(AdvisorySearchActivity.class);
        EditText key = search.findViewById(R.id.et_content_search);
        key.setText("布洛芬");
        // The search runs from the keyboard's search action, as the user would press it.
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View found = search.findViewById(R.id.rv_list);
        Shown.await(() -> Shown.withText(found, "布洛芬和对乙酰氨基酚怎么选") != null);
        assertEquals(1, ((android.support.v7.widget.RecyclerView) found).getAdapter().getItemCount());
        Shown.tapRow(found, "布洛芬和对乙酰氨基酚怎么选");

        // The token is saved before the detail screen is followed, so the detail's requests, the
        // add to cart among them, are made as a logged-in user.
        SpUtils.putString2(R.string.token, server.loginToken("13800000001"));
        AdvisoryDetailsActivity detail = Shown.follow(AdvisoryDetailsActivity.class);
        Shown.await(() -> Shown.withText(detail, "布洛芬缓释胶囊") != null);
        // The view count is read only after the detail shows its goods, so the detail's load has
        // already reached the server.
        assertEquals(87, server.store().find("articles", "id", "2").get("seeNum").getAsInt());
        // Shown.near finds the cart button beside the goods name, so the tap adds that item.
        Shown.near(detail.getWindow().getDecorView(), "布洛芬缓释胶囊", R.id.iv_card).performClick();
        Shown.await(() -> "添加购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        detail.findViewById(R.id.iv_right).performClick();
        // The share dialog opened by the top-right button must hold the WeChat option.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.ll_wechat));
    }

    @Test
    public void aNewSearchAfterAShortOnePagesOn() {
        // Eleven inserts, one more than the first test, so the keyword search for them spreads
        // past its first page.
        for (int i = 1; i <= 11; i++) {
            server.store().insert("articles", "id", Store.obj("shop", 1, "title", "用药小知识" + i, "date", "2023-12-" + (10 + i), "seeNum", i, "goods", new com.google.gson.JsonArray()));
        }
        AdvisorySearchActivity search = Shown.open(AdvisorySearchActivity.class, null);
        EditText key = search.findViewById(R.id.et_content_search);
        View found = search.findViewById(R.id.rv_list);
        key.setText("布洛芬");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The first search finds only one article, so the list is short when the next search
        // starts.
        Shown.await(() -> Shown.text(found).contains("布洛芬和对乙酰氨基酚怎么选"));
        key.setText("用药小知识");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Article 11 is on the second search's first page, and article 1 comes only after loading
        // more.
        Shown.await(() -> Shown.text(found).contains("用药小知识11|"));
        // autoLoadMore returns true only when loading more actually starts, so the earlier short
        // search must not have left paging shut.
        assertTrue(((SmartRefreshLayout) search.findViewById(R.id.main1_ued_refreshLayout)).autoLoadMore());
        Shown.await(() -> Shown.text(found).contains("用药小知识1|"));
    }
}
