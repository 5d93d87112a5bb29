/*
 * Runs the settings screen. Each onResume reloads the stored profile (avatar, name, gender icon,
 * masked phone) from SpUtils and the app version from CApp, then reuses the version entity cached
 * in CApp. Row taps open other screens, dialogs or a version check. AcAboutPresenter, created in
 * createPresenter, answers version checks through bindAcAboutData or workAcAboutFail.
 * GetPhonePresenter, started in bindEvent, delivers the service number to telephoneView.
 * bindAcAboutData writes each accepted entity back into CApp, so the next onResume reads it. A
 * Cancellation event closes the screen.
 */
package com.GarsaFen.vc.ui.mine.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.GarsaFen.vc.CApp;
import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.common.util.StringUtils2;
import com.GarsaFen.vc.ui.activitys.renew.MainRenewActivity;
import com.GarsaFen.vc.ui.common.CommonH5Activity;
import com.GarsaFen.vc.ui.mainactivity.SystemVersionEntity;
import com.GarsaFen.vc.ui.mine.about.AcAboutPresenter;
import com.GarsaFen.vc.ui.mine.about.AcAboutView;
import com.GarsaFen.vc.ui.mine.address.AddressManagerListActivity;
import com.GarsaFen.vc.ui.mine.login.ChangePasswordActivity;
import com.GarsaFen.vc.ui.mine.login.LoginActivity;
import com.GarsaFen.vc.ui.mine.setting.binding_state.BingingStateActivity;
import com.GarsaFen.vc.ui.mine.setting.feedback.UpFeedBackActivity;
import com.GarsaFen.vc.ui.mine.setting.get_phone.GetPhoneEntity;
import com.GarsaFen.vc.ui.mine.setting.get_phone.GetPhonePresenter;
import com.GarsaFen.vc.ui.mine.setting.get_phone.IGetPhoneView;
import com.GarsaFen.vc.ui.mine.setting.personinfo.PersonInfoActivity;
import com.GarsaFen.vc.ui.mine.setting.zx.CancellationAccountCodeActivity;
import com.GarsaFen.vc.views.dialog.ConfirmDialog;
import com.lorriria.lib.util.ActivityLauncher;
import com.lorriria.lib.util.SpUtils;
import com.lorriria.lib.util.ToastUtils;
import com.lorriria.lib.util.image.ImageLoader2;
import com.lorriria.lib.util.image.ImageOptions;
import com.lorriria.lib.ui.widget.navigationbar.NavigationBar;
import com.lorriria.lib.ui.widget.navigationbar.TitleBarConfig;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The NavigationBar's title text, back arrow and colours are given here as annotation values; none
 * of them is set in the code below.
 */
@TitleBarConfig(titleText = "设置", showBack = true, titleColor = R.color.clo_252527, backgroundColor = R.color.clo_ffffff)
public class SettingActivity extends BaseActivity<AcAboutPresenter> implements AcAboutView, IGetPhoneView {

