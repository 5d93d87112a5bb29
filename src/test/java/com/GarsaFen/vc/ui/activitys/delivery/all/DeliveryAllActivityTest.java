/*
 * Opens the list of all the courier's orders and checks each row's number and state, and that a
 * delivered order has no button. It then marks order 13 delivered and checks both the row and the
 * store. The server is reset inside the test, not in a Before method.
 */
package com.GarsaFen.vc.ui.activitys.delivery.all;

import static com.GarsaFen.vc.ui.shoppingTrolley.Ui.inRow;
import static com.GarsaFen.vc.ui.shoppingTrolley.Ui.tap;
import static com.GarsaFen.vc.ui.shoppingTrolley.Ui.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.TestServer;
import com.lorriria.lib.util.SpUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

/** D-20: all the courier's orders, those on the way can be marked delivered here too. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class DeliveryAllActivityTest {
    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }


    @Test
    public void allOrdersShowTheirStateAndOneIsDelivered() {
        // The same shared instance that startServer got.
        StubServer server = TestServer.get();
        server.reset();
        SpUtils.putString2(R.string.token, server.loginToken("13800000001"));
        DeliveryAllActivity act = Robolectric.setupActivity(DeliveryAllActivity.class);
        TestServer.await(() -> texts(act).contains("#9|"));
        assertTrue(texts(act), texts(act).contains("#12|202401010001|配送中|") && texts(act).contains("#10|202401020001|已送达|"));
        // A delivered row hides its button completely (GONE, not just invisible).
        assertEquals(View.GONE, inRow(act, "#10", R.id.tvBtn).getVisibility());
        tap(inRow(act, "#13", R.id.tvBtn));
        // Both the toast and the row's new state are awaited, since the list is redrawn only after
        // the reply.
        TestServer.await(() -> "配送完成".equals(ShadowToast.getTextOfLatestToast()) && texts(act).contains("#13|F101|已送达|"));
        // Row #13 is delivery id 2 in the store.
        assertEquals(1, server.store().find("deliveries", "id", "2").get("state").getAsInt());
    }
}
