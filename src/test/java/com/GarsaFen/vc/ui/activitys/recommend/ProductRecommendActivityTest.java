/*
 * Opens the recommendations shown with goods 1001 as the one-hour kind, for user 13800000001, and
 * waits for the five rows. It adds the first row to the cart and checks the cart row stored on the
 * server. It then taps the third row and checks that the detail screen starts for 1004.
 */
package com.GarsaFen.vc.ui.activitys.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.TestServer;
import com.GarsaFen.vc.ui.activitys.detail.ProductDetailActivity;
import com.GarsaFen.vc.ui.product.Rows;
import com.lorriria.lib.util.SpUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

/** C-12: the goods recommended with a product, each added to the cart or opened. */
@RunWith(RobolectricTestRunner.class)
public class ProductRecommendActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = TestServer.get();
    }

    @Test
    public void recommendationsAddToCartAndOpenTheDetail() {
        // The reset is done inside the test, because this class has no per-test setup.
        server.reset();
        SpUtils.putString2(R.string.token, server.loginToken("13800000001"));
        Intent intent = new Intent().putExtra("goodsid", "1001").putExtra("isO2O", true);
        ProductRecommendActivity act = Robolectric.buildActivity(ProductRecommendActivity.class, intent).setup().get();
        RecyclerView rv = act.findViewById(R.id.rv_product_recommend);
        // the other one-hour goods: 1007, 1003, 1004, 1006 and 5001
        Rows.await(() -> Rows.of(rv).size() == 5);
        assertTrue(Rows.of(rv).get(0).startsWith("感冒灵颗粒"));
        // The first row is 1007, so its cart icon adds one unit of 1007.
        rv.getChildAt(0).findViewById(R.id.iv_card).performClick();
        Rows.await(() -> "添加购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.store().find("carts", "commodityID", "1007").get("commodityQuantity").getAsInt());
        Rows.of(rv); // lay all rows out again: the screen's own frames may have drawn fewer since
        // Row 2 is 1004, the third in the order of the list.
        rv.getChildAt(2).performClick();
        // The start is read from the application's shadow; the intent's productId names the goods.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1004", next.getStringExtra("productId"));
    }
}
