/*
 * Puts the app's location at a fixed point, opens the store list for one prize, and checks the
 * distance order, a search by street name and the dial button of a store's map dialog. The
 * location lives in static fields of CApp, so each test instance copies them when it is built and
 * the After method writes them back. Later tests therefore see the values from before the test.
 */
package com.GarsaFen.vc.ui.activitys.checkIn.myPrize.store;

import static com.GarsaFen.vc.ui.activitys.Screens.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.GarsaFen.vc.CApp;
import com.GarsaFen.vc.R;
import com.GarsaFen.vc.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.StubServer;

/** G-13: the stores that redeem a prize, nearest first, searchable, each with its map and phone. */
@RunWith(RobolectricTestRunner.class)
public class ExchangeStoreActivityTest {
    private static StubServer server;

    /**
     * Read when the instance is built, which is before the test body overwrites the field.
     */
    private final String latitude = com.GarsaFen.vc.CApp.latitude;
    private final String longitude = com.GarsaFen.vc.CApp.longitude;

    @org.junit.After
    public void restore() {
        com.GarsaFen.vc.CApp.latitude = latitude; com.GarsaFen.vc.CApp.longitude = longitude;
    }

    @BeforeClass
    public static void startServer() {
        server = TestServer.get();
    }

    @Test
    public void nearestStoresSearchAndDial() {
        login(server);
        // The first store lies at this point, as its 0m distance below shows.
        CApp.latitude = "23.129";
        CApp.longitude = "113.264";
        ExchangeStoreActivity act = open(ExchangeStoreActivity.class, new Intent().putExtra("actId", "1").putExtra("prizeID", "2"));
        View list = act.findViewById(R.id.list_shop);
        assertEquals("示例大药房（人民路店）（营业时间08:00-22:00）", text(row(list, 0), R.id.tv_name));
        assertEquals("0m", text(row(list, 0), R.id.tv_distance));
        assertEquals("910m", text(row(list, 1), R.id.tv_distance));

        EditText search = act.findViewById(R.id.et_search);
        search.setText("解放路");
        // Fires the search as the keyboard's search key would; the results arrive asynchronously,
        // hence the await.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestServer.await(() -> text(row(list, 0), R.id.tv_name).startsWith("示例大药房（解放路店）"));

        click(row(list, 0), R.id.ll_item);
        View map = dialogWith(R.id.img_call);
        // The dialog reports the same 910m that the second row of the unfiltered list showed.
        assertEquals("据您910m", text(map, R.id.tv_distance));
        click(map, R.id.img_call);
        // Dialing goes out as an activity start with a tel: URI, which is read back from the
        // activity's shadow.
        assertEquals("tel:020-88880002", org.robolectric.Shadows.shadowOf(act).getNextStartedActivity().getDataString());
    }
}
