/*
 * Follows the path from a delivery checkout to the store's route screen and then on to navigation.
 * A tap on the store row opens a sheet, and a tap on the address in that sheet starts the route
 * screen. With no map app installed, navigation only shows a toast. The second test installs a map
 * package through the shadow package manager. It then reads the coordinates handed to that app
 * from the data URI of the started intent.
 */
package com.GarsaFen.vc.ui.shoppingTrolley.order.route_planning;

import static com.GarsaFen.vc.ui.shoppingTrolley.Ui.dialogShowing;
import static com.GarsaFen.vc.ui.shoppingTrolley.Ui.inDialog;
import static com.GarsaFen.vc.ui.shoppingTrolley.Ui.tap;
import static com.GarsaFen.vc.ui.shoppingTrolley.Ui.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;

import com.GarsaFen.vc.CApp;
import com.GarsaFen.vc.R;
import com.GarsaFen.vc.TestServer;
import com.GarsaFen.vc.ui.shoppingTrolley.order.SubmitOrderActivity;
import com.lorriria.lib.util.SpUtils;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import org.greenrobot.eventbus.EventBus;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stub.server.StubServer;

/** D-10: the delivering store's sheet leads to its route on the map stand-in; navigation needs a map app. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class RouteplanningActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = TestServer.get();
    }

    @Test
    public void storeRouteOpensFromTheOrderAndNavigationNeedsAMapApp() {
        // The location flag and the saved coordinates are set before the screen starts, so the
        // delivery mode uses them when it loads shops.
        CApp.hasLocation = true;
        SpUtils.putString2(R.string.token, server.loginToken("13800000001"));
        SpUtils.putString2(R.string.latitude_loc, "23.120");
        SpUtils.putString2(R.string.longitude_loc, "113.260");
        Intent it = new Intent(RuntimeEnvironment.getApplication(), SubmitOrderActivity.class)
                .putExtra("commodityInfo", "[{\"commodityID\":\"1005\",\"commodityQuantity\":\"1\"}]").putExtra("isO2O", true);
        SubmitOrderActivity order = Robolectric.buildActivity(SubmitOrderActivity.class, it).setup().get();
        // Posted after setup, because the screen waits for this event before it goes on to request
        // stores.
        EventBus.getDefault().post("locationSaveSuccess");
        TestServer.await(() -> texts(order).contains("示例大药房（人民路店）|"));
        tap(order.findViewById(R.id.ll_shop_name2));
        // The sheet is found by the store address it shows; its address view is what starts the
        // route screen.
        tap(dialogShowing("人民路 88 号").findViewById(R.id.tv_product_store_address));
        // Read from the application, because the route screen was started as a plain activity
        // rather than for a result.
        Intent route = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        RouteplanningActivity act = Robolectric.buildActivity(RouteplanningActivity.class, route).setup().get();
        assertTrue(texts(act), texts(act).contains("示例大药房（人民路店）|") && texts(act).contains("|人民路 88 号|导航|"));
        tap(act.findViewById(R.id.rb_drive));
        tap(act.findViewById(R.id.img_navigation));
        // No map package is installed in this test, so the navigation tap shows a toast and the
        // route screen stays open.
        assertEquals("您未安装地图应用", ShadowToast.getTextOfLatestToast());
        assertFalse(act.isFinishing());
    }

    /** Baidu navigation gets the store in Baidu's coordinates: about 0.006° north and 0.0065° east of it. */
    @Test
    public void baiduNavigationGetsTheStoreInBaiduCoordinates() {
        SpUtils.putString2(R.string.latitude_loc, "23.120");
        SpUtils.putString2(R.string.longitude_loc, "113.260");
        PackageInfo baidu = new PackageInfo();
        baidu.packageName = "com.baidu.BaiduMap";
        // Installing a package under this name makes navigation offer that app; without it, the
        // tap would end in the toast from the first test.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(baidu);
        Intent it = new Intent(RuntimeEnvironment.getApplication(), RouteplanningActivity.class)
                .putExtra("latLng", new LatLng(23.129, 113.264)).putExtra("shopName", "示例大药房（人民路店）");
        RouteplanningActivity act = Robolectric.buildActivity(RouteplanningActivity.class, it).setup().get();
        tap(act.findViewById(R.id.img_navigation));
        // The app choice appears in a dialog, so its row is looked up by id in the newest dialog
        // that shows one.
        tap(inDialog(R.id.ll_baidu));
        String uri = shadowOf(act).getNextStartedActivity().getDataString();
        Matcher m = Pattern.compile("latlng:([\\d.]+),([\\d.]+)").matcher(uri);
        assertTrue(uri, m.find());
        // 23.129 + 0.0062 = 23.1352 and 113.264 + 0.0064 = 113.2704; each result must fall within
        // 0.0001 of these values.
        assertEquals(23.1352, Double.parseDouble(m.group(1)), 0.0001);
        assertEquals(113.2704, Double.parseDouble(m.group(2)), 0.0001);
    }
}
