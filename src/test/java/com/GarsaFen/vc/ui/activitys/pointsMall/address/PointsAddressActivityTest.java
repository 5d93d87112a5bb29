/*
 * Checks the points address book and its add form against a stub server that is reset before each
 * test. newAddress() opens the form from the book and joins the form's new loading threads, so the
 * region lists are ready; pickArea() then picks a province, a city and a district in that order.
 * The tests cover saving, setting a default and deleting, resetting a partial region pick, and
 * each form check. HeldForm delays the region file until the area dialog is already open.
 */
package com.GarsaFen.vc.ui.activitys.pointsMall.address;

import static com.GarsaFen.vc.ui.activitys.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.TestServer;
import com.GarsaFen.vc.ui.activitys.pointsMall.address.add.PointsAddressAddActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

/** G-10: the points address book (nothing starts it): add, set default, delete. */
@RunWith(RobolectricTestRunner.class)
public class PointsAddressActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = TestServer.get();
    }

    @Before
    public void reset() {
        server.reset();
    }

    /** Opens the form once the book's first list is in, and waits for the region lists, which load on a thread of the form's own. */
    private static PointsAddressAddActivity newAddress(PointsAddressActivity book) throws InterruptedException {
        // The add row is only clicked once the book's list is visible, which means its first load
        // has finished.
        TestServer.await(() -> book.findViewById(R.id.rvAddress).getVisibility() == View.VISIBLE);
        click(book.getWindow().getDecorView(), R.id.llAdd);
        // Threads alive before the form opens are recorded, so only threads started afterwards are
        // joined.
        java.util.Set<Thread> before = Thread.getAllStackTraces().keySet();
        PointsAddressAddActivity add = follow(PointsAddressAddActivity.class);
        // Each new thread named with the default "Thread-" prefix is joined for up to 30 seconds.
        for (Thread t : Thread.getAllStackTraces().keySet()) if (!before.contains(t) && t.getName().startsWith("Thread-")) t.join(30_000);
        return add;
    }

    private static void pickArea(PointsAddressAddActivity add) {
        click(add.getWindow().getDecorView(), R.id.tvArea);
        View dialog = dialogWith(R.id.vpAdd);
        tapRow(dialog, "广东省");
        tapRow(dialog, "广州市");
        tapRow(dialog, "天河区");
    }

    @Test
    public void addSetDefaultAndDelete() throws InterruptedException {
        login(server);
        PointsAddressActivity book = open(PointsAddressActivity.class, new Intent());
        PointsAddressAddActivity add = newAddress(book);
        ((EditText) add.findViewById(R.id.etName)).setText("张三");
        ((EditText) add.findViewById(R.id.etPhone)).setText("13800000001");
        pickArea(add);
        assertEquals("广东省 广州市 天河区", text(add.getWindow().getDecorView(), R.id.tvArea));
        ((EditText) add.findViewById(R.id.etAddress)).setText("天河路 1 号");
        click(add.getWindow().getDecorView(), R.id.tvTabCompany);
        click(add.getWindow().getDecorView(), R.id.tvBtn);
        TestServer.await(add::isFinishing);
        JsonObject saved = server.store().find("points_addresses", "consignee", "张三");
        // The stored district_id comes from the picked district.
        assertEquals("440106", saved.get("district_id").getAsString());
        // The company tab stores the label "公司".
        assertEquals("公司", saved.get("label").getAsString());

        // Delivering RESULT_OK to the book stands in for the form returning, so the book reloads
        // its list.
        shadowOf(book).receiveResult(new Intent(book, PointsAddressAddActivity.class), Activity.RESULT_OK, new Intent());
        TestServer.await(() -> ((BaseQuickAdapter<?, ?>) ((RecyclerView) book.findViewById(R.id.rvAddress)).getAdapter()).getData().size() == 1);
        View row = row(book.findViewById(R.id.rvAddress), 0);
        // The row joins province, city, district and street without spaces.
        assertEquals("广东省广州市天河区天河路 1 号", text(row, R.id.tvAddress));
        row.performLongClick();
        // The long-press dialog's "no" button is the one that sets the default here, as the stored
        // field shows.
        click(dialogWith(R.id.no), R.id.no);
        // The stored field is named defualt, and it holds the string "1" once the address is the
        // default.
        TestServer.await(() -> "1".equals(saved.get("defualt").getAsString()));
        TestServer.await(() -> row(book.findViewById(R.id.rvAddress), 0).findViewById(R.id.tvLabelDefault).getVisibility() == View.VISIBLE);

        row(book.findViewById(R.id.rvAddress), 0).performLongClick();
        // A second long press followed by "yes" deletes the address, leaving the store empty.
        click(dialogWith(R.id.yes), R.id.yes);
        TestServer.await(() -> server.store().all("points_addresses").isEmpty());
    }

    @Test
    public void aNewProvinceAndCityNeedADistrictAgain() throws InterruptedException {
        login(server);
        PointsAddressAddActivity add = newAddress(open(PointsAddressActivity.class, new Intent()));
        ((EditText) add.findViewById(R.id.etName)).setText("张三");
        ((EditText) add.findViewById(R.id.etPhone)).setText("13800000001");
        ((EditText) add.findViewById(R.id.etAddress)).setText("天河路 1 号");
        pickArea(add);
        click(add.getWindow().getDecorView(), R.id.tvArea);
        View dialog = dialogWith(R.id.vpAdd);
        // Picking a new province and city and then closing the dialog drops the earlier district.
        tapRow(dialog, "湖南省");
        tapRow(dialog, "长沙市");
        click(dialog, R.id.ivAddClose);
        click(add.getWindow().getDecorView(), R.id.tvBtn);
        // Saving now refuses with the region toast and stores nothing.
        assertEquals("请选择省市区", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.store().all("points_addresses").size());
    }

    /** The form, whose loading thread gets the region file only once the test lets it. */
    public static class HeldForm extends PointsAddressAddActivity {
        /**
         * A single count releases every waiting loading thread at once.
         */
        static final java.util.concurrent.CountDownLatch go = new java.util.concurrent.CountDownLatch(1);

        @Override
        public android.content.res.AssetManager getAssets() {
            // Only threads named with the "Thread-" prefix wait, so the main thread's asset reads
            // go through.
            if (Thread.currentThread().getName().startsWith("Thread-")) try { go.await(); } catch (InterruptedException e) { throw new AssertionError(e); }
            return super.getAssets();
        }
    }

    @Test
    public void areasLoadedAfterTheDialogOpensShowInIt() throws InterruptedException {
        login(server);
        java.util.Set<Thread> before = Thread.getAllStackTraces().keySet();
        HeldForm add = open(HeldForm.class, new Intent().putExtra("isAdd", true));
        // The area dialog opens while the region file is still held back.
        click(add.getWindow().getDecorView(), R.id.tvArea);
        HeldForm.go.countDown();
        // After the release, the loading threads are joined so their results are in before the
        // dialog is read.
        for (Thread t : Thread.getAllStackTraces().keySet()) if (!before.contains(t) && t.getName().startsWith("Thread-")) t.join(30_000);
        View dialog = dialogWith(R.id.vpAdd);
        // The dialog's bar must hold three children once the late regions arrive in the open
        // dialog.
        TestServer.await(() -> ((android.view.ViewGroup) dialog.findViewById(R.id.bar)).getChildCount() == 3);
        tapRow(dialog, "广东省");
        tapRow(dialog, "广州市");
    }

    @Test
    public void formChecksEachField() throws InterruptedException {
        login(server);
        PointsAddressAddActivity add = newAddress(open(PointsAddressActivity.class, new Intent()));
        View page = add.getWindow().getDecorView();
        // Each pass fills one more field and taps save, so the toast names the first field still
        // failing, in this order.
        String[] expected = {"请填写收货人姓名", "请填写收货人手机号", "手机号不正确", "请选择省市区", "请填写详细地址"};
        for (int k = 0; k < expected.length; k++) {
            if (k == 1) ((EditText) add.findViewById(R.id.etName)).setText("张三");
            // Seven digits is too short, so the phone fails the format check rather than the empty
            // check.
            if (k == 2) ((EditText) add.findViewById(R.id.etPhone)).setText("1380000");
            if (k == 3) ((EditText) add.findViewById(R.id.etPhone)).setText("13800000001");
            if (k == 4) pickArea(add);
            click(page, R.id.tvBtn);
            assertEquals(expected[k], ShadowToast.getTextOfLatestToast());
        }
        // Reopening the area dialog and tapping its province tab must still save nothing.
        add.findViewById(R.id.tvArea).performClick();
        click(dialogWith(R.id.vpAdd), R.id.tvAddProvince);
        assertEquals(0, server.store().all("points_addresses").size());
    }
}
