/*
 * Shows one points-mall order and drives the actions allowed on it. bindEvent reads the order id
 * from the launching intent, sets up three non-scrolling lists (goods, service stores and
 * redemption codes), then asks the presenter for the details. The presenter answers through
 * integralOrderDetails, which chooses the visible sections and the labels of two action buttons
 * from after_sale_status, status and the first item's goods_type, then rewires those buttons with
 * that state. Actions run through the presenter or through child activities started with request
 * code 1. Their callbacks and onActivityResult reload the details and post a refresh event for the
 * order list.
 */
package com.GarsaFen.vc.ui.activitys.pointsMall.order.details;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.common.util.StringUtils2;
import com.GarsaFen.vc.ui.activitys.pointsMall.detail.PointsDetailActivity;
import com.GarsaFen.vc.ui.activitys.pointsMall.order.afterSale.apply.IntegraOrderApplyAfterSaleActivity;
import com.GarsaFen.vc.ui.activitys.pointsMall.order.afterSale.list.PointsAfterListActivity;
import com.GarsaFen.vc.ui.activitys.pointsMall.order.list.IntegralOrderlistActivity;
import com.GarsaFen.vc.ui.activitys.pointsMall.order.logistics.PointsLogisticsActivity;
import com.GarsaFen.vc.ui.activitys.pointsMall.submitOrder.pay.IntegralPaySuccessActivity;
import com.GarsaFen.vc.ui.mine.address.StringUtils;
import com.GarsaFen.vc.ui.mine.order.details.OrderDetailsActivity;
import com.GarsaFen.vc.ui.mine.order.reason.ReasonEntity;
import com.GarsaFen.vc.ui.mine.setting.get_phone.GetPhoneEntity;
import com.GarsaFen.vc.ui.mine.setting.get_phone.GetPhonePresenter;
import com.GarsaFen.vc.ui.mine.setting.get_phone.IGetPhoneView;
import com.GarsaFen.vc.ui.shoppingTrolley.pay.MPayActivity;
import com.GarsaFen.vc.views.dialog.BottomDialog;
import com.GarsaFen.vc.views.dialog.ConfirmDialog;
import com.lorriria.lib.util.ActivityLauncher;
import com.lorriria.lib.util.DateUtils;
import com.lorriria.lib.util.SpUtils;
import com.lorriria.lib.util.ToastUtils;
import com.lorriria.lib.util.image.ImageLoader2;
import com.lorriria.lib.util.image.ImageOptions;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.TextureMapView;
import com.tencent.tencentmap.mapsdk.maps.UiSettings;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

import java.math.BigDecimal;
import java.util.List;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.SlimInjector;

/**
 * Acts as the view for two presenters: IntegralOrderDetailsPresenter for order data and actions,
 * and a GetPhonePresenter created on demand for the service phone number. Results arrive through
 * the interface callbacks below, not as return values.
 */
public class IntegralOrderDetailsActivity extends BaseActivity<IntegralOrderDetailsPresenter> implements IIntegralOrderDetailsView, IGetPhoneView {

    @BindView(R.id.img_back)
    ImageView imgBack;

