/*
 * Screen where the user types the SMS code sent to a mobile number. When the PhoneCode view
 * reports a complete code, the verification presenter checks it. On success, the "type" extra
 * picks the next step: a login call for "1", the card binding screen for "2" or "3", or the
 * password screen for "4". A one-second Handler loop counts down from 60 and then turns the
 * countdown label into a resend button; that label text is the only thing that allows a resend.
 * Child screens start with request code 1, and a RESULT_OK from them, like a finished login,
 * closes this screen with RESULT_OK as well.
 */
package com.GarsaFen.vc.ui.mine.login.verificationcode;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.ui.mainfragment.mine.ResUserInfoEntity;
import com.GarsaFen.vc.ui.mine.address.StringUtils;
import com.GarsaFen.vc.ui.mine.login.LoginActivity;
import com.GarsaFen.vc.ui.mine.login.SetPasswordActivity;
import com.GarsaFen.vc.ui.mine.login.bindingCard.BindCardActivity;
import com.GarsaFen.vc.ui.mine.login.getcode.GetCodeActPresenter;
import com.GarsaFen.vc.ui.mine.login.getcode.IGetCodeActView;
import com.GarsaFen.vc.ui.mine.login.login.IloginActView;
import com.GarsaFen.vc.ui.mine.login.login.loginActPresenter;
import com.GarsaFen.vc.ui.mine.login.register.IRegisterActView;
import com.GarsaFen.vc.ui.mine.login.register.RegisterActPresenter;
import com.GarsaFen.vc.ui.mine.login.register.improveInformation.ImproveInformationActivity;
import com.GarsaFen.vc.views.PhoneCode;
import com.GarsaFen.vc.views.dialog.ConfirmDialog;
import com.lorriria.lib.util.ActivityLauncher;
import com.lorriria.lib.util.SpUtils;

/**
 * 输入验证码界面
 */
