/*
 * Tests the home tab of the main screen on fresh server data and a forgotten location, with every
 * opened screen closed afterward. The first test waits for each section's text, follows the
 * group-buy and points sections, and then inserts a good and pulls to refresh. The second makes
 * another saved address the default, so the home offers the saved addresses in a dialog and stores
 * the one picked. The third runs three phases in turn: a failed location fix, GPS turned off, and
 * a confirm with nothing ticked. Between phases the screens are closed and the location is
 * forgotten. launchAfterTheAd starts the screen with a stored open-screen ad and taps it away
 * before the address dialogs.
 */
package com.GarsaFen.vc.ui.mainfragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.location.LocationManager;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import com.GarsaFen.vc.CApp;
import com.GarsaFen.vc.R;
import com.GarsaFen.vc.TestServer;
import com.GarsaFen.vc.ui.mainactivity.MainActivity;
import com.GarsaFen.vc.ui.mainactivity.MainAdBean;
import com.google.gson.Gson;
import com.GarsaFen.vc.ui.mainfragment.Shown;
import com.GarsaFen.vc.ui.product.ProductListFightGroupActivity;
import com.GarsaFen.vc.ui.product.ProductListScoreActivity;
import com.lorriria.lib.util.SpUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import stub.server.Store;
import stub.server.StubServer;

