/*
 * Exercises points redemption from the points product detail screen against the stub server.
 * Before each test the store is reset and user 1 is logged in. open starts the detail for a
 * product id and waits until both the points price and the user's stored balance are loaded.
 * quantityDialog taps the redeem button and returns the latest dialog, where the quantity is set
 * and confirmed. Redemption then goes through the order confirmation screen, and the tests read
 * the server's store to check the points, the order and the stock.
 */
package com.GarsaFen.vc.ui.product.details.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.TestServer;
import com.GarsaFen.vc.ui.mine.login.LoginActivity;
import com.GarsaFen.vc.ui.shoppingTrolley.order.IntegralSubmitOrderActivity;
import com.lorriria.lib.util.SpUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.Store;
import stub.server.StubServer;

/** C-10: a points product is redeemed for the user's points, within stock and points. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailScoreActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = TestServer.get();
    }

    @Before
    public void login() {
        TestServer.enableClicks();
        // Every test starts from the seeded store, so points and stock deducted by one redemption
        // don't carry over into the next test.
        server.reset();
        SpUtils.putString2(R.string.token, server.loginToken("13800000001"));
    }

    @Test
    public void redeemDeductsPointsAndRecordsTheOrder() {
        ProductDetailScoreActivity act = open("2001");
        Dialog dialog = quantityDialog(act);
        dialog.findViewById(R.id.tv_ok).performClick();
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(IntegralSubmitOrderActivity.class.getName(), next.getComponent().getClassName());
        // Confirming the dialog without changes passes nums 1 on to the order screen.
        assertEquals(1, next.getIntExtra("nums", 0));

        IntegralSubmitOrderActivity confirm = Robolectric.buildActivity(IntegralSubmitOrderActivity.class, next).setup().get();
        assertEquals("合计：100积分", ((TextView) confirm.findViewById(R.id.tv_total)).getText().toString());
        confirm.findViewById(R.id.tv_submit).performClick();
        TestServer.await(confirm::isFinishing);
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        // After one item at 100 points, the user's stored memberScore is 20.
        assertEquals("20", server.store().find("users", "uid", "1").get("memberScore").getAsString());
        assertEquals("100", server.store().find("points_orders", o -> Store.eq(o, "user_id", "1")
                && Store.s(o, "goods").contains("\"goods_id\":\"2001\"")).get("total_integral").getAsString());
        // Stock falls by the one item redeemed, from 5 to 4; 5 is the same cap the other test runs
        // into.
        assertEquals(4, server.store().find("point_goods", "goodsId", "2001").get("inventory").getAsInt());
    }

    @Test
    public void quantityIsKeptWithinStockAndPointsAndLoginIsAsked() {
        ProductDetailScoreActivity act = open("2001");
        Dialog dialog = quantityDialog(act);
        // One press makes the quantity 2, worth 200 points, which is more than the balance after
        // it covered one 100-point item, so confirming is refused.
        dialog.findViewById(R.id.img_add).performClick();
        dialog.findViewById(R.id.tv_ok).performClick();
        // Running the main looper lets the posted toast be recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("您的积分不足", ShadowToast.getTextOfLatestToast());
        dialog = quantityDialog(act);
        // Five presses go past the stock of 5, so the count stops at 5 and the stock toast is
        // shown.
        for (int i = 0; i < 5; i++) dialog.findViewById(R.id.img_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("已超过最大库存数", ShadowToast.getTextOfLatestToast());
        assertEquals("5", ((TextView) dialog.findViewById(R.id.tv_num)).getText().toString());

        SpUtils.remove(act.getString(R.string.token));
        // Clearing the recorded starts means the next Intent read is the login screen started by
        // the tap, with no earlier one ahead of it.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        act.findViewById(R.id.tv_shopping).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // The soldOut product 2002 must show tv_empty on its detail screen.
        ProductDetailScoreActivity soldOut = open("2002");
        assertEquals(android.view.View.VISIBLE, soldOut.findViewById(R.id.tv_empty).getVisibility());
    }

    private static ProductDetailScoreActivity open(String id) {
        Intent intent = new Intent().putExtra("productId", id);
        ProductDetailScoreActivity act = Robolectric.buildActivity(ProductDetailScoreActivity.class, intent).setup().get();
        // The price text ends with 积分 only after the product loads, and memberScore is empty until
        // the user's points are stored, so both loads finish before a test taps anything.
        TestServer.await(() -> act.tvBottomScore.getText().toString().endsWith("积分")
                && !SpUtils.getString3(R.string.memberScore).isEmpty());
        return act;
    }

    private static Dialog quantityDialog(ProductDetailScoreActivity act) {
        act.findViewById(R.id.tv_shopping).performClick();
        // The always-true condition passes straight through TestServer.await before the latest
        // recorded dialog is read.
        TestServer.await(() -> true);
        return ShadowDialog.getLatestDialog();
    }
}
