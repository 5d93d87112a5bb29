/*
 * Shows the details of one pickup order. It reads an order id from the launching intent, asks the
 * presenter for the order, and fills the screen when the presenter calls back detailsView. Before
 * the goods list is bound, each good is matched to the order's discount entries and the goods are
 * regrouped by activity id and event type. Each row then gets a position type (first, middle, last
 * or single), which decides its separator, activity header and nested gift or trade-in lists. For
 * orders awaiting pickup, a map shows a driving route from the stored location to the shop, and
 * the map view's lifecycle is forwarded from the activity's resume, pause and destroy callbacks.
 */
package com.GarsaFen.vc.ui.activitys.internalPurchase.order.details;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.common.util.StatusBarUtil;
import com.GarsaFen.vc.common.util.StringUtils2;
import com.GarsaFen.vc.ui.activitys.internalPurchase.detail.PurchaseDetailActivity;
import com.GarsaFen.vc.ui.mainfragment.shoppingTrolley.ShoppingTrolleyFragment;
import com.GarsaFen.vc.ui.mainfragment.shoppingTrolley.commodityInfo;
import com.GarsaFen.vc.ui.mine.setting.get_phone.GetPhoneEntity;
import com.GarsaFen.vc.ui.mine.setting.get_phone.GetPhonePresenter;
import com.GarsaFen.vc.ui.mine.setting.get_phone.IGetPhoneView;
import com.GarsaFen.vc.ui.shoppingTrolley.order.route_planning.RouteplanningActivity;
import com.GarsaFen.vc.views.ImgTextview;
import com.lorriria.lib.util.JsonUtils;
import com.lorriria.lib.util.ResourceUtils;
import com.lorriria.lib.util.SpUtils;
import com.lorriria.lib.util.ToastUtils;
import com.lorriria.lib.util.image.ImageLoader2;
import com.lorriria.lib.util.image.ImageOptions;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.DrivingParam;
import com.tencent.lbssearch.object.param.WalkingParam;
import com.tencent.lbssearch.object.result.DrivingResultObject;
import com.tencent.lbssearch.object.result.WalkingResultObject;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.TextureMapView;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

/**
 * Acts as the view for two presenters: its own order presenter, which answers through detailsView
 * and AddtoShoppingCart, and a phone presenter created on demand, which answers through
 * telephoneView.
 */
public class NG_OrderDetailsActivity extends BaseActivity<NG_OrderDetailsPresenter> implements  ING_OrderDetailsView, IGetPhoneView {

    /**
     * Read from the intent extra "order_id" in bindEvent and reused for every details request: the
     * first load, pull-to-refresh and the refresh icon.
     */
    private String order_id;
    private SlimAdapter adapterCommodity;
    private SlimAdapter moneyAdapter;
    private TencentMap mTencentMap;
    private SlimAdapter zengpinAdapter;

