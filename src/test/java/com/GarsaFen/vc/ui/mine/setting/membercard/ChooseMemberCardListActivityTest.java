/*
 * Starts the member-card chooser with another mobile in its extra and waits for that mobile's
 * cards to load from the server. It taps one card and checks that the server's card row now points
 * at the logged-in user.
 */
package com.GarsaFen.vc.ui.mine.setting.membercard;

import static com.GarsaFen.vc.ui.mine.MineUi.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.GarsaFen.vc.TestServer;
import com.GarsaFen.vc.ui.mine.MineTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** E-33: the offline cards of a mobile (nothing starts this screen); the tapped one is bound to the user. */
@RunWith(RobolectricTestRunner.class)
public class ChooseMemberCardListActivityTest extends MineTest {

    @Test
    public void tappedCardIsBound() {
        login("13800000051");
        ChooseMemberCardListActivity act = launch(ChooseMemberCardListActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ChooseMemberCardListActivity.class).putExtra(ChooseMemberCardListActivity.PARAM_MEBLIE, "13800000009"));
        awaitText(act, "8800002");
        // Besides the card number, the row must show its date and the bind label.
        assertTrue(texts(act).contains("|8800002|2020-08-01|绑定|"));
        tap(act, "8800002");
        TestServer.await(act::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // After the bind, the card row's user_id in the store must be "51".
        assertEquals("51", server.store().find("member_cards", "member_card", "8800002").get("user_id").getAsString());
    }
}
