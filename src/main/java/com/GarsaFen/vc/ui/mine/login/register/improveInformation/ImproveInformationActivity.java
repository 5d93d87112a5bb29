/*
 * Shows a screen offering a coupon in return for the user's real name, sex and birthday, and sends
 * those values to the presenter. The coupon amount, type and id arrive as intent extras in
 * bindEvent, which fills the coupon texts and the two-colored explanation line. The radio group
 * listener sets sex, the birthday text view opens a date picker that sets birthday, and the name
 * is read only when save is pressed. Save submits only once all three are non-empty; on success
 * the presenter calls completeUserInfo, which shows a toast and closes, while skip closes without
 * submitting.
 */
package com.GarsaFen.vc.ui.mine.login.register.improveInformation;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.common.util.ClickUtil;
import com.lorriria.lib.util.DateUtils;
import com.lorriria.lib.util.ResourceUtils;
import com.lorriria.lib.util.ToastUtils;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;

public class ImproveInformationActivity extends BaseActivity<ImproveInformationPresenter> implements IImproveInformationView {
    @BindView(R.id.tv_coupon_money)
    TextView tvCouponMoney;
    @BindView(R.id.tv_coupon_explain)
    TextView tvCouponExplain;
    @BindView(R.id.tv_explain)
    TextView tvExplain;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.rb_man)
    RadioButton rbMan;
    @BindView(R.id.rb_woman)
    RadioButton rbWoman;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.bt_save)
    Button btSave;
    @BindView(R.id.bt_skip)
    Button btSkip;
    /**
     * Passed unchanged to the presenter as the coupon id when saving.
     */
    private String cuponId;

    /**
     * Formatted date string from the picker; null until a date is chosen, which blocks saving.
     */
    private String birthday;
    @BindView(R.id.mRootView)
    LinearLayout mRootView;
    private String cuponAount;
    private String cuponType;

    @Override
    protected void init(Bundle bundle) {
        setContentView(R.layout.activity_improve_information);
    }

    @Override
    protected void bindEvent() {
        // Any of these extras may be absent; cuponAount is also concatenated into the explanation
        // below, where a null would appear as the text "null".
        cuponAount = getIntent().getStringExtra("cuponAount");
        cuponType = getIntent().getStringExtra("cuponType");
        cuponId = getIntent().getStringExtra("cuponId");
        tvCouponMoney.setText(cuponAount);
        tvCouponExplain.setText(cuponType);

        SimplifySpanBuild spanBuild = new SimplifySpanBuild();
        spanBuild.append(new SpecialTextUnit("完善如下信息，额外获得", Color.parseColor("#5f5f5f"), 15.0f));
        spanBuild.append(new SpecialTextUnit(cuponAount + "元优惠券", Color.parseColor("#E14C3A"), 15.0f));
        SpannableStringBuilder textSpan = spanBuild.build();
        tvExplain.setText(textSpan);

        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Every checked id other than rb_man maps to "2"; until a button is checked sex
                // stays null and save is refused.
                if (checkedId == R.id.rb_man) {
                    sex = "1";
                } else {
                    sex = "2";
                }
            }
        });
    }

    @Override
    public void completeUserInfo() {
        ToastUtils.showToast("领取成功");
        finish();
    }

    @Override
    protected ImproveInformationPresenter createPresenter() {
        return new ImproveInformationPresenter(this);
    }

    private String sex;
    private String realName;


    @OnClick({R.id.tv_birthday, R.id.bt_save, R.id.bt_skip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_birthday:
                TimePickerDialog.Builder builder = new TimePickerDialog.Builder();
                // The upper bound is the current moment, so no future date can be picked; the
                // lower bound uses 100L so the span, 3,153,600,000,000 ms, is computed in long
                // rather than overflowing int.
                builder.setMaxMillseconds(System.currentTimeMillis());
                // earliest selectable date: about 100 years back
                builder.setMinMillseconds(System.currentTimeMillis() - 100L * 365 * 24 * 60 * 60 * 1000);
                builder.setCallBack((timePickerView, millSeconds) -> {
                    // millSeconds is divided by 1000, so DateUtils.formatDate receives seconds;
                    // the result is kept for the request and shown.
                    birthday = DateUtils.formatDate(millSeconds / 1000);
                    tvBirthday.setText(birthday);
                });
                builder.setTitleStringId("");
                builder.setType(Type.YEAR_MONTH_DAY);
                builder.setCyclic(false);
                builder.setThemeColor(ResourceUtils.getColor2(R.color.clo_ededed));
                builder.setToolBarTextColor(ResourceUtils.getColor2(R.color.clo_3578e5));
                builder.setWheelItemTextNormalColor(ResourceUtils.getColor2(R.color.clo_919191));
                builder.setWheelItemTextSelectorColor(ResourceUtils.getColor2(R.color.clo_main));
                builder.build().show(getSupportFragmentManager(), "YEAR_MONTH_DAY");
                break;
            case R.id.bt_save:
                // The name is read at press time, so edits made after a failed check count on the
                // next press.
                realName = etName.getText().toString();
                // Checks run in the order name, sex, birthday; the first empty one shows a toast
                // and returns without a request.
                if (TextUtils.isEmpty(realName)) {
                    ToastUtils.showToast("请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(sex)) {
                    ToastUtils.showToast("请选择性别");
                    return;
                }
                if (TextUtils.isEmpty(birthday)) {
                    ToastUtils.showToast("请选出生日期");
                    return;
                }
                // The request is sent only when ClickUtil.canClick() returns true.
                if(ClickUtil.canClick()){
                    presenter.completeUserInfo(cuponId, realName, sex, birthday);
                }
                break;
            case R.id.bt_skip:
                // Skip closes without a request, so no coupon claim is made.
                finish();
                break;
            default:
                break;
        }
    }
}