    /**
     * Status of the last order shown: 1 shows the map and draws a route, 2 and 3 hide the map, and
     * any other value hides it and shows an error state text.
     */
    private int states;
    private SlimAdapter topButtonAdapter;
    /**
     * Last order delivered to detailsView. The shop-call actions read its phone number, so before
     * the first response arrives they show a failure toast instead of dialing.
     */
    private NG_OrderDetailsEntity entity;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_business_content)
    TextView tvBusinessContent;


    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_dispatch_time)
    TextView tvDispatchTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_dispatch_time)
    LinearLayout llDispatchTime;
    @BindView(R.id.ll_distribution)
    LinearLayout llDistribution;


    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.list_commodity)
    EasyRecyclerView listCommodity;

    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_invoice)
    TextView tvInvoice;
    @BindView(R.id.ll_invoice)
    LinearLayout llInvoice;
    @BindView(R.id.ll_youhui)
    LinearLayout llYouhui;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.top_button)
    EasyRecyclerView topButton;

    @BindView(R.id.mapView)
    TextureMapView mapView;
    @BindView(R.id.ll_youhui2)
    LinearLayout llYouhui2;
    @BindView(R.id.tv_youhui)
    TextView tvYouhui;
    @BindView(R.id.list_money)
    EasyRecyclerView listMoney;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.img_refresh)
    ImageView imgRefresh;
    @BindView(R.id.rl_map)
    RelativeLayout rlMap;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;

    /**
     * Supplies the presenter instance that BaseActivity keeps in the inherited presenter field
     * used throughout this class.
     */
    @Override
    protected NG_OrderDetailsPresenter createPresenter() {
        return new NG_OrderDetailsPresenter(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Inflates the screen layout whose views the @BindView ids below refer to.
        setContentView(R.layout.activity_order_details_ng);
        StatusBarUtil.setColor(this,0xFFF0F0F0,0);
    }

    /**
     * Shop coordinates; assigned only when an order with status 1 is shown, and otherwise left at
     * its earlier value or null.
     */
    LatLng pointShop = null;
    @Override
    protected void bindEvent() {
        // A missing extra leaves order_id null, and that null is passed unchanged to every details
        // request.
        order_id = getIntent().getStringExtra("order_id");

        // The map object is kept so that detailsView can later draw the route on it.
        mTencentMap = mapView.getMap();

        //去除比例尺控件
        mTencentMap.getUiSettings().setScaleViewEnabled(false);
        // Binds one goods row. What the row shows depends on the itemType and activeId that
        // detailsView assigns before updating this adapter, so rows bound from raw server data
        // would get none of the group styling.
        adapterCommodity =
                SlimAdapter.create().register(R.layout.item_order_details_commodity, new SlimInjector<NG_OrderDetailsEntity.GoodListBean>() {
                    @Override
                    public void onInject(final NG_OrderDetailsEntity.GoodListBean data, final IViewInjector injector) {
                        // The picture URL is normalized first; the placeholder image covers the
                        // slot while the picture loads or if it fails.
                        ImageOptions picOptions = ImageOptions.of(StringUtils2.normalizeUrl(data.getPic()));
                        picOptions.placeholder(R.mipmap.zhanwei2);
                        ImageLoader2.load(NG_OrderDetailsActivity.this, injector.findViewById(R.id.img_pic), picOptions);//图片

                        final ImgTextview imgTextview = injector.findViewById(R.id.imgTextview);
                        imgTextview.setTextContentSize(13);
                        imgTextview.setTextWrap(1);
                        imgTextview.setTextContentColor(ResourceUtils.getColor2(R.color.clo_090909));
                        // Only an isPrescription value of 1 shows the prescription icon, and the
                        // icon size is set only in that case; the label text is passed either way.
                        if (data.getIsPrescription() == 1) {
                            imgTextview.setImgContentSize(9);
                            imgTextview.showIcon();
                        } else {
                            imgTextview.hideIcon();
                        }
                        imgTextview.setIconAndText(R.drawable.circle_db4026_7dp,
                                "处方药",
                                data.getGoods_name());
                        // Quantity is shown with an "x" prefix, so 3 becomes "x3".
                        injector.text(R.id.tv_num, "x" + data.getGoods_number());

                        // Splits the price string at the first dot into integer and decimal views.
                        // "12.50" gives "12." and "50"; "12" gives "12." and "00"; an empty or
                        // null price gives "0." and "00".
                        String goods_price = data.getGoods_price();
                        if (!TextUtils.isEmpty(goods_price)) {
                            if (goods_price.indexOf(".") != -1) {
                                injector.text(R.id.tv_money, goods_price.split("\\.")[0] + ".");//价格
                                injector.text(R.id.tv_money2, goods_price.split("\\.")[1]);//价格
                            } else {
                                injector.text(R.id.tv_money, goods_price + ".");//价格
                                injector.text(R.id.tv_money2, "00");//价格
                            }
                        } else {
                            injector.text(R.id.tv_money, "0.");//价格
                            injector.text(R.id.tv_money2, "00");//价格
                        }

                        // Adds this single good to the cart with quantity "1", as a JSON list of
                        // one commodityInfo; the presenter reports success through
                        // AddtoShoppingCart.
                        injector.clicked(R.id.tv_add_car, new View.OnClickListener() {//添加到购物车
                            @Override
                            public void onClick(View v) {
                                List<commodityInfo> list = new ArrayList<commodityInfo>();
                                commodityInfo info = new commodityInfo();
                                info.setCommodityID(data.getGoods_id());//ID
                                info.setCommodityQuantity("1");//数量
                                list.add(info);
                                presenter.AddtoShoppingCartPresenter(JsonUtils.toJson(list), "0");

                            }
                        });

                        // Opens the product detail for this good, passing the row's image view
                        // along with the id and normalized picture URL.
                        injector.clicked(R.id.ll_item, new View.OnClickListener() {//打开商品详情
                            @SuppressLint("WrongConstant")
                            @Override
                            public void onClick(View v) {
                                PurchaseDetailActivity.startUp(data.getGoods_id(), StringUtils2.normalizeUrl(data.getPic()), activity, injector.findViewById(R.id.img_pic), 0);

                            }
                        });
                        // Types 1 and 2 (first and middle of a group) hide the separator line, and
                        // types 3 and 4 (last of a group, or alone) show it. This draws one line
                        // under each whole group instead of under every row.
                        if (data.getItemType() == 1) {
                            injector.gone(R.id.line);

                        } else if (data.getItemType() == 2) {
                            injector.gone(R.id.line);

                        } else if (data.getItemType() == 3) {
                            injector.visible(R.id.line);

                        } else if (data.getItemType() == 4) {
                            injector.visible(R.id.line);
                        }
                        // Goods with no activity, an empty activeId or "0", never show the
                        // activity header. Otherwise only the first row of a group (type 1) or a
                        // single row (type 4) shows it, carrying the tag and description copied
                        // from the matching discount entry.
                        if (TextUtils.isEmpty(data.getActiveId()) || "0".equals(data.getActiveId())) {//优惠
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

                        // Event type 9 lists the goods already exchanged under this good. The list
                        // appears only on rows that are neither first (1) nor middle (2) of a
                        // group, and only when the exchanged list is non-empty.
                        if (data.getEventTypeId() == 9 &&
                                data.getItemType() != 1 &&
                                data.getItemType() != 2 &&
                                data.getAlreadyReplaceGoods() != null &&
                                data.getAlreadyReplaceGoods().size() != 0) {
                            injector.visible(R.id.recyclerView);
                            // A new adapter and layout manager are built every time the row is
                            // bound, so a recycled row never keeps the previous good's nested
                            // list.
                            SlimAdapter adapter2 = SlimAdapter.create()
                                    .register(R.layout.item_order_details_commodity2, new SlimInjector<NG_OrderDetailsEntity.AlreadyReplaceGoods>() {
                                @Override
                                public void onInject(NG_OrderDetailsEntity.AlreadyReplaceGoods data2, IViewInjector injector2) {
                                    ImgTextview imgTextview = (ImgTextview) injector2.findViewById(R.id.imgTextviewjiaqianhuangou);
                                    imgTextview.setTextContentSize(13);
                                    imgTextview.setTextWrap(1);
                                    imgTextview.setTextContentColor(ResourceUtils.getColor2(R.color.clo_090909));
                                    imgTextview.setImgContentSize(8);
                                    imgTextview.setImgContentColor(Color.parseColor("#ffffff"));
                                    imgTextview.setIconAndText(R.drawable.activity_zengpin2,
                                            "换购",
                                            data2.getGoods_name());
                                    injector2.text(R.id.tv_jiaqianhuangou_num, "x" + data2.getGoods_number());

                                    TextView tv_jiaqianhuangou_price = injector2.findViewById(R.id.tv_jiaqianhuangou_price);
                                    TextView tv_jiaqianhuangou_price2 = injector2.findViewById(R.id.tv_jiaqianhuangou_price2);
                                    // The exchanged good's price is split across two text views by
                                    // the shared price helper, in the same two-view style as the
                                    // main price.
                                    ShoppingTrolleyFragment.setPrice(data2.getGoods_price(), tv_jiaqianhuangou_price, tv_jiaqianhuangou_price2);

                                    ImageOptions picOptions2 = ImageOptions.of(StringUtils2.normalizeUrl(data2.getPic()));
                                    picOptions2.placeholder(R.mipmap.zhanwei2);
                                    ImageLoader2.load(NG_OrderDetailsActivity.this, injector2.findViewById(R.id.img_jiaqianhuangou_pic), picOptions2);//图片

                                    injector2.clicked(R.id.ll_item, new View.OnClickListener() {//打开商品详情
                                        @SuppressLint("WrongConstant")
                                        @Override
                                        public void onClick(View v) {
                                            PurchaseDetailActivity.startUp(data2.getGoods_id(), StringUtils2.normalizeUrl(data2.getPic()), activity, injector2.findViewById(R.id.img_jiaqianhuangou_pic), 0);

                                        }
                                    });
                                }
                            });

                            RecyclerView recyclerView = injector.findViewById(R.id.recyclerView);
                            recyclerView.setLayoutManager(new LinearLayoutManager(NG_OrderDetailsActivity.this));
                            recyclerView.setAdapter(adapter2);
                            adapter2.updateData(data.getAlreadyReplaceGoods());

                        } else {
                            injector.gone(R.id.recyclerView);
                        }


                        // Event type 8 uses the same position and non-empty rules as type 9, but
                        // shows name and quantity only, in recyclerView3.
                        if (data.getEventTypeId() == 8 &&
                                data.getItemType() != 1 &&
                                data.getItemType() != 2 &&
                                data.getAlreadyReplaceGoods() != null &&
                                data.getAlreadyReplaceGoods().size() != 0) {
                            injector.visible(R.id.recyclerView3);
                            SlimAdapter adapter2 = SlimAdapter.create()
                                    .register(R.layout.item_order_details_commodity3, new SlimInjector<NG_OrderDetailsEntity.AlreadyReplaceGoods>() {
                                @Override
                                public void onInject(NG_OrderDetailsEntity.AlreadyReplaceGoods data2, IViewInjector injector2) {
                                    injector2.text(R.id.tv_manzeng_content, data2.getGoods_name());
                                    injector2.text(R.id.tv_manzeng_num, "x" + data2.getGoods_number());
                                }
                            });

                            RecyclerView recyclerView = injector.findViewById(R.id.recyclerView3);
                            recyclerView.setLayoutManager(new LinearLayoutManager(NG_OrderDetailsActivity.this));
                            recyclerView.setAdapter(adapter2);
                            adapter2.updateData(data.getAlreadyReplaceGoods());

                        } else {
                            injector.gone(R.id.recyclerView3);
                        }

                        // Event type 10 follows the same rules again and fills recyclerView2 with
                        // name and quantity.
                        if (data.getEventTypeId() == 10 &&
                                data.getItemType() != 1 &&
                                data.getItemType() != 2 &&
                                data.getAlreadyReplaceGoods() != null &&
                                data.getAlreadyReplaceGoods().size() != 0) {
                            injector.visible(R.id.recyclerView2);
                            SlimAdapter adapter2 = SlimAdapter.create()
                                    .register(R.layout.item_order_details_commodity4, new SlimInjector<NG_OrderDetailsEntity.AlreadyReplaceGoods>() {
                                @Override
                                public void onInject(NG_OrderDetailsEntity.AlreadyReplaceGoods data2, IViewInjector injector2) {
                                    injector2.text(R.id.tv_maizeng_content, data2.getGoods_name());
                                    injector2.text(R.id.tv_maizeng_num, "x" + data2.getGoods_number());
                                }
                            });

                            RecyclerView recyclerView = injector.findViewById(R.id.recyclerView2);
                            recyclerView.setLayoutManager(new LinearLayoutManager(NG_OrderDetailsActivity.this));
                            recyclerView.setAdapter(adapter2);
                            adapter2.updateData(data.getAlreadyReplaceGoods());

                        } else {
                            injector.gone(R.id.recyclerView2);
                        }


                    }
                });

        // Vertical scrolling is turned off so the list lays out all its rows and the enclosing
        // ScrollView scrolls the page as a whole.
        listCommodity.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        listCommodity.setAdapter(adapterCommodity);

        // Pull-to-refresh reloads the order; detailsView ends the refresh animation when the
        // response arrives.
        smartRefreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
                presenter.detailsPresenter(order_id);
            }
        });
        //顶部按钮
        topButtonAdapter = SlimAdapter.create().register(R.layout.item_order_details_top_button, new SlimInjector<NG_TopButtonEntity>() {
            @Override
            public void onInject(final NG_TopButtonEntity data, IViewInjector injector) {
                // Each top button shows the icon, label and text color carried by its entity.
                injector.image(R.id.img, data.getTopImg());
                injector.text(R.id.tv, data.getButtonName());
                injector.textColor(R.id.tv, data.getTextColor());
                injector.clicked(R.id.ll_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The action is picked by comparing the button label, so these strings
                        // must match the labels built below. "联系客服" asks the phone presenter for
                        // the service number, and "联系门店" dials the loaded shop phone.
                        if ("联系客服".equals(data.getButtonName())) {
                            new GetPhonePresenter(NG_OrderDetailsActivity.this).telephonePresnter();
                        } else if ("联系门店".equals(data.getButtonName())) {
                            if (entity != null && !TextUtils.isEmpty(entity.getShop_phone())) {
                                // ACTION_DIAL opens the dialer with the number filled in; the user
                                // still has to place the call.
                                Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + entity.getShop_phone()));
                                startActivity(intent);
                            } else {
                                ToastUtils.showToast("获取门店电话失败");
                            }
                        }
                    }
                });
            }
        });
        topButton.setAdapter(topButtonAdapter);

        // Two fixed buttons with the same icon and black text; their labels drive the click
        // handling above.
        List<NG_TopButtonEntity> topbuttonlist = new ArrayList<NG_TopButtonEntity>();
        topbuttonlist.add(new NG_TopButtonEntity(R.mipmap.dw_dianhua, Color.parseColor("#000000"), "联系门店"));
        topbuttonlist.add(new NG_TopButtonEntity(R.mipmap.dw_dianhua, Color.parseColor("#000000"), "联系客服"));
        // Two columns lay the two buttons side by side, and vertical scrolling is disabled because
        // the list never grows.
        topButton.setLayoutManager(new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        topButtonAdapter.updateData(topbuttonlist);

        // First load of the order; every screen field stays empty or hidden until detailsView
        // runs.
        presenter.detailsPresenter(order_id);

    }



    @Override
    public void detailsView(NG_OrderDetailsEntity entity) {
        // The refresh animation is stopped whether or not the response carries an order. A null
        // order leaves every view as it was.
        if (smartRefreshLayout != null && smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh();//结束刷新
        }
        if (entity != null) {
            this.entity = entity;
            states = entity.getStatus();
            // The content container is made visible once the first order arrives and stays visible
            // afterwards.
            if(ll_content.getVisibility() == View.GONE)
                ll_content.setVisibility(View.VISIBLE);
            if (states == 1) {
                tvState.setText("待取货");
                rlMap.setVisibility(View.VISIBLE);

               // Only status 1 builds the shop point and draws the route. The shop latitude and
               // longitude arrive as strings and are parsed here.
               pointShop = new LatLng(Double.parseDouble(entity.getShopLatitude()),
                        Double.parseDouble(entity.getShopLongitude()));//目标点

                showDrivingRoute(mTencentMap, pointShop, this);

            } else if (states == 2) {
                tvState.setText("已取货");
                rlMap.setVisibility(View.GONE);
            } else if (states == 3) {
                tvState.setText("已取消");
                rlMap.setVisibility(View.GONE);
            } else {
                tvState.setText("状态错误");
                rlMap.setVisibility(View.GONE);
            }
            // An empty merchant message is replaced by a fixed thank-you text.
            tvBusinessContent.setText(TextUtils.isEmpty(entity.getMsg()) ? "感谢您对乐享商城的信任，期待再次光临。" : entity.getMsg());//商家留言
            //绑定view
            tv1.setText("取货时间：");
            tv2.setText("门店地址：");
            tvAddress.setText(entity.getShop_address());//门店地址
            // Pickup time comes in seconds; getDateToString converts it to milliseconds and
            // formats it with the pattern given here.
            tvDispatchTime.setText(getDateToString(entity.getSelf_take_time(), "yyyy-MM-dd HH:mm:ss"));//取货时间

            tvStoreName.setText(entity.getShop_name());//门店名称

            //处理活动_start

            List<NG_OrderDetailsEntity.GoodListBean> goodListBeans = entity.getGoodList();
            // Each good is joined to the discount entries before grouping. Nothing here runs
            // unless both lists are non-null.
            List<NG_OrderDetailsEntity.DiscountsAmount> discountsAmounts = entity.getDiscountsAmount();

            if(discountsAmounts != null && goodListBeans != null){
                // With no discount entries, every good's activeId is cleared while its eventTypeId
                // is kept. Goods with different event types therefore still fall into separate
                // groups below.
                if(discountsAmounts.size() == 0){
                    for (NG_OrderDetailsEntity.GoodListBean goodListBean : goodListBeans) {
                        goodListBean.setActiveId("");
                    }
                }
                else {
                    // A good takes the tag, description, amount, activeId and event type of each
                    // entry that matches both its activeId and its eventTypeId. If several entries
                    // match, the last one wins.
                    for (NG_OrderDetailsEntity.GoodListBean goodListBean : goodListBeans) {
                        for (NG_OrderDetailsEntity.DiscountsAmount discountsAmount : discountsAmounts) {
                            if(discountsAmount.getActiveId().equals(goodListBean.getActiveId()) &&
                                    discountsAmount.getEventTypeId() == goodListBean.getEventTypeId()){
                                goodListBean.setTag(discountsAmount.getTag());
                                goodListBean.setDsc(discountsAmount.getDsc());
                                goodListBean.setAmount(discountsAmount.getAmount());
                                goodListBean.setActiveId(discountsAmount.getActiveId());
                                goodListBean.setEventTypeId(discountsAmount.getEventTypeId());
                            }
                        }
                        // A good that matched no entry, or matched one with an empty tag, gets
                        // activeId "" and event type 0, which places it in the shared no-activity
                        // group.
                        if(TextUtils.isEmpty(goodListBean.getTag())){
                            goodListBean.setActiveId("");
                            goodListBean.setEventTypeId(0);
                        }
                    }
                }
            }

            // Groups goods by activeId plus event type. LinkedHashMap keeps the groups in the
            // order their first member appeared, and keeps each member's original relative order
            // inside its group.
            if(goodListBeans!= null){
                Map<String,List<NG_OrderDetailsEntity.GoodListBean>> dataMap = new LinkedHashMap<>();
                int size = goodListBeans.size();
                for (int i = 0; i < size; i++) {
                    NG_OrderDetailsEntity.GoodListBean temp = goodListBeans.get(i);
                    // Builds the group key from activeId and event type. For example, A with
                    // activeId "5" and type 9, then B with "" and 0, then C and D with "5" and 9,
                    // give the keys "5_9" and "_0". The rebuilt list is A, C, D, B.
                    String actid = temp.getActiveId()+"_"+temp.getEventTypeId();
                    if(dataMap.containsKey(actid)){
                        dataMap.get(actid).add(temp);
                    }else {
                        List<NG_OrderDetailsEntity.GoodListBean> goodListBeanList = new ArrayList<>();
                        goodListBeanList.add(temp);
                        dataMap.put(actid,goodListBeanList);
                    }
                }
                // The list is rebuilt from the groups, so each group's members end up next to each
                // other. The same bean objects are reused, not copied.
                Iterator<Map.Entry<String, List<NG_OrderDetailsEntity.GoodListBean>>> iterator = dataMap.entrySet().iterator();
                goodListBeans = new ArrayList<>();
                while (iterator.hasNext()){
                    List<NG_OrderDetailsEntity.GoodListBean> goodListBeanList = iterator.next().getValue();
                    // Sets position types: a lone good is 4, a pair becomes 1 then 3, and three or
                    // more become 1, then 2 for each middle good, then 3. In the example above, A,
                    // C and D get 1, 2 and 3, and B gets 4.
                    if(goodListBeanList.size() == 1){
                        goodListBeanList.get(0).setItemType(4);
                    }
                    else if(goodListBeanList.size() == 2){
                        goodListBeanList.get(0).setItemType(1);
                        goodListBeanList.get(1).setItemType(3);
                    }
                    else {
                        goodListBeanList.get(0).setItemType(1);
                        goodListBeanList.get(goodListBeanList.size()-1).setItemType(3);
                        for (int i = 1; i < goodListBeanList.size()-1; i++) {
                            goodListBeanList.get(i).setItemType(2);
                        }
                    }
                    goodListBeans.addAll(goodListBeanList);
                }
            }

            //处理活动_end

            adapterCommodity.updateData(goodListBeans);//商品列表

            tvOrderNumber.setText(entity.getOrderNumber());//订单编号
            tvOrderTime.setText(getDateToString(entity.getOrder_time(), "yyyy-MM-dd HH:mm:ss"));//下单时间
            // The invoice row is shown only when a payee name is present.
            if (TextUtils.isEmpty(entity.getNv_payee())) llInvoice.setVisibility(View.GONE);
            else {
                llInvoice.setVisibility(View.VISIBLE);
                tvInvoice.setText(entity.getNv_payee());
            }
            // Shows the paid amount as sent by the server, prefixed with the yuan sign.
            tvMoney.setText("¥" + entity.getPayMoney());

            // A positive discount shows the discount row, and zero or a negative value hides it.
            // When the discount is empty, the row keeps whatever visibility it already had.
            if (!TextUtils.isEmpty(entity.getDiscount())) {//折扣金额
                if (Double.parseDouble(entity.getDiscount()) > 0) {
                    llYouhui2.setVisibility(View.VISIBLE);
                    tvYouhui.setText("¥" + entity.getDiscount());
                } else {
                    llYouhui2.setVisibility(View.GONE);
                }

            }

            // Each discount entry becomes one row with a negative amount, for example "-¥5". With
            // no entries, the whole discount block is hidden.
            if (discountsAmounts != null && discountsAmounts.size() > 0) {//优惠
                llYouhui.setVisibility(View.VISIBLE);
                // The discount adapter and its non-scrolling layout manager are rebuilt on every
                // load rather than created once in bindEvent.
                moneyAdapter = SlimAdapter.create()
                        .register(R.layout.item_order_youhui,
                                new SlimInjector<NG_OrderDetailsEntity.DiscountsAmount>() {
                                    @Override
                                    public void onInject(final NG_OrderDetailsEntity.DiscountsAmount data, final IViewInjector injector) {
                                        injector.text(R.id.tv_youhui, "-¥" + data.getAmount());
                                        injector.text(R.id.tv_tag, data.getTag());
                                        injector.text(R.id.tv_content, data.getDsc());

                                    }
                                });
                listMoney.setLayoutManager(new LinearLayoutManager(this){
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                listMoney.setAdapter(moneyAdapter);
                // Focus is turned off for the list, so it does not take focus from the surrounding
                // page when its rows are filled in.
                listMoney.setFocusable(false);
                moneyAdapter.updateData(discountsAmounts);
            } else {
                llYouhui.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void AddtoShoppingCart() {
        // Called after the presenter has added a good to the cart; it only confirms with a toast.
        ToastUtils.showToast("添加成功");
    }

    /**
     * 规划从当前位置到门店的驾车路线，并在地图上绘制路线和标记
     */
    public static void showDrivingRoute(final TencentMap mTencentMap, LatLng pointShop, final Context context) {
        // Plans a driving route from the stored location to the shop and draws it. The start point
        // comes from two saved strings, and if either is empty the start stays null and is passed
        // as null to the route request.
        LatLng currentLoc = null;
        String lat = SpUtils.getString3(R.string.latitude_loc);
        String lng = SpUtils.getString3(R.string.longitude_loc);
        if (!TextUtils.isEmpty(lng) && !TextUtils.isEmpty(lat)) {
            currentLoc = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));//当前位置

        }

        // finalCurrentLoc is an effectively-final copy that the anonymous callback below can read.
        DrivingParam mDrivingParam = new DrivingParam(currentLoc, pointShop);
        final LatLng finalCurrentLoc = currentLoc;
        TencentSearch mSearch = new TencentSearch(context);
        // The route request is asynchronous; the map is changed only inside onSuccess, after the
        // result arrives.
        mSearch.getRoutePlan(mDrivingParam, new HttpResponseListener<DrivingResultObject>() {

            @Override
            public void onSuccess(int arg0, DrivingResultObject obj) {
                if (null == obj) {
                    return;
                }
                // Nothing is drawn when the result holds no routes, and earlier overlays stay on
                // the map in that case.
                List<DrivingResultObject.Route> routes = obj.result.routes;
                List<LatLng> polylines = new ArrayList<>();
                if (null != routes && routes.size() > 0) {
                    // Clears earlier overlays first, so that a reload does not stack several
                    // routes and marker sets on the map.
                    mTencentMap.clearAllOverlays();
                    // Only the first route is used: the loop assigns the polyline only when i is
                    // 0, and the info window below also reads route 0's duration.
                    for (int i = 0, size = obj.result.routes.size(); i < size; i++) {
                        if (i == 0) {
                            polylines = obj.result.routes.get(i).polyline;
                        }
                    }
                    // Draws the route as a red line, alpha 240 of 255, 20 pixels wide.
                    PolylineOptions lineOptions = new PolylineOptions()
                            .addAll(polylines)
                            .color(Color.argb(240, 241, 36, 19))
                            .width(20f);
                    mTencentMap.addPolyline(lineOptions);
                    // Moves the camera so that the whole route fits on screen with 100 pixels of
                    // padding.
                    LatLngBounds boundss = LatLngBounds.builder().include(polylines).build();
                    mTencentMap.moveCamera(CameraUpdateFactory.newLatLngBounds(boundss, 100));
                    // This default marker at the shop carries the info window. showInfoWindow
                    // opens it right away, without waiting for a tap.
                    MarkerOptions mMarkerOption = new MarkerOptions(pointShop);//点标记
                    final Marker mLocationMarke = mTencentMap.addMarker(mMarkerOption);
                    // The adapter is set on the whole map, so it builds the window for any marker
                    // that opens one. The window shows the travel mode and route 0's duration,
                    // formatted by the shared time formatter.
                    mTencentMap.setInfoWindowAdapter(new TencentMap.InfoWindowAdapter() {
                        @Override
                        public View getInfoWindow(Marker marker) {
                            View view = LayoutInflater.from(context)
                                    .inflate(R.layout.view_infowind, null);
                            TextView tv_time = (TextView) view.findViewById(R.id.tv_time);
                            TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
                            tv_name.setText("驾车 ");
                            tv_time.setText(RouteplanningActivity.formatLongToTimeStr(obj.result.routes.get(0).duration));
                            return view;
                        }

                        @Override
                        public View getInfoContents(Marker marker) {
                            return null;
                        }
                    });
                    mLocationMarke.showInfoWindow();
                    //添加当前位置
                    BitmapDescriptor bitmapDescriptor
                            =
                            BitmapDescriptorFactory.fromResource(R.mipmap.qi);
                    // The start marker uses its own icon at the stored location, and a second,
                    // icon-bearing marker is placed at the shop.
                    MarkerOptions currentOption = new MarkerOptions()
                            .position(finalCurrentLoc)
                            .icon(bitmapDescriptor);
                    mTencentMap.addMarker(currentOption);
                    //添加目的地位置
                    BitmapDescriptor bitmapDescriptor2
                            =
                            BitmapDescriptorFactory.fromResource(R.mipmap.logo);
                    MarkerOptions mo = new MarkerOptions()
                            .position(pointShop)
                            .icon(bitmapDescriptor2);
                    mTencentMap.addMarker(mo);

                }
            }

            // A failed request is ignored, so the map keeps whatever it showed before.
            @Override
            public void onFailure(int arg0, String arg1, Throwable arg2) {
            }
        });
    }

    /**
     * Does the same as showDrivingRoute but asks for a walking route and labels the info window
     * "步行" (walking) instead of "驾车" (driving).
     */
    public static void showWalkingRoute(final TencentMap mTencentMap, LatLng pointShop, final Context context) {
        LatLng currentLoc = null;
        String lat = SpUtils.getString3(R.string.latitude_loc);
        String lng = SpUtils.getString3(R.string.longitude_loc);
        if (!TextUtils.isEmpty(lng) && !TextUtils.isEmpty(lat)) {
            currentLoc = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));//当前位置

        }

        WalkingParam mWalkingParam = new WalkingParam(currentLoc, pointShop);
        final LatLng finalCurrentLoc = currentLoc;
        TencentSearch mSearch = new TencentSearch(context);
        // As with driving, the map is changed only in onSuccess, and only when at least one route
        // comes back.
        mSearch.getRoutePlan(mWalkingParam, new HttpResponseListener<WalkingResultObject>() {

            @Override
            public void onSuccess(int arg0, WalkingResultObject obj) {
                if (null == obj) {
                    return;
                }
                List<WalkingResultObject.Route> routes = obj.result.routes;
                List<LatLng> polylines = new ArrayList<>();
                if (null != routes && routes.size() > 0) {
                    mTencentMap.clearAllOverlays();
                    // Only route 0 is drawn, just as in the driving variant.
                    for (int i = 0, size = obj.result.routes.size(); i < size; i++) {
                        if (i == 0) {
                            polylines = obj.result.routes.get(i).polyline;
                        }
                    }
                    PolylineOptions lineOptions = new PolylineOptions()
                            .addAll(polylines)
                            .color(Color.argb(240, 241, 36, 19))
                            .width(20f);
                    mTencentMap.addPolyline(lineOptions);


                    // Fits the camera to the walking path with the same 100-pixel padding as the
                    // driving route.
                    LatLngBounds boundss = LatLngBounds.builder().include(polylines).build();
                    mTencentMap.moveCamera(CameraUpdateFactory.newLatLngBounds(boundss, 100));

                    MarkerOptions mMarkerOption = new MarkerOptions(pointShop);//点标记
                    final Marker mLocationMarke = mTencentMap.addMarker(mMarkerOption);
                    mTencentMap.setInfoWindowAdapter(new TencentMap.InfoWindowAdapter() {
                        @Override
                        public View getInfoWindow(Marker marker) {
                            View view = LayoutInflater.from(context)
                                    .inflate(R.layout.view_infowind, null);
                            TextView tv_time = (TextView) view.findViewById(R.id.tv_time);
                            TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
                            tv_name.setText("步行 ");
                            tv_time.setText(RouteplanningActivity.formatLongToTimeStr(obj.result.routes.get(0).duration));
                            return view;
                        }

                        @Override
                        public View getInfoContents(Marker marker) {
                            return null;
                        }
                    });
                    // The info window opens immediately on the shop marker, showing the walking
                    // duration.
                    mLocationMarke.showInfoWindow();
                    //添加当前位置
                    BitmapDescriptor bitmapDescriptor
                            =
                            BitmapDescriptorFactory.fromResource(R.mipmap.qi);
                    MarkerOptions currentOption = new MarkerOptions()
                            .position(finalCurrentLoc)
                            .icon(bitmapDescriptor);
                    mTencentMap.addMarker(currentOption);
                    //添加目的地位置
                    BitmapDescriptor bitmapDescriptor2
                            =
                            BitmapDescriptorFactory.fromResource(R.mipmap.logo);
                    MarkerOptions mo = new MarkerOptions()
                            .position(pointShop)
                            .icon(bitmapDescriptor2);
                    mTencentMap.addMarker(mo);

                }
            }

            // A failed walking request is ignored, so the map keeps what it showed before.
            @Override
            public void onFailure(int arg0, String arg1, Throwable arg2) {
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Handles the back icon, the refresh icon, the copy button and two text buttons. The text
     * buttons repeat the customer-service and shop-call actions of the top button grid.
     */
    @OnClick({R.id.img_back, R.id.img_refresh, R.id.tv_copy,R.id.tv_lianxikefu,R.id.tv_lianximendian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_refresh:
                // Reloads the order the same way pull-to-refresh does, without the refresh
                // animation.
                presenter.detailsPresenter(order_id);
                break;
            case R.id.tv_lianxikefu:
                new GetPhonePresenter(this).telephonePresnter();
                break;
            case R.id.tv_lianximendian:
                if (entity != null && !TextUtils.isEmpty(entity.getShop_phone())) {
                    Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + entity.getShop_phone()));
                    startActivity(intent);
                } else {
                    ToastUtils.showToast("获取门店电话失败");
                }

                break;
            case R.id.tv_copy:
                // Copies the order number exactly as it is currently shown, so before the first
                // load it copies an empty string.
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                clipboardManager.setPrimaryClip(ClipData.newPlainText("Label", tvOrderNumber.getText().toString()));
                ToastUtils.showToast("已复制订单号");
                break;

        }
    }

    public static String getDateToString(long time, String parType) {
        // The timestamp is in seconds and is multiplied by 1000 because Date expects milliseconds:
        // 60 becomes 60000. The result is formatted in the device's default time zone and locale.
        Date d = new Date(time * 1000);
        SimpleDateFormat sf = new SimpleDateFormat(parType);
        return sf.format(d);
    }

    @Override
    public void telephoneView(GetPhoneEntity entity) {
        // Opens the dialer with the service number from the phone presenter, or with a fixed
        // fallback number when that field is empty.
        Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + (TextUtils.isEmpty(entity.getService())?"4000000000":entity.getService())));
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK is acted on: it passes RESULT_OK back to this
        // screen's caller and closes the screen. Every other result is ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
    @Override
    protected void onDestroy() {
        // The map view is destroyed before the activity and then released. After this, no callback
        // here may touch mapView again.
        mapView.onDestroy();
        mapView = null;
        super.onDestroy();
    }

    //在activity执行onResume时执行mMapView.onResume ()，实现地图生命周期管理
    @Override
    protected void onResume() {
        // The map view is resumed along with the activity, so map rendering starts again when the
        // screen returns.
        mapView.onResume();
        super.onResume();
    }

    //在activity执行onPause时执行mMapView.onPause ()，实现地图生命周期管理
    @Override
    protected void onPause() {
        // The map view is paused along with the activity, so map rendering stops while the screen
        // is hidden.
        mapView.onPause();
        super.onPause();
    }


}
