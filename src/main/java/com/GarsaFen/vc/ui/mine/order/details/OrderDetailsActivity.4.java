package com.GarsaFen.vc.ui.mine.order.details;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.common.util.StringUtils2;
import com.GarsaFen.vc.ui.activitys.detail.ProductDetailActivity;
import com.GarsaFen.vc.ui.mainactivity.popUpWindows.CouponsCenterView;
import com.GarsaFen.vc.ui.mainfragment.shoppingTrolley.commodityInfo;
import com.GarsaFen.vc.ui.mine.evaluation.AddEvaluationActivity;
import com.GarsaFen.vc.ui.mine.evaluation.AddEvaluationEntity;
import com.GarsaFen.vc.ui.mine.login.LoginActivity;
import com.GarsaFen.vc.ui.mine.order.ICombineOrderListView;
import com.GarsaFen.vc.ui.mine.order.afterSale.ApplyAfterSalesActivity;
import com.GarsaFen.vc.ui.mine.order.afterSale.aftersales_record.AfterSalesRecordActivity;
import com.GarsaFen.vc.ui.mine.order.reason.IReasonView;
import com.GarsaFen.vc.ui.mine.setting.get_phone.GetPhonePresenter;
import com.GarsaFen.vc.ui.mine.setting.get_phone.IGetPhoneView;
import com.GarsaFen.vc.ui.shoppingTrolley.pay.MPayActivity;
import com.GarsaFen.vc.views.ImgTextview;
import com.GarsaFen.vc.views.dialog.BottomDialog;
import com.GarsaFen.vc.views.dialog.ConfirmDialog;
import com.lorriria.lib.util.ActivityLauncher;
import com.lorriria.lib.util.JsonUtils;
import com.lorriria.lib.util.ResourceUtils;
import com.lorriria.lib.util.SpUtils;
import com.lorriria.lib.util.ToastUtils;
import com.lorriria.lib.util.image.ImageLoader2;
import com.lorriria.lib.util.image.ImageOptions;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.TextureMapView;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

/**
 * 订单详情
 */
public class OrderDetailsActivity extends BaseActivity<OrderDetailsPresenter> implements IOrderDetailsView, IReasonView, CouponsCenterView, IGetPhoneView, ICombineOrderListView {

