/*
 * Checks PurchaseDetailActivity under Robolectric against the server that TestServer.get()
 * prepares. It reads the texts the activity fills in for a product and the intents its taps start.
 * Each test builds the activity through open, reads views through text, and takes started intents
 * from the activity's shadow in the order the taps made them. The first test passes a phone number
 * to Ng.as and the second passes null; only the second expects LoginActivity.
 */
package com.GarsaFen.vc.ui.activitys.internalPurchase.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.TestServer;
import com.GarsaFen.vc.ui.activitys.Ng;
import com.GarsaFen.vc.ui.activitys.internalPurchase.placeOrder.PlaceOrderActivity;
import com.GarsaFen.vc.ui.activitys.internalPurchase.promotions.PurchasePromotionsActivity;
import com.GarsaFen.vc.ui.mine.login.LoginActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** H-5: a product's detail, its promotion row, and buying it at once; the spike notice, unknown goods, the login check. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseDetailActivityTest {
    /**
     * Runs once before the first test of the class, so both tests share what TestServer.get() sets
     * up.
     */
    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    /**
     * productId goes in as a string and SPLIKE_NORMAL as the int 1. setup() drives the activity
     * through create, start and resume, so its views exist before any test reads them.
     */
    private static PurchaseDetailActivity open(String id) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PurchaseDetailActivity.class).putExtra("productId", id).putExtra("SPLIKE_NORMAL", 1);
        return Robolectric.buildActivity(PurchaseDetailActivity.class, i).setup().get();
    }

    @Test
    public void detailShowsTheProductAndItsPromotionAndBuyOpensTheOrder() {
        Ng.as("13800000001");
        PurchaseDetailActivity act = open("2001");
        // Only the title is waited for; the assertions after it read their views at once, so they
        // need those fields filled by the time the title is.
        Ng.until(() -> "999感冒灵颗粒".equals(text(act, R.id.tv_product_title)));
        // The price view holds two prices in one string, 12.50 then 15.00, separated by two
        // spaces, and the comparison is exact.
        assertEquals("¥12.50  ¥15.00", text(act, R.id.tv_product_price));
        assertEquals("华润三九医药", text(act, R.id.tv_product_factory));
        assertEquals("满减", text(act, R.id.tv_product_promotions_tab));
        assertEquals("满30减5", text(act, R.id.tv_product_promotions));
        assertEquals("开水冲服，一次1袋，一日3次", text(act, R.id.tvProductBook));
        Ng.tap(act, R.id.cl_product_promotions);
        // getNextStartedActivity hands out started intents one at a time in order, so the
        // promotion intent has to be taken here; otherwise the check after the Buy tap would read
        // it instead.
        Intent promo = shadowOf(act).getNextStartedActivity();
        assertEquals(PurchasePromotionsActivity.class.getName(), promo.getComponent().getClassName());
        assertEquals("1", promo.getStringExtra("activeId"));
        Ng.tap(act, R.id.tvBuy);
        Intent order = shadowOf(act).getNextStartedActivity();
        assertEquals(PlaceOrderActivity.class.getName(), order.getComponent().getClassName());
        // Only the start of commodityInfo is compared: a JSON array whose first entry is product
        // 2001 with quantity "1". Later fields in that entry can change without breaking the test.
        assertTrue(order.getStringExtra("commodityInfo").startsWith("[{\"commodityID\":\"2001\",\"commodityQuantity\":\"1\""));
        assertEquals("1", order.getStringExtra("shoppingCartOrder"));
    }

    @Test
    public void anUnknownProductClosesAndBuyingNeedsALogin() {
        Ng.as(null);
        // Id 9999 has no product behind it, and the test only passes once the activity finishes on
        // its own.
        PurchaseDetailActivity gone = open("9999");
        Ng.until(gone::isFinishing);
        PurchaseDetailActivity act = open("2002");
        Ng.until(() -> "芬必得布洛芬缓释胶囊".equals(text(act, R.id.tv_product_title)));
        // Product 2002 opened with SPLIKE_NORMAL 1 has to show the notice that the spike quota is
        // full and the normal price applies.
        assertTrue(ShadowToast.showedToast("该商品秒杀名额已满商品恢复原价"));
        Ng.tap(act, R.id.tvAddCart);
        assertEquals(LoginActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        // Sending the user to LoginActivity leaves the detail screen open underneath.
        assertTrue(!act.isFinishing());
    }

    /**
     * Throws ClassCastException if the id belongs to a view that is not a TextView, and
     * NullPointerException if the layout lacks it.
     */
    private static String text(PurchaseDetailActivity act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }
}
