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
import com.GarsaFen.vc.common.util.ClickUtil;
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
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

import butterknife.internal.DebouncingOnClickListener;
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
        // The tap guards (ButterKnife's is left shut when a tapped view goes before it reopens) and the
        // event bus (with screens earlier tests left open) outlive a test.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        ReflectionHelpers.setStaticField(ClickUtil.class, "lastClickTime", 0L);
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
    }

    @After
    public void close() {
        TestServer.settle();
        // Lets ButterKnife's click guard, a static, open again before the next test.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        if (ctl != null) ctl.pause().stop().destroy();
    }

    /**
     * Logs the user in (null: logged out) and opens the main screen as the launcher does. The user has no
     * saved address, so the home tab takes the located place and reports it (with saved addresses it first
     * asks which one, part B's job).
     */
    private MainActivity open(String mobile) {
        if (mobile != null) {
            String uid = Store.s(server.store().find("users", "tel", mobile), "uid");
            server.store().remove("addresses", a -> Store.eq(a, "user_id", uid));
            SpUtils.putString2(R.string.token, server.loginToken(mobile));
        }
        ctl = Robolectric.buildActivity(MainActivity.class).setup();
        return ctl.get();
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
    public static Intent started(Class<? extends Activity> c) {
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(c.getName())) return i;
        }
        throw new AssertionError(c.getSimpleName() + " was not started");
    }

    /** Runs r and checks that it ends the app (System.exit), which is trapped here. */
    public static void assertExits(Runnable r) {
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

    /** The newest showing dialog with that view: a loading or notice dialog may open after the one looked for. */
    private static Dialog dialogWith(int id) {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) return shown.get(i);
        }
        return null;
    }

    private static View dialogView(int id) {
        Dialog d = dialogWith(id);
        return d == null ? null : d.findViewById(id);
    }

    /** cart badge and unread count for the user; each tab shows its page; the tab survives recreation. */
    @Test
    public void tabsShowTheirPagesAndCounts() {
        MainActivity act = open("13800000001");
        TextView badge = act.findViewById(R.id.tv_mine_unread_msg);
        TestServer.await(() -> badge.getVisibility() == View.VISIBLE);
        int inCart = server.store().where("carts", "user_id", "1").stream().mapToInt(c -> Store.i(c, "commodityQuantity", 0)).sum();
        assertEquals(String.valueOf(inCart), badge.getText().toString());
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

    /** A-6 rules: an ad type not built yet says so; the countdown's skip ends the ad. */
    @Test
    public void adOfAnUnbuiltTypeSaysLaterAndSkipEndsIt() throws Exception {
        File image = new File(RuntimeEnvironment.getApplication().getFilesDir(), "images/fxmadimage.jpg");
        image.getParentFile().mkdirs();
        java.nio.file.Files.write(image.toPath(), new byte[]{1});
        SpUtils.putObject("mainad", new com.google.gson.Gson().fromJson(
                "{type:'8',image:'a.png',time_wait:'5',end_time:4102444800}", MainAdBean.class));
        MainActivity act = open(null);
        assertEquals("跳过 5", ((TextView) act.findViewById(R.id.cv_main_found_ad)).getText().toString());
        act.findViewById(R.id.iv_main_ad).performClick();
        assertEquals("稍后开发，敬请期待", ShadowToast.getTextOfLatestToast());
        act.findViewById(R.id.cv_main_found_ad).performClick();
        assertEquals(View.GONE, act.findViewById(R.id.iv_main_ad).getVisibility());
    }

    /** the user's order on its way shows as a banner (not on the cart tab); a tap opens the order. */
    @Test
    public void orderBannerShowsTheOrderOnItsWayAndOpensIt() {
        server.store().remove("orders", o -> !Store.eq(o, "order_id", "202401010001"));
        MainActivity act = open("13800000001");
        View banner = act.findViewById(R.id.ll_wuliu);
        TestServer.await(() -> banner.getVisibility() == View.VISIBLE);
        assertEquals("配送中", ((TextView) act.findViewById(R.id.tv_state)).getText().toString());
        assertEquals("预计送达：12:30", ((TextView) act.findViewById(R.id.tv_time)).getText().toString());
        banner.performClick();
        assertEquals("202401010001", started(OrderDetailsActivity.class).getStringExtra("order_id"));
        tab(act, 2);
        assertEquals(View.GONE, banner.getVisibility());

        server.store().update("orders", "order_id", "202401010001", Store.obj("send_status", 1, "delivery_type", 1));
        tab(act, 0);
        TextView state = act.findViewById(R.id.tv_state);
        TestServer.await(() -> "待门店接单".contentEquals(state.getText()));
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals("取货时间：12:30", ((TextView) act.findViewById(R.id.tv_time)).getText().toString());
    }

    /** after the ad, a verified user gets the coupon pack and claims it ("领取成功"); it is not offered again. */
    @Test
    public void couponPackIsClaimedByTheUser() {
        java.util.function.IntSupplier held = () -> server.store().list("user_coupons",
                c -> Store.eq(c, "user_id", "1") && ("1".equals(Store.s(c, "cou_id")) || "2".equals(Store.s(c, "cou_id")))).size();
        int heldBefore = held.getAsInt();
        open("13800000001");
        TestServer.await(() -> dialogView(R.id.bt_get) != null);
        Dialog pack = dialogWith(R.id.bt_get);
        RecyclerView list = pack.findViewById(R.id.rv_coupon);
        assertEquals(2 - heldBefore, list.getAdapter().getItemCount());
        pack.findViewById(R.id.bt_get).performClick();
        TestServer.await(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pack.isShowing());
        assertEquals(2, held.getAsInt());
        // The dialog records itself with a request of its own, which may land after the claim's reply.
        TestServer.await(() -> !server.store().where("pop_history", "user_id", "1").isEmpty());
        assertEquals(1, server.store().where("pop_history", "user_id", "1").size());
    }

    /** A-8 rules: claiming without a login asks for it; a refused claim shows the server's message; an image pop-up opens its page. */
    @Test
    public void popUpsAskForLoginShowRefusalsOrOpenTheirPage() {
        MainActivity act = open(null);
        TestServer.await(() -> dialogView(R.id.bt_get) != null);
        dialogView(R.id.bt_get).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(act).getNextStartedActivityForResult().intent.getComponent().getClassName());

        SpUtils.putString2(R.string.token, server.loginToken("13800000001"));
        server.store().all("coupons").forEach(c -> c.addProperty("live_num", 0));
        Dialog first = dialogWith(R.id.bt_get);
        EventBus.getDefault().post("haveLocationAddress"); // as the home tab does when the user picks another place
        TestServer.await(() -> dialogWith(R.id.bt_get) != null && dialogWith(R.id.bt_get) != first);
        ReflectionHelpers.setStaticField(ClickUtil.class, "lastClickTime", 0L);
        dialogView(R.id.bt_get).performClick();
        TestServer.await(() -> "您已领取过或优惠券已领完".equals(ShadowToast.getTextOfLatestToast()));

        server.store().update("popups", "id", "1", Store.obj("type", 1, "repeat_pop", 1, "h5_url", "https://h5.example/pop", "value", "冬季专场"));
        EventBus.getDefault().post("haveLocationAddress");
        TestServer.await(() -> dialogView(R.id.img_pic) != null);
        dialogView(R.id.img_pic).performClick();
        assertEquals("https://h5.example/pop", started(CommonH5Activity.class).getStringExtra("noticeSeqNoURL"));
    }

    /** A-9 prompt: an unverified user is asked first; 去认证 opens the form, 跳过 goes on to the pop-ups. */
    @Test
    public void unverifiedUserIsPromptedBeforeThePopUps() {
        open("13800000002");
        TestServer.await(() -> dialogView(R.id.bt_go) != null);
        dialogView(R.id.bt_go).performClick();
        started(RealNameActivity.class);
        dialogView(R.id.bt_pass).performClick();
        // pop-ups wait for an open-screen ad to end, should its reply have come in late: let the clock run
        TestServer.awaitWithClock(() -> dialogView(R.id.bt_get) != null);
    }

    /** the update notice blocks the app until the update is over; a maintenance status opens the renew screen. */
    @Test
    public void updateNoticeAndMaintenanceGateTheApp() {
        server.store().update("app_update", "state", "0", Store.obj("state", "1", "msg", "系统升级中"));
        server.store().update("versions", "versionCode", 1, Store.obj("status", "0"));
        open(null);
        java.util.Map<String, Intent> opened = new java.util.HashMap<>();
        TestServer.await(() -> {
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                opened.put(i.getComponent().getClassName(), i);
            }
            return opened.containsKey(MainRenewActivity.class.getName()) && opened.containsKey(MainUpdateActivity.class.getName());
        });
        Intent notice = opened.get(MainUpdateActivity.class.getName());
        assertEquals("系统升级中", notice.getStringExtra("msg"));

        ActivityController<MainUpdateActivity> upd = Robolectric.buildActivity(MainUpdateActivity.class, notice).setup();
        assertEquals("系统升级中", ((TextView) upd.get().findViewById(R.id.tv_main_update)).getText().toString());
        upd.get().onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(0, android.view.KeyEvent.KEYCODE_BACK));
        assertFalse(upd.get().isFinishing());
        EventBus.getDefault().post("appupdatefinish");
        assertTrue(upd.get().isFinishing());
        upd.destroy();
    }

    /** the saved location is restored into the signed requests; when no fresh fix comes and no shop serves it, tab 0 shows the empty home. */
    @Test
    public void savedLocationIsRestored() {
        SpUtils.putString2(R.string.locationInfo, "{latitude:'23.1',longitude:'113.2',addressId:'7',address:'人民路',"
                + "city:'广州',haveService:false,store:'{\\\"company_id\\\":\\\"0\\\"}'}");
        System.setProperty("stub.location.error", "1");
        try {
            MainActivity act = open(null);
            assertEquals("23.1", CApp.latitude);
            assertEquals("113.2", CApp.longitude);
            assertEquals("人民路", CApp.locationText);
            assertEquals("{\"company_id\":\"0\"}", RequestSigner.store);
            tab(act, 1);
            tab(act, 0);
            assertTrue(shown(act, "MainEmptyFragment"));
            assertFalse(shown(act, "MainFragmentHome"));
        } finally {
            System.clearProperty("stub.location.error");
            RequestSigner.store = "";
            CApp.latitude = CApp.longitude = "0";
        }
    }

    /** back once warns, back again ends the app; so does a forced update's exit. */
    @Test
    public void backTwiceOrForcedUpdateEndsTheApp() {
        MainActivity act = open(null);
        act.onBackPressed();
        assertEquals(act.getString(R.string.exit_application), ShadowToast.getTextOfLatestToast());
        assertFalse(act.isFinishing());
        assertExits(act::onBackPressed);
        assertTrue(act.isFinishing());
        assertExits(() -> ctl.newIntent(new Intent().putExtra("isExit", true)));
    }
}
