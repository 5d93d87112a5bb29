/*
 * Opens the staff check screen in delivery mode, fills the job id and name, and submits. A match
 * records trade_mark TR + job id and opens the courier screen. The button is enabled only when
 * both fields are filled. A job id and name that do not match leave the screen open with a toast.
 */
package com.GarsaFen.vc.ui.activitys.promote.verify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.TestServer;
import com.GarsaFen.vc.ui.activitys.Ng;
import com.GarsaFen.vc.ui.activitys.delivery.DeliveryActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

/** H-15: staff check for store delivery (job code and name), then the courier screen. */
@RunWith(RobolectricTestRunner.class)
public class PromoteVerifyActivityTest {
    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    /**
     * isDelivery true makes a passed check continue to DeliveryActivity.
     */
    private static PromoteVerifyActivity open() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PromoteVerifyActivity.class).putExtra("isDelivery", true);
        return Robolectric.buildActivity(PromoteVerifyActivity.class, i).setup().get();
    }

    @Test
    public void aStaffMemberIsCheckedAndTheCourierScreenOpens() {
        StubServer server = Ng.as("13800000002");
        PromoteVerifyActivity act = open();
        fill(act, "1002", "李四");
        Ng.tap(act, R.id.tvVerifyBtn);
        Ng.until(act::isFinishing);
        // The server writes the trade mark as TR followed by the job id.
        assertEquals("TR1002", server.store().find("distributors", "user_id", "2").get("trade_mark").getAsString());
        Ng.next(DeliveryActivity.class);
    }

    @Test
    public void bothFieldsAreNeededAndMustMatchAnEmployee() {
        Ng.as("13800000002");
        PromoteVerifyActivity act = open();
        // With the name empty, the button stays disabled.
        fill(act, "1002", "");
        assertFalse(act.findViewById(R.id.tvVerifyBtn).isEnabled());
        // Both fields filled enable the button, but 王五 is not the name for 1002, so the server
        // refuses.
        fill(act, "1002", "王五");
        assertTrue(act.findViewById(R.id.tvVerifyBtn).isEnabled());
        Ng.tap(act, R.id.tvVerifyBtn);
        Ng.until(() -> ShadowToast.showedToast("工号与姓名不匹配"));
        // After a refused check the screen stays open.
        assertFalse(act.isFinishing());
    }

    /**
     * Fills the job id and then the name. Pass an empty string to leave a field blank.
     */
    private static void fill(PromoteVerifyActivity act, String job, String name) {
        ((EditText) act.findViewById(R.id.etVerifyJobId)).setText(job);
        ((EditText) act.findViewById(R.id.etVerifyName)).setText(name);
    }
}
