/*
 * Drives the address list and the address form through Robolectric, then checks the server's
 * "addresses" store as well as the screen, since every change must reach the server. The tests log
 * in first because the screens load the logged-in user's addresses, and they wait with
 * TestServer.await because the requests answer off the main thread. The two helpers find a list
 * row by the text it shows and read a stored address by its id. The user starts with two
 * addresses: 5101 (中山六路), the default at first, and 5102 (天河路 208 号).
 */
package com.GarsaFen.vc.ui.mine.address;

import static com.GarsaFen.vc.ui.mine.MineUi.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.TestServer;
import com.GarsaFen.vc.ui.mine.MineTest;
import com.google.gson.JsonObject;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** E-20 and E-21: the address list (default, delete, pick) and the address form (check, add, edit, delete). */
@RunWith(RobolectricTestRunner.class)
public class AddressTest extends MineTest {

    /**
     * Returns null once the record is deleted, which the delete checks rely on.
     */
    private static JsonObject address(String id) {
        return TestServer.get().store().find("addresses", "id", id);
    }

    /**
     * Climbs from the first view showing the text up through its parents to the one with id
     * ll_layout, the row that takes the clicks and long presses. It fails the test, rather than
     * returning null, when no view shows the text.
     */
    private static View row(Activity a, String text) {
        for (View p = findText(a, text); p != null; p = (View) p.getParent()) if (p.getId() == R.id.ll_layout) return p;
        throw new AssertionError("no row " + text);
    }

    /**
     * findViewsWithText with FIND_VIEWS_WITH_TEXT matches views whose text contains the given
     * text, ignoring case. Only the first match is returned, or null when there is none.
     */
    private static View findText(Activity a, String text) {
        java.util.ArrayList<View> out = new java.util.ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(out, text, View.FIND_VIEWS_WITH_TEXT);
        return out.isEmpty() ? null : out.get(0);
    }

