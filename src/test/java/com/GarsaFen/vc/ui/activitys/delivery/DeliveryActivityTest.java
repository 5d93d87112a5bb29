/*
 * Covers the courier's deliveries that are on the way, against the stub server. Each test starts
 * from a reset store, a courier token and a fixed courier position kept in shared preferences, and
 * waits until deliveries 12 and 13 are listed. Marking one delivered near its address completes at
 * once and raises the earnings. One that is far away, or whose position the app cannot read, first
 * asks for confirmation. Phone and address taps hand off to the dialer and to a map app.
 */
package com.GarsaFen.vc.ui.activitys.delivery;

import static com.GarsaFen.vc.ui.shoppingTrolley.Ui.dialogShowing;
import static com.GarsaFen.vc.ui.shoppingTrolley.Ui.inRow;
import static com.GarsaFen.vc.ui.shoppingTrolley.Ui.tap;
import static com.GarsaFen.vc.ui.shoppingTrolley.Ui.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.TestServer;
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

/** D-18: the courier's deliveries on the way: mark one delivered, call, navigate. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class DeliveryActivityTest {
    private static StubServer server;
    private DeliveryActivity act;

    @BeforeClass
    public static void startServer() {
        server = TestServer.get();
    }

    @Before
    public void open() {
        server.reset();
        // Stored where the app reads its token, so requests go out as this courier.
        SpUtils.putString2(R.string.token, server.loginToken("13800000001"));
        // The courier's position: by the tests below, delivery 12's address lies near it and
        // delivery 13's does not.
        SpUtils.putString2(R.string.latitude_loc, "23.129163");
        SpUtils.putString2(R.string.longitude_loc, "113.264435");
        act = Robolectric.setupActivity(DeliveryActivity.class);
        TestServer.await(() -> texts(act).contains("#12|") && texts(act).contains("#13|"));
    }

    @Test
    public void deliveryNearTheAddressIsMarkedDoneAndEarns() {
        // Before anything is marked, the two figures read 0.00 and 15.50.
        assertTrue(texts(act), texts(act).contains("¥0.00|") && texts(act).contains("¥15.50|"));
        tap(inRow(act, "#12", R.id.tvBtn));
        TestServer.await(() -> "配送完成".equals(ShadowToast.getTextOfLatestToast()) && !texts(act).contains("#12|"));
        // Delivery 12 earns 6.00: 0.00 + 6.00 = 6.00 and 15.50 + 6.00 = 21.50.
        assertTrue(texts(act), texts(act).contains("¥6.00|") && texts(act).contains("¥21.50|"));
        // Row #12 is delivery id 1 in the store, and state 1 marks it delivered.
        assertEquals(1, server.store().find("deliveries", "id", "1").get("state").getAsInt());
        tap(inRow(act, "#13", R.id.tvPhone));
        Intent dial = shadowOf(act).getNextStartedActivity();
        assertEquals("tel:13800000002", dial.getData().toString());
    }

    @Test
    public void aPositionWithNothingAfterTheCommaAsksFirst() {
        // user_position holds longitude first; with nothing after the comma there is no latitude,
        // and the app asks for confirmation just as it does when far away.
        server.store().find("deliveries", "id", "1").addProperty("user_position", "113.264435,");
        // Opened again so the screen loads the changed record.
        act = Robolectric.setupActivity(DeliveryActivity.class);
        TestServer.await(() -> texts(act).contains("#12|"));
        tap(inRow(act, "#12", R.id.tvBtn));
        assertTrue(dialogShowing("您距离收货地址较远，确定已送达吗？") != null);
    }

    @Test
    public void farFromTheAddressAsksFirstAndNavigationNeedsAMapApp() {
        tap(inRow(act, "#13", R.id.tvBtn));
        assertTrue(dialogShowing("您距离收货地址较远，确定已送达吗？") != null);
        // The state stays 0 while the confirmation waits for an answer.
        assertEquals(0, server.store().find("deliveries", "id", "2").get("state").getAsInt());
        tap(inRow(act, "#13", R.id.tvAddress));
        // No map app is installed in the test environment, so navigation ends in a toast.
        assertEquals("您未安装地图应用", ShadowToast.getTextOfLatestToast());
        tap(act.findViewById(R.id.tvTitleBtn));
        assertEquals("com.GarsaFen.vc.ui.activitys.delivery.detail.DeliveryDetailActivity",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
