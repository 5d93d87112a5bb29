package com.GarsaFen.vc.ui.mainfragment.home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.TestServer;
import com.GarsaFen.vc.ui.mainactivity.MainActivity;
import com.GarsaFen.vc.ui.mainfragment.Shown;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.server.StubServer;

/** B-1: the home tab shows the located address, banners, categories, sections and goods; pulling refreshes it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class MainFragmentHomeTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = TestServer.get();
    }

    @Before
    public void reset() {
        server.reset();
        server.store().all("popups").clear();
    }

    @Test
    public void homeShowsItsSectionsAndPullingRefreshesThem() {
        MainActivity act = Robolectric.setupActivity(MainActivity.class);
        TestServer.await(() -> Shown.text(act).contains("感冒灵颗粒"));
        String shown = Shown.text(act);
        for (String s : new String[]{"人民公园", "全部分类", "春季流感高发，这些预防要点请收好", "家庭常备", "布洛芬缓释胶囊", "1小时达", "门店配送"}) {
            assertTrue(s, shown.contains(s));
        }
        assertFalse(shown.contains("复方板蓝根颗粒"));

        server.store().find("products", "id", "1005").addProperty("recommend", 1);
        ((SmartRefreshLayout) act.findViewById(R.id.main1_ued_refreshLayout)).autoRefresh();
        TestServer.await(() -> Shown.text(act).contains("复方板蓝根颗粒"));
    }
}
