package com.GarsaFen.vc.ui.mainactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.GarsaFen.vc.CApp;
import com.GarsaFen.vc.R;
import com.GarsaFen.vc.TestServer;
import com.GarsaFen.vc.sign.RequestSigner;
import com.GarsaFen.vc.ui.activitys.detail.ProductDetailActivity;
import com.GarsaFen.vc.ui.activitys.renew.MainRenewActivity;
import com.GarsaFen.vc.ui.common.CommonH5Activity;
import com.GarsaFen.vc.ui.mainactivity.realName.RealNameActivity;
import com.GarsaFen.vc.ui.mine.login.LoginActivity;
import com.GarsaFen.vc.ui.mine.order.details.OrderDetailsActivity;
import com.lorriria.lib.util.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Assume;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import stub.server.Store;
import stub.server.StubServer;

/** A-5 … A-12: the main screen's tabs, ad, order banner, pop-ups, update gate, location and exit. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static StubServer server;
    private ActivityController<MainActivity> ctl;

    @BeforeClass
    public static void startServer() {
        server = TestServer.get();
    }

    @Before
    public void reset() {
        server.reset();
    }

    @After
    public void close() {
        if (ctl != null) ctl.pause().stop().destroy();
    }

    /** Logs the user in (null: logged out) and opens the main screen as the launcher does. */
    private MainActivity open(String mobile) {
        if (mobile != null) SpUtils.putString2(R.string.token, server.loginToken(mobile));
        ctl = Robolectric.buildActivity(MainActivity.class).setup();
        return ctl.get();
    }

    /** The home tab reports where the user is, which starts the cart count, ad and pop-up chain. */
    private static void locationFound() {
        EventBus.getDefault().post("haveLocationAddress");
    }

    private static void tab(MainActivity act, int i) {
        TabLayout tabs = act.findViewById(R.id.tab_layout_main);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(i).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static boolean shown(MainActivity act, String tag) {
        Fragment f = act.getSupportFragmentManager().findFragmentByTag(tag);
        return f != null && f.isAdded() && !f.isHidden();
    }

    /** The next started screen of that class, or fails. */
    static Intent started(Class<? extends Activity> c) {
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(c.getName())) return i;
        }
        throw new AssertionError(c.getSimpleName() + " was not started");
    }

    /** Runs r and checks that it ends the app (System.exit), which is trapped here. */
    static void assertExits(Runnable r) {
        SecurityManager old = System.getSecurityManager();
        try {
            System.setSecurityManager(new SecurityManager() {
                @Override
                public void checkExit(int status) {
                    throw new SecurityException("exit");
                }

                @Override
                public void checkPermission(java.security.Permission p) {
                }
            });
        } catch (UnsupportedOperationException e) {
            Assume.assumeNoException("this JVM cannot trap System.exit", e);
        }
        try {
            r.run();
            fail("the app did not end");
        } catch (SecurityException e) {
            assertEquals("exit", e.getMessage());
        } finally {
            System.setSecurityManager(old);
        }
    }

    private static View dialogView(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d.findViewById(id) : null;
    }

    /** cart badge and unread count for the user; each tab shows its page; the tab survives recreation. */
    @Test
    public void tabsShowTheirPagesAndCounts() {
        MainActivity act = open("13800000001");
        locationFound();
        TextView badge = act.findViewById(R.id.tv_mine_unread_msg);
        TestServer.await(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("3", badge.getText().toString());
        TextView unread = act.findViewById(R.id.iv_msg_unread);
        TestServer.await(() -> unread.getVisibility() == View.VISIBLE);
        assertEquals("2", unread.getText().toString());

        tab(act, 1);
        assertTrue(shown(act, "ExpressHomeFragment"));
        assertFalse(shown(act, "MainFragmentHome"));
        tab(act, 2);
        assertTrue(shown(act, "ShoppingTrolleyFragment"));
        tab(act, 3);
        assertTrue(shown(act, "MineFragment"));

        ctl.recreate();
        act = ctl.get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(shown(act, "MineFragment"));
        assertFalse(shown(act, "MainFragmentHome"));
        assertEquals(3, ((TabLayout) act.findViewById(R.id.tab_layout_main)).getSelectedTabPosition());
    }

    /** the running advert is fetched and kept; the next start shows it with its countdown, and a tap opens its product. */
    @Test
    public void openScreenAdShowsOnTheNextStartAndOpensItsProduct() {
        MainActivity act = open(null);
        File image = new File(act.getFilesDir(), "images/fxmadimage.jpg");
        locationFound();
        TestServer.await(image::exists);
        ctl.pause().stop().destroy();

        act = open(null);
        assertEquals(View.VISIBLE, act.findViewById(R.id.iv_main_ad).getVisibility());
        assertEquals("跳过 3", ((TextView) act.findViewById(R.id.cv_main_found_ad)).getText().toString());
        act.findViewById(R.id.iv_main_ad).performClick();
        assertEquals("1001", started(ProductDetailActivity.class).getStringExtra("productId"));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(View.GONE, act.findViewById(R.id.iv_main_ad).getVisibility());
    }
}
