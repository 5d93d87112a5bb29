/*
 * Checks the points-mall home screen. One test picks a city and checks the goods rows and the
 * member-card shortcut that follow. Another uses the placeholder city to show that search then
 * sends an empty companyId. A third, run without a login, shows that a shortcut redirects to the
 * login screen. City picking is driven by hand: the picker activity is opened from the captured
 * intent, and its result is passed back into the home screen.
 */
package com.GarsaFen.vc.ui.activitys.pointsMall.home;

import static com.GarsaFen.vc.ui.activitys.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.TestServer;
import com.GarsaFen.vc.ui.activitys.chooseCity.ChooseCityActivity;
import com.GarsaFen.vc.ui.activitys.pointsMall.List.PointsListActivity;
import com.GarsaFen.vc.ui.mine.login.LoginActivity;
import com.GarsaFen.vc.ui.mine.score.ScoreListActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stub.server.StubServer;

/** G-1: the points mall shows the goods of the city the user picks, and its shortcuts. */
@RunWith(RobolectricTestRunner.class)
public class PointsHomeActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = TestServer.get();
    }

    @Test
    public void pickedCityShowsItsGoodsAndMemberCard() {
        login(server);
        PointsHomeActivity home = open(PointsHomeActivity.class, new Intent());
        // Reads the private city list by reflection. The list object is captured once and filled
        // by the asynchronous load, so waiting for it to be non-empty ensures the picker has data
        // before tvLocation is clicked.
        List<?> cities = org.robolectric.util.ReflectionHelpers.getField(home, "cityList");
        TestServer.await(() -> !cities.isEmpty());
        click(home.getWindow().getDecorView(), R.id.tvLocation);
        Intent pick = next(ChooseCityActivity.class);
        ChooseCityActivity choose = open(ChooseCityActivity.class, pick);
        row(choose.findViewById(R.id.rvOpened), 0).performClick();
        // Robolectric does not pass results between activities on its own, so the picker's result
        // intent is handed to the home screen as onActivityResult would receive it.
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, shadowOf(choose).getResultIntent());

        View first = row(home.findViewById(R.id.rvHome), 0);
        assertEquals("广州", text(home.getWindow().getDecorView(), R.id.tvLocation));
        assertEquals("医用口罩 50 只", text(first, R.id.tvTitle));
        assertEquals("剩余20份", text(first, R.id.tvLast));
        // Goods priced only in points show just "50积分". Goods with a cash part show "¥9.90+30积分",
        // with no spaces, as the next line checks.
        assertEquals("50积分", text(first, R.id.tvPrice));
        assertEquals("¥9.90+30积分", text(row(home.findViewById(R.id.rvHome), 1), R.id.tvPrice));

        click(home.getWindow().getDecorView(), R.id.llIntegral);
        // The points shortcut passes the logged-in user's member card on to the points list.
        assertEquals("M0001", next(ScoreListActivity.class).getStringExtra("member_card"));
    }

    @Test
    public void searchBeforeACityIsPickedOpensAnEmptyList() {
        login(server);
        // With the placeholder city text in place no city counts as chosen, so search sends an
        // empty companyId.
        com.GarsaFen.vc.CApp.cityText = "选择城市";
        PointsHomeActivity home = open(PointsHomeActivity.class, new Intent());
        click(home.getWindow().getDecorView(), R.id.ivSearch);
        assertEquals("", next(PointsListActivity.class).getStringExtra("companyId"));
    }

    @Test
    public void shortcutsNeedALogin() {
        // No login() call here, so tapping the record shortcut must open LoginActivity instead of
        // the records.
        PointsHomeActivity home = open(PointsHomeActivity.class, new Intent());
        click(home.getWindow().getDecorView(), R.id.llRecord);
        next(LoginActivity.class);
    }
}
