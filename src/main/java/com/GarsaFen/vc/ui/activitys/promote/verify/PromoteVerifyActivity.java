/*
 * Lets the user submit a job code and a name for verification. Two text watchers keep the verify
 * button enabled only while both fields hold text. A tap hides the keyboard and passes both values
 * to the presenter. On success, verifySuccess opens DeliveryActivity when the launching intent set
 * isDelivery. Otherwise it posts a promoteVerifySuccess event and opens PromoteMineActivity. In
 * both cases it closes this screen.
 */
package com.GarsaFen.vc.ui.activitys.promote.verify;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.common.util.StatusBarUtil;
import com.GarsaFen.vc.ui.activitys.delivery.DeliveryActivity;
import com.GarsaFen.vc.ui.activitys.promote.mine.PromoteMineActivity;
import com.lorriria.lib.util.ActivityLauncher;

import org.greenrobot.eventbus.EventBus;

/**
 * 推广人认证
 */
public class PromoteVerifyActivity extends BaseActivity<PromoteVerifyPresenter> implements PromoteVerifyView {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.etVerifyJobId)
    EditText etVerifyJobId;
    @BindView(R.id.etVerifyName)
    EditText etVerifyName;
    @BindView(R.id.tvVerifyBtn)
    TextView tvVerifyBtn;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.promote_verify_activity);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, -1, 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void bindEvent() {
        tvTitle.setText("内部员工");

        // Each watcher checks its own new text and the other field's current text, so the button
        // turns on only when both are non-empty; for example, a filled job code with a blank name
        // keeps it disabled.
        etVerifyJobId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    tvVerifyBtn.setEnabled(false);
                } else {
                    if(TextUtils.isEmpty(etVerifyName.getText())){
                        tvVerifyBtn.setEnabled(false);
                    }else{
                        tvVerifyBtn.setEnabled(true);
                    }
                }
            }
        });

        // Mirrors the job code watcher with the roles swapped; both watchers are needed because
        // either field can be the one edited last.
        etVerifyName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    tvVerifyBtn.setEnabled(false);
                } else {
                    if(TextUtils.isEmpty(etVerifyJobId.getText())){
                        tvVerifyBtn.setEnabled(false);
                    }else{
                        tvVerifyBtn.setEnabled(true);
                    }
                }
            }
        });
    }

    @Override
    protected PromoteVerifyPresenter createPresenter() {
        return new PromoteVerifyPresenter(this);
    }

    @Override
    public void verifySuccess() {
        // isDelivery defaults to false, so a launch without the extra takes the promotion path.
        if(getIntent().getBooleanExtra("isDelivery",false)){
            ActivityLauncher.startActivity(DeliveryActivity.class);
            finish();
        }else{
            // The event is the plain string promoteVerifySuccess, posted before the next screen is
            // started.
            EventBus.getDefault().post("promoteVerifySuccess");
            ActivityLauncher.startActivity(PromoteMineActivity.class);
            finish();
        }
    }

    @OnClick({R.id.img_back, R.id.tvVerifyBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tvVerifyBtn:
                // Hiding uses the tapped button's window token, and the isActive check skips the
                // call when no input method is active.
                InputMethodManager systemService = (InputMethodManager) getSystemService(
                        Context.INPUT_METHOD_SERVICE);

                //隐藏软键盘
                if (systemService != null && systemService.isActive()) {
                    systemService.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                // Values are sent as typed, without trimming, so a name made only of spaces passes
                // the empty check and is submitted.
                presenter.promoteVerify(etVerifyJobId.getText().toString(),etVerifyName.getText().toString());
                break;
        }
    }
}
