package com.GarsaFen.vc.ui.mine.order.details;

import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.ui.activitys.shareFree.ShareFreeActivity;
import com.GarsaFen.vc.ui.mainactivity.popUpWindows.CouponsCenterView;
import com.GarsaFen.vc.ui.mine.order.CombineOrderListPresenter;
import com.GarsaFen.vc.ui.mine.order.ICombineOrderListView;
import com.GarsaFen.vc.ui.mine.order.reason.IReasonView;
import com.GarsaFen.vc.ui.mine.order.reason.ReasonPresenter;
import com.GarsaFen.vc.ui.mine.setting.get_phone.IGetPhoneView;
import com.GarsaFen.vc.views.MoveView;
import com.GarsaFen.vc.views.dialog.BottomDialog;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.TextureMapView;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import net.idik.lib.slimadapter.SlimAdapter;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Order detail screen for both O2O and B2C orders; isO2O picks the request. Besides the view
 * callbacks it runs three one-second countdowns and a 30-second refresh loop, each on its own
 * Handler.
 */
public class OrderDetailsActivity extends BaseActivity<OrderDetailsPresenter> implements
        IOrderDetailsView,
        IReasonView,
        CouponsCenterView, IGetPhoneView, ICombineOrderListView {


    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_business_content)
    TextView tvBusinessContent;
    @BindView(R.id.mapView)
    TextureMapView mapView;
    @BindView(R.id.ll_dispatch_type)
    LinearLayout llDispatchType;
    @BindView(R.id.tv_dizhi_name)
    TextView tvDizhiName;
    @BindView(R.id.tv_dizhi_phone)
    TextView tvDizhiPhone;
    @BindView(R.id.tv_dizhi_address)
    TextView tvDizhiAddress;
    @BindView(R.id.ll_distribution)
    LinearLayout llDistribution;
    @BindView(R.id.img_shouhoubohui)
    ImageView imgShouhoubohui;
    @BindView(R.id.tv_dispatch_type)
    TextView tvDispatchType;
    @BindView(R.id.tv_dispatch_time)
    TextView tvDispatchTime;
    @BindView(R.id.tv_dispatcher_name)
    TextView tvDispatcherName;
    @BindView(R.id.iv_jidan_icon)
    ImageView ivJidanIcon;
    @BindView(R.id.ll_call_dispatcher)
    LinearLayout llCallDispatcher;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.ll_pay_time)
    LinearLayout llPayTime;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_cf_shuoming)
    TextView tvCfShuoming;
    @BindView(R.id.list_commodity)
    EasyRecyclerView listCommodity;
    @BindView(R.id.ll_youhui)
    LinearLayout llYouhui;
    @BindView(R.id.ll_youhui2)
    LinearLayout llYouhui2;
    @BindView(R.id.tv_youhui)
    TextView tvYouhui;
    @BindView(R.id.list_money)
    EasyRecyclerView listMoney;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_peisongfei)
    TextView tvPeisongfei;
    @BindView(R.id.list_zhongjiang)
    EasyRecyclerView listZhongjiang;
    @BindView(R.id.zhongjiang)
    LinearLayout zhongjiang;
    @BindView(R.id.ll_remark)
    LinearLayout llRemark;
    @BindView(R.id.rl_jidan)
    RelativeLayout rlJidan;
    @BindView(R.id.rl_map)
    RelativeLayout rlMap;
    @BindView(R.id.btn_go_free)
    MoveView btn_go_free;
    @BindView(R.id.ll_daifukuan_time)
    LinearLayout llDaifukuanTime;
    @BindView(R.id.tv_h)
    TextView tvRemainingTime;
    @BindView(R.id.tv_m)
    TextView tvRemainingTime2;
    @BindView(R.id.tv_s)
    TextView tvRemainingTime3;
    @BindView(R.id.yuan1)
    View yuan1;
    @BindView(R.id.xian1)
    View xian1;
    @BindView(R.id.yuan2)
    View yuan2;
    @BindView(R.id.xian2)
    View xian2;
    @BindView(R.id.yuan3)
    View yuan3;
    @BindView(R.id.xian3)
    View xian3;
    @BindView(R.id.yuan4)
    View yuan4;
    @BindView(R.id.tv_buzhou1)
    TextView tvBuzhou1;
    @BindView(R.id.tv_buzhou2)
    TextView tvBuzhou2;
    @BindView(R.id.tv_buzhou3)
    TextView tvBuzhou3;
    @BindView(R.id.tv_buzhou4)
    TextView tvBuzhou4;
    @BindView(R.id.ll_dispatch_time)
    LinearLayout llDispatchTime;
    @BindView(R.id.ll_wuliu)
    LinearLayout llWuliu;
    @BindView(R.id.ll_lianxiqishou)
    LinearLayout llLianxiqishou;
    @BindView(R.id.ll_payment)
    LinearLayout llPayment;
    @BindView(R.id.img_refresh)
    ImageView imgRefresh;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.rcv_jidan)
    RecyclerView rcvJidan;
    @BindView(R.id.tv_jidan_title)
    TextView tvJidanTitle;
    @BindView(R.id.tv_jidan_content)
    TextView tvJidanContent;

    private SlimAdapter zengpinAdapter;
    private SlimAdapter adapterCommodity;
    private SlimAdapter moneyAdapter;
    @BindView(R.id.img_customer)
    ImageView img_customer;
    private String customerServiceTitle;
    private String customerServiceSub_title;
    private String customerServicePrice;
    private String customerServiceImg;

    private String customerServiceAttr_two;
    private String customerServiceOrderNo;
    private int cfIndex;
    private String cancel_request_msg;
    private int cancel_status;
    @BindView(R.id.ll_wuliu_and_dizhi)
    LinearLayout llWuliuAndDizhi;
    @BindView(R.id.tv_wuliu_time)
    TextView tvWuliuTime;
    @BindView(R.id.tv_wuliu_content)
    TextView tvWuliuContent;

    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_invoice)
    TextView tvInvoice;
    @BindView(R.id.tv_remark)
    TextView tvRemark;

    @BindView(R.id.ll_wenzhenxinxi)
    LinearLayout ll_wenzhenxinxi;
    @BindView(R.id.ll_chufang_buzhou)
    LinearLayout ll_chufang_buzhou;
    @BindView(R.id.ll_peisongfei)
    LinearLayout ll_peisongfei;
    @BindView(R.id.tv_tv_peisongfei_title)
    TextView tv_tv_peisongfei_title;
    @BindView(R.id.ll_tuihuodizhi)
    LinearLayout ll_tuihuodizhi;
    @BindView(R.id.tv_tuihuo_name)
    TextView tv_tuihuo_name;
    @BindView(R.id.tv_tuihuo_phone)
    TextView tv_tuihuo_phone;
    @BindView(R.id.tv_tuihuo_address)
    TextView tv_tuihuo_address;
    @BindView(R.id.ll_kefu_mendian)
    LinearLayout ll_kefu_mendian;


    @BindView(R.id.chufang_top2)
    LinearLayout chufangTop2;
    @BindView(R.id.chufang_top3)
    LinearLayout chufangTop3;
    @BindView(R.id.tv_m2)
    TextView tvM2;
    @BindView(R.id.tv_s2)
    TextView tvS2;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.chufang_top_text)
    TextView chufangTopText;

    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;

    private BottomDialog dialog;
    private BottomDialog expressDialog;
    boolean isDS;

    private CombineOrderListPresenter combineOrderListPresenter;
    @BindView(R.id.top_button)
    EasyRecyclerView topButton;
    private SlimAdapter topButtonAdapter;
    private ExpressAdapter expressAdapter;

    private int states;
    private boolean paySuccess;

    private boolean isShowCF;
    private boolean isO2O;
    private String order_id;
    SlimAdapter adapter;
    private String goods_type;
    private MainDialogJidan mainDialogJidan;

    ReasonPresenter reasonPresenter = new ReasonPresenter(this);
    private TencentMap mTencentMap;
    LatLng point = null;
    LatLng pointAddress = null;
    LatLng pointShop = null;
    LatLng loc = null;
    boolean b = true;
    boolean c = true;
    long remain_pay_time;
    private OrderDetailsEntity entity;
    private OrderDetailsB2CEntity entity2;
    String cause;
    long cp_id;
    SlimAdapter mergeAdapter;


    /**
     * Opens an attachment by URL and caches it under the app's external files dir in "Download/",
     * named after the last path segment. A URL without "/" uses the whole string as the name.
     */
    private void DownFile(final String absHref) {
        String substring = absHref.substring(absHref.lastIndexOf("/") + 1);
        String path = getExternalFilesDir(null).getAbsolutePath() + "/Download/";

        final File file = new File(path, substring);
        // A file already on disk with that name is opened as-is and never downloaded again, even
        // if the remote file has changed.
        if (file.exists()) {
            // 本地有这个文件就直接打开

            doOpenWord(file);

        } else {
            // 下载
            OkHttpUtils.get().url(absHref).build().execute(new FileCallBack(path, substring) {
                @Override
                public void onBefore(Request request, int id) {


                }

                @Override
                public void onError(Call call, Response response, Exception e, int id) {
                    // A failed download only closes the loading indicator; nothing is opened and
                    // no partial file is reused here.
                    dismissLoading();

                }

                @Override
                public void inProgress(float progress, long total, int id) {


                }

                @Override
                public void onResponse(File response, int id) {
                    // FileCallBack has already written the body to path/substring, so the same
                    // file found by the exists() check next time is opened here.
                    doOpenWord(response);
                }
            });

        }
    }


    Handler dingshiHandler = new Handler();
    // 每30秒刷新一次订单详情
    Runnable dingshiRunnable = new Runnable() {
        @Override
        public void run() {


            // Set before the request goes out, so it is already true when the timer-driven result
            // comes back.
            isDS = true;
            if (isO2O) {
                presenter.detailsPresenter(order_id);

            } else {
                presenter.detailsPresenterB2C(order_id);
            }
            // The runnable reposts itself, so the refresh repeats every 30 seconds until its
            // callbacks are removed from dingshiHandler.
            dingshiHandler.postDelayed(this, 30 * 1000);
        }
    };
    /**
     * Seconds left on the countdown shown in tvRemainingTime*; update_thread subtracts one per
     * 1000 ms tick.
     */
    long endTimeRemain;
    Handler handler = new Handler();
    long shenfang_time;


    Runnable update_thread = new Runnable() {
        @Override
        public void run() {

            // Decrement comes before the check. A value of 1 goes straight to the else branch, so
            // "0" is never shown; the button is hidden instead.
            endTimeRemain--;
            if (endTimeRemain > 0) {
                String timeHours = ShareFreeActivity.formatLongToTimeStr(endTimeRemain);
                // formatLongToTimeStr must return three ":"-separated fields (hours, minutes,
                // seconds), or index 2 throws.
                tvRemainingTime.setText(timeHours.split(":")[0]);
                tvRemainingTime2.setText(timeHours.split(":")[1]);
                tvRemainingTime3.setText(timeHours.split(":")[2]);
                handler.postDelayed(this, 1000);
            } else {
                endTimeRemain = 0;
                // Not reposted in this branch anyway; removing callbacks also drops any copy
                // posted a second time.
                handler.removeCallbacks(update_thread);
                btn_go_free.setVisibility(View.GONE);
            }

        }
    };

    Handler handler2 = new Handler();
    Runnable update_thread2 = new Runnable() {
        @Override
        public void run() {
            // Seconds left to pay. Counts down like update_thread, with two fields
            // (minutes:seconds) from formatLongToTimeStr2.
            remain_pay_time--;
            if (remain_pay_time > 0) {
                String timeHours = ShareFreeActivity.formatLongToTimeStr2(remain_pay_time);
                tvM2.setText(timeHours.split(":")[0]);
                tvS2.setText(timeHours.split(":")[1]);

                handler2.postDelayed(this, 1000);
            } else {
                remain_pay_time = 0;
                handler2.removeCallbacks(update_thread2);
                llDaifukuanTime.setVisibility(View.GONE);
                // On expiry the order is reloaded with the O2O detail request so the screen shows
                // the state after the payment window.
                presenter.detailsPresenter(order_id);
            }

        }
    };


    Handler handler3 = new Handler();
    Runnable update_thread3 = new Runnable() {
        @Override
        public void run() {
            // Seconds left for the prescription step. Only minutes and seconds are shown, e.g. 125
            // gives "预计剩余" plus the two fields from formatLongToTimeStr2.
            shenfang_time--;
            if (shenfang_time > 0) {
                String timeHours = ShareFreeActivity.formatLongToTimeStr2(shenfang_time);
                chufangTopText.setText("预计剩余" + timeHours.split(":")[0] + ":" + timeHours.split(":")[1]);

                handler3.postDelayed(this, 1000);
            } else {
                shenfang_time = 0;
                handler3.removeCallbacks(update_thread3);
                // Once time runs out the text switches to a status line. cfIndex == 1 shows the
                // doctor message, any other value the pharmacist one.
                chufangTopText.setText(cfIndex == 1 ? "医生正在开方" : "药师正在审方");


            }

        }
    };

}