/** B-1 and B-2: the home tab locates the device, shows its sections and goods, and offers the saved addresses. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class MainFragmentHomeTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = TestServer.get();
    }

    @Before
    public void reset() {
        server.reset();
        server.store().all("popups").clear();
        // Emptying the popups and forgetting the location give each test the same start as a fresh
        // install.
        Shown.forgetLocation();
    }

    @After
    public void close() {
        Shown.closeAll();
    }

    @Test
    public void homeShowsItsSectionsAndPullingRefreshesThem() {
        MainActivity act = Shown.open(MainActivity.class, null);
        // the sections come from four replies that land in any order: wait for each text
        for (String s : new String[]{"感冒灵颗粒", "人民公园", "全部分类", "春季流感高发，这些预防要点请收好", "家庭常备", "布洛芬缓释胶囊", "1小时达", "门店发货"}) {
            // Each text gets its own wait, so the order in which the replies land does not matter.
            TestServer.await(() -> Shown.text(act).contains(s));
        }
        // The good inserted later must not be shown before the refresh.
        assertFalse(Shown.text(act).contains("电子体温计"));
        // C-3 and C-5: the group-buy section (its goods at their group price) and the points section lead to their lists
        TestServer.await(() -> Shown.text(act).contains("¥4.90") && Shown.text(act).contains("100分"));
        // Climbs from the section title to the nearest ancestor holding the section's clickable
        // container.
        Shown.near(act.getWindow().getDecorView(), "好友拼团", R.id.ll_activity).performClick();
        assertEquals(ProductListFightGroupActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        Shown.near(act.getWindow().getDecorView(), "100分", R.id.rl_pro_1).performClick();
        // follow fails unless the last started screen is the points list. It then opens that
        // screen, whose intent must carry good 2001.
        assertEquals("2001", Shown.follow(ProductListScoreActivity.class).getIntent().getStringExtra(ProductListScoreActivity.PRODUCT_ID));

        // Inserts a new good into the goods table; only a refresh can bring it onto the screen.
        server.store().insert("goods", "goodsId", Store.obj("name", "电子体温计", "goods_type", "1", "inventory", 5, "sales", 1000, "price", "39.00"));
        ((SmartRefreshLayout) act.findViewById(R.id.main1_ued_refreshLayout)).autoRefresh();
        // The refresh reloads the sections from the server, so the new good appears.
        TestServer.await(() -> Shown.text(act).contains("电子体温计"));
    }

    @Test
    public void awayFromTheDefaultAddressTheUserPicksASavedOne() throws Exception {
        // Clears the default flag on all of user 1's addresses, then sets it on address 102 alone.
        // The default then differs from the located place.
        server.store().update("addresses", "user_id", "1", Store.obj("defualt", 0));
        server.store().find("addresses", "id", "102").addProperty("defualt", 1);
        SpUtils.putString2(R.string.token, server.loginToken("13800000001"));
        MainActivity act = launchAfterTheAd();
        // The address dialog lists address 102's street once the ad has ended and the addresses
        // have loaded.
        TestServer.await(() -> ShadowDialog.getLatestDialog() != null && Shown.text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("深圳湾科技园"));
        Dialog choose = ShadowDialog.getLatestDialog();
        // The dialog also offers the located place.
        assertTrue(Shown.text(choose.getWindow().getDecorView()).contains("人民公园"));
        Shown.tapRow(choose.getWindow().getDecorView(), "深圳湾科技园");
        // Waits both for the pick to become the location and for the first dialog to give way to
        // another one.
        TestServer.await(() -> CApp.locationText.equals("深圳湾科技园") && ShadowDialog.getLatestDialog() != choose);
        assertEquals("深圳湾科技园", ((TextView) act.findViewById(R.id.tv_address)).getText().toString());
        // The dialog that follows says the picked address is outside the one-hour delivery range.
        TestServer.await(() -> Shown.text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("当前地址超出一小时达范围"));
        // The pick is also stored in the saved location info.
        assertTrue(SpUtils.getString3(R.string.locationInfo).contains("深圳湾科技园"));
    }

    @Test
    public void aFailedFixGpsOffOrAnUntickedChoiceIsRefused() throws Exception {
        // Makes the stub location report a failure; the finally block clears it even if the wait
        // fails, so no later test inherits it.
        System.setProperty("stub.location.error", "1");
        try {
            Shown.open(MainActivity.class, null);
            TestServer.await(() -> "定位失败".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            System.clearProperty("stub.location.error");
        }
        // Each phase opens its own main screen, so the screens and the location are reset between
        // phases.
        Shown.closeAll();
        Shown.forgetLocation();

        LocationManager gps = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // With GPS off, the home asks whether to turn on location.
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        MainActivity off = Shown.open(MainActivity.class, null);
        TestServer.await(() -> ShadowDialog.getLatestDialog() != null && Shown.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是否开启手机定位？") != null);
        Shown.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "否").performClick();
        // Answering no moves the main screen to tab 1.
        TestServer.await(() -> ((TabLayout) off.findViewById(R.id.tab_layout_main)).getSelectedTabPosition() == 1);
        // GPS is turned back on for the last phase.
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Shown.closeAll();
        Shown.forgetLocation();

        // With no default address, the home asks the user to pick one of the saved addresses.
        server.store().update("addresses", "user_id", "1", Store.obj("defualt", 0));
        SpUtils.putString2(R.string.token, server.loginToken("13800000001"));
        launchAfterTheAd();
        TestServer.await(() -> ShadowDialog.getLatestDialog() != null && Shown.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定") != null);
        View choose = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Shown.withText(choose, "确定").performClick();
        // Confirming with nothing ticked is refused with a toast, and the dialog stays open.
        assertEquals("请选择一个地址", ShadowToast.getTextOfLatestToast());
        Shown.tapRow(choose, "深圳湾科技园");
        Shown.withText(choose, "确定").performClick();
        // Confirming a ticked address stores it as the default in the stub store.
        TestServer.await(() -> server.store().find("addresses", "id", "102").get("defualt").getAsInt() == 1);
    }

    /**
     * Starts the main screen as a later start does: with the open-screen ad an earlier start stored;
     * the user skips it, and the address dialogs, which wait for the ad to end, may show.
     */
    private MainActivity launchAfterTheAd() throws Exception {
        // Stores advert 1 from the stub store under the key mainad, as an earlier start would have
        // done.
        SpUtils.putObject("mainad", new Gson().fromJson(server.store().find("adverts", "id", "1"), MainAdBean.class));
        File image = new File(RuntimeEnvironment.getApplication().getFilesDir(), "images/fxmadimage.jpg");
        // The images folder must exist before the file can be written into it.
        image.getParentFile().mkdirs();
        // Writes a single byte into the ad's image file.
        Files.write(image.toPath(), new byte[]{1});
        MainActivity act = Shown.open(MainActivity.class, null);
        // Taps the ad view at once, so the test does not wait for the ad to run out.
        act.findViewById(R.id.cv_main_found_ad).performClick();
        return act;
    }
}
