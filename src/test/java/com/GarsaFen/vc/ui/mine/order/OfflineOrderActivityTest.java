/*
 * Checks the in-store orders screen and the order search against the stub server, with OrderUi
 * helpers instead of MineTest. The server starts once for the class, and each test logs in user 1
 * on a fresh store. The list helper waits until the server's reply fills the order list; rows are
 * then laid out by OrderUi.row before they are read. The search screen is built from the Intent
 * the search button started.
 */
package com.GarsaFen.vc.ui.mine.order;

import static com.GarsaFen.vc.ui.mine.order.OrderUi.row;
import static com.GarsaFen.vc.ui.mine.order.OrderUi.startedClass;
import static com.GarsaFen.vc.ui.mine.order.OrderUi.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.TestServer;
import com.GarsaFen.vc.ui.activitys.detail.ProductDetailActivity;
import com.GarsaFen.vc.ui.mine.order.list.OrderSearchActivity;
import com.jude.easyrecyclerview.EasyRecyclerView;

import net.idik.lib.slimadapter.SlimAdapter;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** F-3: in-store orders (a screen nothing starts) and their search in OrderSearchActivity (F-2). */
@RunWith(RobolectricTestRunner.class)
public class OfflineOrderActivityTest {
    @BeforeClass
    public static void startServer() {
        // Starts the shared stub server once, before any test in the class.
        TestServer.get();
    }

    @Before
    public void setUp() {
        // Resets the store and logs in user 1, so each test starts with the seeded orders.
        OrderUi.login();
    }

    private static RecyclerView list(View root) {
        RecyclerView rv = ((EasyRecyclerView) root.findViewById(R.id.list_order)).getRecyclerView();
        // The list fills only when the server replies, so this waits until the adapter holds data.
        TestServer.await(() -> !((SlimAdapter) rv.getAdapter()).getData().isEmpty());
        return rv;
    }

    @Test
    public void inStoreOrdersOpenTheirGoods() {
        OfflineOrderActivity act = Robolectric.setupActivity(OfflineOrderActivity.class);
        RecyclerView rv = list(act.getWindow().getDecorView());
        View order = row(rv, 0);
        // User 1 has one in-store order.
        assertEquals(1, ((SlimAdapter) rv.getAdapter()).getData().size());
        assertTrue(texts(order).containsAll(java.util.Arrays.asList("示例大药房（解放路店）", "线下订单", "门店自制凉茶", "感冒灵颗粒")));
        RecyclerView goods = ((EasyRecyclerView) order.findViewById(R.id.list_commodity)).getRecyclerView();
        // The first of its goods cannot be bought online, so a tap only gives the toast below.
        goods.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_commodity_item).performClick();
        assertEquals("该商品线上无法购买，请您到线下门店购买", ShadowToast.getTextOfLatestToast());
        // The second of its goods opens its detail screen.
        goods.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_commodity_item).performClick();
        assertEquals(ProductDetailActivity.class.getName(), startedClass(act));

        act.findViewById(R.id.img_search).performClick();
        // The search screen is started for a result, so its Intent is taken from that queue.
        Intent search = org.robolectric.Shadows.shadowOf(act).getNextStartedActivityForResult().intent;
        OrderSearchActivity s = Robolectric.buildActivity(OrderSearchActivity.class, search).setup().get();
        EditText et = s.findViewById(R.id.et_search);
        et.setText("凉茶");
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = list(s.getWindow().getDecorView());
        // The matching order's row sums up its two goods.
        assertTrue(texts(row(found, 0)).contains("共2件商品 合计："));
    }
}
