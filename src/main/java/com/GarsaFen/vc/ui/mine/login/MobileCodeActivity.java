/*
 * Subclasses supply only the title and the code type. The next tap checks the mobile, then asks
 * the presenter to send a code with that type and the incoming source extra. The view callback
 * sendVerificationCodeView opens InputCodeActivity for a result, and a RESULT_OK for request 1
 * closes this screen with RESULT_OK too.
 */
package com.GarsaFen.vc.ui.mine.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.common.util.StringUtils2;
import com.GarsaFen.vc.ui.mine.login.getcode.GetCodeActPresenter;
import com.GarsaFen.vc.ui.mine.login.getcode.IGetCodeActView;
import com.GarsaFen.vc.ui.mine.login.verificationcode.InputCodeActivity;
import com.lorriria.lib.util.ToastUtils;

/**
 * 输入手机号获取验证码 (注册 / 忘记密码 / 绑定手机号). The code is sent with {@link #type()}, then
 * InputCodeActivity carries on with the same type and this screen's extras; its success closes
 * this screen with RESULT_OK.
 */
public abstract class MobileCodeActivity extends BaseActivity<GetCodeActPresenter> implements IGetCodeActView {
    protected EditText etMobile;
    /**
     * An empty field passes an empty invitation code on.
     */
    protected EditText etInvitationCode;

    protected abstract String title();

    /** sendVerificationCode type, also InputCodeActivity's type */
    protected abstract String type();

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_mobile_code);
    }

    @Override
    protected GetCodeActPresenter createPresenter() {
        return new GetCodeActPresenter(this);
    }

    @Override
    protected void bindEvent() {
        ((TextView) findViewById(R.id.tv_title)).setText(title());
        etMobile = findViewById(R.id.et_mobile);
        etInvitationCode = findViewById(R.id.et_invitation_code);
        $clicks(R.id.img_back, o -> finish());
        $clicks(R.id.tv_next, o -> {
            String mobile = etMobile.getText().toString();
            // An empty input and a regex mismatch get different toasts; only a matching mobile
            // reaches the presenter.
            if (TextUtils.isEmpty(mobile))
                ToastUtils.showToast("请输入手机号");
            else if (!StringUtils2.matchesRegex(mobile))
                ToastUtils.showToast("手机号不正确");
            else
                presenter.sendVerificationCodePresenter(mobile, type(), getIntent().getStringExtra("source"));
        });
    }

    @Override
    public void sendVerificationCodeView() {
        // putExtras copies every incoming extra first, so openId, source and nickname from a
        // third-party login reach InputCodeActivity; the later putExtra calls overwrite any extras
        // with the same names.
        startActivityForResult(new Intent(this, InputCodeActivity.class)
                .putExtras(getIntent())
                .putExtra("mobile", etMobile.getText().toString())
                .putExtra("invitationCode", etInvitationCode.getText().toString())
                .putExtra("type", type()), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the call above; a cancelled input screen leaves this one open.
        if (resultCode == RESULT_OK && requestCode == 1) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
