/*
 * Builds and submits a store-pickup order: the screen gets a server preview of the goods, totals,
 * discounts and pickup store, lets the user change quantities, store, pickup time, invoice and
 * remark, and then places the order after an SMS code check. Every edit that affects price (a
 * quantity change or a new store) goes back through presenter.preOrderInfoPickup, and the
 * preOrderInfoPickup callback redraws the whole screen from the reply. The callback also fills the
 * shared fields shop, storeId, orderGoodsList and commodityInfo. dialogQuHuoTime reads shop and
 * subOrder reads storeId, so both depend on a preview having arrived first. Submission runs
 * dialogCode, then subOrder, then presenter.submitOrder, and the submitOrder callback opens the
 * order details page and closes this screen.
 */
package com.GarsaFen.vc.ui.activitys.internalPurchase.placeOrder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.GarsaFen.vc.CApp;
import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.common.util.ClickUtil;
import com.GarsaFen.vc.common.util.StatusBarUtil;
import com.GarsaFen.vc.common.util.StringUtils2;
import com.GarsaFen.vc.ui.activitys.internalPurchase.order.details.NG_OrderDetailsActivity;
import com.GarsaFen.vc.ui.activitys.internalPurchase.placeOrder.shop.NG_GetGoodShopEntity;
import com.GarsaFen.vc.ui.activitys.internalPurchase.placeOrder.shop.NG_GetShopActivity;
import com.GarsaFen.vc.ui.activitys.pointsMall.order.afterSale.apply.CommodityInfo;
import com.GarsaFen.vc.ui.common.CommonH5Activity;
import com.GarsaFen.vc.ui.mainfragment.shoppingTrolley.ShoppingTrolleyFragment;
import com.GarsaFen.vc.ui.mainfragment.shoppingTrolley.commodityInfo;
import com.GarsaFen.vc.ui.mine.login.ChangePasswordActivity;
import com.GarsaFen.vc.ui.mine.login.getcode.GetCodeActPresenter;
import com.GarsaFen.vc.ui.mine.login.getcode.IGetCodeActView;
import com.GarsaFen.vc.ui.mine.order.afterSale.exchangeShop.ExchangeShopActivity;
import com.GarsaFen.vc.ui.shoppingTrolley.invoice.AddInvoiceActivity;
import com.GarsaFen.vc.ui.shoppingTrolley.invoice.InvoiceActivity;
import com.GarsaFen.vc.ui.shoppingTrolley.invoice.InvoiceListEntity;
import com.GarsaFen.vc.ui.shoppingTrolley.order.AddRemarkActivity;
import com.GarsaFen.vc.ui.shoppingTrolley.order.OrderResult;
import com.GarsaFen.vc.ui.shoppingTrolley.order.SubmitOrderActivity;
import com.GarsaFen.vc.ui.shoppingTrolley.order.route_planning.RouteplanningActivity;
import com.GarsaFen.vc.ui.shoppingTrolley.order.submit_order.DiscountsAmountBean;
import com.GarsaFen.vc.views.ImgTextview;
import com.GarsaFen.vc.views.dialog.BottomDialog;
import com.lorriria.lib.util.ActivityLauncher;
import com.lorriria.lib.util.JsonUtils;
import com.lorriria.lib.util.ResourceUtils;
import com.lorriria.lib.util.ScreenUtils;
import com.lorriria.lib.util.SpUtils;
import com.lorriria.lib.util.ToastUtils;
import com.lorriria.lib.util.image.ImageLoader2;
import com.lorriria.lib.util.image.ImageOptions;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

/**
 * Implements both view contracts: PlaceOrderPresenter calls back into preOrderInfoPickup,
 * submitOrder and getInvoiceList, and GetCodeActPresenter calls sendVerificationCodeView once a
 * verification code has been sent.
 */