    @BindView(R.id.ll_wuliu_and_dizhi)
    LinearLayout llWuliuAndDizhi;
    @BindView(R.id.ll_wuliu)
    LinearLayout llWuliu;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_business_content)
    TextView tvBusinessContent;
    @BindView(R.id.list_goods)
    EasyRecyclerView listGoods;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.ll_xuni_goods)
    LinearLayout llXuniGoods;
    @BindView(R.id.list_xuni_goods)
    EasyRecyclerView listXuniGoods;
    @BindView(R.id.tv_duihuanshuoming)
    TextView tvDuihuanshuoming;
    @BindView(R.id.ll_duihuanshuoming)
    LinearLayout llDuihuanshuoming;
    @BindView(R.id.list_mendian)
    EasyRecyclerView listMendian;
    @BindView(R.id.ll_yunfei)
    LinearLayout llYunfei;
    @BindView(R.id.ll_yunfeixian)
    LinearLayout llYunfeixian;
    @BindView(R.id.tv_yunfei)
    TextView tvYunfei;
    @BindView(R.id.tv_yunfeixian)
    TextView tvYunfeixian;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.order_time)
    TextView orderTime;
    @BindView(R.id.ll_pay_type)
    LinearLayout llPayType;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.ll_pay_time)
    LinearLayout llPayTime;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_dizhi_name)
    TextView tvDizhiName;
    @BindView(R.id.tv_dizhi_phone)
    TextView tvDizhiPhone;
    @BindView(R.id.tv_dizhi_address)
    TextView tvDizhiAddress;
    @BindView(R.id.tv_wuliu_content)
    TextView tvWuliuContent;
    @BindView(R.id.tv_wuliu_time)
    TextView tvWuliuTime;
    /**
     * fuwumendainAdapter lists service stores, xuniAdapter lists redemption codes, and
     * reasonAdapter is rebuilt each time the cancel-reason sheet opens.
     */
    private SlimAdapter fuwumendainAdapter, reasonAdapter,xuniAdapter;
    /**
     * Besides showing the goods rows, its current data is read back while each row is bound, to
     * total the whole order.
     */
    private SlimAdapter commodityAdapter;
    /**
     * Taken from the intent extra "order_id" in bindEvent. It is passed to the load, cancel,
     * receipt, after-sale and express-number calls and to each child activity.
     */
    private String order_id;
    //是否需要支付金额
    private boolean needPayMoney;
    /**
     * Set from the first goods item on each load. Together with goodsName and goodsNum it fills
     * the customer-service summary in onViewClicked.
     */
    private String goodsImg;
    /**
     * Goods names joined with "+". Items "A" and "B" give "A+B".
     */
    private String goodsName;
    /**
     * Sum of all item quantities. Quantities 2 and 3 give 5.
     */
    private int goodsNum;
    @BindView(R.id.ll_fuwumendian)
    LinearLayout llFuwumendian;
    @BindView(R.id.img_shouhoubohui)
    ImageView img_shouhoubohui;
    @BindView(R.id.ll_gengduomendian)
    LinearLayout llGengduomendian;
    @BindView(R.id.img_xiala)
    ImageView imgXiala;
    @BindView(R.id.tv_xiala)
    TextView tvXiala;
    /**
     * Shared text color for every price and points span built in this class.
     */
    int color = Color.parseColor("#1F1F1F");
    /**
     * Four action slots. The ll_0 to ll_3 rows are shown or hidden per order state, clicks are
     * taken on ll_00 to ll_33, and each img/tv pair supplies the slot's icon and label. Slots 1
     * and 2 change meaning per state.
     */
    @BindView(R.id.img_0)
    ImageView img0;
    @BindView(R.id.img_1)
    ImageView img1;
    @BindView(R.id.img_2)
    ImageView img2;
    @BindView(R.id.img_3)
    ImageView img3;
    @BindView(R.id.tv_0)
    TextView tv0;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.ll_00)
    LinearLayout ll00;
    @BindView(R.id.ll_0)
    LinearLayout ll0;
    @BindView(R.id.ll_11)
    LinearLayout ll11;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.ll_22)
    LinearLayout ll22;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.ll_33)
    LinearLayout ll33;
    @BindView(R.id.ll_3)
    LinearLayout ll3;


    /**
     * Hands this activity to the presenter as its view, so presenter results come back through the
     * callbacks here.
     */
    @Override
    protected IntegralOrderDetailsPresenter createPresenter() {
        return new IntegralOrderDetailsPresenter(this);
    }

    /**
     * Only inflates the layout. List setup and the first load happen in bindEvent.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_integral_order_details);
    }

    //取消订单的原因
    private String cause_id;
    /**
     * The cancel-reason bottom sheet. dialogSelectReason dismisses the previous one and replaces
     * it on each call, so at most one is held here.
     */
    private BottomDialog dialog;
    /**
     * True while the store list shows only its first three entries. The expand row flips it on
     * each tap.
     */
    private boolean canXiala = true;
    /**
     * The user's stored location. It is assigned only when both stored strings are non-empty, so
     * once set it keeps its value across later dialogMap calls.
     */
    LatLng loc = null;

    //门店地图
    private void dialogMap(IntegralOrderDetailsEntity.ShopListBean shop) {
        // Both coordinates must be present. Otherwise no current-location marker is drawn and the
        // recenter button does nothing.
        String lat = SpUtils.getString3(R.string.latitude_loc);
        String lon = SpUtils.getString3(R.string.longitude_loc);
        if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lon)) {
            loc = new LatLng(Double.parseDouble(lat), Double.parseDouble(lon));
        }
        // This local dialog shadows the dialog field, so closing the map sheet leaves the
        // cancel-reason sheet untouched.
        BottomDialog dialog = new BottomDialog(this, R.style.AlertNoActionBar, R.layout.view_exchanges_shop_map, Gravity.BOTTOM);
        View imgClose = dialog.findViewById(R.id.img_close);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        // The map view is destroyed when the sheet is dismissed, so its resources go with the
        // dialog however the sheet is closed.
        MapView mapView = (TextureMapView) dialog.findViewById(R.id.mapView);
        dialog.setOnDismissListener(d -> mapView.onDestroy());
        ImageView img_refresh = (ImageView) dialog.findViewById(R.id.img_refresh);
        ImageView img_call = (ImageView) dialog.findViewById(R.id.img_call);
        TextView tv_name = (TextView) dialog.findViewById(R.id.tv_name);
        TextView tv_distance = (TextView) dialog.findViewById(R.id.tv_distance);
        TextView tv_address = (TextView) dialog.findViewById(R.id.tv_address);
        tv_name.setText(shop.getStoreName());
        // The distance value is shown as given, with a kilometre suffix. A distance of 1.2 reads
        // "据您1.2千米".
        tv_distance.setText("据您" + shop.getDistance() + "千米");
        tv_address.setText(shop.getStoreAddress());
        TencentMap mTencentMap = mapView.getMap();
        UiSettings mUiSettings = mTencentMap.getUiSettings();
        mUiSettings.setScaleViewEnabled(false);
        // The store marker is always added, and the camera opens centred on the store at zoom 16,
        // not on the user.
        LatLng latLng = new LatLng(shop.getLatitude(), shop.getLongitude());
        BitmapDescriptor b_marker = BitmapDescriptorFactory.fromResource(R.mipmap.fxm_mendiandingwei);
        mTencentMap.addMarker(new MarkerOptions().position(latLng).icon(b_marker));
        BitmapDescriptor b_location = BitmapDescriptorFactory.fromResource(R.mipmap.xuanzedizhi_dangqianweizhi);
        if (loc != null) {
            mTencentMap.addMarker(new MarkerOptions().position(loc).icon(b_location));
        }
        mTencentMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
        // Recentring uses newLatLng, which moves the camera target to the user's location and
        // keeps the current zoom.
        img_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loc != null) {
                    mTencentMap.moveCamera(CameraUpdateFactory.newLatLng(loc));
                }
            }
        });
        img_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(shop.getPhone())) {
                    ToastUtils.showToast("暂无门店电话，请联系客服");
                } else {
                    // ACTION_DIAL only opens the dialer with the number filled in; no call is
                    // placed without the user.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + shop.getPhone()));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }

            }
        });

    }

    //编写运单号
    private void dialogYundanhao() {
        // Asks for a courier tracking number. The dialog object is passed to the presenter so that
        // the fillExpressSn callback can dismiss it once the presenter reports back.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_integral_order_details_yundanhao, null, false);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
        Button btn_quxiao = (Button) view.findViewById(R.id.btn_quxiao);
        Button btn_queren = (Button) view.findViewById(R.id.btn_queren);
        EditText et_code = (EditText) view.findViewById(R.id.et_code);
        // Taps outside do not close the dialog; only the two buttons do.
        dialog.setCanceledOnTouchOutside(false);
        btn_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = et_code.getText().toString();
                // TextUtils.isEmpty checks only for null or zero length, so input made only of
                // spaces is still sent.
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showToast("请输入快递单号");
                    return;
                }
                presenter.fillExpressSn(order_id, code, dialog);
            }
        });
        dialog.show();
    }

    /**
     * Starts the after-sale form with request code 1, so a RESULT_OK return reloads this order in
     * onActivityResult. The form receives the goods item, the order id and the total amount
     * string.
     */
    private void shenqingShouhou(IntegralOrderDetailsEntity.GoodsListBean goodsListBean, String totalAmount) {
        ActivityLauncher.startActivityForResult(this, IntegraOrderApplyAfterSaleActivity.class, 1, new ActivityLauncher.IntentCallback() {
            @Override
            public void with(Intent intent) {
                intent.putExtra("goods", goodsListBean);
                intent.putExtra("orderID", order_id);
                intent.putExtra("totalAmount", totalAmount);
            }
        });
    }

    /**
     * Order matters here. The adapters are created and attached before the first presenter call,
     * because integralOrderDetails calls updateData on all three of them.
     */
    @Override
    protected void bindEvent() {
        order_id = getIntent().getStringExtra("order_id");
        commodityAdapter = SlimAdapter.create()
                .register(R.layout.item_integral_order_details, new SlimInjector<IntegralOrderDetailsEntity.GoodsListBean>() {
                    @Override
                    public void onInject(IntegralOrderDetailsEntity.GoodsListBean data, net.idik.lib.slimadapter.viewinjector.IViewInjector injector) {
                        //图片
                        ImageView img_pic = (ImageView) injector.findViewById(R.id.img_pic);
                        // The image URL is normalized first, and a placeholder shows until the
                        // image loads.
                        ImageOptions options = ImageOptions.create(StringUtils2.normalizeUrl(data.getGoods_img()));
                        options.placeholder(R.mipmap.zhanwei2);
                        ImageLoader2.load(IntegralOrderDetailsActivity.this, img_pic, options);
                        //商品名称
                        injector.text(R.id.tv_title, data.getGoods_name());
                        //商品数量
                        injector.text(R.id.tv_num, "x" + data.getGoods_number());
                        //商品价格
                        TextView tv_price = (TextView) injector.findViewById(R.id.tv_price);
                        // The price line and tvMoney are written only when both this item's price
                        // and its points are non-empty. Otherwise they are left as they are.
                        String money = data.getPrice();
                        String jifen = data.getIntegral();
                        if (!TextUtils.isEmpty(money) && !TextUtils.isEmpty(jifen)) {
                            double dong = Double.parseDouble(money);
                            int jifenInt = Integer.parseInt(jifen);

                            // The subtotal sums every item's unit price and points times
                            // getGoods_number(). For example, price "12.5", points "100" and
                            // quantity 2 alone give money1 "25.0" and jifen2 "200".
                            int jifen1 = 0;
                            // BigDecimal keeps decimal prices exact. "0.1" times 3 gives "0.3"
                            // rather than a binary floating-point sum. Items with an empty price
                            // or empty points are left out of both totals.
                            BigDecimal sum = BigDecimal.ZERO;
                            for (Object item : commodityAdapter.getData()) {
                                IntegralOrderDetailsEntity.GoodsListBean goods = (IntegralOrderDetailsEntity.GoodsListBean) item;
                                if (!TextUtils.isEmpty(goods.getPrice()) && !TextUtils.isEmpty(goods.getIntegral())) {
                                    jifen1 += Integer.parseInt(goods.getIntegral()) * goods.getGoods_number();
                                    sum = sum.add(new BigDecimal(goods.getPrice()).multiply(BigDecimal.valueOf(goods.getGoods_number())));
                                }
                            }
                            String money1 = sum.toPlainString();
                            String jifen2 = jifen1 + "";
                            SpannableStringBuilder stringBuilder1;
                            SpannableStringBuilder stringBuilder2;
                            // The branch uses this item's own unit price, not the subtotal. A
                            // zero-priced item shows points only, both on its row and in the
                            // subtotal it writes.
                            if (dong > 0) {
                                String money1_before;
                                String money1_after;
                                // The unit price is split for styling. "12.5" gives "12" and "5",
                                // shown as "¥12.5 + 100积分". "12." gives an empty fraction, which
                                // becomes "00". "12" has no dot and becomes "12.00".
                                if (money.indexOf(".") > 0) {
                                    money1_before = money.split("\\.")[0];
                                    money1_after = money.split("\\.", -1)[1];
                                    if (money1_after.isEmpty()) money1_after = "00";
                                } else {
                                    money1_before = money;
                                    money1_after = "00";
                                }
                                String money2_before;
                                String money2_after;
                                // The subtotal keeps the scale of its factors. "12.5" times 2
                                // gives "25.0", and its lone "0" fraction becomes "00", so it
                                // reads "¥25.00". "12.50" times 2 gives "25.00" and keeps "00".
                                // "37.5" stays "¥37.5".
                                if (money1.indexOf(".") > 0) {
                                    money2_before = money1.split("\\.")[0];
                                    money2_after = money1.split("\\.")[1];
                                    if ("0".equals(money2_after)) {
                                        money2_after = "00";
                                    }
                                } else {
                                    money2_before = money1;
                                    money2_after = "00";
                                }
                                // Row text uses sizes 10 and 16, one step below the 12 and 18 used
                                // for the subtotal in tvMoney. In both, the integer part and the
                                // points are larger than the symbols around them.
                                cn.iwgang.simplifyspan.SimplifySpanBuild builder1 = new cn.iwgang.simplifyspan.SimplifySpanBuild();
                                builder1.append(new SpecialTextUnit("¥", color, 10));
                                builder1.append(new SpecialTextUnit(money1_before, color, 16));
                                builder1.append(new SpecialTextUnit("." + money1_after + " + ", color, 10));
                                builder1.append(new SpecialTextUnit(jifen, color, 16));
                                builder1.append(new SpecialTextUnit("积分", color, 10));
                                stringBuilder1 = builder1.build();

                                cn.iwgang.simplifyspan.SimplifySpanBuild builder2 = new cn.iwgang.simplifyspan.SimplifySpanBuild();
                                builder2.append(new SpecialTextUnit("¥", color, 12));
                                builder2.append(new SpecialTextUnit(money2_before, color, 18));
                                builder2.append(new SpecialTextUnit("." + money2_after + " + ", color, 12));
                                builder2.append(new SpecialTextUnit(jifen2, color, 18));
                                builder2.append(new SpecialTextUnit("积分", color, 12));
                                stringBuilder2 = builder2.build();
                            } else {
                                cn.iwgang.simplifyspan.SimplifySpanBuild builder1 = new cn.iwgang.simplifyspan.SimplifySpanBuild();
                                builder1.append(new SpecialTextUnit(jifen, color, 16));
                                builder1.append(new SpecialTextUnit("积分", color, 10));
                                stringBuilder1 = builder1.build();

                                cn.iwgang.simplifyspan.SimplifySpanBuild builder2 = new cn.iwgang.simplifyspan.SimplifySpanBuild();
                                builder2.append(new SpecialTextUnit(jifen2, color, 18));
                                builder2.append(new SpecialTextUnit("积分", color, 12));
                                stringBuilder2 = builder2.build();
                            }
                            tv_price.setText(stringBuilder1);
                            // tvMoney sits outside the list and is written each time an item is
                            // bound, each time with the whole order's subtotal. A points-only item
                            // leaves it to a priced one when the order has a price.
                            if (dong > 0 || sum.signum() <= 0) {
                                tvMoney.setText(stringBuilder2);
                            }
                        }

                        // Tapping a row opens the goods detail, handing over the row's image view
                        // along with the goods id and image URL.
                        injector.clicked(R.id.ll_item, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                PointsDetailActivity.startUp(data.getGoods_id(), StringUtils2.normalizeUrl(data.getGoods_img()), IntegralOrderDetailsActivity.this, (ImageView) injector.findViewById(R.id.img_pic));
                            }
                        });
                    }
                });
        // Scrolling is turned off so the list does not scroll on its own inside the page, and
        // setFocusable(false) stops it from taking focus.
        listGoods.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        listGoods.setAdapter(commodityAdapter);
        listGoods.setFocusable(false);
        fuwumendainAdapter = SlimAdapter.create()
                .register(R.layout.item_order_integral_fuwumendian,
                        new SlimInjector<IntegralOrderDetailsEntity.ShopListBean>() {
                            @Override
                            public void onInject(IntegralOrderDetailsEntity.ShopListBean data, net.idik.lib.slimadapter.viewinjector.IViewInjector injector) {
                                // The store name is followed by its opening hours in full-width
                                // brackets, then the address goes on its own line.
                                injector.text(R.id.tv_name, data.getStoreName() + "（营业时间" + data.getTime() + "）");
                                injector.text(R.id.tv_address, data.getStoreAddress());
                                // The locate link opens the map sheet for this store.
                                injector.clicked(R.id.tv_loc, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialogMap(data);
                                    }
                                });

                            }
                        }
                );
        listMendian.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        listMendian.setAdapter(fuwumendainAdapter);
        listMendian.setFocusable(false);
        xuniAdapter = SlimAdapter.create().register(R.layout.item_integral_order_details_xuni_goods,
                new SlimInjector<IntegralOrderDetailsEntity.CdkeyListBean>() {
                    @Override
                    public void onInject(IntegralOrderDetailsEntity.CdkeyListBean data, net.idik.lib.slimadapter.viewinjector.IViewInjector injector) {
                        // Status "0" shows the code in dark text with no redemption time or stamp.
                        // Any other status greys the code and shows the redemption time and shop
                        // name. Statuses 1, 2 and 3 each pick a stamp image; for any other value
                        // the stamp view is shown but its image is not set here.
                        if ("0".equals(data.getCdkey_status())) {
                            injector.image(R.id.img_state, R.mipmap.dw_duihuanma1);
                            injector.textColor(R.id.tv_number, Color.parseColor("#0E0E0E"));
                            injector.gone(R.id.tv_time_shop);
                            injector.gone(R.id.img_end);
                            injector.text(R.id.tv_number, "兑换码：" + data.getCode());
                        } else {
                            injector.image(R.id.img_state, R.mipmap.dw_duihuanma1);
                            injector.textColor(R.id.tv_number, Color.parseColor("#999999"));
                            injector.visible(R.id.tv_time_shop);
                            injector.visible(R.id.img_end);
                            injector.text(R.id.tv_number, "兑换码：" + data.getCode());
                            injector.text(R.id.tv_time_shop, DateUtils.formatDateTime(data.getUpdate_time()) + "于" + data.getShop_name() + "兑换");
                            if ("1".equals(data.getCdkey_status())) {
                                injector.image(R.id.img_end, R.mipmap.dw_yiduihuan);
                            } else if ("2".equals(data.getCdkey_status())) {
                                injector.image(R.id.img_end, R.mipmap.dw_shenqingzhong);
                            } else if ("3".equals(data.getCdkey_status())) {
                                injector.image(R.id.img_end, R.mipmap.dw_yishouhou);
                            }
                        }
                    }
                });
        listXuniGoods.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        listXuniGoods.setAdapter(xuniAdapter);
        listXuniGoods.setFocusable(false);
        // First load. The result arrives in integralOrderDetails, and every later refresh repeats
        // this call.
        presenter.integralOrderDetails(order_id);
    }

    //取消订单
    @Override
    public void cancelOrder() {
        // Presenter callback after a cancel. The page reloads, and the posted event tells the
        // order list to refresh as well. The next three callbacks follow the same pattern.
        presenter.integralOrderDetails(order_id);
        org.greenrobot.eventbus.EventBus.getDefault().post(new IntegralOrderlistActivity.IntegralOrderlistRefresh());
    }

    //填写物流单号
    @Override
    public void fillExpressSn(Dialog dialog) {
        // The express-number dialog is closed here only if it is still showing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        presenter.integralOrderDetails(order_id);
        org.greenrobot.eventbus.EventBus.getDefault().post(new IntegralOrderlistActivity.IntegralOrderlistRefresh());
    }

    //确认收货
    @Override
    public void confirmReceipt() {
        presenter.integralOrderDetails(order_id);
        org.greenrobot.eventbus.EventBus.getDefault().post(new IntegralOrderlistActivity.IntegralOrderlistRefresh());
    }

    //取消售后
    @Override
    public void cancelAftersale() {
        presenter.integralOrderDetails(order_id);
        org.greenrobot.eventbus.EventBus.getDefault().post(new IntegralOrderlistActivity.IntegralOrderlistRefresh());
    }

    @Override
    public void integralOrderDetails(IntegralOrderDetailsEntity entity) {
        // A null entity ends the screen after a toast, so nothing below runs without data.
        if (entity == null) {
            ToastUtils.showToast("数据错误");
            finish();
            return;
        }
        // The content and the state label are revealed on the first successful load.
        if (ll_content.getVisibility() == View.GONE) {
            ll_content.setVisibility(View.VISIBLE);
            tvState.setVisibility(View.VISIBLE);
        }
        // goods_type comes only from the first goods item. With an empty list it stays 0, which
        // lands in the branches marked as service goods.
        int status = entity.getStatus();
        int goods_type = 0;
        int after_sale_status = entity.getAfter_sale_status();
        if (entity.getGoodList() != null && entity.getGoodList().size() > 0) {
            IntegralOrderDetailsEntity.GoodsListBean goodsListBean = entity.getGoodList().get(0);
            goods_type = goodsListBean.getGoods_type();
        }
        // Every section toggled below is first reset to its default. A reload reuses the same
        // views, so without this reset, sections hidden for an earlier state would stay hidden
        // after the state changes.
        ll0.setVisibility(View.GONE);
        ll1.setVisibility(View.VISIBLE);
        ll2.setVisibility(View.VISIBLE);
        llWuliu.setVisibility(View.VISIBLE);
        llXuniGoods.setVisibility(View.VISIBLE);
        llDuihuanshuoming.setVisibility(View.VISIBLE);
        llFuwumendian.setVisibility(View.VISIBLE);
        llWuliuAndDizhi.setVisibility(View.VISIBLE);
        llPayType.setVisibility(View.VISIBLE);
        llPayTime.setVisibility(View.VISIBLE);
        img_shouhoubohui.setVisibility(View.GONE);
        tvBusinessContent.setTextColor(Color.parseColor("#000000"));
        // Normal orders are split by status: -1, 0, 5, 10 and 15. Any other status keeps the
        // defaults above and leaves the state text as it was.
        if (after_sale_status == 0) {//正常
            if (status == -1) {//已取消
                tvState.setText("已取消");
                ll1.setVisibility(View.GONE);
                ll2.setVisibility(View.GONE);
                llWuliu.setVisibility(View.GONE);
                llXuniGoods.setVisibility(View.GONE);
                llDuihuanshuoming.setVisibility(View.GONE);
                llFuwumendian.setVisibility(View.GONE);
            } else if (status == 0) {
                tvState.setText("待支付");
                img1.setImageResource(R.mipmap.dw_lijizhifu);
                tv1.setText("立即支付");

                img2.setImageResource(R.mipmap.dw_quxiaodingdan);
                tv2.setText("取消订单");

                llXuniGoods.setVisibility(View.GONE);
                llDuihuanshuoming.setVisibility(View.GONE);
                if (goods_type == 1) {//1.实物
                    llWuliu.setVisibility(View.GONE);
                    llFuwumendian.setVisibility(View.GONE);
                } else if (goods_type == 2) {//2.虚拟
                    llWuliuAndDizhi.setVisibility(View.GONE);
                } else {//3.服务
                    llWuliuAndDizhi.setVisibility(View.GONE);
                    llFuwumendian.setVisibility(View.GONE);
                }
                llPayType.setVisibility(View.GONE);
                llPayTime.setVisibility(View.GONE);
            } else if (status == 5) {//已支付（实物显示待发货，虚拟显示待兑换，服务显示待发放）
                ll1.setVisibility(View.GONE);
                //是否允许售后
                if ("1".equals(entity.getAllow_after_sale())) {
                    img2.setImageResource(R.mipmap.dw_shouhou);
                    tv2.setText("申请售后");
                } else {
                    ll2.setVisibility(View.GONE);
                }

                if (goods_type == 1) {//1.实物
                    tvState.setText("待发货");
                    llWuliu.setVisibility(View.GONE);
                    llXuniGoods.setVisibility(View.GONE);
                    llFuwumendian.setVisibility(View.GONE);
                } else if (goods_type == 2) {//2.虚拟
                    tvState.setText("待兑换");
                    llWuliuAndDizhi.setVisibility(View.GONE);
                } else {//3.服务
                    tvState.setText("待发放");
                    llWuliuAndDizhi.setVisibility(View.GONE);
                    llXuniGoods.setVisibility(View.GONE);
                    llFuwumendian.setVisibility(View.GONE);
                }
                llDuihuanshuoming.setVisibility(View.GONE);
            } else if (status == 10) {//已发货
                tvState.setText("待收货");
                img1.setImageResource(R.mipmap.dw_querenshouhuo);
                tv1.setText("确认收货");

                if ("1".equals(entity.getAllow_after_sale())) {
                    img2.setImageResource(R.mipmap.dw_shouhou);
                    tv2.setText("申请售后");
                } else {
                    ll2.setVisibility(View.GONE);
                }

                llXuniGoods.setVisibility(View.GONE);
                llDuihuanshuoming.setVisibility(View.GONE);
                llFuwumendian.setVisibility(View.GONE);
            } else if (status == 15) {//已完成
                if (goods_type == 1) {//1.实物
                    tvState.setText("已完成");
                    llXuniGoods.setVisibility(View.GONE);
                    llDuihuanshuoming.setVisibility(View.GONE);
                } else if (goods_type == 2) {//2.虚拟
                    tvState.setText("已兑换");
                    llWuliuAndDizhi.setVisibility(View.GONE);
                    llDuihuanshuoming.setVisibility(View.GONE);
                } else {//3.服务
                    tvState.setText("已完成");
                    llWuliuAndDizhi.setVisibility(View.GONE);
                    llXuniGoods.setVisibility(View.GONE);
                }
                llFuwumendian.setVisibility(View.GONE);
                ll1.setVisibility(View.GONE);
                if ("1".equals(entity.getAllow_after_sale())) {
                    img2.setImageResource(R.mipmap.dw_shouhou);
                    tv2.setText("申请售后");
                } else {
                    ll2.setVisibility(View.GONE);
                }
            }
        } else {
            img1.setImageResource(R.mipmap.dw_shouhouxinxi);
            tv1.setText("查看售后信息");

            img2.setImageResource(R.mipmap.dw_quxiaoshouhou);
            tv2.setText("取消售后");

            if (after_sale_status == 1) {
                tvState.setText("售后申请中");
            }
            // Statuses 2 and 4 share the "approved" text, but only 2 reveals slot 0, which opens
            // the tracking-number dialog.
            if (after_sale_status == 2 || after_sale_status == 4) {
                tvState.setText("售后申请通过");
                if (after_sale_status == 2) {
                    ll0.setVisibility(View.VISIBLE);
                }
            }
            // A rejected request (3 or 5) shows the rejection icon and red text. Slot 2 becomes a
            // new application when one is allowed, and is hidden otherwise.
            if (after_sale_status == 3 || after_sale_status == 5) {
                tvState.setText("售后申请驳回");
                img_shouhoubohui.setVisibility(View.VISIBLE);
                tvBusinessContent.setTextColor(Color.parseColor("#E93E27"));
                if ("1".equals(entity.getAllow_after_sale())) {
                    img2.setImageResource(R.mipmap.dw_shouhou);
                    tv2.setText("申请售后");
                } else {
                    ll2.setVisibility(View.GONE);
                }
            }
            // After a successful after-sale, slot 2 is hidden, so only the info button remains.
            if (after_sale_status == 6) {
                tvState.setText("售后成功");
                ll2.setVisibility(View.GONE);
            }
            llXuniGoods.setVisibility(View.GONE);
            llDuihuanshuoming.setVisibility(View.GONE);
            llFuwumendian.setVisibility(View.GONE);
        }

        //物流信息
        if ((entity.getExpreList() != null && entity.getExpreList().size() != 0)
                || (entity.getAddress() != null && !TextUtils.isEmpty(entity.getAddress().getDetailedAddress()))) {
            if (entity.getAddress() != null && !TextUtils.isEmpty(entity.getAddress().getDetailedAddress())) {
                tvDizhiName.setText(entity.getAddress().getName());
                // The contact number is passed through StringUtils.mobileEncryption before it is
                // displayed.
                String mobile = StringUtils.mobileEncryption(entity.getAddress().getContact());
                tvDizhiPhone.setText(mobile);
                tvDizhiAddress.setText(entity.getAddress().getDetailedAddress());
            }
            if (entity.getExpreList() != null && entity.getExpreList().size() > 0) {
                tvWuliuContent.setText(entity.getExpreList().get(0).getContent());
                tvWuliuTime.setText(entity.getExpreList().get(0).getTime());
            } else {
                llWuliu.setVisibility(View.GONE);
            }
        } else {
            llWuliuAndDizhi.setVisibility(View.GONE);
        }

        //兑换说明
        if (!TextUtils.isEmpty(entity.getExchange_info())) {
            tvDuihuanshuoming.setText(entity.getExchange_info());
        } else {
            llDuihuanshuoming.setVisibility(View.GONE);
        }
        // With no codes the code section is hidden, whatever the state branch chose.
        if (entity.getCdkeyList() != null && entity.getCdkeyList().size() > 0) {
            xuniAdapter.updateData(entity.getCdkeyList());
        } else {
            llXuniGoods.setVisibility(View.GONE);
        }

        // The after-sale text is replaced only when new text is present, so an empty value keeps
        // the text from an earlier load.
        if (!TextUtils.isEmpty(entity.getAfter_sale_info())) {
            tvBusinessContent.setText(entity.getAfter_sale_info());
        }
        // Builds the customer-service summary. Items "A" x2 and "B" x3 give "A+B" and 5, with the
        // first item's image.
        if (entity.getGoodList() != null && entity.getGoodList().size() > 0) {
            goodsName = "";
            goodsNum = 0;
            for (int i = 0; i < entity.getGoodList().size(); i++) {
                if (i == 0) {
                    goodsName = entity.getGoodList().get(i).getGoods_name();
                    goodsNum = entity.getGoodList().get(i).getGoods_number();
                    goodsImg = StringUtils2.normalizeUrl(entity.getGoodList().get(i).getGoods_img());
                } else {
                    goodsName = goodsName + "+" + entity.getGoodList().get(i).getGoods_name();
                    goodsNum = goodsNum + entity.getGoodList().get(i).getGoods_number();
                }
            }
        }
        // Updating this adapter binds each row, and those binds write the order subtotal into
        // tvMoney.
        commodityAdapter.updateData(entity.getGoodList());
        final List<IntegralOrderDetailsEntity.ShopListBean> shopList = entity.getShopList();
        // More than three stores shows the first three and an expand row. Tapping the row switches
        // between the full list and those three, and canXiala records which one is showing.
        if (shopList != null && shopList.size() > 0) {
            //只显示3条
            if (shopList.size() > 3) {
                llGengduomendian.setVisibility(View.VISIBLE);
                // subList returns a view backed by shopList, so the collapsed list shares its
                // items with the full one.
                final List<IntegralOrderDetailsEntity.ShopListBean> shopListBeans = shopList.subList(0, 3);
                fuwumendainAdapter.updateData(shopListBeans);
                llGengduomendian.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (canXiala) {
                            canXiala = false;
                            imgXiala.animate().rotation(180);
                            tvXiala.setText("收起服务门店");
                            fuwumendainAdapter.updateData(shopList);
                        } else {
                            canXiala = true;
                            imgXiala.animate().rotation(0);
                            tvXiala.setText("查看更多可服务门店");
                            fuwumendainAdapter.updateData(shopListBeans);
                        }
                    }
                });
            } else {
                fuwumendainAdapter.updateData(shopList);
                llGengduomendian.setVisibility(View.GONE);
            }
        } else {
            llFuwumendian.setVisibility(View.GONE);
        }
        // Freight is shown only when it parses above zero, so "0.00" hides the row.
        // Double.parseDouble throws on text that is not a number.
        if (!TextUtils.isEmpty(entity.getFreight()) && Double.parseDouble(entity.getFreight()) > 0) {
            llYunfei.setVisibility(View.VISIBLE);
            tvYunfei.setText("¥" + entity.getFreight());
        } else {
            llYunfei.setVisibility(View.GONE);
        }
        // Freight insurance follows the same rule as freight.
        if (!TextUtils.isEmpty(entity.getFreight_insurance_amount()) && Double.parseDouble(entity.getFreight_insurance_amount()) > 0) {
            llYunfeixian.setVisibility(View.VISIBLE);
            tvYunfeixian.setText("¥" + entity.getFreight_insurance_amount());
        } else {
            llYunfeixian.setVisibility(View.GONE);
        }
        SpannableStringBuilder stringBuilder;
        // A total above zero sets needPayMoney, which decides where the pay button in slot 1
        // leads. "30.5" shows "¥30.5 + 200积分", "30" shows "¥30.00", and a zero or empty total
        // shows points only.
        final String totalAmount = entity.getTotal_amount();
        if (!TextUtils.isEmpty(totalAmount) && Double.parseDouble(totalAmount) > 0) {
            needPayMoney = true;
            String money1_before;
            String money1_after;
            if (totalAmount.indexOf(".") != -1) {
                money1_before = totalAmount.split("\\.")[0];
                money1_after = totalAmount.split("\\.")[1];
            } else {
                money1_before = totalAmount;
                money1_after = "00";
            }
            cn.iwgang.simplifyspan.SimplifySpanBuild builder1 = new cn.iwgang.simplifyspan.SimplifySpanBuild();
            builder1.append(new SpecialTextUnit("¥", color, 15));
            builder1.append(new SpecialTextUnit(money1_before, color, 24));
            builder1.append(new SpecialTextUnit("." + money1_after, color, 15));
            builder1.append(new SpecialTextUnit(" + ", color, 15));
            builder1.append(new SpecialTextUnit(entity.getIntegral_payable(), color, 24));
            builder1.append(new SpecialTextUnit("积分", color, 15));
            stringBuilder = builder1.build();
        } else {
            needPayMoney = false;
            cn.iwgang.simplifyspan.SimplifySpanBuild builder1 = new cn.iwgang.simplifyspan.SimplifySpanBuild();
            builder1.append(new SpecialTextUnit(entity.getIntegral_payable(), color, 24));
            builder1.append(new SpecialTextUnit("积分", color, 15));
            stringBuilder = builder1.build();
        }
        tvTotalMoney.setText(stringBuilder);
        tvOrderNumber.setText(entity.getOrder_sn());
        orderTime.setText(DateUtils.formatDateTime(entity.getCreate_time()));
        // Rows for pay type and pay time are hidden when the value is empty or 0. Otherwise they
        // are shown, since an unpaid state may have hidden them.
        if (TextUtils.isEmpty(entity.getPay_type())) {
            llPayType.setVisibility(View.GONE);
        } else {
            llPayType.setVisibility(View.VISIBLE);
            tvPayType.setText(entity.getPay_type());
        }
        if (entity.getPay_time() == 0) {
            llPayTime.setVisibility(View.GONE);
        } else {
            llPayTime.setVisibility(View.VISIBLE);
            tvPayTime.setText(DateUtils.formatDateTime(entity.getPay_time()));
        }


        // The listener is replaced on each load and captures that load's status, after_sale_status
        // and needPayMoney. For an unpaid order, tapping opens the payment screen or, when there
        // is no money to pay, the pay-success screen; both carry orderType "1" and use request
        // code 1. A shipped order asks for receipt confirmation. Any after-sale state opens the
        // after-sale list.
        ll11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (after_sale_status == 0) {
                    if (status == 0) {
                        if (needPayMoney) {
                            //跳入支付页面
                            ActivityLauncher.startActivityForResult(IntegralOrderDetailsActivity.this, MPayActivity.class, 1,
                                    new ActivityLauncher.IntentCallback() {
                                        @Override
                                        public void with(Intent intent) {
                                            intent.putExtra("orderID", order_id).putExtra("orderType", "1");
                                        }
                                    });
                        } else {
                            //无需支付，跳入支付成功页面
                            ActivityLauncher.startActivityForResult(IntegralOrderDetailsActivity.this, IntegralPaySuccessActivity.class, 1,
                                    new ActivityLauncher.IntentCallback() {
                                        @Override
                                        public void with(Intent intent) {
                                            intent.putExtra("orderID", order_id).putExtra("orderType", "1");
                                        }
                                    });
                        }
                    } else if (status == 10) {//确认收货
                        ConfirmDialog dialogAffirm = new ConfirmDialog(IntegralOrderDetailsActivity.this);
                        dialogAffirm.setTitle("您是否确认收货？");
                        dialogAffirm.setNoButton("否", () -> dialogAffirm.dismiss());
                        dialogAffirm.setYesButton("是", () -> {
                            dialogAffirm.dismiss();
                            presenter.confirmReceipt(order_id);
                        });
                        dialogAffirm.show();
                    }
                } else {//售后
                    PointsAfterListActivity.startUp(order_id);
                }
            }
        });
        // For an unpaid order, tapping fetches cancel reasons, which arrive in integralCancelList.
        // Statuses 5, 10 and 15 apply for after-sale on the first item. After-sale statuses 1, 2
        // and 4 confirm a cancel, and 3 and 5 apply again. After-sale status 6 does nothing here.
        ll22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (after_sale_status == 0) {
                    if (status == 0) {//取消订单
                        presenter.integralCancelList();
                    } else if (status == 5 || status == 10 || status == 15) {//申请售后
                        if (entity.getGoodList() != null && entity.getGoodList().size() > 0) {
                            IntegralOrderDetailsEntity.GoodsListBean goodsListBean = entity.getGoodList().get(0);
                            shenqingShouhou(goodsListBean, totalAmount);
                        }
                    }
                } else if (after_sale_status == 1 || after_sale_status == 2 || after_sale_status == 4) {//取消售后
                    ConfirmDialog dialogAffirm = new ConfirmDialog(IntegralOrderDetailsActivity.this);
                    dialogAffirm.setTitle("您是否取消售后？");
                    dialogAffirm.setNoButton("否", () -> dialogAffirm.dismiss());
                    dialogAffirm.setYesButton("是", () -> {
                        dialogAffirm.dismiss();
                        presenter.cancelAftersale(order_id);
                    });
                    dialogAffirm.show();
                } else if (after_sale_status == 3 || after_sale_status == 5) {
                    if (entity.getGoodList() != null && entity.getGoodList().size() > 0) {
                        IntegralOrderDetailsEntity.GoodsListBean goodsListBean = entity.getGoodList().get(0);
                        shenqingShouhou(goodsListBean, totalAmount);
                    }
                }
            }
        });


    }

    //取消订单原因界面
    void dialogSelectReason(List<ReasonEntity> list) {
        // Any earlier sheet is dismissed and a new one is built, so listeners never point at a
        // previous reason list.
        if (dialog == null) {
            dialog = new BottomDialog(IntegralOrderDetailsActivity.this, R.style.AlertNoActionBar, R.layout.view_order_cancel_order_list, Gravity.BOTTOM);
        } else {
            dialog.dismiss();
            dialog = new BottomDialog(IntegralOrderDetailsActivity.this, R.style.AlertNoActionBar, R.layout.view_order_cancel_order_list, Gravity.BOTTOM);
        }
        dialog.findViewById(R.id.img_close)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });
        // The first selected reason is sent with the order id. With a null or empty list no
        // request is made, and the sheet just closes.
        dialog.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list != null && list.size() > 0) {
                    for (ReasonEntity reasonEntity : list) {
                        if (reasonEntity.isSelect) {
                            cause_id = reasonEntity.id;
                            presenter.cancelOrder(order_id, cause_id);
                            break;
                        }
                    }
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        // This list keeps the default scrolling, unlike the lists on the page.
        EasyRecyclerView easyRecyclerView = (EasyRecyclerView) dialog.findViewById(R.id.easyRecyclerView);
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        reasonAdapter = SlimAdapter.create()
                .register(R.layout.item_after_sale_select_reason, new SlimInjector<ReasonEntity>() {
                    @Override
                    public void onInject(ReasonEntity data, net.idik.lib.slimadapter.viewinjector.IViewInjector injector) {
                        injector.text(R.id.tv_reason, data.name);
                        if (data.isSelect) {
                            injector.image(R.id.img_select, R.mipmap.fabiaopingjia_niming_shi);
                        } else {
                            injector.image(R.id.img_select, R.mipmap.fabiaopingjia_niming_fou);
                        }
                        injector.clicked(R.id.ll_item, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Rows exist only when the list is non-null, so this loop always
                                // has a list. Clearing every flag before setting one keeps a
                                // single reason selected.
                                for (ReasonEntity reasonEntity : list) {
                                    reasonEntity.isSelect = false;
                                }
                                data.isSelect = true;
                                reasonAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                });
        easyRecyclerView.setAdapter(reasonAdapter);
        // The first reason starts selected, so confirming without a tap cancels with that reason.
        // The flags are set on the presenter's own objects.
        if (list != null && list.size() > 0) {
            list.get(0).isSelect = true;
            cause_id = list.get(0).id;
        }
        reasonAdapter.updateData(list);
    }


    /**
     * Request code 1 covers both payment screens and the after-sale form. A RESULT_OK from any of
     * them reloads the order and refreshes the list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1) {
            presenter.integralOrderDetails(order_id);
            org.greenrobot.eventbus.EventBus.getDefault().post(new IntegralOrderlistActivity.IntegralOrderlistRefresh());
        }
    }

    /**
     * Handles the fixed buttons. The slot 1 and slot 2 handlers are set per load in
     * integralOrderDetails instead.
     */
    @OnClick({R.id.img_back, R.id.img_customer, R.id.ll_wuliu, R.id.ll_33, R.id.tv_copy, R.id.ll_00})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_customer:
                // The summary reuses the on-screen total, for example "共5件商品，合计¥30.50 + 200积分",
                // along with the state text and the goods fields from the last load. Before the
                // first load those fields are still unset.
                OrderDetailsActivity.goKf(IntegralOrderDetailsActivity.this,0,0,goodsName,"共" + goodsNum + "件商品，合计" + tvTotalMoney.getText().toString(),goodsImg,tvTotalMoney.getText().toString(),tvState.getText().toString(),order_id,"");
                break;
            case R.id.ll_wuliu:
                ActivityLauncher.startActivityWithIntent(PointsLogisticsActivity.class, new ActivityLauncher.IntentCallback() {
                    @Override
                    public void with(Intent intent) {
                        intent.putExtra("order_id", order_id);
                    }
                });
                break;
            case R.id.ll_33:
                // A new presenter is made for each tap, and its result comes back through
                // telephoneView.
                GetPhonePresenter getPhonePresenter = new GetPhonePresenter(this);
                getPhonePresenter.telephonePresnter();
                break;
            case R.id.tv_copy:
                // Copies the order number as it is displayed.
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Label", tvOrderNumber.getText().toString());
                clipboard.setPrimaryClip(clip);
                ToastUtils.showToast("已复制订单号");
                break;
            case R.id.ll_00:
                dialogYundanhao();
                break;
        }
    }

    @Override
    public void integralCancelList(List<ReasonEntity> list) {
        dialogSelectReason(list);
    }

    @Override
    public void telephoneView(GetPhoneEntity entity) {
        // Opens the dialer with the service number, or with a fixed fallback number when the
        // service value is empty.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + (TextUtils.isEmpty(entity.getService()) ? "4000000000" : entity.getService())));
        startActivity(intent);
    }
}
