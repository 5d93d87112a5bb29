/*
 * Runs the verification step of account cancellation. On open it requests an SMS code for the
 * stored mobile number and starts a 60-second countdown on the resend label. Next requires a code,
 * asks for confirmation, then submits the selected member cards and the code. On success, startUp
 * signs the device out while keeping location preferences, removes push registration and posts
 * events that reset the cart count and close the first cancellation screen.
 */
package com.GarsaFen.vc.ui.mine.setting.zx;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.GarsaFen.vc.CApp;
import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.common.util.StringUtils2;
import com.GarsaFen.vc.ui.mainfragment.home.MainLocationBean;
import com.GarsaFen.vc.ui.mine.login.LoginActivity;
import com.GarsaFen.vc.ui.mine.login.getcode.GetCodeActPresenter;
import com.GarsaFen.vc.ui.mine.login.getcode.IGetCodeActView;
import com.GarsaFen.vc.ui.product.details.ProductCartNumBean;
import com.GarsaFen.vc.views.dialog.ConfirmDialog;
import com.lorriria.lib.util.SpUtils;
import com.lorriria.lib.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.HashSet;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class CancellationAccountCodeActivity extends BaseActivity<CancellationAccountPresenter> implements IGetCodeActView, CancellationAccountView {


    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_getcode)
    TextView tvGetcode;
    @BindView(R.id.btn_next)
    Button btnNext;

    /**
     * A second presenter that only sends codes; cancellation goes through the base-class presenter
     * from createPresenter.
     */
    private GetCodeActPresenter getCodeActPresenter;

    /**
     * Comma-joined card numbers passed from the first screen; empty when none were selected, and
     * null if the extra is absent.
     */
    private String member_cards;
    /**
     * Empty marker event; the first cancellation screen finishes when it receives one.
     */
    public static class Cancellation{

    }

    /**
     * Signs out locally after cancellation. Latitude, longitude and location info are read before
     * SpUtils.clear and written back after it.
     */
    public static void startUp() {

        LoginActivity.clearData();
        String location_info = SpUtils.getString3(R.string.locationInfo);
        String savedLocationInfo = null;
        // A location string that fails to parse only prints the stack trace, so savedLocationInfo
        // stays null.
        if (!location_info.isEmpty()) {
            try {
                MainLocationBean locationBean = new Gson().fromJson(location_info, new TypeToken<MainLocationBean>() {}.getType());
                // Rebuilds the location with every field copied except the second constructor
                // argument, which is set to "".
                MainLocationBean bean = new MainLocationBean(locationBean.getStore(),"",locationBean.getAddressCode(), locationBean.getAddress(),locationBean.getCity(), locationBean.getLatitude(), locationBean.getLongitude(), locationBean.isHaveService(), locationBean.isInTime());
                savedLocationInfo = new Gson().toJson(bean);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        CApp.cityName="";
        String lat = SpUtils.getString3(R.string.latitude_loc);
        String lng = SpUtils.getString3(R.string.longitude_loc);
        SpUtils.getString4("popUpWindowsEntities");

        // Every value kept across sign-out is read before this clear, and written back after it.
        SpUtils.clear(CApp.getInstance2());
        // Drops the push alias and calls deleteTags with an empty set, both with sequence 0.
        JPushInterface.deleteAlias(CApp.getInstance2(), 0);
        Set<String> tags = new HashSet<>();
        JPushInterface.deleteTags(CApp.getInstance2(), 0, tags);
        SpUtils.putString2(R.string.latitude_loc,lat );
        SpUtils.putString2(R.string.longitude_loc, lng);
        // Writes null when no usable location was saved.
        SpUtils.putString2(R.string.locationInfo, savedLocationInfo);
        // Resets the cart badge to zero, then tells the first screen to close.
        EventBus.getDefault().post(new ProductCartNumBean(0));
        EventBus.getDefault().post(new Cancellation());

    }

    /**
     * Success callback from the cancel request; local data is cleared before this screen finishes.
     */
    @Override
    public void cancelAccount() {
        startUp();
        finish();

    }

    @Override
    public void cancelAccountValidate(CancelAccountValidateBean data) {

    }

    /**
     * Starts the resend countdown. 30 + 30 is evaluated before the string concatenation, so the
     * label reads "60秒后重新获取". The first tick runs one second later.
     */
    @Override
    public void sendVerificationCodeView() {
        tvGetcode.setBackgroundResource(R.drawable.white);
        tvGetcode.setText(30 + 30 + "秒后重新获取");
        leftTime = 60;
        handler.postDelayed(update_thread, 1000);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_cancellation_account_code);
    }

    @Override
    protected void bindEvent() {
        tvTitle.setText("注销账号");
        member_cards = getIntent().getStringExtra("member_cards");

        tvNumber.setText("手机号"+StringUtils2.maskMiddle(SpUtils.getString3(R.string.mobile_num)));
        // Requests a code as soon as the screen opens, with type "8" and an empty third argument.
        getCodeActPresenter.sendVerificationCodePresenter(SpUtils.getString3(R.string.mobile_num), "8", "");
    }


    @Override
    protected CancellationAccountPresenter createPresenter() {
        getCodeActPresenter = new GetCodeActPresenter(this);
        return new CancellationAccountPresenter(this);
    }

    /**
     * Removes any pending tick so the runnable cannot update the label after destruction.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (handler != null) {
            handler.removeCallbacks(update_thread);
        }

    }

    @OnClick({R.id.img_back, R.id.tv_getcode, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_getcode:
                // Resends only when the label is exactly "重新获取", which happens once the countdown
                // ends. During the countdown the label carries a number, so taps are ignored.
                String string = tvGetcode.getText().toString();
                if ("重新获取".equals(string))
                    getCodeActPresenter.sendVerificationCodePresenter(SpUtils.getString3(R.string.mobile_num), "8", "");
                break;
            case R.id.btn_next:
                // An empty code shows a toast and never opens the confirm dialog.
                if (TextUtils.isEmpty(etCode.getText().toString())){
                    ToastUtils.showToast("请输入验证码");
                    return;
                }

                ConfirmDialog dialog = new ConfirmDialog(this);
                dialog.setTitle("注销后无法恢复，确认注销吗？");
                dialog.setNoButton("取消", () -> dialog.dismiss());
                // The code is read when confirm is tapped, so edits made while the dialog is open
                // are included.
                dialog.setYesButton("确认", () -> {

                    dialog.dismiss();
                    presenter.cancelAccount(member_cards,etCode.getText().toString());

                });
                dialog.show();


                break;
        }
    }

    /**
     * Seconds left before a resend is allowed; sendVerificationCodeView, the tick runnable and
     * handlerStop all share it.
     */
    private long leftTime = 60;



    /**
     * Created during activity construction, so it posts to the main thread and the runnable may
     * touch views.
     */
    Handler handler = new Handler();
    /**
     * Each run subtracts one and reposts itself. Example: starting at 60, the 59th run shows
     * "1秒后重新获取", and the 60th reaches 0, restores "重新获取" with the outlined background and stops
     * reposting.
     */
    Runnable update_thread = new Runnable() {
        public void run() {
            //倒计时递减

            leftTime--;
            if (leftTime <= 0) {
                // 倒计时结束
                tvGetcode.setText("重新获取");
                tvGetcode.setBackgroundResource(R.drawable.bg_strok_color_de4227_10dp);
                // 告诉主线程停止
                Message message = new Message();
                message.what = 1;
                // Message code 1 is the only one handlerStop acts on.
                handlerStop.sendMessage(message);
            } else {
                // 倒计时继续

                tvGetcode.setText(leftTime + "秒后重新获取");
                // 1000ms后，重复执行
                handler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * On message 1 it zeroes leftTime and removes any queued tick, so the countdown is stopped
     * even if a tick is still pending.
     */
    final Handler handlerStop = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                leftTime = 0;
                handler.removeCallbacks(update_thread);
            }
            super.handleMessage(msg);
        }
    };

}
