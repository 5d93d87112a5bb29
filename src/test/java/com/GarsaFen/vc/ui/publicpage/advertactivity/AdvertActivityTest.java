package com.GarsaFen.vc.ui.publicpage.advertactivity;

import static com.GarsaFen.vc.ui.mainactivity.MainActivityTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.GarsaFen.vc.CApp;
import com.GarsaFen.vc.R;
import com.GarsaFen.vc.TestServer;
import com.GarsaFen.vc.ui.mainactivity.MainActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.observers.TestObserver;

/** the splash advert (started with its ADVER_LIST) counts down, can be skipped, and opens its link page. */
@RunWith(RobolectricTestRunner.class)
public class AdvertActivityTest {
    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    @Before
    public void noOtherScreen() {
        CApp.launchCounter = 0;
    }

    private static ActivityController<AdvertActivity> open(int seconds) {
        ArrayList<AdvertEntity> ads = new Gson().fromJson("[{time:" + seconds + ",linkUrl:'https://ad.example/winter',"
                + "imgList:[{width:1080,imgUrl:'http://127.0.0.1/img/ad1.png'}]}]", new TypeToken<ArrayList<AdvertEntity>>() {
        }.getType());
        return Robolectric.buildActivity(AdvertActivity.class, new Intent().putParcelableArrayListExtra("ADVER_LIST", ads)).setup();
    }

    @Test
    public void tapOnTheAdvertOpensItsPageAndBackGoesToMain() {
        ActivityController<AdvertActivity> ad = open(3);
        assertEquals(View.VISIBLE, ad.get().findViewById(R.id.tv_timer).getVisibility());
        ad.get().findViewById(R.id.iv_ad_pic).performClick();
        Intent page = started(AdverInfoActivity.class);
        assertEquals("https://ad.example/winter", page.getStringExtra("LINKURL"));
        assertTrue(ad.get().isFinishing());
        ad.destroy();

        ActivityController<AdverInfoActivity> info = Robolectric.buildActivity(AdverInfoActivity.class, page).setup();
        WebView web = info.get().findViewById(R.id.webview);
        assertEquals("https://ad.example/winter", shadowOf(web).getLastLoadedUrl());
        info.get().onBackPressed();
        started(MainActivity.class);
        info.destroy();
    }

    /** The countdown ends in the main screen; 跳过 goes there at once; back asks twice before leaving. */
    @Test
    public void countdownSkipAndBack() {
        ActivityController<AdvertActivity> ad = open(2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        started(MainActivity.class);
        assertTrue(ad.get().isFinishing());
        ad.destroy();

        ad = open(5);
        ad.get().findViewById(R.id.tv_timer).performClick();
        started(MainActivity.class);
        ad.destroy();

        ad = open(5);
        ad.get().onBackPressed();
        assertEquals(ad.get().getString(R.string.exit_application), ShadowToast.getTextOfLatestToast());
        assertFalse(ad.get().isFinishing());
        ad.get().onBackPressed();
        assertTrue(ad.get().isFinishing());
        ad.destroy();
    }

    /** Sent to the background during the countdown and brought back, the splash still ends in the main screen. */
    @Test
    public void countdownGoesOnAfterComingBack() {
        ActivityController<AdvertActivity> ad = open(3);
        ad.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ad.restart().start().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        started(MainActivity.class);
        assertTrue(ad.get().isFinishing());
        ad.destroy();
    }

    /** The advert request reads the server's list of running adverts. */
    @Test
    public void theAdvertRequestGivesTheRunningAdverts() {
        TestObserver<?> ads = new AdvertMode().getAdvertData().test();
        TestServer.await(() -> ads.valueCount() + ads.errorCount() > 0);
        ads.assertNoErrors();
        assertEquals(1, ((List<?>) ads.values().get(0)).size());
    }
}