    @BindView(R.id.navigationbar)
    NavigationBar navigationbar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_gender)
    ImageView ivGender;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_person_info)
    LinearLayout llPersonInfo;
    @BindView(R.id.ll_manger_address)
    LinearLayout llMangerAddress;
    @BindView(R.id.ll_about_us)
    LinearLayout llAboutUs;
    @BindView(R.id.ll_mofiy_update)
    LinearLayout llMofiyUpdate;
    @BindView(R.id.ll_clear_cache)
    LinearLayout llClearCache;
    @BindView(R.id.tv_exit)
    TextView tvExit;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_version_tag)
    TextView tvVersionTag;
    @BindView(R.id.tv_version_num)
    TextView tvVersionNum;
    @BindView(R.id.ll_version)
    LinearLayout llVersion;

    private String versionName;     // 本地版本

    private int updateFlag = 1;     // 应用更新开关（0-开启，1-关闭）

    private boolean versionChecked; // 缓存的版本已在 onResume 中处理过
    @BindView(R.id.ll_tongbu)
    LinearLayout llTongbu;
    @BindView(R.id.ll_fankui)
    LinearLayout llFankui;
    @BindView(R.id.tv_kefu)
    TextView tvKefu;
    @BindView(R.id.ll_kefu)
    LinearLayout llKefu;
    /**
     * Created when the field is initialised, with this activity as its view, so it exists before
     * bindEvent uses it.
     */
    GetPhonePresenter getPhonePresenter = new GetPhonePresenter(this);
    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_setting);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind looks up every @BindView and @OnClick id in the window's decor view
        // (see SettingActivity_ViewBinding), so the layout from init must already be in place when
        // this runs.
        ButterKnife.bind(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        ImageOptions headOptions = ImageOptions.withUrl(StringUtils2.normalizeUrl(SpUtils.getString3(R.string.headImage)));
        headOptions.setPlaceholder(R.mipmap.fxm_morentouxiangnew);
        ImageLoader2.load(this, ivHead, headOptions);
        tvName.setText(SpUtils.getString3(R.string.name));
        String gender = SpUtils.getString3(R.string.gender);
        // Visibility is reset first because an earlier resume may have set GONE. Then "2" shows
        // the female icon, "1" the male icon, and any other value, including null
        // (TextUtils.equals accepts null), hides the icon.
        ivGender.setVisibility(View.VISIBLE);
        if (TextUtils.equals(gender, "2")) {
            ivGender.setImageResource(R.mipmap.shezhi_nv);
        } else if (TextUtils.equals(gender, "1")) {
            ivGender.setImageResource(R.mipmap.shezhi_nan);
        } else {
            ivGender.setVisibility(View.GONE);
        }
        tvPhone.setText(StringUtils2.maskMiddle(SpUtils.getString3(R.string.mobile_num)));
        versionName = CApp.getInstance().getVersionName();
        // Rebuilt on each resume. For example, versionName 2.3.0 shows as " V2.3.0", with a
        // leading space.
        tvVersionNum.setText(" V" + versionName);
        // Reuses the version entity cached in CApp. A cached entity whose status is not 1 opens
        // MainRenewActivity on the first resume only, or on every resume while the update is forced,
        // so a refused update does not reopen when the user comes back to this screen.
        SystemVersionEntity cachedVersion = CApp.getInstance().getSystemVersion();
        if (cachedVersion != null && (!versionChecked || cachedVersion.getForceUpdate() == 1)) {
            versionChecked = true;
            bindAcAboutData(cachedVersion);
        }
    }

    @Override
    protected void bindEvent() {
        // Requests the customer-service number; the reply arrives in telephoneView, which also
        // gives tvKefu its click action.
        getPhonePresenter.telephonePresnter();
    }

    @Override
    protected AcAboutPresenter createPresenter() {
        return new AcAboutPresenter(this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(CancellationAccountCodeActivity.Cancellation cancellation){
        finish();
    }

    @OnClick({R.id.ll_person_info, R.id.ll_manger_address, R.id.ll_about_us, R.id.ll_mofiy_update, R.id.ll_clear_cache, R.id.tv_exit, R.id.ll_version,R.id.ll_tongbu,R.id.ll_fankui,R.id.ll_kefu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_tongbu:
                ActivityLauncher.startActivity(BingingStateActivity.class, (intent) -> {
                    intent.putExtra("isSetting",true);

                });
                break;
            case R.id.ll_person_info:
                ActivityLauncher.startActivity(PersonInfoActivity.class);
                break;
            case R.id.ll_manger_address:
                ActivityLauncher.startActivity(AddressManagerListActivity.class);
                break;
            case R.id.ll_about_us:
                // The About page is an H5 page opened by relative path, with the stored login
                // token appended to its query string.
                CommonH5Activity.startUp("static/h5/about.html?requestSource=APP&token=" + SpUtils.getString3(R.string.token), "关于我们");
                break;
            case R.id.ll_mofiy_update:
                ActivityLauncher.startActivity(ChangePasswordActivity.class);
                break;
            case R.id.ll_clear_cache:
                toClearCache();
                break;
            case R.id.tv_exit:
                // "是" dismisses the dialog, signs the Umeng profile off, finishes this screen and
                // then opens the login screen. "否" only dismisses.
                ConfirmDialog exitDialog = new ConfirmDialog(this);
                exitDialog.setTitle("确认退出登录？");
                exitDialog.setNoButton("否", () -> {
                    exitDialog.dismiss();
                });
                exitDialog.setYesButton("是", () -> {
                    exitDialog.dismiss();
                    MobclickAgent.onProfileSignOff();
                    finish();
                    LoginActivity.startUp();
                });
                exitDialog.show();
                break;
            case R.id.ll_version:
                // The loading indicator is cleared by bindAcAboutData on a result and by
                // workAcAboutFail on failure.
                showLoading();
                presenter.verifyAcAbout();
                break;
            case R.id.ll_fankui:
                ActivityLauncher.startActivity(UpFeedBackActivity.class);
                break;
            case R.id.ll_kefu:
                // Forwards the row tap to tvKefu. Its listener is set only in telephoneView, so
                // before that reply arrives the tap starts no dial.
                tvKefu.performClick();
                break;
        }
    }

    private void toClearCache() {
        ConfirmDialog cacheDialog = new ConfirmDialog(this);
        cacheDialog.setTitle("确定清除缓存？");
        cacheDialog.setMessage("离线内容和图片会被清除");
        cacheDialog.setNoButton("取消", new ConfirmDialog.OnNoClickListener() {
            @Override
            public void onNoClick() {
                cacheDialog.dismiss();
            }
        });
        cacheDialog.setYesButton("确定", new ConfirmDialog.OnYesClickListener() {
            @Override
            public void onYesClick() {
                cacheDialog.dismiss();
                // Clears only the ImageLoader2 cache, using the application context. The toast is
                // shown without checking any result.
                ImageLoader2.clearCache(CApp.getInstance());
                ToastUtils.showToast("清除缓存成功");
            }
        });
        cacheDialog.show();
    }

    @Override
    public void bindAcAboutData(SystemVersionEntity mData) {
        dismissLoading();
        if (mData != null) {
            if (mData.toString().length() > 0) {
                if (mData.getVersion() != null && !TextUtils.isEmpty(mData.getVersion())) {
                    CApp.getInstance().setSystemVersion(mData);
                    updateFlag = mData.getStatus();
                    tvVersionTag.setVisibility(updateFlag == 0 ? View.VISIBLE : View.GONE);
                    if (mData.getStatus()!=1){
                        startActivity(new Intent(this, MainRenewActivity.class));
                    }
                }
            }
        }
    }

    @Override
    public void workAcAboutFail() {
        dismissLoading();
    }

    @Override
    public void telephoneView(GetPhoneEntity result) {
        tvKefu.setText(result.getService());
        tvKefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//打电话
                // Dials the returned service number, or the fixed fallback when that number is
                // empty. ACTION_DIAL opens the dialer with the number filled in and does not place
                // the call itself.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" +(TextUtils.isEmpty(result.getService())?"4000000000" : result.getService())));
                startActivity(intent);
            }
        });
    }
}
