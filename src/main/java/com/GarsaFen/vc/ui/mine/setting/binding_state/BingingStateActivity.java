/*
 * Shows which of WeChat, QQ and Alipay are linked to the account and lets the user link or unlink
 * them. On setup it reads the "isSetting" extra and asks the presenter for the binding state. The
 * returned flags become row labels, and a tap on a row uses that label text to choose between
 * unlinking and linking. WeChat and QQ are linked by authorizing through ShareSDK and sending the
 * platform user id. Alipay is linked through a chain: fetch a signed auth string, run AuthTask on
 * a worker thread, hand the result to the handler, exchange the auth code for user info, then
 * bind. Every successful bind or unbind reloads the state, so the labels stay current.
 */
package com.GarsaFen.vc.ui.mine.setting.binding_state;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.ui.mine.login.AuthResult;
import com.GarsaFen.vc.ui.mine.login.login.AliPayPresenter;
import com.GarsaFen.vc.ui.mine.login.login.AliPayUserinfoEntity;
import com.GarsaFen.vc.ui.mine.login.login.IAliPayActView;
import com.GarsaFen.vc.ui.mine.setting.zx.CancellationAccountActivity;
import com.GarsaFen.vc.ui.mine.setting.zx.CancellationAccountCodeActivity;
import com.GarsaFen.vc.views.dialog.ConfirmDialog;
import com.alipay.sdk.app.AuthTask;
import com.lorriria.lib.util.ActivityLauncher;
import com.lorriria.lib.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*绑定页面*/
public class BingingStateActivity extends BaseActivity<BingingStatePresenter> implements IBingingStateView, IAliPayActView {
    /**
     * The only message code the handler reacts to; it marks a message carrying an Alipay AuthTask
     * result.
     */
    private static final int FLAG_ALIPAY_LOGIN = 999;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_wechat)
    RelativeLayout rlWechat;
    @BindView(R.id.rl_qq)
    RelativeLayout rlQq;
    @BindView(R.id.rl_ali)
    RelativeLayout rlAli;
    @BindView(R.id.tv_wechat_state)
    TextView tvWechatState;
    @BindView(R.id.tv_qq_state)
    TextView tvQqState;
    @BindView(R.id.tv_ali_state)
    TextView tvAliState;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.tv_zhuxiao)
    TextView tvZhuxiao;
    @BindView(R.id.rl_zhuxiao)
    RelativeLayout rlZhuxiao;
    /**
     * A second presenter for the Alipay steps; it calls back into getAlipaySign and
     * getAlipayUserinfo on this activity.
     */
    AliPayPresenter aliPayPresenter = new AliPayPresenter(this);
    /**
     * Set once in bindEvent from the intent. It picks the title, shows or hides the
     * account-cancellation row, chooses the bound label, and decides whether tapping an unbound
     * row may start linking.
     */
    private boolean isSetting;
    /**
     * Holds the most recent platform user id; it is only read to pass to bindingPresnter.
     */
    private String openId;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case FLAG_ALIPAY_LOGIN:
                    // The cast relies on getAuthResultFromAuthInfo putting the map returned by
                    // authV2 into msg.obj.
                    Map<String, String> result = (Map<String, String>) msg.obj;
                    // 支付宝返回此次授权结果
                    AuthResult authResult = new AuthResult(result, true);
                    // 判断resultStatus 为9000且result_code
                    // 为200则代表授权成功
                    if (TextUtils.equals(authResult.getResultStatus(), "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        // 用授权码获取支付宝用户信息
                        aliPayPresenter.getAlipayUserinfoPresenter(authResult.getAuthCode());
                    } else {
                        // A failure with no auth code is reported as a cancel; a failure that
                        // still carries a code is reported as a failed bind.
                        if (TextUtils.isEmpty(authResult.getAuthCode())) {
                            ToastUtils.showToast("取消绑定");
                        } else {
                            ToastUtils.showToast("绑定失败");
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Called from getAlipaySign with the signed string; authV2 blocks until the Alipay flow ends,
     * so it must not run on the UI thread, and the result travels back as a Message tagged
     * FLAG_ALIPAY_LOGIN.
     */
    private void getAuthResultFromAuthInfo(String alipay_sdk_auth_info) {
        // 在子线程中发起支付宝授权，结果交给handler处理
        Runnable authRunnable = () -> {
            AuthTask authTask = new AuthTask(BingingStateActivity.this);
            Map<String, String> result = authTask.authV2(alipay_sdk_auth_info, true);
            Message msg = new Message();
            msg.what = FLAG_ALIPAY_LOGIN;
            msg.obj = result;
            handler.sendMessage(msg);
        };

        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    /**
     * 获取第三方平台openid并绑定
     */
    private void getOpenId(String name) {
        Platform authInfo = ShareSDK.getPlatform(name);
        // Removing the stored account first forces showUser to authorize again, so the id read in
        // onComplete belongs to the account the user picks now.
        authInfo.removeAccount(true);
        authInfo.SSOSetting(false);
        authInfo.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                openId = platform.getDb().getUserId();
                // Only the WeChat and QQ names reach here from onViewClicked; any other name would
                // send an empty source.
                String source = "";
                if (TextUtils.equals(name, Wechat.NAME)) {
                    source = "WeChat";
                } else if (TextUtils.equals(name, QQ.NAME)) {
                    source = "QQ";
                }
                presenter.bindingPresnter(openId, source);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                System.out.println(throwable.toString());
                ToastUtils.showToast("绑定失败");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                ToastUtils.showToast("取消绑定");
            }
        });
        // The listener must be set before showUser(null), which starts authorization and ends in
        // one of the three callbacks.
        ShareSDK.setActivity(this);
        authInfo.showUser(null);
    }

    /**
     * type is the server code sent as "type": "1" WeChat, "2" QQ, "3" Alipay; the request goes out
     * only after the user confirms in the dialog.
     */
    private void unBinding(String type, String name) {
        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.setTitle("您确定解除绑定" + name + "？");
        confirmDialog.setNoButton("取消", () -> confirmDialog.dismiss());
        confirmDialog.setYesButton("解绑", () -> {
            confirmDialog.dismiss();
            presenter.unbindPresnter(type);
        });
        confirmDialog.show();
    }

    @Override
    protected void bindEvent() {
        // Defaults to false when the extra is absent, giving the read-only "linked accounts"
        // layout.
        isSetting = getIntent().getBooleanExtra("isSetting", false);
        if (isSetting) {
            tvTitle.setText("账号管理");
            tvTitle2.setVisibility(View.VISIBLE);
            tvZhuxiao.setVisibility(View.VISIBLE);
            rlZhuxiao.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setText("已绑定第三方账号");
            tvTitle2.setVisibility(View.GONE);
            tvZhuxiao.setVisibility(View.GONE);
            rlZhuxiao.setVisibility(View.GONE);
        }
        // First load of the binding state; the labels keep their layout text until
        // bindingStateView runs.
        presenter.bindingStatePresnter();
    }

    @Override
    public void bindingStateView(BingingStateEntity bingingStateEntity) {
        // A null entity leaves every label untouched.
        if (bingingStateEntity != null) {
            if (bingingStateEntity.wechat == 1) {
                // Only the value 1 counts as bound. Settings mode shows "已绑定", the other mode
                // shows "解除绑定", and anything else shows "未绑定"; onViewClicked reads these exact
                // strings back.
                tvWechatState.setText(isSetting ? "已绑定" : "解除绑定");
            } else {
                tvWechatState.setText("未绑定");
            }
            if (bingingStateEntity.qq == 1) {
                tvQqState.setText(isSetting ? "已绑定" : "解除绑定");
            } else {
                tvQqState.setText("未绑定");
            }
            if (bingingStateEntity.alipay == 1) {
                tvAliState.setText(isSetting ? "已绑定" : "解除绑定");
            } else {
                tvAliState.setText("未绑定");
            }
        }
    }

    /**
     * Like unbindView, this just reloads the state.
     */
    @Override
    public void bindingView() {
        presenter.bindingStatePresnter();
    }

    /**
     * Closes this screen when a Cancellation event is delivered on the main thread, so it does not
     * stay open after the account is cancelled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(CancellationAccountCodeActivity.Cancellation s) {
        finish();
    }

    @Override
    public void getAlipaySign(String sign) {
        getAuthResultFromAuthInfo(sign);
    }

    @Override
    public void getAlipayUserinfo(AliPayUserinfoEntity entity) {
        // A null entity ends the Alipay flow silently, with no toast.
        if (entity == null) {
            return;
        }
        openId = entity.getUser_id();
        presenter.bindingPresnter(openId, "Alipay");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_binging_state);
    }

    /**
     * Each platform row counts as bound if its label equals either bound string; otherwise linking
     * starts only in settings mode. For example, outside settings a QQ row labelled "未绑定" does
     * nothing when tapped.
     */
    @OnClick({R.id.img_back, R.id.rl_wechat, R.id.rl_qq, R.id.rl_ali, R.id.rl_zhuxiao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.rl_wechat:
                if ("已绑定".equals(tvWechatState.getText().toString()) || "解除绑定".equals(tvWechatState.getText().toString())) {
                    unBinding("1", "微信");
                } else {
                    if (isSetting) {
                        getOpenId(Wechat.NAME);
                    }
                }
                break;
            case R.id.rl_qq:
                if ("已绑定".equals(tvQqState.getText().toString()) || "解除绑定".equals(tvQqState.getText().toString())) {
                    unBinding("2", "QQ");
                } else {
                    if (isSetting) {
                        getOpenId(QQ.NAME);
                    }
                }
                break;
            case R.id.rl_ali:
                if ("已绑定".equals(tvAliState.getText().toString()) || "解除绑定".equals(tvAliState.getText().toString())) {
                    unBinding("3", "支付宝");
                } else {
                    if (isSetting) {
                        // Starts the Alipay chain; the signed string comes back through
                        // getAlipaySign.
                        aliPayPresenter.getAlipaySignPresenter();
                    }
                }
                break;
            case R.id.rl_zhuxiao:
                ActivityLauncher.startActivity(CancellationAccountActivity.class);
                break;
        }
    }

    /**
     * Called after both unbind and bind succeed; reloading the state refreshes the labels.
     */
    @Override
    public void unbindView() {
        presenter.bindingStatePresnter();
    }

    @Override
    protected BingingStatePresenter createPresenter() {
        return new BingingStatePresenter(this);
    }
}