public class InputCodeActivity extends BaseActivity<VerificationCoderActPresenter> implements IVerificationCodeActView, IloginActView, IGetCodeActView, IRegisterActView {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_explain)
    TextView tvExplain;
    @BindView(R.id.phone_code)
    PhoneCode phoneCode;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.tv_count_down)
    TextView tvCountDown;
    /**
     * Flow selector taken from the launching Intent; verificationCodeView compares it with "1" to
     * "5", and it is also sent with the code check and resend requests.
     */
    private String type;
    private String mobile;
    /**
     * Created on the activity's thread, so every countdown tick runs there and may safely update
     * the labels.
     */
    Handler handler = new Handler();
    /**
     * Last complete code the user typed, kept so it can be forwarded to login or to the next
     * screen once the server accepts it.
     */
    private String sms_code;
    private String invitationCode;
    private String openId;
    private String source;
    private String nickname;
    /**
     * Built in init rather than at declaration; it has to exist before a type "1" verification
     * succeeds.
     */
    private loginActPresenter loginActPresenter;
    /**
     * These presenters serve the other view roles this activity plays, and each is given this
     * activity as its view.
     */
    RegisterActPresenter registerActPresenter = new RegisterActPresenter(this);
    private GetCodeActPresenter getCodeActPresenter = new GetCodeActPresenter(this);
    /**
     * Server flag copied from the verification result and handed to BindCardActivity; it stays 0
     * when the result is null.
     */
    private int isSetPWD;
    private String city_name;//保存地方

    @Override
    protected VerificationCoderActPresenter createPresenter() {
        return new VerificationCoderActPresenter(this);
    }

    /**
     * Seconds left before a resend is allowed; each tick decrements before displaying, so one
     * second after start the label reads 59.
     */
    private long leftTime = 60;

    @Override
    protected void bindEvent() {
        // Starts the countdown as soon as events are bound, matching the explanation text that
        // says a code was already sent.
        handler.postDelayed(update_thread, 1000);
        tvTitle.setText("输入验证码");
        phoneCode.showSoftInput();
        phoneCode.setOnInputListener(new PhoneCode.OnInputListener() {
            @Override
            public void onSucess(String code) {
                // Saved before the request so the success callback can reuse exactly this code.
                sms_code = code;
                // The reply comes back through one of the verificationCodeView overloads: the
                // VerificationCode object, or an error message.
                presenter.verificationCode(type, code, mobile);


            }

            @Override
            public void onInput() {
            }
        });
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_input_code);
        // type and mobile drive the requests; the other extras are passed on to the next screen
        // or, for source, to the resend request, and any of them may be null if the caller left it
        // out.
        type = getIntent().getStringExtra("type");
        mobile = getIntent().getStringExtra("mobile");
        invitationCode = getIntent().getStringExtra("invitationCode");
        openId = getIntent().getStringExtra("openId");
        source = getIntent().getStringExtra("source");
        nickname = getIntent().getStringExtra("nickname");
        city_name = getIntent().getStringExtra("city_name");
        loginActPresenter = new loginActPresenter(this);
        // Shows the number only after StringUtils.mobileEncryption has processed it.
        tvExplain.setText("验证码已发送至" + StringUtils.mobileEncryption(mobile));

    }

    /**
     * One tick per second. Starting from 60, the label reads 59, 58 … 1; when the decrement
     * reaches 0, the label switches to the resend text and handlerStop is messaged instead of
     * reposting.
     */
    Runnable update_thread = new Runnable() {
        public void run() {
            leftTime--;
            if (leftTime > 0) {
                tvCountDown.setText(leftTime + "秒后重新获取验证码");
                // Reposting keeps the loop alive, and skipping the repost at zero is what ends it.
                handler.postDelayed(this, 1 * 1000);
            } else {
                // onViewClicked compares against this exact text to allow a resend, so the two
                // strings must stay identical.
                tvCountDown.setText("获取验证码");
                Message message = new Message();
                message.what = 1;
                handlerStop.sendMessage(message);
            }
        }
    };
    /**
     * Stop handler: it pins leftTime at 0 and removes any pending tick of update_thread.
     */
    final Handler handlerStop = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                leftTime = 0;
                // 停止计时
                handler.removeCallbacks(update_thread);
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void verificationCodeView(VerificationCode verificationCode) {
        if (verificationCode != null)
            isSetPWD = verificationCode.getIsSetPWD();
        // BindCardActivity receives "1" for type "2" and "3" for type "3"; s matters only in that
        // branch.
        String s = "2".equals(type) ? "1" : "3";
        // Type "1" logs in with the SMS code, and the result arrives in loginView. Both screens
        // below are started with request code 1, which onActivityResult watches for.
        if ("1".equals(type))
            loginActPresenter.loginPresenter(mobile, "", sms_code, "2", "", "");
        else if ("2".equals(type) || "3".equals(type))
            startActivityForResult(new Intent(this, BindCardActivity.class)
                    .putExtra("mobile", mobile)
                    .putExtra("sms_code", sms_code)
                    .putExtra("invitationCode", invitationCode)
                    .putExtra("type", s)
                    .putExtra("openId", openId)
                    .putExtra("source", source)
                    .putExtra("nickname", nickname)
                    .putExtra("isSetPWD", isSetPWD)
                    .putExtra("city_name", city_name), 1);
            else if ("4".equals(type))
            startActivityForResult(new Intent(this, SetPasswordActivity.class).putExtra("mobile", mobile).putExtra("type", "2").putExtra("sms_code", sms_code).putExtra("city_name", city_name), 1);
        else if ("5".equals(type)) {

        }

    }

    /**
     * Error path: the throwable's message from the presenter is shown beneath the code input.
     */
    @Override
    public void verificationCodeView(String msg) {
        tvMsg.setText(msg);
    }

    /**
     * Successful type "1" login: stores the user fields through SpUtils, saves the typed mobile
     * under Tel next to the server's tel under mobile_num, signs the profile in, and closes with
     * RESULT_OK so the caller sees success.
     */
    @Override
    public void loginView(ResUserInfoEntity data) {
        SpUtils.putString2(R.string.uid, data.uid);
        SpUtils.putString2(R.string.token, data.token);
        SpUtils.putString2(R.string.name, data.name);
        SpUtils.putString2(R.string.headImage, data.headImage);
        SpUtils.putString2(R.string.gender, data.gender);
        SpUtils.putString2(R.string.birthday, data.birthday);
        SpUtils.putString2(R.string.memberScore, data.memberScore);
        SpUtils.putString2(R.string.memberNum, data.memberNum);
        SpUtils.putString2(R.string.mobile_num, data.tel);
        SpUtils.putString2(R.string.Tel, mobile);
        LoginActivity.profileSignIn(data.uid);
        setResult(RESULT_OK);
        finish();
    }


    /**
     * A RESULT_OK from either child screen travels upward when this screen finishes with
     * RESULT_OK; any other result leaves the user here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * The back key is consumed by returning true, so the activity closes only if the user picks
     * the no-wait button in the dialog, just as with the back image.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ConfirmDialog confirmDialog = new ConfirmDialog(InputCodeActivity.this);
            confirmDialog.setTitle("验证码短信可能略有延迟，要再等等吗？");
            confirmDialog.setNoButton("不等了", () -> {
                confirmDialog.dismiss();
                finish();
            });
            confirmDialog.setYesButton("再等等", () -> {
                confirmDialog.dismiss();
            });
            confirmDialog.show();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }


    @OnClick({R.id.img_back, R.id.tv_count_down})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                ConfirmDialog confirmDialog = new ConfirmDialog(InputCodeActivity.this);
                confirmDialog.setTitle("验证码短信可能略有延迟，要再等等吗？");
                confirmDialog.setNoButton("不等了", () -> {
                    confirmDialog.dismiss();
                    finish();
                });
                confirmDialog.setYesButton("再等等", () -> {
                    confirmDialog.dismiss();
                });
                confirmDialog.show();
                break;
            case R.id.tv_count_down:
                // A resend is possible only after the countdown has ended and the label shows the
                // resend text.
                if ("获取验证码".equals(tvCountDown.getText().toString())) {
                    // On success, sendVerificationCodeView restarts the countdown.
                    getCodeActPresenter.sendVerificationCodePresenter(mobile, type, source);
                }
                break;
        }
    }

    /**
     * Same cache writes as loginView except Tel, then the screen closes with RESULT_OK.
     */
    @Override
    public void registerView(ResUserInfoEntity data) {
        SpUtils.putString2(R.string.uid, data.uid);
        SpUtils.putString2(R.string.token, data.token);
        SpUtils.putString2(R.string.name, data.name);
        SpUtils.putString2(R.string.headImage, data.headImage);
        SpUtils.putString2(R.string.gender, data.gender);
        SpUtils.putString2(R.string.birthday, data.birthday);
        SpUtils.putString2(R.string.memberScore, data.memberScore);
        SpUtils.putString2(R.string.memberNum, data.memberNum);
        SpUtils.putString2(R.string.mobile_num, data.tel);
        LoginActivity.profileSignIn(data.uid);
        setResult(RESULT_OK);
        finish();
        // A coupon amount that is neither empty nor "0" opens ImproveInformationActivity with the
        // three coupon fields, even though this screen has already finished.
        if (!TextUtils.isEmpty(data.cuponAount) && !"0".equals(data.cuponAount)){
            ActivityLauncher.startActivity(ImproveInformationActivity.class, new ActivityLauncher.IntentCallback() {
                @Override
                public void with(Intent intent) {
                    intent.putExtra("cuponAount", data.cuponAount);
                    intent.putExtra("cuponType", data.cuponType);
                    intent.putExtra("cuponId", data.cuponId);
                }
            });
        }
    }

    /**
     * Resets leftTime to 60 and posts the first tick; the label is set here because the first tick
     * only changes it a second later.
     */
    @Override
    public void sendVerificationCodeView() {
        tvCountDown.setText("60秒后重新获取验证码");
        leftTime = 60;
        handler.postDelayed(update_thread, 1000);
    }

    @Override
    protected void onDestroy() {
        // Removes pending ticks so the runnable does not touch views after the activity is
        // destroyed.
        handler.removeCallbacks(update_thread);
        super.onDestroy();
    }


}
