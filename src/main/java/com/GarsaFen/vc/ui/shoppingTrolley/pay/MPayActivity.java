/*
 * Runs the payment screen for one order. It reads the order id and type from the launching intent,
 * asks the presenter for the available payment methods and the time left to pay, lets the user
 * pick a method from a list, and on the pay button starts the matching SDK or presenter request.
 * Results come back by several routes: a Handler fed by a background PayTask thread,
 * onActivityResult, onNewIntent, the CMBEventHandler callback and EventBus subscribers. Most of
 * these end in presenter.getOrderPayState or getOrderPayState1, which re-polls every 200 ms until
 * it gets state 1, then opens an order details screen once (guarded by isOne) and finishes. A
 * one-second countdown, restarted by each remaining-time reply, closes the screen when time runs
 * out, and onResume requests that time again whenever the screen returns to the foreground.
 */
package com.GarsaFen.vc.ui.shoppingTrolley.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cmbapi.CMBApi;
import cmbapi.CMBApiFactory;
import cmbapi.CMBEventHandler;
import cmbapi.CMBRequest;
import cmbapi.CMBResponse;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.ui.activitys.pointsMall.order.details.IntegralOrderDetailsActivity;
import com.GarsaFen.vc.ui.activitys.pointsMall.order.list.IntegralOrderlistActivity;
import com.GarsaFen.vc.ui.mainactivity.popUpWindows.CouponsCenterEntity;
import com.GarsaFen.vc.ui.mainactivity.popUpWindows.CouponsCenterView;
import com.GarsaFen.vc.ui.mainactivity.popUpWindows.MainDialog;
import com.GarsaFen.vc.ui.mainactivity.popUpWindows.PopUpWindowsEntity;
import com.GarsaFen.vc.ui.mine.login.LoginActivity;
import com.GarsaFen.vc.ui.mine.order.details.OrderDetailsActivity;
import com.GarsaFen.vc.ui.shoppingTrolley.pay.ali.PayResult;
import com.GarsaFen.vc.ui.shoppingTrolley.pay.wechat.Result;
import com.GarsaFen.vc.views.dialog.ConfirmDialog;
import com.alipay.sdk.app.PayTask;
import com.lorriria.lib.util.ActivityLauncher;
import com.lorriria.lib.util.ResourceUtils;
import com.lorriria.lib.util.ToastUtils;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the view for PAYActPresenter: its requests go out through the presenter field, and the
 * overridden IPAYActView methods below receive the replies. As a CMBEventHandler it also receives
 * results from the bank SDK in onResp.
 */
