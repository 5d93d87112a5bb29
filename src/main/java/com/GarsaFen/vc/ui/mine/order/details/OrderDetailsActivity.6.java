package com.GarsaFen.vc.ui.mine.order.details;

import android.Manifest;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.common.util.StringUtils2;
import com.GarsaFen.vc.ui.activitys.shareFree.ShareFreeActivity;
import com.GarsaFen.vc.ui.mainactivity.popUpWindows.CouponsCenterView;
import com.GarsaFen.vc.ui.mine.order.ICombineOrderListView;
import com.GarsaFen.vc.ui.mine.order.afterSale.exchangeShop.ExchangeShopActivity;
import com.GarsaFen.vc.ui.mine.order.reason.IReasonView;
import com.GarsaFen.vc.ui.mine.setting.get_phone.IGetPhoneView;
import com.GarsaFen.vc.ui.product.details.BigImgDisplayActivity;
import com.GarsaFen.vc.views.MoveView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.ArcOptions;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;
import org.greenrobot.eventbus.EventBus;

/**
 * The order detail screen. detailsView redraws status, action buttons, map, goods and money
 * sections from one OrderDetailsEntity each time it arrives.
 */
public class OrderDetailsActivity extends BaseActivity<OrderDetailsPresenter> implements IOrderDetailsView, IReasonView, CouponsCenterView, IGetPhoneView, ICombineOrderListView {
    @BindView(R.id.top_button)
    EasyRecyclerView topButton;
    @BindView(R.id.img_customer)
    ImageView img_customer;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.img_shouhoubohui)
    ImageView imgShouhoubohui;
    @BindView(R.id.tv_business_content)
    TextView tvBusinessContent;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.rl_map)
    RelativeLayout rlMap;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_peisongfei)
    TextView tvPeisongfei;
    @BindView(R.id.tv_dispatch_type)
    TextView tvDispatchType;
    @BindView(R.id.tv_dispatch_time)
    TextView tvDispatchTime;
    @BindView(R.id.tv_dispatcher_name)
    TextView tvDispatcherName;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_invoice)
    TextView tvInvoice;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_youhui)
    TextView tvYouhui;
    @BindView(R.id.ll_youhui)
    LinearLayout llYouhui;
    @BindView(R.id.ll_distribution)
    LinearLayout llDistribution;
    @BindView(R.id.ll_dispatch_type)
    LinearLayout llDispatchType;
    @BindView(R.id.list_money)
    EasyRecyclerView listMoney;
    @BindView(R.id.ll_pay_time)
    LinearLayout llPayTime;
    @BindView(R.id.ll_dispatch_time)
    LinearLayout llDispatchTime;
    @BindView(R.id.ll_payment)
    LinearLayout llPayment;
    @BindView(R.id.ll_call_dispatcher)
    LinearLayout llCallDispatcher;
    @BindView(R.id.btn_go_free)
    MoveView btn_go_free;
    @BindView(R.id.tv_h)
    TextView tvRemainingTime;
    @BindView(R.id.tv_m)
    TextView tvRemainingTime2;
    @BindView(R.id.tv_s)
    TextView tvRemainingTime3;
    @BindView(R.id.ll_remark)
    LinearLayout llRemark;
    @BindView(R.id.tv_remark)
    TextView tvRemark;

    @BindView(R.id.ll_kefu_mendian)
    LinearLayout ll_kefu_mendian;
    @BindView(R.id.tv_m2)
    TextView tvM2;
    @BindView(R.id.tv_s2)
    TextView tvS2;
    @BindView(R.id.ll_daifukuan_time)
    LinearLayout llDaifukuanTime;


    @BindView(R.id.ll_lianxiqishou)
    LinearLayout llLianxiqishou;
    @BindView(R.id.ll_wenzhenxinxi)
    LinearLayout ll_wenzhenxinxi;
    @BindView(R.id.ll_peisongfei)
    LinearLayout ll_peisongfei;
    @BindView(R.id.tv_tv_peisongfei_title)
    TextView tv_tv_peisongfei_title;
    @BindView(R.id.ll_youhui2)
    LinearLayout llYouhui2;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private TencentMap mTencentMap;
    long shenfang_time;

    private OrderDetailsEntity entity;

    private SlimAdapter topButtonAdapter;
    private SlimAdapter zengpinAdapter, moneyAdapter,adapterCommodity;
    @BindView(R.id.ll_tuihuodizhi)
    LinearLayout ll_tuihuodizhi;
    @BindView(R.id.ll_wuliu_and_dizhi)
    LinearLayout llWuliuAndDizhi;
    long endTimeRemain, remain_pay_time;
    private String order_id;
    private boolean isO2O;
    private int states;
    private int cfIndex;

    private int    cancel_status;
    private String cancel_request_msg;

    long    cp_id;

    private String customerServiceTitle;
    private String customerServiceSub_title;
    private String customerServiceImg;
    private String customerServiceAttr_two;
    private String customerServicePrice;
    private String customerServiceOrderNo;

    /**
     * These keep the last rider and delivery coordinates between calls. The camera and distance
     * window logic reads them.
     */
    LatLng point = null;
    LatLng pointAddress = null;

    /**
     * A null entity leaves only the baseline visibility reset applied. Every other view keeps what
     * the previous call showed.
     */
    @Override
    public void detailsView(final OrderDetailsEntity orderDetailsEntity) {

        // Every call rebuilds the screen from a fresh entity, so these views are reset to a
        // baseline first and the state branches below only change what differs. Without the reset,
        // a map or countdown row from an earlier state would stay on screen after a refresh.
        rlMap.setVisibility(View.VISIBLE);
        ll_kefu_mendian.setVisibility(View.VISIBLE);
        llDistribution.setVisibility(View.VISIBLE);
        llWuliuAndDizhi.setVisibility(View.GONE);
        llDaifukuanTime.setVisibility(View.GONE);


        if (smartRefreshLayout != null) {
            if (smartRefreshLayout.g()) {
                smartRefreshLayout.d();
            }
        }
        if (orderDetailsEntity != null) {
            entity = orderDetailsEntity;
            states = entity.getStatus();
            cancel_status = entity.getCancel_status();
            cancel_request_msg = entity.getCancel_request_msg();
            cp_id = entity.getCp_id();
            // popUps runs on every non-null entity, so each refresh asks again. cp_id is passed as
            // text, so 0 is sent as "0".
            presenter.popUps(order_id, isO2O, cp_id + "");
            cfIndex = entity.getPrescribe_status();
            shenfang_time = entity.getPrescribe_time();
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
                        // The suffix check is case-sensitive, so a URL ending in ".PDF" is opened
                        // in the image viewer. The URL is read from the captured entity when the
                        // click happens.
                        if (orderDetailsEntity.getRp_url().endsWith(".pdf")) {
                            new RxPermissions(OrderDetailsActivity.this)
                                    .b(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)
                                    .b(result -> {
                                        // A PDF download needs both requested permissions to be
                                        // granted. If either is refused, the storage failure
                                        // message is shown.
                                        if (result.b) {
                                            showLoading();
                                            DownFile(orderDetailsEntity.getRp_url());
                                        } else {
                                            onPermissionFail("储存功能");
                                        }

                                    });

                        } else {
                            // Non-PDF files open as a one-image gallery starting at index 0.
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
                zengpinAdapter.a(orderDetailsEntity.getLucky_draw_log());
            } else {
                zhongjiang.setVisibility(View.GONE);
            }


            endTimeRemain = orderDetailsEntity.getRemaining_time();
            remain_pay_time = orderDetailsEntity.getRemain_pay_time();
            if (orderDetailsEntity.getRemaining_time() > 0) {
                btn_go_free.setVisibility(View.VISIBLE);
                String timeStrs = ShareFreeActivity.formatLongToTimeStr(endTimeRemain);
                // The formatted time must hold at least three colon-separated fields, for the
                // tv_h, tv_m and tv_s views. Fewer fields make the index access throw.
                tvRemainingTime.setText(timeStrs.split(":")[0]);
                tvRemainingTime2.setText(timeStrs.split(":")[1]);
                tvRemainingTime3.setText(timeStrs.split(":")[2]);
                // Pending ticks are removed before a new one is posted, so repeated calls (for
                // example on pull-to-refresh) keep a single countdown running instead of stacking
                // several.
                handler.removeCallbacks(update_thread);
                handler.postDelayed(update_thread, 1000);
            } else {
                btn_go_free.setVisibility(View.GONE);
            }


            // The warning image and red text are reset here. Only states 3 and 9 turn them on
            // again.
            imgShouhoubohui.setVisibility(View.GONE);
            tvBusinessContent.setTextColor(Color.parseColor("#000000"));
            // An empty server message falls back to the default thank-you text.
            tvBusinessContent.setText(TextUtils.isEmpty(orderDetailsEntity.getMsg()) ? "感谢您对悦享购的信任，期待再次光临。" : orderDetailsEntity.getMsg());

            // Status codes handled below: 1 waiting for payment, 2 under review, 3 review failed,
            // 4 to 6 store and rider stages, 7 delivered or picked up, 8 and 13 completed, 9
            // cancelled, 10 to 12 and 14 after-sale, 15 and 22 waiting for pickup or service, -222
            // paying. Any other code gets only the customer service button.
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
                    // This pay countdown uses only two colon-separated fields, for the tv_m2 and
                    // tv_s2 views.
                    tvM2.setText(timeStrs.split(":")[0]);
                    tvS2.setText(timeStrs.split(":")[1]);
                    // As with the other countdown, old callbacks are removed first so a refresh
                    // does not start a second ticker.
                    handler2.removeCallbacks(update_thread2);
                    handler2.postDelayed(update_thread2, 1000);
                } else {
                    llDaifukuanTime.setVisibility(View.GONE);
                }


            } else if (states == 2) {//审核中
                // The prescription status picks the waiting text: 1 means a doctor is writing the
                // prescription, 2 means a pharmacist is checking it. Any other value falls back to
                // the generic text.
                if (cfIndex == 1) {
                    tvState.setText("等待医生开方，预计2分钟");
                } else if (cfIndex == 2) {
                    tvState.setText("等待药师审方，预计2分钟");
                } else {
                    tvState.setText("订单审方中");
                }
                topButtonEntities.add(new TopButtonEntity(R.mipmap.dw_dianhua, Color.parseColor("#000000"), "联系客服"));
                topButtonEntities.add(new TopButtonEntity(R.mipmap.dw_dianhua, Color.parseColor("#000000"), "联系门店"));
                // A cancel_status of 2 removes the cancel button in states 2, 4 to 6, 15 and 22.
                // State 1 always offers cancel.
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
                if (states == 4) {
                    tvState.setText("待门店接单");
                } else if (states == 5) {
                    tvState.setText("待骑手接单");
                } else {
                    // State 6 throws away the buttons added above and rebuilds the list in full.
                    // This places "联系骑手" before "取消订单", because the grid shows buttons in list
                    // order.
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

                    // An isToShop value of 1 means the rider is already on the way to the
                    // customer. Any other value means the rider is still picking up.
                    if (orderDetailsEntity.getIsToShop() == 1) {
                        tvState.setText("骑手正在送货");
                    } else {
                        tvState.setText("骑手正在取货");
                    }
                }
                rlMap.setVisibility(View.VISIBLE);

                // The map is cleared only in states 4 to 6, so markers from an earlier refresh do
                // not pile up there. Branches 15 and 22 also show the map but do not clear it.
                mTencentMap.clear();
                if ("1".equals(orderDetailsEntity.getIs_self_take())) {//是配送还是到店自提
                    // The camera jumps to loc only on the first load. Later refreshes leave the
                    // camera where the user moved it.
                    if (isLoading) {
                        mTencentMap.moveCamera(CameraUpdateFactory.newLatLng(loc));//刚加载的时候 聚焦自己
                        isLoading = false;
                    }
                    if (orderDetailsEntity != null && !TextUtils.isEmpty(orderDetailsEntity.getShopLatitude()) && !TextUtils.isEmpty(orderDetailsEntity.getShopLongitude())) {
                        pointShop = new LatLng(Double.parseDouble(orderDetailsEntity.getShopLatitude()), Double.parseDouble(orderDetailsEntity.getShopLongitude()));
                    }
                    EventBus.d().b("refreshLoc");

                } else {
                    // The zoom is set first, so the newLatLng moves below keep zoom level 16 and
                    // only change the centre.
                    mTencentMap.moveCamera(CameraUpdateFactory.zoomTo(16));
                    //骑手位置
                    if (orderDetailsEntity != null && !TextUtils.isEmpty(orderDetailsEntity.getLatitude()) && !TextUtils.isEmpty(orderDetailsEntity.getLongitude())) {
                        // The camera centres on the rider first. The address and the shop only
                        // take over while point (and pointAddress) are still null. These are
                        // fields, so they keep their values from earlier calls.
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
                        // Anchor (0.5, 1) puts the bottom middle of the icon on the coordinate, so
                        // the pin tip marks the spot. The rider marker keeps the default anchor.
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
                    // An extra marker with the default icon is placed on the rider only to carry
                    // the info window. Its text is built each time the window is drawn, from the
                    // point and pointAddress fields.
                    if (point != null && pointAddress != null) {
                        MarkerOptions markerOptions3 = new MarkerOptions(point);
                        Marker marker = mTencentMap.addMarker(markerOptions3);
                        mTencentMap.setInfoWindowAdapter(new TencentMap.InfoWindowAdapter() {//信息窗显示骑手与收货地址的距离
                            @Override
                            public View getInfoWindow(Marker marker) {
                                View infoWindow = LayoutInflater.from(OrderDetailsActivity.this).inflate(R.layout.view_infowind2, null);
                                TextView distance = infoWindow.findViewById(R.id.distance);
                                // getDistance takes latitude and longitude of the rider, then
                                // latitude and longitude of the delivery address, in that order.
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

                if ("1".equals(orderDetailsEntity.getIs_self_take())) {//是配送还是到店自提
                    // Shipping code 98 shows a self-pickup order as completed instead of picked
                    // up. The same code also hides the pickup time row below.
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
                // After-sale is offered only when the flag is exactly the string "1". A null flag
                // counts as no.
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
                // Same one-time camera move as in the self-pickup map case, but driven by the
                // enabled flag.
                if (enabled) {
                    //刷新 第一次 移动视角
                    mTencentMap.moveCamera(CameraUpdateFactory.newLatLng(loc));
                    enabled = false;
                }

                EventBus.d().b("refreshLoc");
            } else if (states == -222) {//支付中
                tvState.setText("订单支付中，请稍后");
                topButtonEntities.add(new TopButtonEntity(R.mipmap.dw_shuaxinzhuangtai, Color.parseColor("#E93D26"), "刷新状态"));
                topButtonEntities.add(new TopButtonEntity(R.mipmap.dw_dianhua, Color.parseColor("#000000"), "联系客服"));
                topButtonEntities.add(new TopButtonEntity(R.mipmap.dw_dianhua, Color.parseColor("#000000"), "联系门店"));
                rlMap.setVisibility(View.GONE);
            } else {
                topButtonEntities.add(new TopButtonEntity(R.mipmap.dw_dianhua, Color.parseColor("#000000"), "联系客服"));
            }


            // The grid has one column per button, up to five. For example, 7 buttons give 5
            // columns and two rows. Every state branch adds at least "联系客服", so the span count is
            // never 0.
            int manxi_size = topButtonEntities.size() > 5 ? 5 : topButtonEntities.size();
            // As with the discount list, the button grid does not scroll by itself.
            topButton.setLayoutManager(new GridLayoutManager(OrderDetailsActivity.this, manxi_size) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            topButtonAdapter.a(topButtonEntities);

            if ("1".equals(orderDetailsEntity.getIs_self_take())) {//到店自提 快递配送
                tv1.setText("取货时间：");
                tv2.setText("门店地址：");

                // The shop address is shown as "shop name（address）" with full-width brackets.
                tvAddress.setText(orderDetailsEntity.getShop_name() + "（" + orderDetailsEntity.getShop_address() + "）");

                // The pickup time row is hidden when the time is 0 or the shipping code is 98.
                if( TextUtils.isEmpty(orderDetailsEntity.getSelf_take_time()+"")||
                        orderDetailsEntity.getSelf_take_time() == 0 || orderDetailsEntity.getShipping_code() == 98){
                    llDispatchTime.setVisibility(View.GONE);
                } else {
                    llDispatchTime.setVisibility(View.VISIBLE);
                    // States up to pickup (1, 2, 3, 4, 9 and 15) show the time as a reservation
                    // with the "预约" prefix. Later states show it as the pickup time itself.
                    if(states == 1 || states == 2 || states == 3 || states == 4 || states == 9 || states == 15){
                        tvDispatchTime.setText("预约" + getDateToString(orderDetailsEntity.getSelf_take_time(), "yyyy-MM-dd HH:mm:ss") + "取货");
                    }else{
                        tvDispatchTime.setText(getDateToString(orderDetailsEntity.getSelf_take_time(), "yyyy-MM-dd HH:mm:ss") + "取货");
                    }

                }

            } else {//快递配送

                tv1.setText("送达时间：");
                tv2.setText("收货地址：");
                // The delivery address line joins street, address, name and phone, separated by
                // single spaces.
                tvAddress.setText(orderDetailsEntity.getStreet() + " " + orderDetailsEntity.getAddress() + " " + orderDetailsEntity.getReal_name() + " " + orderDetailsEntity.getMobile());

                // A delivery time of 0 hides the delivery time row.
                if(TextUtils.isEmpty(orderDetailsEntity.getDeli_time()+"")||
                        orderDetailsEntity.getDeli_time() == 0){
                    llDispatchTime.setVisibility(View.GONE);
                } else {
                    llDispatchTime.setVisibility(View.VISIBLE);

                    // Above state 6 the delivery time is shown as the actual arrival. At state 6
                    // and below it gets the "预计" (estimated) prefix.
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
            // The group keys built below depend on this pass. A good whose activity has no
            // matching discount entry is stripped to an empty activeId and eventTypeId 0, so all
            // such goods share the key "_0".
            if (discountsAmounts != null && goodListBeans != null) {
                //如果 优惠明细为0 则将子项的 优惠活动清空
                if (discountsAmounts.size() == 0) {
                    for (OrderDetailsEntity.GoodListBean good : goodListBeans) {
                        good.setActiveId("");
                    }
                } else {

                    for (OrderDetailsEntity.GoodListBean good : goodListBeans) {
                        for (OrderDetailsEntity.DiscountsAmount discount : discountsAmounts) {
                            // A match needs both the activity id and the event type to agree.
                            // discount.getActiveId() must not be null here, because equals is
                            // called on it.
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
                // A LinkedHashMap keeps groups in the order their first item appears. For example,
                // goods A(x), B(y), C(x) become the groups [A, C] and [B], so C moves up next to
                // A.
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
                    // Names are joined with a leading "+" each time, for example "+A+B", and the
                    // first "+" is then stripped. The plus is escaped because replaceFirst takes a
                    // regex.
                    title = title + "+" + good.getGoods_name();
                    goodsNumber = goodsNumber + good.getGoods_number();
                }
                customerServiceTitle = title.replaceFirst("\\+", "");
                // For example, 2 goods of 3 and 1 pieces with pay money 50 give "共4件商品，合计¥50". An
                // empty list gives "共0件商品".
                customerServiceSub_title = "共" + goodsNumber + "件商品，合计¥" + orderDetailsEntity.getPayMoney();
                // With an empty goods list, the image, status, price and order number for customer
                // service keep their values from an earlier call.
                if (goodListBeans.size() > 0) {
                    customerServiceImg = goodListBeans.get(0).getPic();
                    // This reads the status text set by the state branches above, so it must stay
                    // after them. Moving it earlier would send the previous call's status text to
                    // customer service.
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
                    // Item types mark each item's place inside its group: 4 is a lone item, 1 the
                    // first, 2 a middle item and 3 the last. A group of four gets 1, 2, 2, 3.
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
            // A null goods list is handed to the adapter as null.
            adapterCommodity.a(goodListBeans);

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
            // A pay time of 0 means the order has no payment record yet, so both the payment
            // method and pay time rows are hidden.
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
                // Cash on delivery ("货到付款") shows the payment method but hides the pay time.
                // TextUtils.equals accepts a null payment.
                if (TextUtils.equals("货到付款", orderDetailsEntity.getPayment())) {
                    llPayTime.setVisibility(View.GONE);
                } else {
                    llPayTime.setVisibility(View.VISIBLE);
                    tvPayTime.setText(getDateToString(orderDetailsEntity.getPayTime(), "yyyy-MM-dd HH:mm:ss"));
                }

            }
            tvInvoice.setText(orderDetailsEntity.getNv_payee());

            tvMoney.setText("¥" + orderDetailsEntity.getPayMoney());
            // The discount must parse as a number, or parseDouble throws. When it is empty, the
            // row keeps the visibility it had from an earlier call.
            if (!TextUtils.isEmpty(orderDetailsEntity.getDiscount())) {
                if (Double.parseDouble(orderDetailsEntity.getDiscount()) > 0) {
                    llYouhui2.setVisibility(View.VISIBLE);
                    tvYouhui.setText("¥" + orderDetailsEntity.getDiscount());
                } else {
                    llYouhui2.setVisibility(View.GONE);
                }
            }
            if (discountsAmounts != null && discountsAmounts.size() > 0) {
                llYouhui.setVisibility(View.VISIBLE);

                // A new adapter is built on every call that has discount entries, and it replaces
                // the list's previous adapter.
                moneyAdapter = SlimAdapter.a(false)
                        .a(R.layout.item_order_youhui, new SlimInjector<OrderDetailsEntity.DiscountsAmount>() {
                            @Override
                            public void onInject(OrderDetailsEntity.DiscountsAmount data, IViewInjector injector) {
                                injector.a(R.id.tv_youhui, "-¥" + data.getAmount())
                                        .a(R.id.tv_tag, data.getTag())
                                        .a(R.id.tv_content, data.getDsc());

                            }
                        });
                // Vertical scrolling is turned off, so this list does not scroll on its own inside
                // the page.
                listMoney.setLayoutManager(new LinearLayoutManager(this) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                listMoney.setAdapter(moneyAdapter);
                listMoney.setFocusable(false);
                moneyAdapter.a(discountsAmounts);


            } else {
                llYouhui.setVisibility(View.GONE);
            }

            // This must run after the state branches, because it reads the map visibility they
            // set. In states 4 to 6 the map was cleared above, so the arc drawn here is not
            // removed by that clear.
            if (orderDetailsEntity.getShipping_code() == 7 && rlMap.getVisibility() == View.VISIBLE) {
                if (!TextUtils.isEmpty(orderDetailsEntity.getShopLatitude()) && !TextUtils.isEmpty(orderDetailsEntity.getShopLongitude()) && !TextUtils.isEmpty(orderDetailsEntity.getAddressLatitude()) && !TextUtils.isEmpty(orderDetailsEntity.getAddressLongitude())) {
                    LatLng shopLatLng = new LatLng(Double.parseDouble(orderDetailsEntity.getShopLatitude()), Double.parseDouble(orderDetailsEntity.getShopLongitude()));
                    LatLng addressLatLng = new LatLng(Double.parseDouble(orderDetailsEntity.getAddressLatitude()), Double.parseDouble(orderDetailsEntity.getAddressLongitude()));
                    ArcOptions aOption = new ArcOptions();
                    aOption.points(shopLatLng, addressLatLng);
                    // This draws a 30-degree arc, 10 wide, in nearly opaque red (alpha 240), from
                    // the shop to the delivery address.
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

}
