/*
 * Covers the promoter application form, the promoter dashboard with its withdrawal and bills, and
 * the statistics and store-user lists. It also covers the search screen and a photo deleted while
 * it uploads. Each test logs in as the user its screen needs, fills in and taps through the
 * screen, and checks the toasts shown and the server's "distributors" and related records. The
 * statistics checks match the joined screen texts against patterns that require a full date-time
 * after an id or before a name.
 */
package com.GarsaFen.vc.ui.mine.generalize;

import static com.GarsaFen.vc.ui.mine.MineUi.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.TestServer;
import com.GarsaFen.vc.ui.mine.MineTest;
import com.GarsaFen.vc.ui.mine.generalize.apply_for.ApplyForActivity;
import com.GarsaFen.vc.ui.mine.generalize.bill.BillActivity;
import com.GarsaFen.vc.ui.mine.generalize.details.GeneralizeDetailsActivity;
import com.GarsaFen.vc.ui.mine.generalize.shopowner.ShopownerActivity;
import com.GarsaFen.vc.ui.mine.generalize.shopowner.WorklogAllListSearchActivity;
import com.GarsaFen.vc.ui.mine.generalize.statistics.StatisticsActivity;
import com.GarsaFen.vc.ui.mine.generalize.storeUserList.StoreUserListActivity;
import com.google.gson.JsonObject;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** E-28, E-29 and E-30: the promoter application, the part-time promoter's dashboard and bills, the statistics screens. */
@RunWith(RobolectricTestRunner.class)
public class PromoterTest extends MineTest {

    /**
     * The user's record with isDistributor 2 holds the application; it is null once the
     * application is deleted.
     */
    private static JsonObject application(String uid) {
        return TestServer.get().store().find("distributors", d -> d.get("user_id").getAsString().equals(uid) && d.get("isDistributor").getAsInt() == 2);
    }

    /**
     * The status extra sets the form's mode: 0 opens an empty form, and 3 opens the application
     * already sent, as the flow below uses it.
     */
    private static ApplyForActivity applyFor(int status) {
        return launch(ApplyForActivity.class, new Intent(RuntimeEnvironment.getApplication(), ApplyForActivity.class).putExtra("status", status));
    }

    @Test
    public void applicationIsCheckedSentRevisedAndDeleted() {
        login("13800000051");
        ApplyForActivity act = applyFor(0);
        // The contact field starts with the logged-in user's phone, so it is cleared later to
        // reach the empty-phone check.
        assertEquals("13800000051", text(act, R.id.et_contact_information));
        tap(act, R.id.tv_button);
        assertEquals("请填写商户名称", ShadowToast.getTextOfLatestToast());
        type(act, R.id.et_name, "赵六药店");
        tap(act, R.id.tv_button);
        assertEquals("请填写详细地址", ShadowToast.getTextOfLatestToast());
        type(act, R.id.et_address, "中山六路 2 号");
        tap(act, R.id.tv_button);
        assertEquals("请填写联系人", ShadowToast.getTextOfLatestToast());
        type(act, R.id.et_contacts, "赵六");
        type(act, R.id.et_contact_information, "");
        tap(act, R.id.tv_button);
        assertEquals("请填写联系电话", ShadowToast.getTextOfLatestToast());
        // Five digits is rejected; a landline number with an area code is accepted.
        type(act, R.id.et_contact_information, "12345");
        tap(act, R.id.tv_button);
        assertEquals("请填写正确的联系电话", ShadowToast.getTextOfLatestToast());
        type(act, R.id.et_contact_information, "020-88881234");
        tap(act, R.id.tv_button);
        TestServer.await(act::isFinishing);
        // Sending stores status 3, which is why the form is reopened with status 3.
        assertEquals(3, application("51").get("status").getAsInt());

        act = applyFor(3);
        awaitText(act, "赵六药店");
        // 撤销申请 and then 修改资料 make the fields editable again. 保存 sends the new address to the
        // stored record.
        tap(act, "撤销申请");
        tap(act, "修改资料");
        type(act, R.id.et_address, "中山六路 8 号");
        tap(act, "保存");
        TestServer.await(act::isFinishing);
        assertEquals("中山六路 8 号", application("51").get("merchant_address").getAsString());

        act = applyFor(3);
        awaitText(act, "赵六药店");
        tap(act, "撤销申请");
        tap(act, R.id.tv_delete);
        dialogTap("确定");
        TestServer.await(act::isFinishing);
        assertNull(application("51"));
    }

