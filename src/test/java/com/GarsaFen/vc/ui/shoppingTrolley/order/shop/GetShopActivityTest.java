/*
 * Changes the store on a pickup order. storeList takes a checkout through pickup mode to its store
 * row and returns the request that starts the store list, and each test runs the list from that
 * intent. Picking a store that holds the goods closes the list, and the returned result moves the
 * order to that store. Picking a store without the goods shows a toast and keeps the list open.
 * The last test makes a second-page load fail by removing the goods, then restores them and checks
 * that the same page is requested again.
 */
package com.GarsaFen.vc.ui.shoppingTrolley.order.shop;

import static com.GarsaFen.vc.ui.shoppingTrolley.Ui.tap;
import static com.GarsaFen.vc.ui.shoppingTrolley.Ui.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.GarsaFen.vc.CApp;
import com.GarsaFen.vc.R;
import com.GarsaFen.vc.TestServer;
import com.GarsaFen.vc.ui.shoppingTrolley.order.SubmitOrderActivity;
import com.google.gson.JsonObject;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.lorriria.lib.util.SpUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stub.server.Store;
import stub.server.StubServer;

/** D-10: a pickup order's store is changed to another store that holds the goods. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class GetShopActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = TestServer.get();
    }

    @Before
    public void login() {
        server.reset();
        // Opening hours cover the whole day, so that the stores' open state does not depend on
        // when the test runs.
        server.store().all("shops").forEach(s -> s.addProperty("open_time", "00:00-23:59"));
        CApp.hasLocation = true;
        SpUtils.putString2(R.string.token, server.loginToken("13800000001"));
    }

    /**
     * Must be called on a freshly set-up order. It posts the event the screen waits for, waits for
     * the total, switches to pickup, and waits for the default store before tapping its name.
     */
    private static ShadowActivity.IntentForResult storeList(SubmitOrderActivity order) {
        // In delivery mode the screen waits for this event before it quotes, so without it the
        // wait on the total would never succeed.
        EventBus.getDefault().post("locationSaveSuccess");
        TestServer.await(() -> texts(order).contains("合计"));
        tap(order.findViewById(R.id.ll_ziqu));
        TestServer.await(() -> texts(order).contains("(示例大药房（人民路店）) 人民路 88 号"));
        tap(order.findViewById(R.id.tv_shop_name));
        return shadowOf(order).getNextStartedActivityForResult();
    }

    private static SubmitOrderActivity order(String goodsId) {
        Intent it = new Intent(RuntimeEnvironment.getApplication(), SubmitOrderActivity.class)
                .putExtra("commodityInfo", "[{\"commodityID\":\"" + goodsId + "\",\"commodityQuantity\":\"1\"}]").putExtra("isO2O", true);
        return Robolectric.buildActivity(SubmitOrderActivity.class, it).setup().get();
    }

    @Test
    public void anotherStoreIsPickedForThePickupOrder() {
        SubmitOrderActivity order = order("1005");
        ShadowActivity.IntentForResult pick = storeList(order);
        GetShopActivity list = Robolectric.buildActivity(GetShopActivity.class, pick.intent).setup().get();
        TestServer.await(() -> texts(list).contains("示例大药房（解放路店）（营业时间00:00 - 23:59）"));
        tap(list, "示例大药房（解放路店）（营业时间00:00 - 23:59）");
        assertTrue(list.isFinishing());
        shadowOf(order).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        TestServer.await(() -> texts(order).contains("(示例大药房（解放路店）) 解放路 12 号"));
    }

    @Test
    public void aStoreWithoutTheGoodsIsRefused() {
        // Goods 1003 is expected to be missing at this store, so picking the store is refused.
        ShadowActivity.IntentForResult pick = storeList(order("1003"));
        GetShopActivity list = Robolectric.buildActivity(GetShopActivity.class, pick.intent).setup().get();
        TestServer.await(() -> texts(list).contains("示例大药房（解放路店）（营业时间00:00 - 23:59）"));
        tap(list, "示例大药房（解放路店）（营业时间00:00 - 23:59）");
        assertEquals("示例大药房（解放路店）暂时库存不足,请选择其他门店", ShadowToast.getTextOfLatestToast());
        assertFalse(list.isFinishing());
    }

    @Test
    public void aFailedLoadMoreStopsAndAsksForTheSamePageAgain() {
        ShadowActivity.IntentForResult pick = storeList(order("1005"));
        // Adds twenty shops, numbered 3 to 22, after the list intent is made but before the list
        // loads. Together with the stores already there, the total reaches the 22 checked at the
        // end, which is two more than the first page of 20.
        for (int i = 3; i <= 22; i++) {
            server.store().insert("shops", "id", Store.obj("name", "示例大药房（分店" + i + "）", "address", "分店路 " + i + " 号",
                    "latitude", "23.2", "longitude", "113.3", "open_time", "00:00-23:59"));
        }
        GetShopActivity list = Robolectric.buildActivity(GetShopActivity.class, pick.intent).setup().get();
        EasyRecyclerView rows = list.findViewById(R.id.list_order);
        // The first page comes back full with 20 rows, so a further page can be loaded.
        TestServer.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 20);
        SmartRefreshLayout refresh = list.findViewById(R.id.smartRefreshLayout);
        JsonObject goods = server.store().find("goods", "goodsId", "1005");
        // Removed by identity, so only this one goods object leaves the table and can be put back
        // unchanged.
        server.store().remove("goods", g -> g == goods);
        refresh.autoLoadMore();
        // The failed load must end the loading state, and the row count stays at 20.
        TestServer.await(() -> !refresh.isLoading());
        // Putting the same object back restores the goods, so the next request for the page
        // succeeds.
        server.store().all("goods").add(goods);
        refresh.autoLoadMore();
        // The retried page brings the two remaining shops, bringing the count to 22. This shows
        // that the same page was requested again rather than skipped.
        TestServer.await(() -> rows.getAdapter().getItemCount() == 22);
    }
}
