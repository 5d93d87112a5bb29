/*
 * Tests the 我的 tab of MainActivity on top of MineTest, which resets the server, the event bus and
 * the click guards before each test and closes opened screens after it. mineTab launches the main
 * screen and selects the tab. Each test then stays a guest or logs in, and checks one of three
 * things: what the header shows, which screen a tap starts, or how the banner grows after a
 * refresh. Store rows are seeded before login so the tab's first requests already see them.
 */
package com.GarsaFen.vc.ui.mainfragment.mine;

import static com.GarsaFen.vc.ui.mine.MineUi.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.TestServer;
import com.GarsaFen.vc.ui.activitys.checkIn.home.CheckInActivity;
import com.GarsaFen.vc.ui.activitys.internalPurchase.verify.PurchaseVerifyActivity;
import com.GarsaFen.vc.ui.activitys.mineshare.MineShareActivity;
import com.GarsaFen.vc.ui.activitys.promote.PromoteActivity;
import com.GarsaFen.vc.ui.mainactivity.MainActivity;
import com.GarsaFen.vc.ui.mine.MineTest;
import com.GarsaFen.vc.ui.mine.login.LoginActivity;
import com.GarsaFen.vc.ui.mine.msg.MsgListActivity;
import com.GarsaFen.vc.ui.mine.my_card.MyCardActivity;
import com.GarsaFen.vc.ui.mine.myCoupon.CounponListActivity;
import com.GarsaFen.vc.ui.mine.order.list.OrderActivity;
import com.GarsaFen.vc.ui.mine.setting.SettingActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhouwei.mzbanner.MZBannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** E-1, E-2, E-3, E-4 and E-5: the 我的 tab, its shortcuts and the grid's promotion, staff and share entries. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest extends MineTest {

    /**
     * Selects the tab at index 3, then idles the main looper so the tab switch and its fragment's
     * start finish before the screen is returned.
     */
    private static MainActivity mineTab() {
        MainActivity main = launch(MainActivity.class);
        ((TabLayout) main.findViewById(R.id.tab_layout_main)).getTabAt(3).select();
        idle();
        return main;
    }

    @Test
    public void guestSeesTheLogInHeader() {
        MainActivity main = mineTab();
        assertEquals("登录/注册", text(main, R.id.tv_nickname));
        tap(main, R.id.tv_nickname);
        started(LoginActivity.class);
    }

    @Test
    public void userSeesProfileCountsAndDelivery() {
        // Seeds two orders of user 51 before login: E1 is the single order the unpaid count must
        // show, and E2 carries the delivery time 18:30 the tab must display.
        server.store().insert("orders", null, stub.server.Store.obj("order_id", "E1", "user_id", "51", "status", 1, "send_status", 0, "create_time", 1));
        server.store().insert("orders", null, stub.server.Store.obj("order_id", "E2", "user_id", "51", "status", 4, "send_status", 2,
                "send_date", "18:30", "order_type", "O2O", "create_time", 2));
        server.store().insert("bonus_records", null, stub.server.Store.obj("user_id", "51", "type", "2", "change_money", "2.50"));
        login("13800000051");
        MainActivity main = mineTab();
        awaitShown(() -> "10".equals(text(main, R.id.tv_hongbao))); // the red packets left: 12.50 received, 2.50 used
        awaitText(main, "18:30"); // counts, badges and delivery come in Mine/showMine's reply, not with the balance
        assertEquals("赵六", text(main, R.id.tv_nickname));
        assertEquals("1", text(main, R.id.tv_coupons_num));
        assertEquals(" 张未使用", text(main, R.id.tv_coupons_num2));
        assertEquals("1", text(main, R.id.tv_unpay_num));
        assertEquals("配送中", text(main, R.id.tv_logistics_state));
        TestServer.await(() -> main.findViewById(R.id.ivCheckIn).isShown()); // mine/signStatus answers apart
    }

    @Test
    public void shortcutsOpenTheirScreens() {
        login("13800000051");
        MainActivity main = mineTab();
        // With no used record seeded, the balance reads 12.5. Waiting for it ensures the user's
        // data has loaded before any shortcut is tapped.
        awaitText(main, "12.5");
        tap(main, R.id.tv_wait_for_receiving);
        // The receiving shortcut must open the order list on page index 3.
        assertEquals(3, started(OrderActivity.class).getIntExtra("position", -1));
        tap(main, R.id.ll_news);
        started(MsgListActivity.class);
        tap(main, R.id.img_setting);
        started(SettingActivity.class);
        tap(main, R.id.ll_4);
        started(CounponListActivity.class);
        tap(main, R.id.img_binding);
        started(MyCardActivity.class);
        // The check-in icon can only be tapped once its own status reply has made it shown.
        TestServer.await(() -> main.findViewById(R.id.ivCheckIn).isShown());
        tap(main, R.id.ivCheckIn);
        started(CheckInActivity.class);
    }

    @Test
    public void gridEntriesAskTheServerWhereToGo() {
        login("13800000051");
        MainActivity main = mineTab();
        awaitText(main, "员工通道");
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        tap(main, "推广");
        // Each grid entry's destination arrives in a server reply on another thread, so the start
        // must be awaited rather than read at once.
        awaitStarted(PromoteActivity.class);
        tap(main, "员工通道");
        awaitStarted(PurchaseVerifyActivity.class);
        tap(main, "分享");
        awaitStarted(MineShareActivity.class);
        // Tapping the share entry must also leave a share_distributors row for user 51.
        assertNotNull(server.store().find("share_distributors", "user_id", "51"));
    }

    @Test
    public void anAdAddedByARefreshCanBeTurnedTo() {
        login("13800000051");
        MainActivity main = mineTab();
        MZBannerView<?> banner = main.findViewById(R.id.banner);
        awaitShown(banner::isShown);
        // The ad is inserted only after the first load, so it can reach the banner only through
        // the refresh.
        server.store().insert("mine_ads", null, stub.server.Store.obj("id", "52", "title", "新品", "image", "", "type", "10"));
        ((SmartRefreshLayout) main.findViewById(R.id.smartRefreshLayout)).autoRefresh();
        // The pager must hold 2 pages once the refreshed list includes the new ad.
        awaitShown(() -> banner.getViewPager().getAdapter().getCount() == 2);
        // Turning to page 1 shows that the added page can be reached.
        banner.getViewPager().setCurrentItem(1);
        assertEquals(1, banner.getViewPager().getCurrentItem());
    }
}
