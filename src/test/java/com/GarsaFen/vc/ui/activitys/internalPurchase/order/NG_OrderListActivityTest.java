/*
 * Checks the purchase order screens: NG_OrderListActivity with its search, NG_OrderDetailsActivity
 * reached from a list row, and the map route that a pending order's details draw. The first test
 * goes from list to details through Ng.next and then checks copying the order number and adding a
 * product back into the cart store. The second test opens the details for order 9002 directly,
 * after saving the user's location under the latitude_loc and longitude_loc keys. Both tests read
 * the map's info window label to tell which route mode is drawn.
 */
package com.GarsaFen.vc.ui.activitys.internalPurchase.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.TestServer;
import com.GarsaFen.vc.ui.activitys.Ng;
import com.GarsaFen.vc.ui.activitys.internalPurchase.order.details.NG_OrderDetailsActivity;
import com.GarsaFen.vc.ui.activitys.internalPurchase.order.list.NG_OrderListActivity;
import com.lorriria.lib.util.SpUtils;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.TextureMapView;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

/** H-10 and H-17: the purchase orders, a search among them, one order's details, and the route to its store. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1500dp")
public class NG_OrderListActivityTest {
    /**
     * Runs once before both tests.
     */
    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    @Test
    public void ordersAreSearchedAndOneOpensWithCopyAndBuyAgain() {
        StubServer server = Ng.as("13800000001");
        NG_OrderListActivity list = Robolectric.setupActivity(NG_OrderListActivity.class);
        Ng.until(() -> Ng.shown(list, R.id.list_order).contains("人民路店"));
        // The unfiltered list has to include at least one order in the pending-pickup state.
        assertTrue(Ng.shown(list, R.id.list_order).contains("待取货"));
        EditText search = list.findViewById(R.id.et_search);
        search.setText("人民路");
        // The search is fired through the IME search action on the field, as a keyboard would, and
        // not through a button.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The filter on "人民路" has to remove the 解放路店 order from the list.
        Ng.until(() -> !Ng.shown(list, R.id.list_order).contains("解放路店"));
        Ng.tap(Ng.in(list.findViewById(R.id.list_order), "人民路店", R.id.ll_order_item));
        NG_OrderDetailsActivity details = Ng.next(NG_OrderDetailsActivity.class);
        // The order number is waited for because the details fill in after the activity opens; the
        // state assertion right after relies on it being filled by then.
        Ng.until(() -> text(details, R.id.tv_order_number).equals("NG202401010001"));
        assertEquals("已取货", text(details, R.id.tv_state));
        Ng.tap(details, R.id.tv_copy);
        assertEquals("已复制订单号", ShadowToast.getTextOfLatestToast());
        ClipboardManager clip = (ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button has to place exactly the order number as the clipboard's first item,
        // besides showing its toast.
        assertEquals("NG202401010001", clip.getPrimaryClip().getItemAt(0).getText().toString());
        Ng.tap(Ng.in(details.findViewById(R.id.list_commodity), "芬必得", R.id.tv_add_car));
        Ng.until(() -> ShadowToast.showedToast("添加成功"));
        // Buying again from the details adds product 2002 to ng_carts with quantity 1.
        assertEquals(1, server.store().find("ng_carts", "commodityID", "2002").get("commodityQuantity").getAsInt());
    }

    @Test
    public void aPendingOrderDrawsTheRouteToItsStore() {
        Ng.as("13800000001");
        // The location is saved before the activity is built, so the route is drawn from these
        // coordinates.
        SpUtils.putString2(R.string.latitude_loc, "23.10");
        SpUtils.putString2(R.string.longitude_loc, "113.20");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), NG_OrderDetailsActivity.class).putExtra("order_id", "9002");
        NG_OrderDetailsActivity act = Robolectric.buildActivity(NG_OrderDetailsActivity.class, i).setup().get();
        Ng.until(() -> text(act, R.id.tv_state).equals("待取货"));
        // The map block is visible only for this pending order.
        assertEquals(View.VISIBLE, act.findViewById(R.id.rl_map).getVisibility());
        TencentMap map = ((TextureMapView) act.findViewById(R.id.mapView)).getMap();
        // The wait ends once an info window adapter is set on the map, and the first one set
        // carries the driving label.
        Ng.until(() -> map.getInfoWindowAdapter() != null);
        // The label text includes a trailing space, and the comparison is exact, so "驾车" alone
        // would fail.
        assertEquals("驾车 ", ((TextView) map.getInfoWindowAdapter().getInfoWindow(null).findViewById(R.id.tv_name)).getText().toString());
        // Calling the static showWalkingRoute with a destination near the saved point has to
        // replace the label with the walking one.
        NG_OrderDetailsActivity.showWalkingRoute(map, new LatLng(23.135, 113.27), act);
        Ng.until(() -> "步行 ".equals(((TextView) map.getInfoWindowAdapter().getInfoWindow(null).findViewById(R.id.tv_name)).getText().toString()));
        assertFalse(act.isFinishing());
    }

    /**
     * Takes any Activity, so both the list and the details screens can use it.
     */
    private static String text(android.app.Activity act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }
}