    @Test
    public void commissionIsWithdrawnAndBilled() {
        // This user's dashboard shows the amounts 25.00 and 10.00. A first withdrawal switches the
        // button to 已申请提现, and a second tap only shows a toast.
        login("13800000053");
        GeneralizeDetailsActivity act = launch(GeneralizeDetailsActivity.class);
        awaitText(act, "25.00");
        assertTrue(texts(act).contains("10.00"));
        tap(act, R.id.tixian);
        awaitText(act, "已申请提现");
        tap(act, R.id.tixian);
        assertEquals("您已申请提现，请等待客服处理", ShadowToast.getTextOfLatestToast());
        tap(act, R.id.tv_zhangdan);
        BillActivity bills = follow(BillActivity.class);
        awaitText(bills, "提现中");
        assertTrue(texts(bills).contains("提现成功"));
    }

    @Test
    public void statisticsListUsersAndOrders() {
        login("13800000053");
        // The static starter opens the screen, and follow picks up the started activity. The
        // pattern requires the order id to be followed directly by a full date-time.
        StatisticsActivity.StatrtUp(2, 2, "", "", "下单统计");
        StatisticsActivity orders = follow(StatisticsActivity.class);
        awaitText(orders, "P5301");
        assertTrue(texts(orders), texts(orders).matches("(?s).*P5301\\|\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\\|.*"));

        login("13800000001");
        StoreUserListActivity.StatrtUp("1001", 2, "", "推广注册统计");
        StoreUserListActivity store = follow(StoreUserListActivity.class);
        awaitText(store, "周九");
        String shown = texts(store);
        // The list must show the two users in this order.
        assertTrue(shown, shown.indexOf("张三") < shown.indexOf("周九"));
        tap(store, "周九");
        ShopownerActivity users = follow(ShopownerActivity.class);
        awaitText(users, "13800000051");
        assertTrue(texts(users), texts(users).matches("(?s).*\\|\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\\|周九\\|.*"));
    }

    /**
     * A search from the keyboard must return the date range it was opened with in the result
     * intent, not blanks.
     */
    @Test
    public void keyboardSearchKeepsTheDateRange() {
        login("13800000001");
        WorklogAllListSearchActivity search = launch(WorklogAllListSearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), WorklogAllListSearchActivity.class)
                .putExtra("keyword", "").putExtra("begintime", "2024-01-01").putExtra("endtime", "2024-01-31").putExtra("term", ""));
        type(search, R.id.et_content, "周九");
        ((EditText) search.findViewById(R.id.et_content)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent result = shadowOf(search).getResultIntent();
        assertEquals("2024-01-01", result.getStringExtra("begintime"));
        assertEquals("2024-01-31", result.getStringExtra("endtime"));
    }

    @Test
    public void aPhotoDeletedWhileItUploadsIsNotSent() throws Exception {
        login("13800000051");
        ApplyForActivity act = applyFor(0);
        type(act, R.id.et_name, "赵六药店");
        type(act, R.id.et_address, "中山六路 2 号");
        type(act, R.id.et_contacts, "赵六");
        // takeSuccess hands over a picked image as the photo picker would, which shows the preview
        // and starts the upload.
        act.takeSuccess(TResult.of(TImage.of(File.createTempFile("photo", ".jpg").getPath(), TImage.FromType.OTHER)));
        // the preview shows at once; it is deleted before the upload answers
        TestServer.deleteFirstPhoto(act.findViewById(R.id.photo_layout));
        idle();
        tap(act, R.id.tv_button);
        TestServer.await(act::isFinishing);
        // The application is sent with an empty front_door_photo, so the upload that answered late
        // was not used.
        assertEquals("", application("51").get("front_door_photo").getAsString());
    }
}
