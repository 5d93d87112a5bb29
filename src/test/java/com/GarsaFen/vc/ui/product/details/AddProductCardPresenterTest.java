/*
 * Checks that adding a product to the cart from the search result list updates the main screen's
 * unread badge. The main activity is built before the add, so its badge exists to receive the new
 * count. The list activity is opened with the search Intent from ProductListActivityTest.
 */
package com.GarsaFen.vc.ui.product.details;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.TestServer;
import com.GarsaFen.vc.ui.mainactivity.MainActivity;
import com.GarsaFen.vc.ui.product.ProductListActivity;
import com.GarsaFen.vc.ui.product.ProductListActivityTest;
import com.GarsaFen.vc.ui.product.Rows;
import com.lorriria.lib.util.SpUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.server.StubServer;

/** C-15: an add to the cart from a list posts the cart count, and the main screen's badge shows it. */
@RunWith(RobolectricTestRunner.class)
public class AddProductCardPresenterTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = TestServer.get();
    }

    @Test
    public void addFromAListUpdatesTheMainBadge() {
        // Resetting the store gives the user an empty cart, so a single add makes the count 1.
        server.reset();
        SpUtils.putString2(R.string.token, server.loginToken("13800000002"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView badge = main.findViewById(R.id.tv_mine_unread_msg);
        ProductListActivity list = Robolectric.buildActivity(ProductListActivity.class, ProductListActivityTest.search("感冒灵")).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_product);
        Rows.await(() -> Rows.of(rv).size() == 2);
        // Clicking iv_card on the first row adds that product to the cart.
        rv.getChildAt(0).findViewById(R.id.iv_card).performClick();
        // Waiting for the badge to become visible covers the round trip of the cart request.
        Rows.await(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("1", badge.getText().toString());
    }
}
