/*
 * Tests the epidemic registration form reached from checkout, against the stub server, which is
 * reset before each test. filled opens the form and fills every field except the report photo, so
 * each test adds or breaks one piece. The first test adds a symptom and a photo and submits; the
 * second deletes a stored person; the third walks the add-person dialog and the form's checks one
 * rejection at a time. A successful submit saves a register on the server and returns its id to
 * the caller.
 */
package com.GarsaFen.vc.ui.activitys.epidemic;

import static com.GarsaFen.vc.ui.activitys.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.TestServer;
import com.GarsaFen.vc.ui.shoppingTrolley.order.SubmitOrderActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import stub.server.Store;
import stub.server.StubServer;

/** G-17: the epidemic form of checkout: person, temperature, symptoms, travel, phone, address, report photo. */
@RunWith(RobolectricTestRunner.class)
public class EpidemicActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = TestServer.get();
    }

    @Before
    public void reset() {
        server.reset();
    }

    /**
     * Sets the text of the field with the given id; the view behind that id has to be an EditText,
     * or the cast fails.
     */
    private static void type(Activity act, int id, String text) {
        ((EditText) act.findViewById(id)).setText(text);
    }

    /** Fills the person, phone, address, temperature (first on the wheel) and "no travel". */
    private static EpidemicActivity filled(String phone, String address) {
        // isEpidemicGoods 1 is the same extra checkout starts the form with, as the first test
        // checks.
        EpidemicActivity act = open(EpidemicActivity.class, new Intent().putExtra("isEpidemicGoods", 1));
        // The returned row is unused; the call only reaches the symptom list before the fields are
        // typed.
        row(act.findViewById(R.id.rvDisease), 0);
        type(act, R.id.etName, "张三");
        // A valid ID: the birth date sits in digits 7 to 14, and the odd 17th digit marks a man
        // under the national ID standard.
        type(act, R.id.etCode, "110101199001011237");
        type(act, R.id.etPhone, phone);
        type(act, R.id.etAddress, address);
        click(act.getWindow().getDecorView(), R.id.tvTemperature);
        // Confirms the temperature wheel at its first value, 35.0℃.
        click(dialogWith(R.id.tv_sure), R.id.tv_sure);
        // No travel history, which is saved as outCheck 0.
        click(act.getWindow().getDecorView(), R.id.llHistoryNo);
        return act;
    }

    @Test
    public void registrationGoesBackToCheckout() throws IOException {
        login(server);
        SubmitOrderActivity checkout = open(SubmitOrderActivity.class, new Intent().putExtra("commodityInfo", "[{\"commodityID\":\"1002\",\"commodityQuantity\":\"1\"}]")
                .putExtra("replaceGoods", "").putExtra("isO2O", false));
        // The epidemic entry appears only once checkout has loaded goods that need it, here
        // product 1002.
        TestServer.await(() -> checkout.findViewById(R.id.ll_yiqing).getVisibility() == View.VISIBLE);
        click(checkout.getWindow().getDecorView(), R.id.ll_yiqing);
        assertEquals(1, shadowOf(checkout).getNextStartedActivityForResult().intent.getIntExtra("isEpidemicGoods", 0));
        // filled opens the form directly, not through the intent checkout started.
        EpidemicActivity act = filled("13800000001", "人民路 88 号 3 栋");
        assertEquals("35.0℃", text(act.getWindow().getDecorView(), R.id.tvTemperature));
        // Row 1 is 咳嗽, the symptom expected in the saved register.
        row(act.findViewById(R.id.rvDisease), 1).performClick();

        click(act.getWindow().getDecorView(), R.id.ivPhoto);
        // Picking from photos starts a gallery request, which the test answers with a small file
        // in the cache dir.
        click(dialogWith(R.id.tv_select_pic_from_photos), R.id.tv_select_pic_from_photos);
        Intent pick = shadowOf(act).getNextStartedActivityForResult().intent;
        File report = new File(act.getCacheDir(), "report.jpg");
        try (FileOutputStream out = new FileOutputStream(report)) {
            // The file's content is never checked.
            out.write(new byte[]{1, 2, 3});
        }
        shadowOf(act).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(report)));
        // The delete icon shows once the photo has been taken in.
        TestServer.await(() -> act.findViewById(R.id.ivPhotoDelete).getVisibility() == View.VISIBLE);

        assertEquals(true, act.findViewById(R.id.tvBtn).isEnabled());
        click(act.getWindow().getDecorView(), R.id.tvBtn);
        // A successful submit finishes the form.
        TestServer.await(act::isFinishing);
        assertEquals("疫情防控登记完成", ShadowToast.getTextOfLatestToast());
        JsonObject saved = server.store().find("epidemic_registers", "id_card", "110101199001011237");
        // The result carries the new register's id under er_id.
        assertEquals(saved.get("id").getAsString(), shadowOf(act).getResultIntent().getStringExtra("er_id"));
        assertEquals("咳嗽", saved.get("disease").getAsString());
        assertEquals("35.0", saved.get("temperature").getAsString());
        assertEquals(0, saved.get("outCheck").getAsInt());
        EpidemicActivity again = open(EpidemicActivity.class, new Intent().putExtra("isEpidemicGoods", 1));
        TestServer.await(() -> again.findViewById(R.id.tvItemSexAge) != null);
        // The age is the current year minus the birth year in the ID, so the expected text follows
        // the clock.
        assertEquals("男   " + (java.time.LocalDate.now().getYear() - 1990) + "岁", text(again.getWindow().getDecorView(), R.id.tvItemSexAge));
    }

    @Test
    public void deletingAnUnselectedPersonTakesItOffTheList() {
        login(server);
        for (String id : new String[]{"110101199001011237", "110101199202022345"}) {
            // Two registers for user 1 with the same name, told apart by their ID numbers.
            server.store().insert("epidemic_registers", "id", Store.obj("user_id", "1", "register_type", "1", "name", "张三", "id_card", id));
        }
        // infoBean preselects the second person, so row 0 is the unselected first one.
        EpidemicActivity act = open(EpidemicActivity.class, new Intent().putExtra("isEpidemicGoods", 1)
                .putExtra("infoBean", new EpidemicBean.RegisterListBean("张三", "110101199202022345", "13800000001", "人民路 88 号", "35.0", "", 2)));
        click(row(act.findViewById(R.id.rvPeople), 0), R.id.ivItemDelete);
        click(dialogWith(R.id.yes), R.id.yes);
        // The list shrinks to 1 only after the server replies.
        TestServer.await(() -> ((RecyclerView) act.findViewById(R.id.rvPeople)).getAdapter().getItemCount() == 1);
        assertEquals(1, server.store().all("epidemic_registers").size());
    }

    @Test
    public void personAndFormChecks() {
        login(server);
        EpidemicActivity act = open(EpidemicActivity.class, new Intent().putExtra("isEpidemicGoods", 1));
        click(act.getWindow().getDecorView(), R.id.llAdd);
        View person = dialogWith(R.id.etPeopleName);
        // Each step types a name and an ID and expects a toast: empty name, one-character name,
        // missing ID, then an ID whose last digit fails the check.
        String[][] steps = {{"", "", "请输入用药人姓名"}, {"张", "", "请输入用药人真实姓名"}, {"张三", "", "请输入用药人身份证号"},
                {"张三", "110101199001011236", "请输入正确的身份证号"}};
        for (String[] s : steps) {
            ((EditText) person.findViewById(R.id.etPeopleName)).setText(s[0]);
            ((EditText) person.findViewById(R.id.etPeopleCode)).setText(s[1]);
            click(person, R.id.tvPeopleSure);
            assertEquals(s[2], ShadowToast.getTextOfLatestToast());
        }

        // A 7-digit phone, the only bad field apart from the missing photo.
        EpidemicActivity form = filled("1380000", "人民路 88 号 3 栋");
        click(form.getWindow().getDecorView(), R.id.tvBtn);
        assertEquals("请输入正确的用药人手机号", ShadowToast.getTextOfLatestToast());
        type(form, R.id.etPhone, "13800000001");
        // A road with no number is refused as not detailed.
        type(form, R.id.etAddress, "人民路");
        click(form.getWindow().getDecorView(), R.id.tvBtn);
        assertEquals("请输入用药人详细地址", ShadowToast.getTextOfLatestToast());
        type(form, R.id.etAddress, "人民路 88 号");
        click(form.getWindow().getDecorView(), R.id.tvBtn);
        // With the phone and address fixed, the missing photo is reported.
        assertEquals("请上传核酸检测报告", ShadowToast.getTextOfLatestToast());
        // 17 digits, one short; it is reported although the photo is still missing, so the ID is
        // checked before the photo.
        type(form, R.id.etCode, "11010119900101123");
        click(form.getWindow().getDecorView(), R.id.tvBtn);
        assertEquals("请输入正确的用药人身份证号", ShadowToast.getTextOfLatestToast());
        // None of the refused submits saved a register.
        assertEquals(0, server.store().all("epidemic_registers").size());
    }
}
