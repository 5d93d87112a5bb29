/*
 * Collects a real name and an ID number, checks them on the device, and hands them to
 * RealNamePresenter to submit. Clicks on the back icon and the submit button both arrive through
 * onViewClicked. The submit path runs four checks in a fixed order and stops at the first failure
 * with a toast. When the presenter reports success through saveUserRealInfo, the screen posts a
 * UserRealInfo(true) event on the default EventBus, shows a toast and closes.
 */
package com.GarsaFen.vc.ui.mainactivity.realName;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.views.IdCardValidator;
import com.lorriria.lib.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class RealNameActivity extends BaseActivity<RealNamePresenter> implements RealNameView {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_no)
    EditText etNo;
    @BindView(R.id.bt_submit)
    Button btSubmit;

    /**
     * Filled from the name field on each submit click, before validation, so it can hold a value
     * that was then rejected.
     */
    private String realName;
    private String id_card;

    /**
     * Accepts only characters in the range U+4E00 to U+9FA5, with at most one dot that must sit
     * between two non-empty runs. For example "张三" and "张·三" pass, while "·张", "张·三·四" and any
     * name with a Latin letter or a space fail. A null name throws at contains.
     */
    public static boolean isLegalName(String name) {
        // Names with a middle dot separator are validated as two Chinese parts
        if (name.contains("·") || name.contains("•")) {
            return name.matches("^[\\u4e00-\\u9fa5]+[·•][\\u4e00-\\u9fa5]+$");
        } else {
            return name.matches("^[\\u4e00-\\u9fa5]+$");
        }
    }

    @Override
    protected void bindEvent() {
        tvTitle.setText("实名认证");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_real_name);
    }

    @OnClick({R.id.img_back, R.id.bt_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.bt_submit:
                // The text is not trimmed, so a leading or trailing space makes the name check
                // fail.
                realName = etName.getText().toString();
                id_card = etNo.getText().toString();

                if (TextUtils.isEmpty(realName)) {
                    ToastUtils.showToast("请填写真实姓名");
                    return;
                }
                if (!isLegalName(realName)) {
                    ToastUtils.showToast("请输入正确的姓名");
                    return;
                }
                if (TextUtils.isEmpty(id_card)) {
                    ToastUtils.showToast("请填写身份证号");
                    return;
                }
                if (!IdCardValidator.isValid(id_card)) {
                    ToastUtils.showToast("请输入正确的身份证号");
                    return;
                }

                // Reached only when all four checks pass; the result comes back later through
                // saveUserRealInfo below.
                presenter.saveUserRealInfo(realName, id_card);
                break;
            default:
                break;
        }
    }

    @Override
    protected RealNamePresenter createPresenter() {
        return new RealNamePresenter(this);
    }

    @Override
    public void saveUserRealInfo() {
        EventBus.getDefault().post(new UserRealInfo(true));
        ToastUtils.showToast("认证成功");
        finish();
    }

    /**
     * Event carrying the verification outcome; as a non-static inner class, each instance holds a
     * reference to the activity that created it.
     */
    public class UserRealInfo {
        private boolean isOk;

        public boolean isOk() {
            return isOk;
        }

        public void setOk(boolean ok) {
            isOk = ok;
        }

        public UserRealInfo(boolean isOk) {
            this.isOk = isOk;
        }

        public UserRealInfo() {
        }
    }
}
