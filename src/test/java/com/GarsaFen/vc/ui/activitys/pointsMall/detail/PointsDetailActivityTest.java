/*
 * Drives the points-goods detail screen under Robolectric against a shared stub server. One test
 * reaches the screen from the first row of the mall home, checks the rendered fields and checks
 * the intent that the exchange button sends. The other test opens the screen directly by goodsId
 * and covers three stock cases: sold out, limited and unknown. Both tests log in first and wait
 * through TestServer.await for the loaded title before reading anything, because replies arrive
 * asynchronously. CApp.cityText is static state, so it is saved when the test instance is created
 * and put back after each test.
 */
package com.GarsaFen.vc.ui.activitys.pointsMall.detail;

import static com.GarsaFen.vc.ui.activitys.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.TestServer;
import com.GarsaFen.vc.ui.activitys.pointsMall.home.PointsHomeActivity;
import com.GarsaFen.vc.ui.activitys.pointsMall.submitOrder.IntegralPlaceOrderActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

/** G-3: a goods row opens its detail: gallery, description, price, and the exchange button. */
@RunWith(RobolectricTestRunner.class)
public class PointsDetailActivityTest {
    /**
     * Obtained once per class from TestServer.get(). Unlike some sibling classes, this class never
     * calls server.reset() between its tests.
     */
    private static StubServer server;

    /**
     * JUnit builds a new instance for each test method, so this captures the city as it stood
     * before that test changed it.
     */
    private final String cityText = com.GarsaFen.vc.CApp.cityText;

    @org.junit.After
    public void restore() {
        com.GarsaFen.vc.CApp.cityText = cityText;
    }

    @BeforeClass
    public static void startServer() {
        server = TestServer.get();
    }

    @Test
    public void goodsRowOpensItsDetail() {
        login(server);
        // The home screen lists goods for this city, so row 0 below is the item whose detail is
        // checked.
        com.GarsaFen.vc.CApp.cityText = "广州";
        PointsHomeActivity home = open(PointsHomeActivity.class, new Intent());
        row(home.findViewById(R.id.rvHome), 0).performClick();
        PointsDetailActivity detail = follow(PointsDetailActivity.class);
        View page = detail.getWindow().getDecorView();
        // The title is the first field filled by the load, so the later assertions run only after
        // this wait succeeds.
        TestServer.await(() -> "医用口罩 50 只".equals(text(page, R.id.tv_product_title)));
        assertEquals("/2", text(page, R.id.tv_product_count));
        assertEquals("库存：20", text(page, R.id.tvStock));
        // Points and cash price share one view, joined by two spaces.
        assertEquals("50积分  ¥29.90", text(page, R.id.tv_product_price));
        assertEquals("一次性医用口罩", text(page, R.id.tv_product_effect));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_share).getVisibility());

        click(page, R.id.tvExchange);
        Intent order = next(IntegralPlaceOrderActivity.class);
        // A direct exchange sends a JSON array with one entry whose quantity is 1. Only the prefix
        // is compared, so any fields after the quantity can vary.
        assertTrue(order.getStringExtra("commodity_info").startsWith("[{\"commodityID\":\"501\",\"commodityQuantity\":\"1\""));
        // The default of 0 would show that the extra was never put on the intent.
        assertEquals(1, order.getIntExtra("type", 0));
    }

    @Test
    public void stockRulesOfTheQuantityDialog() {
        login(server);
        // Goods 503 has no stock, so tapping the quantity row only raises the "库存不足" toast and
        // opens no dialog.
        PointsDetailActivity sold = open(PointsDetailActivity.class, new Intent().putExtra("goodsId", "503"));
        TestServer.await(() -> "到店体检券".equals(text(sold.getWindow().getDecorView(), R.id.tv_product_title)));
        click(sold.getWindow().getDecorView(), R.id.ll_product_format);
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());

        PointsDetailActivity few = open(PointsDetailActivity.class, new Intent().putExtra("goodsId", "502"));
        TestServer.await(() -> "电子体温计".equals(text(few.getWindow().getDecorView(), R.id.tv_product_title)));
        click(few.getWindow().getDecorView(), R.id.ll_product_format);
        View dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The "已超过最大库存数" toast proves that at least one of the five taps was refused, so the
        // quantity for goods 502 is capped at 5.
        for (int k = 0; k < 5; k++) click(dialog, R.id.ivChooseAdd);
        assertEquals("5", text(dialog, R.id.tvChooseNum));
        assertEquals("已超过最大库存数", ShadowToast.getTextOfLatestToast());
        // Confirming the dialog carries the chosen quantity of 5 into the order intent.
        click(dialog, R.id.tvChooseBtn);
        assertTrue(next(IntegralPlaceOrderActivity.class).getStringExtra("commodity_info").startsWith("[{\"commodityID\":\"502\",\"commodityQuantity\":\"5\""));

        // An unknown goodsId makes the screen finish itself once the load answers, so the test
        // waits on isFinishing rather than on a title.
        PointsDetailActivity gone = open(PointsDetailActivity.class, new Intent().putExtra("goodsId", "999"));
        TestServer.await(gone::isFinishing);
        assertTrue(gone.isFinishing());
    }
}
