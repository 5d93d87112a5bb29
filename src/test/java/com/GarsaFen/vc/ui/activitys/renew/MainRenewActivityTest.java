/*
 * Checks the update notice three times, each on a new screen instance. Before each open, the
 * version entity is set on the app singleton. With forceUpdate "0", the notice can be refused or
 * accepted, and either choice closes the screen. With forceUpdate "1", only exiting is offered,
 * which starts MainActivity with isExit. Every screen opened is closed after the test.
 */
package com.GarsaFen.vc.ui.activitys.renew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.GarsaFen.vc.CApp;
import com.GarsaFen.vc.TestServer;
import com.GarsaFen.vc.ui.mainactivity.MainActivity;
import com.GarsaFen.vc.ui.mainactivity.SystemVersionEntity;
import com.GarsaFen.vc.ui.mainfragment.Shown;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stub.server.Store;

/** B-20: the update notice shows the new version; it can be refused, accepted (the download, which fails here, closes it) or, when forced, only exits. */
@RunWith(RobolectricTestRunner.class)
public class MainRenewActivityTest {
    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    /**
     * Closes the screens that Shown opened, so their dialogs do not carry into later tests.
     */
    @After
    public void close() {
        Shown.closeAll();
    }

    @Test
    public void refuseAcceptOrExitWhenForced() {
        // forceUpdate "0" makes a notice that can be refused.
        MainRenewActivity renew = open("0");
        View notice = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        String shown = Shown.text(notice);
        // The shown text is the assertion message, so a failure prints what the notice held.
        // Version "2.0" is shown as V2.0, and customUpdateNum 80 appears as 80%的用户已升级.
        assertTrue(shown, shown.contains("V2.0") && shown.contains("80%的用户已升级") && shown.contains("修复已知问题"));
        Shown.withText(notice, "残忍拒绝").performClick();
        Shown.await(renew::isFinishing);

        // Storage write permission is granted before the accept path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainRenewActivity accept = open("0");
        Shown.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "立即更新").performClick();
        Shown.await(accept::isFinishing);

        // forceUpdate "1" leaves only 退出程序.
        MainRenewActivity forced = open("1");
        Shown.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "退出程序").performClick();
        Intent exit = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), exit.getComponent().getClassName());
        // Exiting starts MainActivity with isExit true.
        assertTrue(exit.getBooleanExtra("isExit", false));
    }

    /** The version MainActivity stores from version/require before it starts this screen. */
    private static MainRenewActivity open(String force) {
        // Store.obj pairs keys with values in order. The values are strings as the entity is
        // parsed, apart from versionCode 2.
        JsonObject v = Store.obj("versionCode", 2, "version", "2.0", "summary", "修复已知问题", "status", "0",
                "customUpdateNum", "80", "forceUpdate", force, "downloadUrl", "http://127.0.0.1/app.apk", "fileSize", "20M");
        // The entity must be on the app before the screen opens.
        CApp.getInstance().setSystemVersion(new Gson().fromJson(v, SystemVersionEntity.class));
        return Shown.open(MainRenewActivity.class, null);
    }
}
