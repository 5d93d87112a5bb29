/*
 * Checks the health-history dialog outside any real screen, by hosting it on a plain
 * AppCompatActivity with the app theme. open() gives the dialog two rows, smoke and drink, plus a
 * person's stored answers, shows it and drains the looper. save() taps the save button and parses
 * getHistory() as JSON. The tests check that each row starts from its own stored answer, that an
 * answer tapped by the user survives a rebuild of the rows, and that a text typed in one row stays
 * with that row when rows are recycled.
 */
package com.GarsaFen.vc.ui.activitys.order.people;

import static com.GarsaFen.vc.ui.shoppingTrolley.Ui.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.GarsaFen.vc.R;
import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/** The health-history popup starts from the person's stored answers and saves what the user picked. */
@RunWith(RobolectricTestRunner.class)
public class OrderPeopleHistoryDialogTest {
    private static OrderPeopleHistoryDialog open(String smoke, String drink) {
        ActivityController<AppCompatActivity> ctl = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set on the activity before setup, so the views are inflated with the app's
        // theme.
        ctl.get().setTheme(R.style.AppTheme);
        // The selection callback does nothing here; results are read from getHistory() instead.
        OrderPeopleHistoryDialog dialog = new OrderPeopleHistoryDialog(ctl.setup().get(), item -> {
        });
        // Both rows have empty data lists; their names, smoke and drink, are the keys the saved
        // JSON uses.
        dialog.setHistoryBean(Arrays.asList(new Gson().fromJson(
                "[{\"name\":\"smoke\",\"value\":\"吸烟\",\"data\":[]},{\"name\":\"drink\",\"value\":\"饮酒\",\"data\":[]}]",
                OrderPeopleHistoryBean.MedicalHistoryBean[].class)));
        OrderPeopleInfoBean info = new OrderPeopleInfoBean();
        info.setSmoke(smoke);
        info.setDrink(drink);
        dialog.setInfoBean(info);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private static JSONObject save(OrderPeopleHistoryDialog dialog) throws Exception {
        tap(dialog.findViewById(R.id.tv_order_people_history));
        return new JSONObject(dialog.getHistory());
    }

    @Test
    public void drinkStartsFromTheStoredDrinkAnswer() throws Exception {
        // Smoke "1" and drink "0" must come back unchanged, so the drink row cannot copy the smoke
        // answer.
        JSONObject saved = save(open("1", "0"));
        assertEquals("1", saved.getString("smoke"));
        assertEquals("0", saved.getString("drink"));
    }

    @Test
    public void aRebuiltRowKeepsTheUsersAnswer() throws Exception {
        OrderPeopleHistoryDialog dialog = open("1", "1");
        RecyclerView rv = dialog.findViewById(R.id.rv_order_people_history);
        // Taps "no" on the first row, whose stored smoke answer was "1".
        tap(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_order_people_history_item_no));
        // Rebinding every row must show the tapped answer, not reload the stored one, so the saved
        // smoke value is "0".
        rv.getAdapter().notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0", save(dialog).getString("smoke"));
    }

    @Test
    public void aRecycledRowShowsItsOwnText() {
        ActivityController<AppCompatActivity> ctl = Robolectric.buildActivity(AppCompatActivity.class);
        ctl.get().setTheme(R.style.AppTheme);
        OrderPeopleHistoryDialog dialog = new OrderPeopleHistoryDialog(ctl.setup().get(), item -> {
        });
        OrderPeopleHistoryBean.MedicalHistoryBean row = new Gson().fromJson(
                "{\"name\":\"allergy\",\"value\":\"过敏史\",\"data\":[]}", OrderPeopleHistoryBean.MedicalHistoryBean.class);
        // All twenty entries are the same object, so the rows can only differ by their position.
        dialog.setHistoryBean(new ArrayList<>(Collections.nCopies(20, row)));
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = dialog.findViewById(R.id.rv_order_people_history);
        ((EditText) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.et_order_people_history_item)).setText("青霉素");
        // Scrolling 1000 px makes the view holders be reused for rows further down.
        rv.scrollBy(0, 1000);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < rv.getChildCount(); i++) {
            // Each row now on screen is a different position from the first, so every edit text
            // must be empty.
            assertEquals("", ((EditText) rv.getChildAt(i).findViewById(R.id.et_order_people_history_item)).getText().toString());
        }
        rv.scrollBy(0, -1000);
        shadowOf(Looper.getMainLooper()).idle();
        // Scrolling back must rebind the first position with the text typed into it earlier.
        assertEquals("青霉素", ((EditText) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.et_order_people_history_item)).getText().toString());
    }
}
