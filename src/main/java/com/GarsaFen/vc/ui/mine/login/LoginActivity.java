/*
 * Runs the login screen: a mobile-number form that switches between password and SMS-code modes,
 * plus third-party sign-in through Alipay, WeChat and QQ, each gated by the agreement checkbox.
 * Password and third-party routes call presenter.loginPresenter, and its result arrives in
 * loginView, which stores the profile in SpUtils, registers JPush tag and alias, then either opens
 * mobile binding or finishes with RESULT_OK. The SMS route asks for a code and opens
 * InputCodeActivity instead. The fields source, openId and nickname carry third-party identity
 * from the SDK callbacks into loginView. Static helpers post EventBus events, report Umeng
 * analytics and, in startUp, reset stored preferences before reopening this screen.
 */
package com.GarsaFen.vc.ui.mine.login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.other.OnClickableSpanListener;
import cn.iwgang.simplifyspan.unit.SpecialClickableUnit;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;
import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.GarsaFen.vc.CApp;
import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.common.util.StringUtils2;
import com.GarsaFen.vc.ui.common.CommonH5Activity;
import com.GarsaFen.vc.ui.mainfragment.home.MainLocationBean;
import com.GarsaFen.vc.ui.mainfragment.mine.ResUserInfoEntity;
import com.GarsaFen.vc.ui.mine.login.getcode.GetCodeActPresenter;
import com.GarsaFen.vc.ui.mine.login.getcode.IGetCodeActView;
import com.GarsaFen.vc.ui.mine.login.login.AliPayPresenter;
import com.GarsaFen.vc.ui.mine.login.login.AliPayUserinfoEntity;
import com.GarsaFen.vc.ui.mine.login.login.IAliPayActView;
import com.GarsaFen.vc.ui.mine.login.login.IloginActView;
import com.GarsaFen.vc.ui.mine.login.login.loginActPresenter;
import com.GarsaFen.vc.ui.mine.login.register.RegisterActivity;
import com.GarsaFen.vc.ui.mine.login.verificationcode.InputCodeActivity;
import com.GarsaFen.vc.ui.mine.order.list.Keyword;
import com.GarsaFen.vc.ui.mine.order.list.RefreshOrder;
import com.GarsaFen.vc.ui.product.details.ProductCartNumBean;
import com.alipay.sdk.app.AuthTask;
import com.lorriria.lib.util.ActivityLauncher;
import com.lorriria.lib.util.SpUtils;
import com.lorriria.lib.util.ToastUtils;
import com.github.hujiaweibujidao.wava.Techniques;
import com.github.hujiaweibujidao.wava.YoYo;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录页面
 */

