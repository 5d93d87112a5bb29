/*
 * Drives the group-buy, flash-sale and points product screens under Robolectric against the stub
 * server that TestServer.get starts once for the class, and checks what their lists show and which
 * detail screen a row opens. Each test builds its activity and waits with TestServer.await until
 * Rows.of reports the expected row count. It then reads the row texts, clicks a row view, and
 * reads the started Intent from the activity's shadow instead of launching it. The refresh test
 * empties the shared server's spike data and resets the server in a finally block, so later tests
 * see the full data again.
 */
package com.GarsaFen.vc.ui.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.TestServer;
import com.GarsaFen.vc.ui.activitys.detail.ProductDetailActivity;
import com.GarsaFen.vc.ui.product.details.score.ProductDetailScoreActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** C-3 group buy, C-4 flash sale, C-5 points goods: each list shows its goods and opens the detail. */
@RunWith(RobolectricTestRunner.class)
public class ProductListOthersTest {

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    @Before
    public void clicks() {
        TestServer.enableClicks();
    }

    @Test
    public void groupBuyListOpensTheDetail() {
        ProductListFightGroupActivity act = Robolectric.buildActivity(ProductListFightGroupActivity.class).setup().get();
        RecyclerView rv = act.findViewById(R.id.rv_product);
        // The list fills only after the server responds, so the test waits for both rows before
        // reading any text.
        TestServer.await(() -> Rows.of(rv).size() == 2);
        // The row text is passed as the assertion message, so a failure shows what the row held.
        assertTrue(Rows.of(rv).get(0), Rows.of(rv).get(0).contains("感冒灵颗粒") && Rows.of(rv).get(0).contains("已团12单"));
        // Clicking tv_shopping on the second row must start the detail for that row's product,
        // 1005, not for the first row's product.
        rv.getChildAt(1).findViewById(R.id.tv_shopping).performClick();
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1005", next.getStringExtra("productId"));
    }

    @Test
    public void flashSaleTabsListTheSpikeGoods() {
        ProductListSpinkActivity act = Robolectric.buildActivity(ProductListSpinkActivity.class).setup().get();
        // The tab pager gets its adapter only once the spike data arrives, so the wait checks for
        // null before counting the two pages.
        TestServer.await(() -> act.viewPager.getAdapter() != null && act.viewPager.getAdapter().getCount() == 2);
        assertEquals("正在疯抢", act.viewPager.getAdapter().getPageTitle(0));
        // Page 0 is the 正在疯抢 tab, and its list_evaluate list holds the running spike goods.
        RecyclerView rv = act.viewPager.getChildAt(0).findViewById(R.id.list_evaluate);
        TestServer.await(() -> Rows.of(rv).size() == 2);
        List<String> rows = Rows.of(rv);
        assertTrue(rows.get(1), rows.get(1).contains("布洛芬缓释胶囊") && rows.get(1).contains("已秒杀20件") && rows.get(1).contains("40%"));
        rv.getChildAt(1).findViewById(R.id.ll_layout).performClick();
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals("1002", next.getStringExtra("productId"));
        // getIntExtra falls back to 0 here, so a missing SPLIKE_NORMAL extra fails just as a wrong
        // value does.
        assertEquals(1, next.getIntExtra("SPLIKE_NORMAL", 0));
    }

    @Test
    public void refreshingAnEndedFlashSaleStopsTheSpinner() {
        ProductListSpinkActivity act = Robolectric.buildActivity(ProductListSpinkActivity.class).setup().get();
        TestServer.await(() -> act.viewPager.getAdapter() != null && act.viewPager.getAdapter().getCount() == 2);
        RecyclerView rv = act.viewPager.getChildAt(0).findViewById(R.id.list_evaluate);
        TestServer.await(() -> Rows.of(rv).size() == 2);
        com.scwang.smartrefresh.layout.SmartRefreshLayout refresh = act.viewPager.getChildAt(0).findViewById(R.id.main1_ued_refreshLayout);
        // The predicate accepts every record, so the refresh finds no spike goods on the server.
        TestServer.get().store().remove("spikes", s -> true);
        try {
            refresh.autoRefresh();
            // The only check is that the refresh spinner stops once the empty result comes back.
            TestServer.await(() -> !refresh.isRefreshing());
        } finally {
            // The server is shared through TestServer.get, so the removed spikes are put back even
            // when the wait fails.
            TestServer.get().reset();
        }
    }

    @Test
    public void pointsListAndSearchOpenThePointsDetail() {
        ProductListScoreActivity list = Robolectric.buildActivity(ProductListScoreActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_product);
        TestServer.await(() -> Rows.of(rv).size() == 2);
        assertTrue(Rows.of(rv).get(0).contains("不锈钢保温杯"));
        list.findViewById(R.id.iv_right).performClick();
        assertEquals(ShoppingSearchActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        // Robolectric records the started search Intent without launching it, so the search screen
        // is built on its own.
        ShoppingSearchActivity search = Robolectric.buildActivity(ShoppingSearchActivity.class).setup().get();
        search.etContentSearch.setText("体温");
        // Sending IME_ACTION_SEARCH runs the search as the keyboard's search key would.
        search.etContentSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestServer.await(() -> Rows.of(search.rvList).size() == 1 && Rows.of(search.rvList).get(0).contains("电子体温计"));
        search.rvList.getChildAt(0).findViewById(R.id.ll_layout).performClick();
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(ProductDetailScoreActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2002", next.getStringExtra("productId"));
        search.etContentSearch.setText("没有的东西");
        search.etContentSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A keyword with no match leaves a single placeholder row reading 暂无数据, which is row 0.
        TestServer.await(() -> Rows.of(search.rvList).get(0).equals("暂无数据"));
    }
}
