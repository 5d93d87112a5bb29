/*
 * bindEvent makes the old-password field visible and wires the next tap. That tap checks, in
 * order, that the old password is filled, the new one is filled and both new entries match, and
 * only then asks the presenter to send the change. modifyPswView stores any non-empty token, shows
 * success and closes.
 */
package com.GarsaFen.vc.ui.mine.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.common.util.StringUtils2;
import com.GarsaFen.vc.ui.mine.login.changePsw.ChangePswActPresenter;
import com.GarsaFen.vc.ui.mine.login.changePsw.IChangePswActView;
import com.GarsaFen.vc.ui.mine.login.changePsw.TokenEntity;
import com.lorriria.lib.util.SpUtils;
import com.lorriria.lib.util.ToastUtils;

/**
 * 修改密码 (设置 → 修改密码): old and new password → mine/modifyPsw; the reply's token replaces the
 * stored one.
 */
public class ChangePasswordActivity extends BaseActivity<ChangePswActPresenter> implements IChangePswActView {

    /** The signed-in mobile with its middle digits masked. */
    public static String getPhone() {
        // Static, so it can be called without an instance; it reads the stored mobile and masks
        // its middle digits.
        return StringUtils2.maskMiddle(SpUtils.getString3(R.string.mobile_num));
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_set_password);
    }

    @Override
    protected ChangePswActPresenter createPresenter() {
        return new ChangePswActPresenter(this);
    }

    @Override
    protected void bindEvent() {
        ((TextView) findViewById(R.id.tv_title)).setText("修改密码");
        EditText etOldPassword = findViewById(R.id.et_old_password);
        EditText etPassword = findViewById(R.id.et_password);
        EditText etPasswordAgain = findViewById(R.id.et_password_again);
        // Shown explicitly because this screen sends the old password with the request.
        etOldPassword.setVisibility(View.VISIBLE);
        $clicks(R.id.img_back, o -> finish());
        $clicks(R.id.tv_next, o -> {
            String password = etPassword.getText().toString();
            // The first failing check shows its toast and stops; the new and repeated entries are
            // compared exactly, spaces included.
            if (TextUtils.isEmpty(etOldPassword.getText().toString())) {
                ToastUtils.showToast("请输入原密码");
            } else if (TextUtils.isEmpty(password)) {
                ToastUtils.showToast("请输入新密码");
            } else if (!password.equals(etPasswordAgain.getText().toString())) {
                ToastUtils.showToast("两次输入的密码不一致");
            } else {
                // The old password is read again from the field, as typed and not trimmed.
                presenter.modifyPswPresenter(etOldPassword.getText().toString(), password);
            }
        });
    }

    @Override
    public void modifyPswView(TokenEntity obj) {
        // A reply without a token keeps the stored one, yet the screen still reports success.
        if (obj != null && !TextUtils.isEmpty(obj.getToken())) {
            SpUtils.putString2(R.string.token, obj.getToken());
        }
        ToastUtils.showToast("修改成功");
        finish();
    }
}