public class PlaceOrderActivity extends BaseActivity<PlaceOrderPresenter> implements IPlaceOrderView, IGetCodeActView {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_youhui)
    LinearLayout rlYouhui;
    @BindView(R.id.tv_youhui)
    TextView tvYouhui;
    @BindView(R.id.img_youhui)
    ImageView imgYouhui;
    @BindView(R.id.ll_youhui)
    LinearLayout llYouhui;
    @BindView(R.id.ll_map)
    LinearLayout llMap;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_distance)
    TextView tvShopDistance;
    @BindView(R.id.tv_quhuo_time)
    TextView tvQuhuoTime;
    @BindView(R.id.et_quhuo_phone)
    EditText etQuhuoPhone;
    @BindView(R.id.ll_invoice)
    LinearLayout llInvoice;
    @BindView(R.id.tv_invoice)
    TextView tvInvoice;
    @BindView(R.id.et_remark)
    TextView etRemark;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_money2)
    TextView tvMoney2;
    @BindView(R.id.tv_submit_order)
    LinearLayout tvSubmitOrder;
    @BindView(R.id.v_status_bar_height)
    View vStatusBarHeight;
    @BindView(R.id.tv_money3)
    TextView tvMoney3;
    @BindView(R.id.tv_money4)
    TextView tvMoney4;
    /**
     * Holds the previewed goods, bound through commodityAdapter. Its item layout draws group
     * connectors and event banners from the type that upData assigns to each item.
     */
    @BindView(R.id.myListView)
    EasyRecyclerView listCommodity;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    /**
     * This label and tvZongyouhui1 show the total discount and are visible only when the preview
     * reports a nonzero numeric preferential amount.
     */
    @BindView(R.id.tv_zongyouhui)
    TextView tvZongyouhui;
    @BindView(R.id.tv_zongyouhui1)
    TextView tvZongyouhui1;
    /**
     * init pulls this root view up by one status-bar height, and bindEvent sizes vStatusBarHeight
     * to give that space back.
     */
    @BindView(R.id.mRootView)
    RelativeLayout mRootView;

    private SlimAdapter commodityAdapter;


    /**
     * Goods from the latest preview, reordered by upData so that items sharing activeId and
     * eventTypeId sit next to each other. The quantity handlers change these beans in place before
     * the preview is requested again.
     */
    private List<GoodsListBean> orderGoodsList;
    /**
     * latLng, shopAddress and shopName are filled from the preview's shop info and passed to the
     * route-planning screen when the map row is tapped.
     */
    private LatLng latLng;
    private String shopAddress;
    private String shopName;
    private String shopName2;
    /**
     * Null until a preview returns shop info or the store picker returns a store. The server's
     * store ID overwrites any earlier choice each time a preview arrives.
     */
    private String storeId;


    /**
     * Starts as the intent extra. changeGoodsNums later rewrites it as a JSON list of goodsId and
     * quantity pairs, and the same string is sent to both the preview and the final submit.
     */
    private String commodityInfo;//提交商品信息
    private String commodityInfoSubmit;//提交商品信息2
    /**
     * Read from the intent and passed unchanged to presenter.submitOrder.
     */
    private String shoppingCartOrder; //购物车下单

    /**
     * Null until InvoiceActivity or AddInvoiceActivity returns a result with request code 2. It is
     * also passed back to InvoiceActivity so the current choice can be preselected.
     */
    private String invoiceID;
    /**
     * hour, minute and sim hold the current wall-clock time as "HH:mm". They are refreshed each
     * time the pickup-time dialog opens, and the slot lists start from them.
     */
    private int hour = 0;
    private int minute = 0;
    private String sim = "";
    /**
     * Store details, including opening hours in the form "start - end". dialogQuHuoTime needs them
     * and refuses to open while this is null.
     */
    private NG_GetGoodShopEntity shop;
    @BindView(R.id.youhuiListView)
    EasyRecyclerView youhuiListView;
    /**
     * Binds the per-discount breakdown rows under the collapsible discount header.
     */
    private SlimAdapter youhuiAdapter;

    @Override
    protected void bindEvent() {
        // Sizes the spacer view to the status bar height to make up for the negative top margin
        // set in init.
        ViewGroup.LayoutParams layoutParams = vStatusBarHeight.getLayoutParams();
        layoutParams.height = ScreenUtils.getStatusBarHeight(this);
        vStatusBarHeight.setLayoutParams(layoutParams);
        tvTitle.setText("提交订单");
        // The goods payload and the cart-order flag come from the launching intent. The goods
        // payload is sent to the first preview request below.
        commodityInfo = getIntent().getStringExtra("commodityInfo");
        shoppingCartOrder = getIntent().getStringExtra("shoppingCartOrder");
        // Uses the current time as the default pickup time so the field starts non-empty. For
        // example, 09:07 is shown as "09:07".
        sim = new SimpleDateFormat("HH:mm").format(new Date());
        hour = Integer.parseInt(sim.split(":")[0]);
        minute = Integer.parseInt(sim.split(":")[1]);
        tvQuhuoTime.setText(sim);
        // Pre-fills the contact phone with the value stored under R.string.mobile_num.
        // preOrderInfoPickup fills it again only if the user has cleared it.
        etQuhuoPhone.setText(SpUtils.getString3(R.string.mobile_num));
        // Each goods row shows the image, specification, quantity and prices. It also shows group
        // connectors, an event banner and a gift line chosen from the type that upData set, plus
        // plus, minus and tap-to-edit quantity controls.
        commodityAdapter = SlimAdapter.create()
                .register(R.layout.item_order_commodity, new SlimInjector<GoodsListBean>() {

                    @Override
                    public void onInject(GoodsListBean data, IViewInjector injector) {
                        ImageView img_pic = (ImageView) injector.findViewById(R.id.img_pic);
                        ImageOptions options = ImageOptions.of(StringUtils2.normalizeUrl(data.getImg()));
                        options.placeholder(R.mipmap.zhanwei2);
                        ImageLoader2.load(PlaceOrderActivity.this, img_pic, options);
                        injector.text(R.id.tv_commoditySpecification, data.getSpecifications());
                        injector.text(R.id.tv_num, data.getQuantity() + "");
                        TextView tv_price = (TextView) injector.findViewById(R.id.tv_price);
                        TextView tv_gouwu_price = (TextView) injector.findViewById(R.id.tv_price2);
                        TextView tv_oldPrice = (TextView) injector.findViewById(R.id.tv_price3);
                        // The market price is shown struck through only when the price is present
                        // and differs from it. A row with equal prices or an empty price keeps the
                        // old-price view invisible, not gone, so the row layout does not shift.
                        if (!TextUtils.isEmpty(data.getPrice())) {
                            if (data.getPrice().equals(data.getMarketPrice())) {
                                tv_oldPrice.setVisibility(View.INVISIBLE);
                            } else {
                                tv_oldPrice.setVisibility(View.VISIBLE);
                                tv_oldPrice.setText("¥" + data.getMarketPrice());
                                tv_oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                            }


                        } else {
                            tv_oldPrice.setVisibility(View.INVISIBLE);
                        }
                        injector.gone(R.id.tv_canyuyouhui);

                        // The shared helper from ShoppingTrolleyFragment writes the price into two
                        // text views, the same pair used for the order total.
                        ShoppingTrolleyFragment.setPrice(data.getPrice(), tv_price, tv_gouwu_price);
                        ImgTextview imgTextview = (ImgTextview) injector.findViewById(R.id.imgTextview);
                        imgTextview.setTextContentSize(14);
                        imgTextview.setTextWrap(1);
                        imgTextview.makeTextBold();
                        imgTextview.setTextContentColor(ResourceUtils.getColor2(R.color.clo_1c1c1c));
                        // A prescription icon is shown only when isPrescription is exactly 1. The
                        // icon text and title are still set on every bind, so recycled rows stay
                        // consistent.
                        if (data.getIsPrescription() == 1) {
                            imgTextview.setImgContentSize(11);
                            imgTextview.showIcon();
                        } else {
                            imgTextview.hideIcon();
                        }
                        imgTextview.setIconAndText(R.drawable.circle_db4026_7dp, "处方药", data.getTitle());
                        if (TextUtils.isEmpty(data.getSpecifications())) {
                            injector.gone(R.id.tv_commoditySpecification);
                        } else {
                            injector.visible(R.id.tv_commoditySpecification);
                        }

                        // Connector line by group position: type 1 (first) and type 2 (middle)
                        // hide it, and type 3 (last) and type 4 (single) show it. Only the end of
                        // a group draws the separator.
                        if (data.getType() == 1) {
                            injector.gone(R.id.line);//连接线
                        } else if (data.getType() == 2) {
                            injector.gone(R.id.line);
                        } else if (data.getType() == 3) {
                            injector.visible(R.id.line);
                        } else if (data.getType() == 4) {
                            injector.visible(R.id.line);
                        }

                        // The event banner appears once per group, on the first item (type 1) or
                        // on a single item (type 4), and only when activeId is non-empty and not
                        // "0". Middle and last items hide it.
                        if (!TextUtils.isEmpty(data.getActiveId()) && !"0".equals(data.getActiveId())) {
                            if (data.getType() == 1) {
                                injector.visible(R.id.ll_event);
                            } else if (data.getType() == 2) {
                                injector.gone(R.id.ll_event);
                            } else if (data.getType() == 3) {
                                injector.gone(R.id.ll_event);
                            } else if (data.getType() == 4) {
                                injector.visible(R.id.ll_event);
                            }
                            injector.text(R.id.tv_event_name, data.getEventType());
                            injector.text(R.id.tv_event_content, data.getDsc());
                        } else {
                            injector.gone(R.id.ll_event);
                        }

                        // The gift line needs event type 8 or 10 with a replacement product that
                        // has a product ID. For type 8 it shows only on the last or single item of
                        // a group; for type 10 it shows on every such item.
                        if ((data.getEventTypeId() == 8 && data.getAlreadyReplaceGoods() != null && !TextUtils.isEmpty(data.getAlreadyReplaceGoods().getProductid())) || (data.getEventTypeId() == 10 && data.getAlreadyReplaceGoods() != null && !TextUtils.isEmpty(data.getAlreadyReplaceGoods().getProductid()))) {
                            if (data.getEventTypeId() == 8) {
                                if (data.getType() == 1 || data.getType() == 2) {
                                    injector.gone(R.id.ll_maizeng);
                                } else {
                                    injector.visible(R.id.ll_maizeng);
                                }
                            } else {
                                injector.visible(R.id.ll_maizeng);
                            }
                            injector.text(R.id.tv_maizeng_content, data.getAlreadyReplaceGoods().getProuductName());
                            injector.text(R.id.tv_maizeng_num, "x" + data.getAlreadyReplaceGoods().getProuductNum());
                        } else {
                            injector.gone(R.id.ll_maizeng);
                        }

                        // The minus button gets a different image at quantity 1, because the minus
                        // handler ignores taps at that quantity.
                        if (data.getQuantity() == 1) {
                            injector.image(R.id.img_minus, R.mipmap.gouwuche_shuliang_jian);
                        } else {
                            injector.image(R.id.img_minus, R.mipmap.gouwuche_shuliang_jian_hei);
                        }

                        injector.clicked(R.id.img_add, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Changes the bean's quantity in place, then asks for a fresh
                                // preview. The screen redraws only when preOrderInfoPickup
                                // returns.
                                data.setQuantity(data.getQuantity() + 1);
                                changeGoodsNums();
                            }
                        });
                        injector.clicked(R.id.img_minus, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Quantities never go below 1 through this button: a tap at 1 does
                                // nothing, and a tap at 3 gives 2 followed by a new preview.
                                if (data.getQuantity() <= 1) {
                                } else {
                                    data.setQuantity(data.getQuantity() - 1);
                                    changeGoodsNums();
                                }
                            }
                        });
                        injector.clicked(R.id.tv_num, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Tapping the number opens a dialog for typing a quantity
                                // directly.
                                modificationNum(data);
                            }
                        });
                    }
                });
        // Vertical scrolling is turned off on this list's layout manager, so the list does not
        // scroll on its own. The same is done for the discount list.
        listCommodity.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        listCommodity.setAdapter(commodityAdapter);
        listCommodity.setFocusable(false);


        // Each discount row shows the amount with a minus sign, a tag and a description, for
        // example "-¥5.00".
        youhuiAdapter = SlimAdapter.create()
                .register(R.layout.item_order_youhui, new SlimInjector<DiscountsAmountBean>() {
                    @Override
                    public void onInject(DiscountsAmountBean data, IViewInjector injector) {
                        injector.text(R.id.tv_youhui, "-¥" + data.getAmount());
                        injector.text(R.id.tv_tag, data.getTag());
                        injector.text(R.id.tv_content, data.getDsc());
                    }
                });
        youhuiListView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        youhuiListView.setAdapter(youhuiAdapter);
        youhuiListView.setFocusable(false);
        // The first preview is sent while storeId is still null. The reply's shop info then
        // supplies the store and fills storeId.
        presenter.preOrderInfoPickup(commodityInfo, storeId);
    }

    /**
     * Shows an editable quantity dialog for one bean. Only a confirmed value that differs from the
     * current quantity is written back, and only then is a new preview requested.
     */
    private void modificationNum(GoodsListBean data) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.loading_dialog_style);
        View view = LayoutInflater.from(this).inflate(R.layout.view_shopping_trolleycompile_num, null);
        AlertDialog dialog = builder.create();
        dialog.setView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.show();
        LinearLayout ll_minus = view.findViewById(R.id.ll_minus);
        LinearLayout ll_add = view.findViewById(R.id.ll_add);
        EditText et_quantity = view.findViewById(R.id.et_quantity);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_confirm = view.findViewById(R.id.tv_confirm);
        ImageView img_minus = view.findViewById(R.id.img_minus);
        ImageView img_add = view.findViewById(R.id.img_add);

        et_quantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the icons in step with the text: empty text greys both buttons, "1" gives
                // the minus button its at-limit image, and any other value gives the active image.
                // Typing "0" is replaced with "1".
                if (!TextUtils.isEmpty(s.toString())) {
                    img_add.setImageResource(R.mipmap.xiugaishuliang_jia_hei);
                    if ("0".equals(s.toString())) {
                        et_quantity.setText("1");
                    } else if ("1".equals(s.toString())) {
                        img_minus.setImageResource(R.mipmap.xiugaishuliang_jian_hui);
                    } else {
                        img_minus.setImageResource(R.mipmap.xiugaishuliang_jian_hei);
                    }
                    // Moves the cursor to the end after every change, including the "0" to "1"
                    // replacement, so further typing appends.
                    et_quantity.setSelection(et_quantity.getText().toString().length());
                } else {
                    img_minus.setImageResource(R.mipmap.xiugaishuliang_jian_hui);
                    img_add.setImageResource(R.mipmap.xiugaishuliang_jia_hui);
                }
            }
        });
        // Decrements the typed value by one, but leaves "1" and an empty field unchanged. For
        // example, "5" becomes "4".
        ll_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(et_quantity.getText().toString())) {
                    if ("1".equals(et_quantity.getText().toString())) {
                    } else {
                        et_quantity.setText(Integer.parseInt(et_quantity.getText().toString()) - 1 + "");
                    }
                }
            }
        });
        // Increments the typed value by one when the field is non-empty. An empty field is left
        // alone.
        ll_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(et_quantity.getText().toString())) {
                    et_quantity.setText(Integer.parseInt(et_quantity.getText().toString()) + 1 + "");
                }
            }
        });
        // The value is set after the watcher is attached, so the watcher runs once and sets the
        // starting icons for the current quantity.
        et_quantity.setText(data.getQuantity() + "");
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field keeps the dialog open. Otherwise the dialog closes, and a preview
                // is requested only when the number differs; re-confirming 3 when the quantity is
                // already 3 just closes it.
                if (!TextUtils.isEmpty(et_quantity.getText().toString())) {
                    if (Integer.parseInt(et_quantity.getText().toString()) != data.getQuantity()) {
                        data.setQuantity(Integer.parseInt(et_quantity.getText().toString()));
                        changeGoodsNums();
                    }
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Builds a goodsId and quantity list from the current beans and sends it, with the current
     * storeId, for a new preview. With an empty list the previous commodityInfo is kept and sent
     * again.
     */
    private void changeGoodsNums() {
        List<CommodityInfo> orderGoodsInfos = new ArrayList<>();
        for (GoodsListBean data : orderGoodsList) {
            orderGoodsInfos.add(new CommodityInfo(data.getGoodsId(), data.getQuantity() + ""));
        }
        if (orderGoodsInfos.size() > 0) {
            commodityInfo = JsonUtils.toJson(orderGoodsInfos);
        }
        // The reply arrives in preOrderInfoPickup, which replaces orderGoodsList and the totals.
        presenter.preOrderInfoPickup(commodityInfo, storeId);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The layout must be set before any bound view, such as mRootView, is used.
        setContentView(R.layout.activity_place_order);

        // Makes the status bar translucent over mRootView and pulls the root up by the status-bar
        // height. The spacer sized in bindEvent keeps the content below the bar.
        StatusBarUtil.setTranslucentForView(this, 0, mRootView);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mRootView.getLayoutParams();
        params.setMargins(0, -ScreenUtils.getStatusBarHeight(this), 0, 0);
        mRootView.setLayoutParams(params);
        //android 4.4及以上版本以兼顾
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and later the translucent navigation flag is cleared. On KitKat the
            // translucent status flag is added to the window attributes.
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams localLayoutParams = activity.getWindow().getAttributes();
            localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
        }
    }

    @Override
    protected PlaceOrderPresenter createPresenter() {

        // The verification-code presenter is created beside the main presenter, so it already
        // exists when dialogCode sends a code request.
        getCodeActPresenter = new GetCodeActPresenter(this);

        return new PlaceOrderPresenter(this);
    }

    @OnClick({R.id.img_back, R.id.tv_shop_name, R.id.tv_quhuo_time, R.id.ll_map, R.id.ll_invoice, R.id.tv_submit_order, R.id.et_remark, R.id.tv_xieyi, R.id.rl_youhui})
    public void onViewClicked(View view) {
        // Request codes used by onActivityResult: 2 is invoice, 3 is remark and 4 is store.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_map:
                // Uses the coordinates, address and store name from the latest preview. Before any
                // shop info arrives, these are still null.
                RouteplanningActivity.StatrtUp(latLng, shopAddress, shopName);
                break;
            case R.id.tv_shop_name:
                // Passes the current storeId to the picker. The chosen store comes back through
                // onActivityResult with request code 4.
                startActivityForResult(new Intent(this, NG_GetShopActivity.class).putExtra("shopId", storeId), 4);
                break;
            case R.id.ll_invoice:
                // Loads the invoice list first. getInvoiceList then chooses which invoice screen
                // to open.
                presenter.getInvoiceList();
                break;
            case R.id.rl_youhui:
                // Toggles the discount breakdown and turns the arrow: 90 degrees when open, back
                // to 0 when closed.
                if (llYouhui.getVisibility() == View.GONE) {
                    llYouhui.setVisibility(View.VISIBLE);
                    imgYouhui.animate().rotation(90);
                } else {
                    llYouhui.setVisibility(View.GONE);
                    imgYouhui.animate().rotation(0);
                }
                break;
            case R.id.tv_quhuo_time:
                dialogQuHuoTime();
                break;
            case R.id.tv_submit_order:
                // ClickUtil.canClick limits repeated taps before the verification-code dialog
                // opens.
                if (ClickUtil.canClick()) {
                    dialogCode();
                }

                break;
            case R.id.et_remark:
                // Sends the current remark text to the editor, which returns the edited text with
                // request code 3.
                startActivityForResult(new Intent(this, AddRemarkActivity.class).putExtra("orderRemark", etRemark.getText().toString()), 3);
                break;
            case R.id.tv_xieyi:
                // Opens the pickup agreement page with the stored token added as a query
                // parameter.
                CommonH5Activity.startUp("static/h5/selfpickagreement.html?requestSource=APP&token=" + SpUtils.getString3(R.string.token), "到店服务协议");
                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each result is applied only with RESULT_OK, so a cancelled child screen leaves the
        // invoice, remark and store unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 2) {
            invoiceID = data.getStringExtra("invoiceID");
            tvInvoice.setText(data.getStringExtra("title"));
        } else if (resultCode == Activity.RESULT_OK && requestCode == 3) {
            etRemark.setText(data.getStringExtra("orderRemark"));
        } else if (resultCode == Activity.RESULT_OK && requestCode == 4) {
            // A new store changes pricing, so the preview is requested again with the same goods
            // and the new storeId. A null shop extra is ignored.
            shop = (NG_GetGoodShopEntity) data.getSerializableExtra("shop");
            if (null != shop) {
                storeId = shop.getStoreID();
                presenter.preOrderInfoPickup(commodityInfo, storeId);
            }
        }
    }

    @Override
    public void preOrderInfoPickup(OrderInfoPickup pp_data) {
        // A null reply closes the screen after a toast, so the code below always has data to work
        // with.
        if (pp_data == null) {
            ToastUtils.showToast("系统错误，请重新提交订单");
            finish();
            return;
        }
        // The content container is revealed on the first successful preview and stays visible
        // after that.
        if (ll_content.getVisibility() == View.GONE) {
            ll_content.setVisibility(View.VISIBLE);
        }
        // The discount section is shown only for a numeric, nonzero amount. For example, "0" or
        // "abc" hides it, while "5.5" shows "-¥5.5" and fills the breakdown list.
        if (!TextUtils.isEmpty(pp_data.getPreferentialMoney()) && SubmitOrderActivity.isNumber(pp_data.getPreferentialMoney()) && Double.parseDouble(pp_data.getPreferentialMoney()) != 0) {
            rlYouhui.setVisibility(View.VISIBLE);
            tvYouhui.setText("-¥" + pp_data.getPreferentialMoney());
            youhuiAdapter.updateData(pp_data.getDiscountsAmount());
            tvZongyouhui.setVisibility(View.VISIBLE);
            tvZongyouhui1.setVisibility(View.VISIBLE);
            tvZongyouhui.setText("¥" + pp_data.getPreferentialMoney());
        } else {
            rlYouhui.setVisibility(View.GONE);
            tvZongyouhui.setVisibility(View.GONE);
            tvZongyouhui1.setVisibility(View.GONE);
        }
        // Copies the server's shop info into a new NG_GetGoodShopEntity so dialogQuHuoTime can
        // read the opening hours. storeId is reset to the server's value.
        if (pp_data.getShop_info() != null) {
            NG_GetGoodShopEntity e = new NG_GetGoodShopEntity();
            e.setLatitude(pp_data.getShop_info().getLatitude());
            e.setLongitude(pp_data.getShop_info().getLongitude());
            e.setPhone(pp_data.getShop_info().getPhone());
            e.setStoreAddress(pp_data.getShop_info().getStoreAddress());
            e.setStoreID(pp_data.getShop_info().getStoreID());
            e.setStoreName(pp_data.getShop_info().getStoreName());
            e.setTime(pp_data.getShop_info().getTime());
            this.shop = e;
            storeId = pp_data.getShop_info().getStoreID();
            tvShopName.setText("(" + pp_data.getShop_info().getStoreName() + ") " + pp_data.getShop_info().getStoreAddress());
            // Re-fills the phone only when the field is empty, so a number the user typed survives
            // later previews.
            if (TextUtils.isEmpty(etQuhuoPhone.getText().toString())) {
                etQuhuoPhone.setText(SpUtils.getString3(R.string.mobile_num));
            }
            shopName = "(" + pp_data.getShop_info().getStoreName() + ")";
            shopAddress = pp_data.getShop_info().getStoreAddress();
            latLng = new LatLng(pp_data.getShop_info().getLatitude(), pp_data.getShop_info().getLongitude());

            // Distance uses the location stored under R.string.latitude_loc and
            // R.string.longitude_loc when both exist, and otherwise CApp.latitude and
            // CApp.longitude. With neither, the previous distance text stays.
            String latitude_loc = SpUtils.getString3(R.string.latitude_loc);
            String longitude_loc = SpUtils.getString3(R.string.longitude_loc);
            String longitude = CApp.longitude;
            String latitude = CApp.latitude;
            if (!TextUtils.isEmpty(latitude_loc) && !TextUtils.isEmpty(longitude_loc)) {
                tvShopDistance.setText(ExchangeShopActivity.m2km(ExchangeShopActivity.getDistance(Double.parseDouble(latitude_loc), Double.parseDouble(longitude_loc), pp_data.getShop_info().getLatitude(), pp_data.getShop_info().getLongitude())));
            } else if (!TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(latitude)) {
                tvShopDistance.setText(ExchangeShopActivity.m2km(ExchangeShopActivity.getDistance(Double.parseDouble(latitude), Double.parseDouble(longitude), pp_data.getShop_info().getLatitude(), pp_data.getShop_info().getLongitude())));
            }
        }
        // upData must run before the adapter update, because the row binder reads the group types
        // that upData sets.
        this.orderGoodsList = pp_data.getGoodsList();
        upData();
        commodityAdapter.updateData(orderGoodsList);
        List<commodityInfo> orderGoodsInfos = new ArrayList<>();
        if (orderGoodsList != null) {
            for (GoodsListBean data : orderGoodsList) {
                commodityInfo info = new commodityInfo();
                info.setCommodityID(data.getGoodsId());
                info.setCommodityQuantity(data.getQuantity() + "");
                info.setActiveId(data.getActiveId());
                info.setEventTypeId(data.getEventTypeId() + "");
                orderGoodsInfos.add(info);
            }
        }
        commodityInfoSubmit = JsonUtils.toJson(orderGoodsInfos);
        // The total is formatted into tvMoney and tvMoney2 by the shared helper, and the same text
        // is copied into the second pair of total labels.
        ShoppingTrolleyFragment.setPrice(pp_data.getTotalMoney(), tvMoney, tvMoney2);
        tvMoney3.setText(tvMoney.getText().toString());
        tvMoney4.setText(tvMoney2.getText().toString());
    }

    @Override
    public void submitOrder(OrderResult orderResult) {
        // Opens the order details page with the returned order ID as a string, then closes this
        // screen so the order cannot be submitted again from here.
        ActivityLauncher.start(NG_OrderDetailsActivity.class,
                e -> {
                    e.putExtra("order_id", orderResult.getOrderID() + "");
                });
        finish();
    }

    @Override
    public void getInvoiceList(ArrayList<InvoiceListEntity> data) {
        // Existing invoices open the selection list with the current invoiceID; with none, the
        // add-invoice screen opens. Both return through request code 2.
        if (data != null && data.size() > 0) {
            startActivityForResult(new Intent(PlaceOrderActivity.this, InvoiceActivity.class).putExtra("invoiceID", invoiceID), 2);
        } else {
            startActivityForResult(new Intent(PlaceOrderActivity.this, AddInvoiceActivity.class), 2);
        }
    }

    /**
     * Builds the pickup-time picker from the store's hours in the form "HH:mm - HH:mm" and the
     * current time rounded up to a quarter hour. Today's and tomorrow's slots go into two lists
     * that switch on the tabs.
     */
    private void dialogQuHuoTime() {
        // Refreshes the current time on each open, so a dialog opened later does not offer slots
        // that have already passed.
        sim = new SimpleDateFormat("HH:mm").format(new Date());
        hour = Integer.parseInt(sim.split(":")[0]);
        minute = Integer.parseInt(sim.split(":")[1]);
        // shop is set only by a preview with shop info or by the store picker. Without it there
        // are no opening hours to build slots from.
        if (shop == null) {
            ToastUtils.showToast("获取门店营业时间失败，请返回重试");
            return;
        }
        BottomDialog bottomDialog = new BottomDialog(this, R.style.AlertNoActionBar, R.layout.view_order_select_send_time, Gravity.BOTTOM);
        ImageView img_close = (ImageView) bottomDialog.findViewById(R.id.img_close);
        TextView tv_date = (TextView) bottomDialog.findViewById(R.id.tv_date);
        TextView tv_date2 = (TextView) bottomDialog.findViewById(R.id.tv_date2);
        EasyRecyclerView list_time = (EasyRecyclerView) bottomDialog.findViewById(R.id.list_time);
        if (!TextUtils.isEmpty(shop.getTime())) {
            // hourTo and miTo come from the closing part of the hours. For example, "09:00 -
            // 21:40" gives hourTo 21 and miTo 40.
            int hourTo = Integer.parseInt(shop.getTime().split(" - ")[1].split(":")[0]);
            int miTo = Integer.parseInt(shop.getTime().split(" - ")[1].split(":")[1]);
            List<String> tempTimes = new ArrayList<>();//今天时间
            List<String> tempTimes2 = new ArrayList<>();//第二天时间
            tempTimes.clear();
            tempTimes2.clear();
            String dqTime = "";
            // Rounds up to the next quarter: minute 0 stays ":00", 1 to 15 becomes ":15", 16 to 30
            // ":30", 31 to 45 ":45", and anything later becomes the next hour ":00". For example,
            // 14:07 gives 14:15 and 23:50 gives "24:00".
            if (minute < 1) {
                dqTime = hour + ":00";
            } else if (minute < 16) {
                dqTime = hour + ":15";
            } else if (minute < 31) {
                dqTime = hour + ":30";
            } else if (minute < 46) {
                dqTime = hour + ":45";
            } else {
                dqTime = hour + 1 + ":00";
            }

            // rHourInt and rMinuteInt are the rounded start. The minute is always one of 0, 15, 30
            // or 45, which matches the four partial-hour branches below.
            int rHourInt = Integer.parseInt(dqTime.split(":")[0]);//当前时间
            int rMinuteInt = Integer.parseInt(dqTime.split(":")[1]);//当前时间

            // The opening time only chooses the case. Opening earlier than closing as HHmm numbers
            // means same-day hours, and in every case the slots start at the rounded current time,
            // not at opening.
            String startTime = shop.getTime().split(" - ")[0];
            if (Integer.parseInt(startTime.replace(":", "")) < Integer.parseInt(shop.getTime().split(" - ")[1].replace(":", ""))) {
                // Same-day hours: full quarters for each hour from the rounded hour up to the
                // closing hour. For example, "09:00 - 21:40" at 20:20 rounds to 20:30 and gives
                // 20:30 and 20:45.
                for (int i = rHourInt; i < hourTo; i++) {
                    if (i == rHourInt) {
                        if (rMinuteInt == 0) {
                            tempTimes.add(i + ":00");
                            tempTimes.add(i + ":15");
                            tempTimes.add(i + ":30");
                            tempTimes.add(i + ":45");
                        } else if (rMinuteInt == 15) {
                            tempTimes.add(i + ":15");
                            tempTimes.add(i + ":30");
                            tempTimes.add(i + ":45");
                        } else if (rMinuteInt == 30) {
                            tempTimes.add(i + ":30");
                            tempTimes.add(i + ":45");
                        } else if (rMinuteInt == 45) {
                            tempTimes.add(i + ":45");
                        }
                    } else {
                        tempTimes.add(i + ":00");
                        tempTimes.add(i + ":15");
                        tempTimes.add(i + ":30");
                        tempTimes.add(i + ":45");
                    }
                }
                // Closing-hour quarters: under 15 minutes gives :00 only, under 30 adds :15, under
                // 45 adds :30, and otherwise :45 too. A close of 21:40 adds 21:00, 21:15 and
                // 21:30.
                if (miTo < 15) {
                    tempTimes.add(hourTo + ":" + "00");
                } else if (miTo < 30) {
                    tempTimes.add(hourTo + ":" + "00");
                    tempTimes.add(hourTo + ":" + "15");
                } else if (miTo < 45) {
                    tempTimes.add(hourTo + ":" + "00");
                    tempTimes.add(hourTo + ":" + "15");
                    tempTimes.add(hourTo + ":" + "30");
                } else {
                    tempTimes.add(hourTo + ":" + "00");
                    tempTimes.add(hourTo + ":" + "15");
                    tempTimes.add(hourTo + ":" + "30");
                    tempTimes.add(hourTo + ":" + "45");
                }
                // Only the tail is in the list when the rounded time is at or past the closing
                // hour, so the slots already gone are dropped here.
                if (rHourInt == hourTo) {
                    Iterator<String> it = tempTimes.iterator();
                    while (it.hasNext()) {
                        if (Integer.parseInt(it.next().split(":")[1]) < rMinuteInt) {
                            it.remove();
                        }
                    }
                } else if (rHourInt > hourTo) {
                    tempTimes.clear();
                }
            } else if (Integer.parseInt(sim.replace(":", "")) < 2400 && Integer.parseInt(sim.replace(":", "")) > Integer.parseInt(shop.getTime().split(" - ")[0].replace(":", "")) - 1) {
                // Goes through hour 24 so a start rounded to "24:00" is still covered. The extra
                // 24:15 to 24:45 entries are removed just below, and 24:00 is removed after the
                // case split.
                for (int i = rHourInt; i < 25; i++) {
                    if (i == rHourInt) {
                        if (rMinuteInt == 0) {
                            tempTimes.add(i + ":00");
                            tempTimes.add(i + ":15");
                            tempTimes.add(i + ":30");
                            tempTimes.add(i + ":45");
                        } else if (rMinuteInt == 15) {
                            tempTimes.add(i + ":15");
                            tempTimes.add(i + ":30");
                            tempTimes.add(i + ":45");
                        } else if (rMinuteInt == 30) {
                            tempTimes.add(i + ":30");
                            tempTimes.add(i + ":45");
                        } else if (rMinuteInt == 45) {
                            tempTimes.add(i + ":45");
                        }
                    } else {
                        tempTimes.add(i + ":00");
                        tempTimes.add(i + ":15");
                        tempTimes.add(i + ":30");
                        tempTimes.add(i + ":45");
                    }
                }
                if (tempTimes.indexOf("24:15") != -1) {
                    tempTimes.remove(tempTimes.indexOf("24:15"));
                }
                if (tempTimes.indexOf("24:30") != -1) {
                    tempTimes.remove(tempTimes.indexOf("24:30"));
                }
                if (tempTimes.indexOf("24:45") != -1) {
                    tempTimes.remove(tempTimes.indexOf("24:45"));
                }

                // Tomorrow's list runs from midnight to the closing hour. The hour equal to the
                // rounded hour is trimmed in the same way as today's first hour.
                for (int i = 0; i < hourTo; i++) {
                    if (i == rHourInt) {
                        if (rMinuteInt == 0) {
                            tempTimes2.add(i + ":00");
                            tempTimes2.add(i + ":15");
                            tempTimes2.add(i + ":30");
                            tempTimes2.add(i + ":45");
                        } else if (rMinuteInt == 15) {
                            tempTimes2.add(i + ":15");
                            tempTimes2.add(i + ":30");
                            tempTimes2.add(i + ":45");
                        } else if (rMinuteInt == 30) {
                            tempTimes2.add(i + ":30");
                            tempTimes2.add(i + ":45");
                        } else if (rMinuteInt == 45) {
                            tempTimes2.add(i + ":45");
                        }
                    } else {
                        tempTimes2.add(i + ":00");
                        tempTimes2.add(i + ":15");
                        tempTimes2.add(i + ":30");
                        tempTimes2.add(i + ":45");
                    }
                }
                // For example, with "18:00 - 02:30" at 22:05, today is 22:15 to 23:45 and tomorrow
                // is 0:00 to 1:45, then 2:00, 2:15 and 2:30.
                if (miTo < 15) {
                    tempTimes2.add(hourTo + ":" + "00");
                } else if (miTo < 30) {
                    tempTimes2.add(hourTo + ":" + "00");
                    tempTimes2.add(hourTo + ":" + "15");
                } else if (miTo < 45) {
                    tempTimes2.add(hourTo + ":" + "00");
                    tempTimes2.add(hourTo + ":" + "15");
                    tempTimes2.add(hourTo + ":" + "30");
                } else {
                    tempTimes2.add(hourTo + ":" + "00");
                    tempTimes2.add(hourTo + ":" + "15");
                    tempTimes2.add(hourTo + ":" + "30");
                    tempTimes2.add(hourTo + ":" + "45");
                }
                // Only this overnight case explicitly shows the tomorrow tab.
                tv_date2.setVisibility(View.VISIBLE);
            } else {
                for (int i = rHourInt; i < hourTo; i++) {
                    if (i == rHourInt) {
                        if (rMinuteInt == 0) {
                            tempTimes.add(i + ":00");
                            tempTimes.add(i + ":15");
                            tempTimes.add(i + ":30");
                            tempTimes.add(i + ":45");
                        } else if (rMinuteInt == 15) {
                            tempTimes.add(i + ":15");
                            tempTimes.add(i + ":30");
                            tempTimes.add(i + ":45");
                        } else if (rMinuteInt == 30) {
                            tempTimes.add(i + ":30");
                            tempTimes.add(i + ":45");
                        } else if (rMinuteInt == 45) {
                            tempTimes.add(i + ":45");
                        }
                    } else {
                        tempTimes.add(i + ":00");
                        tempTimes.add(i + ":15");
                        tempTimes.add(i + ":30");
                        tempTimes.add(i + ":45");
                    }
                }
                if (miTo < 15) {
                    tempTimes.add(hourTo + ":" + "00");
                } else if (miTo < 30) {
                    tempTimes.add(hourTo + ":" + "00");
                    tempTimes.add(hourTo + ":" + "15");
                } else if (miTo < 45) {
                    tempTimes.add(hourTo + ":" + "00");
                    tempTimes.add(hourTo + ":" + "15");
                    tempTimes.add(hourTo + ":" + "30");
                } else {
                    tempTimes.add(hourTo + ":" + "00");
                    tempTimes.add(hourTo + ":" + "15");
                    tempTimes.add(hourTo + ":" + "30");
                    tempTimes.add(hourTo + ":" + "45");
                }
            }
            // Removes a "24:00" slot, which can come from rounding after 23:45 or from the
            // overnight loop, so today never offers it.
            if (tempTimes.indexOf("24:00") != -1) {
                tempTimes.remove(tempTimes.indexOf("24:00"));
            }

            String str = "";
            String month = "";
            // DAY_OF_WEEK counts from Sunday as 1, read in GMT+8. Each branch sets today's label
            // in str and tomorrow's label in month, for example Saturday (7) followed by Sunday.
            Calendar cal = Calendar.getInstance();
            cal.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
            int week = cal.get(Calendar.DAY_OF_WEEK);
            if ("1".equals(String.valueOf(week))) {
                str = "周日";
                month = "周一";
            } else if ("2".equals(String.valueOf(week))) {
                str = "周一";
                month = "周二";
            } else if ("3".equals(String.valueOf(week))) {
                str = "周二";
                month = "周三";
            } else if ("4".equals(String.valueOf(week))) {
                str = "周三";
                month = "周四";
            } else if ("5".equals(String.valueOf(week))) {
                str = "周四";
                month = "周五";
            } else if ("6".equals(String.valueOf(week))) {
                str = "周五";
                month = "周六";
            } else if ("7".equals(String.valueOf(week))) {
                str = "周六";
                month = "周日";
            }
            tv_date.setText("今日（" + str + "）");
            tv_date2.setText("明日（" + month + "）");

            // Slots are stored without zero padding, such as "9:15". Entries of four characters
            // get a leading zero for display and selection, so "9:15" shows as "09:15" while
            // "21:30" is unchanged.
            SlimAdapter adapter = SlimAdapter.create()
                    .register(R.layout.item_order_select_sendtime, new SlimInjector<String>() {
                        @Override
                        public void onInject(String data, IViewInjector injector) {
                            if (data.length() == 5) {
                                injector.text(R.id.tv_time, data);
                            } else {
                                injector.text(R.id.tv_time, "0" + data);
                            }
                            injector.clicked(R.id.ll_item, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (data.length() == 5) {
                                        tvQuhuoTime.setText(data);
                                    } else {
                                        tvQuhuoTime.setText("0" + data);
                                    }
                                    if (bottomDialog != null) {
                                        bottomDialog.dismiss();
                                    }
                                }
                            });
                        }
                    });
            LinearLayoutManager manager = new LinearLayoutManager(PlaceOrderActivity.this);
            list_time.setLayoutManager(manager);
            list_time.setAdapter(adapter);


            // When nothing is left today, the today tab is hidden and tomorrow's list is loaded
            // with its tab highlighted. Otherwise today's list is shown first.
            if (tempTimes.size() == 0) {
                tv_date.setVisibility(View.GONE);
                adapter.updateData(tempTimes2);
                tv_date.setBackgroundColor(Color.parseColor("#f6f6f6"));
                tv_date2.setBackgroundColor(Color.parseColor("#ffffff"));
            } else {
                adapter.updateData(tempTimes);
            }

            // Each tab highlights itself with a white background, dims the other, loads its own
            // list and scrolls back to the first slot.
            tv_date.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tv_date.setBackgroundColor(Color.parseColor("#ffffff"));
                    tv_date2.setBackgroundColor(Color.parseColor("#f6f6f6"));
                    adapter.updateData(tempTimes);
                    list_time.scrollToPosition(0);
                }
            });
            tv_date2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tv_date.setBackgroundColor(Color.parseColor("#f6f6f6"));
                    tv_date2.setBackgroundColor(Color.parseColor("#ffffff"));
                    adapter.updateData(tempTimes2);
                    list_time.scrollToPosition(0);
                }
            });
            // Closing the picker keeps the earlier pickup time.
            img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bottomDialog != null) {
                        bottomDialog.dismiss();
                    }
                }
            });
        }
    }

    /**
     * Final checks before placing the order, run in order; the first one that fails shows a prompt
     * and stops. The entered SMS code is sent along with the order.
     */
    private void subOrder(String code) {
        if (ClickUtil.canClick()) {
            // With no store, the picker opens with request code 4, and the order is not sent until
            // the user confirms the code again.
            if (TextUtils.isEmpty(storeId)) {
                startActivityForResult(new Intent(PlaceOrderActivity.this, NG_GetShopActivity.class).putExtra("shopId", storeId), 4);
                ToastUtils.showToast("请选择取货门店");
                return;
            }
            // Opens the time picker when the time is blank.
            if (TextUtils.isEmpty(tvQuhuoTime.getText().toString())) {
                dialogQuHuoTime();
                ToastUtils.showToast("请选择取货时间");
                return;
            }
            // The phone must be exactly 11 characters long. Otherwise the keyboard opens on the
            // field.
            if (TextUtils.isEmpty(etQuhuoPhone.getText().toString())) {
                ToastUtils.showToast("请填写预留电话");
                SubmitOrderActivity.showKeyBoard(PlaceOrderActivity.this, etQuhuoPhone);
                return;
            } else if (etQuhuoPhone.getText().toString().length() != 11) {
                ToastUtils.showToast("请填写正确的预留电话");
                SubmitOrderActivity.showKeyBoard(PlaceOrderActivity.this, etQuhuoPhone);
                return;
            }

            // The pickup agreement checkbox must be ticked.
            if (!cbAgree.isChecked()) {
                ToastUtils.showToast("请阅读并同意《到店服务协议》");
                return;
            }

            // Sends the phone, store, pickup time text, remark, invoice, goods payload, cart-order
            // flag and code. On success the submitOrder callback opens the order details page.
            presenter.submitOrder(etQuhuoPhone.getText().toString(), storeId, tvQuhuoTime.getText().toString(), etRemark.getText().toString(), invoiceID, commodityInfo, shoppingCartOrder, code);
        }
    }

    /**
     * Groups goods by activeId and eventTypeId while keeping the order in which each group first
     * appears. Each bean is labelled 1 (first), 2 (middle), 3 (last) or 4 (alone in its group).
     */
    private void upData() {
        if (orderGoodsList != null) {
            // LinkedHashMap keeps groups in first-seen order. For example, [A(a1_8), B(0_0),
            // C(a1_8)] becomes A, C, B with types 1, 3 and 4.
            Map<String, List<GoodsListBean>> map = new LinkedHashMap<>();
            for (int i = 0, length = orderGoodsList.size(); i < length; i++) {
                GoodsListBean e = orderGoodsList.get(i);
                // The key is built from the string forms of both values, so beans with the same
                // activeId and eventTypeId always share a group.
                String key = e.getActiveId() + "_" + e.getEventTypeId();
                if (map.containsKey(key)) {
                    map.get(key).add(e);
                } else {
                    List<GoodsListBean> es = new ArrayList<>();
                    es.add(e);
                    map.put(key, es);
                }
            }
            Iterator<Map.Entry<String, List<GoodsListBean>>> iterator = map.entrySet().iterator();
            List<GoodsListBean> datas = new ArrayList<>();
            while (iterator.hasNext()) {
                Map.Entry<String, List<GoodsListBean>> entry = iterator.next();
                List<GoodsListBean> value = entry.getValue();
                // A group of two gets 1 and 3, with no middle. Groups of three or more give every
                // inner item type 2, for example 1, 2, 2, 3.
                if (value.size() == 1) {
                    value.get(0).setType(4);
                } else if (value.size() == 2) {
                    value.get(0).setType(1);
                    value.get(1).setType(3);
                } else {
                    value.get(0).setType(1);
                    value.get(value.size() - 1).setType(3);
                    for (int i = 1; i < value.size() - 1; i++) {
                        value.get(i).setType(2);
                    }
                }
                datas.addAll(value);
            }
            // Replaces the list reference but keeps the same bean objects, so later quantity edits
            // still act on what the adapter shows.
            orderGoodsList = datas;
        }
    }

    /**
     * Runs update_thread once a second while the resend countdown is active.
     */
    private Handler handler = new Handler();
    /**
     * Seconds left on the resend countdown. It restarts at 60 when a code is sent.
     */
    private long leftTime = 60;
    /**
     * Points at the code label in the newest dialogCode dialog, so the countdown always updates
     * the dialog that is open.
     */
    private TextView tv_getcode;
    /**
     * True when no countdown is running. Code requests, both automatic and from taps, are allowed
     * only then.
     */
    private boolean isEnd = true;

    private GetCodeActPresenter getCodeActPresenter;

    /**
     * Builds the SMS verification dialog and asks for a code at once when no countdown is running.
     * Confirming with a non-empty code hands it to subOrder.
     */
    private void dialogCode() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_integral_submit_order_getcode, null, false);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
        dialog.setCanceledOnTouchOutside(false);
        TextView tv_phone = (TextView) view.findViewById(R.id.tv_phone);
        Button btn_quxiao = (Button) view.findViewById(R.id.btn_quxiao);
        Button btn_queren = (Button) view.findViewById(R.id.btn_queren);
        // Assigning the field here lets sendVerificationCodeView and update_thread write the
        // countdown into this dialog's label.
        tv_getcode = (TextView) view.findViewById(R.id.tv_getcode);
        EditText et_code = (EditText) view.findViewById(R.id.et_code);
        // The prompt shows the number from ChangePasswordActivity.getPhone(), while the code
        // itself is requested for the value stored under R.string.mobile_num.
        tv_phone.setText("请输入手机号" + ChangePasswordActivity.getPhone() + "验证码");
        tv_getcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap sends a code only when the label is back to the idle text and isEnd is
                // true, so taps during the countdown are ignored.
                if ("获取验证码".equals(tv_getcode.getText().toString()) && isEnd) {
                    getCodeActPresenter.sendVerificationCodePresenter(SpUtils.getString3(R.string.mobile_num), "7", "");
                }
            }
        });
        btn_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty code shows a toast and keeps the dialog open. The dialog is not
                // dismissed on a valid code either; the screen closes only after a successful
                // submit.
                String text = et_code.getText().toString();
                if (TextUtils.isEmpty(text)) {
                    ToastUtils.showToast("请输入验证码");
                    return;
                }
                subOrder(text);
            }
        });
        dialog.show();
        // Requesting a code as soon as the dialog appears saves a tap. A countdown left over from
        // an earlier dialog blocks this request.
        if ("获取验证码".equals(tv_getcode.getText().toString()) && isEnd) {
            getCodeActPresenter.sendVerificationCodePresenter(SpUtils.getString3(R.string.mobile_num), "7", "");
        }
    }


    /**
     * Called after a code was sent. It blocks new requests, shows "60s" and schedules the first
     * tick one second later.
     */
    @Override
    public void sendVerificationCodeView() {
        isEnd = false;
        tv_getcode.setText("60s");
        leftTime = 60;
        handler.postDelayed(update_thread, 1000);
    }

    /**
     * ********************************** 获取验证码方法------------实现计时器方法，1秒调用一次    结束  *****************************************
     */
    Runnable update_thread = new Runnable() {

        // Each tick takes one second off and reschedules itself while time remains, for example
        // 59s, then 58s. At zero it restores the idle label, clears the block and messages
        // handlerStop.
        @Override
        public void run() {
            leftTime--;
            if (leftTime > 0) {
                tv_getcode.setText(leftTime + "s");
                handler.postDelayed(this, 1000);
            } else {
                tv_getcode.setText("获取验证码");
                isEnd = true;
                //发送消息，通知handler计时器已经完成
                Message m = new Message();
                m.what = 1;
                handlerStop.sendMessage(m);
            }
        }
    };

    /**
     * **************************************** 获取验证码方法，用于定时器方法，提示验证码时间倒数完毕方法   *****************************************
     */
    @SuppressLint("HandlerLeak")
    final Handler handlerStop = new Handler() {
        // On message 1, leftTime is set to zero and any pending update_thread callback is removed,
        // so no tick runs after the countdown ends.
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                leftTime = 0;
                handler.removeCallbacks(update_thread);
            }
            super.handleMessage(msg);
        }
    };


}
