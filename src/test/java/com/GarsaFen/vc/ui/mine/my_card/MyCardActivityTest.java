/*
 * Checks user 51's member cards and the points screen a card opens, against the stub server. The
 * points screen holds three tabs in a ViewPager; the tests read the first tab's fragment from the
 * adapter and wait until its view shows the server's reply. The second test opens the points
 * screen straight from an Intent and checks that a refresh ends with its spinner stopped.
 */
package com.GarsaFen.vc.ui.mine.my_card;

import static com.GarsaFen.vc.ui.mine.MineUi.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.ui.mine.MineTest;
import com.GarsaFen.vc.ui.mine.score.ScoreListActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** E-24: the user's member cards; a card opens its points and records, all, earned and spent. */
@RunWith(RobolectricTestRunner.class)
public class MyCardActivityTest extends MineTest {

    @Test
    public void cardOpensItsPointsRecords() {
        login("13800000051");
        MyCardActivity cards = launch(MyCardActivity.class);
        awaitText(cards, "M0051");
        tap(cards, "M0051");
        // follow returns the points screen the card tap started.
        ScoreListActivity score = follow(ScoreListActivity.class);
        // the three tabs load side by side: read the first (all) once its own reply is shown
        Fragment all = ((FragmentPagerAdapter) ((ViewPager) score.findViewById(R.id.viewPager)).getAdapter()).getItem(0);
        awaitShown(() -> all.getView() != null && texts(all.getView()).contains("门店消费"));
        // The two records, +100 earned and 20 spent, add up to the 80 shown.
        assertEquals("80", text(score, R.id.tv_score_value));
        String shown = texts(all.getView());
        // all: spent (newest) then earned; earned; spent
        assertTrue(shown, shown.contains("积分商城|-20|") && shown.contains("门店消费|+100|"));
        assertTrue(shown.indexOf("积分商城") < shown.indexOf("门店消费"));
    }

    @Test
    public void aFailedRefreshStopsTheSpinner() {
        // The screen is opened from an Intent carrying the card number, with no login call in this
        // test.
        ScoreListActivity score = launch(ScoreListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ScoreListActivity.class).putExtra("member_card", "M0051"));
        Fragment all = ((FragmentPagerAdapter) ((ViewPager) score.findViewById(R.id.viewPager)).getAdapter()).getItem(0);
        awaitShown(() -> all.getView() != null);
        SmartRefreshLayout refresh = all.getView().findViewById(R.id.main1_ued_refreshLayout);
        // autoRefresh returns true when it started a refresh.
        assertTrue(refresh.autoRefresh());
        // The test passes once the refresh ends, whatever its result.
        awaitShown(() -> !refresh.isRefreshing());
    }
}
