/*
 * Tests the order list by tab, keyword and row actions against the stub server. `open` starts the
 * activity on a tab; `list` finds that tab's RecyclerView through the fragment whose `param1`
 * argument equals the tab number. `rowOf` looks a row up by order id, because rows move when a
 * list reloads. Most tests act through a row or a dialog, then wait for both the server's store
 * and the reloaded list to change. `@After` settles pending replies between tests.
 */
package com.GarsaFen.vc.ui.mine.order.list;

import static com.GarsaFen.vc.ui.mine.order.OrderUi.cart;
import static com.GarsaFen.vc.ui.mine.order.OrderUi.dialog;
import static com.GarsaFen.vc.ui.mine.order.OrderUi.idle;
import static com.GarsaFen.vc.ui.mine.order.OrderUi.order;
import static com.GarsaFen.vc.ui.mine.order.OrderUi.row;
import static com.GarsaFen.vc.ui.mine.order.OrderUi.started;
import static com.GarsaFen.vc.ui.mine.order.OrderUi.tap;
import static com.GarsaFen.vc.ui.mine.order.OrderUi.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.TestServer;
import com.GarsaFen.vc.ui.mine.order.OrderUi;
import com.GarsaFen.vc.ui.shoppingTrolley.ShoppingTrolleyActivity;
import com.GarsaFen.vc.ui.shoppingTrolley.pay.MPayActivity;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.idik.lib.slimadapter.SlimAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