    @BindView(R.id.list_commodity)
    EasyRecyclerView listCommodity;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.mapView)
    TextureMapView mapView;
    @BindView(R.id.top_button)
    EasyRecyclerView topButton;
    @BindView(R.id.list_zhongjiang)
    EasyRecyclerView listZhongjiang;
    private TencentMap mTencentMap;
    LatLng loc = null;
    boolean enabled = true;
    boolean isLoading = true;
    private String order_id;
    private boolean paySuccess;
    private SlimAdapter adapterCommodity;
    private SlimAdapter topButtonAdapter;
    private OrderDetailsEntity entity;
    private OrderDetailsB2CEntity entity2;
    /**
     * 1 is the unpaid state checked when cancelling.
     */
    private int states;
    private SlimAdapter zengpinAdapter;
    private BottomDialog dialog;
    /**
     * 0 lets an O2O paid order be cancelled from this screen.
     */
    private int cancel_status;
    private ExpressAdapter expressAdapter;
    private boolean isO2O;
    private String goods_type;
    /**
     * A value above 0 marks a combined order; 0 means a single order.
     */
    long cp_id =0;

    @Override
    protected void bindEvent() {
        expressAdapter = new ExpressAdapter();
        order_id = getIntent().getStringExtra("order_id");
        paySuccess = getIntent().getBooleanExtra("paySuccess", false);
        // With no extra supplied, the screen treats the order as O2O.
        isO2O = getIntent().getBooleanExtra("isO2O", true);
        // "1" marks O2O and "2" marks B2C. The same code picks the analytics event name and is
        // passed to add-to-cart and cancel-aftersale.
        goods_type =isO2O? "1":"2";
        String latitude = SpUtils.getString3(R.string.latitude_loc);
        String longitude = SpUtils.getString3(R.string.longitude_loc);
        // The location is built only when both stored strings are non-empty, otherwise loc stays
        // null. Double.parseDouble throws NumberFormatException on non-numeric text.
        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            double loc_L = Double.parseDouble(latitude);
            double loc_B = Double.parseDouble(longitude);
            loc = new LatLng(loc_L, loc_B);

        }

        mTencentMap = mapView.getMap();
        mTencentMap.getUiSettings().setScaleViewEnabled(false);//隐藏比例尺

        adapterCommodity = SlimAdapter.a(false).a(R.layout.item_order_details_commodity, new SlimInjector<OrderDetailsEntity.GoodListBean>() {
            @Override
            public void onInject(OrderDetailsEntity.GoodListBean data, IViewInjector injector) {
                ImageView picView = injector.b(R.id.img_pic);
                // O2O rows use pic and B2C rows use goods_img. The evaluation list below makes the
                // same choice.
                ImageOptions picOptions = ImageOptions.fromUrl(StringUtils2.normalizeUrl(isO2O ? data.getPic() : data.getGoods_img()));
                picOptions.placeholder(R.mipmap.zhanwei2);
                ImageLoader2.load(OrderDetailsActivity.this, picView, picOptions);
                ImgTextview imgTextview = injector.b(R.id.imgTextview);
                imgTextview.setTextContentSize(13);
                imgTextview.setTextWrap(1);
                imgTextview.setTextContentColor(ResourceUtils.getColor2(R.color.clo_090909));
                // Only an isPrescription value of 1 gets the icon call, but the "处方药" label text
                // is passed for every row.
                if (data.getIsPrescription() == 1) {
                    imgTextview.setImgContentSize(9);
                    imgTextview.showIcon();
                } else {
                    imgTextview.hideIcon();
                }
                imgTextview.setIconAndText(R.drawable.circle_db4026_7dp, "处方药", data.getGoods_name());
                injector.a(R.id.tv_num, "x" + data.getGoods_number());
                String market_price = data.getMarket_price();
                if (!TextUtils.isEmpty(market_price)) {
                    // The price is split on the first dot into integer and fraction parts. For
                    // example, "12.5" shows "12." and "5", and "12" shows "12." and "00". An empty
                    // or null price shows "0." and "00".
                    if (market_price.indexOf(".") != -1) {
                        injector.a(R.id.tv_money, market_price.split("\\.")[0] + ".");
                        injector.a(R.id.tv_money2, market_price.split("\\.")[1]);
                    } else {
                        injector.a(R.id.tv_money, market_price + ".");
                        injector.a(R.id.tv_money2, "00");
                    }
                } else {
                    injector.a(R.id.tv_money, "0.");
                    injector.a(R.id.tv_money2, "00");
                }

                injector.a(R.id.tv_add_car, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List<commodityInfo> commodityInfoList = new ArrayList<>();
                        commodityInfo info2 = new commodityInfo();
                        info2.setCommodityID(data.getGoods_id());
                        // Adding from a row always asks for quantity 1 and passes "0" as the
                        // second argument. Buying again passes "1" and the ordered quantities.
                        info2.setCommodityQuantity(1 + "");
                        commodityInfoList.add(info2);
                            presenter.AddtoShoppingCartPresenter(JsonUtils.toJson(commodityInfoList), "0",  goods_type, commodityInfoList);
                        Map<String, Object> map = new HashMap<>();
                        map.put("goodsID", data.getGoods_id());
                        LoginActivity.umEvent(OrderDetailsActivity.this,  "1".equals(goods_type) ? "O2O_add_cart" : "B2C_add_cart", map);


                    }
                });
                injector.a(R.id.ll_item, new View.OnClickListener() {
                    @SuppressLint("WrongConstant")
                    @Override
                    public void onClick(View v) {
                        // Goods type 3 rows ignore taps. Others open the product page with 1 for
                        // O2O and 2 for B2C.
                        if(data.getGoods_type() == 3){

                        }else{
                            ProductDetailActivity.startUp(data.getGoods_id(), StringUtils2.normalizeUrl(isO2O ? data.getPic() :data.getGoods_img()),
                                    0, activity, injector.b(R.id.img_pic),0,isO2O?1:2);
                        }

                    }
                });

                // Item types 1 and 2 get the same call on R.id.line, and types 3 and 4 get the
                // other one. Any other item type leaves the view as last bound.
                if (data.getItemType() == 1) {
                    injector.c(R.id.line);
                } else if (data.getItemType() == 2) {
                    injector.c(R.id.line);
                } else if (data.getItemType() == 3) {
                    injector.d(R.id.line);
                } else if (data.getItemType() == 4) {
                    injector.d(R.id.line);
                }


                // An empty active id or "0" means the row has no activity. Only rows with an
                // activity reach the per-item-type choice for ll_event and set the tag and
                // description.
                if (TextUtils.isEmpty(data.getActiveId()) || "0".equals(data.getActiveId()))

                 {
                    injector.c(R.id.ll_event);
                } else {
                    if (data.getItemType() == 1) {
                        injector.d(R.id.ll_event);
                    } else if (data.getItemType() == 2) {
                        injector.c(R.id.ll_event);
                    } else if (data.getItemType() == 3) {
                        injector.c(R.id.ll_event);
                    } else if (data.getItemType() == 4) {
                        injector.d(R.id.ll_event);
                    }
                    injector.a(R.id.tv_event_name, data.getTag());
                    injector.a(R.id.tv_event_content, data.getDsc());
                }

                // Goods type above 1 gets the tv_zp label: "换购" when event type is 9, "赠品"
                // otherwise.
                if (data.getGoods_type() > 1) {
                    injector.d(R.id.tv_zp);
                    injector.a(R.id.tv_zp, data.getEventTypeId() == 9 ? "换购" : "赠品");
                } else {
                    injector.c(R.id.tv_zp);
                }
                injector.c(R.id.recyclerView);
                injector.c(R.id.recyclerView2);
                injector.c(R.id.recyclerView3);

                // Goods type above 1 and virtual items (is_fictitious 1) get a different
                // tv_add_car call from ordinary goods.
                if (data.getGoods_type() > 1 || data.getIs_fictitious() == 1) {
                    injector.c(R.id.tv_add_car);
                } else {
                    injector.d(R.id.tv_add_car);
                }

            }
        });
        // Turning off vertical scrolling here lets the outer page scroll the whole list as one
        // piece. The same applies to the prize list.
        listCommodity.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        listCommodity.setAdapter(adapterCommodity);

        zengpinAdapter = SlimAdapter.a(false).a(R.layout.item_order_details_zhongjiangxinxi, new SlimInjector<OrderDetailsEntity.Lucky_draw_log>() {
            @Override
            public void onInject(OrderDetailsEntity.Lucky_draw_log data, IViewInjector injector) {

                // Type 1 is a physical prize with a redemption code; anything else is shown in the
                // coupon layout with only the prize name.
                if (data.getType()==1) {
                    injector.c(R.id.ll_youhuiquan);
                    injector.d(R.id.ll_jiangpin);
                    injector.a(R.id.tv_jiangpin_name, data.getPrize_name());
                    injector.a(R.id.tv_jiangpin_duihuanma, "兑换码：" + data.getCode());
                    ImageView prizeView = injector.b(R.id.img_jiangpin);
                    ImageOptions prizeOptions = ImageOptions.fromUrl(StringUtils2.normalizeUrl(data.getImg_url()));
                    prizeOptions.placeholder(R.mipmap.zhanwei2);
                    ImageLoader2.load(OrderDetailsActivity.this, prizeView, prizeOptions);
                    // A cancelled prize (cancle 1) takes precedence over its status: it gets the
                    // expired badge and grey text.
                    if(data.getCancle()==1){
                        injector.e(R.id.img_jiangpin_state, R.mipmap.dw_yishixiao);
                        injector.d(R.id.img_jiangpin_state);
                        injector.d(R.id.tv_jiangpin_name, Color.parseColor("#999999"));
                        injector.d(R.id.tv_jiangpin_duihuanma, Color.parseColor("#999999"));
                        injector.c(R.id.tv_duihuanshuoming);
                    }else{

                        // Status 1 is already redeemed and is greyed. Any other status calls
                        // injector.a on the badge and uses dark text.
                        if(data.getStatus()==1){
                            injector.e(R.id.img_jiangpin_state, R.mipmap.dw_yiduihuan2);
                            injector.d(R.id.img_jiangpin_state);

                            injector.d(R.id.tv_jiangpin_name, Color.parseColor("#999999"));
                            injector.d(R.id.tv_jiangpin_duihuanma, Color.parseColor("#999999"));
                            injector.d(R.id.tv_duihuanshuoming, Color.parseColor("#999999"));
                        }else{

                            injector.a(R.id.img_jiangpin_state);

                            injector.d(R.id.tv_jiangpin_name, Color.parseColor("#0E0E0E"));
                            injector.d(R.id.tv_jiangpin_duihuanma, Color.parseColor("#0E0E0E"));
                            injector.d(R.id.tv_duihuanshuoming, Color.parseColor("#0E0E0E"));
                        }
                        injector.a(R.id.tv_duihuanshuoming, data.getContent());
                        injector.d(R.id.tv_duihuanshuoming);
                    }


                } else {
                    injector.d(R.id.ll_youhuiquan);
                    injector.c(R.id.ll_jiangpin);
                    injector.a(R.id.tv_youhuiquan_shuoming,data.getPrize_name());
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

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh reloads only the details; the order records are requested
                // once, at startup.
                if(isO2O){
                    presenter.detailsPresenter(order_id);
                }else{
                    presenter.detailsPresenterB2C(order_id);
                }

            }
        });

        topButtonAdapter = SlimAdapter.a(false).a(R.layout.item_order_details_top_button, new SlimInjector<TopButtonEntity>() {
            @Override
            public void onInject(TopButtonEntity data, IViewInjector injector) {
                injector.e(R.id.img, data.getTopImg());
                injector.a(R.id.tv, data.getButtonName());
                injector.d(R.id.tv, data.getTextColor());
                injector.a(R.id.ll_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Buttons are dispatched by their displayed Chinese label, so any change
                        // to a button's text must also be made here. A label matching no branch
                        // does nothing, and "刷新状态" also does nothing.
                        if ("立即支付".equals(data.getButtonName())) {
                            // Pay types chosen here: O2O with cp_id > 0 gives "5"; B2C with cp_id
                            // > 0 gives "6"; B2C alone gives "2". A plain O2O order leaves
                            // orderType as the empty string.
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
                            // Any cp_id above 0 sends payment through dialogMerge with mode 1 and
                            // cp_id as text. Otherwise MPayActivity is started with request code
                            // 1.
                            if(cp_id>0){//合单支付
                                dialogMerge( OrderDetailsActivity.this, 1,orderType,""+cp_id);
                            }else{
                                startActivityForResult(new Intent(OrderDetailsActivity.this, MPayActivity.class)
                                        .putExtra("orderID", order_id)
                                        .putExtra("orderType", orderType), 1);
                            }

                        } else if ("联系客服".equals(data.getButtonName())) {
                            new GetPhonePresenter(OrderDetailsActivity.this).telephonePresnter();
                        } else if ("联系门店".equals(data.getButtonName())) {
                            // Both entity and the shop phone must be present; otherwise a failure
                            // toast is shown instead of the dialer.
                            if (entity != null && !TextUtils.isEmpty(entity.getShop_phone())) {
                                Intent phoneIntent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + entity.getShop_phone()));
                                startActivity(phoneIntent);
                            } else {
                                ToastUtils.showToast("获取门店电话失败");
                            }
                        } else if ("联系骑手".equals(data.getButtonName())) {
                            // Same rule for the rider's phone, which is read only from entity.
                            if (entity != null && !TextUtils.isEmpty(entity.getRiderPhone())) {
                                Intent phoneIntent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + entity.getRiderPhone()));
                                startActivity(phoneIntent);
                            } else {
                                ToastUtils.showToast("获取骑手电话失败");
                            }
                        } else if ("再次购买".equals(data.getButtonName())) {
                            List<commodityInfo> commodityInfoList = new ArrayList<>();

                            // O2O reads the goods list from entity and B2C reads it from entity2.
                            // An empty or null list still sends an empty JSON array to the cart
                            // call.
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
                            presenter.orderReminders(order_id);

                        } else if ("申请售后".equals(data.getButtonName())) {
                            // This branch and the refund branch open the same screen with the same
                            // extras and request code 1.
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
                            ArrayList<AddEvaluationEntity> addEvaluations = new ArrayList<>();
                            if(isO2O){
                                // Unlike buying again, this loop does not check the goods list for
                                // null before iterating.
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
                            // States 1 is the unpaid case. A combined order (cp_id > 0) goes to
                            // dialogMerge with mode 0 and an empty type; a single unpaid order
                            // goes to the reason dialog.
                            if(states==1){//未支付订单取消直接弹出弹窗
                                if(cp_id>0){
                                    dialogMerge( OrderDetailsActivity.this, 0,"","" + cp_id);
                                }else{
                                    dialogReason();
                                }
                            }else if(isO2O && cancel_status==0){//0表示订单可以取消
                                    dialogReason();
                            }else{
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
                                final ConfirmDialog confirmDialog = new ConfirmDialog(OrderDetailsActivity.this);
                                confirmDialog.setTitle("确定取消售后？");
                                confirmDialog.setNoButton("取消", () -> confirmDialog.dismiss());
                                confirmDialog.setYesButton("确定", () -> {
                                    confirmDialog.dismiss();

                                    // The type code sent matches goods_type: "1" for O2O, "2" for
                                    // B2C.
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

        // The first dialog is shown before the requests are issued. After a successful payment a
        // second dialog follows, then O2O or B2C details and records are loaded.
        showDialog();
        if (paySuccess) {
            showDialog2();
        }
        if(isO2O){
            presenter.detailsPresenter(order_id);
            presenter.orderRecordingO2O(order_id);
        }else{
            presenter.detailsPresenterB2C(order_id);
            presenter.orderRecordingB2C(order_id);
        }

    }
}
