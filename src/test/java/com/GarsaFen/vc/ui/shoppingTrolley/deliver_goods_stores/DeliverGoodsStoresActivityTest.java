/*
 * Opens the shipping-stores list with a fixed device location and checks how the list marks its
 * picked store. The first store starts in the red pick colour. Tapping the second store moves the
 * red to it and turns the first back to the plain dark colour.
 */
package com.GarsaFen.vc.ui.shoppingTrolley.deliver_goods_stores;

import static com.GarsaFen.vc.ui.shoppingTrolley.Ui.find;
import static com.GarsaFen.vc.ui.shoppingTrolley.Ui.tap;
import static com.GarsaFen.vc.ui.shoppingTrolley.Ui.texts;
import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.widget.TextView;

import com.GarsaFen.vc.CApp;
import com.GarsaFen.vc.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** D-21: the shipping stores' list; the picked store is marked and its area goes on the map stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class DeliverGoodsStoresActivityTest {
    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    @Test
    public void storesAreListedAndOneIsPicked() {
        // The location is set before the screen starts, because the list is requested during
        // setup.
        CApp.latitude = "23.129";
        CApp.longitude = "113.264";
        DeliverGoodsStoresActivity act = Robolectric.setupActivity(DeliverGoodsStoresActivity.class);
        String second = "示例大药房（解放路店）（营业时间08:30 - 21:30）";
        TestServer.await(() -> texts(act).contains(second));
        TextView first = (TextView) find(act.getWindow().getDecorView(), "示例大药房（人民路店）（营业时间08:00 - 22:00）");
        // The first row is already marked as picked before any tap.
        assertEquals(Color.parseColor("#DE3D29"), first.getCurrentTextColor());
        tap(act, second);
        assertEquals(Color.parseColor("#DE3D29"), ((TextView) find(act.getWindow().getDecorView(), second)).getCurrentTextColor());
        assertEquals(Color.parseColor("#252527"), first.getCurrentTextColor());
    }
}
