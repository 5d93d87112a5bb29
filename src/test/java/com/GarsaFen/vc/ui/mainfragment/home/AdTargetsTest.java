/*
 * Opens the main screen and taps home category adverts one by one. Targets that exist must start
 * their screens, while unbuilt types and a target-less advert must only show a toast. Before each
 * test the server is reset, pop-ups are cleared, the location is forgotten, and the extend field
 * is removed from advert 6. After each test every opened screen is closed.
 */
package com.GarsaFen.vc.ui.mainfragment.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.GarsaFen.vc.TestServer;
import com.GarsaFen.vc.ui.activitys.mainSort.MainSortActivity;
import com.GarsaFen.vc.ui.advisory.details.AdvisoryDetailsActivity;
import com.GarsaFen.vc.ui.mainactivity.MainActivity;
import com.GarsaFen.vc.ui.mainfragment.Shown;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

/** B-5: a tapped home advert opens its target by type; types not built yet and adverts without a target only say so. */
@RunWith(RobolectricTestRunner.class)
public class AdTargetsTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = TestServer.get();
    }

    @Before
    public void reset() {
        server.reset();
        server.store().all("popups").clear();
        // Removing this field leaves one advert without a target, which the last tap expects to
        // report.
        server.store().find("ads", "id", "6").remove("extend");
        Shown.forgetLocation();
    }

    @After
    public void close() {
        Shown.closeAll();
    }

    @Test
    public void homeCategoriesOpenTheirTargets() {
        MainActivity main = Shown.open(MainActivity.class, null);
        // The categories load asynchronously; the taps start only once they are shown.
        TestServer.await(() -> Shown.withText(main, "全部分类") != null);
        assertOpens(main, "全部分类", MainSortActivity.class);
        assertOpens(main, "健康资讯", AdvisoryDetailsActivity.class);
        Shown.tapRow(main.getWindow().getDecorView(), "新品尝鲜");
        // A type that has no screen yet gives this toast and starts nothing.
        assertEquals("稍后开发，敬请期待", ShadowToast.getTextOfLatestToast());
        Shown.tapRow(main.getWindow().getDecorView(), "活动专题");
        // The advert with its extend removed gives this toast instead of opening a screen.
        assertEquals("extend 参数为空", ShadowToast.getTextOfLatestToast());
    }

    /**
     * tapRow climbs from the text to its row in the list before clicking. The intent read
     * afterward is the one that tap started.
     */
    private static void assertOpens(Activity act, String text, Class<?> target) {
        Shown.tapRow(act.getWindow().getDecorView(), text);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(target.getName(), next.getComponent().getClassName());
    }
}
