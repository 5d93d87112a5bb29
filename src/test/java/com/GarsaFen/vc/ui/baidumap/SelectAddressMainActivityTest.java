/*
 * Checks the delivery address picker opened from the main screen. A place picked from the keyword
 * search hints becomes the main screen's address and is saved. A guest trying to add an address is
 * sent to login. A saved address with no latitude is refused with a toast, and the picker stays
 * open. Each test resets the stub server first.
 */
package com.GarsaFen.vc.ui.baidumap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.GarsaFen.vc.CApp;
import com.GarsaFen.vc.R;
import com.GarsaFen.vc.TestServer;
import com.GarsaFen.vc.ui.mainactivity.MainActivity;
import com.GarsaFen.vc.ui.mainfragment.Shown;
import com.GarsaFen.vc.ui.mine.login.LoginActivity;
import com.lorriria.lib.util.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

/** B-3: from the home address bar the user picks a searched place; the home then delivers there. Places without a position are refused. */
@RunWith(RobolectricTestRunner.class)
public class SelectAddressMainActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = TestServer.get();
    }

    @Before
    public void reset() {
        server.reset();
        // Cleared after the reset, so the tests run with no pop-ups in the store.
        server.store().all("popups").clear();
        // Drops any location left from an earlier test, so the main screen has to locate again
        // before the first test goes on.
        Shown.forgetLocation();
    }

    @After
    public void close() {
        Shown.closeAll();
    }

    @Test
    public void aSearchedPlaceBecomesTheDeliveryAddress() {
        MainActivity main = Shown.open(MainActivity.class, null);
        // The address bar is tapped only once the app has a location, which the picker's city
        // field then shows.
        TestServer.await(() -> CApp.hasLocation);
        main.findViewById(R.id.ll_address).performClick();
        SelectAddressMainActivity pick = Shown.follow(SelectAddressMainActivity.class);
        assertEquals("广州", ((TextView) pick.findViewById(R.id.tv_city)).getText().toString());
        ((EditText) pick.findViewById(R.id.et_keyword)).setText("天河城");
        View hints = pick.findViewById(R.id.hint_list);
        TestServer.await(() -> Shown.withText(hints, "天河城") != null);
        Shown.tapRow(hints, "天河城");
        // The main screen's address is checked only after the picker has finished.
        TestServer.await(pick::isFinishing);
        assertEquals("天河城", ((TextView) main.findViewById(R.id.tv_address)).getText().toString());
        // The picked place is also written into the stored location info, not only shown.
        assertTrue(SpUtils.getString3(R.string.locationInfo).contains("天河城"));
    }

    @Test
    public void aSavedAddressWithoutAPlaceOrAGuestAddingOneIsTurnedAway() {
        SelectAddressMainActivity guest = Shown.open(SelectAddressMainActivity.class, null);
        guest.findViewById(R.id.tv_add_address).performClick();
        // With no token yet, adding an address starts the login screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        // Without a latitude, saved address 102 has no position to deliver to.
        server.store().find("addresses", "id", "102").remove("latitude");
        SpUtils.putString2(R.string.token, server.loginToken("13800000001"));
        SelectAddressMainActivity pick = Shown.open(SelectAddressMainActivity.class, null);
        View saved = pick.findViewById(R.id.listview_my_address);
        TestServer.await(() -> Shown.text(saved).contains("深圳湾科技园"));
        Shown.near(saved, "深圳湾科技园  科苑路 8 号", R.id.ll_item).performClick();
        assertEquals("获取位置失败，请重新选择。", ShadowToast.getTextOfLatestToast());
        // The picker stays open so the user can choose again.
        assertTrue(!pick.isFinishing());
    }
}
