package com.GarsaFen.vc.ui.publicpage.welcomeactivity;

import static com.GarsaFen.vc.ui.mainactivity.MainActivityTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.GarsaFen.vc.CApp;
import com.GarsaFen.vc.R;
import com.GarsaFen.vc.TestServer;
import com.GarsaFen.vc.ui.mainactivity.MainActivity;
import com.GarsaFen.vc.ui.publicpage.SharedPrefsUtil;
import com.GarsaFen.vc.ui.publicpage.guideactivity.GuideActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** the launcher routes to the guide on a first run; the guide's last page stores the version and opens the main screen, which later starts go to directly. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    @Test
    public void firstRunWalksTheGuideThenLaterStartsGoToMain() {
        CApp.launchCounter = 0;
        ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class).setup();
        assertTrue(welcome.get().isFinishing());
        welcome.destroy();
        Intent toGuide = started(GuideActivity.class);

        ActivityController<GuideActivity> guide = Robolectric.buildActivity(GuideActivity.class, toGuide).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_btn_sure).performClick();
        ViewPager pager = guide.get().findViewById(R.id.vp_activity_guide);
        pager.setCurrentItem(1);
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        View enter = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View b = pager.getChildAt(i).findViewById(R.id.btn_activity_guide_enter);
            if (b.getVisibility() == View.VISIBLE) enter = b;
        }
        enter.performClick();
        assertEquals(CApp.getInstance2().getVersionCode(),
                SharedPrefsUtil.getValue(guide.get(), guide.get().getString(R.string.show_guide_page), 0));
        started(MainActivity.class);
        assertTrue(guide.get().isFinishing());
        guide.destroy();

        Robolectric.buildActivity(WelcomeActivity.class).setup().destroy();
        started(MainActivity.class);
    }
}
