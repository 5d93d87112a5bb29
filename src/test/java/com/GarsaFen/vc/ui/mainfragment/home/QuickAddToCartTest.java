/*
 * Drives the home screen's cart button on a good's row twice against the shared test server. The
 * first tap has no token and must start the login screen. The second tap has a token for the
 * seeded user and must bring a success toast, a cart badge equal to the server's summed
 * quantities, and a stored quantity of 3 for good 1001. Before each test the server is reset and
 * emptied of popups, and every screen opened through Shown is closed afterwards.
 */
package com.GarsaFen.vc.ui.mainfragment.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stub.server.Store;
import stub.server.StubServer;

/** B-6: the cart button of a home good asks a guest to log in, and adds the good for a logged-in user: a toast and the cart badge. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class QuickAddToCartTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = TestServer.get();
    }

    @Before
    public void reset() {
        server.reset();
        server.store().all("popups").clear();
        Shown.forgetLocation();
    }

    @After
    public void close() {
        Shown.closeAll();
    }

    @Test
    public void guestsLogInFirstThenTheGoodIsAddedAndCounted() {
        MainActivity main = Shown.open(MainActivity.class, null);
        // The list fills from a server reply on another thread, so the row's button can only be
        // found once the good's name shows.
        TestServer.await(() -> Shown.withText(main, "感冒灵颗粒") != null);
        cartButton(main).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // Storing the token is the only login done here; no login screen is driven.
        SpUtils.putString2(R.string.token, server.loginToken("13800000001"));
        cartButton(main).performClick();
        TestServer.await(() -> "添加购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        // The expected badge is summed from the store after the toast, so it includes the add. For
        // example, rows holding 3 and 2 require the badge to read "5".
        int inCart = server.store().where("carts", "user_id", "1").stream().mapToInt(c -> Store.i(c, "commodityQuantity", 0)).sum();
        TestServer.await(() -> String.valueOf(inCart).equals(((TextView) main.findViewById(R.id.tv_mine_unread_msg)).getText().toString()));
        assertEquals(3, Store.i(server.store().find("carts", c -> Store.eq(c, "user_id", "1") && Store.eq(c, "commodityID", "1001")), "commodityQuantity", 0));
    }

    private static View cartButton(MainActivity main) {
        // Looks the button up afresh from the decor view on each call, so the second click uses
        // the row as it stands after the first.
        return Shown.near(main.getWindow().getDecorView(), "感冒灵颗粒", R.id.iv_card);
    }
}
