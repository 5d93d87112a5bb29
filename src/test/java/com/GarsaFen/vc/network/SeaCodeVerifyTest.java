/*
 * Checks which result codes count as success and which screens the code handler starts. Started
 * screens are read back from the application's queue of started intents. The helper empties that
 * queue on every call, so each count covers only what happened since the last read.
 */
package com.GarsaFen.vc.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.GarsaFen.vc.ui.activitys.dialog.DialogActivity;
import com.GarsaFen.vc.ui.mine.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SeaCodeVerifyTest {

    @Test
    public void onlyCodeZeroIsValid() {
        SeaCodeVerify verify = new SeaCodeVerify();
        // Of the codes tried, only 0 passes; 1, 2 and 1008611 are each rejected.
        assertTrue(verify.checkValid(0));
        assertFalse(verify.checkValid(1));
        assertFalse(verify.checkValid(2));
        assertFalse(verify.checkValid(1008611));
    }

    @Test
    public void codeTwoOpensLoginOnceUntilAnotherCodeClearsIt() {
        SeaCodeVerify verify = new SeaCodeVerify();
        assertEquals("请先登录", verify.formatCodeMessage(2, "请先登录"));
        // A second code 2 while the first login is still pending starts no new screen, so the
        // count is 1.
        verify.formatCodeMessage(2, "请先登录");
        assertEquals(1, started(LoginActivity.class).size());

        // Code 0 clears the flag, so the next 2 starts login again; the earlier read drained the
        // first intent, so the count is 1 once more.
        verify.formatCodeMessage(0, "");
        verify.formatCodeMessage(2, "请先登录");
        assertEquals(1, started(LoginActivity.class).size());
    }

    @Test
    public void code1008611OpensTheNoticeWithTheServerMessage() {
        new SeaCodeVerify().formatCodeMessage(1008611, "系统维护中");
        List<Intent> notices = started(DialogActivity.class);
        assertEquals(1, notices.size());
        assertEquals("系统维护中", notices.get(0).getStringExtra("message"));
    }

    /** Drains the started intents and keeps those for the given screen. */
    private static List<Intent> started(Class<?> screen) {
        ShadowApplication app = shadowOf((Application) RuntimeEnvironment.getApplication());
        List<Intent> found = new ArrayList<>();
        // Takes every queued intent, including those for other screens, and skips any that have no
        // component.
        for (Intent i = app.getNextStartedActivity(); i != null; i = app.getNextStartedActivity()) {
            if (i.getComponent() != null && screen.getName().equals(i.getComponent().getClassName())) {
                found.add(i);
            }
        }
        return found;
    }
}