public class LoginActivity extends BaseActivity<loginActPresenter> implements IloginActView, IGetCodeActView, IAliPayActView {
    /**
     * Message id that getAuthResultFromAuthInfo puts on the Alipay result and handleMessage
     * switches on; the two sides only need to agree on the value.
     */
    private final static int FLAG_ALIPAY_LOGIN = 999;

    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.cb_see)
    CheckBox cbSee;
    @BindView(R.id.ll_password)
    LinearLayout llPassword;
    @BindView(R.id.ll_yinsi)
    LinearLayout llYinsi;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_sms)
    TextView tvSms;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.tv_alipay)
    TextView tvAlipay;
    @BindView(R.id.tv_privacy_policy)
    TextView tvPrivacyPolicy;
    @BindView(R.id.tv_wechat)
    TextView tvWechat;
    @BindView(R.id.tv_qq)
    TextView tvQq;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    /**
     * Separate presenter for the Alipay steps, built with this activity as its view, so its
     * results come back through getAlipaySign and getAlipayUserinfo rather than loginView.
     */
    AliPayPresenter aliPayPresenter = new AliPayPresenter(this);

    //支付宝
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        // This Handler is created on the activity's thread, so the toasts and dismissLoading below
        // run on the UI thread even though authV2 ran on a worker thread.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case FLAG_ALIPAY_LOGIN:
                    // msg.obj is the Map returned by authV2 in getAuthResultFromAuthInfo, so this
                    // cast matches what was sent.
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    //（授权成功）获取支付宝授权码 authCode
                    if (TextUtils.equals(authResult.getResultStatus(), "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        // Success needs both status "9000" and code "200"; the auth code is then
                        // passed to the presenter, and the loading indicator stays up until
                        // getAlipayUserinfo dismisses it.
                        aliPayPresenter.getAlipayUserinfoPresenter(authResult.getAuthCode());
                    } else {
                        //（授权失败）
                        if (TextUtils.isEmpty(authResult.getAuthCode())) {
                            // A failed result with an empty auth code is shown as a cancel; a
                            // non-empty one is shown as a failure and its result code is logged.
                            ToastUtils.showToast("取消登录");
                        } else {
                            ToastUtils.showToast("登录失败");
                            Log.e(TAG, "授权失败_authCode: " + authResult.getResultCode());
                        }
                        dismissLoading();
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Filled by the ShareSDK onComplete callback or by getAlipayUserinfo and read by loginView for
     * the binding screen; source stays null until one of them runs, and that value is also sent
     * with SMS code requests.
     */
    private String source, openId, nickname;


    /**
     * Runs authV2 on a new thread and posts its result Map to handler with FLAG_ALIPAY_LOGIN, so
     * the activity's thread is not held while Alipay authorizes.
     */
    private void getAuthResultFromAuthInfo(String alipay_sdk_auth_info) {
        Runnable authRunnable = new Runnable() {
            @Override
            public void run() {
                AuthTask authTask = new AuthTask(LoginActivity.this);
                Map<String, String> authResult = authTask.authV2(alipay_sdk_auth_info, true);
                Message msg = new Message();
                msg.what = FLAG_ALIPAY_LOGIN;
                msg.obj = authResult;
                handler.sendMessage(msg);
            }
        };
        new Thread(authRunnable).start();
    }

    /**
     * Pre-fills the mobile field with the last number saved by loginView and keeps the cursor at
     * its end. The two watchers switch the login button background: in password mode both fields
     * must be non-empty, in SMS mode only the mobile field counts.
     */
    @Override
    protected void bindEvent() {
        //填充手机号码
        etMobile.setText(SpUtils.getString3(R.string.Tel));
        etMobile.setSelection(etMobile.getText().length());
        //手机号输入框监听
        etMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The visibility of llPassword is the only record of the current mode; e.g. mobile
                // filled and password empty gives the disabled image in password mode but the
                // enabled one in SMS mode.
                if (llPassword.getVisibility() == View.VISIBLE) {//密码登录
                    if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(etPassword.getText())) {
                        tvLogin.setBackgroundResource(R.mipmap.denglu_anniu);
                    } else {
                        tvLogin.setBackgroundResource(R.mipmap.denglu_anniu_disable);
                    }
                } else {
                    if (TextUtils.isEmpty(s)) {
                        tvLogin.setBackgroundResource(R.mipmap.denglu_anniu_disable);
                    } else {
                        tvLogin.setBackgroundResource(R.mipmap.denglu_anniu);
                    }
                }


            }
        });
        //密码输入框监听
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only password mode reacts here; in SMS mode the button state depends on the
                // mobile watcher alone.
                if (llPassword.getVisibility() == View.VISIBLE) {//密码登录
                    if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(etMobile.getText())) {
                        tvLogin.setBackgroundResource(R.mipmap.denglu_anniu);
                    } else {
                        tvLogin.setBackgroundResource(R.mipmap.denglu_anniu_disable);
                    }
                }

            }
        });
        //明文密文转换
        cbSee.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Changing the transformation method moves the cursor, so each branch puts the
                // selection back at the end of the text.
                if (isChecked) {
                    //若密码明文
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    //设置光标
                    etPassword.setSelection(etPassword.getText().toString().length());
                } else {
                    //密文
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    //设置光标
                    etPassword.setSelection(etPassword.getText().toString().length());
                }
            }
        });

        //隐私政策

        SimplifySpanBuild build = new SimplifySpanBuild("登录即代表您已经同意");
        // Builds the agreement line from plain and clickable units; each of the three highlighted
        // titles opens CommonH5Activity on its page with the stored token appended, while the
        // separators are plain grey text.
        SpecialTextUnit textUnit_1 = new SpecialTextUnit("《示例商城用户服务协议》", Color.parseColor("#6580d1"));
        textUnit_1.setClickableUnit(new SpecialClickableUnit(tvPrivacyPolicy, new OnClickableSpanListener() {
            @Override
            public void onClick(TextView textView, String clickSpan) {
                CommonH5Activity.startUp("https://h5.shop.example/static/h5/agreement.html" + SpUtils.getString3(R.string.token), "示例商城用户服务协议");
            }
        }));
        build.append(textUnit_1);

        build.append(new SpecialTextUnit("、", Color.parseColor("#8e8e8e")));

        SpecialTextUnit textUnit_2 = new SpecialTextUnit("《隐私政策》", Color.parseColor("#6580d1"));
        textUnit_2.setClickableUnit(new SpecialClickableUnit(tvPrivacyPolicy, new OnClickableSpanListener() {
            @Override
            public void onClick(TextView textView, String clickSpan) {
                CommonH5Activity.startUp("https://h5.shop.example/static/h5/privacypolicy.html" + SpUtils.getString3(R.string.token), "隐私政策");
            }
        }));

        build.append(textUnit_2);

        build.append(new SpecialTextUnit("和", Color.parseColor("#8e8e8e")));

        SpecialTextUnit textUnit_3 = new SpecialTextUnit("《儿童隐私政策》", Color.parseColor("#6580d1"));
        textUnit_3.setClickableUnit(new SpecialClickableUnit(tvPrivacyPolicy, new OnClickableSpanListener() {
            @Override
            public void onClick(TextView textView, String clickSpan) {
                CommonH5Activity.startUp("https://h5.shop.example/static/h5/privacypolicyforchildren.html" + SpUtils.getString3(R.string.token), "儿童隐私政策");
            }
        }));

        build.append(textUnit_3);
        // The finished SpannableStringBuilder carries the click spans, so tvPrivacyPolicy must
        // show exactly this text for the links to respond.
        SpannableStringBuilder builder = build.build();

        tvPrivacyPolicy.setText(builder);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login);
    }

    @Override
    protected loginActPresenter createPresenter() {
        return new loginActPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Third-party login through ShareSDK for the given platform name. removeAccount(true) drops
     * any cached authorization, so showUser(null) asks the user again and reports back through
     * platListener.
     */
    private void login(String name) {
        //客户端授权登录
        showLoading();
        Platform platform = ShareSDK.getPlatform(name);
        platform.removeAccount(true);
        platform.SSOSetting(false);
        PlatformActionListener platListener = new PlatformActionListener() {
            public void onError(Platform arg0, int arg1, Throwable arg2) {
                // The error path switches to the UI thread before touching the toast and the
                // loading indicator.
                runOnUiThread(() -> {
                    ToastUtils.showToast("登录失败");
                    dismissLoading();
                });
            }

            public void onComplete(Platform plat, int action, HashMap<String, Object> res) {
                // The platform's local DB gives the authorized user id and name, which become
                // openId and nickname for loginView.
                openId = plat.getDb().getUserId();
                nickname = plat.getDb().getUserName();
                String type = "";

                // Maps the ShareSDK platform name to the source string sent to the server; any
                // other name leaves source as an empty string.
                if (TextUtils.equals(name, Wechat.NAME)) {
                    type = "WeChat";
                } else if (TextUtils.equals(name, QQ.NAME)) {
                    type = "QQ";
                }

                source = type;
                // Third-party login sends no mobile or password, only login type "3" with openId
                // and source; getAlipayUserinfo makes the same call for Alipay.
                presenter.loginPresenter("", "", "", "3", openId, source);
                dismissLoading();
            }

            @Override
            public void onCancel(Platform plat, int action) {
                //取消授权
                ToastUtils.showToast("取消登录");
                dismissLoading();
            }
        };

        //获取用户资料
        platform.setPlatformActionListener(platListener); //设置登录回调
        ShareSDK.setActivity(this);
        platform.showUser(null);
    }

    /**
     * Login, Alipay, WeChat and QQ all require cbAgree; when it is unchecked they show a toast and
     * shake the agreement row (Tada for 600 ms on login, Bounce for 500 ms otherwise) and stop
     * there.
     */
    @OnClick({R.id.img_close, R.id.tv_login, R.id.tv_sms, R.id.tv_forget_password, R.id.tv_alipay, R.id.tv_register, R.id.tv_wechat, R.id.tv_qq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close: {//关闭
                finish();
                break;
            }
            case R.id.tv_login: {//登录
                if (!cbAgree.isChecked()) {
                    ToastUtils.showToast("请先勾选同意后再登录");
                    Techniques techniques = Techniques.Tada;
                    YoYo.AnimationComposer animator = YoYo.with(techniques);
                    animator.duration(600L);
                    animator.playOn(llYinsi);
                    return;
                }
                // In password mode the checks run in order: empty mobile, mobile failing
                // StringUtils2.matchesRegex, empty password; only input passing all three is sent
                // as login type "1".
                if (llPassword.getVisibility() == View.VISIBLE) {
                    if (TextUtils.isEmpty(etMobile.getText().toString()))
                        ToastUtils.showToast("请输入手机号");
                    else if (!StringUtils2.matchesRegex(etMobile.getText().toString()))
                        ToastUtils.showToast("手机号不正确");
                    else if (TextUtils.isEmpty(etPassword.getText().toString()))
                        ToastUtils.showToast("请输入密码");
                    else {
                        presenter.loginPresenter(etMobile.getText().toString(), etPassword.getText().toString(), "", "1", "", "");
                    }
                } else {
                    if (TextUtils.isEmpty(etMobile.getText().toString()))
                        ToastUtils.showToast("请输入手机号");
                    else if (!StringUtils2.matchesRegex(etMobile.getText().toString()))
                        ToastUtils.showToast("手机号不正确");
                    else new GetCodeActPresenter(this).sendVerificationCodePresenter(etMobile.getText().toString(), "1", source);
                }
                break;
            }
            // Toggles the mode by showing or hiding llPassword and relabelling both buttons.
            case R.id.tv_sms: {//切换登录模式
                if (llPassword.getVisibility() == View.VISIBLE) {//登录模式
                    llPassword.setVisibility(View.GONE);
                    tvSms.setText("账号密码登录");
                    tvLogin.setText("获取验证码");
                } else {//验证码模式
                    llPassword.setVisibility(View.VISIBLE);
                    tvSms.setText("短信验证码登录");
                    tvLogin.setText("登录");
                }
                //设置手机号
                etMobile.setText(etMobile.getText());
                etMobile.setSelection(etMobile.getText().length());
                //设置密码
                etPassword.setText(etPassword.getText());
                etPassword.setSelection(etPassword.getText().length());
                break;
            }
            case R.id.tv_forget_password: {//忘记密码
                // Request code 1 is shared by every child screen here; onActivityResult treats any
                // RESULT_OK for it as a completed login.
                startActivityForResult(new Intent(this, ForgetPasswordActivity.class), 1);
                break;
            }
            case R.id.tv_alipay: {//支付宝登录
                if (!cbAgree.isChecked()) {
                    ToastUtils.showToast("请先勾选同意后再登录");
                    Techniques techniques = Techniques.Bounce;
                    YoYo.AnimationComposer animator = YoYo.with(techniques);
                    animator.duration(500L);
                    animator.playOn(llYinsi);
                    return;
                }
                // The loading indicator stays up through the sign request and the authorization,
                // until the handler's failure branch or getAlipayUserinfo dismisses it.
                showLoading();
                aliPayPresenter.getAlipaySignPresenter();
                break;
            }
            case R.id.tv_register: {//注册
                startActivityForResult(new Intent(this, RegisterActivity.class), 1);
                break;
            }
            case R.id.tv_wechat: {//微信
                if (!cbAgree.isChecked()) {
                    ToastUtils.showToast("请先勾选同意后再登录");
                    Techniques techniques = Techniques.Bounce;
                    YoYo.AnimationComposer animator = YoYo.with(techniques);
                    animator.duration(500L);
                    animator.playOn(llYinsi);
                    return;
                }
                login(Wechat.NAME);

                break;
            }
            case R.id.tv_qq: {//QQ
                if (!cbAgree.isChecked()) {
                    ToastUtils.showToast("请先勾选同意后再登录");
                    Techniques techniques = Techniques.Bounce;
                    YoYo.AnimationComposer animator = YoYo.with(techniques);
                    animator.duration(500L);
                    animator.playOn(llYinsi);
                    return;
                }
                login(QQ.NAME);

                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child screen finishing with RESULT_OK ends this one as it would end a direct login:
        // the cart count is refreshed and RESULT_OK (-1) is returned with the main_dialog extra.
        if (resultCode == RESULT_OK && requestCode == 1) {
            EventBus.getDefault().post(new ProductCartNumBean(-1));
            setResult(-1, new Intent().putExtra("main_dialog", true));
            finish();
        }
    }

    /**
     * Handles a successful login response from any route. Profile fields go into SpUtils, and Tel
     * takes the typed number so bindEvent can pre-fill it next time (it is empty after a
     * third-party login).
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
        SpUtils.putString2(R.string.Tel, etMobile.getText().toString());
        profileSignIn(data.uid);

        // JPush tag and alias are both set to the server's mobile number; the callbacks ignore the
        // outcome.
        Set<String> set = new HashSet<>();
        set.add(SpUtils.getString3(R.string.mobile_num));
        JPushInterface.setTags(this, set, (i1, s1, set1) -> {
        });
        JPushInterface.setAlias(this, SpUtils.getString3(R.string.mobile_num), (i1, s1, set1) -> {
        });

        // State 1 sends the user to BindingMobileActivity with the third-party identity and type
        // "3" under request code 1, so finishing it with RESULT_OK also closes this screen through
        // onActivityResult.
        if (data.state == 1) {
            startActivityForResult(new Intent(this, BindingMobileActivity.class)
                    .putExtra("openId", openId)
                    .putExtra("source", source)
                    .putExtra("nickname", nickname)
                    .putExtra("type", "3"), 1);
        } else {
            EventBus.getDefault().post(new ProductCartNumBean(-1));
            setResult(-1, new Intent().putExtra("main_dialog", true));
            finish();
        }
    }

    /**
     * Thin wrappers over Umeng MobclickAgent event reporting; each passes its arguments straight
     * through.
     */
    public static void umEvent(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }

    public static void umEventLabel(Context context, String eventId, String label) {
        MobclickAgent.onEvent(context, eventId, label);
    }

    public static void umEvent(Context context, String eventId, Map<String, String> map, int ret) {
        MobclickAgent.onEventValue(context, eventId, map, ret);
    }
    public static void umEvent(Context context, String eventId, Map<String, Object> obj) {
        MobclickAgent.onEventObject(context, eventId, obj);

    }

    /**
     * 统计用户登录
     */
    public static void profileSignIn(String value){
        // Marks the user as signed in for Umeng analytics, with "tr" as the provider string and
        // the uid as the account id.
        MobclickAgent.onProfileSignIn("tr", value);
    }

    /**
     * 刷新订单列表数据
     * @param value 每个滑动页面的請求参数
     */
    public static void refreshOrderList(RefreshOrder value){
        // Subscribers to RefreshOrder receive this object unchanged through the default EventBus.
        EventBus.getDefault().post(value);
    }

    /**
     * 关键字
     * @param value 关键字
     */
    public static void sendKeyword(Keyword value){
        EventBus.getDefault().post(value);
    }



    /**
     * 刷新购物车数量
     */
    public static void refreshShoppingTrolley() {
        EventBus.getDefault().post(new ProductCartNumBean(-1));
    }

    /**
     * 清空发送的数据
     */
    public static void clearData(){
        // Posts a plain String event, so only subscribers that take a String receive it.
        EventBus.getDefault().post("clearData");
    }

    /**
     * Resets the session after logout and reopens this screen. Tel, both saved coordinates, the
     * location info and the popUpWindowsEntities value are read before SpUtils.clear, then written
     * back, so only these survive the clear.
     */
    public static void startUp() {
        clearData();

        String locationInfo = SpUtils.getString3(R.string.locationInfo);//位置信息
        String savedLocationInfo = null;
        // The stored location JSON is rebuilt keeping each field except the second constructor
        // argument, which is set to an empty string; if nothing was stored or the JSON fails to
        // parse, savedLocationInfo stays null and null is written back.
        if (!locationInfo.isEmpty()) {
            try {
                MainLocationBean locationBean = new Gson().fromJson(locationInfo, new TypeToken<MainLocationBean>() {
                }.getType());
                savedLocationInfo = new Gson().toJson(new MainLocationBean(locationBean.getStore(), "",
                        locationBean.getAddressCode(), locationBean.getAddress(), locationBean.getCity(), locationBean.getLatitude(),
                        locationBean.getLongitude(), locationBean.isHaveService(), locationBean.isInTime()));
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        // Clears the city name cached on the application class along with the preferences.
        CApp.cityName = "";
        String Tel = SpUtils.getString3(R.string.Tel);//手机号码
        String latitude = SpUtils.getString3(R.string.latitude_loc);
        String longitude = SpUtils.getString3(R.string.longitude_loc);
        String popUpWindowsEntities = SpUtils.getString4("popUpWindowsEntities");

        SpUtils.clear(CApp.getInstance2());

        // Removes the alias and tags set in loginView so this device stops receiving pushes for
        // the user who signed out.
        JPushInterface.deleteAlias(CApp.getInstance2(), 0);
        JPushInterface.deleteTags(CApp.getInstance2(), 0, new HashSet<String>());

        SpUtils.putString2(R.string.Tel, Tel);
        SpUtils.putString2(R.string.latitude_loc, latitude);
        SpUtils.putString2(R.string.longitude_loc, longitude);
        SpUtils.putString2(R.string.locationInfo, savedLocationInfo);
        SpUtils.putString3("popUpWindowsEntities", popUpWindowsEntities);
        ActivityLauncher.startActivity(LoginActivity.class);
        // Posts cart count 0 after relaunching, unlike the -1 posted on login.
        EventBus.getDefault().post(new ProductCartNumBean(0));
    }

    @Override
    public void sendVerificationCodeView() {
        // Opens the code-entry screen with the typed number and type "1" under request code 1, so
        // its RESULT_OK completes login via onActivityResult.
        startActivityForResult(new Intent(this, InputCodeActivity.class)
                .putExtra("mobile", etMobile.getText().toString())
                .putExtra("type", "1"), 1);
    }

    @Override
    public void getAlipaySign(String authInfo) {
        //获取支付宝授权
        getAuthResultFromAuthInfo(authInfo);
    }

    @Override
    public void getAlipayUserinfo(AliPayUserinfoEntity data) {
        // Loading is dismissed before the null check, so an empty response still clears the
        // indicator but does not log in.
        dismissLoading();
        if (data == null) {
            return;
        }

        openId = data.getUser_id();
        // Alipay users get source "Alipay" and then follow the same third-party login call as
        // ShareSDK users.
        source = "Alipay";
        nickname = data.getNick_name();

        presenter.loginPresenter("", "", "", "3", openId, source);
    }
}
