/*
 * Walks the staff check of the internal-purchase flow under Robolectric. The first test goes from
 * the main screen's tab bar through the functions grid into the check form, submits it and expects
 * the purchase home next. The second test opens the form directly and checks which inputs keep the
 * button disabled, which are refused on tap, and which are refused by the server. Both tests share
 * the stub server that is fetched once for the class. fill() sets all three fields and then drains
 * the main looper, so work posted by the edits has run before the button is read.
 */
package com.GarsaFen.vc.ui.activitys.internalPurchase.verify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.TestServer;
import com.GarsaFen.vc.ui.activitys.Ng;
import com.GarsaFen.vc.ui.activitys.internalPurchase.home.PurchaseHomeActivity;
import com.GarsaFen.vc.ui.mainactivity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

/** H-1: 我的 → 员工通道 → staff check with job code, name and ID number → the purchase home. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseVerifyActivityTest {

    /**
     * Runs once before any test, so every test in the class uses the same stub server from
     * TestServer.get().
     */
    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    /**
     * The tall height qualifier gives the grid room to lay out its rows, and the loop below can
     * only reach children the RecyclerView has actually laid out.
     */
    @Test
    @Config(qualifiers = "h1200dp")
    public void staffCheckFromTheMineTabOpensThePurchaseHome() {
        StubServer server = Ng.as("13800000002");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ((TabLayout) main.findViewById(R.id.tab_layout_main)).getTabAt(3).select();
        // The grid view only exists once the tab's content is built, so the null check must come
        // before its text is read.
        Ng.until(() -> main.findViewById(R.id.rcy_functions) != null && Ng.shown(main, R.id.rcy_functions).contains("员工通道"));
        RecyclerView grid = main.findViewById(R.id.rcy_functions);
        // The loop clicks the item view inside every laid-out child whose text contains the
        // staff-channel label, not the child itself.
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (Ng.shown(grid.getChildAt(i)).contains("员工通道")) grid.getChildAt(i).findViewById(R.id.item).performClick();
        }
        // The next activity is only checked once a start has been recorded on the main activity.
        Ng.until(() -> shadowOf(main).peekNextStartedActivity() != null);
        PurchaseVerifyActivity act = Ng.next(PurchaseVerifyActivity.class);
        fill(act, "1002", "李四", "110101199205200021");
        // With a job code, a name and an 18-digit number filled in, the form enables its button
        // before any server call.
        assertTrue(act.findViewById(R.id.tvBtn).isEnabled());
        Ng.tap(act, R.id.tvBtn);
        // The form finishing is the sign that the server accepted the check, and it has to happen
        // before the store and the next screen are inspected.
        Ng.until(act::isFinishing);
        // The check must leave a row in the server's ng_staff table whose user_id is "2".
        assertNotNull(server.store().find("ng_staff", "user_id", "2"));
        Ng.next(PurchaseHomeActivity.class);
    }

    @Test
    public void theFormChecksItsInputAndTheServerItsRecords() {
        Ng.as("13800000002");
        PurchaseVerifyActivity act = Robolectric.setupActivity(PurchaseVerifyActivity.class);
        View btn = act.findViewById(R.id.tvBtn);
        // A 17-digit number keeps the button disabled, so the length rule is applied while typing.
        fill(act, "1002", "李四", "11010119920520002");
        assertFalse(btn.isEnabled());
        // An empty job code also keeps the button disabled, even when the other two fields are
        // valid.
        fill(act, "", "李四", "110101199205200021");
        assertFalse(btn.isEnabled());
        // This 18-digit number differs from the accepted one only in its last digit. It passes the
        // typing rule, so the button is enabled, but the tap is refused with the ID toast before
        // any request is sent.
        fill(act, "1002", "李四", "110101199205200022");
        Ng.tap(btn);
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
        // The number here is valid but the name differs, so the refusal comes from the server's
        // record match. The toast arrives asynchronously, hence the wait, and the activity stays
        // open.
        fill(act, "1002", "王五", "110101199205200021");
        Ng.tap(btn);
        Ng.until(() -> ShadowToast.showedToast("员工信息不匹配"));
        assertFalse(act.isFinishing());
    }

    private static void fill(PurchaseVerifyActivity act, String job, String name, String card) {
        ((EditText) act.findViewById(R.id.etJobId)).setText(job);
        ((EditText) act.findViewById(R.id.etName)).setText(name);
        ((EditText) act.findViewById(R.id.etCard)).setText(card);
        // Runs tasks queued on the main looper so the button state reflects all three new texts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
