/*
 * Runs a home screen that settles on a delivery location, then fills one vertical RecyclerView
 * with content blocks. A device fix is reverse-geocoded, sent to the presenter and answered in
 * getLocationAddress, which may adopt a saved address, offer address dialogs or persist the
 * result; the chosen point lives in static CApp fields. Once an address exists, refreshData fires
 * four presenter requests, and each callback stores its result and calls showContent, which
 * rebuilds the list from whatever has arrived. Injectors registered in initContentRecycle render
 * each entity class, and most taps go through forwardActivty. Dialogs raised before a MainAdEnd
 * event wait in dialogType.
 */
package com.GarsaFen.vc.ui.mainfragment.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.GarsaFen.vc.CApp;
import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.base.BaseFragment;
import com.GarsaFen.vc.common.util.CountdownUtil;
import com.GarsaFen.vc.common.util.StatusBarUtil;
import com.GarsaFen.vc.common.util.StringUtils2;
import com.GarsaFen.vc.network.NetworkConnectChangedReceiver;
import com.GarsaFen.vc.sign.RequestSigner;
import com.GarsaFen.vc.ui.activitys.checkIn.home.CheckInActivity;
import com.GarsaFen.vc.ui.activitys.detail.ProductDetailActivity;
import com.GarsaFen.vc.ui.activitys.mainSort.MainSortActivity;
import com.GarsaFen.vc.ui.activitys.pointsMall.home.PointsHomeActivity;
import com.GarsaFen.vc.ui.advisory.AdvisoryListActivity;
import com.GarsaFen.vc.ui.advisory.details.AdvisoryDetailsActivity;
import com.GarsaFen.vc.ui.baidumap.SelectAddressMainActivity;
import com.GarsaFen.vc.ui.common.CommonH5Activity;
import com.GarsaFen.vc.ui.mainactivity.MsgNumsEntity;
import com.GarsaFen.vc.ui.mainactivity.SaturationView;
import com.GarsaFen.vc.ui.mainactivity.WhatColorEntity;
import com.GarsaFen.vc.ui.mainfragment.home.entity.ActivityViewEntity;
import com.GarsaFen.vc.ui.mainfragment.home.entity.AdCommonEntity;
import com.GarsaFen.vc.ui.mainfragment.home.entity.AdvstionViewEntity;
import com.GarsaFen.vc.ui.mainfragment.home.entity.BannerViewEntity;
import com.GarsaFen.vc.ui.mainfragment.home.entity.CurrentServiceEntity;
import com.GarsaFen.vc.ui.mainfragment.home.entity.HomeHotSearchEntity;
import com.GarsaFen.vc.ui.mainfragment.home.entity.PicFourEntity;
import com.GarsaFen.vc.ui.mainfragment.home.entity.PicSingleEntity;
import com.GarsaFen.vc.ui.mainfragment.home.entity.PicThridEntity;
import com.GarsaFen.vc.ui.mainfragment.home.entity.PicTwoEntity;
import com.GarsaFen.vc.ui.mainfragment.home.entity.ResShowHomeEntity;
import com.GarsaFen.vc.ui.mainfragment.home.entity.ServiceViewEntity;
import com.GarsaFen.vc.ui.mainfragment.home.entity.SpecListViewEntity;
import com.GarsaFen.vc.ui.mainfragment.home.entity.TopBannerViewEntity;
import com.GarsaFen.vc.ui.mainfragment.shoppingTrolley.RecommendDIY;
import com.GarsaFen.vc.ui.mainfragment.shoppingTrolley.ShoppingTrolleyEntity;
import com.GarsaFen.vc.ui.mainfragment.shoppingTrolley.commodityInfo;
import com.GarsaFen.vc.ui.mine.ScanCodeActivity;
import com.GarsaFen.vc.ui.mine.address.AddressListEntity;
import com.GarsaFen.vc.ui.mine.login.LoginActivity;
import com.GarsaFen.vc.ui.mine.msg.MsgListActivity;
import com.GarsaFen.vc.ui.mine.msg.getNum.IMsgNumView;
import com.GarsaFen.vc.ui.mine.order.afterSale.exchangeShop.ExchangeShopActivity;
import com.GarsaFen.vc.ui.mine.order.details.OrderDetailsActivity;
import com.GarsaFen.vc.ui.product.ProductListActivity;
import com.GarsaFen.vc.ui.product.ProductListFightGroupActivity;
import com.GarsaFen.vc.ui.product.ProductListScoreActivity;
import com.GarsaFen.vc.ui.product.ProductListSpinkActivity;
import com.GarsaFen.vc.ui.product.details.AddProductCardPresenter;
import com.GarsaFen.vc.ui.product.details.IAddProductCardView;
import com.GarsaFen.vc.ui.product.details.score.ProductDetailScoreActivity;
import com.GarsaFen.vc.ui.search.SearchHotWordActivity;
import com.GarsaFen.vc.ui.search.entity.SearchRecommondContentEntity;
import com.GarsaFen.vc.ui.shoppingTrolley.order.receiver_address.ReceiverAddressEntity;
import com.GarsaFen.vc.views.AppBarStateChangeListener;
import com.GarsaFen.vc.views.FlipTextView;
import com.GarsaFen.vc.views.dialog.BottomDialog;
import com.GarsaFen.vc.views.dialog.ConfirmDialog;
import com.GarsaFen.vc.views.flowlayout.FlowLayout;
import com.lorriria.lib.util.ActivityLauncher;
import com.lorriria.lib.util.DateUtils;
import com.lorriria.lib.util.NetUtils;
import com.lorriria.lib.util.ResourceUtils;
import com.lorriria.lib.util.ScreenUtils;
import com.lorriria.lib.util.SpUtils;
import com.lorriria.lib.util.ToastUtils;
import com.lorriria.lib.util.image.ImageLoader2;
import com.lorriria.lib.util.image.ImageOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.DrawableRequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.FXMWhiteHeader;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.httpresponse.Poi;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.zhouwei.mzbanner.MZBannerView;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.SlimViewHolder;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class MainFragmentHome extends BaseFragment<MainPresenter> implements IMainVIew, IAddProductCardView,
        IMsgNumView, EasyPermissions.PermissionCallbacks, TencentLocationListener {
    public static final String TAG = "MainFragmentHome";
    /**
     * Type codes matched against the type of an AdCommonEntity.InnerList and the listType of an
     * AdCommonEntity or PicTwoEntity. forwardActivty and several click handlers switch on these
     * strings, and a code that none of their cases lists opens nothing.
     */
    public static final String TYPE_GOODS_NORMAL_1 = "1";
    public static final String TYPE_GOODS_FIGHT_2 = "2";
    public static final String TYPE_GOODS_GIFT_3 = "3";
    public static final String TYPE_GOODS_SPIKE_4 = "4";
    public static final String TYPE_GOODS_SCORCE_5 = "5";
    public static final String TYPE_GOODS_NORMAL_LIST_6 = "6";
    public static final String TYPE_GOODS_FIGHT_LIST_7 = "7";
    public static final String TYPE_GOODS_GIFT_LIST_8 = "8";
    public static final String TYPE_GOODS_SPIKE_LIST_9 = "9";
    public static final String TYPE_GOODS_SCORE_LIST_10 = "10";
    public static final String TYPE_H5 = "11";
    public static final String TYPE_ADSERTY_DETAIL = "12";
    public static final String TYPE_CHECK_IN = "14";
    /**
     * This field is static and starts as the same 定位中 placeholder that the CApp.locationText checks compare
     * against. Each reverse lookup overwrites it.
     */
    public static String locationCity = "定位中";
    /**
     * Read and cleared by onResume; when it is true on resume, location runs again once.
     */
    public static boolean isOpenLoc;
    /**
     * Set just before the app settings screen is opened from the permanently denied location
     * dialog, so that dialog's dismiss listener skips its fallback; onActivityResult clears it
     * when request 1003 returns.
     */
    public static boolean intentPermission;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.ll_sreach)
    LinearLayout llSreach;
    @BindView(R.id.tv_search_hit)
    TextView tvSearchHit;
    @BindView(R.id.iv_msg)
    ImageView ivMsg;
    @BindView(R.id.iv_msg_unread)
    TextView ivMsgUnread;
    @BindView(R.id.rl_msg)
    RelativeLayout rlMsg;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.ll_empty_address)
    View llEmptyAddress;
    @BindView(R.id.tv_address_empty)
    TextView tvEmptySettingAddress;
    @BindView(R.id.anim_toolbar)
    View animToolbar;
    @BindView(R.id.main1_ued_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_exception_loading_error)
    LinearLayout llError;
    @BindView(R.id.rl_exception_loading)
    RelativeLayout rlExceptionLoading;
    @BindView(R.id.ll_bg)
    View llBg;

    /**
     * Half the screen height in pixels, computed lazily by the handler; 0 means not yet computed.
     * On a 2400 px tall screen it becomes 1200, the most either dialog address list may take.
     */
    private int screenHeight;
    /**
     * Adapter position checked in the choose dialog, or -1 when no row is checked; tvSure refuses
     * to submit while it is -1.
     */
    private int dialogPos = -1;
    private DefaultAdapter defaultAdapter;
    private ChooseAdapter chooseAdapter;
    private RecyclerView rvDefault;
    private RecyclerView rvChoose;
    /**
     * Stays true until tvSure in the choose dialog submits an address; both dialog dismiss
     * listeners reload location data only while it is true.
     */
    private boolean isNoChoose = true;
    private Gson gson;
    /**
     * Snapshot built in getLocationAddress and completed by searchMap, then serialized with gson
     * into the locationInfo preference.
     */
    private MainLocationBean locationBean;
    /**
     * Located point from the first successful reverse lookup: coordinates and city from
     * onLocationChanged, address from the first POI in searchAddress. The dialog code reads it as
     * the fallback whenever CApp has no coordinates.
     */
    private MainLocationBean locationInfo;
    /**
     * Dialog waiting for MainAdEnd: 0 none, 1 change notice, 2 default-address list, 3
     * choose-address list. addressList and getLocationAddress set it while noUpdate is false, and
     * event(String) replays it.
     */
    private int dialogType;
    /**
     * Service-time notice built once by searchMap and reused, so repeated lookups update its
     * message instead of stacking dialogs.
     */
    private ConfirmDialog hintDialog;
    /**
     * Latest answer holding banners, classification and searchRecord; showContent reads it on
     * every rebuild.
     */
    ResShowHomeEntity resShowHomeEntity;
    /**
     * Remaining countdown value, lowered by one on each updateView call. Both timed blocks write
     * it when bound, so the block bound last sets the value that both sets of timer views show.
     */
    long endTime;
    /**
     * Activity blocks from the second request, kept in server order; showContent turns each into
     * one or more rows by cateId.
     */
    List<AdCommonEntity> resShowHomeActivityEntity;
    /**
     * Recommended products with position stamped from 0; cleared and refilled on each answer so
     * repeated refreshes do not pile up.
     */
    List<RecommendDIY.Recommend> listAdapter = new ArrayList<>();
    SlimAdapter contentAdapter;
    /**
     * Cart presenter created beside the main presenter in createPresenter; its answer comes back
     * through respAddProductCard.
     */
    AddProductCardPresenter addProductCardPresenter;

    Unbinder unbinder;
    /**
     * Emptiness markers for the three content requests, reset by refreshData. firstReq is set when
     * banners, classification and searchRecord are all empty, secondReq when the activity list is
     * null or empty, threeReq when recommendations are empty; only all three together produce the
     * empty page.
     */
    private boolean firstReq;
    private boolean secondReq;
    private boolean threeReq;
    /**
     * True until the first successful reverse lookup of a fix. That first lookup fills
     * locationInfo and runs searchAddress; every later one writes CApp directly and asks the
     * presenter to refresh.
     */
    private boolean canShowDialog = true;

    /**
     * Rows handed to contentAdapter; showContent clears it on every call before rebuilding, so it
     * keeps no rows from an earlier answer.
     */
    private List<Object> contents = new ArrayList<>();

    /**
     * Holds the running countdown observer. reTimeCount clears it before adding, so it holds at
     * most one, and size() == 0 tells the binders that no countdown is running yet.
     */
    private CompositeDisposable mDisposables = new CompositeDisposable();
    /**
     * Timer views of the most recently bound activity block, with the 1-suffixed fields for the
     * time-product block; updateView null-checks each because either block may be absent.
     */
    View layoutTime;
    TextView tvHout;
    TextView tvMinutne;
    TextView tvSecond;
    TextView tvHout1;
    TextView tvMinutne1;
    TextView tvSecond1;
    /**
     * Index of the top banner in contents; it is set to 0 when banners exist, because the banner
     * is the first row added after contents is cleared.
     */
    private int bannerIndex;
    /**
     * Last banner page reported, or -1 after refreshData so the first page selected after a
     * refresh is reported again.
     */
    private int bannerPosition = -1;
    /**
     * Blocks built since the last refreshData; umEvent re-sends their show events when the page
     * comes back into view. bannerShow also follows whether the banner row is on screen.
     */
    private boolean bannerShow;
    private boolean classifyShow;
    private boolean tilesShow;
    private boolean goodsShow;

    /**
     * Id and title of the current banner page, reused by umEvent so a return to the page reports
     * the banner page last seen.
     */
    private Map<String, Object> bannerMap = new HashMap<>();

    // 限制弹窗中地址列表的高度不超过半屏
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        // Clamps the height of a dialog address list, message 1 for rvDefault and message 2 for
        // rvChoose. A list is only measured after layout, so a height of 0 means not yet laid out
        // and the message is posted again after 500 ms until a real height appears.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Computed on first use rather than at field initialisation; the same half-screen
            // limit serves both dialogs.
            if (screenHeight == 0) {
                screenHeight = ScreenUtils.getScreenHeight() / 2;
            }
            switch (msg.what) {
                case 1:
                    LinearLayout.LayoutParams params;
                    int height = rvDefault.getHeight();
                    if (height == 0) {
                        handler.sendEmptyMessageDelayed(1, 500);
                    } else {
                        // Drops any message 1 still queued, so only one resize runs once the
                        // height is known.
                        handler.removeMessages(1);
                        // Only taller lists are clamped: with a limit of 1200, a list measuring
                        // 1500 is set to 1200 and a list measuring 900 keeps its wrapped height.
                        if (height > screenHeight) {
                            params = (LinearLayout.LayoutParams) rvDefault.getLayoutParams();
                            params.height = screenHeight;
                            rvDefault.setLayoutParams(params);
                        }
                    }
                    break;
                case 2:
                    LinearLayout.LayoutParams layoutParams;
                    int chooseHeight = rvChoose.getHeight();
                    if (chooseHeight == 0) {
                        handler.sendEmptyMessageDelayed(2, 500);
                    } else {
                        // Same steps as message 1, applied to the choose dialog list.
                        handler.removeMessages(2);
                        if (chooseHeight > screenHeight) {
                            layoutParams = (LinearLayout.LayoutParams) rvChoose.getLayoutParams();
                            layoutParams.height = screenHeight;
                            rvChoose.setLayoutParams(layoutParams);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected int getRootLayoutRes() {
        return R.layout.fragment_main0_home;
    }

    /**
     * Wires the collapsing header to the search box width, then loads content at once if CApp
     * already holds an address.
     */
    @Override
    protected void initData() {
        // EXPANDED gives the search box the full width; COLLAPSED and every other state leave
        // dp_115 of the screen free. For example, with a 1080 px screen and dp_115 resolving to
        // 345 px, the box is 735 px wide.
        appbar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    ViewGroup.LayoutParams layoutParams = llSreach.getLayoutParams();
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    llSreach.setLayoutParams(layoutParams);
                } else if (state == State.COLLAPSED) {
                    ViewGroup.LayoutParams layoutParams = llSreach.getLayoutParams();
                    layoutParams.width = (int) (ScreenUtils.getScreenWidth() - getResources().getDimension(R.dimen.dp_115));
                    llSreach.setLayoutParams(layoutParams);
                } else {
                    ViewGroup.LayoutParams layoutParams = llSreach.getLayoutParams();
                    layoutParams.width = (int) (ScreenUtils.getScreenWidth() - getResources().getDimension(R.dimen.dp_115));
                    llSreach.setLayoutParams(layoutParams);
                }
            }
        });
        // Content loads only when CApp.locationText holds a real address, meaning it is non-empty and not the
        // 定位中 placeholder. Otherwise the location flow supplies one later.
        if (CApp.locationText != null && !TextUtils.isEmpty(CApp.locationText) && !TextUtils.equals("定位中", CApp.locationText)) {
            tvAddress.setText(CApp.locationText);
            tvEmptySettingAddress.setText(CApp.locationText);
            refreshData();
        }
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        // Flags are reset before the answers arrive so each callback judges emptiness for this
        // round only. Four requests start: search hint words, banners and classification, activity
        // blocks, and recommendations; only the last three feed the empty-page flags, and each
        // answer triggers its own showContent.
        firstReq = false;
        secondReq = false;
        threeReq = false;
        presenter.requestSearchWordsPresenter();
        presenter.requestShowHomePresenter();
        presenter.requestShowHomeActivityPresenter();
        presenter.requestRecommdPresenter1();

        // Clearing the show flags means umEvent reports only blocks rebuilt by this refresh;
        // bannerPosition -1 lets the first selected page be reported again.
        bannerPosition = -1;
        bannerShow = false;
        classifyShow = false;
        tilesShow = false;
        goodsShow = false;
    }

    /**
     * Listeners and the content adapter are set up before location runs, because a location answer
     * can lead to refreshData and showContent, which use contentAdapter.
     */
    @Override
    protected void initViewsAndEvents() {
        setlistenerClick();
        initContentRecycle();
        location();
    }

    /**
     * Status changes from the location SDK are ignored; only onLocationChanged acts.
     */
    @Override
    public void onStatusUpdate(String tNotificationType, int tStatusType, String tMessage) {

    }

    private void setlistenerClick() {
        // The scanner opens only after the camera permission is granted. requestEach emits one
        // result per permission, here exactly one; on denial BaseActivity.onPermissionFail gets
        // the feature label, and a host that is not a BaseActivity shows nothing.
        $clicks(R.id.iv_scan, o -> {
            RxPermissions rxPermission = new RxPermissions(getActivity());
            rxPermission.requestEach(new String[]{"android.permission.CAMERA"})
                    .subscribe(permission -> {
                        if (permission.granted) {
                            ActivityLauncher.startActivity(ScanCodeActivity.class);
                        } else {
                            if (getActivity() instanceof BaseActivity) {
                                ((BaseActivity) getActivity()).onPermissionFail("扫描二维码功能");
                            }
                        }
                    });
        });
        // The empty-state row, its text link and the header address row all lead to
        // SelectAddressMainActivity.
        $clicks(R.id.ll_empty_address_inner, o -> {
            ActivityLauncher.startActivity(SelectAddressMainActivity.class);
        });
        $clicks(R.id.tv_empty_setting_address, o -> {
            ActivityLauncher.startActivity(SelectAddressMainActivity.class);
        });
        $clicks(R.id.tv_delivery_city_limits, o -> {
            ActivityLauncher.startActivity(DeliveryCityLimitsActivity.class);
        });
        $clicks(R.id.ll_address, o -> {
            ActivityLauncher.startActivity(SelectAddressMainActivity.class);
        });
        $clicks(R.id.ll_sreach, o -> {
            ActivityLauncher.startActivity(SearchHotWordActivity.class);
        });
        // Retry from the offline overlay re-runs location, which hides the overlay only when the
        // network is available again.
        $clicks(R.id.ll_exception_loading_error, o -> {
            showLoading();
            location();
        });
        // An empty token in preferences means signed out, so the message list is replaced by the
        // login screen.
        $clicks(R.id.rl_msg, o -> {
            if (TextUtils.isEmpty(SpUtils.getString3(R.string.token))) {
                ActivityLauncher.startActivity(LoginActivity.class);
            } else {
                ActivityLauncher.startActivity(MsgListActivity.class);
            }
        });
    }

    /**
     * Registers one injector per row class on contentAdapter; SlimAdapter picks the injector by
     * the runtime class of each item in contents, so every class that showContent adds needs a
     * registration here. Then attaches the adapter, a visibility tracker for the top banner and
     * the pull-to-refresh handler.
     */
    private void initContentRecycle() {
        // Empty-page row: showContent inserts a bare SlimViewHolder only when all three content
        // requests came back empty, and this injector renders it. It also hands its loading, error
        // and empty views to the adapter fields.
        contentAdapter = SlimAdapter.create().register(R.layout.view_error_empty, new SlimInjector<SlimViewHolder>() {
            @Override
            public void onInject(final SlimViewHolder data, final IViewInjector injector) {
                contentAdapter.errorView = injector.findViewById(R.id.ll_loading_error);
                contentAdapter.loadingView = injector.findViewById(R.id.ll_loading);
                contentAdapter.emptyView = injector.findViewById(R.id.ll_loading_empty);
                // An emptyImage of 0 means none was set, so the layout's own image stays.
                int anInt = contentAdapter.emptyImage;
                if (anInt != 0) {
                    injector.image(R.id.iv_empty, anInt);
                }
                injector.gone(R.id.ll_loading_empty);
                injector.visible(R.id.ll_loading_error);
                // Tapping the error view swaps it for the loading view and calls the retry
                // listener, which initContentRecycle sets to smartRefreshLayout.autoRefresh.
                injector.clicked(R.id.ll_loading_error, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        injector.gone(R.id.ll_loading_error);
                        injector.visible(R.id.ll_loading);
                        injector.gone(R.id.ll_loading_empty);
                        SlimAdapter.OnRetryListener retry = contentAdapter.onRetryListener;
                        if (retry != null) {
                            retry.onRetry();
                        }
                    }
                });
            }
        }).register(R.layout.item_framgnet_main_home_item_banner_top, new SlimInjector<TopBannerViewEntity>() {
            // Top banner from resShowHomeEntity.banners. A single page is paused so it does not
            // auto-scroll; each tap reports the page id and title and then routes through
            // forwardActivty.
            @Override
            public void onInject(TopBannerViewEntity data, IViewInjector injector) {
                MZBannerView bannerNormal = injector.findViewById(R.id.banner_normal);
                int size = data.specItemEntity.size();
                if (size == 1) {
                    bannerNormal.pause();
                }
                bannerNormal.setVisibility(View.VISIBLE);
                bannerNormal.setBannerPageClickListener((view, position) -> {
                    Map<String, Object> map = new HashMap<>();
                    map.put("bannerID", data.specItemEntity.get(position).id);
                    map.put("bannerName", data.specItemEntity.get(position).title);
                    LoginActivity.umEvent(getContext(), "O2O_Banner_click", map);

                    forwardActivty(data.specItemEntity.get(position));
                });
                // Reports a page only when the selection really changes, and only while bannerShow
                // says the banner row is on screen. bannerMap keeps the page either way so umEvent
                // can report it later.
                bannerNormal.addPageChangeLisnter(new ViewPager.SimpleOnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        if (bannerPosition != position) {
                            bannerPosition = position;
                            bannerMap.clear();
                            bannerMap.put("bannerID", data.specItemEntity.get(position).id);
                            bannerMap.put("bannerName", data.specItemEntity.get(position).title);
                            if (bannerShow) {
                                LoginActivity.umEvent(getContext(), "O2O_Banner_show", bannerMap);
                            }
                        }
                    }
                });
                bannerNormal.setIndicatorRes(R.drawable.shape_banner_un_select, R.drawable.shape_banner_select);
                bannerNormal.setIndicatorVisible(true);
                // showContent adds this row only for a non-empty list, so setPages normally runs;
                // the size check still keeps an empty list from starting the banner.
                if (data.specItemEntity.size() > 0) {
                    bannerNormal.setPages(data.specItemEntity, new com.zhouwei.mzbanner.holder.MZHolderCreator<TopBannerViewHolder>() {
                        @Override
                        public TopBannerViewHolder createViewHolder() {
                            return new TopBannerViewHolder();
                        }
                    });
                    bannerNormal.start();
                }
            }
        })
                .register(R.layout.item_framgnet_main_home_item_hot_list, new SlimInjector<HomeHotSearchEntity>() {
                    // Horizontal strip of hot search entries. The items are copied into a fresh
                    // list, so a null data or a null or empty lists leaves the strip empty rather
                    // than failing.
                    @Override
                    public void onInject(HomeHotSearchEntity data, IViewInjector injector) {
                        RecyclerView recyclerView = injector.findViewById(R.id.rv_content);
                        SlimAdapter adapter = SlimAdapter.create()
                                .register(R.layout.item_framgnet_main_home_item_hot_search, new SlimInjector<String>() {
                                    @Override
                                    public void onInject(String data, IViewInjector injector) {
                                        injector.tag(R.id.tv_name, data);
                                        injector.textColor(R.id.tv_name, getResources().getColor(R.color.clo_404040));
                                        injector.textSize(R.id.tv_name, 15);
                                        injector.gone(R.id.v_interget);
                                    }
                                });
                        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                        recyclerView.setAdapter(adapter);

                        List<Object> arrayList = new ArrayList<>();
                        if (data != null) {
                            List<AdCommonEntity.InnerList> lists = data.lists;
                            if (!(lists == null || lists.isEmpty())) {
                                for (int i = 0; i < data.lists.size(); i++) {
                                    arrayList.add(data.lists.get(i));
                                }
                            }
                        }
                        adapter.updateData(arrayList);
                    }
                }).register(R.layout.item_framgnet_main_home_item_class, new SlimInjector<SpecListViewEntity>() {
                    // Classification grid with five columns, so twelve entries fill rows of 5, 5
                    // and 2. Nested scrolling is switched off so the outer list scrolls it. Each
                    // cell's tag holds its current entry, and the click reads the tag so a
                    // recycled cell opens the entry it shows now.
                    @Override
                    public void onInject(SpecListViewEntity data, IViewInjector injector) {
                        RecyclerView recyclerView = injector.findViewById(R.id.rv_content);
                        resoluteNestedScrollingRecycleViewInit(recyclerView);
                        SlimAdapter adapter = SlimAdapter.create()
                                .register(R.layout.item_framgnet_main_home_item_class_child, new SlimInjector<AdCommonEntity.InnerList>() {
                                    @Override
                                    public void onInject(AdCommonEntity.InnerList data, IViewInjector injector) {
                                        String url = data.image;
                                        injector.text(R.id.tv_name, data.title);
                                        ImageView imageView = injector.findViewById(R.id.iv_pic);
                                        showImageView(imageView, url, R.mipmap.zhanwei2);
                                        injector.tag(R.id.ll_layout, data);
                                        injector.clicked(R.id.ll_layout, v -> {
                                            AdCommonEntity.InnerList nextData = (AdCommonEntity.InnerList) v.getTag();
                                            forwardActivty(nextData);
                                            Map<String, Object> map = new HashMap<>();
                                            map.put("classificationID", nextData.id);
                                            map.put("classificationName", nextData.title);
                                            LoginActivity.umEvent(getContext(), "O2O_Classification_click", map);
                                        });
                                    }
                                });
                        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
                        recyclerView.setAdapter(adapter);
                        adapter.updateData(data.specItemEntity);
                    }
                }).register(R.layout.item_framgnet_main_home_item_new_time_product_list, new SlimInjector<AdCommonEntity>() {
                    // Block for an activity entry with cateId 6: a headline from the first
                    // inner_list item, an optional countdown and a paged strip of products two per
                    // page. showContent adds it only when inner_list is non-empty, which the
                    // get(0) calls need.
                    @Override
                    public void onInject(AdCommonEntity data, IViewInjector injector) {
                        ImageView imageView_1 = injector.findViewById(R.id.iv_pic_1);
                        showImageView(imageView_1, data.inner_list.get(0).image, R.mipmap.zhanwei2);
                        injector.text(R.id.tv_title, data.inner_list.get(0).title);
                        injector.text(R.id.tv_subtitle, data.inner_list.get(0).subtitle);
                        injector.clicked(R.id.ll_activity, v -> {
                            Map<String, Object> map = new HashMap<>();
                            map.put("ceramicChipName", data.inner_list.get(0).title);
                            LoginActivity.umEvent(getContext(), "O2O_CeramicChip_Ad_click", map);
                            forwardActivty(data.inner_list.get(0));
                        });
                        // An empty endtime hides the timer. Otherwise the text is parsed only when
                        // StringUtils2.isIpAddress accepts it; any other text sets endTime to 0,
                        // and the first updateView lowers that to -1 and hides the timer views.
                        if (TextUtils.isEmpty(data.endtime)) {
                            injector.invisible(R.id.ll_layout_time_layout);
                            injector.invisible(R.id.ll_layout_time);
                        } else {
                            if (StringUtils2.isIpAddress(data.endtime)) {
                                endTime = Long.valueOf(data.endtime);
                            } else {
                                endTime = 0;
                            }
                            tvHout1 = injector.findViewById(R.id.tv_hour);
                            tvMinutne1 = injector.findViewById(R.id.tv_minutne);
                            tvSecond1 = injector.findViewById(R.id.tv_second);

                            // A countdown starts only when none is running; later binds just swap
                            // in these views and the new endTime, and the running chain picks them
                            // up on its next tick.
                            if (mDisposables != null && mDisposables.size() == 0) {
                                updateView();
                                reTimeCount();
                            }
                            // layoutTime is the view that updateView hides once the countdown
                            // reaches zero.
                            injector.visible(R.id.ll_layout_time_layout);
                            layoutTime = injector.findViewById(R.id.ll_layout_time_layout);
                            injector.visible(R.id.ll_layout_time);
                            if (!TextUtils.isEmpty(data.endtimeText)) {
                                // Shows the first two characters of endtimeText; the text needs at
                                // least two characters, or substring throws
                                // StringIndexOutOfBoundsException.
                                String endtimeText = data.endtimeText.substring(0, 2);
                                injector.text(R.id.tv_spike_text, endtimeText);
                            }
                        }
                        // The whole block opens the list screen for its listType:
                        // ProductListFightGroupActivity for 7, ProductListSpinkActivity for 9,
                        // PointsHomeActivity for 10; other values do nothing.
                        injector.clicked(R.id.ll_layout, v -> {
                            if (!TextUtils.isEmpty(data.listType)) {
                                switch (data.listType) {
                                    case TYPE_GOODS_FIGHT_LIST_7:
                                        ProductListFightGroupActivity.startUp(new AdCommonEntity.InnerList());
                                        break;
                                    case TYPE_GOODS_SPIKE_LIST_9:
                                        ProductListSpinkActivity.startUp(new AdCommonEntity.InnerList());
                                        break;
                                    case TYPE_GOODS_SCORE_LIST_10:
                                        ActivityLauncher.startActivity(PointsHomeActivity.class);
                                        break;
                                }
                            }
                        });
                        if (!TextUtils.isEmpty(data.listType)) {
                            switch (data.listType) {
                                case TYPE_GOODS_FIGHT_LIST_7:
                                    injector.text(R.id.tv_type, "拼团");
                                    break;
                                case TYPE_GOODS_SPIKE_LIST_9:
                                    injector.text(R.id.tv_type, "秒杀");
                                    break;
                                case TYPE_GOODS_SCORE_LIST_10:
                                    injector.text(R.id.tv_type, "积分商城");
                                    break;
                            }
                        }
                        MZBannerView bannerNormal = injector.findViewById(R.id.banner_normal);
                        // MiaoShainner_list must be non-null, because size() is read before the
                        // emptiness check. Items are paired into PicTwoEntity pages; two or fewer
                        // items make a single page, so the banner is paused.
                        int size = data.MiaoShainner_list.size();
                        if (size <= 2) {
                            bannerNormal.pause();
                        }
                        bannerNormal.setVisibility(View.VISIBLE);
                        bannerNormal.setIndicatorVisible(false);
                        if (data.MiaoShainner_list.size() > 0) {
                            List<PicTwoEntity> arrayList = new ArrayList<>();
                            // Page count is the item count divided by two, rounded up. With 5
                            // items, size2 is 3 and the pages hold items 0 and 1, 2 and 3, and 4
                            // alone, since the second add is skipped when 2 * 2 + 1 equals the
                            // size.
                            int size2 = data.MiaoShainner_list.size() % 2 == 0 ? data.MiaoShainner_list.size() / 2 : data.MiaoShainner_list.size() / 2 + 1;
                            for (int i = 0; i < size2; i++) {
                                PicTwoEntity picTwoEntity = new PicTwoEntity();
                                picTwoEntity.listType = data.listType;
                                picTwoEntity.inner_list.add(data.MiaoShainner_list.get(i * 2));
                                if (data.MiaoShainner_list.size() != (i * 2 + 1)) {
                                    picTwoEntity.inner_list.add(data.MiaoShainner_list.get(i * 2 + 1));
                                }
                                arrayList.add(picTwoEntity);
                            }
                            bannerNormal.setPages(arrayList, new com.zhouwei.mzbanner.holder.MZHolderCreator<TopBannerProductionViewHolder>() {
                                @Override
                                public TopBannerProductionViewHolder createViewHolder() {
                                    return new TopBannerProductionViewHolder();
                                }
                            });
                            bannerNormal.start();
                        } else {
                            // With no items the banner stays in the layout but invisible, keeping
                            // its space.
                            bannerNormal.setVisibility(View.INVISIBLE);
                        }
                    }
                }).register(R.layout.item_framgnet_main_home_item_single_pic, new SlimInjector<PicSingleEntity>() {
                    // One image row per inner_list entry; showContent splits a cateId 4 block into
                    // one PicSingleEntity per entry. A tap forwards the tagged entry and reports
                    // its id and title.
                    @Override
                    public void onInject(PicSingleEntity data, IViewInjector injector) {
                        ImageView imageView_1 = injector.findViewById(R.id.iv_pic);
                        String url = data.inner_list.get(0).image;
                        showImageView(imageView_1, url, R.mipmap.zhanwei1);
                        injector.tag(R.id.ll_layout, data.inner_list.get(0));
                        injector.clicked(R.id.ll_layout, v -> {
                            final AdCommonEntity.InnerList innerList = (AdCommonEntity.InnerList) v.getTag();
                            forwardActivty(innerList);
                            Map<String, Object> map = new HashMap<>();
                            map.put("adID", innerList.id);
                            map.put("adName", innerList.title);
                            LoginActivity.umEvent(getContext(), "O2O_Home_Ad_click", map);
                        });
                    }
                }).register(R.layout.item_framgnet_main_home_item_two_rect, new SlimInjector<PicTwoEntity>() {
                    // Two-slot row: entries 0 and 1 fill the left and right slots, and any further
                    // entries are not shown.
                    @Override
                    public void onInject(PicTwoEntity data, IViewInjector injector) {
                        ImageView imageView_1 = injector.findViewById(R.id.iv_pic_1);
                        ImageView imageView_2 = injector.findViewById(R.id.iv_pic_2);
                        int size = data.inner_list.size();
                        for (int i = 0; i < size; i++) {
                            if (i == 0) {
                                showImageView(imageView_1, data.inner_list.get(i).image, R.mipmap.zhanwei2);
                                injector.text(R.id.tv_text1, data.inner_list.get(i).title);
                                injector.tag(R.id.rl_pro_1, data.inner_list.get(i));
                                injector.clicked(R.id.rl_pro_1, v -> {
                                    AdCommonEntity.InnerList innerList = (AdCommonEntity.InnerList) v.getTag();
                                    forwardActivty(innerList);
                                });
                            } else if (i == 1) {
                                injector.tag(R.id.rl_pro_2, data.inner_list.get(i));
                                injector.clicked(R.id.rl_pro_2, v -> {
                                    AdCommonEntity.InnerList innerList = (AdCommonEntity.InnerList) v.getTag();
                                    forwardActivty(innerList);
                                });
                                injector.text(R.id.tv_text2, data.inner_list.get(i).title);
                                showImageView(imageView_2, data.inner_list.get(i).image, R.mipmap.zhanwei2);
                            }
                        }
                    }
                }).register(R.layout.item_framgnet_main_home_item_new_four_acitivity, new SlimInjector<PicFourEntity>() {
                    // Four-slot row for a cateId 7 block; entries 0 to 3 fill the slots in order
                    // and any more are not shown. Each slot forwards its tagged entry and reports
                    // its title.
                    @Override
                    public void onInject(PicFourEntity data, IViewInjector injector) {
                        ImageView imageView_1 = injector.findViewById(R.id.iv_pic_1);
                        ImageView imageView_2 = injector.findViewById(R.id.iv_pic_2);
                        ImageView imageView_3 = injector.findViewById(R.id.iv_pic_3);
                        ImageView imageView_4 = injector.findViewById(R.id.iv_pic_4);
                        int size = data.inner_list.size();
                        for (int i = 0; i < size; i++) {
                            if (i == 0) {
                                showImageView(imageView_1, data.inner_list.get(i).image, R.mipmap.zhanwei2);
                                injector.text(R.id.tv_title1, data.inner_list.get(i).title);
                                injector.text(R.id.tv_subtitle1, data.inner_list.get(i).subtitle);
                                injector.tag(R.id.rl_pro_1, data.inner_list.get(i));
                                injector.clicked(R.id.rl_pro_1, v -> {
                                    AdCommonEntity.InnerList innerList = (AdCommonEntity.InnerList) v.getTag();
                                    forwardActivty(innerList);
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("ceramicChipName", innerList.title);
                                    LoginActivity.umEvent(getContext(), "O2O_CeramicChip_Ad_click", map);
                                });
                            } else if (i == 1) {
                                injector.tag(R.id.rl_pro_2, data.inner_list.get(i));
                                injector.clicked(R.id.rl_pro_2, v -> {
                                    AdCommonEntity.InnerList innerList = (AdCommonEntity.InnerList) v.getTag();
                                    forwardActivty(innerList);
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("ceramicChipName", innerList.title);
                                    LoginActivity.umEvent(getContext(), "O2O_CeramicChip_Ad_click", map);
                                });
                                injector.text(R.id.tv_title2, data.inner_list.get(i).title);
                                injector.text(R.id.tv_subtitle2, data.inner_list.get(i).subtitle);
                                showImageView(imageView_2, data.inner_list.get(i).image, R.mipmap.zhanwei2);
                            } else if (i == 2) {
                                injector.tag(R.id.rl_pro_3, data.inner_list.get(i));
                                injector.clicked(R.id.rl_pro_3, v -> {
                                    AdCommonEntity.InnerList innerList = (AdCommonEntity.InnerList) v.getTag();
                                    forwardActivty(innerList);
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("ceramicChipName", innerList.title);
                                    LoginActivity.umEvent(getContext(), "O2O_CeramicChip_Ad_click", map);
                                });
                                injector.text(R.id.tv_title3, data.inner_list.get(i).title);
                                injector.text(R.id.tv_subtitle3, data.inner_list.get(i).subtitle);
                                showImageView(imageView_3, data.inner_list.get(i).image, R.mipmap.zhanwei2);
                            } else if (i == 3) {
                                injector.tag(R.id.rl_pro_4, data.inner_list.get(i));
                                injector.clicked(R.id.rl_pro_4, v -> {
                                    AdCommonEntity.InnerList innerList = (AdCommonEntity.InnerList) v.getTag();
                                    forwardActivty(innerList);
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("ceramicChipName", innerList.title);
                                    LoginActivity.umEvent(getContext(), "O2O_CeramicChip_Ad_click", map);
                                });
                                injector.text(R.id.tv_title4, data.inner_list.get(i).title);
                                injector.text(R.id.tv_subtitle4, data.inner_list.get(i).subtitle);
                                showImageView(imageView_4, data.inner_list.get(i).image, R.mipmap.zhanwei2);
                            }
                        }
                    }
                }).register(R.layout.item_framgnet_main_home_item_thrid_rect, new SlimInjector<PicThridEntity>() {
                    // Three-slot row; the first slot uses the zhanwei2 placeholder and the other
                    // two use zhanwei1.
                    @Override
                    public void onInject(PicThridEntity data, IViewInjector injector) {
                        ImageView imageView_1 = injector.findViewById(R.id.iv_pic_1);
                        ImageView imageView_2 = injector.findViewById(R.id.iv_pic_2);
                        ImageView imageView_3 = injector.findViewById(R.id.iv_pic_3);
                        int size = data.inner_list.size();
                        for (int i = 0; i < size; i++) {
                            if (i == 0) {
                                showImageView(imageView_1, data.inner_list.get(i).image, R.mipmap.zhanwei2);
                                injector.text(R.id.tv_text1, data.inner_list.get(i).title);
                                injector.tag(R.id.rl_pro_1, data.inner_list.get(i));
                                injector.clicked(R.id.rl_pro_1, v -> {
                                    AdCommonEntity.InnerList innerList = (AdCommonEntity.InnerList) v.getTag();
                                    forwardActivty(innerList);
                                });
                            } else if (i == 1) {
                                showImageView(imageView_2, data.inner_list.get(i).image, R.mipmap.zhanwei1);
                                injector.text(R.id.tv_text2, data.inner_list.get(i).title);
                                injector.tag(R.id.rl_pro_2, data.inner_list.get(i));
                                injector.clicked(R.id.rl_pro_2, v -> {
                                    AdCommonEntity.InnerList innerList = (AdCommonEntity.InnerList) v.getTag();
                                    forwardActivty(innerList);
                                });
                            } else if (i == 2) {
                                showImageView(imageView_3, data.inner_list.get(i).image, R.mipmap.zhanwei1);
                                injector.text(R.id.tv_text3, data.inner_list.get(i).title);
                                injector.tag(R.id.rl_pro_3, data.inner_list.get(i));
                                injector.clicked(R.id.rl_pro_3, v -> {
                                    AdCommonEntity.InnerList innerList = (AdCommonEntity.InnerList) v.getTag();
                                    forwardActivty(innerList);
                                });
                            }
                        }
                    }
                }).register(R.layout.item_framgnet_main_home_item_activity_list, new SlimInjector<ActivityViewEntity>() {
                    // Block for an activity entry with cateId 11: optional countdown, a more link
                    // and a horizontal product strip from data.arrayList. The timer logic matches
                    // the cateId 6 block but writes the fields without the 1 suffix.
                    @Override
                    public void onInject(ActivityViewEntity data, IViewInjector injector) {
                        if (TextUtils.isEmpty(data.adCommonEntity.endtime)) {
                            injector.invisible(R.id.ll_layout_time);
                        } else {
                            if (StringUtils2.isIpAddress(data.adCommonEntity.endtime)) {
                                endTime = Long.valueOf(data.adCommonEntity.endtime);
                            } else {
                                endTime = 0;
                            }
                            tvHout = injector.findViewById(R.id.tv_hour);
                            tvMinutne = injector.findViewById(R.id.tv_minutne);
                            tvSecond = injector.findViewById(R.id.tv_second);

                            // Same single-countdown rule as the cateId 6 block: a running chain is
                            // reused, not restarted.
                            if (mDisposables != null && mDisposables.size() == 0) {
                                updateView();
                                reTimeCount();
                            }
                            injector.visible(R.id.ll_layout_time);
                        }
                        // The more link shows only for a non-empty listType; the click switch
                        // below needs a non-null listType, and a GONE link cannot be tapped.
                        if (!TextUtils.isEmpty(data.adCommonEntity.listType)) {
                            injector.visible(R.id.ll_more);
                        } else {
                            injector.gone(R.id.ll_more);
                        }
                        injector.clicked(R.id.ll_more, v -> {
                            switch (data.adCommonEntity.listType) {
                                case TYPE_GOODS_FIGHT_LIST_7:
                                    ProductListFightGroupActivity.startUp(new AdCommonEntity.InnerList());
                                    break;
                                case TYPE_GOODS_SPIKE_LIST_9:
                                    ProductListSpinkActivity.startUp(new AdCommonEntity.InnerList());
                                    break;
                                case TYPE_GOODS_SCORE_LIST_10:
                                    ActivityLauncher.startActivity(PointsHomeActivity.class);
                                    break;
                            }
                        });
                        RecyclerView recyclerView = injector.findViewById(R.id.rv_content);
                        resoluteNestedScrollingRecycleViewInit(recyclerView);
                        SlimAdapter adapter = SlimAdapter.create()
                                .register(R.layout.item_framgnet_main_home_item_activity_list_child, new SlimInjector<AdCommonEntity.InnerList>() {
                                    @Override
                                    public void onInject(AdCommonEntity.InnerList data, IViewInjector injector) {
                                        String url = data.image;
                                        injector.text(R.id.tv_name, data.price);
                                        ImageView imageView = injector.findViewById(R.id.iv_pic);
                                        showImageView(imageView, url, R.mipmap.zhanwei2);
                                        injector.tag(R.id.ll_layout, data);
                                        injector.clicked(R.id.ll_layout, v -> {
                                            AdCommonEntity.InnerList nextData = (AdCommonEntity.InnerList) v.getTag();
                                            // Routes by the entry's type: 1 and 2 open
                                            // ProductDetailActivity with 0 as the third argument,
                                            // 4 with 1, 5 opens ProductDetailScoreActivity, 14
                                            // opens CheckInActivity, and anything else falls back
                                            // to forwardActivty. The detail screens receive the
                                            // tapped image view along with the image url.
                                            switch (nextData.type) {
                                                case TYPE_GOODS_NORMAL_1:
                                                    ProductDetailActivity.startUp(nextData.extend.commodityId, url, 0, activity, imageView, 0, 1);
                                                    break;
                                                case TYPE_GOODS_FIGHT_2:
                                                    ProductDetailActivity.startUp(nextData.extend.commodityId, url, 0, activity, imageView, 0, 1);
                                                    break;
                                                case TYPE_GOODS_SPIKE_4:
                                                    ProductDetailActivity.startUp(nextData.extend.commodityId, url, 1, activity, imageView, 0, 1);
                                                    break;
                                                case TYPE_GOODS_SCORCE_5:
                                                    ProductDetailScoreActivity.startUp(data.extend.commodityId, StringUtils2.normalizeUrl(url), getActivity(), imageView);
                                                    break;
                                                case TYPE_CHECK_IN:
                                                    ActivityLauncher.startActivity(CheckInActivity.class);
                                                    break;
                                                default:
                                                    forwardActivty(nextData);
                                                    break;
                                            }
                                        });
                                    }
                                });
                        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                        recyclerView.setAdapter(adapter);
                        adapter.updateData(data.arrayList);
                    }
                }).register(R.layout.item_framgnet_main_home_item_advstion, new SlimInjector<AdvstionViewEntity>() {
                    // Row for a cateId 5 block. The more link opens AdvisoryListActivity;
                    // FlipTextView gets the entries only when the list is non-empty, and the
                    // tapped position picks the entry passed to forwardActivty.
                    @Override
                    public void onInject(AdvstionViewEntity data, IViewInjector injector) {
                        injector.clicked(R.id.tv_more, v -> {
                            ActivityLauncher.startActivity(AdvisoryListActivity.class);
                        });
                        if (data.arrayList != null && data.arrayList.size() > 0) {
                            FlipTextView flipTextView = injector.findViewById(R.id.tv_item_slide_show);
                            flipTextView.setData(data.arrayList, position -> {
                                AdCommonEntity.InnerList innerList = data.arrayList.get(position);
                                forwardActivty(innerList);
                            }, injector.findViewById(R.id.ll_layout));
                        }
                    }
                }).register(R.layout.item_framgnet_main_home_item_service, new SlimInjector<ServiceViewEntity>() {
                    // Service row placed after the banner and classification rows. Both buttons
                    // call OrderDetailsActivity.goKf with the same arguments except the third, 1
                    // or 0, and the final label.
                    @Override
                    public void onInject(ServiceViewEntity data, IViewInjector injector) {
                        injector.clicked(R.id.ivMedicate, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                OrderDetailsActivity.goKf(getActivity(), 2, 1, "", "", "", "", "", "", "O2O首页药师");
                            }
                        });
                        injector.clicked(R.id.ivService, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                OrderDetailsActivity.goKf(getActivity(), 2, 0, "", "", "", "", "", "", "O2O首页客服");
                            }
                        });
                    }
                }).register(R.layout.item_framgnet_main_home_item_banner, new SlimInjector<BannerViewEntity>() {
                    // Mid-page banner for a cateId 9 block. Unlike the top banner it has no
                    // page-change reporting and uses the big indicator shapes; taps are reported
                    // as home ad clicks.
                    @Override
                    public void onInject(BannerViewEntity data, IViewInjector injector) {
                        MZBannerView bannerNormal = injector.findViewById(R.id.banner_normal);
                        int size = data.specItemEntity.size();
                        if (size == 1) {
                            bannerNormal.pause();
                        }
                        bannerNormal.setVisibility(View.VISIBLE);
                        bannerNormal.setBannerPageClickListener((view, position) -> {
                            Map<String, Object> map = new HashMap<>();
                            map.put("adID", data.specItemEntity.get(position).id);
                            map.put("adName", data.specItemEntity.get(position).title);
                            LoginActivity.umEvent(getContext(), "O2O_Home_Ad_click", map);

                            forwardActivty(data.specItemEntity.get(position));
                        });
                        bannerNormal.setIndicatorRes(R.drawable.shape_banner_big_un_select, R.drawable.shape_banner_big_select);
                        bannerNormal.setIndicatorVisible(true);
                        if (data.specItemEntity != null && data.specItemEntity.size() > 0) {
                            bannerNormal.setPages(data.specItemEntity, new com.zhouwei.mzbanner.holder.MZHolderCreator<BannerViewHolder>() {
                                @Override
                                public BannerViewHolder createViewHolder() {
                                    return new BannerViewHolder();
                                }
                            });
                            bannerNormal.start();
                        }
                    }
                })
                .register(R.layout.item_framgnet_main_home_item_product3_top, new SlimInjector<RecommendDIY.Recommend>() {
                    // Recommended product card, one row per RecommendDIY.Recommend, which
                    // showContent appends after every block row.
                    @Override
                    public void onInject(RecommendDIY.Recommend data, IViewInjector injector) {
                        injector.tag(R.id.ll_layout, data);
                        // Reports the tap, then opens the detail screen for the tagged product.
                        // goods_type is passed as a number when StringUtils2.isInteger accepts it,
                        // else 1; a goods_type of "2" passes 2.
                        injector.clicked(R.id.ll_layout, v -> {
                            Map<String, Object> map = new HashMap<>();
                            map.put("goodsID", data.productid);
                            map.put("goodsName", data.prouductName);
                            LoginActivity.umEvent(getContext(), "O2O_Recommend_click", map);
                            final RecommendDIY.Recommend recommend = (RecommendDIY.Recommend) v.getTag();
                            ProductDetailActivity.startUp(String.valueOf(recommend.productid), StringUtils2.normalizeUrl(recommend.productImage), 0, activity, injector.findViewById(R.id.iv_pic), 0, StringUtils2.isInteger(data.goods_type) ? Integer.parseInt(data.goods_type) : 1);
                        });
                        // position comes from getResRecommndView, so only the first card shows the
                        // ll_top header.
                        if (data.position == 0) {
                            injector.visible(R.id.ll_top);
                        } else {
                            injector.gone(R.id.ll_top);
                        }
                        // String.valueOf compares the field's text form; a null field becomes
                        // "null" and hides the icon.
                        if (TextUtils.equals(String.valueOf(data.isPrescription), "1")) {
                            injector.visible(R.id.iv_ischufang);
                        } else {
                            injector.gone(R.id.iv_ischufang);
                        }
                        if (TextUtils.equals(String.valueOf(data.isPurchaseLimit), "1")) {
                            injector.visible(R.id.iv_isxiangou);
                        } else {
                            injector.gone(R.id.iv_isxiangou);
                        }
                        injector.text(R.id.tv_name, data.prouductName);

                        LinearLayout llTitleHint = injector.findViewById(R.id.llTitleHint);
                        TextView tvTitleHint = injector.findViewById(R.id.tvTitleHint);
                        TextView tvTitleHint1 = injector.findViewById(R.id.tvTitleHint1);
                        // Label rules. goods_type "1" with is_fictitious "1" gets 到店服务 in green.
                        // Other goods_type "1" items get 1小时达 or 接受预定, depending on CApp.hasCity. Any
                        // other goods_type gets 快递发货.
                        if (TextUtils.equals("1", data.goods_type)) {
                            if (TextUtils.equals("1", data.is_fictitious)) {
                                llTitleHint.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.clo_4fcf91));
                                tvTitleHint.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.clo_4fcf91));
                                tvTitleHint1.setTextColor(ContextCompat.getColor(getContext(), R.color.clo_4fcf91));
                                tvTitleHint.setText("到店服务");
                            } else {
                                if (CApp.hasCity) {
                                    llTitleHint.setBackgroundResource(R.drawable.shape_de3526_df582a_radius2);
                                    tvTitleHint.setBackgroundResource(R.drawable.shape_de3526_df582a_left_radius2);
                                    tvTitleHint1.setTextColor(ContextCompat.getColor(getContext(), R.color.clo_de3526));
                                    tvTitleHint.setText("1小时达");
                                } else {
                                    llTitleHint.setBackgroundResource(R.drawable.shape_50a7f8_radius2);
                                    tvTitleHint.setBackgroundColor(Color.TRANSPARENT);
                                    tvTitleHint1.setTextColor(ContextCompat.getColor(getContext(), R.color.clo_50a7f8));
                                    tvTitleHint.setText("接受预定");
                                }
                            }
                        } else {
                            llTitleHint.setBackgroundResource(R.drawable.shape_fa7a1f_f6a431_radius2);
                            tvTitleHint.setBackgroundResource(R.drawable.shape_fa7a1f_f6a431_left_radius2);
                            tvTitleHint1.setTextColor(ContextCompat.getColor(getContext(), R.color.clo_fa7a1f));
                            tvTitleHint.setText("快递发货");
                        }
                        String goods_type_title = data.goods_type_title;
                        tvTitleHint1.setText(goods_type_title == null ? "" : goods_type_title);
                        injector.text(R.id.tv_spec, data.specification);
                        injector.text(R.id.tv_company, data.factory_name);
                        // Splits the price at the dot into a large integer part and a small
                        // fraction: "12.5" shows "12." and "5", "12" shows "12." and "00", and an
                        // empty price shows "0." and "00".
                        String price = data.price;
                        if (!TextUtils.isEmpty(price)) {
                            if (price.indexOf(".") != -1) {
                                injector.text(R.id.tv_price, price.split("\\.")[0] + ".");
                                injector.text(R.id.tv_price2, price.split("\\.")[1]);
                            } else {
                                injector.text(R.id.tv_price, price + ".");
                                injector.text(R.id.tv_price2, "00");
                            }
                        } else {
                            injector.text(R.id.tv_price, "0.");
                            injector.text(R.id.tv_price2, "00");
                        }


                        // Promotion chips limited to one line. removeAllViews runs first because
                        // the card view is recycled and would otherwise keep chips from the
                        // previous product.
                        FlowLayout flowLayout = injector.findViewById(R.id.flowLayout);
                        flowLayout.setMaxLine(1);
                        List<String> preferentialList = data.preferentialList;
                        if (preferentialList != null && preferentialList.size() > 0) {
                            flowLayout.setVisibility(View.VISIBLE);
                            flowLayout.removeAllViews();
                            for (String strvalue : data.preferentialList) {
                                TextView tv = new TextView(getActivity());
                                tv.setTextSize(9);
                                tv.setText(strvalue);
                                tv.setTextColor(Color.parseColor("#FB3914"));
                                tv.setBackgroundResource(R.drawable.bg_strok_color_fb3914);
                                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                                        ViewGroup.LayoutParams.WRAP_CONTENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT);
                                // Each chip gets a right margin of 4 dp converted to pixels.
                                lp.setMargins(0, 0, com.uuzuche.lib_zxing.DisplayUtil.dip2px(getActivity(), 4.0F), 0);
                                tv.setLayoutParams(lp);
                                flowLayout.addView(tv);
                            }
                        } else {
                            flowLayout.setVisibility(View.GONE);
                        }


                        // Symptom chips from a comma-separated symptom_name: "a,b" gives two
                        // chips, "a" one chip, and an empty value hides the row.
                        FlowLayout flowLayout2 = injector.findViewById(R.id.flowLayout2);
                        flowLayout2.setMaxLine(1);
                        if (!TextUtils.isEmpty(data.symptom_name)) {
                            flowLayout2.setVisibility(View.VISIBLE);
                            flowLayout2.removeAllViews();
                            if (data.symptom_name.indexOf(",") != -1) {
                                final String[] split = data.symptom_name.split(",");
                                for (String strvalue : split) {
                                    TextView tv = new TextView(getActivity());
                                    tv.setTextSize(10);
                                    tv.setText(strvalue);
                                    tv.setTextColor(Color.parseColor("#8E8E8E"));
                                    tv.setBackgroundResource(R.drawable.circle_f6f6f6_7dp_padding);
                                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                                            ViewGroup.LayoutParams.WRAP_CONTENT,
                                            ViewGroup.LayoutParams.WRAP_CONTENT);
                                    lp.setMargins(0, 0, com.uuzuche.lib_zxing.DisplayUtil.dip2px(getActivity(), 4.0F), 0);
                                    tv.setLayoutParams(lp);
                                    flowLayout2.addView(tv);
                                }
                            } else {
                                TextView tv = new TextView(getActivity());
                                tv.setTextSize(10);
                                tv.setText(data.symptom_name);
                                tv.setTextColor(Color.parseColor("#8E8E8E"));
                                tv.setBackgroundResource(R.drawable.circle_f6f6f6_7dp_padding);
                                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                                        ViewGroup.LayoutParams.WRAP_CONTENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT);
                                lp.setMargins(0, 0, com.uuzuche.lib_zxing.DisplayUtil.dip2px(getActivity(), 4.0F), 0);
                                tv.setLayoutParams(lp);
                                flowLayout2.addView(tv);
                            }
                        } else {
                            flowLayout2.setVisibility(View.GONE);
                        }
                        // A null evaluateCount shows as 0 before the 条评论 suffix.
                        injector.text(R.id.tv_commits, new StringBuilder().append(data.evaluateCount != null ? data.evaluateCount : 0).append("条评论").toString());
                        injector.tag(R.id.iv_card, data);
                        injector.tag(R.id.ll_layout, data);
                        // isStock "0" shows the out-of-stock view and hides the cart button. In
                        // stock, the cart button is hidden only for goods_type "1" with
                        // is_fictitious "1", the same case that gets the 到店服务 label.
                        if (TextUtils.equals("0", data.isStock)) {
                            injector.visible(R.id.tv_empty);
                            injector.gone(R.id.iv_card);
                        } else {
                            injector.gone(R.id.tv_empty);
                            if (TextUtils.equals("1", data.goods_type) && TextUtils.equals("1", data.is_fictitious)) {
                                injector.gone(R.id.iv_card);
                            } else {
                                injector.visible(R.id.iv_card);
                            }
                        }
                        injector.tag(R.id.iv_card, data);
                        // Adding to the cart needs a token; without one the login screen opens.
                        // Otherwise a one-element JSON array of commodityInfo with quantity "1"
                        // goes to the cart presenter with the image view and url, and the addition
                        // is reported.
                        injector.clicked(R.id.iv_card, v -> {
                            if (TextUtils.isEmpty(SpUtils.getString3(R.string.token))) {
                                ActivityLauncher.startActivity(LoginActivity.class);
                            } else {
                                RecommendDIY.Recommend recommend = (RecommendDIY.Recommend) v.getTag();
                                commodityInfo commodityInfo = new commodityInfo();
                                commodityInfo.commodityID = String.valueOf(recommend.productid);
                                commodityInfo.commodityQuantity = "1";
                                List<commodityInfo> arrayList = new ArrayList<>();
                                arrayList.add(commodityInfo);
                                String json = new Gson().toJson(arrayList);
                                addProductCardPresenter.requestAddShooppCardPresenter(json, injector.findViewById(R.id.iv_pic), StringUtils2.normalizeUrl(data.productImage), data.goods_type);
                                Map<String, Object> map = new HashMap<>();
                                map.put("goodsID", data.productid);
                                LoginActivity.umEvent(getContext(), "O2O_add_cart", map);
                            }

                        });
                        ImageLoader2.load(getActivity(), injector.findViewById(R.id.iv_pic), ImageOptions.of(StringUtils2.normalizeUrl(data.productImage)));
                        // Hides the divider under the last card: with 10 recommendations, position
                        // 9 hides it.
                        if (data.position == listAdapter.size() - 1) {
                            injector.invisible(R.id.v_line);
                        } else {
                            injector.visible(R.id.v_line);
                        }
                    }
                });
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rvContent.setLayoutManager(manager);
        rvContent.setAdapter(contentAdapter);
        // Tracks whether the top banner row is on screen, checked when scrolling stops or a drag
        // starts rather than on every scroll step. With visible rows 2 to 6 and bannerIndex 0,
        // bannerShow becomes false and page changes stop being reported.
        rvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    int firstItemPosition = manager.findFirstVisibleItemPosition();
                    int lastItemPosition = manager.findLastVisibleItemPosition();
                    bannerShow = !(bannerIndex < firstItemPosition || bannerIndex > lastItemPosition);
                }
            }
        });

        // autoRefresh shows the header and calls the refresh listener below, so retry and pull
        // share one path.
        contentAdapter.setOnRetryListener(() -> smartRefreshLayout.autoRefresh());
        // Offline pulls end at once and show the error overlays instead of sending requests.
        smartRefreshLayout.setOnRefreshListener((com.scwang.smartrefresh.layout.listener.OnRefreshListener) refreshLayout -> {
            if (NetUtils.isNetworkAvailable()) {
                refreshData();
            } else {
                smartRefreshLayout.finishRefresh();
                llEmptyAddress.setVisibility(View.VISIBLE);
                llError.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Cart list answers change nothing on this screen.
     */
    @Override
    public void cartListView(ShoppingTrolleyEntity shoppingTrolleyEntity) {
    }

    /**
     * 转发事件
     */
    private void forwardActivty(AdCommonEntity.InnerList adCommonEntity) {
        // Opens the screen for an entry's type code. Entries without extend only get a toast, even
        // for codes that do not read extend. type must be non-null, since a switch on a null
        // String throws NullPointerException; codes with no case do nothing.
        String commodityId;
        if (adCommonEntity != null && adCommonEntity.extend != null) {
            switch (adCommonEntity.type) {
                // Types 1 and 2 open the detail screen with 0 as the second argument, type 4 with
                // 1.
                case TYPE_GOODS_NORMAL_1:
                    commodityId = adCommonEntity.extend.commodityId;
                    ProductDetailActivity.startUp(commodityId, 0, 0);
                    break;
                case TYPE_GOODS_FIGHT_2:
                    commodityId = adCommonEntity.extend.commodityId;
                    ProductDetailActivity.startUp(commodityId, 0, 0);
                    break;
                // Types 3 and 8 only show a toast.
                case TYPE_GOODS_GIFT_3:
                    ToastUtils.showToast("稍后开发，敬请期待");
                    break;
                case TYPE_GOODS_SPIKE_4:
                    commodityId = adCommonEntity.extend.commodityId;
                    ProductDetailActivity.startUp(commodityId, 1, 0);
                    break;
                case TYPE_GOODS_SCORCE_5:
                    commodityId = adCommonEntity.extend.commodityId;
                    ProductDetailScoreActivity.startUp(commodityId);
                    break;
                // Type 6 opens the product list by keywords: without extendId the mode argument is
                // "4", with one it is "3" plus the extendId.
                case TYPE_GOODS_NORMAL_LIST_6:
                    if (TextUtils.isEmpty(adCommonEntity.extend.extendId)) {
                        ProductListActivity.startUp(adCommonEntity.extend.keywords, true, "4");
                    } else {
                        ProductListActivity.startUp(adCommonEntity.extend.keywords, true, "3", adCommonEntity.extend.extendId);
                    }
                    break;
                case TYPE_GOODS_FIGHT_LIST_7:
                    ProductListFightGroupActivity.startUp(adCommonEntity);
                    break;
                case TYPE_GOODS_GIFT_LIST_8:
                    ToastUtils.showToast("稍后开发，敬请期待");
                    break;
                case TYPE_GOODS_SPIKE_LIST_9:
                    ProductListSpinkActivity.startUp(adCommonEntity);
                    break;
                case TYPE_GOODS_SCORE_LIST_10:
                    ActivityLauncher.startActivity(PointsHomeActivity.class);
                    break;
                // Type 11 opens extend.url in CommonH5Activity together with the entry's share
                // fields.
                case TYPE_H5:
                    CommonH5Activity.startUp(adCommonEntity.extend.url, adCommonEntity.title, adCommonEntity.shareImage, adCommonEntity.shareTitle, adCommonEntity.shareContent, adCommonEntity.shareUrl);
                    break;
                // Type 12 opens AdvisoryDetailsActivity for extend.extendId.
                case TYPE_ADSERTY_DETAIL:
                    AdvisoryDetailsActivity.startUp(adCommonEntity.extend.extendId);
                    break;
                case TYPE_CHECK_IN:
                    //签到
                    ActivityLauncher.startActivity(CheckInActivity.class);
                    break;
                // Code 15 opens a fixed H5 page with the entry's title and share fields.
                case "15":
                    CommonH5Activity.startUp("https://h5.shop.example/#/couponscenter", adCommonEntity.title, adCommonEntity.shareImage, adCommonEntity.shareTitle, adCommonEntity.shareContent, adCommonEntity.shareUrl);
                    break;
                // Codes 301 to 308 share one call: a list screen with no keywords, mode "3" and
                // the entry's commodityId.
                case "301":
                case "302":
                case "303":
                case "304":
                case "305":
                case "306":
                case "307":
                case "308":
                    ProductListActivity.startUp("", false, "3", adCommonEntity.extend.commodityId, 1);
                    break;
                // Code 400 opens MainSortActivity.
                case "400":
                    ActivityLauncher.startActivity(MainSortActivity.class);
                    break;
            }
        } else {
            ToastUtils.showToast("extend 参数为空");
        }
    }

    /**
     * Service answers change nothing here.
     */
    @Override
    public void getCurrentServicView(CurrentServiceEntity ctuService) {

    }

    /**
     * Requests the saved address list with isDefault true, so the addressList answer fills
     * DefaultAdapter and shows or queues the default-address dialog.
     */
    @Override
    public void modifyAddress() {
        presenter.addressList(true);
    }

    /**
     * Fills the adapter for the requested dialog, creating it once and reusing it. If MainAdEnd
     * has already set noUpdate the dialog shows now; otherwise dialogType 2 or 3 records it for
     * event(String) to show later.
     */
    @Override
    public void addressList(final boolean isDefault, List<AddressListEntity> list) {
        if (isDefault) {
            if (defaultAdapter == null) {
                defaultAdapter = new DefaultAdapter();
            }
            defaultAdapter.setNewData(list);
            if (noUpdate) {
                showDefaultDialog();
            } else {
                dialogType = 2;
            }
        } else {
            if (chooseAdapter == null) {
                chooseAdapter = new ChooseAdapter();
            }
            chooseAdapter.setNewData(list);
            if (noUpdate) {
                showChooseDialog();
            } else {
                dialogType = 3;
            }
        }
    }

    //地址列表适配器
    private class DefaultAdapter extends BaseQuickAdapter<AddressListEntity, BaseViewHolder> {

        private DefaultAdapter() {
            super(R.layout.home_fragment_dialog_default_item);
        }

        /**
         * setGone shows the view when its flag is true, so the default tag appears when
         * getDefualt() is 1 and the label appears when it is non-empty.
         */
        @Override
        protected void convert(BaseViewHolder helper, AddressListEntity item) {
            helper.setText(R.id.tvItemStreet, item.getStreet())
                    .setGone(R.id.tvItemDefault, item.getDefualt() == 1)
                    .setGone(R.id.tvItemLabel, !TextUtils.isEmpty(item.getLabel()))
                    .setText(R.id.tvItemLabel, item.getLabel());
        }
    }

    /**
     * 选择地址适配器
     */
    private class ChooseAdapter extends BaseQuickAdapter<AddressListEntity, BaseViewHolder> {
        /**
         * Rows of the choose-address dialog with a check box. A full bind always draws it
         * unchecked; checked state is drawn only through payload updates from showChooseDialog.
         */
        private ChooseAdapter() {
            super(R.layout.home_fragment_dialog_choose_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, AddressListEntity item) {
            helper.setText(R.id.tvItemStreet, item.getStreet())
                    .setImageResource(R.id.ivItemBox, R.drawable.pic_epidemic_round_uncheck);
        }

        @Override
        protected void convertPayloads(@NonNull BaseViewHolder helper, AddressListEntity item, @NonNull List<Object> payloads) {
            // Payload 1 draws the box unchecked and any other value draws it checked;
            // showChooseDialog sends 1 and 2.
            if (payloads.isEmpty()) {
                convert(helper, item);
            } else {
                int payload = (Integer) payloads.get(0);
                if (payload == 1) {
                    helper.setImageResource(R.id.ivItemBox, R.drawable.pic_epidemic_round_uncheck);
                } else {
                    helper.setImageResource(R.id.ivItemBox, R.drawable.pic_epidemic_round_check);
                }
            }
        }
    }

    /**
     * Dialog offering the located place in locationInfo or one of the saved addresses, four fifths
     * of the screen wide, 864 px on a 1080 px screen. Either choice writes CApp and asks the
     * presenter for home data, and closing it by any route runs the dismiss listener below.
     */
    private void showDefaultDialog() {
        final BottomDialog dialog = new BottomDialog(getContext(), R.layout.main_location_default_dialog, Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
        View llDefault = dialog.findViewById(R.id.llDefault);
        llDefault.getLayoutParams().width = ScreenUtils.getScreenWidth() * 4 / 5;
        dialog.findViewById(R.id.ivDefault).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.llDefaultAddress).setOnClickListener(v -> {
            // locationInfo comes from the first location fix and must be non-null here. The
            // address switches only when the city or the text differs. CApp.cityName is cleared because
            // the located spot is not a saved address.
            if (!TextUtils.equals(locationInfo.getCity(), CApp.cityText) || !TextUtils.equals(locationInfo.getAddress(), CApp.locationText)) {
                CApp.cityName = "";
                CApp.cityText = locationInfo.getCity();
                CApp.locationText = locationInfo.getAddress();
                CApp.latitude = locationInfo.getLatitude();
                CApp.longitude = locationInfo.getLongitude();
                tvAddress.setText(CApp.locationText);
                tvEmptySettingAddress.setText(CApp.locationText);
                presenter.getHomeLocation(true, false, CApp.cityText, CApp.latitude, CApp.longitude);
            }
            dialog.dismiss();
        });
        rvDefault = (RecyclerView) dialog.findViewById(R.id.rvDefault);
        ((TextView) dialog.findViewById(R.id.tvDefault)).setText(locationInfo.getAddress());
        rvDefault.setLayoutManager(new LinearLayoutManager(getContext()));
        rvDefault.setAdapter(defaultAdapter);
        // Starts the half-screen clamp for rvDefault; the handler waits until the list has a
        // height.
        handler.sendEmptyMessage(1);
        defaultAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Picking the saved address whose id already equals CApp.cityName only closes the dialog.
            if (!TextUtils.equals(defaultAdapter.getItem(position).getId(), CApp.cityName)) {
                CApp.latitude = defaultAdapter.getItem(position).getLatitude();
                CApp.longitude = defaultAdapter.getItem(position).getLongitude();
                CApp.cityName = defaultAdapter.getItem(position).getId();
                CApp.locationText = defaultAdapter.getItem(position).getStreet();
                CApp.cityText = defaultAdapter.getItem(position).getCity();
                tvAddress.setText(CApp.locationText);
                tvEmptySettingAddress.setText(CApp.locationText);
                presenter.getHomeLocation(true, false, CApp.cityText, CApp.latitude, CApp.longitude);
            }
            dialog.dismiss();
        });
        dialog.setOnDismissListener(dialog1 -> {
            // isNoChoose stays true unless tvSure in the choose dialog sent modifyAddress. When
            // CApp.latitude or CApp.longitude is "0", the located position is filled in before the reload.
            if (isNoChoose) {
                if (TextUtils.equals("0", CApp.latitude) || TextUtils.equals("0", CApp.longitude)) {
                    CApp.latitude = locationInfo.getLatitude();
                    CApp.longitude = locationInfo.getLongitude();
                    CApp.cityText = locationInfo.getCity();
                    CApp.locationText = locationInfo.getAddress();
                    CApp.cityName = "";
                    tvAddress.setText(CApp.locationText);
                    tvEmptySettingAddress.setText(CApp.locationText);
                }
                presenter.getHomeLocation(true, false, CApp.cityText, CApp.latitude, CApp.longitude);
            }
        });
    }

    /**
     * Dialog for picking one saved address when the default address is missing or has no latitude.
     * tvSure needs a checked row, clears isNoChoose so the dismiss listener does not reload, and
     * sends the row to presenter.modifyAddress with "1" after the label.
     */
    private void showChooseDialog() {
        final BottomDialog dialog = new BottomDialog(getContext(), R.layout.main_location_choose_dialog, Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
        View llDefault = dialog.findViewById(R.id.llChoose);
        llDefault.getLayoutParams().width = ScreenUtils.getScreenWidth() * 4 / 5;
        dialog.findViewById(R.id.tvCancle).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.tvSure).setOnClickListener(v -> {
            // Without a checked row the dialog stays open with a prompt.
            if (dialogPos == -1) {
                ToastUtils.showToast("请选择一个地址");
                return;
            }
            isNoChoose = false;
            AddressListEntity addressListEntity = chooseAdapter.getItem(dialogPos);
            presenter.modifyAddress(addressListEntity.getId(), addressListEntity.getTitle(), addressListEntity.getPhone(), addressListEntity.getProviner(), addressListEntity.getCity(),
                    addressListEntity.getArea(), addressListEntity.getRegion_code(), addressListEntity.getStreet(), addressListEntity.getAddressProvince(), addressListEntity.getLabel(),
                    "1", addressListEntity.getLatitude(), addressListEntity.getLongitude());
            dialog.dismiss();
        });
        rvChoose = (RecyclerView) dialog.findViewById(R.id.rvChoose);
        rvChoose.setLayoutManager(new LinearLayoutManager(getContext()));
        // The clamp message goes out before the adapter is set; the handler keeps polling until
        // the list is measured.
        handler.sendEmptyMessage(2);
        rvChoose.setAdapter(chooseAdapter);
        // Tapping the checked row unchecks it and clears dialogPos; tapping another row unchecks
        // the old one and checks the new one. With dialogPos 0, tapping row 2 sends payload 1 to
        // row 0 and payload 2 to row 2, and sets dialogPos to 2.
        chooseAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (dialogPos == position) {
                chooseAdapter.notifyItemChanged(position, 1);
                dialogPos = -1;
            } else {
                if (dialogPos != -1) {
                    chooseAdapter.notifyItemChanged(dialogPos, 1);
                }
                chooseAdapter.notifyItemChanged(position, 2);
                dialogPos = position;
            }
        });
        // Same fallback as the default dialog: missing coordinates in CApp are filled from the
        // located point before the reload.
        dialog.setOnDismissListener(dialog1 -> {
            if (isNoChoose) {
                if (TextUtils.equals("0", CApp.latitude) || TextUtils.equals("0", CApp.longitude)) {
                    CApp.latitude = locationInfo.getLatitude();
                    CApp.longitude = locationInfo.getLongitude();
                    CApp.cityText = locationInfo.getCity();
                    CApp.locationText = locationInfo.getAddress();
                    CApp.cityName = "";
                    tvAddress.setText(CApp.locationText);
                    tvEmptySettingAddress.setText(CApp.locationText);
                }
                presenter.getHomeLocation(true, false, CApp.cityText, CApp.latitude, CApp.longitude);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Nothing here; the annotated methods continue the flow.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    /**
     * Only the first denied permission name decides the path. For location, a known CApp address
     * still loads content; without one, CApp.hasLocation is cleared and noLocationAddress is
     * posted. A permanent denial then adds a dialog that points to the app settings screen.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (perms.size() > 0) {
            // The list is copied to an array because somePermissionDenied takes the permission
            // names as varargs.
            final String[] results = new String[perms.size()];
            for (int i = 0; i < results.length; i++) {
                results[i] = perms.get(i);
            }
            if (EasyPermissions.somePermissionDenied(this, results)) {
                if (results[0].contains("ACCESS_FINE_LOCATION")) {
                    if (CApp.locationText != null && !TextUtils.isEmpty(CApp.locationText) && !TextUtils.equals("定位中", CApp.locationText)) {
                        tvAddress.setText(CApp.locationText);
                        tvEmptySettingAddress.setText(CApp.locationText);
                        refreshData();
                    } else {
                        CApp.hasLocation = false;
                        EventBus.getDefault().post("noLocationAddress");
                    }
                }
            }
            // somePermissionPermanentlyDenied checks the whole list, but the dialog text depends
            // only on the first entry.
            if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle("提示");
                System.out.println("弹出");
                if (perms.get(0).contains("ACCESS_FINE_LOCATION")) {
                    SpannableString spannableString = new SpannableString("未取得您的使用权限，" + ResourceUtils.getString2(R.string.app_name) + "无法使用定位服务。\n请在应用权限设置中打开权限");
                    // The red span covers characters 19 to 22 of the built message, so what it
                    // colours depends on the length of app_name.
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff5052")), 19, 23, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    builder.setMessage(spannableString);
                    builder.setPositiveButton("确定", (dialog, which) -> {
                        // Set before leaving so the dismiss listener, which also runs when this
                        // button closes the dialog, skips its fallback; onActivityResult with 1003
                        // clears it and locates again.
                        intentPermission = true;
                        startActivityForResult(new Intent()
                                .setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                .setData(Uri.fromParts("package", getActivity().getPackageName(), null)), 1003);
                    });
                    builder.setOnDismissListener(dialog -> {
                        if (!intentPermission) {
                            if (CApp.locationText != null && !TextUtils.isEmpty(CApp.locationText) && !TextUtils.equals("定位中", CApp.locationText)) {
                                tvAddress.setText(CApp.locationText);
                                tvEmptySettingAddress.setText(CApp.locationText);
                                refreshData();
                            } else {
                                CApp.hasLocation = false;
                                EventBus.getDefault().post("noLocationAddress");
                            }
                        }
                    });
                    builder.show();
                } else {
                    // Storage denial opens app settings without a request code, so returning
                    // triggers nothing here.
                    SpannableString spannableString = new SpannableString("未取得您的使用权限，" + ResourceUtils.getString2(R.string.app_name) + "无法使用内存读写。\n请在应用权限设置中打开权限");
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff5052")), 19, 23, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    builder.setMessage(spannableString);
                    builder.setPositiveButton("确定", (dialog, which) -> {
                        startActivity(new Intent()
                                .setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                .setData(Uri.fromParts("package", getActivity().getPackageName(), null)));
                    });
                    builder.show();
                }
            }
        }
    }

    /**
     * An address chosen elsewhere arrives as a ReceiverAddressEntity; CApp adopts it with its id
     * as cityName, and the six-argument getHomeLocation is called with false, true, true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeAddressBus(ReceiverAddressEntity receiverAddressEntity) {
        CApp.latitude = receiverAddressEntity.getLatitude();
        CApp.longitude = receiverAddressEntity.getLongitude();
        CApp.cityName = receiverAddressEntity.getId();
        CApp.locationText = receiverAddressEntity.getStreet();
        CApp.cityText = receiverAddressEntity.getCity();
        tvAddress.setText(CApp.locationText);
        tvEmptySettingAddress.setText(CApp.locationText);
        presenter.getHomeLocation(false, true, true, CApp.cityText, CApp.latitude, CApp.longitude);
    }

    /**
     * On reconnect, refreshes only when the last load produced the empty page, that is when all
     * three request flags are set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void netChange(NetworkConnectChangedReceiver.NetworkChangeEvent event) {
        if (event.isConnected) {
            if (firstReq && secondReq && threeReq) {
                smartRefreshLayout.autoRefresh();
            }
        }
    }

    /**
     * Adopts a location posted as a MainLocationBean, with its address id as CApp.cityName, then
     * asks the presenter for home data with the five-argument getHomeLocation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(MainLocationBean mainLocationBean) {
        if (mainLocationBean != null && mainLocationBean.toString().length() > 0) {
            CApp.latitude = mainLocationBean.getLatitude();
            CApp.longitude = mainLocationBean.getLongitude();
            CApp.locationText = mainLocationBean.getAddress();
            CApp.cityName = mainLocationBean.getAddressId();
            // An empty city keeps the previous CApp.cityText.
            if (!TextUtils.isEmpty(mainLocationBean.getCity())) {
                CApp.cityText = mainLocationBean.getCity();
            }
            tvAddress.setText(CApp.locationText);
            tvEmptySettingAddress.setText(CApp.locationText);
            presenter.getHomeLocation(true, false, CApp.cityText, CApp.latitude, CApp.longitude);
        }
    }

    /**
     * Both this method and event(String) subscribe to String, so every posted String reaches both
     * and each ignores values it does not match, including the ones this class posts itself.
     * "refreshLoc" relocates with isGuihua set, and "refreshLocation" resets the shown address to
     * the placeholder first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshLoc(String refresh) {
        if ("refreshLoc".equals(refresh)) {
            isGuihua = true;
            location();
        } else if (TextUtils.equals("refreshLocation", refresh)) {
            // Resetting to the placeholder makes the CApp.locationText checks in
            // onPermissionsDenied treat the address as unknown until a new one is set.
            CApp.locationText = "定位中";
            tvAddress.setText(CApp.locationText);
            tvEmptySettingAddress.setText(CApp.locationText);
            location();
        } else if (TextUtils.equals("applicationForeground", refresh)) {
            // 应用回到前台且离开超过10分钟时重新获取定位地址
            long appStopTime = SpUtils.getLong2(R.string.appStopTime);
            // 10 * 60 * 1000 is 600000 ms: returning 11 minutes after appStopTime reloads location
            // data, 9 minutes after does not, and an appStopTime of 0 or less never does.
            if (appStopTime > 0 && System.currentTimeMillis() - appStopTime > 10 * 60 * 1000L) {
                presenter.getHomeLocation(true, false, CApp.cityText, CApp.latitude, CApp.longitude);
            }
        } else if (TextUtils.equals("orderRefreshAddress", refresh)) {
            // orderRefreshAddress uses the six-argument getHomeLocation with false, true, false.
            presenter.getHomeLocation(false, true, false, CApp.cityText, CApp.latitude, CApp.longitude);
        }
    }

    /**
     * Public entry for an unread count given as text. The badge view may be null before binding or
     * after unbind, hence the check; empty or "0" hides the badge.
     */
    public void msgNotify(String msgNums) {
        if (ivMsgUnread != null) {
            if (!TextUtils.isEmpty(msgNums) && !TextUtils.equals("0", msgNums)) {
                ivMsgUnread.setText(msgNums);
                ivMsgUnread.setVisibility(View.VISIBLE);
            } else {
                ivMsgUnread.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Presenter answer for unread counts; anything other than a non-empty count that is not "0"
     * makes the badge invisible and blank, keeping its space, unlike msgNotify, which removes it.
     */
    @Override
    public void msgNumsView(MsgNumsEntity msgNumsEntity) {
        if (msgNumsEntity != null) {
            if (!TextUtils.isEmpty(msgNumsEntity.nums)) {
                if (!TextUtils.equals("0", msgNumsEntity.nums)) {
                    ivMsgUnread.setText(msgNumsEntity.nums);
                    ivMsgUnread.setVisibility(View.VISIBLE);
                } else {
                    ivMsgUnread.setVisibility(View.INVISIBLE);
                    ivMsgUnread.setText("");
                }
            } else {
                ivMsgUnread.setVisibility(View.INVISIBLE);
                ivMsgUnread.setText("");
            }
        } else {
            ivMsgUnread.setVisibility(View.INVISIBLE);
            ivMsgUnread.setText("");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * A null answer returns before threeReq is touched, so it does not count as empty and does not
     * call showContent. Otherwise positions 0 to n-1 are stamped for the first-card header and
     * last-card divider, and the page is rebuilt.
     */
    @Override
    public void getResRecommndView(List<RecommendDIY.Recommend> recommends) {
        if (recommends == null) {
            return;
        }
        if (recommends.size() == 0) {
            threeReq = true;
        }
        listAdapter.clear();
        for (int i = 0; i < recommends.size(); i++) {
            recommends.get(i).position = i;
        }
        listAdapter.addAll(recommends);


        showContent();
    }

    /**
     * Stores the banner, classification and search answer; firstReq is set only when all three
     * lists are empty, and the page is rebuilt either way.
     */
    @Override
    public void getResShowActivityView(ResShowHomeEntity suggestsEntity) {
        if (suggestsEntity == null) {
            return;
        }
        resShowHomeEntity = suggestsEntity;
        if (suggestsEntity.banners == null || suggestsEntity.banners.isEmpty()) {
            if (suggestsEntity.classification == null || suggestsEntity.classification.isEmpty()) {
                if (suggestsEntity.searchRecord == null || suggestsEntity.searchRecord.isEmpty()) {
                    firstReq = true;
                }
            }
        }
        showContent();
    }

    /**
     * Rebuilds the list after each answer, so the page fills in as requests return. Row order: top
     * banner, classification grid, service row when either came first, activity rows in server
     * order, then recommendations. Example: 3 banners, 10 classifications, an activity list with a
     * cateId 4 block of two entries and a cateId 11 block, and 5 recommendations give 11 rows.
     */
    private void showContent() {
        dismissLoading();
        int size;
        // 三个请求均无数据时显示空页面
        if (firstReq && secondReq && threeReq) {
            List<Object> emptyList = new ArrayList<>();
            // A bare SlimViewHolder selects the empty-page injector registered first in
            // initContentRecycle.
            emptyList.add(new SlimViewHolder());
            contentAdapter.updateData(emptyList);
            contentAdapter.notifyDataSetChanged();
            rlExceptionLoading.setVisibility(View.GONE);
            contents.clear();
        } else {
            contents.clear();

            if (resShowHomeEntity != null) {
                if (resShowHomeEntity.banners != null && !resShowHomeEntity.banners.isEmpty()) {
                    bannerShow = true;
                    // contents was just cleared, so this is 0.
                    bannerIndex = contents.size();
                    TopBannerViewEntity topBannerViewEntity = new TopBannerViewEntity();
                    topBannerViewEntity.specItemEntity = resShowHomeEntity.banners;
                    contents.add(topBannerViewEntity);
                }
                if (resShowHomeEntity.classification != null && !resShowHomeEntity.classification.isEmpty()) {
                    // Show events are sent on every rebuild that has the block, and the flags let
                    // umEvent repeat them later.
                    LoginActivity.umEvent(getContext(), "O2O_Classification_show");
                    classifyShow = true;
                    SpecListViewEntity specListViewEntity = new SpecListViewEntity();
                    specListViewEntity.specItemEntity = resShowHomeEntity.classification;
                    contents.add(specListViewEntity);
                }
            }
            // The service row follows the banner and classification rows and appears only when at
            // least one of them was added.
            if (contents.size() > 0) {
                contents.add(new ServiceViewEntity());
            }
            if (resShowHomeActivityEntity != null && !resShowHomeActivityEntity.isEmpty()) {
                size = resShowHomeActivityEntity.size();

                for (int i = 0; i < size; i++) {
                    AdCommonEntity adCommonEntity = resShowHomeActivityEntity.get(i);
                    // Entries with a null or empty inner_list are skipped, which the row binders
                    // rely on for their get(0) calls.
                    if (adCommonEntity != null && adCommonEntity.inner_list != null && !adCommonEntity.inner_list.isEmpty()) {

                        // cateId picks the row type: 4 one image row per entry, 5 an
                        // AdvstionViewEntity, 6 the raw entry as a timed product block, 7 four
                        // slots, 9 a banner, 11 a product strip; other values add nothing.
                        if (TextUtils.equals(adCommonEntity.cateId, "4")) {
                            int length = adCommonEntity.inner_list.size();

                            PicSingleEntity picSingle;
                            for (int j = 0; j < length; j++) {
                                picSingle = new PicSingleEntity();
                                picSingle.inner_list = new ArrayList<>();
                                picSingle.inner_list.add(adCommonEntity.inner_list.get(j));
                                contents.add(picSingle);
                            }
                        } else if (TextUtils.equals(adCommonEntity.cateId, "5")) {
                            AdvstionViewEntity advstionViewEntity = new AdvstionViewEntity();
                            advstionViewEntity.arrayList = adCommonEntity.inner_list;
                            contents.add(advstionViewEntity);
                        } else if (TextUtils.equals(adCommonEntity.cateId, "6")) {
                            //瓷片广告
                            tilesShow = true;
                            LoginActivity.umEvent(getContext(), "O2O_CeramicChip_Ad_show");
                            contents.add(adCommonEntity);
                        } else if (TextUtils.equals(adCommonEntity.cateId, "7")) {
                            tilesShow = true;
                            //瓷片广告
                            PicFourEntity picFourEntity = new PicFourEntity();
                            picFourEntity.inner_list = adCommonEntity.inner_list;
                            contents.add(picFourEntity);
                        } else if (TextUtils.equals(adCommonEntity.cateId, "9")) {
                            BannerViewEntity bannerViewEntity = new BannerViewEntity();
                            bannerViewEntity.specItemEntity = adCommonEntity.inner_list;
                            contents.add(bannerViewEntity);
                        } else if (TextUtils.equals(adCommonEntity.cateId, "11")) {
                            ActivityViewEntity entity = new ActivityViewEntity();
                            entity.adCommonEntity = adCommonEntity;
                            entity.arrayList = adCommonEntity.inner_list;
                            contents.add(entity);
                        }
                    }
                }
            }
            // Recommendations are appended last, after every block row.
            if (listAdapter != null && listAdapter.size() > 0) {
                goodsShow = true;
                LoginActivity.umEvent(getContext(), "O2O_Recommend_show");
                contents.addAll(listAdapter);
            }
            contentAdapter.updateData(contents);
            // Ends the pull animation once content is set; the null check covers calls while the
            // view is not bound.
            if (smartRefreshLayout!=null&&smartRefreshLayout.isRefreshing()) {
                smartRefreshLayout.finishRefresh();
            }
            rlExceptionLoading.setVisibility(View.GONE);
        }
    }

    /**
     * Wraps searchRecord for the hot search row; resShowHomeEntity must be non-null here.
     */
    private HomeHotSearchEntity showHotSearch() {
        HomeHotSearchEntity hotSearchEntity = new HomeHotSearchEntity();
        hotSearchEntity.lists = resShowHomeEntity.searchRecord;
        return hotSearchEntity;
    }

    /**
     * Sends the page show event and repeats the show events of blocks built since the last
     * refresh. The banner page is repeated only when the banner is on screen and a page has been
     * recorded, and the customer service label is sent every time.
     */
    private void umEvent() {
        LoginActivity.umEvent(getContext(), "O2O_Home_show");
        if (bannerShow && bannerPosition != -1 && bannerMap.containsKey("bannerID")) {
            LoginActivity.umEvent(getContext(), "O2O_Banner_show", bannerMap);
        }
        if (classifyShow) {
            LoginActivity.umEvent(getContext(), "O2O_Classification_show");
        }
        if (tilesShow) {
            LoginActivity.umEvent(getContext(), "O2O_CeramicChip_Ad_show");
        }
        if (goodsShow) {
            LoginActivity.umEvent(getContext(), "O2O_Recommend_show");
        }
        LoginActivity.umEventLabel(getContext(), "customer_service_show", "O2O首页客服");
    }

    /**
     * The first searchFind title becomes the search hint; no entries leave the default 搜索.
     */
    @Override
    public void getSearchKeyWords(SearchRecommondContentEntity suggestsEntity) {
        if (suggestsEntity != null && suggestsEntity.searchFind != null && suggestsEntity.searchFind.size() > 0) {
            this.tvSearchHit.setText(suggestsEntity.searchFind.get(0).title);
        } else {
            this.tvSearchHit.setText("搜索");
        }
    }

    /**
     * A null answer sets secondReq and returns without a rebuild; an empty list sets it too but is
     * stored and rebuilds the page.
     */
    @Override
    public void getResShowActivityView(final List<AdCommonEntity> adCommonEntity) {
        if (adCommonEntity == null) {
            secondReq = true;
            return;
        }
        if (adCommonEntity.size() == 0) {
            secondReq = true;
        }
        resShowHomeActivityEntity = adCommonEntity;
        showContent();
    }

    /**
     * Request 887 returns from the system location settings opened by the GPS prompt in location.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from app settings clears the flag and looks up the location
        // again.
        if (requestCode == 1003) {
            intentPermission = false;
            location();
        } else if (requestCode == 887) {
            location();
        }
    }

    @AfterPermissionGranted(1)
    private void location() {
        if (NetUtils.isNetworkAvailable()) {
            if (NetUtils.isGpsEnabled(getContext())) {
                String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.READ_PHONE_STATE};
                if (!EasyPermissions.hasPermissions(getContext(), perms)) {
                    dismissLoading();
                    EasyPermissions.requestPermissions(this, "一小时达服务需要您同意获取定位权限！",
                            1, perms);
                } else {
                    // The manager and request are created once and reused; each call registers
                    // this listener again, and onLocationChanged removes it after the first fix
                    // with a positive latitude.
                    if (locationManager == null) {
                        locationManager = TencentLocationManager.getInstance(getActivity());
                        locationManager.setCoordinateType(1);
                        locationRequest = TencentLocationRequest.create();
                        // Asks for a fix every 500 ms on the calling thread's looper until
                        // removeUpdates.
                        locationRequest.setInterval(500);
                        locationManager.requestLocationUpdates(locationRequest, this, Looper.myLooper());
                    } else {
                        locationManager.requestLocationUpdates(locationRequest, this, Looper.myLooper());
                    }
                    // Storage permission is asked right after location updates start.
                    storage();
                }
            } else {
                dismissLoading();
                final ConfirmDialog dialog = new ConfirmDialog(getContext());
                dialog.setTitle("是否开启手机定位？");
                // Declining still goes on to the storage permission request.
                dialog.setNoButton("否", () -> {
                    // Declining GPS reports noLocationAddress only when no coordinates are set yet
                    // ("0" in CApp.latitude or CApp.longitude).
                    if (TextUtils.equals("0", CApp.latitude) || TextUtils.equals("0", CApp.longitude)) {
                        CApp.hasLocation = false;
                        EventBus.getDefault().post("noLocationAddress");
                    }
                    storage();
                    dialog.dismiss();
                });
                dialog.setYesButton("是", () -> {
                    // The result comes back as 887 in onActivityResult, which calls location
                    // again.
                    startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 887);
                    dialog.dismiss();
                });
                dialog.show();
            }
            llEmptyAddress.setVisibility(View.GONE);
            llError.setVisibility(View.GONE);
        } else {
            dismissLoading();
            llEmptyAddress.setVisibility(View.VISIBLE);
            llError.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Asks for read and write storage under request code 2; when both are already granted nothing
     * happens.
     */
    @AfterPermissionGranted(2)
    private void storage() {
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (!EasyPermissions.hasPermissions(getContext(), perms)) {
            EasyPermissions.requestPermissions(this, "程序正常运行需要您同意获取内存读写权限！",
                    2, perms);
        }
    }

    /**
     * Created on the first permitted location call and released in onDestroy.
     */
    private TencentLocationManager locationManager;
    private TencentLocationRequest locationRequest;
    /**
     * Set by the refreshLoc event; the next successful lookup only posts refreshLocSuccess and
     * clears it, leaving CApp and locationInfo untouched.
     */
    private boolean isGuihua;

    /**
     * Handles a fix. Fixes with a latitude of 0 or less are ignored and updates keep running; the
     * first positive one stops updates and is reverse-geocoded to a city. The lookup then takes
     * one of three paths: refreshLocSuccess when isGuihua is set, filling locationInfo and running
     * searchAddress on the first lookup, or writing CApp and asking the presenter to refresh on
     * later ones.
     */
    @Override
    public void onLocationChanged(TencentLocation location, int error, String reason) {
        dismissLoading();
        if (error == 0) {
            if (location.getLatitude() > 0) {
                locationManager.removeUpdates(this);
                TencentSearch tencentSearch = new TencentSearch(getActivity());
                Geo2AddressParam param = new Geo2AddressParam(new LatLng(location.getLatitude(), location.getLongitude()));
                param.setPoiOptions(new Geo2AddressParam.PoiOptions()
                        .setRadius(1000));
                tencentSearch.geo2address(param, new HttpResponseListener<BaseObject>() {
                    @Override
                    public void onSuccess(int i, BaseObject result) {
                        if (result == null) {
                            return;
                        }
                        Geo2AddressResultObject obj = (Geo2AddressResultObject) result;
                        locationCity = obj.result.ad_info.city;
                        if (!TextUtils.isEmpty(locationCity)) {
                            // A city ending in 市 loses that last character; others stay as they
                            // are.
                            if (TextUtils.equals("市", locationCity.substring(locationCity.length() - 1))) {
                                locationCity = locationCity.substring(0, locationCity.length() - 1);
                            }
                        }
                        // The raw fix is saved as text under latitude_loc and longitude_loc on
                        // every successful lookup, whichever path follows.
                        SpUtils.putString2(R.string.latitude_loc, location.getLatitude() + "");
                        SpUtils.putString2(R.string.longitude_loc, location.getLongitude() + "");

                        if (isGuihua) {
                            isGuihua = false;
                            EventBus.getDefault().post("refreshLocSuccess");
                        } else {
                            // canShowDialog is cleared first, so fixes from later location calls
                            // take the else branch.
                            if (canShowDialog) {
                                canShowDialog = false;
                                if (locationInfo == null) {
                                    locationInfo = new MainLocationBean();
                                }
                                locationInfo.setLatitude(location.getLatitude() + "");
                                locationInfo.setLongitude(location.getLongitude() + "");
                                locationInfo.setCity(locationCity);
                                searchAddress(new LatLng(location.getLatitude(), location.getLongitude()));
                            } else {
                                // Later fixes replace the CApp point with the fix and clear
                                // cityName before asking the presenter.
                                CApp.latitude = location.getLatitude() + "";
                                CApp.longitude = location.getLongitude() + "";
                                CApp.cityName = "";
                                CApp.cityText = locationCity;
                                presenter.getHomeLocation(true, true, locationCity, location.getLatitude() + "", location.getLongitude() + "");
                            }
                        }
                    }

                    @Override
                    public void onFailure(int i, String s, Throwable throwable) {

                    }
                });
            }
        } else {
            // A location error matters only when CApp has no coordinates yet; with an address
            // already set the error is silent.
            if (TextUtils.equals("0", CApp.latitude) || TextUtils.equals("0", CApp.longitude)) {
                ToastUtils.showToast("定位失败");
                CApp.hasLocation = false;
                EventBus.getDefault().post("noLocationAddress");
            }
        }
    }

    /**
     * Looks up POIs within radius 1000 of the first fix and stores the first POI title as
     * locationInfo's address. Success and failure both continue with getHomeLocation(false, false,
     * ...), so the presenter gets the fix even without an address.
     */
    private void searchAddress(LatLng latLng) {
        TencentSearch tencentSearch = new TencentSearch(getActivity());
        Geo2AddressParam param = new Geo2AddressParam(latLng).getPoi(true);
        param.setPoiOptions(new Geo2AddressParam.PoiOptions()
                .setRadius(1000));
        tencentSearch.geo2address(param, new HttpResponseListener<BaseObject>() {
            @Override
            public void onSuccess(int i, BaseObject result) {
                if (result == null) {
                    return;
                }
                Geo2AddressResultObject obj = (Geo2AddressResultObject) result;
                List<Poi> poiList = obj.result.pois;
                if (poiList != null && poiList.size() > 0) {
                    locationInfo.setAddress(obj.result.pois.get(0).title);
                }
                presenter.getHomeLocation(false, false, locationCity, latLng.latitude + "", latLng.longitude + "");
            }

            @Override
            public void onFailure(int i, String s, Throwable throwable) {
                presenter.getHomeLocation(false, false, locationCity, latLng.latitude + "", latLng.longitude + "");
            }
        });
    }

    /**
     * Reverse-geocodes the CApp coordinates and turns the presenter's answer into saved location
     * state. isAddress lets the first POI title replace the shown address; service availability
     * comes from the company id; the result is stored and announced by events; with service,
     * isRefresh chooses between a full content reload and only hiding the loader, and isDialog
     * allows the service-time notice.
     */
    private void searchMap(MainHomeLocationBean mainHomeLocationBean, boolean isRefresh, boolean isAddress, boolean isDialog) {
        TencentSearch tencentSearch = new TencentSearch(getActivity());
        // CApp.latitude and CApp.longitude must hold numeric text, or Double.parseDouble throws
        // NumberFormatException. "0" parses as 0.
        Geo2AddressParam param = new Geo2AddressParam(new LatLng(Double.parseDouble(CApp.latitude), Double.parseDouble(CApp.longitude)))
                .getPoi(true);
        param.setPoiOptions(new Geo2AddressParam.PoiOptions()
                .setRadius(1000));
        tencentSearch.geo2address(param, new HttpResponseListener<BaseObject>() {
            @Override
            public void onSuccess(int i, BaseObject result) {
                if (result == null) {
                    return;
                }
                Geo2AddressResultObject obj = (Geo2AddressResultObject) result;
                List<Poi> poiList = obj.result.pois;
                // Without POIs the address, district code and region name keep their earlier
                // values. With them, the region name is province, city and district joined by
                // dashes.
                if (poiList != null && poiList.size() > 0) {
                    if (isAddress) {
                        CApp.locationText = obj.result.pois.get(0).title;
                        tvAddress.setText(CApp.locationText);
                        tvEmptySettingAddress.setText(CApp.locationText);
                        locationBean.setAddress(CApp.locationText);
                    }
                    CApp.districtName = obj.result.ad_info.adcode;
                    locationBean.setAddressCode(CApp.districtName);
                    mainHomeLocationBean.setRegion_name(obj.result.ad_info.province + "-" + obj.result.ad_info.city + "-" + obj.result.ad_info.district);
                }
                // Service is available when the company id is non-null, non-empty and neither "0"
                // nor "9999"; "12" counts as available.
                CApp.hasLocation = mainHomeLocationBean.getCompany_id() != null && !mainHomeLocationBean.getCompany_id().isEmpty() && !TextUtils.equals("0", mainHomeLocationBean.getCompany_id()) && !TextUtils.equals("9999", mainHomeLocationBean.getCompany_id());
                if (CApp.hasLocation) {
                    // CApp.t and CApp.hasCity change only when service is available. Otherwise their
                    // earlier values stay.
                    CApp.t = mainHomeLocationBean.getCompany_id();
                    CApp.hasCity = TextUtils.equals("0", mainHomeLocationBean.getIn_time());
                }
                locationBean.setHaveService(CApp.hasLocation);
                locationBean.setInTime(CApp.hasCity);
                // default_address is cleared before serialising, so the stored JSON does not carry
                // it. The same JSON is copied into RequestSigner.store.
                mainHomeLocationBean.setDefault_address(null);
                locationBean.setStore(gson.toJson(mainHomeLocationBean));

                RequestSigner.store = locationBean.getStore();

                // Saved under the locationInfo preference key, then locationSaveSuccess tells
                // subscribers it is ready.
                SpUtils.putString2(R.string.locationInfo, gson.toJson(locationBean));
                EventBus.getDefault().post("locationSaveSuccess");
                if (CApp.hasLocation) {
                    EventBus.getDefault().post("haveLocationAddress");
                    if (isRefresh) {
                        refreshData();
                    } else {
                        dismissLoading();
                    }
                    // The notice appears only when requested, service is available and CApp.hasCity is
                    // false. It is built once and is not shown again while already showing.
                    if (isDialog && CApp.hasLocation && !CApp.hasCity) {
                        if (hintDialog == null) {
                            hintDialog = new ConfirmDialog(getContext());
                            hintDialog.setYesButton("我知道了", hintDialog::dismiss);
                        }
                        if (!hintDialog.isShowing()) {
                            hintDialog.setMessage(mainHomeLocationBean.getIn_time_msg());
                            hintDialog.show();
                        }
                    }
                } else {
                    // Without service the page is not reloaded; noLocationAddress is posted
                    // instead.
                    EventBus.getDefault().post("noLocationAddress");
                }
            }

            // A failed lookup saves nothing and posts no event.
            @Override
            public void onFailure(int i, String s, Throwable throwable) {

            }
        });
    }

    /**
     * Decides which address the home page uses after the presenter answers for a fix or a chosen
     * point. isNeedRefresh trusts CApp as it stands. Otherwise a user with saved addresses is
     * steered to the default or to an address dialog, and a user without any adopts the fix. gson
     * and locationBean are created here because searchMap needs both.
     */
    @Override
    public void getLocationAddress(boolean init, boolean isNeedRefresh, boolean isDialog, String city, String lat, String lng, final MainHomeLocationBean mainHomeLocationBean) {
        if (gson == null) {
            gson = new Gson();
        }
        if (locationBean == null) {
            locationBean = new MainLocationBean();
        }
        if (isNeedRefresh) {
            locationBean.setLatitude(CApp.latitude);
            locationBean.setLongitude(CApp.longitude);
            locationBean.setAddressId(CApp.cityName);
            locationBean.setAddress(CApp.locationText);
            locationBean.setCity(CApp.cityText);
            // Arguments map by position: isRefresh is true, isAddress takes this method's
            // isDialog, and isDialog takes init.
            searchMap(mainHomeLocationBean, true, isDialog, init);
        } else {
            // Coordinates are parsed with Double.parseDouble, so lat, lng and the default address
            // coordinates must be numeric text.
            if (TextUtils.equals("1", mainHomeLocationBean.getUser_have_address())) {
                // A default address without latitude, or no default at all, requests the list with
                // isDefault false, which leads to the choose dialog.
                if (mainHomeLocationBean.getDefault_address() != null && mainHomeLocationBean.getDefault_address().getLatitude() != null) {
                    // A fix farther than 500 from the default address requests the full list in
                    // default mode, which leads to the default-address dialog.
                    if (ExchangeShopActivity.getDistance(Double.parseDouble(lat), Double.parseDouble(lng),
                            Double.parseDouble(mainHomeLocationBean.getDefault_address().getLatitude()), Double.parseDouble(mainHomeLocationBean.getDefault_address().getLongitude())) > 500) {
                        //请求地址列表
                        presenter.addressList(true);
                    } else {
                        boolean isChange = false;
                        // No coordinates in CApp simply adopt the default address. CApp
                        // coordinates farther than 500 from it adopt it too and raise the change
                        // notice, now or after MainAdEnd. Within 500, CApp is kept and only
                        // refreshCartNum is posted.
                        if (TextUtils.equals("0", CApp.latitude) || TextUtils.equals("0", CApp.longitude)) {
                            isChange = true;
                        } else if (ExchangeShopActivity.getDistance(Double.parseDouble(CApp.latitude), Double.parseDouble(CApp.longitude),
                                Double.parseDouble(mainHomeLocationBean.getDefault_address().getLatitude()), Double.parseDouble(mainHomeLocationBean.getDefault_address().getLongitude())) > 500) {
                            // 当前地址与默认地址相差超过500米时提示地址变更
                            if (noUpdate) {
                                showChangeDialog(mainHomeLocationBean.getDefault_address().getStreet());
                            } else {
                                dialogType = 1;
                            }
                            isChange = true;
                        } else {
                            EventBus.getDefault().post("refreshCartNum");
                        }
                        // Adopting the default writes it into CApp and asks the presenter for home
                        // data with the five-argument call.
                        if (isChange) {
                            //默认地址
                            CApp.latitude = mainHomeLocationBean.getDefault_address().getLatitude();
                            CApp.longitude = mainHomeLocationBean.getDefault_address().getLongitude();
                            CApp.cityName = mainHomeLocationBean.getDefault_address().getId();
                            CApp.locationText = mainHomeLocationBean.getDefault_address().getStreet();
                            CApp.cityText = mainHomeLocationBean.getDefault_address().getCity();
                            tvAddress.setText(CApp.locationText);
                            tvEmptySettingAddress.setText(CApp.locationText);
                            presenter.getHomeLocation(true, false, CApp.cityText, CApp.latitude, CApp.longitude);
                        }
                    }
                } else {
                    //请求地址列表
                    presenter.addressList(false);
                }
            } else {
                // Without saved addresses the fix is adopted. Content reloads when CApp had no
                // coordinates or the fix moved more than 200 from them; a fix 150 away only hides
                // the loader when service is available.
                boolean isRefresh = TextUtils.equals("0", CApp.latitude) || TextUtils.equals("0", CApp.longitude) || ExchangeShopActivity.getDistance(Double.parseDouble(CApp.latitude), Double.parseDouble(CApp.longitude), Double.parseDouble(lat), Double.parseDouble(lng)) > 200;
                CApp.latitude = lat;
                CApp.longitude = lng;
                CApp.cityName = "";
                CApp.cityText = city;
                locationBean.setLatitude(CApp.latitude);
                locationBean.setLongitude(CApp.longitude);
                locationBean.setAddressId("");
                locationBean.setCity(CApp.cityText);
                searchMap(mainHomeLocationBean, isRefresh, true, true);
            }
        }
    }

    /**
     * Becomes true when MainAdEnd arrives with no dialog pending, and from then on dialogs show at
     * once. Replaying a pending dialog leaves it false and dialogType unchanged.
     */
    private boolean noUpdate;

    /**
     * On MainAdEnd, shows the dialog parked in dialogType or, with none, lets later dialogs show
     * directly. Type 1 uses CApp.locationText, which the change path has already set to the
     * default street.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(String e) {
        if (TextUtils.equals("MainAdEnd", e)) {
            if (dialogType == 0) {
                noUpdate = true;
            } else if (dialogType == 1) {
                showChangeDialog(CApp.locationText);
            } else if (dialogType == 2) {
                showDefaultDialog();
            } else if (dialogType == 3) {
                showChooseDialog();
            }
        }
    }


    /**
     * Shows the new address in a centred dialog four fifths of the screen wide and closes it after
     * 1000 ms through a delayed post on its text view.
     */
    private void showChangeDialog(String addressInfo) {
        final BottomDialog dialog = new BottomDialog(getContext(), R.layout.main_location_change_dialog, Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
        View clChange = dialog.findViewById(R.id.clChange);
        clChange.getLayoutParams().width = ScreenUtils.getScreenWidth() * 4 / 5;
        TextView tvSure = (TextView) dialog.findViewById(R.id.tvChangeAddress);
        tvSure.setText(addressInfo);
        tvSure.postDelayed((Runnable) dialog::dismiss, 1000);
    }

    /**
     * Only confirms with a toast; the returned count is not shown here.
     */
    @Override
    public void respAddProductCard(View view, String num) {
        ToastUtils.showToast("添加购物车成功");
    }

    /**
     * Receives the answer requested in onCreateView; any non-zero color applies SaturationView to
     * llBg with 0, and 0 leaves it as it is.
     */
    @Override
    public void whatColor(WhatColorEntity whatColorEntity) {
        if (whatColorEntity.color != 0) {
            SaturationView.getInstance().saturationView(llBg, 0);
        }
    }

    /**
     * Both presenters take this fragment as their view, so the cart presenter is made here
     * alongside the main one.
     */
    @Override
    protected MainPresenter createPresenter() {
        this.addProductCardPresenter = new AddProductCardPresenter(this);
        return new MainPresenter(this);
    }

    /**
     * One countdown tick: lowers endTime first, then hides or refreshes both timer view sets. With
     * endTime 2, the first tick shows 1 and the next hides the views. Each view is null-checked
     * because a block may not have been bound.
     */
    public void updateView() {
        endTime = endTime - 1;
        if (endTime <= 0) {
            if (tvHout != null) {
                tvHout.setVisibility(View.GONE);
            }
            if (tvMinutne != null) {
                tvMinutne.setVisibility(View.GONE);
            }
            if (tvSecond != null) {
                tvSecond.setVisibility(View.GONE);
            }
            if (tvHout1 != null) {
                tvHout1.setVisibility(View.GONE);
            }
            if (tvMinutne1 != null) {
                tvMinutne1.setVisibility(View.GONE);
            }
            if (tvSecond1 != null) {
                tvSecond1.setVisibility(View.GONE);
            }
            if (layoutTime != null) {
                layoutTime.setVisibility(View.GONE);
            }
            return;
        }
        if (tvHout != null) {
            tvHout.setVisibility(View.VISIBLE);
        }
        if (tvMinutne != null) {
            tvMinutne.setVisibility(View.VISIBLE);
        }
        if (tvSecond != null) {
            tvSecond.setVisibility(View.VISIBLE);
        }
        if (tvHout1 != null) {
            tvHout1.setVisibility(View.VISIBLE);
        }
        if (tvMinutne1 != null) {
            tvMinutne1.setVisibility(View.VISIBLE);
        }
        if (tvSecond1 != null) {
            tvSecond1.setVisibility(View.VISIBLE);
        }
        if (layoutTime != null) {
            layoutTime.setVisibility(View.VISIBLE);
        }
        if (tvHout != null) {
            tvHout.setText(DateUtils.formatHours(endTime));
        }
        if (tvMinutne != null) {
            tvMinutne.setText(DateUtils.formatMinutes(endTime));
        }
        if (tvSecond != null) {
            tvSecond.setText(DateUtils.formatSeconds(endTime));
        }

        if (tvHout1 != null) {
            tvHout1.setText(DateUtils.formatHours(endTime));
        }
        if (tvMinutne1 != null) {
            tvMinutne1.setText(DateUtils.formatMinutes(endTime));
        }
        if (tvSecond1 != null) {
            tvSecond1.setText(DateUtils.formatSeconds(endTime));
        }
    }

    /**
     * Each tick is a short countdown from CountdownUtil whose completion updates the views and
     * starts the next, so ticks follow one another instead of overlapping. Clearing before adding
     * disposes the previous observer, and the clear in onDestroy disposes the current one and ends
     * the chain.
     */
    private void reTimeCount() {
        Observable<Integer> countdown = CountdownUtil.countdownSeconds(1, 1);
        io.reactivex.observers.DisposableObserver<Integer> o = new io.reactivex.observers.DisposableObserver<Integer>() {
            @Override
            public void onNext(Integer s) {
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                updateView();
                reTimeCount();
            }
        };
        // Subscribing before clearing means the clear disposes the observer of the tick that just
        // completed, not the new one.
        countdown.subscribe(o);
        mDisposables.clear();
        mDisposables.add(o);
    }

    /**
     * Page view for the top banner. String.valueOf turns a null image into "null" before
     * normalising, and placeholder and error share home_banner_backgroud with no crossfade.
     */
    public static class TopBannerViewHolder implements com.zhouwei.mzbanner.holder.MZViewHolder<AdCommonEntity.InnerList> {
        private ImageView mImageView;
        private Context context;

        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.home_item_banner_item_padding, null);
            mImageView = (ImageView) view.findViewById(R.id.banner_image);
            this.context = context;
            return view;
        }

        @Override
        public void onBind(Context context, int position, AdCommonEntity.InnerList data) {
            // 数据绑定
            String url = StringUtils2.normalizeUrl(String.valueOf(data.image));
            DrawableRequestBuilder<String> request = Glide.with(context).load(url);
            request.bitmapTransform(new Transformation[]{new RoundedCornersTransformation(context, 10, 0, RoundedCornersTransformation.CornerType.ALL)});
            request.transform(new BitmapTransformation[]{new CenterCrop(context), new GlideRoundTransform(context, 4)});
            request.placeholder(R.mipmap.home_banner_backgroud);
            request.error(R.mipmap.home_banner_backgroud);
            request.crossFade(0);
            request.into(mImageView);

        }
    }

    /**
     * Page view for mid-page banners; same loading steps as the top banner with a different
     * placeholder and a 500 ms crossfade.
     */
    public static class BannerViewHolder implements com.zhouwei.mzbanner.holder.MZViewHolder<AdCommonEntity.InnerList> {
        private ImageView mImageView;
        private Context context;

        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.home_item_normal_banner_item, null);
            mImageView = (ImageView) view.findViewById(R.id.banner_image);
            this.context = context;
            return view;
        }

        @Override
        public void onBind(Context context, int position, AdCommonEntity.InnerList data) {
            // 数据绑定
            String url = StringUtils2.normalizeUrl(String.valueOf(data.image));
            DrawableRequestBuilder<String> request = Glide.with(context).load(url);
            request.bitmapTransform(new Transformation[]{new RoundedCornersTransformation(context, 10, 0, RoundedCornersTransformation.CornerType.ALL)});
            request.transform(new BitmapTransformation[]{new CenterCrop(context), new GlideRoundTransform(context, 4)});
            request.placeholder(R.mipmap.shouyeloucengguanggaowei);
            request.error(R.mipmap.shouyeloucengguanggaowei);
            request.crossFade(500);
            request.into(mImageView);

        }
    }

    /**
     * Page of up to two products in the timed block. It is an inner class because the click
     * handlers call the fragment's getContext for event reports. Prices depend on listType: 7
     * shows the price only, 9 the price over the original price, 10 the price with the 分 suffix.
     */
    public class TopBannerProductionViewHolder implements com.zhouwei.mzbanner.holder.MZViewHolder<PicTwoEntity> {

        private Context context;
        private View view;

        @Override
        public View createView(Context context) {
            // 返回页面布局

            view = LayoutInflater.from(context).inflate(R.layout.item_framgnet_main_home_item_new_time_product_list_banner, null);
            this.context = context;
            return view;
        }

        @Override
        public void onBind(Context context, int position, final PicTwoEntity data) {
            View rl_pro_1 = this.view.findViewById(R.id.rl_pro_1);
            ImageView iv_pic_1 = (ImageView) this.view.findViewById(R.id.iv_pic_1);
            TextView tv_title1 = (TextView) this.view.findViewById(R.id.tv_title1);
            TextView tv_subtitle1 = (TextView) this.view.findViewById(R.id.tv_subtitle1);


            View rl_pro_2 = this.view.findViewById(R.id.rl_pro_2);
            ImageView iv_pic_2 = (ImageView) this.view.findViewById(R.id.iv_pic_2);
            TextView tv_title2 = (TextView) this.view.findViewById(R.id.tv_title2);
            TextView tv_subtitle2 = (TextView) this.view.findViewById(R.id.tv_subtitle2);

            // Only entries 0 and 1 are bound, one per slot.
            List<AdCommonEntity.InnerList> adCommonEntityList = data.inner_list;
            int size = adCommonEntityList.size();
            for (int i = 0; i < size; i++) {
                final com.GarsaFen.vc.ui.mainfragment.home.entity.AdCommonEntity.InnerList extensionListEntity = adCommonEntityList.get(i);
                if (i == 0) {
                    DrawableRequestBuilder<String> request = Glide.with(context).load(StringUtils2.normalizeUrl(extensionListEntity.image));
                    request.placeholder(R.mipmap.zhanwei2);
                    request.error(R.mipmap.zhanwei2);
                    request.centerCrop();
                    request.into(iv_pic_1);
                    if (!TextUtils.isEmpty(data.listType)) {
                        switch (data.listType) {
                            case TYPE_GOODS_FIGHT_LIST_7:
                                tv_subtitle1.setVisibility(View.GONE);
                                tv_title1.setText("¥" + extensionListEntity.price);
                                break;
                            case TYPE_GOODS_SPIKE_LIST_9:
                                tv_subtitle1.setText("¥" + extensionListEntity.originPrice);
                                tv_title1.setText("¥" + extensionListEntity.price);
                                break;
                            case TYPE_GOODS_SCORE_LIST_10:
                                tv_subtitle1.setVisibility(View.GONE);
                                tv_title1.setText(extensionListEntity.price + "分");
                                break;
                        }
                    }
                    // Tapping a product opens the list for listType; for 9 and 10 the entry's
                    // commodityId is passed, so extend must be non-null. Every tap with a listType
                    // is reported with the label 秒杀.
                    rl_pro_1.setOnClickListener(v -> {
                        if (!TextUtils.isEmpty(data.listType)) {
                            switch (data.listType) {
                                case TYPE_GOODS_FIGHT_LIST_7:
                                    ProductListFightGroupActivity.startUp(new AdCommonEntity.InnerList());
                                    break;
                                case TYPE_GOODS_SPIKE_LIST_9:
                                    AdCommonEntity.InnerList listInnerList = new AdCommonEntity.InnerList();
                                    listInnerList.id = extensionListEntity.extend.commodityId;
                                    ProductListSpinkActivity.startUp(listInnerList);
                                    break;
                                case TYPE_GOODS_SCORE_LIST_10:
                                    ProductListScoreActivity.startUp(extensionListEntity.extend.commodityId);
                                    break;
                            }
                            Map<String, Object> map = new HashMap<>();
                            map.put("ceramicChipName", "秒杀");
                            LoginActivity.umEvent(getContext(), "O2O_CeramicChip_Ad_click", map);
                        }
                    });
                } else if (i == 1) {

                    if (!TextUtils.isEmpty(data.listType)) {
                        switch (data.listType) {
                            case TYPE_GOODS_FIGHT_LIST_7:
                                tv_subtitle2.setVisibility(View.GONE);
                                tv_title2.setText("¥" + extensionListEntity.price);
                                break;
                            case TYPE_GOODS_SPIKE_LIST_9:
                                tv_subtitle2.setText("¥" + extensionListEntity.originPrice);
                                tv_title2.setText("¥" + extensionListEntity.price);
                                break;
                            case TYPE_GOODS_SCORE_LIST_10:
                                tv_subtitle2.setVisibility(View.GONE);
                                tv_title2.setText(extensionListEntity.price + "分");
                                break;
                        }
                    }
                    rl_pro_2.setOnClickListener(v -> {
                        if (!TextUtils.isEmpty(data.listType)) {
                            switch (data.listType) {
                                case TYPE_GOODS_FIGHT_LIST_7:
                                    ProductListFightGroupActivity.startUp(new AdCommonEntity.InnerList());
                                    break;
                                case TYPE_GOODS_SPIKE_LIST_9:
                                    AdCommonEntity.InnerList listInnerList = new AdCommonEntity.InnerList();
                                    listInnerList.id = extensionListEntity.extend.commodityId;
                                    ProductListSpinkActivity.startUp(listInnerList);
                                    break;
                                case TYPE_GOODS_SCORE_LIST_10:
                                    ProductListScoreActivity.startUp(extensionListEntity.extend.commodityId);
                                    break;
                            }
                            Map<String, Object> map = new HashMap<>();
                            map.put("ceramicChipName", "秒杀");
                            LoginActivity.umEvent(getContext(), "O2O_CeramicChip_Ad_click", map);
                        }
                    });
                    DrawableRequestBuilder<String> request = Glide.with(context).load(StringUtils2.normalizeUrl(extensionListEntity.image));
                    request.placeholder(R.mipmap.zhanwei2);
                    request.error(R.mipmap.zhanwei2);
                    request.centerCrop();
                    request.into(iv_pic_2);
                }
            }
            // Strike-through is set on both subtitles after binding, so the original price shown
            // for listType 9 appears crossed out.
            tv_subtitle2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tv_subtitle1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    /**
     * Loads an image after normalising the url, with the same drawable as placeholder and error.
     */
    public void showImageView(ImageView imageView, String url, @DrawableRes int drawable) {
        url = StringUtils2.normalizeUrl(url);
        ImageOptions options = ImageOptions.of(url);
        options.placeholder(drawable);
        options.error(drawable);
        ImageLoader2.load(getActivity(), imageView, options);
    }

    /**
     * Clears the countdown before teardown so no later tick touches views, then stops location
     * updates and drops the manager so a new location call recreates it.
     */
    @Override
    public void onDestroy() {
        mDisposables.clear();
        super.onDestroy();
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
        locationManager = null;
        locationRequest = null;
    }

    /**
     * Binds views, requests the color setting, and sizes the toolbar spacer to dp_80 and the
     * empty-state spacer to the status bar height. The refresh header gets animated drawables; if
     * loading them throws, the error is printed and the header keeps its defaults.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        StatusBarUtil.setTransparentForView(getActivity(), 0, animToolbar);
        presenter.whatColor();

        ViewGroup.LayoutParams layoutParams = view.findViewById(R.id.v_status_bar_height_toolbar).getLayoutParams();
        layoutParams.height = (int) getResources().getDimension(R.dimen.dp_80);
        view.findViewById(R.id.v_status_bar_height_toolbar).setLayoutParams(layoutParams);
        ViewGroup.LayoutParams layoutParams2 = view.findViewById(R.id.v_status_bar_height_empty).getLayoutParams();
        layoutParams2.height = ScreenUtils.getStatusBarHeight(getActivity());
        view.findViewById(R.id.v_status_bar_height_empty).setLayoutParams(layoutParams2);
        final FXMWhiteHeader refreshHeader = new FXMWhiteHeader(getActivity());
        refreshHeader.setEnableLastTime(false);
        final Resources r = getActivity().getResources();
        try {
            refreshHeader.setProgressDrawable(new pl.droidsonroids.gif.GifDrawable(r, R.drawable.homeloading));
            refreshHeader.setArrowDrawable(r.getDrawable(R.mipmap.homeloading1));
        } catch (Exception e) {
            e.printStackTrace();
        }
        smartRefreshLayout.setRefreshHeader(refreshHeader);
        smartRefreshLayout.setBackgroundResource(R.mipmap.half);
        return view;
    }


    /**
     * Showing the fragment again repeats the show events.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            umEvent();
        }
    }

    /**
     * Prepares a RecyclerView nested in the outer list: nested scrolling off so the outer list
     * does the scrolling, fixed size, up to 600 cached item views, and a pool of its own rather
     * than a shared one.
     */
    public void resoluteNestedScrollingRecycleViewInit(RecyclerView mRecyclerView) {
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setItemViewCacheSize(600);
        mRecyclerView.setRecycledViewPool(new RecyclerView.RecycledViewPool());
    }

    /**
     * A pending isOpenLoc request relocates once; show events are reported on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isOpenLoc) {
            isOpenLoc = false;
            location();
        }
        umEvent();
    }
}
