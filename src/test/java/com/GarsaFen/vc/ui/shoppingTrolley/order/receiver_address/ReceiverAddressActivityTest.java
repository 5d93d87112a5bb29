/*
 * Checks how the checkout picks an address. In express mode the order screen starts the address
 * list for a result, and tapping an address closes the list. The result, handed back with
 * receiveResult, replaces the default address on the order. When started with type 1, the list
 * refuses an address outside the delivery range and stays open.
 */
package com.GarsaFen.vc.ui.shoppingTrolley.order.receiver_address;

import static com.GarsaFen.vc.ui.shoppingTrolley.Ui.tap;
import static com.GarsaFen.vc.ui.shoppingTrolley.Ui.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.TestServer;
import com.GarsaFen.vc.ui.shoppingTrolley.order.SubmitOrderActivity;
import com.lorriria.lib.util.SpUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

/** D-9: the checkout's address row opens the user's addresses; the chosen one comes back into the order. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class ReceiverAddressActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = TestServer.get();
    }

    @Before
    public void login() {
        // There is no server reset here, so these tests read whatever the shared server holds for
        // this user, including the default address shown first.
        SpUtils.putString2(R.string.token, server.loginToken("13800000001"));
    }

    @Test
    public void chosenAddressIsUsedByTheExpressOrder() {
        Intent it = new Intent(RuntimeEnvironment.getApplication(), SubmitOrderActivity.class)
                .putExtra("commodityInfo", "[{\"commodityID\":\"1005\",\"commodityQuantity\":\"1\"}]").putExtra("isO2O", false);
        SubmitOrderActivity order = Robolectric.buildActivity(SubmitOrderActivity.class, it).setup().get();
        TestServer.await(() -> texts(order).contains("中山六路 1 号"));
        tap(order.findViewById(R.id.ll_address));
        Intent pick = shadowOf(order).getNextStartedActivityForResult().intent;
        ReceiverAddressActivity list = Robolectric.buildActivity(ReceiverAddressActivity.class, pick).setup().get();
        TestServer.await(() -> texts(list).contains("深圳湾科技园  科苑路 8 号"));
        tap(list, "深圳湾科技园  科苑路 8 号");
        // The tap alone closes the list; its result is then delivered by hand, because Robolectric
        // does not return it.
        assertTrue(list.isFinishing());
        shadowOf(order).receiveResult(pick, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        // Both conditions are needed: the chosen address must appear and the old default must be
        // gone.
        TestServer.await(() -> texts(order).contains("科苑路 8 号") && !texts(order).contains("中山六路 1 号"));
    }

    @Test
    public void oneHourDeliveryRefusesAddressesOutOfRange() {
        // Type 1 makes the list check the delivery range, so tapping the distant address is
        // refused with a toast.
        Intent it = new Intent(RuntimeEnvironment.getApplication(), ReceiverAddressActivity.class).putExtra("type", "1");
        ReceiverAddressActivity list = Robolectric.buildActivity(ReceiverAddressActivity.class, it).setup().get();
        TestServer.await(() -> texts(list).contains("深圳湾科技园  科苑路 8 号"));
        tap(list, "深圳湾科技园  科苑路 8 号");
        assertEquals("您所选的地址不在配送范围", ShadowToast.getTextOfLatestToast());
        assertFalse(list.isFinishing());
    }
}
