/*
 * Follows one user, who is not yet a promoter, from the main screen's fourth tab through the
 * promote entry and the staff check, ending on the promoter dashboard. Ng.as returns the stub
 * server with this phone logged in. The server's distributors table is then checked between the
 * screens.
 */
package com.GarsaFen.vc.ui.activitys.promote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.widget.EditText;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.TestServer;
import com.GarsaFen.vc.ui.activitys.Ng;
import com.GarsaFen.vc.ui.activitys.promote.mine.PromoteMineActivity;
import com.GarsaFen.vc.ui.activitys.promote.verify.PromoteVerifyActivity;
import com.GarsaFen.vc.ui.mainactivity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.server.StubServer;

/** H-18: 我的 → 推广 for a user who is no promoter yet; as staff they verify and reach the promoter dashboard. */
@RunWith(RobolectricTestRunner.class)
public class PromoteActivityTest {
    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    @Test
    @Config(qualifiers = "h1200dp")
    public void aNewPromoterVerifiesAsStaffFromTheMineTab() {
        StubServer server = Ng.as("13800000002");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ((TabLayout) main.findViewById(R.id.tab_layout_main)).getTabAt(3).select();
        // The wait needs the list to exist and to show 推广码 before the row lookup below.
        Ng.until(() -> main.findViewById(R.id.rcy_functions) != null && Ng.shown(main, R.id.rcy_functions).contains("推广码"));
        // The trailing newline keeps the match from landing on 推广码, which starts with the same
        // characters.
        Ng.tap(Ng.in(main.findViewById(R.id.rcy_functions), "推广\n", R.id.item));
        // The tap starts the next screen through the main activity; the wait lets that start be
        // queued before next() reads it.
        Ng.until(() -> org.robolectric.Shadows.shadowOf(main).peekNextStartedActivity() != null);
        PromoteActivity promote = Ng.next(PromoteActivity.class);
        Ng.tap(promote, R.id.tvPromoteStaff);
        PromoteVerifyActivity verify = Ng.next(PromoteVerifyActivity.class);
        ((EditText) verify.findViewById(R.id.etVerifyJobId)).setText("1002");
        ((EditText) verify.findViewById(R.id.etVerifyName)).setText("李四");
        Ng.tap(verify, R.id.tvVerifyBtn);
        Ng.until(verify::isFinishing);
        // Passing the staff check closes the promote screen as well as the check screen.
        assertTrue(promote.isFinishing());
        // The server marks user 2 as a distributor.
        assertEquals(1, server.store().find("distributors", "user_id", "2").get("isDistributor").getAsInt());
        PromoteMineActivity mine = Ng.next(PromoteMineActivity.class);
        // The dashboard labels the store as name(TR + job id), here 李四 with 1002.
        Ng.until(() -> Ng.shown(mine, R.id.tvStore).contains("李四(TR1002)"));
    }
}