/**
 * My orders, by tab and keyword, and the actions on a row: F-1 tabsPageAndShowEachOrder, F-2 (and the
 * F-23 order events Keyword and RefreshOrder) searchKeepsTheMatchingOrders, F-4
 * payOpensThePayScreenAfterTheMergedOrders, F-5 cancelWithAReasonOrCallTheHotline, F-6
 * deleteAfterConfirming, F-7 buyAgainFillsTheCart and buyAgainAsksAboutGoodsThatAreShort, F-8
 * cancelAnAfterSaleRequest.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderActivityTest {
    private StubServer server;
    /**
     * The activity under test, set by `open` and used by `list` and by the intent checks.
     */
    private OrderActivity act;

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    @After
    public void letRepliesLand() {
        // Lets pending server replies land after each test so that a late callback does not touch
        // the next test's state.
        TestServer.settle();
    }

    @Before
    public void setUp() {
        server = OrderUi.login();
    }

    private RecyclerView open(int tab) {
        // The `position` extra picks the tab that is shown first; `open` then waits for that tab's
        // first page.
        act = Robolectric.buildActivity(OrderActivity.class, new Intent().putExtra("position", tab)).setup().get();
        RecyclerView rv = list(tab);
        TestServer.await(() -> !data(rv).isEmpty());
        return rv;
    }

    private RecyclerView list(int tab) {
        for (Fragment f : act.getSupportFragmentManager().getFragments()) {
            // Tabs are matched on the `param1` argument string, not on the pager's fragment order;
            // a fragment without that value is skipped.
            if (String.valueOf(tab).equals(f.getArguments().getString("param1"))) {
                return ((EasyRecyclerView) f.getView().findViewById(R.id.list_order)).getRecyclerView();
            }
        }
        // Fails the test when no fragment has that tab number.
        throw new AssertionError("no tab " + tab);
    }

    private static java.util.List<?> data(RecyclerView rv) {
        return ((SlimAdapter) rv.getAdapter()).getData();
    }

    /** The row of an order, after the list has reloaded. */
    private android.view.View rowOf(RecyclerView rv, String orderId) {
        for (int i = 0; i < data(rv).size(); i++) {
            // Looks the row up by order id each time, since an index taken before a reload may
            // point at another order.
            if (((OrderListEntity) data(rv).get(i)).getOrder_id().equals(orderId)) return row(rv, i);
        }
        throw new AssertionError("no order " + orderId);
    }

    @Test
    public void tabsPageAndShowEachOrder() {
        RecyclerView all = open(0);
        // The first page of the all-orders tab holds 10 orders.
        assertEquals(10, data(all).size());
        assertTrue(texts(rowOf(all, "F101")).containsAll(java.util.Arrays.asList("示例大药房（人民路店）", "待付款", "去支付", "处方药 阿莫西林胶囊", "x2", "总价¥19.60 应付款¥24.60")));
        ((SmartRefreshLayout) ((android.view.View) all.getParent().getParent()).findViewById(R.id.rfreshLayout)).autoLoadMore();
        TestServer.await(() -> data(all).size() == 11);
        assertTrue(texts(row(all, 10)).contains("只显示最近半年的订单"));

        ((ViewPager) act.findViewById(R.id.viewPager)).setCurrentItem(3);
        RecyclerView waiting = list(3);
        // Tab 3 holds 2 orders, with F104 first, and F201 among them shows 待收货.
        TestServer.await(() -> data(waiting).size() == 2);
        assertEquals("F104", ((OrderListEntity) data(waiting).get(0)).getOrder_id());
        assertTrue(texts(rowOf(waiting, "F201")).contains("待收货"));
    }

    @Test
    public void searchKeepsTheMatchingOrders() {
        RecyclerView all = open(0);
        EditText search = act.findViewById(R.id.et_search);
        search.setText("感冒灵");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The keyword 感冒灵 leaves 4 orders, and each remaining row must show 感冒灵颗粒; the first goods
        // name is the assertion message.
        TestServer.await(() -> data(all).size() == 4);
        for (Object o : data(all)) assertTrue(((OrderListEntity) o).getList().get(0).getGoods_name() + "", texts(rowOf(all, ((OrderListEntity) o).getOrder_id())).toString().contains("感冒灵颗粒"));
    }

    @Test
    public void payOpensThePayScreenAfterTheMergedOrders() {
        RecyclerView unpaid = open(1);
        // An unpaid order without partners starts the pay screen at once, with its own order id.
        tap(rowOf(unpaid, "F101"), "去支付");
        Intent pay = started(act);
        assertEquals(MPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("F101", pay.getStringExtra("orderID"));
        // the seeded unpaid order is dated from the store's start: its pay screen stays to choose a way of paying
        MPayActivity paying = Robolectric.buildActivity(MPayActivity.class, pay).setup().get();
        // Waits for either outcome, so a pay screen that finished would fail on the next assertion
        // instead of waiting out the timeout.
        TestServer.await(() -> paying.isFinishing() || "24.60".equals(((android.widget.TextView) paying.findViewById(R.id.tv_money)).getText().toString()));
        assertFalse(paying.isFinishing());

        tap(rowOf(unpaid, "F102"), "去支付");
        // F102 was placed together with orders from other stores, so paying first shows a dialog
        // listing both stores.
        TestServer.await(() -> texts(dialog()).contains("共1件"));
        assertTrue(texts(dialog()).containsAll(java.util.Arrays.asList("以下订单需一起付款", "示例大药房（人民路店）", "示例大药房（解放路店）")));
        tap(dialog(), "去付款");
        pay = started(act);
        assertEquals("F102", pay.getStringExtra("orderID"));
        // Paying from the merged dialog passes the order id with order type "5".
        assertEquals("5", pay.getStringExtra("orderType"));
    }

    @Test
    public void cancelWithAReasonOrCallTheHotline() {
        RecyclerView unpaid = open(1);
        tap(rowOf(unpaid, "F101"), "取消");
        TestServer.await(() -> texts(dialog()).contains("不想要了"));
        // A reason must be picked before confirming; the cancel sets F101's status to 9 and the
        // unpaid tab drops to 2 rows.
        tap(dialog(), "信息填写错误");
        dialog().findViewById(R.id.tv_confirm).performClick();
        TestServer.await(() -> order(server, "F101").get("status").getAsInt() == 9);
        TestServer.await(() -> data(unpaid).size() == 2);

        ((ViewPager) act.findViewById(R.id.viewPager)).setCurrentItem(2);
        RecyclerView review = list(2);
        TestServer.await(() -> data(review).size() == 1);
        tap(rowOf(review, "F203"), "取消");
        // F203 on tab 2 cannot be cancelled from the app; the dialog offers the hotline instead.
        assertTrue(texts(dialog()).contains("请联系客服取消订单"));
        tap(dialog(), "联系客服");
        TestServer.await(() -> shadowIntent() != null);
    }

    /**
     * The last dial intent seen; kept across polls because `started` may return null or another
     * intent on a later call.
     */
    private Intent dialed;

    /**
     * Returns any dial intent seen so far, so the wait ends once one has been started.
     */
    private Intent shadowIntent() {
        Intent i = started(act);
        if (i != null && Intent.ACTION_DIAL.equals(i.getAction())) dialed = i;
        return dialed;
    }

    @Test
    public void deleteAfterConfirming() {
        RecyclerView all = open(0);
        rowOf(all, "F106").findViewById(R.id.img_delete).performClick();
        // The confirm dialog opens only after the main looper runs, so the test idles before
        // reading it.
        idle();
        assertTrue(texts(dialog()).contains("确定删除此订单？"));
        tap(dialog(), "确定");
        // Deleting removes F106 from the server and then from the reloaded list; both are awaited.
        TestServer.await(() -> order(server, "F106") == null);
        TestServer.await(() -> data(all).stream().noneMatch(o -> ((OrderListEntity) o).getOrder_id().equals("F106")));
    }

    @Test
    public void buyAgainFillsTheCart() {
        RecyclerView all = open(0);
        // The cart count of 1001 is read first so the check below is relative: buying F106 again
        // adds 3.
        int before = cart(server, "1001");
        tap(rowOf(all, "F106"), "再次购买");
        TestServer.await(() -> {
            Intent i = started(act);
            return i != null && ShoppingTrolleyActivity.class.getName().equals(i.getComponent().getClassName());
        });
        // After 再次购买 the cart screen starts, with 3 more of 1001 and 1 of 1003.
        assertEquals(before + 3, cart(server, "1001"));
        assertEquals(1, cart(server, "1003"));
    }

    @Test
    public void buyAgainAsksAboutGoodsThatAreShort() {
        // With 1003 at zero stock, 再次购买 must warn and name 阿莫西林胶囊 before going on.
        server.store().find("goods", "goodsId", "1003").addProperty("inventory", 0);
        RecyclerView all = open(0);
        int before = cart(server, "1001");
        tap(rowOf(all, "F106"), "再次购买");
        TestServer.await(() -> dialog() != null && texts(dialog()).contains("如下商品库存不足，是否继续购买"));
        assertTrue(texts(dialog()).contains("阿莫西林胶囊"));
        tap(dialog(), "确定");
        TestServer.await(() -> {
            Intent i = started(act);
            return i != null && ShoppingTrolleyActivity.class.getName().equals(i.getComponent().getClassName());
        });
        assertEquals(before + 3, cart(server, "1001"));
        // After confirming the warning, only 1001 is added; 1003 stays at 0 in the cart.
        assertEquals(0, cart(server, "1003"));
    }

    @Test
    public void cancelAnAfterSaleRequest() {
        // Tab 5 lists after-sale orders; cancelling F107's request sets its status to 8 and leaves
        // 1 row.
        RecyclerView afterSale = open(5);
        tap(rowOf(afterSale, "F107"), "取消售后");
        tap(dialog(), "确定");
        TestServer.await(() -> order(server, "F107").get("status").getAsInt() == 8);
        TestServer.await(() -> data(afterSale).size() == 1);
        // A successful cancel shows no toast.
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
