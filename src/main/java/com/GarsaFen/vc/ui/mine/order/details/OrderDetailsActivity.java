/*
 * Shows one order for either the store-delivery flow or the B2C flow, and redraws the whole screen
 * each time the presenter delivers a response to detailsView or detailsViewB2C. Both views save
 * the response, its status code, cp_id and prescription fields in shared fields, then rebuild the
 * action buttons. The buttons' click handler in bindEvent dispatches on the label text alone, so
 * any label added in either view must match a string checked there. Actions that change the order
 * (pay, cancel, confirm receipt, after-sales, evaluation, express number) end by requesting the
 * details again, either from a view callback or from onActivityResult with request code 1. The
 * Handler countdowns and the refresh loop reschedule themselves and are all removed in onDestroy,
 * while a pop-up pass after each load opens invite, lottery, coupon and order-collection dialogs
 * in the order the server gives.
 */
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
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import com.GarsaFen.vc.CApp;
import com.GarsaFen.vc.common.util.StringUtils2;
import com.GarsaFen.vc.ui.mainfragment.shoppingTrolley.commodityInfo;
import com.GarsaFen.vc.ui.shoppingTrolley.order.submit_order.GoodsListBean;
import com.lorriria.lib.util.JsonUtils;
import com.lorriria.lib.util.ToastUtils;
import com.lorriria.lib.util.image.ImageLoader2;
import com.lorriria.lib.util.image.ImageOptions;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;
import android.app.Activity;
import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;
import com.GarsaFen.vc.ui.mainactivity.popUpWindows.CouponsCenterPresenter;
import com.GarsaFen.vc.ui.mainactivity.popUpWindows.MainDialog;
import com.GarsaFen.vc.ui.mainactivity.popUpWindows.PopUpWindowsEntity;
import com.GarsaFen.vc.ui.mine.login.LoginActivity;
import com.GarsaFen.vc.ui.mine.order.list.BuyAgain;
import com.GarsaFen.vc.ui.shoppingTrolley.ShoppingTrolleyActivity;
import com.alibaba.fastjson.JSON;
import com.lorriria.lib.util.SpUtils;
import com.m7.imkfsdk.KfStartHelper;
import com.moor.imkf.model.entity.CardInfo;
import com.moor.imkf.model.entity.NewCardInfo;
import com.moor.imkf.model.entity.NewCardInfoAttrs;
import com.moor.imkf.requesturl.RequestUrl;
import java.util.HashMap;
import java.util.Map;
import android.annotation.SuppressLint;
import com.GarsaFen.vc.ui.activitys.detail.ProductDetailActivity;
import com.GarsaFen.vc.ui.mine.evaluation.AddEvaluationActivity;
import com.GarsaFen.vc.ui.mine.evaluation.AddEvaluationEntity;
import com.GarsaFen.vc.ui.mine.order.afterSale.ApplyAfterSalesActivity;
import com.GarsaFen.vc.ui.mine.order.afterSale.aftersales_record.AfterSalesRecordActivity;
import com.GarsaFen.vc.ui.mine.setting.get_phone.GetPhonePresenter;
import com.GarsaFen.vc.ui.shoppingTrolley.pay.MPayActivity;
import com.GarsaFen.vc.views.ImgTextview;
import com.GarsaFen.vc.views.dialog.ConfirmDialog;
import com.lorriria.lib.util.ActivityLauncher;
import com.lorriria.lib.util.ResourceUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.GarsaFen.vc.ui.mainactivity.popUpWindows.CouponsCenterEntity;
import com.GarsaFen.vc.ui.mine.order.CombineOrderListEntity;
import com.GarsaFen.vc.ui.mine.order.reason.ReasonEntity;
import android.Manifest;
import android.support.v7.widget.GridLayoutManager;
import com.GarsaFen.vc.ui.mine.order.afterSale.exchangeShop.ExchangeShopActivity;
import com.GarsaFen.vc.ui.product.details.BigImgDisplayActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.model.ArcOptions;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import java.util.Iterator;
import java.util.LinkedHashMap;
import org.greenrobot.eventbus.EventBus;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.ViewGroup;
import butterknife.OnClick;
import com.GarsaFen.vc.common.util.StatusBarUtil;
import com.GarsaFen.vc.ui.activitys.pointsMall.order.logistics.PointsLogisticsActivity;
import com.lorriria.lib.util.ScreenUtils;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Html;
import com.GarsaFen.vc.ui.activitys.internalPurchase.order.details.NG_OrderDetailsActivity;
import com.GarsaFen.vc.ui.mainactivity.popUpWindows.MainDialog2;
import com.GarsaFen.vc.ui.mainactivity.popUpWindows.MainDialog3;
import com.GarsaFen.vc.ui.mine.myCoupon.CounponListActivity;
import com.GarsaFen.vc.ui.mine.order.details.jidan.JidanGetActivity;
import com.GarsaFen.vc.ui.mine.setting.get_phone.GetPhoneEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import java.util.TreeMap;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Order detail screen for both O2O and B2C orders; isO2O picks the request. Besides the view
 * callbacks it runs three one-second countdowns and a 30-second refresh loop, each on its own
 * Handler. 订单详情
 * It also serves as the view for the reason, coupon, phone and combined-order callbacks.
 * detailsView redraws status, action buttons, map, goods and money sections from one
 * OrderDetailsEntity each time it arrives; the B2C path fills status text, action buttons, grouped
 * goods, discounts and payment rows from OrderDetailsB2CEntity.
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
    /**
     * Map view whose lifecycle is forwarded in onResume, onPause and onDestroy. Its map object is
     * taken once in bindEvent and then reused by every details load.
     */
    @BindView(R.id.mapView)
    TextureMapView mapView;
    @BindView(R.id.ll_dispatch_type)
    LinearLayout llDispatchType;
    @BindView(R.id.tv_dizhi_name)
    TextView tvDizhiName;//地址
    @BindView(R.id.tv_dizhi_phone)
    TextView tvDizhiPhone;//电话
    @BindView(R.id.tv_dizhi_address)
    TextView tvDizhiAddress;
    @BindView(R.id.ll_distribution)
    LinearLayout llDistribution;
    //售后驳回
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
    TextView tvOrderNumber;//订单号
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;//下单时间
    @BindView(R.id.ll_pay_time)
    LinearLayout llPayTime;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_cf_shuoming)
    TextView tvCfShuoming;
    /**
     * Goods list fed by adapterCommodity. Its layout manager has vertical scrolling switched off,
     * so the list lays out at full height inside scrollView instead of scrolling on its own.
     */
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
    LinearLayout zhongjiang;//中奖
    @BindView(R.id.ll_remark)
    LinearLayout llRemark;
    @BindView(R.id.rl_jidan)
    RelativeLayout rlJidan;
    @BindView(R.id.rl_map)
    RelativeLayout rlMap;
    /**
     * Visible only while endTimeRemain is positive. update_thread hides it when the countdown
     * reaches zero, and tapping it opens the share-free screen for this order.
     */
    @BindView(R.id.btn_go_free)
    MoveView btn_go_free;
    @BindView(R.id.ll_daifukuan_time)
    LinearLayout llDaifukuanTime;
    /**
     * The hour, minute and second parts of endTimeRemain go into tv_h, tv_m and tv_s, in that
     * order, on each load and on each countdown tick.
     */
    @BindView(R.id.tv_h)
    TextView tvRemainingTime;
    @BindView(R.id.tv_m)
    TextView tvRemainingTime2;
    @BindView(R.id.tv_s)
    TextView tvRemainingTime3;
    /**
     * Dots and connecting lines of the prescription step bar. setCF recolours xian2 and yuan3 to
     * show whether step three has been reached.
     */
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
    LinearLayout llWuliu;//物流管理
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

    /**
     * Renders the lottery records under the zhongjiang section. Only detailsView fills it;
     * detailsViewB2C just hides the section.
     */
    private SlimAdapter zengpinAdapter;
    /**
     * Shared by both details views. Rows read itemType, which only the grouping pass in those
     * views sets, so data must go through that pass before updateData or dividers and banners come
     * out wrong.
     */
    private SlimAdapter adapterCommodity;//商品列表
    /**
     * Recreated on every details load that has discount rows and then attached to listMoney, so
     * the rows always reflect the latest response.
     */
    private SlimAdapter moneyAdapter;
    @BindView(R.id.img_customer)
    ImageView img_customer;
    /**
     * Card contents passed to goKf when the customer-service icon is tapped. Both details views
     * rebuild them from the goods list. Image, price and order number change only when the list
     * has at least one item, and all of them stay null until such a load arrives.
     */
    private String customerServiceTitle;
    private String customerServiceSub_title;
    private String customerServicePrice;
    private String customerServiceImg;

    private String customerServiceAttr_two;
    private String customerServiceOrderNo;
    /**
     * Prescription status from the last details. showCF treats -1 as no prescription flow. The
     * texts treat 1 as a doctor writing the prescription and any other value as pharmacist review.
     */
    private int cfIndex;
    private String cancel_request_msg;
    /**
     * Set only from O2O details. When it is 2 the cancel button is dropped in the active states.
     * When it is 0, an O2O order past payment goes straight to the reason sheet instead of the
     * contact-service prompt.
     */
    private int cancel_status;
    @BindView(R.id.ll_wuliu_and_dizhi)
    LinearLayout llWuliuAndDizhi;
    @BindView(R.id.tv_wuliu_time)
    TextView tvWuliuTime;
    @BindView(R.id.tv_wuliu_content)
    TextView tvWuliuContent;

    @BindView(R.id.tv_pay_type)
    TextView tvPayType;//支付方式
    @BindView(R.id.tv_invoice)
    TextView tvInvoice;//发票
    @BindView(R.id.tv_remark)
    TextView tvRemark;

    //处方信息
    @BindView(R.id.ll_wenzhenxinxi)
    LinearLayout ll_wenzhenxinxi;
    @BindView(R.id.ll_chufang_buzhou)
    LinearLayout ll_chufang_buzhou;
    //配送费
    @BindView(R.id.ll_peisongfei)
    LinearLayout ll_peisongfei;
    @BindView(R.id.tv_tv_peisongfei_title)
    TextView tv_tv_peisongfei_title;
    /**
     * Return address block. detailsView always hides it, while detailsViewB2C shows it when the
     * response carries a return contact.
     */
    @BindView(R.id.ll_tuihuodizhi)
    LinearLayout ll_tuihuodizhi;//退货地址
    @BindView(R.id.tv_tuihuo_name)
    TextView tv_tuihuo_name;
    @BindView(R.id.tv_tuihuo_phone)
    TextView tv_tuihuo_phone;
    @BindView(R.id.tv_tuihuo_address)
    TextView tv_tuihuo_address;
    //客服联系门店
    @BindView(R.id.ll_kefu_mendian)
    LinearLayout ll_kefu_mendian;


    /**
     * Two slots under the prescription steps. setCF moves the single chufangTopText view into one
     * of them, depending on the current step.
     */
    @BindView(R.id.chufang_top2)
    LinearLayout chufangTop2;
    @BindView(R.id.chufang_top3)
    LinearLayout chufangTop3;
    /**
     * Minutes and seconds of the payment countdown run by update_thread2.
     */
    @BindView(R.id.tv_m2)
    TextView tvM2;
    @BindView(R.id.tv_s2)
    TextView tvS2;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.chufang_top_text)
    TextView chufangTopText;

    /**
     * Labels switched between pickup wording and delivery wording in detailsView, based on whether
     * the order is self-take.
     */
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;

    /**
     * Shared by the stock-hint, cancel-reason and combined-order sheets, and it holds only the one
     * created most recently. cancelListView and cancelView act on whatever sheet it refers to at
     * that moment.
     */
    private BottomDialog dialog;
    /**
     * Built lazily on the first tap of tv_state and reused for every later tap.
     */
    private BottomDialog expressDialog;
    /**
     * Set once the 30-second refresh has run at least once. From then on, showCF no longer posts a
     * first refresh and leaves the self-rescheduling runnable to keep itself going.
     */
    boolean isDS;

    /**
     * Created in createPresenter alongside the main presenter. Its reply arrives in
     * combineOrderList and fills mergeAdapter.
     */
    private CombineOrderListPresenter combineOrderListPresenter;
    @BindView(R.id.top_button)
    EasyRecyclerView topButton;
    /**
     * Built once in bindEvent. Each details load replaces its data and builds a new grid layout
     * manager with a fresh column count.
     */
    private SlimAdapter topButtonAdapter;
    /**
     * Holds the tracking records delivered by orderRecording. It is created first in bindEvent
     * because the tv_state click reads its data.
     */
    private ExpressAdapter expressAdapter;

    /**
     * 1 is the unpaid state checked when cancelling.
     * Order status from the last details, used to pick the status text and buttons.
     */
    private int states;
    /**
     * Intent flag. When true, bindEvent also shows the trigger-type 5 pop-up after the
     * trigger-type 4 one.
     */
    private boolean paySuccess;

    /**
     * True only while state 2 runs the prescription flow; showCF sets it and setCF reads it.
     */
    private boolean isShowCF;
    /**
     * Intent extra that defaults to true. It picks which details request is sent, which view fills
     * the screen, and which image field the goods rows read.
     */
    private boolean isO2O;
    private String order_id;
    /**
     * Adapter of whichever list sheet is open: dialogHint's stock list or cancelListView's reason
     * list. modificationNum2 refreshes it after a quantity edit.
     */
    SlimAdapter adapter;
    /**
     * "1" for O2O and "2" for B2C. It is sent with every add-to-cart request and also picks the
     * analytics event name.
     */
    private String goods_type;
    private MainDialogJidan mainDialogJidan;

    /**
     * Created with the field, so it already exists when dialogReason asks for reasons. The reasons
     * come back in cancelListView.
     */
    ReasonPresenter reasonPresenter = new ReasonPresenter(this);
    private TencentMap mTencentMap;
    /**
     * Rider, delivery address, shop and user positions. The details views only overwrite these
     * fields and never clear them, so a value from an earlier load stays in place when a later
     * load lacks those coordinates.
     */
    LatLng point = null;
    LatLng pointAddress = null;
    LatLng pointShop = null;
    LatLng loc = null;
    boolean b = true;
    boolean c = true;
    /**
     * Seconds left to pay, taken from the last O2O details. update_thread2 counts it down while
     * the order is unpaid.
     */
    long remain_pay_time;
    /**
     * Last O2O details. The store and rider call buttons read their phone numbers from it, so
     * before any O2O load they show the failure toast.
     */
    private OrderDetailsEntity entity;
    /**
     * Last B2C details. The re-order and evaluation buttons read its goods list when isO2O is
     * false.
     */
    private OrderDetailsB2CEntity entity2;
    /**
     * Id of the chosen cancel reason. It defaults to the first reason as soon as the list arrives.
     */
    String cause;
    /**
     * Combined-payment id from the last details. When it is above 0, paying or cancelling goes
     * through dialogMerge so every order sharing the payment is handled together.
     */
    long cp_id;
    /**
     * Adapter of the combined-order sheet. It is created in dialogMerge before the list request,
     * and combineOrderList fills it.
     */
    SlimAdapter mergeAdapter;


    /**
     * Opens the file at absHref as a PDF. Unless a file with the same last path segment is already
     * in the app's external files Download folder, it downloads the file there first. For example,
     * a link ending in /rx/a.pdf is cached as Download/a.pdf, so a later tap on the same link
     * skips the network. The caller shows the loading indicator, and doOpenWord or onError
     * dismisses it.
     */
    private void DownFile(final String absHref) {
        String substring = absHref.substring(absHref.lastIndexOf("/") + 1);
        String path = getExternalFilesDir(null).getAbsolutePath() + "/Download/";

        final File file = new File(path, substring);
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
                    // Without this the loading indicator shown by the caller would stay up after a
                    // failed download.
                    dismissLoading();

                }

                @Override
                public void inProgress(float progress, long total, int id) {


                }

                @Override
                public void onResponse(File response, int id) {
                    doOpenWord(response);
                }
            });

        }
    }


    /**
     * Drives the 30-second re-request while a prescription is under review; showCF starts and
     * stops it.
     */
    Handler dingshiHandler = new Handler();
    // 每30秒刷新一次订单详情
    Runnable dingshiRunnable = new Runnable() {
        @Override
        public void run() {


            // Marks the loop as running. When showCF runs again from the response this triggers,
            // it does not post a second copy.
            isDS = true;
            if (isO2O) {
                presenter.detailsPresenter(order_id);

            } else {
                presenter.detailsPresenterB2C(order_id);
            }
            // Reschedules itself, so the loop keeps going until showCF or onDestroy removes it.
            dingshiHandler.postDelayed(this, 30 * 1000);
        }
    };
    /**
     * Seconds left on the countdown shown in tvRemainingTime*; update_thread subtracts one per
     * 1000 ms tick.
     * Remaining time from the last B2C details, shown as a countdown while positive.
     */
    long endTimeRemain;
    /**
     * Posts update_thread. Each details load removes any pending tick before posting a new one, so
     * only one countdown runs on this handler.
     */
    Handler handler = new Handler();
    long shenfang_time;//开方时间


    /**
     * Free-order countdown tick: subtract one second, redraw while the value is still positive,
     * otherwise stop and hide the button. With endTimeRemain at 2, the first tick shows 1 and
     * reposts; the next reaches 0 and hides btn_go_free.
     */
    Runnable update_thread = new Runnable() {
        @Override
        public void run() {

            endTimeRemain--;
            if (endTimeRemain > 0) {
                // The formatted string is split on ':', and its first three parts fill the hour,
                // minute and second boxes.
                String timeHours = ShareFreeActivity.formatLongToTimeStr(endTimeRemain);
                tvRemainingTime.setText(timeHours.split(":")[0]);
                tvRemainingTime2.setText(timeHours.split(":")[1]);
                tvRemainingTime3.setText(timeHours.split(":")[2]);
                handler.postDelayed(this, 1000);
            } else {
                endTimeRemain = 0;
                // Drops any tick still queued, so nothing redraws after zero.
                handler.removeCallbacks(update_thread);
                btn_go_free.setVisibility(View.GONE);
            }

        }
    };

    Handler handler2 = new Handler();
    /**
     * Payment countdown, following the same pattern as update_thread but with the two-part format
     * for minutes and seconds. At zero the unpaid banner is hidden and the details are requested
     * again, so the status reflects the expiry.
     */
    Runnable update_thread2 = new Runnable() {
        @Override
        public void run() {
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
                // Uses the O2O request; only detailsView starts this countdown.
                presenter.detailsPresenter(order_id);
            }

        }
    };


    Handler handler3 = new Handler();
    /**
     * Prescription countdown. It shows "预计剩余" followed by the first two parts of the formatted
     * time, and at zero falls back to the doctor or pharmacist message chosen by cfIndex, the same
     * split used in showCF.
     */
    Runnable update_thread3 = new Runnable() {
        @Override
        public void run() {
            shenfang_time--;
            if (shenfang_time > 0) {
                String timeHours = ShareFreeActivity.formatLongToTimeStr2(shenfang_time);
                chufangTopText.setText("预计剩余" + timeHours.split(":")[0] + ":" + timeHours.split(":")[1]);

                handler3.postDelayed(this, 1000);
            } else {
                shenfang_time = 0;
                handler3.removeCallbacks(update_thread3);
                chufangTopText.setText(cfIndex == 1 ? "医生正在开方" : "药师正在审方");


            }

        }
    };
    /**
     * One-shot flags so the camera jumps to the user's position only on the first load. enabled
     * covers pickup states 15 and 22; isLoading covers self-take orders in states 4 to 6.
     */
    boolean enabled = true;
    boolean isLoading = true;

    /**
     * Shown when re-ordering reports stock problems. It lists the goods that have no stock, are
     * over a purchase limit, or are over stock, and lets the user adjust quantities. On confirm it
     * re-sends the order goods with those quantities and drops the ones with no stock.
     * orderGoodsList is the caller's list and is changed in place.
     */
    private void dialogHint(final List<GoodsListBean> goodsList, final List<commodityInfo> orderGoodsList) {
        if (orderGoodsList == null || orderGoodsList.size() == 0) {
            ToastUtils.showToast("订单商品不存在，请刷新页面");
            return;
        }
        final List<GoodsListBean> list = new ArrayList<>();
        for (GoodsListBean bean : goodsList) {
            // A bean is kept when stock is 0, when a day limit applies (getDays() above 0) and the
            // quantity exceeds getOverNmu(), or when the quantity exceeds stock.
            if (bean.getInventory() == 0 || (bean.getDays() > 0 && bean.getQuantity() > bean.getOverNmu()) || bean.getQuantity() > bean.getInventory()) {
                list.add(bean);
            }
        }
        if (list.size() > 0) {
            int count = 0;
            // type2 records the reason: 0 for no stock, 2 for over the limit (capped at
            // getOverNmu()), 1 for over stock (capped at inventory). Example: quantity 5 with
            // inventory 3 and no day limit gives type2 1, numMax 3 and numNow 3. count tallies
            // goods classed as no stock.
            for (GoodsListBean bean : list) {
                if (bean.getInventory() == 0) {
                    bean.setType2(0);
                    count++;
                } else if (bean.getDays() > 0 && bean.getQuantity() > bean.getOverNmu()) {
                    bean.setType2(2);
                    bean.setNumMax(bean.getOverNmu());
                    bean.setNumNow(bean.getOverNmu());
                    if (bean.getOverNmu()==0)
                        count++;
                } else {
                    bean.setType2(1);
                    bean.setNumMax(bean.getInventory());
                    bean.setNumNow(bean.getInventory());
                    if (bean.getInventory()==0)
                        count++;
                }
            }
            dialog = new BottomDialog(this, R.style.AlertNoActionBar, R.layout.view_order_hint, Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            // Row layout: type 0 shows only the no-stock mark. Types 1 and 2 show a stepper
            // bounded by inventory or by getOverNmu() respectively. The minus icon greys at 1 and
            // the plus icon at the cap, and taps change numNow in place and redraw the list.
            adapter = SlimAdapter.create().register(R.layout.item_order_hint, new SlimInjector<GoodsListBean>() {
                @Override
                public void onInject(final GoodsListBean data, IViewInjector holder) {
                    OrderDetailsActivity activity = OrderDetailsActivity.this;
                    ImageView imgPic = (ImageView) holder.findViewById(R.id.img_pic);
                    ImageOptions options = ImageOptions.create(StringUtils2.normalizeUrl(data.getImg()));
                    options.placeholder(R.mipmap.zhanwei2);
                    ImageLoader2.load(activity, imgPic, options);
                    holder.text(R.id.tv_title, data.getTitle());
                    if (data.getType2() == 0) {
                        holder.visible(R.id.img_no);
                        holder.gone(R.id.tv_explain);
                        holder.gone(R.id.ll_num);
                        holder.textColor(R.id.tv_title, Color.parseColor("#ACACAC"));
                    } else if (data.getType2() == 1) {
                        holder.gone(R.id.img_no);
                        holder.gone(R.id.tv_explain);
                        holder.visible(R.id.ll_num);
                        holder.textColor(R.id.tv_title, Color.parseColor("#ACACAC"));
                        if (data.getNumNow() < 2) {
                            holder.image(R.id.img_minus, R.mipmap.gouwuche_shuliang_jian);
                        } else {
                            holder.image(R.id.img_minus, R.mipmap.gouwuche_shuliang_jian_hei);
                        }
                        if (data.getNumNow() == data.getInventory()) {
                            holder.image(R.id.img_add, R.mipmap.gouwuche_shuliang_jia_hui);
                        } else {
                            holder.image(R.id.img_add, R.mipmap.gouwuche_shuliang_jia);
                        }
                        holder.clicked(R.id.img_minus, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (data.getNumNow() > 1) {
                                    data.setNumNow(data.getNumNow() - 1);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        });
                        holder.clicked(R.id.img_add, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (data.getNumNow() < data.getInventory()) {
                                    data.setNumNow(data.getNumNow() + 1);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        });
                    } else {
                        holder.gone(R.id.img_no);
                        holder.visible(R.id.ll_num);
                        holder.textColor(R.id.tv_title, Color.parseColor("#2E2E2D"));
                        if (TextUtils.isEmpty(data.getDesc())) {
                            holder.gone(R.id.tv_explain);
                        } else {
                            holder.visible(R.id.tv_explain);
                            holder.text(R.id.tv_explain, data.getDesc());
                        }
                        if (data.getNumNow() < 2) {
                            holder.image(R.id.img_minus, R.mipmap.gouwuche_shuliang_jian);
                        } else {
                            holder.image(R.id.img_minus, R.mipmap.gouwuche_shuliang_jian_hei);
                        }
                        if (data.getNumNow() == data.getOverNmu()) {
                            holder.image(R.id.img_add, R.mipmap.gouwuche_shuliang_jia_hui);
                        } else {
                            holder.image(R.id.img_add, R.mipmap.gouwuche_shuliang_jia);
                        }
                        holder.clicked(R.id.img_minus, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (data.getNumNow() > 1) {
                                    data.setNumNow(data.getNumNow() - 1);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        });
                        holder.clicked(R.id.img_add, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (data.getNumNow() < data.getOverNmu()) {
                                    data.setNumNow(data.getNumNow() + 1);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        });
                    }
                    // Tapping the quantity opens modificationNum2, which edits this same bean and
                    // then redraws this list through the shared adapter field.
                    holder.text(R.id.et_quantity, "" + data.getNumNow());
                    holder.clicked(R.id.et_quantity, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            modificationNum2(data);
                        }
                    });
                }
            });

            RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.recyclerView);
            LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.linearLayout);
            TextView tv_cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
            TextView tv_confirm = (TextView) dialog.findViewById(R.id.tv_confirm);
            TextView tv_title = (TextView) dialog.findViewById(R.id.tv_title);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(adapter);
            adapter.updateData(list);


            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog != null)
                        dialog.dismiss();
                }
            });
            // When every order line is counted as no stock, the title says so instead of asking
            // whether to continue.
            if (orderGoodsList.size()==count){
                tv_title.setText("订单商品无货，请选购其他商品");
            }else {
                tv_title.setText("如下商品库存不足，是否继续购买");
            }

            tv_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Walks the caller's goods backwards and matches them by goods id. No-stock
                    // lines are flagged noGoods; the rest take the chosen numNow as their
                    // quantity.
                    for (int x = orderGoodsList.size() - 1; x >= 0; x--) {
                        for (GoodsListBean bean : list) {
                            if (bean.getGoodsId().equals(orderGoodsList.get(x).getCommodityID())) {
                                if (bean.getType2() == 0) {
                                    orderGoodsList.get(x).setNoGoods(true);
                                } else {
                                    orderGoodsList.get(x).setCommodityQuantity(bean.getNumNow() + "");
                                }
                            }
                        }
                    }

                    // Builds a fresh id-and-quantity list from the lines that are not flagged.
                    // When every line is out of stock, nothing is sent to the cart.
                    List<commodityInfo> list = new ArrayList<>();
                    for (commodityInfo info : orderGoodsList) {
                        if (!info.isNoGoods()) {//筛选无货的商品
                            commodityInfo commodityInfo = new commodityInfo();
                            commodityInfo.setCommodityID(info.getCommodityID());
                            commodityInfo.setCommodityQuantity(info.getCommodityQuantity() + "");
                            list.add(commodityInfo);
                        }
                    }

                    if (dialog != null)
                        dialog.dismiss();
                    if (list.size() > 0) {
                        // Sent with flag "1", like the re-order button; adding a single row from
                        // the goods list passes "0". The reply arrives in AddtoShoppingCart.
                        presenter.AddtoShoppingCartPresenter(JsonUtils.toJson(list), "1", goods_type, list);
                    }
                }
            });

        }
    }

    /**
     * Opens the cancel-reason sheet at four fifths of the display height (a 2000 px display gives
     * 1600 px) and asks reasonPresenter for this order's reasons at the current status.
     * cancelListView fills the list later and finds the sheet through the shared dialog field, so
     * the sheet must exist before the request goes out.
     */
    private void dialogReason() {
        dialog = new BottomDialog(this, R.style.AlertNoActionBar, R.layout.view_order_cancel_order_list, Gravity.BOTTOM);
        dialog.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.linearLayout);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
        layoutParams.height = getWindowManager().getDefaultDisplay().getHeight() * 4 / 5;
        linearLayout.setLayoutParams(layoutParams);
        reasonPresenter.cancelListPresenter(order_id, "", states);
    }


    /**
     * 物流单号
     */
    private void dialogYundanhao() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_integral_order_details_yundanhao, null, false);
        final AlertDialog dialog = new AlertDialog.Builder(this).setView(inflate).create();
        Button btn_quxiao = (Button) inflate.findViewById(R.id.btn_quxiao);
        Button btn_queren = (Button) inflate.findViewById(R.id.btn_queren);
        final EditText et_code = (EditText) inflate.findViewById(R.id.et_code);
        dialog.setCanceledOnTouchOutside(false);
        btn_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The dialog is a local variable handed to presenter.fillExpressSn, which passes it back
        // to fillExpressSn(Dialog) to be dismissed once the number is accepted. Tapping outside
        // does not close it.
        btn_queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = et_code.getText().toString();
                // An empty input only shows a toast and leaves the dialog open.
                if (TextUtils.isEmpty(s)) {
                    ToastUtils.showToast("请输入快递单号");
                } else
                    presenter.fillExpressSn(order_id, s, dialog);
            }
        });
        dialog.show();
    }


    /**
     * Opens the file in an external viewer as a PDF document. If no app can handle it, a toast is
     * shown instead.
     */
    private void doOpenWord(File file) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        Uri uri;
        if (Build.VERSION.SDK_INT > 23) {
            uri = FileProvider.getUriForFile(this, "com.GarsaFen.vc.fileProvider2", file);//Android 7.0及以上需通过FileProvider获取Uri
        } else {
            uri = Uri.fromFile(file);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加这一句表示对目标应用临时授权该Uri所代表的文件
        intent.setDataAndType(uri, "application/pdf");
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast("请下载pdf软件查看");
        }
        // Dismisses the indicator shown before DownFile on both the cached and the downloaded
        // paths, whether or not a viewer was found.
        dismissLoading();
    }

    /**
     * Returns the device's ANDROID_ID from system settings, or an empty string when the lookup
     * gives null. goKf uses it as the visitor id when no user is logged in.
     */
    public static String getAndroidID() {
        String ANDROID_ID = Settings.Secure.getString(CApp.getInstance2().getContentResolver(), Settings.Secure.ANDROID_ID);
        if (ANDROID_ID == null) {
            ANDROID_ID = "";
        }
        return ANDROID_ID;
    }

    /**
     * Formats a time given in seconds. The value is multiplied by 1000 because Date takes
     * milliseconds, so 90 becomes 90000 ms. The pattern is applied in the device's default locale
     * and time zone.
     */
    public static String getDateToString(long time, String dateFormat) {
        Date d = new Date(time * 1000L);
        SimpleDateFormat sf = new SimpleDateFormat(dateFormat);
        return sf.format(d);
    }

    /**
     * Starts the customer-service chat with an optional product card. sourcerType 1 attaches a
     * simple CardInfo, 0 attaches a NewCardInfo with the order number as its corner label, and any
     * other value attaches no card. A logged-in user is identified by the stored mobile number;
     * otherwise the user is a visitor keyed by getAndroidID().
     */
    public static void goKf(Activity activity, int sourcerType, int sourceId, String title, String sub_title, String img_url
            , String price, String other_title_two, String other_title_one, String umLabel) {
        KfStartHelper kfStartHelper = new KfStartHelper(activity);
        RequestUrl.setRequestBasic(2);
        if (sourcerType == 1) {
            kfStartHelper.setCard(new CardInfo(img_url, title, sub_title, price, ""));
        } else if (sourcerType == 0) {
            NewCardInfoAttrs p1 = new NewCardInfoAttrs();
            // other_title_two becomes the card's second attribute in black; the order screen
            // passes its status text here.
            p1.setColor("#000000").setContent(other_title_two);
            kfStartHelper.setNewCardInfo(
                    new NewCardInfo.Builder()
                            .setTitle(title)//商品标题
                            .setSub_title(sub_title)//商品副标题（可空）
                            .setImg(img_url)//商品图片地址
                            .setAttr_one(null)//商品属性1（可空）
                            .setAttr_two(p1)//商品属性2（可空）
                            .setPrice(price)//价格
                            .setOther_title_one("订单号：" + other_title_one)//其他属性1，（角标）
                            .setOther_title_two("")//其他属性2，（角标）
                            .setOther_title_three("")//其他属性3，（角标）
                            .setTarget("")//点击客户端的跳转地址，（可空）
                            .setTags(null).build());
        }

        if (!TextUtils.isEmpty(SpUtils.getString3(R.string.token))) {
            //已登录时以手机号作为用户标识
            kfStartHelper.initSdkChat("YOUR_KF_ACCESS_ID", "[安卓]" + CApp.cityText + "-" + SpUtils.getString3(R.string.mobile_num)
                    , SpUtils.getString3(R.string.mobile_num), sourceId);
        } else {
            kfStartHelper.initSdkChat("YOUR_KF_ACCESS_ID", "[安卓]" + CApp.cityText + "-访客"
                    , getAndroidID(), sourceId);
        }
        // The analytics event is skipped when no label is given.
        if (!TextUtils.isEmpty(umLabel)) {
            LoginActivity.umEventLabel(activity, "customer_ervice_click", umLabel);
        }

    }

    /**
     * 修改数量
     */
    private void modificationNum2(GoodsListBean data) {
        // 创建自定义输入框
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.loading_dialog_style);
        View view = LayoutInflater.from(this).inflate(R.layout.view_shopping_trolleycompile_num, null);
        AlertDialog alertDialog = builder.create();
        Dialog dialog = alertDialog;
        alertDialog.setView(view);
        // 点击外部不关闭
        dialog.setCanceledOnTouchOutside(false);
        // 点击back按钮可关闭
        dialog.setCancelable(true);
        dialog.show();

        LinearLayout ll_minus = view.findViewById(R.id.ll_minus);
        LinearLayout ll_add = view.findViewById(R.id.ll_add);
        EditText et_quantity = view.findViewById(R.id.et_quantity);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_confirm = view.findViewById(R.id.tv_confirm);
        ImageView img_minus = view.findViewById(R.id.img_minus);
        ImageView img_add = view.findViewById(R.id.img_add);

        // 添加文本变化监听
        et_quantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clamps what the user types: "0" becomes 1, and anything above max(numMax, 1)
                // becomes that bound. With numMax 3, typing 7 resets the field to 3, and with
                // numMax 0 the bound is 1. setText re-enters this watcher, and the second pass
                // sees the clamped value and sets the icons.
                if (!TextUtils.isEmpty(editable.toString())) {
                    if ("0".equals(editable.toString())) {
                        et_quantity.setText("1");
                    } else {
                        if (Integer.parseInt(editable.toString()) > Math.max(data.getNumMax(), 1)) {
                            et_quantity.setText(Math.max(data.getNumMax(), 1) + "");
                        } else {
                            if ("1".equals(editable.toString())) {
                                img_minus.setImageResource(R.mipmap.xiugaishuliang_jian_hui);
                            } else {
                                img_minus.setImageResource(R.mipmap.xiugaishuliang_jian_hei);
                            }
                            // The plus icon greys out at the cap and the minus icon at 1, matching
                            // the stepper taps below.
                            if (Integer.parseInt(editable.toString()) == data.getNumMax()) {
                                img_add.setImageResource(R.mipmap.xiugaishuliang_jia_hui);
                            } else {
                                img_add.setImageResource(R.mipmap.xiugaishuliang_jia_hei);
                            }
                        }
                    }
                    //控制光标
                    et_quantity.setSelection(et_quantity.getText().toString().length());
                } else {
                    img_minus.setImageResource(R.mipmap.xiugaishuliang_jian_hui);
                    img_add.setImageResource(R.mipmap.xiugaishuliang_jia_hui);
                }
            }
        });
        //减少
        ll_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Minus stops at 1, and an empty field ignores the tap.
                if (!TextUtils.isEmpty(et_quantity.getText().toString())) {
                    if (!"1".equals(et_quantity.getText().toString())) {
                        et_quantity.setText(Integer.parseInt(et_quantity.getText().toString()) - 1 + "");
                    }
                }
            }
        });
        //添加
        ll_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(et_quantity.getText().toString())) {
                    // Plus stops at numMax. Higher typed values never reach this check because the
                    // watcher has already clamped them.
                    if (Integer.parseInt(et_quantity.getText().toString()) != data.getNumMax()) {
                        et_quantity.setText(Integer.parseInt(et_quantity.getText().toString()) + 1 + "");
                    }
                }
            }
        });
        //初始化
        et_quantity.setText(data.getNumNow() + "");
        //取消
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        //确定
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty field leaves the dialog open. Otherwise the bean's numNow is replaced
                // and the open list sheet is redrawn through the shared adapter field.
                if (!TextUtils.isEmpty(et_quantity.getText().toString())) {
                    //修改商品数量
                    data.setNumNow(Integer.parseInt(et_quantity.getText().toString()));
                    adapter.notifyDataSetChanged();
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Draws the prescription step bar from isShowCF and cfIndex. The single chufangTopText view is
     * moved between chufangTop2 and chufangTop3 to sit under the current step. Both containers are
     * emptied first so the view is detached from whichever holds it, because a view that still has
     * a parent cannot be added elsewhere.
     */
    private void setCF() {
        if (isShowCF) {
            //显示步骤
            ll_chufang_buzhou.setVisibility(View.VISIBLE);
            // The fourth step label differs between store fulfilment and pharmacy fulfilment.
            tvBuzhou4.setText(isO2O ? "门店发货" : "药房发货");
            // cfIndex 1 leaves step three grey. Any other value colours the line and dot leading
            // to step three red and moves the text under it.
            if (cfIndex == 1) {
                tvCfShuoming.setText("政策规定，购买处方药需开具处方，医生正在查看您的用药信息并开具处方。如有疑问会与您沟通，请耐心等待");
                tvBuzhou3.setTextColor(Color.parseColor("#717171"));
                xian2.setBackgroundColor(Color.parseColor("#EBEBEB"));
                yuan3.setBackgroundResource(R.drawable.huidian);
                chufangTop2.removeAllViews();
                chufangTop3.removeAllViews();
                chufangTop2.addView(chufangTopText);


            } else {
                tvCfShuoming.setText("为保障用药安全，专业药师正在仔细审核您的处方。层层把关为您健康，请耐心等待。");
                tvBuzhou3.setTextColor(Color.parseColor("#ff2a2a2a"));
                xian2.setBackgroundColor(Color.parseColor("#E93D26"));
                yuan3.setBackgroundResource(R.drawable.hongdian);
                chufangTop2.removeAllViews();
                chufangTop3.removeAllViews();
                chufangTop3.addView(chufangTopText);
            }
        } else {
            //隐藏步骤
            ll_chufang_buzhou.setVisibility(View.GONE);
        }
    }

    /**
     * Decides whether the prescription flow applies, which happens only in state 2 with cfIndex
     * other than -1. In that case it starts the prescription countdown, or shows the waiting text
     * when no time is left, and starts the 30-second refresh if it is not already running.
     * Otherwise it stops the refresh. setCF then redraws the step bar from the flag set here.
     */
    private void showCF() {
        if (cfIndex == -1 || states != 2) {
            isShowCF = false;
            dingshiHandler.removeCallbacks(dingshiRunnable);
        } else {
            isShowCF = true;
            //申方处理时间
            if (shenfang_time > 0) {
                //还要显示申方时间
                String[] shenfang_time_s = ShareFreeActivity.formatLongToTimeStr2(shenfang_time).split(":");
                chufangTopText.setText("预计剩余" + shenfang_time_s[0] + ":" + shenfang_time_s[1]);
                // Removing first keeps a single countdown even though every load calls this
                // method.
                handler3.removeCallbacks(update_thread3);
                //1秒后执行倒计时
                handler3.postDelayed(update_thread3, 1000);
            } else {
                chufangTopText.setText(cfIndex == 1 ? "医生正在开方" : "药师正在审方");
            }
            if (!isDS) {
                dingshiHandler.postDelayed(dingshiRunnable, 30000);
            }

        }
        setCF();
    }

    /**
     * Reads the cached pop-up list stored as JSON and acts on the first entry whose trigger type
     * is 4. Type 2 asks CouponsCenterPresenter for coupons, and the reply arrives in
     * couponsCenter; other types open MainDialog directly. The break limits each call to one
     * pop-up, and a null or empty cache shows nothing.
     */
    private void showDialog() {
        String popUpWindowsEntities = SpUtils.getString4("popUpWindowsEntities");
        List<PopUpWindowsEntity> popUpWindowsEntities2 = JSON.parseArray(popUpWindowsEntities, PopUpWindowsEntity.class);
        if (popUpWindowsEntities2 != null && popUpWindowsEntities2.size() > 0) {
            for (PopUpWindowsEntity entity : popUpWindowsEntities2) {
                if (entity.getTrigger_type() == 4) {
                    //订单详情
                    if (entity.getType() == 2) {
                        //优惠券弹窗
                        new CouponsCenterPresenter(this).couponsCenter(entity.getValue(), entity);
                        break;
                    } else {
                        //系统指定弹窗
                        new MainDialog(this, entity, new ArrayList<>());
                        break;
                    }
                }
            }
        }

    }

    /**
     * Same as showDialog but for trigger type 5. bindEvent calls it only when the screen was
     * opened with paySuccess.
     */
    private void showDialog2() {
        String popUpWindowsEntities = SpUtils.getString4("popUpWindowsEntities");
        List<PopUpWindowsEntity> popUpWindowsEntities2 = JSON.parseArray(popUpWindowsEntities, PopUpWindowsEntity.class);
        if (popUpWindowsEntities2 != null && popUpWindowsEntities2.size() > 0) {
            for (PopUpWindowsEntity entity : popUpWindowsEntities2) {
                if (entity.getTrigger_type() == 5) {
                    if (entity.getType() == 2) {
                        //优惠券弹窗
                        new CouponsCenterPresenter(this).couponsCenter(entity.getValue(), entity);
                        break;
                    } else {
                        //系统指定弹窗
                        new MainDialog(this, entity, new ArrayList<>());
                        break;
                    }
                }
            }
        }
    }

    /**
     * Result of an add-to-cart request. A non-empty goods list in the reply means some goods are
     * short, so the hint sheet lets the user adjust. Otherwise one analytics event is logged per
     * re-ordered item and the cart opens.
     */
    @Override
    public void AddtoShoppingCart(BuyAgain data, List<commodityInfo> commodityInfo) {
        if (data != null && data.getGoodsList() != null && data.getGoodsList().size() > 0) {
            //弹出提示
            dialogHint(data.getGoodsList(), commodityInfo);
        } else {
            LoginActivity.umEventLabel(this, "Once_again_buy_click", "订单详情");
            if (commodityInfo != null && commodityInfo.size() > 0) {
                for (commodityInfo info : commodityInfo) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("goodsID", info.getCommodityID());
                    map.put("goodsName", info.getGoddsName());
                    LoginActivity.umEvent(this, isO2O ? "Once_again_buy_goods" : "Once_again_buy_B2Cgoods", map);
                }
            }
            startActivity(new Intent(this, ShoppingTrolleyActivity.class));
        }
    }

    @Override
    public void AddtoShoppingCart2() {
        ToastUtils.showToast("添加成功");
    }

    /**
     * Reads the intent extras, sets up the map and every list adapter, and wires pull-to-refresh
     * and the action buttons. It then shows cached pop-ups and issues the first details and
     * tracking-record requests. The adapters must exist before these requests because the
     * responses call updateData on them.
     */
    @Override
    protected void bindEvent() {
        expressAdapter = new ExpressAdapter();
        // order_id is the key for every later request; getStringExtra gives null when the extra is
        // missing.
        order_id = getIntent().getStringExtra("order_id");
        paySuccess = getIntent().getBooleanExtra("paySuccess", false);
        isO2O = getIntent().getBooleanExtra("isO2O", true);
        goods_type =isO2O? "1":"2";
        // When both parts are saved, the stored user position becomes loc, the first camera target
        // for pickup and self-take orders.
        String latitude = SpUtils.getString3(R.string.latitude_loc);
        String longitude = SpUtils.getString3(R.string.longitude_loc);
        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            double loc_L = Double.parseDouble(latitude);
            double loc_B = Double.parseDouble(longitude);
            loc = new LatLng(loc_L, loc_B);

        }

        mTencentMap = mapView.getMap();
        mTencentMap.getUiSettings().setScaleViewEnabled(false);//隐藏比例尺

        // Goods row: image, name with a prescription icon when getIsPrescription() is 1, quantity,
        // and price split into whole and fraction parts.
        adapterCommodity = SlimAdapter.create().register(R.layout.item_order_details_commodity, new SlimInjector<OrderDetailsEntity.GoodListBean>() {
            @Override
            public void onInject(OrderDetailsEntity.GoodListBean data, IViewInjector injector) {
                ImageView picView = injector.findViewById(R.id.img_pic);
                // O2O goods use getPic() and B2C goods use getGoods_img(); the product page click
                // below uses the same choice.
                ImageOptions picOptions = ImageOptions.fromUrl(StringUtils2.normalizeUrl(isO2O ? data.getPic() : data.getGoods_img()));
                picOptions.placeholder(R.mipmap.zhanwei2);
                ImageLoader2.load(OrderDetailsActivity.this, picView, picOptions);
                ImgTextview imgTextview = injector.findViewById(R.id.imgTextview);
                imgTextview.setTextContentSize(13);
                imgTextview.setTextWrap(1);
                imgTextview.setTextContentColor(ResourceUtils.getColor2(R.color.clo_090909));
                if (data.getIsPrescription() == 1) {
                    imgTextview.setImgContentSize(9);
                    imgTextview.showIcon();
                } else {
                    imgTextview.hideIcon();
                }
                imgTextview.setIconAndText(R.drawable.circle_db4026_7dp, "处方药", data.getGoods_name());
                injector.text(R.id.tv_num, "x" + data.getGoods_number());
                String market_price = data.getMarket_price();
                // A price of "12.5" shows as "12." and "5", "12" shows as "12." and "00", and an
                // empty price shows as "0." and "00".
                if (!TextUtils.isEmpty(market_price)) {
                    if (market_price.indexOf(".") != -1) {
                        injector.text(R.id.tv_money, market_price.split("\\.")[0] + ".");
                        injector.text(R.id.tv_money2, market_price.split("\\.")[1]);
                    } else {
                        injector.text(R.id.tv_money, market_price + ".");
                        injector.text(R.id.tv_money2, "00");
                    }
                } else {
                    injector.text(R.id.tv_money, "0.");
                    injector.text(R.id.tv_money2, "00");
                }

                // Adds one unit of this goods with flag "0" and logs an add-to-cart event named
                // after goods_type.
                injector.clicked(R.id.tv_add_car, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List<commodityInfo> commodityInfoList = new ArrayList<>();
                        commodityInfo info2 = new commodityInfo();
                        info2.setCommodityID(data.getGoods_id());
                        info2.setCommodityQuantity(1 + "");
                        commodityInfoList.add(info2);
                            presenter.AddtoShoppingCartPresenter(JsonUtils.toJson(commodityInfoList), "0",  goods_type, commodityInfoList);
                        Map<String, Object> map = new HashMap<>();
                        map.put("goodsID", data.getGoods_id());
                        LoginActivity.umEvent(OrderDetailsActivity.this,  "1".equals(goods_type) ? "O2O_add_cart" : "B2C_add_cart", map);


                    }
                });
                injector.clicked(R.id.ll_item, new View.OnClickListener() {
                    @SuppressLint("WrongConstant")
                    @Override
                    public void onClick(View v) {
                        // Goods of type 3 open nothing. All others go to the product page, passing
                        // the image view for the shared-element transition.
                        if(data.getGoods_type() == 3){

                        }else{
                            ProductDetailActivity.startUp(data.getGoods_id(), StringUtils2.normalizeUrl(isO2O ? data.getPic() :data.getGoods_img()),
                                    0, activity, injector.findViewById(R.id.img_pic),0,isO2O?1:2);
                        }

                    }
                });

                // itemType comes from the grouping in the details views: 1 is the first of a
                // group, 2 a middle row, 3 the last, 4 a row on its own. The divider shows only
                // after a last or single row and the activity banner only on a first or single
                // row, so a group reads as one block under one banner.
                if (data.getItemType() == 1) {
                    injector.gone(R.id.line);
                } else if (data.getItemType() == 2) {
                    injector.gone(R.id.line);
                } else if (data.getItemType() == 3) {
                    injector.visible(R.id.line);
                } else if (data.getItemType() == 4) {
                    injector.visible(R.id.line);
                }


                // An activity id that is empty or "0" means no banner at all.
                if (TextUtils.isEmpty(data.getActiveId()) || "0".equals(data.getActiveId()))

                 {
                    injector.gone(R.id.ll_event);
                } else {
                    if (data.getItemType() == 1) {
                        injector.visible(R.id.ll_event);
                    } else if (data.getItemType() == 2) {
                        injector.gone(R.id.ll_event);
                    } else if (data.getItemType() == 3) {
                        injector.gone(R.id.ll_event);
                    } else if (data.getItemType() == 4) {
                        injector.visible(R.id.ll_event);
                    }
                    injector.text(R.id.tv_event_name, data.getTag());
                    injector.text(R.id.tv_event_content, data.getDsc());
                }

                // goods_type above 1 marks a gift, labelled as a trade-up when its event type is
                // 9. Such rows, and virtual goods, get no add-to-cart button.
                if (data.getGoods_type() > 1) {
                    injector.visible(R.id.tv_zp);
                    injector.text(R.id.tv_zp, data.getEventTypeId() == 9 ? "换购" : "赠品");
                } else {
                    injector.gone(R.id.tv_zp);
                }
                injector.gone(R.id.recyclerView);
                injector.gone(R.id.recyclerView2);
                injector.gone(R.id.recyclerView3);

                if (data.getGoods_type() > 1 || data.getIs_fictitious() == 1) {
                    injector.gone(R.id.tv_add_car);
                } else {
                    injector.visible(R.id.tv_add_car);
                }

            }
        });
        // Vertical scrolling is off so the list lays out fully inside the outer ScrollView.
        listCommodity.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        listCommodity.setAdapter(adapterCommodity);

        // Lottery record rows. Type 1 is a prize with its code: a cancelled prize shows the void
        // stamp in grey and hides the instructions, a redeemed one shows the redeemed stamp in
        // grey, otherwise the text is dark with no stamp. Any other type shows the coupon row with
        // the prize name.
        zengpinAdapter = SlimAdapter.create().register(R.layout.item_order_details_zhongjiangxinxi, new SlimInjector<OrderDetailsEntity.Lucky_draw_log>() {
            @Override
            public void onInject(OrderDetailsEntity.Lucky_draw_log data, IViewInjector injector) {

                if (data.getType()==1) {
                    injector.gone(R.id.ll_youhuiquan);
                    injector.visible(R.id.ll_jiangpin);
                    injector.text(R.id.tv_jiangpin_name, data.getPrize_name());
                    injector.text(R.id.tv_jiangpin_duihuanma, "兑换码：" + data.getCode());
                    ImageView prizeView = injector.findViewById(R.id.img_jiangpin);
                    ImageOptions prizeOptions = ImageOptions.fromUrl(StringUtils2.normalizeUrl(data.getImg_url()));
                    prizeOptions.placeholder(R.mipmap.zhanwei2);
                    ImageLoader2.load(OrderDetailsActivity.this, prizeView, prizeOptions);
                    if(data.getCancle()==1){
                        injector.image(R.id.img_jiangpin_state, R.mipmap.dw_yishixiao);
                        injector.visible(R.id.img_jiangpin_state);
                        injector.textColor(R.id.tv_jiangpin_name, Color.parseColor("#999999"));
                        injector.textColor(R.id.tv_jiangpin_duihuanma, Color.parseColor("#999999"));
                        injector.gone(R.id.tv_duihuanshuoming);
                    }else{

                        if(data.getStatus()==1){
                            injector.image(R.id.img_jiangpin_state, R.mipmap.dw_yiduihuan2);
                            injector.visible(R.id.img_jiangpin_state);

                            injector.textColor(R.id.tv_jiangpin_name, Color.parseColor("#999999"));
                            injector.textColor(R.id.tv_jiangpin_duihuanma, Color.parseColor("#999999"));
                            injector.textColor(R.id.tv_duihuanshuoming, Color.parseColor("#999999"));
                        }else{

                            // invisible rather than gone, so the row keeps the stamp's space in
                            // its layout.
                            injector.invisible(R.id.img_jiangpin_state);

                            injector.textColor(R.id.tv_jiangpin_name, Color.parseColor("#0E0E0E"));
                            injector.textColor(R.id.tv_jiangpin_duihuanma, Color.parseColor("#0E0E0E"));
                            injector.textColor(R.id.tv_duihuanshuoming, Color.parseColor("#0E0E0E"));
                        }
                        injector.text(R.id.tv_duihuanshuoming, data.getContent());
                        injector.visible(R.id.tv_duihuanshuoming);
                    }


                } else {
                    injector.visible(R.id.ll_youhuiquan);
                    injector.gone(R.id.ll_jiangpin);
                    injector.text(R.id.tv_youhuiquan_shuoming,data.getPrize_name());
                }

            }
        });
        listZhongjiang.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        listZhongjiang.setFocusable(false);
        listZhongjiang.setAdapter(zengpinAdapter);

        // Pull-to-refresh reissues the details request for the current flow, and the details views
        // end the refresh animation when the response arrives.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if(isO2O){
                    presenter.detailsPresenter(order_id);
                }else{
                    presenter.detailsPresenterB2C(order_id);
                }

            }
        });

        // Action button grid. Every tap is routed by the button's label text, so a label used in
        // detailsView or detailsViewB2C must appear here with the same spelling, or the tap does
        // nothing.
        topButtonAdapter = SlimAdapter.create().register(R.layout.item_order_details_top_button, new SlimInjector<TopButtonEntity>() {
            @Override
            public void onInject(TopButtonEntity data, IViewInjector injector) {
                injector.image(R.id.img, data.getTopImg());
                injector.text(R.id.tv, data.getButtonName());
                injector.textColor(R.id.tv, data.getTextColor());
                injector.clicked(R.id.ll_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // orderType is 5 for O2O with cp_id above 0, 6 for B2C with cp_id above 0,
                        // and 2 for B2C otherwise; O2O without cp_id keeps an empty type. Combined
                        // orders go through dialogMerge first. Others open the payment screen with
                        // request code 1, whose result reloads the details.
                        if ("立即支付".equals(data.getButtonName())) {
                            String orderType ="";
                            if (isO2O){
                                if(cp_id>0){
                                  orderType = "5";//O2O合单支付
                                }
                                    }else{
                                if(cp_id>0){
                                    orderType = "6";//B2C合单支付
                                }else{
                                    orderType = "2";//B2C支付
                                }
                            }
                            if(cp_id>0){//合单支付
                                dialogMerge( OrderDetailsActivity.this, 1,orderType,""+cp_id);
                            }else{
                                startActivityForResult(new Intent(OrderDetailsActivity.this, MPayActivity.class)
                                        .putExtra("orderID", order_id)
                                        .putExtra("orderType", orderType), 1);
                            }

                        } else if ("联系客服".equals(data.getButtonName())) {
                            // The number arrives in telephoneView, which opens the dialler.
                            new GetPhonePresenter(OrderDetailsActivity.this).telephonePresnter();
                        } else if ("联系门店".equals(data.getButtonName())) {
                            // Reads the last O2O details; before any such load, the failure toast
                            // is shown.
                            if (entity != null && !TextUtils.isEmpty(entity.getShop_phone())) {
                                Intent phoneIntent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + entity.getShop_phone()));
                                startActivity(phoneIntent);
                            } else {
                                ToastUtils.showToast("获取门店电话失败");
                            }
                        } else if ("联系骑手".equals(data.getButtonName())) {
                            if (entity != null && !TextUtils.isEmpty(entity.getRiderPhone())) {
                                Intent phoneIntent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + entity.getRiderPhone()));
                                startActivity(phoneIntent);
                            } else {
                                ToastUtils.showToast("获取骑手电话失败");
                            }
                        } else if ("再次购买".equals(data.getButtonName())) {
                            // Re-order copies every goods line, with its id, name and quantity,
                            // from the last details of the current flow and sends them with flag
                            // "1". The reply goes to AddtoShoppingCart, and a missing or empty
                            // goods list sends an empty array.
                            List<commodityInfo> commodityInfoList = new ArrayList<>();

                            if(isO2O){
                                if (entity.getGoodList() != null && entity.getGoodList().size() > 0) {
                                    for (OrderDetailsEntity.GoodListBean goodList : entity.getGoodList()) {
                                        commodityInfo info2 = new commodityInfo();
                                        info2.setCommodityID(goodList.getGoods_id());
                                        info2.setGoddsName(goodList.getGoods_name());
                                        info2.setCommodityQuantity(goodList.getGoods_number() + "");
                                        commodityInfoList.add(info2);
                                    }
                                }
                            }else{
                                if (entity2.getGoodList() != null && entity2.getGoodList().size() > 0) {
                                    for (OrderDetailsEntity.GoodListBean goodList : entity2.getGoodList()) {
                                        commodityInfo info2 = new commodityInfo();
                                        info2.setCommodityID(goodList.getGoods_id());
                                        info2.setGoddsName(goodList.getGoods_name());
                                        info2.setCommodityQuantity(goodList.getGoods_number() + "");
                                        commodityInfoList.add(info2);
                                    }
                                }
                            }


                                presenter.AddtoShoppingCartPresenter(JsonUtils.toJson(commodityInfoList), "1", goods_type, commodityInfoList);

                        } else if ("催单".equals(data.getButtonName())) {
                            // The reply message arrives in orderReminders.
                            presenter.orderReminders(order_id);

                        } else if ("申请售后".equals(data.getButtonName())) {
                            // The after-sales and refund labels open the same screen. Request code
                            // 1 reloads the details when it returns OK.
                            startActivityForResult(new Intent(OrderDetailsActivity.this, ApplyAfterSalesActivity.class)
                                    .putExtra("order_id", order_id)
                                    .putExtra("isO2O", isO2O), 1);
                        }
                        else if ("申请退款".equals(data.getButtonName())) {
                            startActivityForResult(new Intent(OrderDetailsActivity.this, ApplyAfterSalesActivity.class)
                                    .putExtra("order_id", order_id)
                                    .putExtra("isO2O", isO2O), 1);
                        }
                        else if ("评价晒单".equals(data.getButtonName())) {
                            // Each goods line becomes an evaluation entry with its id and the
                            // image field of the current flow.
                            ArrayList<AddEvaluationEntity> addEvaluations = new ArrayList<>();
                            if(isO2O){
                                for (OrderDetailsEntity.GoodListBean goodList : entity.getGoodList()) {
                                    AddEvaluationEntity addEvaluation = new AddEvaluationEntity();
                                    addEvaluation.goodsid = goodList.getGoods_id();
                                    addEvaluation.image = goodList.getPic();
                                    addEvaluations.add(addEvaluation);
                                }
                            }else{
                                for (OrderDetailsEntity.GoodListBean goodList : entity2.getGoodList()) {
                                    AddEvaluationEntity addEvaluation = new AddEvaluationEntity();
                                    addEvaluation.goodsid = goodList.getGoods_id();
                                    addEvaluation.image = goodList.getGoods_img();
                                    addEvaluations.add(addEvaluation);
                                }
                            }
                            startActivityForResult(new Intent(OrderDetailsActivity.this, AddEvaluationActivity.class)
                                    .putExtra("addEvaluation", addEvaluations)
                                    .putExtra("orderid",order_id)
                                    .putExtra("isO2O", isO2O), 1);
                        }else if ("取消订单".equals(data.getButtonName())) {
                            if(states==1){//未支付订单取消直接弹出弹窗
                                if(cp_id>0){
                                    dialogMerge( OrderDetailsActivity.this, 0,"","" + cp_id);
                                }else{
                                    dialogReason();
                                }
                            }else if(isO2O && cancel_status==0){//0表示订单可以取消
                                    dialogReason();
                            }else{
                                    // Any other case, B2C past payment or O2O whose cancel_status
                                    // is not 0, cannot be cancelled in the app, so the user is
                                    // offered a call to customer service instead.
                                    final ConfirmDialog confirmDialog = new ConfirmDialog(OrderDetailsActivity.this);
                                    confirmDialog.setTitle("请联系客服取消订单");
                                    confirmDialog.setNoButton("取消", () -> confirmDialog.dismiss());
                                    confirmDialog.setYesButton("联系客服", () -> {
                                        confirmDialog.dismiss();
                                        new GetPhonePresenter(OrderDetailsActivity.this).telephonePresnter();
                                    });
                                    confirmDialog.show();
                            }

                        } else if ("确认收货".equals(data.getButtonName())) {
                            // Confirming sends the receive request, and receiveView then reloads
                            // the details.
                            final ConfirmDialog confirmDialog = new ConfirmDialog(OrderDetailsActivity.this);
                            confirmDialog.setTitle("您是否确认收货？");
                            confirmDialog.setNoButton("否", () -> confirmDialog.dismiss());
                            confirmDialog.setYesButton("是", () -> {
                                confirmDialog.dismiss();
                                presenter.receivePresenter(order_id, "1");
                            });
                            confirmDialog.show();
                        } else if ("填写快递单号".equals(data.getButtonName())) {
                             dialogYundanhao();
                        } else if ("查看售后信息".equals(data.getButtonName())) {
                            ActivityLauncher.startActivity( AfterSalesRecordActivity.class, new ActivityLauncher.IntentCallback() {
                                @Override
                                public void with(Intent intent) {

                                    intent.putExtra("order_id", order_id);
                                    intent.putExtra("isO2O", isO2O);
                                }
                            });
                        } else if ("取消售后".equals(data.getButtonName())) {
                                // Confirming cancels after-sales with "1" for O2O and "2" for B2C,
                                // and cancelAftersale then reloads the details.
                                final ConfirmDialog confirmDialog = new ConfirmDialog(OrderDetailsActivity.this);
                                confirmDialog.setTitle("确定取消售后？");
                                confirmDialog.setNoButton("取消", () -> confirmDialog.dismiss());
                                confirmDialog.setYesButton("确定", () -> {
                                    confirmDialog.dismiss();

                                    presenter.cancelAftersalePresenter(order_id,isO2O?"1":"2");
                                });
                                confirmDialog.show();

                        } else if ("刷新状态".equals(data.getButtonName())) {
                        }
                    }
                });
            }
        });
        topButton.setAdapter(topButtonAdapter);

        // Cached pop-ups appear before the first details request. Pop-ups tied to this order come
        // later, through popUps.
        showDialog();
        if (paySuccess) {
            showDialog2();
        }
        // Each flow asks for its details and its tracking records; the records fill expressAdapter
        // through orderRecording.
        if(isO2O){
            presenter.detailsPresenter(order_id);
            presenter.orderRecordingO2O(order_id);
        }else{
            presenter.detailsPresenterB2C(order_id);
            presenter.orderRecordingB2C(order_id);
        }

    }
    /**
     * Called after after-sales is cancelled. It reloads the current flow's details so the status
     * and buttons update.
     */
    @Override
    public void cancelAftersale() {
        if (isO2O) {
            presenter.detailsPresenter(order_id);
        } else {
            presenter.detailsPresenterB2C(order_id);
        }
    }

    /**
     * Fills the reason sheet opened by dialogReason. The first reason is preselected and stored in
     * cause, so confirming without a tap still sends a reason. A null or empty list returns before
     * the confirm button is wired.
     */
    @Override
    public void cancelListView(final List<ReasonEntity> list, final String order_id, final String order_no, final int status) {
        if (list == null || list.size() == 0) {
            return;
        }
        list.get(0).isSelect = true;
        cause = list.get(0).id;
        // The sheet is found through the shared dialog field, so it must still be the reason sheet
        // when this reply arrives.
        EasyRecyclerView easyRecyclerView = (EasyRecyclerView) dialog.findViewById(R.id.easyRecyclerView);
        TextView tv_confirm = (TextView) dialog.findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // O2O uses cancelPresenter when the status passed back is 1 and cancelPresenter2
                // otherwise. B2C always uses cancelB2C. The reply arrives in cancelView.
                if (isO2O) {
                    if (status != 1) {
                        presenter.cancelPresenter2(order_id, cause);
                    } else {
                        presenter.cancelPresenter(order_id, cause);
                    }
                } else {
                    //b2c取消
                    presenter.cancelB2C(order_id, cause);
                }
            }
        });
        adapter = SlimAdapter.create().register(R.layout.item_view_order_cancel_order_list, new SlimInjector<ReasonEntity>() {
            @Override
            public void onInject(final ReasonEntity data, IViewInjector injector) {
                injector.text(R.id.tv_name, data.name);
                if (data.isSelect) {
                    injector.image(R.id.img_state, R.mipmap.fxm2_niming2);
                } else {
                    injector.image(R.id.img_state, R.mipmap.fxm2_niming);
                }
                injector.clicked(R.id.ll_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //处理点击事件的方法
                        for (ReasonEntity en : list) {
                            // Single choice: clear every flag, then mark the tapped reason and
                            // remember its id.
                            en.isSelect = false;
                        }
                        data.isSelect = true;
                        cause = data.id;
                        adapter.notifyDataSetChanged();

                    }
                });
            }
        });
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(this));//创建布局管理器
        easyRecyclerView.setAdapter(adapter);
        adapter.updateData(list);
    }

    /**
     * Closes whichever sheet the shared field holds, then reloads the details so status and
     * buttons reflect the cancellation.
     */
    @Override
    public void cancelView() {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (isO2O) {
            presenter.detailsPresenter(order_id);
        } else {
            presenter.detailsPresenterB2C(order_id);
        }
    }

    /**
     * Reply to the list request at the end of dialogMerge. mergeAdapter is created there before
     * the request is sent, so it is set by the time this arrives.
     */
    @Override
    public void combineOrderList(List<CombineOrderListEntity> list) {
        mergeAdapter.updateData(list);
    }

    /**
     * Reply to the coupon request made in showDialog or showDialog2. The pop-up entity and its
     * coupons are shown together in MainDialog.
     */
    @Override
    public void couponsCenter(List<CouponsCenterEntity> list, PopUpWindowsEntity entity) {
        new MainDialog(this, entity, list);

    }

    @Override
    public void deleteOrderView() {
        //刷新页面
        if (isO2O) {
            presenter.detailsPresenter(order_id);
        } else {
            presenter.detailsPresenterB2C(order_id);
        }
    }

    /**
     * Redraws the screen from one O2O details response. It first resets the sections that B2C
     * hides and stops the refresh animation, then saves the entity's status, cancel and
     * combined-payment fields, requests the order pop-ups and updates the prescription flow. Next
     * come freight, the prescription document, rider and lottery sections, and the countdowns.
     * Then the status text, buttons and map are chosen for the state, and finally the address,
     * goods, order info and money sections are filled. A null response only resets the first
     * sections.
     */
    @Override
    public void detailsView(final OrderDetailsEntity orderDetailsEntity) {

        rlMap.setVisibility(View.VISIBLE);
        ll_kefu_mendian.setVisibility(View.VISIBLE);
        llDistribution.setVisibility(View.VISIBLE);
        llWuliuAndDizhi.setVisibility(View.GONE);
        llDaifukuanTime.setVisibility(View.GONE);


        // Ends the pull-to-refresh animation no matter which call triggered the load.
        if (smartRefreshLayout != null) {
            if (smartRefreshLayout.isRefreshing()) {
                smartRefreshLayout.finishRefresh();
            }
        }
        if (orderDetailsEntity != null) {
            entity = orderDetailsEntity;
            states = entity.getStatus();
            cancel_status = entity.getCancel_status();
            cancel_request_msg = entity.getCancel_request_msg();
            cp_id = entity.getCp_id();
            // Pop-ups for this order are re-requested on every load, including each 30-second
            // refresh.
            presenter.popUps(order_id, isO2O, cp_id + "");
            cfIndex = entity.getPrescribe_status();
            shenfang_time = entity.getPrescribe_time();
            // Must come after states, cfIndex and shenfang_time are assigned, because showCF reads
            // all three.
            showCF();
            img_customer.setVisibility(View.VISIBLE);
            if (ll_content.getVisibility() == View.GONE) {
                ll_content.setVisibility(View.VISIBLE);
            }

            // 配送订单且有配送费时显示配送费
            if (!"1".equals(orderDetailsEntity.getIs_self_take()) && !TextUtils.isEmpty(entity.getFreight())) {
                ll_peisongfei.setVisibility(View.VISIBLE);
                tv_tv_peisongfei_title.setText("配送费");
                tvPeisongfei.setText("¥" + entity.getFreight());
            } else {
                ll_peisongfei.setVisibility(View.GONE);
            }

            ll_tuihuodizhi.setVisibility(View.GONE);
            final List<TopButtonEntity> topButtonEntities = new ArrayList<>();
            if (topButtonEntities.size() > 0) {
                topButtonEntities.clear();
            }

            if (TextUtils.isEmpty(orderDetailsEntity.getRp_url())) {
                ll_wenzhenxinxi.setVisibility(View.GONE);
            } else {
                ll_wenzhenxinxi.setVisibility(View.VISIBLE);
                ll_wenzhenxinxi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A PDF link is downloaded once storage and phone-state permissions are
                        // granted, then opened in an external viewer. Any other link is shown as
                        // an image.
                        if (orderDetailsEntity.getRp_url().endsWith(".pdf")) {
                            new RxPermissions(OrderDetailsActivity.this)
                                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)
                                    .subscribe(result -> {
                                        if (result) {
                                            showLoading();
                                            DownFile(orderDetailsEntity.getRp_url());
                                        } else {
                                            onPermissionFail("储存功能");
                                        }

                                    });

                        } else {
                            List<String> pics = new ArrayList<>();
                            pics.add(StringUtils2.normalizeUrl(orderDetailsEntity.getRp_url()));
                            BigImgDisplayActivity.startUp(pics, 0);
                        }
                    }
                });
            }

            if (!TextUtils.isEmpty(orderDetailsEntity.getRiderPhone())) {
                llLianxiqishou.setVisibility(View.VISIBLE);
            } else {
                llLianxiqishou.setVisibility(View.GONE);
            }


            if (orderDetailsEntity.getLucky_draw_log() != null && orderDetailsEntity.getLucky_draw_log().size() > 0) {
                zhongjiang.setVisibility(View.VISIBLE);
                zengpinAdapter.updateData(orderDetailsEntity.getLucky_draw_log());
            } else {
                zhongjiang.setVisibility(View.GONE);
            }


            // Both countdown values are taken from every load. The free-order countdown restarts
            // here, and the payment countdown only in the unpaid branch.
            endTimeRemain = orderDetailsEntity.getRemaining_time();
            remain_pay_time = orderDetailsEntity.getRemain_pay_time();
            if (orderDetailsEntity.getRemaining_time() > 0) {
                btn_go_free.setVisibility(View.VISIBLE);
                String timeStrs = ShareFreeActivity.formatLongToTimeStr(endTimeRemain);
                tvRemainingTime.setText(timeStrs.split(":")[0]);
                tvRemainingTime2.setText(timeStrs.split(":")[1]);
                tvRemainingTime3.setText(timeStrs.split(":")[2]);
                // Removing the pending tick first keeps one countdown per handler across reloads.
                handler.removeCallbacks(update_thread);
                handler.postDelayed(update_thread, 1000);
            } else {
                btn_go_free.setVisibility(View.GONE);
            }


            imgShouhoubohui.setVisibility(View.GONE);
            tvBusinessContent.setTextColor(Color.parseColor("#000000"));
            tvBusinessContent.setText(TextUtils.isEmpty(orderDetailsEntity.getMsg()) ? "感谢您对悦享购的信任，期待再次光临。" : orderDetailsEntity.getMsg());

            // Each state branch below sets the status text, the action buttons (main actions in
            // red, the rest in black) and whether the map is shown.
            if (states == 1) {//待付款

                tvState.setText("等待付款");
                topButtonEntities.add(new TopButtonEntity(R.mipmap.dw_lijizhifu, Color.parseColor("#E93D26"), "立即支付"));
                topButtonEntities.add(new TopButtonEntity(R.mipmap.dw_dianhua, Color.parseColor("#000000"), "联系客服"));
                topButtonEntities.add(new TopButtonEntity(R.mipmap.dw_dianhua, Color.parseColor("#000000"), "联系门店"));
                topButtonEntities.add(new TopButtonEntity(R.mipmap.dw_quxiaodingdan, Color.parseColor("#000000"), "取消订单"));
                rlMap.setVisibility(View.GONE);

                if (remain_pay_time > 0) {
                    llDaifukuanTime.setVisibility(View.VISIBLE);
                    String timeStrs = ShareFreeActivity.formatLongToTimeStr2(remain_pay_time);
                    tvM2.setText(timeStrs.split(":")[0]);
                    tvS2.setText(timeStrs.split(":")[1]);
                    handler2.removeCallbacks(update_thread2);
                    // Counting starts a second later because the current value is already on
                    // screen.
                    handler2.postDelayed(update_thread2, 1000);
                } else {
                    llDaifukuanTime.setVisibility(View.GONE);
                }


            } else if (states == 2) {//审核中
                // cfIndex 1 waits for a doctor and 2 for a pharmacist; any other value gets the
                // generic review text.
                if (cfIndex == 1) {
                    tvState.setText("等待医生开方，预计2分钟");
                } else if (cfIndex == 2) {
                    tvState.setText("等待药师审方，预计2分钟");
                } else {
                    tvState.setText("订单审方中");
                }
                topButtonEntities.add(new TopButtonEntity(R.mipmap.dw_dianhua, Color.parseColor("#000000"), "联系客服"));
                topButtonEntities.add(new TopButtonEntity(R.mipmap.dw_dianhua, Color.parseColor("#000000"), "联系门店"));
                // A cancel_status of 2 hides the cancel button, here and in the other active
                // states.
                if (cancel_status != 2) {
                    topButtonEntities.add(new TopButtonEntity(R.mipmap.dw_quxiaodingdan, Color.parseColor("#000000"), "取消订单"));
                }
                rlMap.setVisibility(View.GONE);

            } else if (states == 3) {//审方未通过
                tvState.setText("审方未通过 ");
                topButtonEntities.add(new TopButtonEntity(R.mipmap.dw_zaicigoumai, Color.parseColor("#E93D26"), "再次购买"));
                topButtonEntities.add(new TopButtonEntity(R.mipmap.dw_dianhua, Color.parseColor("#000000"), "联系客服"));
                topButtonEntities.add(new TopButtonEntity(R.mipmap.dw_dianhua, Color.parseColor("#000000"), "联系门店"));
                imgShouhoubohui.setVisibility(View.VISIBLE);
                imgShouhoubohui.setImageResource(R.mipmap.shenhezhong);
                tvBusinessContent.setTextColor(Color.parseColor("#E93E27"));
                rlMap.setVisibility(View.GONE);

            } else if (states == 4 || states == 5 || states == 6) {//待门店接单、待骑手接单、骑手取货

                if (!"1".equals(orderDetailsEntity.getIs_self_take())) {//是配送还是到店自提
                    topButtonEntities.add(new TopButtonEntity(R.mipmap.dw_cuidan, Color.parseColor("#000000"), "催单"));
                }
                topButtonEntities.add(new TopButtonEntity(R.mipmap.dw_dianhua, Color.parseColor("#000000"), "联系客服"));
                topButtonEntities.add(new TopButtonEntity(R.mipmap.dw_dianhua, Color.parseColor("#000000"), "联系门店"));
                if (cancel_status != 2) {
                    topButtonEntities.add(new TopButtonEntity(R.mipmap.dw_quxiaodingdan, Color.parseColor("#000000"), "取消订单"));
                }
                // States 4 and 5 keep the list built above. State 6 rebuilds it to add the rider
                // call button before cancel, and its text depends on getIsToShop().
                if (states == 4) {
                    tvState.setText("待门店接单");
                } else if (states == 5) {
                    tvState.setText("待骑手接单");
                } else {
                    topButtonEntities.clear();
                    if (!"1".equals(orderDetailsEntity.getIs_self_take())) {//是配送还是到店自提
                        topButtonEntities.add(new TopButtonEntity(R.mipmap.dw_cuidan, Color.parseColor("#000000"), "催单"));
                    }
                    topButtonEntities.add(new TopButtonEntity(R.mipmap.dw_dianhua, Color.parseColor("#000000"), "联系客服"));
                    topButtonEntities.add(new TopButtonEntity(R.mipmap.dw_dianhua, Color.parseColor("#000000"), "联系门店"));
                    if (!TextUtils.isEmpty(orderDetailsEntity.getRiderPhone())) {
                        topButtonEntities.add(new TopButtonEntity(R.mipmap.dw_dianhua, Color.parseColor("#000000"), "联系骑手"));
                    }
                    if (cancel_status != 2) {
                        topButtonEntities.add(new TopButtonEntity(R.mipmap.dw_quxiaodingdan, Color.parseColor("#000000"), "取消订单"));
                    }

                    if (orderDetailsEntity.getIsToShop() == 1) {
                        tvState.setText("骑手正在送货");
                    } else {
                        tvState.setText("骑手正在取货");
                    }
                }
                rlMap.setVisibility(View.VISIBLE);

                // The map is cleared on each load so markers from the previous refresh do not pile
                // up.
                mTencentMap.clear();
                // Self-take: centre on the user once, save the shop position and post the
                // "refreshLoc" event. The route itself is drawn in refreshLocSuccess from
                // pointShop.
                if ("1".equals(orderDetailsEntity.getIs_self_take())) {//是配送还是到店自提
                    if (isLoading) {
                        mTencentMap.moveCamera(CameraUpdateFactory.newLatLng(loc));//刚加载的时候 聚焦自己
                        isLoading = false;
                    }
                    if (orderDetailsEntity != null && !TextUtils.isEmpty(orderDetailsEntity.getShopLatitude()) && !TextUtils.isEmpty(orderDetailsEntity.getShopLongitude())) {
                        pointShop = new LatLng(Double.parseDouble(orderDetailsEntity.getShopLatitude()), Double.parseDouble(orderDetailsEntity.getShopLongitude()));
                    }
                    EventBus.getDefault().post("refreshLoc");

                } else {
                    // Delivery: markers for the rider, the delivery address and the shop. The
                    // camera goes to the rider when known, otherwise to the address, otherwise to
                    // the shop. point and pointAddress are fields, so values kept from an earlier
                    // load also count in those checks.
                    mTencentMap.moveCamera(CameraUpdateFactory.zoomTo(16));
                    //骑手位置
                    if (orderDetailsEntity != null && !TextUtils.isEmpty(orderDetailsEntity.getLatitude()) && !TextUtils.isEmpty(orderDetailsEntity.getLongitude())) {
                        point = new LatLng(Double.parseDouble(orderDetailsEntity.getLatitude()), Double.parseDouble(orderDetailsEntity.getLongitude()));
                        BitmapDescriptor bitmapAddress = BitmapDescriptorFactory.fromResource(R.mipmap.fxm_qishou);
                        MarkerOptions markerAddress = new MarkerOptions().position(point).icon(bitmapAddress);
                        mTencentMap.addMarker(markerAddress);
                        mTencentMap.moveCamera(CameraUpdateFactory.newLatLng(point));
                    }
                    if (orderDetailsEntity != null && !TextUtils.isEmpty(orderDetailsEntity.getAddressLatitude()) && !TextUtils.isEmpty(orderDetailsEntity.getAddressLongitude())) {
                        pointAddress = new LatLng(Double.parseDouble(orderDetailsEntity.getAddressLatitude()), Double.parseDouble(orderDetailsEntity.getAddressLongitude()));
                        BitmapDescriptor bitmapAddress = BitmapDescriptorFactory.fromResource(R.mipmap.fxm_yonghua);
                        MarkerOptions markerOptions1 = new MarkerOptions().position(pointAddress).icon(bitmapAddress);
                        // Anchor (0.5, 1) puts the bottom centre of the pin image on the
                        // coordinate.
                        markerOptions1.anchor(0.5f, 1);
                        mTencentMap.addMarker(markerOptions1);
                        if (point == null) {
                            mTencentMap.moveCamera(CameraUpdateFactory.newLatLng(pointAddress));
                        }
                    }
                    if (orderDetailsEntity != null && !TextUtils.isEmpty(orderDetailsEntity.getShopLatitude()) && !TextUtils.isEmpty(orderDetailsEntity.getShopLongitude())) {
                        pointShop = new LatLng(Double.parseDouble(orderDetailsEntity.getShopLatitude()), Double.parseDouble(orderDetailsEntity.getShopLongitude()));
                        BitmapDescriptor bitmapShop = BitmapDescriptorFactory.fromResource(R.mipmap.fxm_mendiandingwei);
                        MarkerOptions markerOptions2 = new MarkerOptions().position(pointShop).icon(bitmapShop);
                        markerOptions2.anchor(0.5f, 1);
                        mTencentMap.addMarker(markerOptions2);

                        if (point == null && pointAddress == null) {
                            mTencentMap.moveCamera(CameraUpdateFactory.newLatLng(pointShop));
                        }

                    }
                    // When both the rider and the address are known, an extra marker at the rider
                    // opens an info window with the distance between them, formatted by the
                    // ExchangeShopActivity helpers.
                    if (point != null && pointAddress != null) {
                        MarkerOptions markerOptions3 = new MarkerOptions(point);
                        Marker marker = mTencentMap.addMarker(markerOptions3);
                        mTencentMap.setInfoWindowAdapter(new TencentMap.InfoWindowAdapter() {//信息窗显示骑手与收货地址的距离
                            @Override
                            public View getInfoWindow(Marker marker) {
                                View infoWindow = LayoutInflater.from(OrderDetailsActivity.this).inflate(R.layout.view_infowind2, null);
                                TextView distance = infoWindow.findViewById(R.id.distance);
                                distance.setText("距离您" + ExchangeShopActivity.m2km(ExchangeShopActivity.getDistance(point.latitude, point.longitude, pointAddress.latitude, pointAddress.longitude)));

                                return infoWindow;
                            }

                            @Override
                            public View getInfoContents(Marker marker) {

                                return null;
                            }
                        });
                        marker.showInfoWindow();
                    }
                }

            } else if (states == 7) {

                // In state 7, self-take with shipping code 98 shows "订单已完成"; any other code shows
                // "订单已取货".
                if ("1".equals(orderDetailsEntity.getIs_self_take())) {//是配送还是到店自提
                    if (orderDetailsEntity.getShipping_code() == 98) {
                        tvState.setText("订单已完成");
                    } else {
                        tvState.setText("订单已取货");
                    }
                    topButtonEntities.add(new TopButtonEntity(R.mipmap.dw_zaicigoumai, Color.parseColor("#E93D26"), "再次购买"));
                    topButtonEntities.add(new TopButtonEntity(R.mipmap.dw_pingjiashaidan, Color.parseColor("#E93D26"), "评价晒单"));
                    topButtonEntities.add(new TopButtonEntity(R.mipmap.dw_dianhua, Color.parseColor("#000000"), "联系客服"));
                    topButtonEntities.add(new TopButtonEntity(R.mipmap.dw_dianhua, Color.parseColor("#000000"), "联系门店"));
                } else {
                    tvState.setText("订单已送达");
                    topButtonEntities.add(new TopButtonEntity(R.mipmap.dw_zaicigoumai, Color.parseColor("#E93D26"), "再次购买"));
                    topButtonEntities.add(new TopButtonEntity(R.mipmap.dw_pingjiashaidan, Color.parseColor("#E93D26"), "评价晒单"));
                    topButtonEntities.add(new TopButtonEntity(R.mipmap.dw_dianhua, Color.parseColor("#000000"), "联系客服"));
                    topButtonEntities.add(new TopButtonEntity(R.mipmap.dw_dianhua, Color.parseColor("#000000"), "联系门店"));

                    if (!TextUtils.isEmpty(orderDetailsEntity.getRiderPhone())) {
                        topButtonEntities.add(new TopButtonEntity(R.mipmap.dw_dianhua, Color.parseColor("#000000"), "联系骑手"));
                    }
                }
                // After-sales is offered only when getIsAfterSale() is "1"; the same check appears
                // in states 8, 12 and 13.
                if ("1".equals(orderDetailsEntity.getIsAfterSale())) {
                    topButtonEntities.add(new TopButtonEntity(R.mipmap.dw_shouhou, Color.parseColor("#000000"), "申请售后"));
                }
                rlMap.setVisibility(View.GONE);


            } else if (states == 8) {//已完成
                tvState.setText("订单已完成");
                topButtonEntities.add(new TopButtonEntity(R.mipmap.dw_zaicigoumai, Color.parseColor("#E93D26"), "再次购买"));
                topButtonEntities.add(new TopButtonEntity(R.mipmap.dw_dianhua, Color.parseColor("#000000"), "联系客服"));
                topButtonEntities.add(new TopButtonEntity(R.mipmap.dw_dianhua, Color.parseColor("#000000"), "联系门店"));
                if (!TextUtils.isEmpty(orderDetailsEntity.getRiderPhone())) {
                    topButtonEntities.add(new TopButtonEntity(R.mipmap.dw_dianhua, Color.parseColor("#000000"), "联系骑手"));
                }
                if ("1".equals(orderDetailsEntity.getIsAfterSale())) {
                    topButtonEntities.add(new TopButtonEntity(R.mipmap.dw_shouhou, Color.parseColor("#000000"), "申请售后"));
                }

                rlMap.setVisibility(View.GONE);

            } else if (states == 9) {//已取消
                tvState.setText("订单已取消");
                topButtonEntities.add(new TopButtonEntity(R.mipmap.dw_zaicigoumai, Color.parseColor("#E93D26"), "再次购买"));
                topButtonEntities.add(new TopButtonEntity(R.mipmap.dw_dianhua, Color.parseColor("#000000"), "联系客服"));
                topButtonEntities.add(new TopButtonEntity(R.mipmap.dw_dianhua, Color.parseColor("#000000"), "联系门店"));
                rlMap.setVisibility(View.GONE);
                imgShouhoubohui.setVisibility(View.VISIBLE);
                imgShouhoubohui.setImageResource(R.mipmap.shenqingbohui2);
                tvBusinessContent.setTextColor(Color.parseColor("#E93E27"));


            } else if (states == 10||states == 14) {//售后申请中、售后申请通过
                if(states == 10){
                    tvState.setText("售后申请中");
                }else{
                    tvState.setText("售后申请通过");
                }
                topButtonEntities.add(new TopButtonEntity(R.mipmap.dw_shouhouxinxi, Color.parseColor("#E93D26"), "查看售后信息"));
                topButtonEntities.add(new TopButtonEntity(R.mipmap.dw_quxiaoshouhou, Color.parseColor("#000000"), "取消售后"));
                topButtonEntities.add(new TopButtonEntity(R.mipmap.dw_dianhua, Color.parseColor("#000000"), "联系客服"));
                topButtonEntities.add(new TopButtonEntity(R.mipmap.dw_dianhua, Color.parseColor("#000000"), "联系门店"));
                if (!TextUtils.isEmpty(orderDetailsEntity.getRiderPhone())) {
                    topButtonEntities.add(new TopButtonEntity(R.mipmap.dw_dianhua, Color.parseColor("#000000"), "联系骑手"));
                }
                rlMap.setVisibility(View.GONE);

            } else if (states == 11 || states == 12) {//售后已完成、售后申请驳回
                if (states == 11) {
                    tvState.setText("售后已完成");
                    topButtonEntities.add(new TopButtonEntity(R.mipmap.dw_shouhouxinxi, Color.parseColor("#E93D26"), "查看售后信息"));
                    topButtonEntities.add(new TopButtonEntity(R.mipmap.dw_zaicigoumai, Color.parseColor("#E93D26"), "再次购买"));
                    topButtonEntities.add(new TopButtonEntity(R.mipmap.dw_dianhua, Color.parseColor("#000000"), "联系客服"));
                    topButtonEntities.add(new TopButtonEntity(R.mipmap.dw_dianhua, Color.parseColor("#000000"), "联系门店"));
                    if (!TextUtils.isEmpty(orderDetailsEntity.getRiderPhone())) {
                        topButtonEntities.add(new TopButtonEntity(R.mipmap.dw_dianhua, Color.parseColor("#000000"), "联系骑手"));
                    }
                } else {
                    tvState.setText("售后申请驳回");//12
                    topButtonEntities.add(new TopButtonEntity(R.mipmap.dw_shouhouxinxi, Color.parseColor("#E93D26"), "查看售后信息"));
                    topButtonEntities.add(new TopButtonEntity(R.mipmap.dw_zaicigoumai, Color.parseColor("#E93D26"), "再次购买"));

                    if ("1".equals(orderDetailsEntity.getIsAfterSale())) {
                        topButtonEntities.add(new TopButtonEntity(R.mipmap.dw_shouhou, Color.parseColor("#000000"), "申请售后"));
                    }
                    topButtonEntities.add(new TopButtonEntity(R.mipmap.dw_dianhua, Color.parseColor("#000000"), "联系客服"));
                    topButtonEntities.add(new TopButtonEntity(R.mipmap.dw_dianhua, Color.parseColor("#000000"), "联系门店"));

                    if (!TextUtils.isEmpty(orderDetailsEntity.getRiderPhone())) {
                        topButtonEntities.add(new TopButtonEntity(R.mipmap.dw_dianhua, Color.parseColor("#000000"), "联系骑手"));
                    }
                }
                rlMap.setVisibility(View.GONE);
            }else if(states == 13){
                tvState.setText("订单已完成");
                topButtonEntities.add(new TopButtonEntity(R.mipmap.dw_zaicigoumai, Color.parseColor("#E93D26"), "再次购买"));
                topButtonEntities.add(new TopButtonEntity(R.mipmap.dw_dianhua, Color.parseColor("#000000"), "联系客服"));
                topButtonEntities.add(new TopButtonEntity(R.mipmap.dw_dianhua, Color.parseColor("#000000"), "联系门店"));
                if (!TextUtils.isEmpty(orderDetailsEntity.getRiderPhone())) {
                    topButtonEntities.add(new TopButtonEntity(R.mipmap.dw_dianhua, Color.parseColor("#000000"), "联系骑手"));
                }
                if ("1".equals(orderDetailsEntity.getIsAfterSale())) {
                    topButtonEntities.add(new TopButtonEntity(R.mipmap.dw_shouhou, Color.parseColor("#000000"), "申请售后"));
                }
                rlMap.setVisibility(View.GONE);

            }else if(states == 15 || states == 22){ //待取货/待服务
                if(states == 22){
                    tvState.setText("待服务");
                }else{
                    tvState.setText("待取货");
                }
                topButtonEntities.add(new TopButtonEntity(R.mipmap.dw_dianhua, Color.parseColor("#000000"), "联系客服"));
                topButtonEntities.add(new TopButtonEntity(R.mipmap.dw_dianhua, Color.parseColor("#000000"), "联系门店"));
                if (cancel_status != 2) {
                    topButtonEntities.add(new TopButtonEntity(R.mipmap.dw_quxiaodingdan, Color.parseColor("#000000"), "取消订单"));
                }
                rlMap.setVisibility(View.VISIBLE);
                if (orderDetailsEntity != null && !TextUtils.isEmpty(orderDetailsEntity.getShopLatitude()) && !TextUtils.isEmpty(orderDetailsEntity.getShopLongitude())) {
                    pointShop = new LatLng(Double.parseDouble(orderDetailsEntity.getShopLatitude()), Double.parseDouble(orderDetailsEntity.getShopLongitude()));
                }
                if (enabled) {
                    //刷新 第一次 移动视角
                    mTencentMap.moveCamera(CameraUpdateFactory.newLatLng(loc));
                    enabled = false;
                }

                EventBus.getDefault().post("refreshLoc");
            } else if (states == -222) {//支付中
                tvState.setText("订单支付中，请稍后");
                topButtonEntities.add(new TopButtonEntity(R.mipmap.dw_shuaxinzhuangtai, Color.parseColor("#E93D26"), "刷新状态"));
                topButtonEntities.add(new TopButtonEntity(R.mipmap.dw_dianhua, Color.parseColor("#000000"), "联系客服"));
                topButtonEntities.add(new TopButtonEntity(R.mipmap.dw_dianhua, Color.parseColor("#000000"), "联系门店"));
                rlMap.setVisibility(View.GONE);
            } else {
                topButtonEntities.add(new TopButtonEntity(R.mipmap.dw_dianhua, Color.parseColor("#000000"), "联系客服"));
            }


            // One column per button, up to five; with more than five the grid wraps onto a further
            // row. The list is never empty here, so the span count is at least 1.
            int manxi_size = topButtonEntities.size() > 5 ? 5 : topButtonEntities.size();
            topButton.setLayoutManager(new GridLayoutManager(OrderDetailsActivity.this, manxi_size) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            topButtonAdapter.updateData(topButtonEntities);

            // Self-take shows the pickup time and the store address; delivery shows the delivery
            // time and the recipient's address and contact.
            if ("1".equals(orderDetailsEntity.getIs_self_take())) {//到店自提 快递配送
                tv1.setText("取货时间：");
                tv2.setText("门店地址：");

                tvAddress.setText(orderDetailsEntity.getShop_name() + "（" + orderDetailsEntity.getShop_address() + "）");

                // The pickup time is hidden when it is 0 or the shipping code is 98. States 1, 2,
                // 3, 4, 9 and 15 prefix it with "预约" as a booking; other states show it as the
                // actual pickup time.
                if( TextUtils.isEmpty(orderDetailsEntity.getSelf_take_time()+"")||
                        orderDetailsEntity.getSelf_take_time() == 0 || orderDetailsEntity.getShipping_code() == 98){
                    llDispatchTime.setVisibility(View.GONE);
                } else {
                    llDispatchTime.setVisibility(View.VISIBLE);
                    if(states == 1 || states == 2 || states == 3 || states == 4 || states == 9 || states == 15){
                        tvDispatchTime.setText("预约" + getDateToString(orderDetailsEntity.getSelf_take_time(), "yyyy-MM-dd HH:mm:ss") + "取货");
                    }else{
                        tvDispatchTime.setText(getDateToString(orderDetailsEntity.getSelf_take_time(), "yyyy-MM-dd HH:mm:ss") + "取货");
                    }

                }

            } else {//快递配送

                tv1.setText("送达时间：");
                tv2.setText("收货地址：");
                tvAddress.setText(orderDetailsEntity.getStreet() + " " + orderDetailsEntity.getAddress() + " " + orderDetailsEntity.getReal_name() + " " + orderDetailsEntity.getMobile());

                if(TextUtils.isEmpty(orderDetailsEntity.getDeli_time()+"")||
                        orderDetailsEntity.getDeli_time() == 0){
                    llDispatchTime.setVisibility(View.GONE);
                } else {
                    llDispatchTime.setVisibility(View.VISIBLE);

                    // States above 6 show the actual delivery time; earlier states prefix "预计" as
                    // an estimate.
                    if(states > 6 ){
                        tvDispatchTime.setText(getDateToString(orderDetailsEntity.getDeli_time(), "yyyy-MM-dd HH:mm:ss") + "送达");
                    }else{
                        tvDispatchTime.setText("预计" + getDateToString(orderDetailsEntity.getDeli_time(), "yyyy-MM-dd HH:mm:ss") + "送达");
                    }
                }
            }

            tvStoreName.setText(orderDetailsEntity.getShop_name());

            //优惠明细处理
            List<OrderDetailsEntity.GoodListBean> goodListBeans = orderDetailsEntity.getGoodList();
            final List<OrderDetailsEntity.DiscountsAmount> discountsAmounts = orderDetailsEntity.getDiscountsAmount();
            // Each goods line is linked to the discount row with the same activity id and event
            // type, copying its tag, text and amount. A line left without a tag has its activity
            // cleared, so it ends up outside any group. With no discount rows at all, only the
            // activity id is cleared.
            if (discountsAmounts != null && goodListBeans != null) {
                //如果 优惠明细为0 则将子项的 优惠活动清空
                if (discountsAmounts.size() == 0) {
                    for (OrderDetailsEntity.GoodListBean good : goodListBeans) {
                        good.setActiveId("");
                    }
                } else {

                    for (OrderDetailsEntity.GoodListBean good : goodListBeans) {
                        for (OrderDetailsEntity.DiscountsAmount discount : discountsAmounts) {
                            if (discount.getActiveId().equals(good.getActiveId()) && discount.getEventTypeId() == good.getEventTypeId()) {
                                good.setTag(discount.getTag());
                                good.setDsc(discount.getDsc());
                                good.setAmount(discount.getAmount());
                                good.setActiveId(discount.getActiveId());
                                good.setEventTypeId(discount.getEventTypeId());
                            }
                        }
                        //当商品的 优惠活动在优惠明细中不存在时，则将商品的 优惠活动 置空
                        if (TextUtils.isEmpty(good.getTag())) {
                            good.setActiveId("");
                            good.setEventTypeId(0);
                        }
                    }

                }


            }


            if (goodListBeans != null) {
                // Groups goods by activity id and event type; LinkedHashMap keeps the groups in
                // the order their first goods appear. Example: A and C share activity 5 type 1 and
                // B has none, so the output order is A, C, B with item types 1, 3 and 4.
                Map<String, List<OrderDetailsEntity.GoodListBean>> data = new LinkedHashMap();
                int size = goodListBeans.size();
                int goodsNumber = 0;
                String title = "";
                for (int i = 0; i < size; i++) {
                    OrderDetailsEntity.GoodListBean good = goodListBeans.get(i);
                    String key = good.getActiveId() + "_" + good.getEventTypeId();
                    if (data.containsKey(key)) {
                        data.get(key).add(good);
                    } else {
                        List<OrderDetailsEntity.GoodListBean> goodList = new ArrayList();
                        goodList.add(good);
                        data.put(key, goodList);

                    }
                    // The same pass builds the customer-service card: names joined with "+" (the
                    // leading "+" is removed afterwards, so "+A+B" becomes "A+B") and the total
                    // quantity.
                    title = title + "+" + good.getGoods_name();
                    goodsNumber = goodsNumber + good.getGoods_number();
                }
                customerServiceTitle = title.replaceFirst("\\+", "");
                customerServiceSub_title = "共" + goodsNumber + "件商品，合计¥" + orderDetailsEntity.getPayMoney();
                if (goodListBeans.size() > 0) {
                    customerServiceImg = goodListBeans.get(0).getPic();
                    // Reads the status text set earlier in this method, so this step must stay
                    // after the state branches.
                    customerServiceAttr_two = tvState.getText().toString();
                    customerServicePrice = goodListBeans.get(0).getGoods_price();
                    customerServiceOrderNo = orderDetailsEntity.getOrderNumber();
                }
                //根据活动拼单，重新排序
                Iterator iter = data.entrySet().iterator();
                goodListBeans = new ArrayList<>();
                while (iter.hasNext()) {
                    Map.Entry entry = (Map.Entry) iter.next();
                    List<OrderDetailsEntity.GoodListBean> list = (List<OrderDetailsEntity.GoodListBean>) entry.getValue();
                    // Item types for the row injector: a single goods is 4, a group of two is 1
                    // then 3, and longer groups are 1, then 2 for every middle row, then 3.
                    if (list.size() == 1) {
                        list.get(0).setItemType(4);
                    } else if (list.size() == 2) {
                        list.get(0).setItemType(1);
                        list.get(1).setItemType(3);
                    } else {
                        list.get(0).setItemType(1);
                        list.get(list.size() - 1).setItemType(3);
                        for (int i = 1; i < list.size() - 1; i++) {
                            list.get(i).setItemType(2);
                        }
                    }
                    goodListBeans.addAll(list);
                }
            }
            adapterCommodity.updateData(goodListBeans);

            if (TextUtils.isEmpty(orderDetailsEntity.getDelivery())) {
                llDispatchType.setVisibility(View.GONE);
            } else {
                tvDispatchType.setText(orderDetailsEntity.getDelivery());
                llDispatchType.setVisibility(View.VISIBLE);
            }

            if (TextUtils.isEmpty(orderDetailsEntity.getRiderName())) {
                llCallDispatcher.setVisibility(View.GONE);
            } else {
                llCallDispatcher.setVisibility(View.VISIBLE);
                tvDispatcherName.setText(orderDetailsEntity.getRiderName());
            }
            tvOrderNumber.setText(orderDetailsEntity.getOrderNumber());
            tvOrderTime.setText(getDateToString(orderDetailsEntity.getOrder_time(), "yyyy-MM-dd HH:mm:ss"));
            // Unpaid orders (pay time 0) hide both payment rows. Cash on delivery keeps the method
            // row but hides the time.
            if (orderDetailsEntity.getPayTime() == 0) {
                llPayTime.setVisibility(View.GONE);
                llPayment.setVisibility(View.GONE);
            } else {
                if (TextUtils.isEmpty(orderDetailsEntity.getPayment())) {
                    llPayment.setVisibility(View.GONE);
                } else {
                    llPayment.setVisibility(View.VISIBLE);
                    tvPayType.setText(orderDetailsEntity.getPayment());
                }
                if (TextUtils.equals("货到付款", orderDetailsEntity.getPayment())) {
                    llPayTime.setVisibility(View.GONE);
                } else {
                    llPayTime.setVisibility(View.VISIBLE);
                    tvPayTime.setText(getDateToString(orderDetailsEntity.getPayTime(), "yyyy-MM-dd HH:mm:ss"));
                }

            }
            tvInvoice.setText(orderDetailsEntity.getNv_payee());

            tvMoney.setText("¥" + orderDetailsEntity.getPayMoney());
            // The discount row shows only when the parsed value is above 0. An empty discount
            // leaves the row as the previous load set it.
            if (!TextUtils.isEmpty(orderDetailsEntity.getDiscount())) {
                if (Double.parseDouble(orderDetailsEntity.getDiscount()) > 0) {
                    llYouhui2.setVisibility(View.VISIBLE);
                    tvYouhui.setText("¥" + orderDetailsEntity.getDiscount());
                } else {
                    llYouhui2.setVisibility(View.GONE);
                }
            }
            // A new adapter is built on each load that has discount rows, and the section is
            // hidden when there are none.
            if (discountsAmounts != null && discountsAmounts.size() > 0) {
                llYouhui.setVisibility(View.VISIBLE);

                moneyAdapter = SlimAdapter.create()
                        .register(R.layout.item_order_youhui, new SlimInjector<OrderDetailsEntity.DiscountsAmount>() {
                            @Override
                            public void onInject(OrderDetailsEntity.DiscountsAmount data, IViewInjector injector) {
                                injector.text(R.id.tv_youhui, "-¥" + data.getAmount())
                                        .text(R.id.tv_tag, data.getTag())
                                        .text(R.id.tv_content, data.getDsc());

                            }
                        });
                listMoney.setLayoutManager(new LinearLayoutManager(this) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                listMoney.setAdapter(moneyAdapter);
                listMoney.setFocusable(false);
                moneyAdapter.updateData(discountsAmounts);


            } else {
                llYouhui.setVisibility(View.GONE);
            }

            // With shipping code 7 and the map visible, an arc is drawn from shop to address and
            // the camera fits both points with 100 px padding.
            if (orderDetailsEntity.getShipping_code() == 7 && rlMap.getVisibility() == View.VISIBLE) {
                if (!TextUtils.isEmpty(orderDetailsEntity.getShopLatitude()) && !TextUtils.isEmpty(orderDetailsEntity.getShopLongitude()) && !TextUtils.isEmpty(orderDetailsEntity.getAddressLatitude()) && !TextUtils.isEmpty(orderDetailsEntity.getAddressLongitude())) {
                    LatLng shopLatLng = new LatLng(Double.parseDouble(orderDetailsEntity.getShopLatitude()), Double.parseDouble(orderDetailsEntity.getShopLongitude()));
                    LatLng addressLatLng = new LatLng(Double.parseDouble(orderDetailsEntity.getAddressLatitude()), Double.parseDouble(orderDetailsEntity.getAddressLongitude()));
                    ArcOptions aOption = new ArcOptions();
                    aOption.points(shopLatLng, addressLatLng);
                    aOption.angle(30);
                    aOption.width(10);
                    aOption.color(Color.argb(240, 241, 36, 19));
                    mTencentMap.addArc(aOption);
                    List<LatLng> mList = new ArrayList<>();
                    //添加坐标点
                    mList.add(shopLatLng);
                    mList.add(addressLatLng);
                    //根据多个点设置区域
                    mTencentMap.moveCamera(CameraUpdateFactory.newLatLngBounds(LatLngBounds.builder().include(mList).build(), 100));
                }
            }

            if (!TextUtils.isEmpty(orderDetailsEntity.getPostscript())) {//备注
                tvRemark.setText(orderDetailsEntity.getPostscript());
                llRemark.setVisibility(View.VISIBLE);
            } else {
                llRemark.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 展示数据
     *
     */
    @Override
    public void detailsViewB2C(OrderDetailsB2CEntity entity) {

        // Redraws the screen from one B2C details response. Map, delivery and store-contact
        // sections are hidden and the logistics-and-address block is shown. Status buttons, goods
        // groups, order info and discounts are then filled as in detailsView but from
        // OrderDetailsB2CEntity fields. The free-order countdown runs here too; the payment
        // countdown and the lottery section do not.
        rlMap.setVisibility(View.GONE);
        llDistribution.setVisibility(View.GONE);
        ll_kefu_mendian.setVisibility(View.GONE);
        llWuliuAndDizhi.setVisibility(View.VISIBLE);
        if (smartRefreshLayout != null) {
            if (smartRefreshLayout.isRefreshing()) {
                smartRefreshLayout.finishRefresh();
            }
        }
        if (entity != null) {
            entity2 = entity;
            states = entity.getStatus();
            cp_id = entity.getCp_id();
            // Pop-ups for this order are requested on every load.
            presenter.popUps(order_id, isO2O, cp_id+"");  //优惠券
            cfIndex = entity.getPrescribe_status();
            shenfang_time = entity.getPrescribe_time();
            showCF();
            img_customer.setVisibility(View.VISIBLE);
            if (ll_content.getVisibility() == View.GONE)
                ll_content.setVisibility(View.VISIBLE);

            //配送费
            {
                if (TextUtils.isEmpty(entity.getFreight())) {
                    ll_peisongfei.setVisibility(View.GONE);
                } else {
                    ll_peisongfei.setVisibility(View.VISIBLE);
                    tv_tv_peisongfei_title.setText("运费");
                    tvPeisongfei.setText("¥" + entity.getFreight());
                }
                /*退货地址*/
                if(entity.getReturnInfo()!=null && entity.getReturnInfo().getUser()!=null){
                    ll_tuihuodizhi.setVisibility(View.VISIBLE);
                    tv_tuihuo_name.setText(entity.getReturnInfo().getUser());
                    tv_tuihuo_phone.setText(entity.getReturnInfo().getTel());
                    tv_tuihuo_address.setText(entity.getReturnInfo().getAddress());
                }else{
                    ll_tuihuodizhi.setVisibility(View.GONE);
                }
            }
            List<TopButtonEntity> list = new ArrayList<>();
            if (list.size() > 0) {
                list.clear();
            }

            //处方信息显示
            {
                if (TextUtils.isEmpty(entity.getRp_url())) {
                    ll_wenzhenxinxi.setVisibility(View.GONE);
                } else {
                    // B2C prescription links always open as an image; there is no PDF branch as in
                    // detailsView.
                    ll_wenzhenxinxi.setVisibility(View.VISIBLE);
                    final ArrayList<String> data = new ArrayList<>();
                    data.add(StringUtils2.normalizeUrl(entity.getRp_url()));
                    ll_wenzhenxinxi.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //查看大图
                            BigImgDisplayActivity.startUp(data, 0);
                        }
                    });
                }
            }

            //物流
            {
                // Only the first tracking record is shown; the full list opens from ll_wuliu in
                // the logistics screen.
                if (entity.getExpreList() != null && entity.getExpreList().size() != 0) {
                    llWuliu.setVisibility(View.VISIBLE);
                    tvWuliuContent.setText(entity.getExpreList().get(0).getContent());
                    tvWuliuTime.setText(entity.getExpreList().get(0).getTime());
                } else {
                    llWuliu.setVisibility(View.GONE);
                }
            }

            //地址
            {
                tvDizhiName.setText(entity.getName());//地址
                tvDizhiPhone.setText(entity.getContact());
                tvDizhiAddress.setText(entity.getDetailedAddress());
            }

            {
                zhongjiang.setVisibility(View.GONE);
                endTimeRemain = entity.getRemaining_time();

                if (entity.getRemaining_time() > 0) {
                    btn_go_free.setVisibility(View.VISIBLE);
                    String remainingTime = ShareFreeActivity.formatLongToTimeStr(endTimeRemain);
                    tvRemainingTime.setText(remainingTime.split(":")[0]);
                    tvRemainingTime2.setText(remainingTime.split(":")[1]);
                    tvRemainingTime3.setText(remainingTime.split(":")[2]);
                    //调用倒计时
                    handler.removeCallbacks(update_thread);
                    handler.postDelayed(update_thread, 1000);
                } else {
                    btn_go_free.setVisibility(View.GONE);
                }

                imgShouhoubohui.setVisibility(View.GONE);
                tvBusinessContent.setTextColor(Color.parseColor("#000000"));
                tvBusinessContent.setText(TextUtils.isEmpty(entity.getMsg()) ? "感谢您对示例商城的信任，期待再次光临。" : entity.getMsg());
            }

            //订单内容
            {
                // Unlike detailsView, states 4 to 6 and 15 leave the text and buttons unset, and
                // 16, 17 and 18 have their own branches. Buttons that need after-sales rights
                // check getAllow_after_sale() for "1".
                if (states == 1) {
                    tvState.setText("等待付款");
                    list.add(new TopButtonEntity(R.mipmap.dw_lijizhifu, Color.parseColor("#E93D26"), "立即支付"));
                    list.add(new TopButtonEntity(R.mipmap.dw_dianhua, Color.parseColor("#000000"), "联系客服"));
                    list.add(new TopButtonEntity(R.mipmap.dw_quxiaodingdan, Color.parseColor("#000000"), "取消订单"));
                } else if (states == 2) {//待审方
                    //1 待开方 2 待审方
                    switch (cfIndex) {
                        case 1:
                            tvState.setText("等待医生开方，预计2分钟");
                            break;
                        case 2:
                            tvState.setText("等待药师审方，预计2分钟");
                            break;
                        default:
                            tvState.setText("订单审方中");
                            break;
                    }

                    list.add(new TopButtonEntity(R.mipmap.dw_dianhua, Color.parseColor("#000000"), "联系客服"));
                    list.add(new TopButtonEntity(R.mipmap.dw_quxiaodingdan, Color.parseColor("#000000"), "取消订单"));
                }  else if (states == 3) {
                    tvState.setText("审方未通过 ");
                    list.add(new TopButtonEntity(R.mipmap.dw_zaicigoumai, Color.parseColor("#E93D26"), "再次购买"));
                    list.add(new TopButtonEntity(R.mipmap.dw_dianhua, Color.parseColor("#000000"), "联系客服"));
                    imgShouhoubohui.setVisibility(View.VISIBLE);
                    imgShouhoubohui.setImageResource(R.mipmap.shenhezhong);
                    tvBusinessContent.setTextColor(Color.parseColor("#E93E27"));
                }
                else if (states == 4 || states == 5 || states == 6) {
                    // 这些状态不设置状态文字和按钮
                } else if (states == 7) {
                    tvState.setText("订单已送达");
                    list.add(new TopButtonEntity(R.mipmap.dw_zaicigoumai, Color.parseColor("#E93D26"), "再次购买"));
                    list.add(new TopButtonEntity(R.mipmap.dw_pingjiashaidan, Color.parseColor("#E93D26"), "评价晒单"));
                    list.add(new TopButtonEntity(R.mipmap.dw_dianhua, Color.parseColor("#000000"), "联系客服"));
                    if ("1".equals(entity.getAllow_after_sale())) {
                        list.add(new TopButtonEntity(R.mipmap.dw_shouhou, Color.parseColor("#000000"), "申请售后"));
                    }
                } else if (states == 8) {
                    tvState.setText("订单已完成");
                    list.add(new TopButtonEntity(R.mipmap.dw_zaicigoumai, Color.parseColor("#E93D26"), "再次购买"));
                    list.add(new TopButtonEntity(R.mipmap.dw_dianhua, Color.parseColor("#000000"), "联系客服"));
                    if ("1".equals(entity.getAllow_after_sale())) {
                        list.add(new TopButtonEntity(R.mipmap.dw_shouhou, Color.parseColor("#000000"), "申请售后"));
                    }
                }  else if (states == 9) {
                    tvState.setText("订单已取消");
                    list.add(new TopButtonEntity(R.mipmap.dw_zaicigoumai, Color.parseColor("#E93D26"), "再次购买"));
                    list.add(new TopButtonEntity(R.mipmap.dw_dianhua, Color.parseColor("#000000"), "联系客服"));

                    imgShouhoubohui.setVisibility(View.VISIBLE);
                    imgShouhoubohui.setImageResource(R.mipmap.shenqingbohui2);
                    tvBusinessContent.setTextColor(Color.parseColor("#E93E27"));
                } else if (states == 10 || states == 14) {
                    if (states == 10) {
                        tvState.setText("售后申请中");
                    } else {
                        tvState.setText("售后申请通过");
                        // Only the approved state 14 offers entering the return tracking number,
                        // which opens dialogYundanhao.
                        list.add(new TopButtonEntity(R.mipmap.dw_tianxiekuaididanhao, Color.parseColor("#E93D26"), "填写快递单号"));
                    }
                    list.add(new TopButtonEntity(R.mipmap.dw_shouhouxinxi, Color.parseColor("#E93D26"), "查看售后信息"));
                    list.add(new TopButtonEntity(R.mipmap.dw_quxiaoshouhou, Color.parseColor("#000000"), "取消售后"));
                    list.add(new TopButtonEntity(R.mipmap.dw_dianhua, Color.parseColor("#000000"), "联系客服"));
                } else if (states == 11 || states == 12 || states == 19) {
                    list.add(new TopButtonEntity(R.mipmap.dw_shouhouxinxi, Color.parseColor("#E93D26"), "查看售后信息"));
                    list.add(new TopButtonEntity(R.mipmap.dw_zaicigoumai, Color.parseColor("#E93D26"), "再次购买"));
                    if (states == 11) {
                        tvState.setText("售后已完成");
                    } else {
                        tvState.setText("售后申请驳回");
                        if ("1".equals(entity.getAllow_after_sale())) {
                            list.add(new TopButtonEntity(R.mipmap.dw_shouhou, Color.parseColor("#000000"), "申请售后"));
                        }
                    }
                    list.add(new TopButtonEntity(R.mipmap.dw_dianhua, Color.parseColor("#000000"), "联系客服"));
                } else if (states == 13) {
                    tvState.setText("订单已完成");
                    list.add(new TopButtonEntity(R.mipmap.dw_zaicigoumai, Color.parseColor("#E93D26"), "再次购买"));
                    list.add(new TopButtonEntity(R.mipmap.dw_dianhua, Color.parseColor("#000000"), "联系客服"));
                    if ("1".equals(entity.getAllow_after_sale())) {
                        list.add(new TopButtonEntity(R.mipmap.dw_shouhou, Color.parseColor("#000000"), "申请售后"));
                    }
                } else if (states == 15) {

                } else if (states == 16) {
                    tvState.setText("待发货");
                    if ("1".equals(entity.getAllow_after_sale()))
                        list.add(new TopButtonEntity(R.mipmap.dw_shouhou, Color.parseColor("#000000"), "申请退款"));
                    list.add(new TopButtonEntity(R.mipmap.dw_dianhua, Color.parseColor("#000000"), "联系客服"));
                } else if (states == 17) {
                    tvState.setText("待收货");
                    list.add(new TopButtonEntity(R.mipmap.dw_querenshouhuo, Color.parseColor("#E93D26"), "确认收货"));
                    list.add(new TopButtonEntity(R.mipmap.dw_dianhua, Color.parseColor("#000000"), "联系客服"));
                    if ("1".equals(entity.getAllow_after_sale()))
                        list.add(new TopButtonEntity(R.mipmap.dw_shouhou, Color.parseColor("#000000"), "申请售后"));
                } else if (states == 18) {
                    tvState.setText("售后申请通过");
                    list.add(new TopButtonEntity(R.mipmap.dw_shouhouxinxi, Color.parseColor("#E93D26"), "查看售后信息"));
                    list.add(new TopButtonEntity(R.mipmap.dw_quxiaoshouhou, Color.parseColor("#000000"), "取消售后"));
                    list.add(new TopButtonEntity(R.mipmap.dw_dianhua, Color.parseColor("#000000"), "联系客服"));
                } else {
                    tvState.setText("状态异常");
                    list.add(new TopButtonEntity(R.mipmap.dw_dianhua, Color.parseColor("#000000"), "联系客服"));
                }
            }

            // States 4 to 6 and 15 can leave the list empty, so the column count is held at 1 or
            // more; GridLayoutManager rejects a span count below 1.
            int num = list.size() > 5 ? 5 : Math.max(list.size(), 1);
            topButton.setLayoutManager(new GridLayoutManager(this, num) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            //填充数据
            topButtonAdapter.updateData(list);

            //商品信息
            //店铺名
            tvStoreName.setText(entity.getShop_name());

            List<OrderDetailsEntity.GoodListBean> goodList = entity.getGoodList();
            List<OrderDetailsEntity.DiscountsAmount> discountsAmount = entity.getDiscountsAmount();

            if (discountsAmount != null && goodList != null) {
                //如果没有打标记,或者都没满足条件就不打标记
                if (discountsAmount.size() == 0) {
                    for (OrderDetailsEntity.GoodListBean goodListBean : goodList) {
                        goodListBean.setActiveId("");
                    }
                } else {
                    //给商品打上标记
                    for (OrderDetailsEntity.GoodListBean goodListBean : goodList) {
                        for (OrderDetailsEntity.DiscountsAmount amount : discountsAmount) {
                            // B2C goods are matched on getActive_id and getEvent_type_id. A match
                            // writes the discount's ids through setActiveId and setEventTypeId,
                            // which the grouping key below reads.
                            if (amount.getActiveId().equals(goodListBean.getActive_id()) && amount.getEventTypeId() == goodListBean.getEvent_type_id()) {//必须活动id一致,并且类型一致
                                goodListBean.setTag(amount.getTag());
                                goodListBean.setDsc(amount.getDsc());
                                goodListBean.setAmount(amount.getAmount());
                                goodListBean.setActiveId(amount.getActiveId());
                                goodListBean.setEventTypeId(amount.getEventTypeId());
                            }
                        }

                        // 没打上标记就是没满足条件,使用默认就好
                        if (TextUtils.isEmpty(goodListBean.getTag())) {
                            goodListBean.setActiveId("");
                            goodListBean.setEventTypeId(0);
                        }
                    }

                }
            }


            if (goodList != null) {
                // 按折扣分组
                LinkedHashMap<String, List<OrderDetailsEntity.GoodListBean>> hashMap = new LinkedHashMap<>();
                //获取数量
                int count = goodList.size();
                int sum = 0;
                String title = "";
                for (int i = 0; i < count; i++) {
                    OrderDetailsEntity.GoodListBean goodListBean = goodList.get(i);
                    // Same grouping and item types as detailsView. The card uses getGoods_img for
                    // its image and getTotal_amount for its total.
                    String key = goodListBean.getActiveId()+"_"+goodListBean.getEventTypeId();
                    if (hashMap.containsKey(key)){
                        hashMap.get(key).add(goodListBean);
                    }else {
                        List<OrderDetailsEntity.GoodListBean> goodListBeans = new ArrayList<>();
                        goodListBeans.add(goodListBean);
                        hashMap.put(key,goodListBeans);
                    }

                    title += ("+" + goodListBean.getGoods_name()); //标题
                    sum += goodListBean.getGoods_number();//counts
                }
                customerServiceTitle = title.replaceFirst("\\+", "");
                customerServiceSub_title = "共" + sum + "件商品，合计¥" + entity.getTotal_amount();
                if (goodList.size() > 0) {
                    customerServiceImg = goodList.get(0).getGoods_img();//图片
                    customerServiceAttr_two = tvState.getText().toString();
                    customerServicePrice = goodList.get(0).getGoods_price();
                    customerServiceOrderNo = entity.getOrder_sn();
                }
                Iterator<Map.Entry<String, List<OrderDetailsEntity.GoodListBean>>> iterator = hashMap.entrySet().iterator();
                goodList = new ArrayList<>();
                while (iterator.hasNext()) {
                    Map.Entry<String, List<OrderDetailsEntity.GoodListBean>> next = iterator.next();
                    goodList.addAll(next.getValue());
                    List<OrderDetailsEntity.GoodListBean> eachItemList = next.getValue();
                    // 4 单个, 1 首个, 2 中间, 3 末个
                    if (eachItemList.size() == 1){
                        eachItemList.get(0).setItemType(4);
                    }else if (eachItemList.size() == 2){
                        eachItemList.get(0).setItemType(1);
                        eachItemList.get(1).setItemType(3);
                    }else {
                        eachItemList.get(0).setItemType(1);
                        eachItemList.get(eachItemList.size() - 1).setItemType(3);
                        for (int i = 1; i < eachItemList.size() - 1; i++) {
                            eachItemList.get(i).setItemType(2);
                        }
                    }
                }
            }
            //填充数据
            adapterCommodity.updateData(goodList);

            //订单信息
            {
                tvOrderNumber.setText(entity.getOrder_sn());
                tvOrderTime.setText(getDateToString(entity.getCreate_time(), "yyyy-MM-dd HH:mm:ss"));
                if (TextUtils.isEmpty(entity.getPay_type())){
                    llPayment.setVisibility(View.GONE);
                } else {
                    llPayment.setVisibility(View.VISIBLE);
                    tvPayType.setText(entity.getPay_type());//支付方式
                }

                if (entity.getPay_time() == 0) {
                    llPayTime.setVisibility(View.GONE);
                } else {
                    llPayTime.setVisibility(View.VISIBLE);
                    tvPayTime.setText(getDateToString(entity.getPay_time(), "yyyy-MM-dd HH:mm:ss"));//付款时间
                }
                tvInvoice.setText(entity.getNv_payee());//发票
                tvMoney.setText("¥" + entity.getTotal_amount());//订单总额
            }

            if (!TextUtils.isEmpty(entity.getDiscount())){
                if (Double.parseDouble(entity.getDiscount()) > 0) {
                    llYouhui2.setVisibility(View.VISIBLE);
                    tvYouhui.setText("¥" + entity.getDiscount());//优惠
                } else {
                    llYouhui2.setVisibility(View.GONE);
                }
            }

            //优惠列表
            {
                if (discountsAmount != null && discountsAmount.size() > 0) {
                    llYouhui.setVisibility(View.VISIBLE);
                    moneyAdapter = SlimAdapter.create().register(R.layout.item_order_youhui, new SlimInjector<OrderDetailsEntity.DiscountsAmount>() {
                        @Override
                        public void onInject(OrderDetailsEntity.DiscountsAmount data, IViewInjector injector) {
                            injector.text(R.id.tv_youhui,  "-¥"+data.getAmount());
                            injector.text(R.id.tv_tag,  data.getTag());
                            injector.text(R.id.tv_content,  data.getDsc());
                        }
                    });
                    listMoney.setLayoutManager(new LinearLayoutManager(this) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    });
                    listMoney.setAdapter(moneyAdapter);
                    listMoney.setFocusable(false);
                    moneyAdapter.updateData(discountsAmount);
                } else {
                    llYouhui.setVisibility(View.GONE);
                }
            }

            //订单备注
            if (!TextUtils.isEmpty(entity.getPostscript())) {
                tvRemark.setText(entity.getPostscript());//备注
                llRemark.setVisibility(View.VISIBLE);
            } else {
                llRemark.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Inflates the layout and sets the status bar colour and light mode.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_details);
        StatusBarUtil.setColor(OrderDetailsActivity.this
                , 0xfff0f0f0
                , 0);
        StatusBarUtil.setLightMode(OrderDetailsActivity.this);
    }

    /**
     * Request code 1 (payment, combined payment, after-sales, refund and evaluation screens)
     * reloads the details. Code 2 (the order-collection prize screen) reloads the pop-ups. Results
     * other than OK do nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                if (isO2O)
                    presenter.detailsPresenter(order_id);
                else presenter.detailsPresenterB2C(order_id);
            } else if (requestCode == 2) {
                presenter.popUps(order_id, isO2O, "" + cp_id);
            }
        }
    }


    /**
     * Removes every queued countdown and refresh tick so none runs against destroyed views, then
     * forwards the destroy to the map view and drops the reference.
     */
    @Override
    protected void onDestroy() {
        handler.removeCallbacks(update_thread);

        handler2.removeCallbacks(update_thread2);
        handler3.removeCallbacks(update_thread3);
        dingshiHandler.removeCallbacks(dingshiRunnable);
        mapView.onDestroy();
        mapView = null;
        super.onDestroy();
    }

    /**
     * The map view needs the activity's pause forwarded to it.
     */
    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    /**
     * Logs the two exposure events on every resume, not only on first open.
     */
    @Override
    protected void onResume() {
        mapView.onResume();
        super.onResume();
        LoginActivity.umEventLabel(this, "Once_again_buy_show", "订单详情");
        LoginActivity.umEventLabel(this, "customer_service_show", "订单客服");
    }

    /**
     * Taps on fixed views. The call entries read the last O2O details and fall back to a toast,
     * and the refresh icon reissues the details request for the current flow.
     */
    @OnClick({R.id.img_back, R.id.tv_lianxiqishou, R.id.tv_lianximendian, R.id.tv_lianxikefu, R.id.ll_wuliu, R.id.tv_copy, R.id.img_refresh, R.id.img_customer, R.id.tv_state, R.id.btn_go_free})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_go_free:
                ActivityLauncher.startActivity(ShareFreeActivity.class, new ActivityLauncher.IntentCallback() {
                    @Override
                    public void with(Intent intent) {
                        // The share-free screen receives the order id under the key "order_sn".
                        intent.putExtra("order_sn", order_id);
                        intent.putExtra("isO2O", isO2O);
                    }
                });
                break;
            case R.id.img_back:
                finish();
                break;
            //复制单号
            case R.id.tv_copy:
                ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setPrimaryClip(ClipData.newPlainText("Label", tvOrderNumber.getText().toString()));
                ToastUtils.showToast("已复制订单号");
                break;
            case R.id.tv_lianxikefu:
                new GetPhonePresenter(this).telephonePresnter();
                break;
            case R.id.tv_lianxiqishou:
                if (entity != null && !TextUtils.isEmpty(entity.getRiderPhone())) {
                    startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + entity.getRiderPhone())));
                } else {
                    ToastUtils.showToast("获取骑手电话失败");
                }
                break;
            case R.id.tv_lianximendian:
                if (entity != null && !TextUtils.isEmpty(entity.getShop_phone())) {
                    startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + entity.getShop_phone())));
                } else {
                    ToastUtils.showToast("获取门店电话失败");
                }
                break;

            case R.id.ll_wuliu:
                ActivityLauncher.startActivity(PointsLogisticsActivity.class, new ActivityLauncher.IntentCallback() {
                    @Override
                    public void with(Intent intent) {
                        intent.putExtra("order_id", order_id);
                        // B2C passes store type "2"; O2O passes an empty string.
                        intent.putExtra("store_type", isO2O ? "" : "2");
                    }
                });
                break;

            //跳转到联系客服
            case R.id.img_customer:
                // Uses the card fields saved by the last details load; before any load they are
                // null.
                OrderDetailsActivity.goKf(this, 0, 0, customerServiceTitle, customerServiceSub_title
                        , customerServiceImg
                        , customerServicePrice, customerServiceAttr_two, customerServiceOrderNo, "订单客服");
                break;
            //刷新
            case R.id.img_refresh:
                if (isO2O)
                    presenter.detailsPresenter(order_id);
                else presenter.detailsPresenterB2C(order_id);
                break;
            case R.id.tv_state:
                // Does nothing until orderRecording has delivered records. The dialog is built
                // once, at half the screen height, and reused; a later tap only shows it again.
                if (expressAdapter.getData().size() > 0) {
                    if (expressDialog == null) {
                        expressDialog = new BottomDialog(OrderDetailsActivity.this
                                , R.layout.order_details_express_dialog
                                , Gravity.BOTTOM);
                        View clExpress = expressDialog.findViewById(R.id.clExpress);
                        ViewGroup.LayoutParams layoutParams = clExpress.getLayoutParams();
                        layoutParams.height = ScreenUtils.getScreenHeight() / 2;
                        expressDialog.findViewById(R.id.ivClose).setOnClickListener(v -> {
                            expressDialog.dismiss();
                        });
                        RecyclerView rvExpress = expressDialog.findViewById(R.id.rvExpress);
                        rvExpress.setLayoutManager(new LinearLayoutManager(this));
                        rvExpress.setAdapter(expressAdapter);
                        // Opens scrolled to the last record.
                        rvExpress.scrollToPosition(expressAdapter.getData().size() - 1);
                    } else {
                        expressDialog.show();
                    }
                }
                break;
        }
    }

    /**
     * Replaces the tracking records. The express dialog shares this adapter, so it shows the new
     * data too.
     */
    @Override
    public void orderRecording(List<OrderRecordingBean> orderList) {
        expressAdapter.setNewData(orderList);
    }

    @Override
    public void orderReminders(OrderRemindersBean reminders) {
        // Shows the server's message only when it is present and non-empty.
        if (reminders != null && reminders.getMsg() != null && !reminders.getMsg().isEmpty()) {
            ToastUtils.showToast(reminders.getMsg());
        }
    }

    //补充快递单号
    @Override
    public void fillExpressSn(Dialog d) {
        // d is the dialog created in dialogYundanhao. It is closed only if still showing, and then
        // the details are reloaded.
        if (d != null && d.isShowing())
            d.dismiss();
        if (isO2O) presenter.detailsPresenter(order_id);
        else presenter.detailsPresenterB2C(order_id);
    }

    /**
     * Called after the order-collection coupon is claimed. It closes the prize dialog and reloads
     * the pop-ups, which redraws the collection strip.
     */
    @Override
    public void getCoupons() {
        if (mainDialogJidan != null && mainDialogJidan.isShowing())
            mainDialogJidan.dismiss();
        presenter.popUps(order_id, isO2O, cp_id + "");
    }

    /**
     * Lists the orders that share a combined payment and must be paid or cancelled together.
     * source 0 makes a cancel sheet that leads to dialogReason; any other value makes a pay sheet
     * that opens the payment screen for this activity's order_id with orderType. The order_id
     * parameter is the combined id as text and is used only for the list request.
     */
    void dialogMerge(Activity activity, int source, String orderType, String order_id) {

        dialog = new BottomDialog(activity, R.style.AlertNoActionBar, R.layout.view_order_merge, Gravity.BOTTOM);
        dialog.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null)
                    dialog.dismiss();
            }
        });

        LinearLayout linearLayout = dialog.findViewById(R.id.linearLayout);

        TextView tv_title = dialog.findViewById(R.id.tv_title);

        TextView tv_title2 = dialog.findViewById(R.id.tv_title2);

        RecyclerView rcv_orders = dialog.findViewById(R.id.rcv_orders);

        TextView tv_confirm = dialog.findViewById(R.id.tv_confirm);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
        // Seven tenths of the display height, for example 1400 px on a 2000 px display.
        layoutParams.height = activity.getWindowManager().getDefaultDisplay().getHeight() * 7 / 10;
        linearLayout.setLayoutParams(layoutParams);
        // mergeAdapter is assigned before the request at the end of this method, because
        // combineOrderList fills it.
        mergeAdapter = SlimAdapter.create().register(R.layout.item_order_merge, new SlimInjector<CombineOrderListEntity>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onInject(CombineOrderListEntity combine, IViewInjector injector) {
                injector.text(R.id.tv_store, "¥".isEmpty() ? null : combine.getShop_name());
                injector.text(R.id.tv_price, "¥" + combine.getMoney());
                injector.text(R.id.tv_quantity, "共" + combine.getGoodsNum() + "件");
                RecyclerView rcv_goods = injector.findViewById(R.id.rcv_goods);
                // An order with one goods lists it vertically with the long name view; several
                // goods scroll horizontally with the short name view.
                boolean isSingle = combine.getList().size() == 1;

                if (isSingle)
                    rcv_goods.setLayoutManager(new LinearLayoutManager(activity));
                else
                    rcv_goods.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
                SlimAdapter adapter = SlimAdapter.create().register(R.layout.item_order_merge2, new SlimInjector<CombineOrderListEntity.ListBean>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onInject(CombineOrderListEntity.ListBean goods, IViewInjector injector) {
                        if (isSingle) {
                            injector.gone(R.id.tv_name);
                            injector.visible(R.id.tv_name2);
                        } else {
                            injector.visible(R.id.tv_name);
                            injector.gone(R.id.tv_name2);

                        }
                        String name = goods.getGoods_name();
                        // A name like "[Rx]Aspirin" is cut to the text after the first "]". A name
                        // with nothing after that bracket is kept whole.
                        if (name.indexOf("]") != -1 && name.split("]").length > 1) {
                            name = name.split("]")[1];
                        }

                        injector.text(R.id.tv_name, name);
                        injector.text(R.id.tv_name2, name);

                        ImageView imageView = injector.findViewById(R.id.img_pic);
                        ImageOptions options = ImageOptions.fromUrl(StringUtils2.normalizeUrl(goods.getPic()));
                        options.placeholder(R.mipmap.zhanwei2);
                        ImageLoader2.load(activity, imageView, options);
                    }
                });
                rcv_goods.setAdapter(adapter);
                adapter.updateData(combine.getList());
            }
        });

        rcv_orders.setLayoutManager(new LinearLayoutManager(activity));
        rcv_orders.setAdapter(mergeAdapter);

        tv_title.setText(source== 0 ?"以下订单需一起取消":"以下订单需一起付款");
        tv_title2.setText(source== 0 ?"由于以下订单共享优惠，需要一起取消":"由于以下订单共享优惠，需要一起付款");
        tv_confirm.setText(source== 0 ?"取消订单":"去付款");
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet closes first. For cancel, dialogReason then reuses the shared dialog
                // field for the reason sheet.
                dialog.dismiss();
                if (source == 0) {
                    dialogReason();
                } else {
                    // Uses the activity's own order id, not the combined id passed in.
                    startActivityForResult(new Intent(OrderDetailsActivity.this, MPayActivity.class)
                            .putExtra("orderID", OrderDetailsActivity.this.order_id)
                            .putExtra("orderType", orderType), 1);
                }
            }
        });
        combineOrderListPresenter.combineOrderList(order_id, isO2O);
    }




    /**
     * Handles the pop-up data that follows each load. Each enabled pop-up is put in a TreeMap
     * under its index, and the dialogs are opened in ascending index order; if two share an index,
     * only the one put last survives. The order-collection strip is drawn whenever that task is
     * active, and its prize dialog joins the queue only when collection is finished but not yet
     * claimed.
     */
    @Override
    public void popUps(PopUpsEntity data) {
        if (data != null) {
            // sorted by index, so the pop-ups are shown in that order
            Map<Integer, String> mapMain = new TreeMap<>();
            if (data.getCharge() != null) {
                if ("1".equals(data.getCharge().getLx_miandan())) {
                    mapMain.put(data.getCharge().getIndex(),"邀新");
                }
            }
            if (data.getLucky_drow() != null) {
                if ("1".equals(data.getLucky_drow().getLucky_draw())) {
                    mapMain.put(data.getLucky_drow().getIndex(),"抽奖");
                }
            }
            if (data.getCoupon() != null) {
                if ("1".equals(data.getCoupon().getGet_coupons())) {
                    mapMain.put(data.getCoupon().getIndex(),"返劵");
                }
            }
            if (data.getOrder_task() != null){
                if ("1".equals(data.getOrder_task().getOrder_task_activity())){
                    rlJidan.setVisibility(View.VISIBLE);
                    List<Integer> list = new ArrayList<>();
                    // One stamp per required order: all_num 5 with over_num 2 shows two filled
                    // stamps and three empty ones.
                    for (int i = 0; i < data.getOrder_task().getAll_num(); i++) {
                        list.add(i);
                    }
                    if (data.getOrder_task().getIs_over()==1){
                        tvJidanContent.setText(Html.fromHtml("<font color='#E93D26'>集单成功</font>"));
                    }else {
                        String s2 = "";
                        // Prize type 1 appends the coupon word after the prize name in the
                        // progress line.
                        if (data.getOrder_task().getPrize_type()==1){
                            s2 = "优惠券";
                        }
                        tvJidanContent.setText(Html.fromHtml("再下<font color='#E93D26'>" + data.getOrder_task().getShengyu_num() + "单</font>得<font color='#E93D26'>" + data.getOrder_task().getPrize_name() + "</font>" +s2));
                    }
                    tvJidanTitle.setText(data.getOrder_task().getOrder_task_name());
                    rcvJidan.setLayoutManager(new LinearLayoutManager(this,RecyclerView.HORIZONTAL,false));
                    SlimAdapter adapter = SlimAdapter.create()
                            .register(R.layout.item_jidan, new SlimInjector<Integer>() {
                                @Override
                                public void onInject(Integer integer, IViewInjector injector) {
                                    // finished orders get the filled stamp
                                    injector.image(R.id.iv_stata,integer<data.getOrder_task().getOver_num()?R.mipmap.jidan_zhuagntai2:R.mipmap.jidan_zhuagntai1);
                                }
                            });
                    rcvJidan.setAdapter(adapter);
                    adapter.updateData(list);
                    // Tapping the strip reopens the prize dialog only after collection is
                    // finished; a dialog already showing is closed first.
                    rlJidan.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (data.getOrder_task().getIs_over()==1){
                                if (mainDialogJidan!=null&&mainDialogJidan.isShowing()){
                                    mainDialogJidan.dismiss();
                                }
                                 mainDialogJidan = new MainDialogJidan(OrderDetailsActivity.this,data.getOrder_task());
                            }
                        }
                    });
                    if (data.getOrder_task().getIs_over() == 1&&data.getOrder_task().getIs_pick()==0) {
                        mapMain.put(data.getOrder_task().getIndex(),"集单");
                    }
                }else {
                    rlJidan.setVisibility(View.GONE);
                }
            }else {
                rlJidan.setVisibility(View.GONE);
            }
            // Iteration is ascending by index. With the coupon at 1 and the invite at 2, the
            // coupon dialog is created first.
            Iterator<Integer> iterator = mapMain.keySet().iterator();
            while (iterator.hasNext()) {
                int i = iterator.next();
                if ("邀新".equals(mapMain.get(i))) {
                    new MainDialog2(this, data.getCharge() != null ? data.getCharge().getLx_miandan_img_url() : "",order_id,isO2O);
                } else if ("抽奖".equals(mapMain.get(i))) {
                    PopUpWindowsEntity popUpWindowsEntity = new PopUpWindowsEntity();
                    popUpWindowsEntity.setType(1);
                    popUpWindowsEntity.setAct_img(data.getLucky_drow() != null ? data.getLucky_drow().getLucky_draw_img_url() : "");
                    popUpWindowsEntity.setH5_url(data.getLucky_drow() != null ? data.getLucky_drow().getLucky_draw_url() : "");
                    new MainDialog(this, popUpWindowsEntity, new ArrayList<>());
                } else if ("返劵".equals(mapMain.get(i))) {
                    new MainDialog3(this, data.getCoupon() != null ? data.getCoupon().getCoupons_list() : new ArrayList<>());
                }else if ("集单".equals(mapMain.get(i))) {
                    if (mainDialogJidan != null&&mainDialogJidan.isShowing()) {
                        mainDialogJidan.dismiss();
                    }
                    mainDialogJidan = new MainDialogJidan(this, data.getOrder_task());
                }
            }
        }else {
            rlJidan.setVisibility(View.GONE);
        }

    }


    /**
     * After receipt is confirmed, reloads the details of the current flow.
     */
    @Override
    public void receiveView() {
        if (isO2O) {
            presenter.detailsPresenter(order_id);
        } else {
            presenter.detailsPresenterB2C(order_id);
        }
    }
    /**
     * Also creates the combined-order presenter, so it exists before dialogMerge can be opened
     * from a button.
     */
    @Override
    protected OrderDetailsPresenter createPresenter() {
        combineOrderListPresenter = new CombineOrderListPresenter(this);
        return new OrderDetailsPresenter(this);
    }


    /**
     * Prize dialog for the order-collection task, built and shown in its constructor. The claimed
     * flag and the prize type pick one of four layouts: claimed coupon (1), claimed other prize
     * (2), unclaimed coupon with amount and validity (3), and unclaimed other prize (4). Each
     * layout has its own background.
     */
    public class MainDialogJidan extends Dialog {



        public MainDialogJidan(@NonNull Context context, PopUpsEntity.OrderTaskBean orderTaskBean) {
            super(context);
            // Transparent window, so only the layout's own background shows.
            getWindow().setBackgroundDrawableResource(R.color.transparent);
            View  view = LayoutInflater.from(context).inflate(R.layout.dialog_jidan, null);
            LinearLayout llType = view.findViewById(R.id.ll_type);
            LinearLayout ll_youhuiquan = view.findViewById(R.id.ll_youhuiquan);
            TextView tv_jine = view.findViewById(R.id.tv_jine);
            TextView tv_time = view.findViewById(R.id.tv_time);
            LinearLayout ll_qita = view.findViewById(R.id.ll_qita);
            TextView tvContent = view.findViewById(R.id.tv_content);
            TextView tvGet = view.findViewById(R.id.tv_get);
            ll_youhuiquan.setVisibility(View.GONE);
            ll_qita.setVisibility(View.VISIBLE);
            String strContent = "";
            int type = 1;
            if (orderTaskBean.getIs_pick()==1){
                if (orderTaskBean.getPrize_type()==1){
                    strContent ="您已集满"+orderTaskBean.getAll_num()+"单，获得<font color='#E7351A'>优惠券一张</font>，可在 <font color='#E7351A'>我的-优惠券</font> 中查看";
                    type = 1;
                }else {
                    strContent ="您已集满"+orderTaskBean.getAll_num()+"单，获得<font color='#E7351A'>"+orderTaskBean.getPrize_name()+"</font>";
                    type = 2;
                }
            }else {
                if (orderTaskBean.getPrize_type()==1){
                    strContent ="";
                    type = 3;
                    ll_qita.setVisibility(View.GONE);
                    ll_youhuiquan.setVisibility(View.VISIBLE);
                    tv_jine.setText(orderTaskBean.getCou_money());
                    tv_time.setText(orderTaskBean.getCou_time());
                }else {
                    strContent ="您已集满"+orderTaskBean.getAll_num()+"单，获得<font color='#E7351A'>"+orderTaskBean.getPrize_name()+"</font>，填写地址包邮到家";
                    type = 4;
                }
            }

            tvContent.setText(Html.fromHtml(strContent));
            tvContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only a claimed coupon links to the coupon list.
                    if (orderTaskBean.getIs_pick()==1&&orderTaskBean.getPrize_type()==1){
                        ActivityLauncher.startActivity(CounponListActivity.class);
                    }
                }
            });
            // The claim button shows only while the prize is unclaimed.
            tvGet.setVisibility(orderTaskBean.getIs_pick()==1?View.GONE:View.VISIBLE);
            int resourseBg;
            switch (type){
                case 1:
                    resourseBg = R.mipmap.dialog_jidan_bg1;
                    break;
                case 2:
                    resourseBg = R.mipmap.dialog_jidan_bg2;
                    break;
                case 3:
                    resourseBg = R.mipmap.dialog_jidan_bg12;
                    break;
                default:
                    resourseBg = R.mipmap.dialog_jidan_bg22;
                    break;
            }
            llType.setBackgroundResource(resourseBg);
            tvGet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A coupon is claimed through the presenter, which answers in getCoupons.
                    // Other prizes open the address form with request code 2, whose result reloads
                    // the pop-ups.
                    if (orderTaskBean.getPrize_type()==1){
                        ((OrderDetailsPresenter) presenter).getCoupons(orderTaskBean.getOrder_task_id());
                    }else {
                        ActivityLauncher.startActivityForResult(OrderDetailsActivity.this, JidanGetActivity.class, 2, new ActivityLauncher.IntentCallback() {
                            @Override
                            public void with(Intent intent) {
                                intent.putExtra("order_task_id",orderTaskBean.getOrder_task_id());
                            }
                        });
                    }

                }
            });
            this.setContentView(view);
            show();
        }
    }

    /**
     * EventBus subscriber on the main thread that reacts only to the string "refreshLocSuccess".
     * It rereads the saved user position into loc and draws the driving route to pointShop, which
     * the last pickup or self-take load set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshLocSuccess(String event) {
        if (TextUtils.equals("refreshLocSuccess", event)) {
            String latitude_loc = SpUtils.getString3(R.string.latitude_loc);
            String longitude_loc = SpUtils.getString3(R.string.longitude_loc);
            if (!TextUtils.isEmpty(latitude_loc) && !TextUtils.isEmpty(longitude_loc)) {
                loc = new LatLng(Double.parseDouble(latitude_loc), Double.parseDouble(longitude_loc));
            }
            NG_OrderDetailsActivity.showDrivingRoute(mTencentMap, pointShop, OrderDetailsActivity.this);
        }
    }

    @Override
    public void telephoneView(GetPhoneEntity data) {
        // Falls back to a fixed number when the service number is empty.
        startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + (TextUtils.isEmpty(data.getService()) ? "4000000000" : data.getService()))));
    }

    /**
     * Timeline rows for the tracking records. The connector above is hidden on the first row and
     * the one below on the last; the last row is drawn in black with its centre marker, the others
     * in grey.
     */
    private class ExpressAdapter extends BaseQuickAdapter<OrderRecordingBean, BaseViewHolder> {
        private SimpleDateFormat format = new SimpleDateFormat("MM月dd日 HH:mm");

        private ExpressAdapter() {
            super(R.layout.order_details_express_dialog_item);
        }


        @Override
        protected void convert(BaseViewHolder holder, OrderRecordingBean item) {
            String strTime;
            // Only all-digit times are parsed, using the fixed month, day and minute pattern;
            // anything else is shown exactly as received.
            if (item.getCreate_time() != null && !item.getCreate_time().isEmpty() && StringUtils2.isNumeric(item.getCreate_time())) {
                // a 10-digit value is in seconds, pad it to milliseconds
                Date date = new Date(Long.parseLong(item.getCreate_time().length() == 10 ? item.getCreate_time() + "000" : item.getCreate_time()));
                strTime = format.format(date);
            } else {
                strTime = item.getCreate_time();
            }
            holder.setVisible(R.id.vTop, holder.getAdapterPosition() != 0)
                    .setVisible(R.id.vCenter1, holder.getAdapterPosition() == getItemCount() - 1)
                    .setTextColor(R.id.tvContent,holder.getAdapterPosition() == getItemCount() - 1 ?Color.parseColor("#FF000000"):Color.parseColor("#FF676767"))
                    .setTextColor(R.id.tvDate,holder.getAdapterPosition() == getItemCount() - 1 ?Color.parseColor("#FF000000"):Color.parseColor("#FF676767"))
                    .setVisible(R.id.vBottom, holder.getAdapterPosition() != getItemCount() - 1)
                    .setText(R.id.tvContent, item.getAction())
                    .setText(R.id.tvDate, strTime);
        }

    }

}
