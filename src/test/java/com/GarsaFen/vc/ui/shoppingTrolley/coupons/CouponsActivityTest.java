/*
 * Drives the coupon screen for product 1001 against the shared stub server. A logged-in user
 * claims the new-user coupon, and the test checks that the server's user_coupons table records the
 * claim. A fresh screen for the same product then treats the held coupon's button as a way into
 * the goods list.
 */
package com.GarsaFen.vc.ui.shoppingTrolley.coupons;

import static com.GarsaFen.vc.ui.shoppingTrolley.Ui.inRow;
import static com.GarsaFen.vc.ui.shoppingTrolley.Ui.tap;
import static com.GarsaFen.vc.ui.shoppingTrolley.Ui.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.TestServer;
import com.GarsaFen.vc.ui.product.ProductListActivity;
import com.lorriria.lib.util.SpUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

/** D-17: a product's coupons are claimed, and a held one opens the goods it is for. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class CouponsActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = TestServer.get();
    }

    /**
     * Setup returns before the coupon request answers, so this waits until the coupon list has
     * loaded.
     */
    private static CouponsActivity open() {
        Intent it = new Intent(RuntimeEnvironment.getApplication(), CouponsActivity.class).putExtra("commodityID", "1001");
        CouponsActivity act = Robolectric.buildActivity(CouponsActivity.class, it).setup().get();
        TestServer.await(() -> texts(act).contains("新人满减券"));
        return act;
    }

    @Test
    public void couponIsClaimedThenUsed() {
        // Reset first so the coupon is not already held; if it were, the first tap would open the
        // goods list instead of claiming.
        server.reset();
        SpUtils.putString2(R.string.token, server.loginToken("13800000001"));
        CouponsActivity act = open();
        assertTrue(texts(act), texts(act).contains("满59.00元可用"));
        tap(inRow(act, "满减 新人满减券", R.id.tv_get));
        // A successful claim closes the screen, so waiting on isFinishing is how the test knows
        // the request has finished.
        TestServer.await(act::isFinishing);
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        // The logged-in user is expected to hold id 1 on the server, and the claimed coupon id 1.
        assertNotNull(server.store().find("user_coupons", h -> "1".equals(h.get("user_id").getAsString()) && "1".equals(h.get("cou_id").getAsString())));
        CouponsActivity again = open();
        tap(inRow(again, "满减 新人满减券", R.id.tv_get));
        Intent list = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ProductListActivity.class.getName(), list.getComponent().getClassName());
    }
}
