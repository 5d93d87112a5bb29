/*
 * Claims the order-task gift for task 2 and checks that it becomes a free order. The test first
 * removes user 1's addresses, so that submitting has to ask for an address and start the address
 * picker for a result. It then puts the addresses back and returns address 101 as the picker's
 * result. A second submit finishes the screen, and the server's store must show the task as picked
 * and a prize order holding goods 1005.
 */
package com.GarsaFen.vc.ui.mine.order.details.jidan;

import static com.GarsaFen.vc.ui.mine.order.OrderUi.click;
import static com.GarsaFen.vc.ui.mine.order.OrderUi.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.TestServer;
import com.GarsaFen.vc.common.util.ClickUtil;
import com.GarsaFen.vc.ui.mine.order.OrderUi;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import stub.server.StubServer;

/** F-14: the 集单 gift goes to an address the user picks and becomes a free order. */
@RunWith(RobolectricTestRunner.class)
public class JidanGetActivityTest {
    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    @Test
    public void giftNeedsAnAddressThenBecomesAnOrder() {
        StubServer server = OrderUi.login();
        // User 1's addresses are removed and kept aside, so the screen loads with no address to
        // use.
        List<JsonObject> mine = server.store().where("addresses", "user_id", "1");
        server.store().all("addresses").removeAll(mine);
        JidanGetActivity act = Robolectric.buildActivity(JidanGetActivity.class, new Intent().putExtra("order_task_id", "2")).setup().get();
        View root = act.getWindow().getDecorView();
        TestServer.await(() -> texts(root).contains("维生素C片"));
        click(act.findViewById(R.id.tv_submit_order));
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        // Submitting without an address starts the address picker for a result, with `type` "2".
        Intent pick = shadowOf(act).getNextStartedActivityForResult().intent;
        assertEquals("2", pick.getStringExtra("type"));

        // The addresses go back into the store before the result is delivered, so address 101 can
        // be found.
        server.store().all("addresses").addAll(mine);
        shadowOf(act).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("addressID", "101"));
        TestServer.await(() -> act.findViewById(R.id.ll_address).getVisibility() == View.VISIBLE);
        assertTrue(texts(root).toString().contains("人民公园中山六路 1 号"));
        // The static last-click time kept in ClickUtil is reset to 0 before the second submit tap,
        // so the earlier tap's time no longer applies to this one.
        ReflectionHelpers.setStaticField(ClickUtil.class, "lastClickTime", 0L);
        click(act.findViewById(R.id.tv_submit_order));
        TestServer.await(act::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.store().find("order_tasks", "order_task_id", "2").get("is_pick").getAsInt());
        // The gift order is found by having a `prize` field and goods text that holds 1005.
        assertTrue(server.store().find("orders", o -> o.has("prize") && o.get("goods").toString().contains("1005")) != null);
    }
}
