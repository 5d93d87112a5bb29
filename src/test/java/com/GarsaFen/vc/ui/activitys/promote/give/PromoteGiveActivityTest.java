/*
 * Covers the coupon give screen for coupon 501. The phone can be picked from the promoter's own
 * users, or typed and then found in a search over all users. The send button is enabled only once
 * eleven digits are in, and the field shows them grouped 3-4-4. A successful give writes given_to
 * on the server and closes the screen.
 */
package com.GarsaFen.vc.ui.activitys.promote.give;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.TestServer;
import com.GarsaFen.vc.ui.activitys.Ng;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

/** H-13: a coupon goes to a phone picked from the promoter's users, or found among all users. */
@RunWith(RobolectricTestRunner.class)
public class PromoteGiveActivityTest {
    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    /**
     * The wait for 13800000003 in rvPhones makes sure the promoter's user list has loaded before a
     * test picks from it.
     */
    private static PromoteGiveActivity open() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PromoteGiveActivity.class).putExtra("couponId", "501");
        PromoteGiveActivity act = Robolectric.buildActivity(PromoteGiveActivity.class, i).setup().get();
        Ng.until(() -> Ng.shown(act, R.id.rvPhones).contains("13800000003"));
        return act;
    }

    @Test
    public void aPickedPhoneGetsTheCoupon() {
        StubServer server = Ng.as("13800000001");
        PromoteGiveActivity act = open();
        Ng.tap(Ng.in(act.findViewById(R.id.rvPhones), "13800000002", 0));
        // Picking a row fills the field with the number grouped as 3-4-4 with spaces.
        assertEquals("138 0000 0002", ((EditText) act.findViewById(R.id.etPhone)).getText().toString());
        Ng.tap(act, R.id.tvBtn);
        Ng.until(act::isFinishing);
        assertEquals("转赠成功", ShadowToast.getTextOfLatestToast());
        // The server stores the bare digits, without the spaces the field shows.
        assertEquals("13800000002", server.store().find("promo_coupons", "uc_id", "501").get("given_to").getAsString());
    }

    @Test
    public void theButtonWaitsForAWholeNumberAndTheServerChecksTheUser() {
        Ng.as("13800000001");
        PromoteGiveActivity act = open();
        EditText phone = act.findViewById(R.id.etPhone);
        View btn = act.findViewById(R.id.tvBtn);
        // With seven digits typed, the button stays disabled.
        Ng.type(phone, "1380000");
        assertFalse(btn.isEnabled());
        Ng.tap(act, R.id.tvTitleRight);
        // After the title-right tap the field is still watched: ten digits keep the button
        // disabled.
        Ng.type(phone, "1390000000");
        assertFalse(btn.isEnabled());
        Ng.type(phone, "13900000009");
        // Eleven digits are reformatted as 139 0000 0009 and enable the button.
        assertEquals("139 0000 0009", phone.getText().toString());
        assertTrue(btn.isEnabled());
        Ng.tap(btn);
        // The server refuses a number that belongs to no user. The toast appears and the screen
        // stays open.
        Ng.until(() -> ShadowToast.showedToast("该手机号未注册"));
        Ng.type(phone, "1380000000");
        // A partial number lists the matching users in rvSearch.
        Ng.until(() -> Ng.shown(act, R.id.rvSearch).contains("13800000001"));
        Ng.tap(Ng.in(act.findViewById(R.id.rvSearch), "13800000002", 0));
        Ng.tap(act, R.id.tvTitleLeft);
        // A phone picked from the search can be sent after the title-left tap, and the screen
        // closes.
        Ng.tap(btn);
        Ng.until(act::isFinishing);
    }
}
