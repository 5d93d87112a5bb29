/*
 * Drives the settings screen and the password-change screen of a logged-in user through taps and
 * dialog choices. It then checks shared preferences, toasts, the activities started and the test
 * server's store. Each test first calls login from MineTest, and the assertions read the server
 * store back, so a change made on screen has to reach the server to pass. Several steps only
 * finish after a server reply, so the tests poll with TestServer.await or awaitStarted rather than
 * asserting at once.
 */
package com.GarsaFen.vc.ui.mine.setting;

import static com.GarsaFen.vc.ui.mine.MineUi.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.content.Intent;

import com.GarsaFen.vc.CApp;
import com.GarsaFen.vc.R;
import com.GarsaFen.vc.TestServer;
import com.GarsaFen.vc.ui.activitys.renew.MainRenewActivity;
import com.GarsaFen.vc.ui.common.CommonH5Activity;
import com.GarsaFen.vc.ui.mainactivity.SystemVersionEntity;
import com.GarsaFen.vc.ui.mine.MineTest;
import com.GarsaFen.vc.ui.mine.login.ChangePasswordActivity;
import com.GarsaFen.vc.ui.mine.login.LoginActivity;
import com.google.gson.Gson;
import com.lorriria.lib.util.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

/** E-13, E-14 and E-15: log out, the settings utilities, change the password. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest extends MineTest {

    @Test
    public void logOutClearsTheSessionAndOpensLogIn() {
        login("13800000051");
        SettingActivity act = launch(SettingActivity.class);
        tap(act, R.id.tv_exit);
        dialogTap("是");
        assertTrue(act.isFinishing());
        // Logging out empties the stored token but leaves the stored mobile untouched, as the next
        // assertion shows.
        assertEquals("", SpUtils.getString3(R.string.token));
        assertEquals("13800000051", SpUtils.getString3(R.string.Tel));
        started(LoginActivity.class);

        // a token the server no longer knows also ends in the log-in screen
        SpUtils.putString2(R.string.token, "gone");
        // The test writes a token the server does not know straight into preferences. Opening a
        // screen that calls the server, here the address list, must then clear the token and start
        // the log-in screen. That only happens after the reply, hence awaitStarted.
        launch(com.GarsaFen.vc.ui.mine.address.AddressManagerListActivity.class);
        awaitStarted(LoginActivity.class);
        assertEquals("", SpUtils.getString3(R.string.token));
    }

    @Test
    public void hotlineCacheAboutAndUpdateCheck() {
        login("13800000051");
        SettingActivity act = launch(SettingActivity.class);
        // The hotline number is loaded from the server, so the test waits for it before tapping
        // the dial row. The dial row's intent must carry the number as a tel: URI.
        awaitText(act, "4001234567");
        tap(act, R.id.tv_kefu);
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("tel:4001234567", dial.getDataString());
        tap(act, R.id.ll_clear_cache);
        dialogTap("确定");
        assertEquals("清除缓存成功", ShadowToast.getTextOfLatestToast());
        tap(act, R.id.ll_about_us);
        assertEquals("关于我们", started(CommonH5Activity.class).getStringExtra("noticeSeqNoTITLE"));
        // With the version's status set to "0" in the store, the version check opens the renewal
        // screen. The change is made before the tap so that the check reads it.
        server.store().first("versions").addProperty("status", "0");
        tap(act, R.id.ll_version);
        awaitStarted(MainRenewActivity.class);
    }

    @Test
    public void refusedUpdateIsNotOfferedAgainOnReturn() {
        login("13800000051");
        server.store().first("versions").addProperty("status", "0");
        // The same version record is also put into the app object before the screen opens, so
        // SettingActivity offers the update on its first show.
        CApp.getInstance().setSystemVersion(new Gson().fromJson(server.store().first("versions"), SystemVersionEntity.class));
        SettingActivity act = launch(SettingActivity.class);
        started(MainRenewActivity.class);
        // the user refuses the update and comes back to settings
        Instrumentation back = ShadowInstrumentation.getInstrumentation();
        // Pausing and resuming the same activity plays the return from a refused update. No
        // further activity may be started, so the offer is not repeated.
        back.callActivityOnPause(act);
        back.callActivityOnResume(act);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void passwordChangeChecksTheOldOneAndRenewsTheToken() {
        login("13800000051");
        // The token from before the change is kept, to prove later that it was both replaced
        // locally and deleted from the server's tokens table.
        String oldToken = SpUtils.getString3(R.string.token);
        ChangePasswordActivity act = launch(ChangePasswordActivity.class);
        // The form checks its fields in order: old password, then new password, then the repeat
        // matching the new one. Each tap reports only the first failure, so the fields are filled
        // one at a time.
        tap(act, R.id.tv_next);
        assertEquals("请输入原密码", ShadowToast.getTextOfLatestToast());
        type(act, R.id.et_old_password, "111111");
        tap(act, R.id.tv_next);
        assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast());
        type(act, R.id.et_password, "654321");
        tap(act, R.id.tv_next);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(act, R.id.et_password_again, "654321");
        tap(act, R.id.tv_next);
        // All local checks pass now. The server refuses the wrong old password, and its toast
        // arrives asynchronously.
        TestServer.await(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(act, R.id.et_old_password, "123456");
        tap(act, R.id.tv_next);
        TestServer.await(act::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // After success, the server's user record holds the new password and the app holds a
        // different token.
        assertEquals("654321", user("13800000051").get("password").getAsString());
        assertNotEquals(oldToken, SpUtils.getString3(R.string.token));
        assertNull(server.store().find("tokens", "token", oldToken));
    }
}
