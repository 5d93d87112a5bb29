/*
 * Lists the stores that take a return for order F107, measured from a location stored in shared
 * preferences. The test checks that the list is ordered nearest first, that search narrows it, and
 * that a row opens a detail dialog whose call button dials the store. Distances are written in
 * metres for the values seen here.
 */
package com.GarsaFen.vc.ui.mine.order.afterSale.exchangeShop;

import static com.GarsaFen.vc.ui.mine.order.OrderUi.click;
import static com.GarsaFen.vc.ui.mine.order.OrderUi.dialog;
import static com.GarsaFen.vc.ui.mine.order.OrderUi.row;
import static com.GarsaFen.vc.ui.mine.order.OrderUi.started;
import static com.GarsaFen.vc.ui.mine.order.OrderUi.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.TestServer;
import com.GarsaFen.vc.ui.mine.order.OrderUi;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.lorriria.lib.util.SpUtils;

import net.idik.lib.slimadapter.SlimAdapter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


/** F-19 (and the F-23 helpers getDistance and m2km): the stores that take a return, nearest first, searched, shown on the map and called. */
@RunWith(RobolectricTestRunner.class)
public class ExchangeShopActivityTest {
    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    @Test
    public void storesByDistanceSearchMapAndCall() {
        OrderUi.login();
        // The user's latitude and longitude are set before the activity starts, since distances
        // are computed from them.
        SpUtils.putString2(R.string.latitude_loc, "23.135");
        SpUtils.putString2(R.string.longitude_loc, "113.270");
        ExchangeShopActivity act = Robolectric.buildActivity(ExchangeShopActivity.class, new Intent().putExtra("orderID", "F107")
                .putExtra("commodityInfo", "[{\"commodityID\":\"1001\",\"commodityQuantity\":\"1\"}]")).setup().get();
        RecyclerView rv = ((EasyRecyclerView) act.findViewById(R.id.list_shop)).getRecyclerView();
        // Both stores are expected in the unfiltered list.
        TestServer.await(() -> ((SlimAdapter) rv.getAdapter()).getData().size() == 2);
        // The first row is the nearest, and at the stored point its distance reads 0米.
        assertTrue(texts(row(rv, 0)).containsAll(java.util.Arrays.asList("示例大药房（解放路店）", "0米", "解放路 12 号")));
        String far = texts(row(rv, 1)).get(1);
        // The second store's distance must be three digits plus 米, 900 to 999 metres; the text is
        // kept to compare with the dialog.
        assertTrue(far, far.matches("9\\d\\d米"));

        EditText search = act.findViewById(R.id.et_search);
        search.setText("人民路");
        // The keyword search runs on the IME search action, not on each text change.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestServer.await(() -> ((SlimAdapter) rv.getAdapter()).getData().size() == 1);
        click(row(rv, 0).findViewById(R.id.ll_item));
        // The dialog repeats the same distance after 据您, so it must match the text taken from the
        // list row.
        assertTrue(texts(dialog()).containsAll(java.util.Arrays.asList("示例大药房（人民路店）", "据您" + far, "人民路 88 号")));
        click(dialog().findViewById(R.id.img_call));
        // The call button starts an intent whose data is the store's tel: URI.
        assertEquals("tel:020-88880001", started(act).getData().toString());
    }
}