public class MPayActivity extends BaseActivity<PAYActPresenter> implements IPAYActView, CMBEventHandler, CouponsCenterView {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_money2)
    TextView tvMoney2;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_check_order)
    TextView tvCheckOrder;

    @BindView(R.id.tv_second)
    TextView tvSecond;
    @BindView(R.id.img_state)
    ImageView imgState;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.ll_finish)
    LinearLayout llFinish;
    @BindView(R.id.ll_online)
    LinearLayout llOnline;
    @BindView(R.id.tv_minute)
    TextView tvMinute;

    /**
     * Order id from the launching intent. It is sent with every presenter request and passed as
     * order_id to the details screens.
     */
    private String orderID;
    /**
     * Order type from the intent. "1" routes to the points order details screen, while "2" and "6"
     * make isO2O false and make getPayment request list "1".
     */
    private String orderType;

    private SlimAdapter adapter;
    /**
     * Optional intent extra. When it is non-empty, it becomes the title of the analytics event
     * logged after a confirmed payment.
     */
    private String isVideo;
    /**
     * Created in init, so it exists before onActivityResult, onNewIntent or getPayInformationZhao
     * call it.
     */
    private CMBApi cmbApi;
    /**
     * Set once payment is confirmed. It decides whether back shows the confirmation dialog or
     * returns RESULT_OK.
     */
    private boolean paySuccess;
    /**
     * Payment order number saved from the getPayInformation1 and getPayInformation2 replies and
     * later passed to getOrderPayState1.
     */
    private String orderSN;
    /**
     * Pay type string of the selected method. It is null until getPayment preselects the first
     * entry.
     */
    private String type;
    /**
     * Amount text from the remaining-time reply, shown in tvMoney and in the pay button label.
     */
    private String money;

    @Override
    protected PAYActPresenter createPresenter() {
        return new PAYActPresenter(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_mpay);
        // Attaching the handler to the start intent lets a bank result delivered with the launch
        // intent reach onResp.
        cmbApi = CMBApiFactory.createCMBApi(this, "");
        cmbApi.handleIntent(this.getIntent(), this);
    }

    @Override
    protected void bindEvent() {
        tvTitle.setText("");
        tvRight.setText("");
        tvRight.setTextSize(16);
        tvRight.setTextColor(ResourceUtils.getColor2(R.color.clo_727272));
        tvRight.setVisibility(View.GONE);

        // These extras are read before the click listener and the payment-list request below, both
        // of which use them.
        orderID = getIntent().getStringExtra("orderID");
        orderType = getIntent().getStringExtra("orderType");
        isVideo = getIntent().getStringExtra("isVideo");
        //订单状态查看
        tvCheckOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("1".equals(orderType)) {//积分订单
                    ActivityLauncher.startActivity(IntegralOrderDetailsActivity.class, new ActivityLauncher.IntentCallback() {
                        @Override
                        public void with(Intent intent) {
                            intent.putExtra("order_id", orderID);
                        }
                });
                } else {
                    startActivity(new Intent(MPayActivity.this, OrderDetailsActivity.class)
                        .putExtra("order_id", orderID)
                            .putExtra("isO2O", !"2".equals(orderType) && !"6".equals(orderType)));
                }
            }
        });
        // Order types 2 and 6 request the payment list with "1" and all others with an empty
        // string. The reply arrives in getPayment.
        presenter.getPayment("2".equals(orderType) || "6".equals(orderType) ?
                "1" : ""
        );
    }

    @Override
    public void couponsCenter(List<CouponsCenterEntity> entities, PopUpWindowsEntity popUpWindowsEntity) {
        MainDialog mainDialog = new MainDialog(this, popUpWindowsEntity, entities);
    }

    /**
     * Splits a count of seconds into zero-padded MM:SS. For example, 125 gives minute 2 and second
     * 5, so the result is "02:05". Values under 60 skip the division, so 45 gives "00:45".
     */
    public String formatLongToTimeStr(Long l) {
        int second = l.intValue();
        int minute = 0;
        if (second >= 60) {
            minute = second / 60;         //取整
            second = second % 60;         //取余
        }
        if (minute > 60) {
            minute = minute % 60;//取余
        }
        return (minute < 10 ? "0" + minute : "" + minute) + ":" + (second < 10 ? "0" + second : "" + second);
    }

    @Override
    public void getOrderPayRemainingTime(OrderPayRemainingTimeEntity entity) {
        // Every remaining-time reply resets the screen to the unpaid layout and restarts the
        // countdown. Removing the pending tick first stops repeated replies (one per onResume)
        // from running two countdowns that both decrement leftTime.
        money = entity.money;
        llOnline.setVisibility(View.VISIBLE);
        llFinish.setVisibility(View.GONE);
        tvRight.setVisibility(View.GONE);
        tvPay.setVisibility(View.VISIBLE);
        leftTime = entity.time;
        handler.removeCallbacks(update_thread);
        handler.postDelayed(update_thread, 1000);
        tvMoney.setText(money);
        // The label is rebuilt here as well as in getPayment because the amount and the method
        // list can arrive in either order. Only type 3 adds a text prefix; the other types show
        // the bare amount.
        if ("0".equals(type)) {
            tvPay.setText(String.valueOf(money));
        } else if ("1".equals(type)) {
            tvPay.setText(String.valueOf(money));
        } else if ("3".equals(type)) {
            tvPay.setText(String.format("一网通支付¥%s", money));
        } else {
            tvPay.setText(String.valueOf(money));
        }
    }

    @Override
    public void getOrderPayState(OrderPayStateEntity entity) {
        // State 1 means paid. Setting the flag changes the back-button behaviour, and loading is
        // hidden before navigating away.
        if (entity.getState() == 1) {
            paySuccess = true;
            dismissLoading();
            // A positive points value posts a refresh for the points order list. When getInter is
            // non-empty it must hold an integer for parseInt.
            if (!TextUtils.isEmpty(entity.getInter()) && Integer.parseInt(entity.getInter()) > 0) {
                EventBus.getDefault().post(new IntegralOrderlistActivity.IntegralOrderlistRefresh());
            }
            // Several routes can report success. isOne lets only the first of them open a details
            // screen and finish.
            if (isOne) {
                isOne = false;
                if (TextUtils.equals("1", orderType)) {
                    ActivityLauncher.startActivity(IntegralOrderDetailsActivity.class, new ActivityLauncher.IntentCallback() {
                        @Override
                        public void with(Intent intent) {
                            intent.putExtra("order_id", orderID);
                        }
                    });
                } else {
                    ActivityLauncher.startActivity(OrderDetailsActivity.class, new ActivityLauncher.IntentCallback() {
                        @Override
                        public void with(Intent intent) {
                            intent.putExtra("paySuccess", true);
                            intent.putExtra("order_id", orderID);
                            intent.putExtra("isO2O", !"2".equals(orderType) && !"6".equals(orderType));
                        }
                    });
                }
                finish();
                // The analytics event is still logged after finish(), because finish only
                // schedules the activity's teardown and does not return early.
                if (!TextUtils.isEmpty(isVideo)) {
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("title", isVideo);
                    LoginActivity.umEvent(MPayActivity.this, "Video_click_to_buy", map);
                }
            }
        } else {
            // Any other state shows the in-progress panel with the payment name and amount (for
            // example, money 99 with points 20 displays "99+20"), hides the pay button, and
            // queries the state again after 200 ms on the main thread. This repeats until a state
            // 1 reply arrives.
            llOnline.setVisibility(View.GONE);
            llFinish.setVisibility(View.VISIBLE);
            tvType.setText(entity.getPayment());
            if (!TextUtils.isEmpty(entity.getInter()) && Integer.parseInt(entity.getInter()) > 0)
                tvMoney2.setText("" + entity.getMoney() + "+" + entity.getInter() + "");
            else
                tvMoney2.setText("" + entity.getMoney());
            tvPay.setVisibility(View.GONE);
            tvTitle.setText("");
            tvRight.setVisibility(View.GONE);
            tvState.setVisibility(View.VISIBLE);
            tvCheckOrder.setVisibility(View.GONE);
            imgState.setImageResource(R.mipmap.fxm_zhifuzhongico);
            tvTitle.postDelayed(() -> {
                presenter.getOrderPayState(orderID, orderType);
            }, 200);
        }
    }

    @Override
    public void getPayInformation(Object s) {
        // Hands the server's order string to payAli, which runs the blocking PayTask on a worker
        // thread.
        payAli(s.toString());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @android.support.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every activity result is forwarded to cmbApi first, so bank results reach onResp
        // whatever type is selected.
        cmbApi.handleIntent(data, this);

        // For type 4 the result carries a pay_result extra. Only "success" triggers the
        // confirmation query by orderSN; any other outcome just clears the loading indicator
        // below.
        if (TextUtils.equals("4", type)) {
            if (data == null) {
                return;
            }
            String resultStr = data.getExtras().getString("pay_result");
            if (resultStr.equalsIgnoreCase("success")) {
                presenter.getOrderPayState1(orderSN);
            }
        }
        dismissLoading();
    }

    /**
     * Guards the success navigation so that the details screen opens and finish runs at most once,
     * even if polling, EventBus and SDK callbacks all report success.
     */
    private boolean isOne = true;

    @Override
    public void getPayInformation1(PayYinlianBean bean) {
        // orderSN is kept so that the success check in onActivityResult can query by it. The tn
        // value starts the UPPayAssistEx flow, and onActivityResult reads its pay_result extra.
        orderSN = bean.getPay_order_sn();
        UPPayAssistEx.startPay(this, null, null, bean.getTn(), "");
    }

    //调起微信支付接口
    @Override
    public void getPayInformation(Result information) {
        // Sends a PayReq built from the server fields through IWXAPI. If the app is not installed,
        // it shows a toast and clears the loading indicator that the pay button showed.
        IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp("");

        if (!api.isWXAppInstalled()) {
            ToastUtils.showToast("您还没有安装微信");
            dismissLoading();
            return;
        }

        PayReq req = new PayReq();
        req.appId = information.getAppid();
        req.partnerId = information.getPartnerid();
        req.prepayId = information.getPrepayid();
        req.nonceStr = information.getNoncestr();
        req.timeStamp = information.getTimestamp();
        req.packageValue = information.getPackageX();
        req.sign = information.getSign();
        api.sendReq(req);

    }

    @Override
    public void getPayInformation2(PayAliBean bean) {
        // orderSN is stored for the later getOrderPayState1 check. The whole bean is then
        // serialised with Gson as payData for UnifyPayPlugin, with the channel code passed as
        // given.
        orderSN = bean.getPay_order_sn();
        UnifyPayRequest request = new UnifyPayRequest();
        request.payChannel = "04";
        request.payData = new Gson().toJson(bean);
        UnifyPayPlugin.getInstance(this).sendPayRequest(request);
    }

    /**
     * Builds a CMBRequest from the server string s. If the bank app is installed, the request goes
     * by the app jump URL with the H5 URL blanked; otherwise it goes by the H5 URL with the jump
     * URL blanked, so only one target is set. An IllegalArgumentException from sendReq is caught
     * and shown as a toast, and the reply arrives in onResp.
     */
    @Override
    public void getPayInformationZhao(String s) {
        CMBRequest cmbPayRequest = new CMBRequest();
        cmbPayRequest.mRequestData = s;

        cmbPayRequest.mCMBJumpUrl = "cmbmobilebank://CMBLS/FunctionJump?" +
                "action=gofuncid&" +
                "funcid=200013&" +
                "serverid=CMBEUserPay&" +
                "requesttype=post&" +
                "cmb_app_trans_parms_start=here";

        cmbPayRequest.mH5Url = "https://netpay.cmbchina.com/netpayment/BaseHttp.dll?H5PayJsonSDK";

        cmbPayRequest.mMethod = "pay";
        // 判断是否安装了招商银行客户端,如果安装了则走App支付方式,否则走H5支付方式.
        if (cmbApi.isCMBAppInstalled()) {
            if (TextUtils.isEmpty(cmbPayRequest.mCMBJumpUrl)) {
                return;
            } else {
                cmbPayRequest.mH5Url = "";
            }
            try {
                cmbApi.sendReq(cmbPayRequest);
            } catch (IllegalArgumentException e) {
                ToastUtils.showToast("");
            }
        } else {
            if (TextUtils.isEmpty(cmbPayRequest.mH5Url)) {
                return;
            } else {
                cmbPayRequest.mCMBJumpUrl = "";
            }
            try {
                cmbApi.sendReq(cmbPayRequest);
            } catch (IllegalArgumentException e) {
                ToastUtils.showToast("");
            }
        }
    }

    @Override
    public void getPayment(List<PaymentEntity> paymentEntities) {
        // An empty list only shows a toast. No adapter is set and type is left unset.
        if (paymentEntities.size() == 0) {
            ToastUtils.showToast("暂无可支付方式，请联系客服");
            return;
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each row is a RadioButton whose left icon depends on pay type (0, 1, 3 or any other
        // value) and whose checked state follows the entity's select flag.
        adapter = SlimAdapter.create()
                .register(R.layout.adapter_payment, new SlimInjector<PaymentEntity>() {
                    @Override
                    public void onInject(PaymentEntity data, IViewInjector holder) {
                        RadioButton rbPay = (RadioButton) holder.findViewById(R.id.rb_pay);
                        rbPay.setText(data.getPay_name().toString());
                        if ("0".equals(data.getPay_type())) {
                            rbPay.setCompoundDrawablesWithIntrinsicBounds(
                                    getResources().getDrawable(R.mipmap.fxm_zhifubao),//左图标
                                    null,
                                    getResources().getDrawable(R.drawable._checkbox4), //右图标
                                    null
                            );
                        } else if ("1".equals(data.getPay_type())) {
                            rbPay.setCompoundDrawablesWithIntrinsicBounds(
                                    getResources().getDrawable(R.mipmap.fxm_weixin),//左图标
                                    null,
                                    getResources().getDrawable(R.drawable._checkbox4), //右图标
                                    null
                            );
                        } else if ("3".equals(data.getPay_type())) {
                            rbPay.setCompoundDrawablesWithIntrinsicBounds(
                                    getResources().getDrawable(R.mipmap.pic_pay_zhaoshang),//左图标
                                    null,
                                    getResources().getDrawable(R.drawable._checkbox4), //右图标
                                    null
                            );
                        } else {
                            rbPay.setCompoundDrawablesWithIntrinsicBounds(
                                    getResources().getDrawable(R.mipmap.pic_pay_yunshanfu),//左图标
                                    null,
                                    getResources().getDrawable(R.drawable._checkbox4), //右图标
                                    null
                            );
                        }

                        // The checked state comes from the model rather than the view, so recycled
                        // rows show the correct selection after notifyDataSetChanged.
                        rbPay.setChecked(data.isSelect());

                        rbPay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // A tap clears the flag on every entity and sets it on this one,
                                // which keeps a single method selected. It then redraws the list
                                // and relabels the pay button.
                                type = data.getPay_type();
                                for (PaymentEntity resultListBean : paymentEntities) {
                                    resultListBean.setSelect(false);
                                }
                                data.setSelect(true);
                                adapter.notifyDataSetChanged();
                                if ("0".equals(type)) {//type  0支付宝 1微信
                                    tvPay.setText(String.valueOf(money));
                                } else if ("1".equals(type)) {
                                    tvPay.setText(String.valueOf(money));
                                } else if ("3".equals(type)) {
                                    tvPay.setText(String.format("一网通支付¥%s", money));
                                } else {
                                    tvPay.setText(String.valueOf(money));
                                }
                            }
                        });
                    }
                });

        // Preselects the first method so that type is set before the user taps pay.
        if (paymentEntities.size() > 0) {
            type = paymentEntities.get(0).getPay_type();
            paymentEntities.get(0).setSelect(true);
            if ("0".equals(type)) {
                tvPay.setText(String.valueOf(money));
            } else if ("1".equals(type)) {
                tvPay.setText(String.valueOf(money));
            } else if ("3".equals(type)) {
                tvPay.setText(String.format("一网通支付¥%s", money));
            } else {
                tvPay.setText(String.valueOf(money));
            }
        }
        // The data is handed over after the first item is flagged, so that item renders checked on
        // the first bind.
        recyclerView.setAdapter(adapter);
        adapter.updateData(paymentEntities);
    }

    //微信支付--广播
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getScoreDetails(PayWechatBean bean) {
        // Loading is hidden for any outcome. Only msg "success" marks the order paid, posts the
        // points list refresh and, once, opens the details screen and finishes, without asking the
        // server for the state.
        dismissLoading();
        if (TextUtils.equals("success", bean.getMsg())) {
            paySuccess = true;
            EventBus.getDefault().post(new IntegralOrderlistActivity.IntegralOrderlistRefresh());
            if (isOne) {
                isOne = false;
                if (TextUtils.equals("1", orderType)) {
                    ActivityLauncher.startActivity(IntegralOrderDetailsActivity.class, new ActivityLauncher.IntentCallback() {
                        @Override
                        public void with(Intent intent) {
                            intent.putExtra("order_id", orderID);
                        }
                    });
                } else {
                    ActivityLauncher.startActivity(OrderDetailsActivity.class, new ActivityLauncher.IntentCallback() {
                        @Override
                        public void with(Intent intent) {
                            intent.putExtra("paySuccess", true);
                            intent.putExtra("order_id", orderID);
                            intent.putExtra("isO2O", !TextUtils.equals("2", orderType)
                                    && !TextUtils.equals("6", orderType));
                        }
                    });
                }
                finish();
            }
        }
    }

    @Override
    public void getOrderPayRemainingTime(String s) {
        // An empty string leads to a state query, which either shows the in-progress panel or
        // completes the order. Any other string closes the screen.
        if ("".equals(s)) {
            presenter.getOrderPayState(orderID, orderType);
        } else {
            finish();
        }
    }

    @OnClick({R.id.img_back, R.id.tv_pay, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                // An unpaid order gets a confirmation dialog: the No button dismisses it and
                // closes the screen, and Yes only dismisses it and keeps the user here. A paid
                // order returns RESULT_OK.
                if (!paySuccess) {
                    ConfirmDialog dialog = new ConfirmDialog(this);
                    dialog.setTitle("");
                    dialog.setMessage("超时未支付的订单将自动关闭");
                    dialog.setNoButton("", () -> {
                        dialog.dismiss();
                        finish();
                    });
                    dialog.setYesButton("", () -> {
                        dialog.dismiss();
                    });
                    dialog.show();
                } else {
                    setResult(Activity.RESULT_OK);
                    finish();
                }
                break;
            case R.id.tv_pay:
                if ("0".equals(type)) {//type  0支付宝 1微信
                    // Checks for an app that handles the alipays scheme before asking the
                    // presenter for pay information.
                    boolean installed = checkAliPayInstalled();
                    if (installed) {
                        presenter.getPayInformation2(orderID, type, orderType);
                    } else {
                        ToastUtils.showToast("您还没有安装支付宝");
                        // Returning here skips showLoading, so no indicator is left spinning when
                        // the app is missing.
                        return;
                    }
                } else if ("1".equals(type)) {
                    //微信支付
                    IWXAPI api = WXAPIFactory.createWXAPI(this, "");
                    // Type 1 opens a mini program page with the order id and type in its query
                    // string. This branch makes no presenter request.
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = "";// 填小程序原始id
                    req.path = "activePages/pages/appPay" +
                            "?orderid=" + orderID
                            + "&ordertype=" + orderType;// 拉起小程序页面的可带参路径
                    req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
                    api.sendReq(req);
                } else if ("3".equals(type)) {
                    presenter.getPayInformationZhao(orderID, type, orderType);
                } else {
                    // Every type other than 0, 1 and 3, including type 4 (which onActivityResult
                    // handles later), asks the presenter's getPayInformation1.
                    presenter.getPayInformation1(orderID, type, orderType);
                }
                // Reached by every branch that did not return early. The result callbacks,
                // onActivityResult, onNewIntent and onResp clear it.
                showLoading();
                break;
            case R.id.tv_right:
                // Returns RESULT_OK without checking paySuccess. tvRight is set GONE in every
                // layout state this screen sets.
                setResult(Activity.RESULT_OK);
                finish();
                break;
        }
    }


    //支付结果-广播
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paySuccess(String className) {
        // String events are matched exactly. "paySuccess" triggers a server state check rather
        // than trusting the event, "payNoSuccess" only clears loading, and any other string is
        // ignored.
        if ("paySuccess".equals(className)) {
            presenter.getOrderPayState(orderID, orderType);
        } else if ("payNoSuccess".equals(className)) {
            dismissLoading();
        }
    }

    //-----------------------------------------------支付宝-----------------------------------------------
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Created as a field on the main thread, so handleMessage runs there and may touch views and
     * the presenter. payAli's worker thread only posts messages to it.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // A success status still goes through getOrderPayState, so the server
                        // confirms before the screen moves on. Any other status only hides loading
                        // and leaves the order payable.
                        presenter.getOrderPayState(orderID, orderType);
                    } else {
                        dismissLoading();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 检测支付宝 APP 是否安装；
     */
    private boolean checkAliPayInstalled() {

        // Resolves an ACTION_VIEW intent for the alipays scheme. A null ComponentName means no
        // installed activity can handle it.
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(getPackageManager());
        return componentName != null;
    }

    private void payAli(String info) {
        final String orderInfo = info;   // 订单信息

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // payV2 blocks until the payment flow returns, so it runs on this new thread
                // rather than the main thread.
                PayTask alipay = new PayTask(MPayActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // The result map goes back to the main thread through mHandler, tagged with
                // SDK_PAY_FLAG.
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
//-----------------------------------------------支付宝-----------------------------------------------

    Handler handler = new Handler();
    /**
     * Ticks once a second: it decrements leftTime, shows minutes and seconds by splitting
     * formatLongToTimeStr on the colon, reveals llTime if it was INVISIBLE, and reposts itself.
     * For example, leftTime 126 becomes 125 and shows 02 and 05. When the count reaches 0, it
     * stops itself through handlerStop and closes the screen.
     */
    Runnable update_thread = new Runnable() {
        public void run() {
            --leftTime;
            if (leftTime > 0) {
                String strings = formatLongToTimeStr((long) leftTime);
                tvMinute.setText(strings.split(":")[0]);
                tvSecond.setText(strings.split(":")[1]);
                if (llTime.getVisibility() == View.INVISIBLE) {
                    llTime.setVisibility(View.VISIBLE);
                }
                handler.postDelayed(this, 1000);
            } else {
                Message msg = new Message();
                msg.what = 1;
                handlerStop.sendMessage(msg);
                finish();
            }
        }
    };
    /**
     * Seconds left to pay, set from each remaining-time reply and zeroed on stop and in onDestroy.
     */
    private long leftTime;
    /**
     * On message 1 it zeroes leftTime and removes any queued tick, so no further countdown
     * callbacks run.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the countdown here keeps queued ticks from updating views or calling finish
        // after destruction.
        leftTime = 0;
        handler.removeCallbacks(update_thread);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including a return from an external payment app, so the timer,
        // amount and layout are refreshed each time.
        presenter.getOrderPayRemainingTime(orderID, orderType);
    }

    /**
     * Receives the bank result. Code 0 leads to a server state check, and any other code shows the
     * SDK's message; loading is cleared in both cases.
     */
    @Override
    //招行回调
    public void onResp(CMBResponse resp) {
        dismissLoading();
        if (resp.respCode == 0) {
            presenter.getOrderPayState(orderID, orderType);
        } else {
            ToastUtils.showToast(resp.respMsg);
        }
    }

    /**
     * A relaunch can carry a payment result. setIntent keeps getIntent current, cmbApi gets to
     * parse the intent, and a true success extra triggers the check by orderSN.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        cmbApi.handleIntent(intent, this);

        if (intent.getBooleanExtra("success", false))
            presenter.getOrderPayState1(orderSN);

        dismissLoading();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hardware back behaves like the back arrow: an unpaid order asks for confirmation and a
        // paid one returns RESULT_OK. Returning true consumes the key, so the default finish does
        // not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (!paySuccess) {
                ConfirmDialog dialog = new ConfirmDialog(this);
                dialog.setTitle("");
                dialog.setMessage("超时未支付的订单将自动关闭");
                dialog.setNoButton("", () -> {
                    dialog.dismiss();
                    finish();
                });
                dialog.setYesButton("", () -> {
                    dialog.dismiss();
                });
                dialog.show();
            } else {
                setResult(Activity.RESULT_OK);
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
