/*
 * Takes a password typed twice, sends it with the sign-up or reset fields from the launching
 * intent's extras to RegisterActPresenter, and on success saves the returned profile and session
 * and signs in. bindEvent wires the next button to check the input and call registerPresenter. The
 * presenter answers through registerView on success, or hides the loading dialog on failure. Every
 * extra is read from getIntent, so the screen that starts this one must put them there.
 */
package com.GarsaFen.vc.ui.mine.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.ui.mainfragment.mine.ResUserInfoEntity;
import com.GarsaFen.vc.ui.mine.login.register.IRegisterActView;
import com.GarsaFen.vc.ui.mine.login.register.RegisterActPresenter;
import com.GarsaFen.vc.ui.mine.login.register.improveInformation.ImproveInformationActivity;
import com.lorriria.lib.util.ActivityLauncher;
import com.lorriria.lib.util.SpUtils;
import com.lorriria.lib.util.ToastUtils;

/**
 * 设置密码: finishes sign-up (type 1/3, from BindCardActivity) or a password reset (type 2, from
 * InputCodeActivity) through user/register with the password, then signs in.
 */
public class SetPasswordActivity extends BaseActivity<RegisterActPresenter> implements IRegisterActView {

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_set_password);
    }

    @Override
    protected RegisterActPresenter createPresenter() {
        return new RegisterActPresenter(this);
    }

    @Override
    protected void bindEvent() {
        ((TextView) findViewById(R.id.tv_title)).setText("2".equals(getIntent().getStringExtra("type")) ? "重置密码" : "设置密码");
        EditText etPassword = findViewById(R.id.et_password);
        EditText etPasswordAgain = findViewById(R.id.et_password_again);
        $clicks(R.id.img_back, o -> finish());
        $clicks(R.id.tv_next, o -> {
            String password = etPassword.getText().toString();
            // Emptiness is checked before the comparison, so two blank fields report 请输入密码, not a
            // mismatch. The comparison is exact, so "abc" and "abc " differ.
            if (TextUtils.isEmpty(password)) {
                ToastUtils.showToast("请输入密码");
            } else if (!password.equals(etPasswordAgain.getText().toString())) {
                ToastUtils.showToast("两次输入的密码不一致");
            } else {
                // The dialog shown here is hidden either in registerView or in the presenter's
                // onError, so every request path clears it.
                showLoading();
                // Extras absent from the intent arrive here as null and are passed on as null
                // values in the request map.
                presenter.registerPresenter(extra("mobile"), extra("type"), password, extra("sms_code"), extra("openId"),
                        extra("invitationCode"), extra("source"), extra("nickname"), extra("cardNum"), extra("city_name"));
            }
        });
    }

    /**
     * Returns null when the intent has no extra with this name.
     */
    private String extra(String name) {
        return getIntent().getStringExtra(name);
    }

    @Override
    public void registerView(ResUserInfoEntity userInfo) {
        dismissLoading();
        // Each profile field is stored under a string-resource key. mobile_num takes the server's
        // tel, while Tel below takes the mobile number sent in the request.
        SpUtils.putString2(R.string.uid, userInfo.uid);
        SpUtils.putString2(R.string.token, userInfo.token);
        SpUtils.putString2(R.string.name, userInfo.name);
        SpUtils.putString2(R.string.headImage, userInfo.headImage);
        SpUtils.putString2(R.string.gender, userInfo.gender);
        SpUtils.putString2(R.string.birthday, userInfo.birthday);
        SpUtils.putString2(R.string.memberScore, userInfo.memberScore);
        SpUtils.putString2(R.string.memberNum, userInfo.memberNum);
        SpUtils.putString2(R.string.mobile_num, userInfo.tel);
        SpUtils.putString2(R.string.Tel, extra("mobile"));
        // Runs after the uid and token are stored.
        LoginActivity.profileSignIn(userInfo.uid);
        // RESULT_OK lets the calling screen know sign-up or reset finished. This screen finishes
        // before any follow-up screen starts.
        setResult(RESULT_OK);
        finish();
        // The follow-up screen opens only for a non-empty value other than "0". For example, "5"
        // opens it, while null, "" or "0" do not; the test compares text, so "0.00" would still
        // open it.
        if (!TextUtils.isEmpty(userInfo.cuponAount) && !"0".equals(userInfo.cuponAount)) {
            ActivityLauncher.startActivity(ImproveInformationActivity.class, intent -> intent
                    .putExtra("cuponAount", userInfo.cuponAount)
                    .putExtra("cuponType", userInfo.cuponType)
                    .putExtra("cuponId", userInfo.cuponId));
        }
    }
}