    @Test
    public void addressesAreMadeDefaultDeletedAndPicked() {
        login("13800000051");
        AddressManagerListActivity list = launch(AddressManagerListActivity.class);
        awaitText(list, "天河城  天河路 208 号");
        // A long press opens the choice dialog rather than acting on the row. The wait that
        // follows is on the store, because the request answers asynchronously.
        row(list, "天河城  天河路 208 号").performLongClick();
        dialogTap("设置默认");
        TestServer.await(() -> address("5102").get("defualt").getAsInt() == 1);
        // Making 5102 the default must clear the flag on 5101.
        assertEquals(0, address("5101").get("defualt").getAsInt());
        // the reloaded list: the old default's row showed 默认 already
        awaitShown(() -> row(list, "天河城  天河路 208 号").findViewById(R.id.tv_defualt).isShown());
        row(list, "人民公园  中山六路 2 号").performLongClick();
        dialogTap("删除地址");
        // The store loses the record first and the list changes only after it reloads, hence the
        // second wait on the shown texts.
        TestServer.await(() -> address("5101") == null);
        TestServer.await(() -> !texts(list).contains("中山六路"));

        // isSelect turns the list into a picker: a plain tap finishes the screen at once and puts
        // the tapped id in the result intent.
        AddressManagerListActivity pick = launch(AddressManagerListActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                AddressManagerListActivity.class).putExtra("isSelect", true).putExtra("addressID", "5102"));
        awaitText(pick, "天河城  天河路 208 号");
        row(pick, "天河城  天河路 208 号").performClick();
        assertTrue(pick.isFinishing());
        assertEquals("5102", shadowOf(pick).getResultIntent().getStringExtra("addressID"));
    }

    @Test
    public void aLongPressWhilePickingOnlyOpensTheChoices() {
        login("13800000051");
        AddressManagerListActivity pick = launch(AddressManagerListActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                AddressManagerListActivity.class).putExtra("isSelect", true).putExtra("addressID", "5102"));
        awaitText(pick, "天河城  天河路 208 号");
        View row = row(pick, "天河城  天河路 208 号");
        // A real down and up pair, held for a second, on a row in picking mode. The long press
        // must only open the choices and must not also count as a pick.
        long down = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // Moving the main looper's clock on by one second runs the pending long-press callback
        // before ACTION_UP arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        row.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
        assertFalse(pick.isFinishing());
        dialogTap("设置默认");
        TestServer.await(() -> address("5102").get("defualt").getAsInt() == 1);
    }

    /**
     * Save checks the fields in a fixed order: name, phone, phone format, map pick, detailed
     * address. It stops at the first failure with a toast, so each step fills only the field the
     * last toast asked for.
     */
    @Test
    public void newAddressIsCheckedThenSaved() {
        login("13800000051");
        AddAddressActivity act = launch(AddAddressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddAddressActivity.class).putExtra("isAdd", true));
        tap(act, R.id.tv_save);
        assertEquals("请填写收货人姓名", ShadowToast.getTextOfLatestToast());
        type(act, R.id.et_name, "孙八");
        tap(act, R.id.tv_save);
        assertEquals("请填写收货人手机号", ShadowToast.getTextOfLatestToast());
        // Ten digits fails the format check; the eleven-digit number that follows passes.
        type(act, R.id.et_mobile, "1391234567");
        tap(act, R.id.tv_save);
        assertEquals("手机号不正确", ShadowToast.getTextOfLatestToast());
        type(act, R.id.et_mobile, "13912345678");
        tap(act, R.id.tv_save);
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        // the map pick answers as the picker screen does
        shadowOf(act).callOnActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("latLng", new LatLng(23.13, 113.32))
                .putExtra("name", "天河公园").putExtra("address", "天河区员村路").putExtra("region_code", "440106")
                .putExtra("proviner", "广东省").putExtra("city", "广州市").putExtra("area", "天河区"));
        tap(act, R.id.tv_save);
        assertEquals("请填写详细地址", ShadowToast.getTextOfLatestToast());
        type(act, R.id.et_detailed_address, "3栋201");
        // rb_school is stored as label 学校. cb_default makes the new address the default, which
        // clears the flag on 5101.
        tap(act, R.id.rb_school);
        tap(act, R.id.cb_default);
        tap(act, R.id.tv_save);
        TestServer.await(act::isFinishing);
        JsonObject saved = server.store().find("addresses", "title", "孙八");
        // The place name from the map pick is stored in street, and the typed detail is stored in
        // addressProvince.
        assertEquals("天河公园", saved.get("street").getAsString());
        assertEquals("3栋201", saved.get("addressProvince").getAsString());
        assertEquals("学校", saved.get("label").getAsString());
        assertEquals(1, saved.get("defualt").getAsInt());
        assertEquals(0, address("5101").get("defualt").getAsInt());
    }

    @Test
    public void addressIsEditedThenDeleted() {
        login("13800000051");
        AddressManagerListActivity list = launch(AddressManagerListActivity.class);
        awaitText(list, "天河城  天河路 208 号");
        ((View) row(list, "天河城  天河路 208 号").getParent()).findViewById(R.id.iv_edit_sign).performClick();
        // The list starts the form for a result. Launching that same intent gives the form the
        // list's extras, so it opens in edit mode.
        AddAddressActivity edit = launch(AddAddressActivity.class, shadowOf(list).getNextStartedActivityForResult().intent);
        assertEquals("编辑收货地址", text(edit, R.id.tv_title));
        type(edit, R.id.et_detailed_address, "天河路 209 号");
        tap(edit, R.id.tv_save);
        TestServer.await(edit::isFinishing);
        assertEquals("天河路 209 号", address("5102").get("addressProvince").getAsString());

        // Here the form gets the stored record, turned into an AddressListEntity by Gson. That
        // puts it in edit mode with a delete button, and confirming 确定 removes the record from the
        // store.
        edit = launch(AddAddressActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddAddressActivity.class)
                .putExtra("AddressListEntity", new com.google.gson.Gson().fromJson(address("5102"), AddressListEntity.class)));
        tap(edit, R.id.tv_delete);
        dialogTap("确定");
        TestServer.await(edit::isFinishing);
        assertNull(address("5102"));
    }
}
