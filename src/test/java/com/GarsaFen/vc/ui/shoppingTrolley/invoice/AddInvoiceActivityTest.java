/*
 * Walks the checkout's invoice chain. The order screen starts the invoice list for a result, and
 * the list starts the add screen for a result. Each result is handed back by hand with
 * receiveResult, because Robolectric does not run a started activity on its own. A second test
 * checks the add form's required fields in order, and checks that none of the refused forms reach
 * the server.
 */
package com.GarsaFen.vc.ui.shoppingTrolley.invoice;

import static com.GarsaFen.vc.ui.shoppingTrolley.Ui.tap;
import static com.GarsaFen.vc.ui.shoppingTrolley.Ui.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.TestServer;
import com.GarsaFen.vc.ui.shoppingTrolley.order.SubmitOrderActivity;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

/** D-11: the checkout's invoice row lists the user's titles; a new one is added and picked. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class AddInvoiceActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = TestServer.get();
    }

    @Before
    public void login() {
        // Resetting leaves the invoices table with only its seeded rows, which the second test
        // counts.
        server.reset();
        SpUtils.putString2(R.string.token, server.loginToken("13800000001"));
    }

    @Test
    public void newCompanyTitleIsAddedAndPickedForTheOrder() {
        Intent it = new Intent(RuntimeEnvironment.getApplication(), SubmitOrderActivity.class)
                .putExtra("commodityInfo", "[{\"commodityID\":\"1005\",\"commodityQuantity\":\"1\"}]").putExtra("isO2O", false);
        SubmitOrderActivity order = Robolectric.buildActivity(SubmitOrderActivity.class, it).setup().get();
        // The order's address text appearing shows that the checkout has loaded, so the invoice
        // row is ready to tap.
        TestServer.await(() -> texts(order).contains("中山六路 1 号"));
        tap(order.findViewById(R.id.ll_invoice));
        // The row may start the list only after a server answer, so this waits for the start
        // request to appear.
        TestServer.await(() -> shadowOf(order).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult toList = shadowOf(order).getNextStartedActivityForResult();
        InvoiceActivity list = Robolectric.buildActivity(InvoiceActivity.class, toList.intent).setup().get();
        TestServer.await(() -> texts(list).contains("张三"));
        tap(list.findViewById(R.id.tv_add));
        ShadowActivity.IntentForResult toAdd = shadowOf(list).getNextStartedActivityForResult();
        AddInvoiceActivity add = Robolectric.buildActivity(AddInvoiceActivity.class, toAdd.intent).setup().get();
        // The company choice is picked before the fields are filled, because only that form asks
        // for a tax number.
        tap(add.findViewById(R.id.rb_company));
        ((EditText) add.findViewById(R.id.et_title)).setText("示例科技有限公司");
        ((EditText) add.findViewById(R.id.et_shuihao)).setText("91440101MA5XXXXX1A");
        tap(add.findViewById(R.id.tv_confirm));
        // The add screen closes once the server has accepted the title.
        TestServer.await(add::isFinishing);
        JsonObject saved = server.store().find("invoices", "title", "示例科技有限公司");
        assertEquals("公司", saved.get("type").getAsString());
        // Delivering the add screen's result to the list makes the list finish with the new title
        // as its own result. That result then goes to the order screen.
        shadowOf(list).receiveResult(toAdd.intent, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        assertTrue(list.isFinishing());
        shadowOf(order).receiveResult(toList.intent, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        assertTrue(texts(order).contains("发票|示例科技有限公司|"));
    }

    @Test
    public void titleAndTaxNumberAreRequired() {
        AddInvoiceActivity add = Robolectric.setupActivity(AddInvoiceActivity.class);
        tap(add.findViewById(R.id.tv_confirm));
        assertEquals("请填写抬头名称", ShadowToast.getTextOfLatestToast());
        tap(add.findViewById(R.id.rb_company));
        tap(add.findViewById(R.id.tv_confirm));
        assertEquals("请填写公司名称", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_title)).setText("示例科技有限公司");
        tap(add.findViewById(R.id.tv_confirm));
        assertEquals("请填写纳税人识别号", ShadowToast.getTextOfLatestToast());
        // The table still holds one invoice, so none of the three refused forms was saved.
        assertEquals(1, server.store().all("invoices").size());
    }
}
