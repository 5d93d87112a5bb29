/*
 * Shows a form in a bottom-anchored, full-screen window for creating an invoice header or editing
 * an existing one. The person/company radio choice switches the label and hint, shows or hides the
 * tax-number row, and sets type. When an InvoiceListEntity extra is present, its ID and fields
 * pre-fill the form. Confirm checks the fields and calls presenter.addInvoice. On success the
 * screen returns RESULT_OK with the invoice ID and title. A spacer view is given the height of the
 * on-screen navigation bar.
 */
package com.GarsaFen.vc.ui.shoppingTrolley.invoice;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.lorriria.lib.util.ToastUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * 添加发票
 */
public class AddInvoiceActivity extends BaseActivity<AddInvoiceActPresenter> implements IAddInvoiceActView {

    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.rb_person)
    RadioButton rbPerson;
    @BindView(R.id.rb_company)
    RadioButton rbCompany;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_shuihao)
    EditText etShuihao;
    @BindView(R.id.ll_company)
    LinearLayout llCompany;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.ll_out)
    LinearLayout llOut;
    @BindView(R.id.view)
    View view;
    /**
     * Set only by the radio listener.
     */
    private String type;//类型：0-公司 1个人
    private String invoiceID;
    /**
     * Comes from the "InvoiceListEntity" intent extra. A null value means a new invoice, and
     * invoiceID then stays null.
     */
    private InvoiceListEntity invoiceListEntity;

    /**
     * 是否有底部导航栏
     */
    public static boolean checkDeviceHasNavigationBar(Context activity) {
        boolean hasNavigationBar = false;
        Resources rs = activity.getResources();
        // The framework bool is looked up by name. An id of 0 means the resource does not exist,
        // and the result then stays false unless the system property says otherwise.
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        //系统属性 qemu.hw.mainkeys 可覆盖上面的配置
        try {
            // SystemProperties is reached by reflection. A value of "1" means hardware keys, so no
            // bar. "0" forces a bar. Any other value, or an exception, keeps the resource-based
            // answer.
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }

        } catch (Exception e) {

        }
        return hasNavigationBar;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // With no bar the result is 0 and the view keeps its layout height. Otherwise its height
        // becomes the bar's pixel height, for example 144 px on a device whose bar dimension
        // resolves to that.
        if (getNavigationBarHeight(this) > 0) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
            layoutParams.height = getNavigationBarHeight(this);
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * 获取底部导航栏高度
     */
    public static int getNavigationBarHeight(Context activity) {
        int navigationBarHeight = 0;
        Resources rs = activity.getResources();
        int id = rs.getIdentifier("navigation_bar_height", "dimen", "android");
        // Both conditions must hold. For example, if qemu.hw.mainkeys is "1", the result is 0 even
        // when navigation_bar_height exists.
        if (id > 0 && checkDeviceHasNavigationBar(activity)) {
            navigationBarHeight = rs.getDimensionPixelSize(id);
        }
        return navigationBarHeight;
    }

    @Override
    protected void bindEvent() {
        invoiceListEntity = (InvoiceListEntity) getIntent().getSerializableExtra("InvoiceListEntity");
        llOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The listener is registered before the setChecked calls below so that those calls can set
        // type and the labels.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than rb_person counts as company. INVISIBLE hides the tax
                // row but keeps its space in the layout.
                if (checkedId == R.id.rb_person) {
                    tvTitle.setText("抬头名称");
                    etTitle.setHint("请在此填写抬头名称");
                    llCompany.setVisibility(View.INVISIBLE);
                    type = "1";
                } else {
                    tvTitle.setText("公司名称");
                    etTitle.setHint("请在此填写公司名称");
                    llCompany.setVisibility(View.VISIBLE);
                    type = "0";
                }
            }
        });
        rbPerson.setChecked(true);
        if (invoiceListEntity != null) {
            invoiceID = invoiceListEntity.getInvoiceID();
            etTitle.setText(invoiceListEntity.getTitle());
            // Moves the cursor to the end of the pre-filled text.
            etTitle.setSelection(etTitle.getText().toString().length());
            // The entity's type is compared with the display text "个人". Any other value is treated
            // as a company and pre-fills the tax number.
            if ("个人".equals(invoiceListEntity.getType())) {
                rbPerson.setChecked(true);
            } else {
                rbCompany.setChecked(true);
                etShuihao.setText(invoiceListEntity.getDutyParagraph());
                etShuihao.setSelection(etShuihao.getText().toString().length());

            }
        }


    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_invoice);
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        // The window is sized to the full display width and height and anchored at the bottom,
        // with the AnimBottom2 enter/exit style.
        params.width = (int) (display.getWidth() * 1.0);
        params.height = display.getHeight();
        getWindow().setAttributes(params);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.AnimBottom2);
    }

    @OnClick({R.id.img_close, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                finish();
                break;
            case R.id.tv_confirm:
                // A person needs only a title. A company needs both a title and a tax number. The
                // first empty field shows a toast and returns before any request is sent.
                if (rbPerson.isChecked()) {
                    if (TextUtils.isEmpty(etTitle.getText().toString())) {
                        ToastUtils.showToast("请填写抬头名称");
                        return;
                    }
                } else {
                    if (TextUtils.isEmpty(etTitle.getText().toString())) {
                        ToastUtils.showToast("请填写公司名称");
                        return;
                    }
                    if (TextUtils.isEmpty(etShuihao.getText().toString())) {
                        ToastUtils.showToast("请填写纳税人识别号");
                        return;
                    }
                }
                // The tax field's text is sent in both cases. For a person it holds whatever the
                // hidden field contains.
                presenter.addInvoice(type, invoiceID, etTitle.getText().toString(), etShuihao.getText().toString());
                break;
        }
    }

    @Override
    protected AddInvoiceActPresenter createPresenter() {
        return new AddInvoiceActPresenter(this);
    }

    @Override
    public void addInvoice(AddEntity addEntity) {
        // The ID comes from the server response, while the title is read again from the edit
        // field.
        Intent intent = new Intent();
        intent.putExtra("invoiceID", addEntity.getInvoiceID());
        intent.putExtra("title", etTitle.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void deleteInvoice(String invoiceID) {

    }

    @Override
    public void getInvoiceList(ArrayList<InvoiceListEntity> list) {

    }
}
