/*
 * Checks the medication-user form against a stub server that is reset before each test. The first
 * test adds a person from the prescription screen, then edits and deletes that same record through
 * the form's edit intent, checking the toast and the stored record after each step. The second
 * test taps save over and over and expects one toast per rule, in the order the form checks them.
 * open() waits for the relation options, which arrive from the server, before any input is typed.
 */
package com.GarsaFen.vc.ui.activitys.order.people;

import static com.GarsaFen.vc.ui.shoppingTrolley.Ui.dialogTap;
import static com.GarsaFen.vc.ui.shoppingTrolley.Ui.tap;
import static com.GarsaFen.vc.ui.shoppingTrolley.Ui.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.TestServer;
import com.GarsaFen.vc.ui.activitys.order.info.OrderInfoActivity;
import com.google.gson.JsonObject;
import com.lorriria.lib.util.SpUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

/** D-14 (through H-16's PatientService): medication users are added from the prescription screen, edited and deleted. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class OrderPeopleActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = TestServer.get();
    }

    @Before
    public void login() {
        server.reset();
        SpUtils.putString2(R.string.token, server.loginToken("13800000001"));
    }

    /**
     * "父母" is one of the relation options, so its text means the form has loaded its choices.
     */
    private static OrderPeopleActivity open(Intent it) {
        OrderPeopleActivity act = Robolectric.buildActivity(OrderPeopleActivity.class, it).setup().get();
        TestServer.await(() -> texts(act).contains("父母"));
        return act;
    }

    /**
     * Only sets the three texts; checks happen when save is tapped.
     */
    private static void fill(OrderPeopleActivity act, String name, String phone, String id) {
        ((EditText) act.findViewById(R.id.et_order_people_name)).setText(name);
        ((EditText) act.findViewById(R.id.et_order_people_phone)).setText(phone);
        ((EditText) act.findViewById(R.id.et_order_people_code)).setText(id);
    }

    /**
     * The toast is read right after the tap, so every rule checked here has to fail without
     * waiting for the server.
     */
    private static void save(OrderPeopleActivity act, String toast) {
        tap(act.findViewById(R.id.tv_order_people_btn));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void userIsAddedEditedAndDeleted() {
        // The prescription screen is opened first so the new person can be seen arriving in its
        // list.
        OrderInfoActivity info = Robolectric.setupActivity(OrderInfoActivity.class);
        TestServer.await(() -> texts(info).contains("张三|本人|"));
        tap(info.findViewById(R.id.ll_order_info_new));
        OrderPeopleActivity add = open(shadowOf(info).getNextStartedActivity());
        fill(add, "李秀英", "13800000002", "110101196503070022");
        // Tapping the health-info area opens a dialog; confirming it with nothing picked gives the
        // all-none summary checked next.
        tap(add.findViewById(R.id.cl_order_people_info));
        dialogTap("确定");
        assertTrue(texts(add).contains("无疾病史、无过敏史、无家族疾病史"));
        // Choosing "父母" is stored as relation_id 2, as the assertion below shows.
        tap(add, "父母");
        tap(add.findViewById(R.id.tv_order_people_btn));
        // The form finishes only after the server accepts the save, so the success toast is read
        // after that.
        TestServer.await(add::isFinishing);
        assertEquals("新建成功", ShadowToast.getTextOfLatestToast());
        JsonObject saved = server.store().find("patients", "name", "李秀英");
        assertEquals(2, saved.get("relation_id").getAsInt());
        // the people run sideways: the new one is second, off screen until the list scrolls
        TestServer.await(() -> ((RecyclerView) info.findViewById(R.id.rv_order_info)).getAdapter().getItemCount() == 2);
        ((RecyclerView) info.findViewById(R.id.rv_order_info)).scrollToPosition(1);
        // The new person's row must show the name, the relation and the gender.
        TestServer.await(() -> texts(info).contains("李秀英|父母|女   "));

        // Editing is opened with the stored patient_id and the list position 1 of the second
        // person.
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), OrderPeopleActivity.class)
                .putExtra("patientid", saved.get("patient_id").getAsString()).putExtra("position", 1);
        OrderPeopleActivity change = open(edit);
        // Waiting for the stored name means the record has loaded, so the phone typed next cannot
        // be overwritten by data arriving later.
        TestServer.await(() -> "李秀英".equals(((EditText) change.findViewById(R.id.et_order_people_name)).getText().toString()));
        ((EditText) change.findViewById(R.id.et_order_people_phone)).setText("13900000009");
        tap(change.findViewById(R.id.tv_order_people_btn));
        TestServer.await(change::isFinishing);
        assertEquals("编辑成功", ShadowToast.getTextOfLatestToast());
        // This reads the same object found before the edit, so it relies on the store updating
        // that record in place.
        assertEquals("13900000009", saved.get("phone").getAsString());

        OrderPeopleActivity remove = open(edit);
        TestServer.await(() -> texts(remove).contains("无疾病史"));
        // The title's right action leads to the delete confirmation, and "删除" confirms it.
        tap(remove.findViewById(R.id.tv_title_right));
        dialogTap("删除");
        TestServer.await(remove::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // After deletion no patient with that name remains in the store.
        assertNull(server.store().find("patients", "name", "李秀英"));
    }

    @Test
    public void formChecks() {
        OrderPeopleActivity act = open(new Intent(RuntimeEnvironment.getApplication(), OrderPeopleActivity.class));
        // With every field empty, the name is reported first.
        save(act, "请输入药品使用人姓名");
        fill(act, "王先生", "", "");
        // A surname followed by an honorific is rejected before the general name rule.
        save(act, "真实姓名不允许姓氏加先生、小姐、女士");
        fill(act, "王·五", "", "");
        // A name containing a middle dot fails the name format rule.
        save(act, "请输入正确的药品使用人姓名");
        fill(act, "王五", "", "");
        save(act, "请输入药品使用人联系电话");
        fill(act, "王五", "12345678901", "");
        // Eleven digits that do not form an accepted mobile number are refused with their own
        // toast.
        save(act, "请输入正确的手机号");
        fill(act, "王五", "13800000003", "");
        save(act, "请输入药品使用人身份证号");
        fill(act, "王五", "13800000003", "110101196503070023");
        // This number differs from the next valid one only in its last digit and is refused.
        save(act, "请输入正确的身份证号");
        fill(act, "王五", "13800000003", "110101201506010037");
        save(act, "请选择药品使用人健康信息");
        // A dialog with a confirm button is showing at this point; confirming it fills the health
        // info, so only the relation is left missing.
        dialogTap("确定");
        save(act, "请选择与药品使用人关系");
        // Every refusal left the store at its starting size of one patient.
        assertEquals(1, server.store().all("patients").size());
    }
}
