/*
 * Checkout screen for a points-mall order, where each line item can cost points alone or money
 * plus points. bindEvent reads the commodity JSON and the goods kind, shows or hides page sections
 * and requests a first quote through presenter.preOrder. Every later change calls preOrder again
 * with the shared fields commodity_info, address_id, express_id and is_freight_insurance: a new
 * address, a delivery choice, a quantity step or the insurance box. The preOrder callback then
 * redraws the address, goods, stores, delivery line and totals. Submitting goes through a
 * verification-code dialog whose resend countdown runs on handler. The submitOrder callback opens
 * payment or a success page depending on needPayMoney from the last quote.
 */
package com.GarsaFen.vc.ui.activitys.pointsMall.submitOrder;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialLabelUnit;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.common.util.StatusBarUtil;
import com.GarsaFen.vc.common.util.StringUtils2;
import com.GarsaFen.vc.ui.activitys.pointsMall.order.afterSale.apply.CommodityInfo;
import com.GarsaFen.vc.ui.activitys.pointsMall.order.list.IntegralOrderlistActivity;
import com.GarsaFen.vc.ui.activitys.pointsMall.submitOrder.pay.IntegralPaySuccessActivity;
import com.GarsaFen.vc.ui.mine.address.AddressManagerListActivity;
import com.GarsaFen.vc.ui.mine.address.StringUtils;
import com.GarsaFen.vc.ui.mine.login.ChangePasswordActivity;
import com.GarsaFen.vc.ui.mine.login.getcode.GetCodeActPresenter;
import com.GarsaFen.vc.ui.mine.login.getcode.IGetCodeActView;
import com.GarsaFen.vc.ui.shoppingTrolley.order.AddRemarkActivity;
import com.GarsaFen.vc.ui.shoppingTrolley.pay.MPayActivity;
import com.GarsaFen.vc.views.dialog.BottomDialog;
import com.alibaba.fastjson.JSON;
import com.lorriria.lib.util.ActivityLauncher;
import com.lorriria.lib.util.JsonUtils;
import com.lorriria.lib.util.ScreenUtils;
import com.lorriria.lib.util.SpUtils;
import com.lorriria.lib.util.ToastUtils;
import com.lorriria.lib.util.image.ImageLoader2;
import com.lorriria.lib.util.image.ImageOptions;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.TextureMapView;
import com.tencent.tencentmap.mapsdk.maps.UiSettings;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

/**
 * Serves as the view for two presenters. IntegralPlaceOrderPresenter reports through preOrder,
 * getShipList and submitOrder. GetCodeActPresenter reports a sent code through
 * sendVerificationCodeView.
 */
public class IntegralPlaceOrderActivity extends BaseActivity<IntegralPlaceOrderPresenter> implements IIntegralPlaceOrderView, IGetCodeActView {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.v_status_bar_height)
    View vStatusBarHeight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.mRootView)
    RelativeLayout mRootView;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.ll_address2)
    LinearLayout llAddress2;
    @BindView(R.id.myListView)
    EasyRecyclerView listCommodity;
    @BindView(R.id.tv_peisong)
    TextView tvPeisong;
    @BindView(R.id.ll_shuoming)
    LinearLayout llShuoming;
    @BindView(R.id.ll_shuoming2)
    LinearLayout llShuoming2;
    @BindView(R.id.ll_xuni_money)
    LinearLayout llXuniMoney;
    @BindView(R.id.line_money)
    View lineMoney;
    @BindView(R.id.tv_money1)
    TextView tvMoney1;
    @BindView(R.id.tv_money2)
    TextView tvMoney2;
    @BindView(R.id.tv_money3)
    TextView tvMoney3;
    @BindView(R.id.ll_shiwu)
    LinearLayout llShiwu;
    @BindView(R.id.ll_fuwumendian)
    LinearLayout llFuwumendian;
    @BindView(R.id.myListView2)
    EasyRecyclerView myListView2;
    @BindView(R.id.ll_gengduomendian)
    LinearLayout llGengduomendian;
    @BindView(R.id.rl_yinsi)
    RelativeLayout rlYinsi;
    @BindView(R.id.tv_submit_order)
    LinearLayout tvSubmitOrder;
    @BindView(R.id.ll_peisong)
    LinearLayout llPeisong;
    @BindView(R.id.ll_peisong_info)
    LinearLayout llPeisongInfo;
    @BindView(R.id.et_remark)
    TextView etRemark;
    @BindView(R.id.cb_privacy)
    CheckBox cbPrivacy;
    @BindView(R.id.tv_xiala)
    TextView tvXiala;
    @BindView(R.id.img_xiala)
    ImageView imgXiala;
    @BindView(R.id.tv_yunfeixian)
    TextView tvYunfeixian;
    @BindView(R.id.cb_yunfeixian)
    CheckBox cbYunfeixian;
    @BindView(R.id.ll_yunfeixian)
    LinearLayout ll_yunfeixian;
    @BindView(R.id.ll_submit)
    LinearLayout ll_submit;
    /**
     * Goods kind after the decrement in bindEvent: 0 physical, 1 service store, 2 virtual. It
     * decides which sections stay visible and whether submitting requires a delivery method.
     */
    private int type;
    /**
     * expressAdapter is rebuilt each time the delivery dialog opens, and its row clicks refresh
     * whichever instance is current.
     */
    private SlimAdapter commodityAdapter, fuwumendainAdapter, expressAdapter;

    /**
     * Text colours for the span builders: color and colo4 for subtotal text, colo2 for unit prices
     * and the money part of the total, colo3 (white) for the points part of the total.
     */
    int color = Color.parseColor("#212123");
    int colo2 = Color.parseColor("#DE3F27");
    int colo3 = Color.parseColor("#FFFFFF");
    int colo4 = Color.parseColor("#303030");

    /**
     * commodity_info is the JSON list of goods and quantities sent with every quote and with the
     * order. address_id and express_id start null and are overwritten by each quote; an express_id
     * that is empty or "0" means no delivery method is available. verificationCode holds the last
     * code typed in the submit dialog.
     */
    private String commodity_info, address_id, express_id, verificationCode;
    /**
     * Set by preOrder from the quoted total amount; submitOrder reads it to choose between the
     * payment screen and the success screen.
     */
    private boolean needPayMoney;
    /**
     * The delivery-method bottom dialog, kept so that opening it again dismisses the previous one
     * first.
     */
    private BottomDialog dialog;
    /**
     * Goods beans from the last quote. The list rows are bound to these same objects, so quantity
     * buttons change them in place before changeGoodsNums serialises them.
     */
    private List<IntegralPlaceOrderEntity.GoodsListBean> goodsList;

    /**
     * Drives the code countdown; update_thread reposts itself here once a second.
     */
    Handler handler = new Handler();

    /**
     * User position read from stored preferences in dialogMap; it stays set from an earlier call
     * when a later read finds empty values.
     */
    LatLng loc = null;
    private GetCodeActPresenter getCodeActPresenter;
    /**
     * Seconds left before another code can be requested; reset to 60 each time a send is reported.
     */
    private long leftTime = 60;
    /**
     * Label of the most recently built code dialog; the countdown writes to whatever view this
     * points at.
     */
    private TextView tv_getcode;
    /**
     * True while no countdown runs. Both send paths in dialogCode require it, so a second request
     * cannot start mid-countdown.
     */
    private boolean isEnd = true;
    /**
     * True while the store list shows only its first three entries; the expand/collapse listener
     * flips it.
     */
    private boolean canXiala = true;
    /**
     * "1" or "0", following the freight-insurance checkbox, and sent with every quote and with the
     * order.
     */
    private String is_freight_insurance = "0";
    /**
     * "1" or "0" from the privacy checkbox, sent only with the final order; starts at "1" for an
     * unchanged box.
     */
    private String is_privacy = "1";

    /**
     * Wires the page once its views are bound. It hides sections by goods kind, sets up both lists
     * and both checkboxes, then requests the first quote with address and delivery still null, so
     * that quote supplies them.
     */
    @Override
    protected void bindEvent() {
        tvTitle.setText("提交订单");
        commodity_info = getIntent().getStringExtra("commodity_info");
        // The intent carries 1, 2 or 3, which the decrement maps to 0, 1 and 2. A missing extra
        // becomes -1, which matches no branch below, so every section stays visible.
        type = getIntent().getIntExtra("type", 0);
        //  0--实物   1--服务门店   2--虚拟商品
        type--;
        // Sizes the spacer to the status bar height, balancing the negative top margin init gives
        // mRootView so the title bar sits below the status bar.
        ViewGroup.LayoutParams params = vStatusBarHeight.getLayoutParams();
        params.height = ScreenUtils.getStatusBarHeight(this);
        vStatusBarHeight.setLayoutParams(params);
        // Physical goods hide the store list, llShuoming, llXuniMoney and lineMoney, keeping
        // address, delivery and privacy sections.
        if (type == 0) {
            llShuoming.setVisibility(View.GONE);
            llFuwumendian.setVisibility(View.GONE);
            llXuniMoney.setVisibility(View.GONE);
            lineMoney.setVisibility(View.GONE);
        } else if (type == 1) {
            llShuoming.setVisibility(View.GONE);
            llPeisongInfo.setVisibility(View.GONE);
            llShiwu.setVisibility(View.GONE);
            rlYinsi.setVisibility(View.GONE);
        } else if (type == 2) {
            llPeisongInfo.setVisibility(View.GONE);
            llFuwumendian.setVisibility(View.GONE);
            llShiwu.setVisibility(View.GONE);
            rlYinsi.setVisibility(View.GONE);
        }
        // Binds one goods row: image, title, quantity, optional spec line, price text and quantity
        // steppers. Stepper clicks change the bound bean and then request a new quote through
        // changeGoodsNums.
        commodityAdapter = SlimAdapter.create()
                .register(R.layout.item_order_integral_commodity, new net.idik.lib.slimadapter.SlimInjector<IntegralPlaceOrderEntity.GoodsListBean>() {
                    @Override
                    public void onInject(IntegralPlaceOrderEntity.GoodsListBean data, IViewInjector holder) {
                        // The image URL goes through StringUtils2.normalizeUrl first, and the
                        // zhanwei2 placeholder shows until it loads.
                        ImageOptions imageOptions = ImageOptions.fromUrl(StringUtils2.normalizeUrl(data.getImg()));
                        imageOptions.placeholder(R.mipmap.zhanwei2);
                        ImageLoader2.load(IntegralPlaceOrderActivity.this, holder.findViewById(R.id.img_pic), imageOptions);
                        holder.text(R.id.tv_title, data.getTitle());
                        holder.text(R.id.tv_num, data.getQuantity() + "");

                        // The spec line is hidden when its text is empty and shown again when a
                        // row has one.
                        if (!TextUtils.isEmpty(data.getSpecifications())) {
                            holder.text(R.id.tv_commoditySpecification, data.getSpecifications());
                            holder.visible(R.id.tv_commoditySpecification);
                        } else {
                            holder.gone(R.id.tv_commoditySpecification);
                        }

                        TextView tv_price = holder.findViewById(R.id.tv_price);
                        SpannableStringBuilder priceSpannable;
                        SpannableStringBuilder TotalSpannable;
                        String price = data.getPrice();
                        String integral = data.getIntegral();
                        double pricee;
                        int intege;

                        String pr;
                        String In;
                        String pr_2 = "00";
                        // Prices are drawn only when both the price and points strings are
                        // present; otherwise tv_price and the totals keep the text they had.
                        if (!TextUtils.isEmpty(price) && !TextUtils.isEmpty(integral)) {
                            pricee = Double.parseDouble(price);
                            intege = Integer.parseInt(integral);
                            // Subtotal points are quantity times unit points, for example 2 × 100
                            // = 200.
                            int Intege = data.getQuantity() * intege;

                            // pr always has a fractional part; for example, price "10.5" times 2
                            // gives "21.0".
                            pr = BigDecimal.valueOf(pricee).multiply(BigDecimal.valueOf(data.getQuantity())).toPlainString();
                            In = "" + Intege;

                            // A price of 0 or less takes the points-only branch, so such rows show
                            // no ¥ part.
                            if (pricee > 0) {
                                // 钱和积分都有
                                String Price = price;
                                String pr_1 = "00";
                                // Splits the unit price into whole and fraction parts, so "10.5"
                                // shows as ¥10.5. The -1 limit keeps a trailing empty part, so
                                // "10." still has index 1, which then becomes "00". A price with
                                // no dot keeps "00", so "10" shows as ¥10.00.
                                if (price.indexOf(".") > 0) {
                                    Price = price.split("\\.")[0];
                                    pr_1 = price.split("\\.", -1)[1];
                                    if (pr_1.isEmpty()) pr_1 = "00";
                                }
                                String Price2 = pr;
                                // Same split for the subtotal. With price "10.5" and quantity 2,
                                // pr is "21.0", which gives "21" and "0"; the lone "0" is widened
                                // to "00", so the line reads ¥21.00 + 200积分.
                                if (pr.indexOf(".") > 0) {
                                    Price2 = pr.split("\\.")[0];
                                    pr_2 = pr.split("\\.")[1];
                                    if ("0".equals(pr_2)) {
                                        pr_2 = "00";
                                    }
                                }


                                // Unit line: a small ¥, a large whole part, a small fraction with
                                // the plus sign, large points, then a small 积分 label, all in
                                // colo2.
                                SimplifySpanBuild Builder = new SimplifySpanBuild();
                                Builder.append(new SpecialTextUnit("¥", colo2, 12));
                                Builder.append(new SpecialTextUnit(Price, colo2, 18));
                                Builder.append(new SpecialTextUnit("." + pr_1 + " + ", colo2, 12));
                                Builder.append(new SpecialTextUnit(integral, colo2, 18));
                                Builder.append(new SpecialTextUnit("积分", colo2, 12));
                                priceSpannable = Builder.build();

                                // Subtotal line, prefixed with 小计 ("subtotal"), drawn in the
                                // darker colours.
                                SimplifySpanBuild Builder2 = new SimplifySpanBuild();
                                Builder2.append(new SpecialTextUnit("小计", colo4, 13));
                                Builder2.append(new SpecialTextUnit("¥", color, 15));

                                Builder2.append(new SpecialTextUnit(Price2, color, 21));
                                Builder2.append(new SpecialTextUnit("." + pr_2 + " + ", color, 18));
                                Builder2.append(new SpecialTextUnit(In, color, 21));
                                Builder2.append(new SpecialTextUnit("积分", color, 15));

                                TotalSpannable = Builder2.build();

                            } else {
                                // 只有积分
                                SimplifySpanBuild Builder = new SimplifySpanBuild();
                                Builder.append(new SpecialTextUnit(integral, colo2, 18));
                                Builder.append(new SpecialTextUnit("积分", colo2, 12));
                                priceSpannable = Builder.build();

                                SimplifySpanBuild Builder2 = new SimplifySpanBuild();
                                Builder2.append(new SpecialTextUnit("小计", colo4, 13));
                                Builder2.append(new SpecialTextUnit(In, color, 21));
                                Builder2.append(new SpecialTextUnit("积分", color, 15));

                                TotalSpannable = Builder2.build();
                            }
                            // The subtotal goes to both tvMoney1 and tvMoney2. Each bound row
                            // overwrites them, so with several goods they show the row bound last.
                            tv_price.setText(priceSpannable);
                            tvMoney1.setText(TotalSpannable);
                            tvMoney2.setText(TotalSpannable);
                        }
                        // Stepper icons and listeners are set only when stock is positive. With no
                        // stock both buttons get their greyed icons and this binding attaches no
                        // click handler.
                        if (data.getInventory() > 0) {
                            // Minus greys out at quantity 1 and plus greys out at or above the
                            // stock, matching the limits the click handlers enforce below.
                            if (data.getQuantity() == 1) {
                                holder.image(R.id.img_minus, R.mipmap.gouwuche_shuliang_jian);
                            } else {
                                holder.image(R.id.img_minus, R.mipmap.gouwuche_shuliang_jian_hei);
                            }

                            if (data.getQuantity() >= data.getInventory()) {
                                holder.image(R.id.img_add, R.mipmap.gouwuche_shuliang_jia_hui);
                            } else {
                                holder.image(R.id.img_add, R.mipmap.gouwuche_shuliang_jia);
                            }

                            // Each step changes the bean shared with goodsList and asks for a new
                            // quote; the row redraws when preOrder hands the adapter the new list.
                            holder.clicked(R.id.img_add, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The guard repeats the icon limit, so a tap at the stock
                                    // limit changes nothing and sends no quote.
                                    if (data.getQuantity() < data.getInventory()) {
                                        data.setQuantity(data.getQuantity() + 1);
                                        changeGoodsNums();
                                    }
                                }
                            });
                            holder.clicked(R.id.img_minus, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // This button never takes the quantity below 1.
                                    if (data.getQuantity() > 1) {
                                        data.setQuantity(data.getQuantity() - 1);
                                        changeGoodsNums();
                                    }
                                }
                            });
                            // Tapping the number opens modificationNum for typed entry with the
                            // same 1-to-stock limits.
                            holder.clicked(R.id.tv_num, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    modificationNum(data);
                                }
                            });
                        } else {
                            holder.image(R.id.img_minus, R.mipmap.gouwuche_shuliang_jian);
                            holder.image(R.id.img_add, R.mipmap.gouwuche_shuliang_jia_hui);
                        }
                    }
                });
        // The list's own vertical scrolling is switched off and it is made non-focusable; the
        // store list below gets the same setup.
        listCommodity.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        listCommodity.setAdapter(commodityAdapter);
        listCommodity.setFocusable(false);

        // Store rows show the name with opening hours in brackets ("营业时间" = opening hours), the
        // address, and a locate link that opens dialogMap for that store.
        fuwumendainAdapter = SlimAdapter.create()
                .register(R.layout.item_order_integral_fuwumendian, new net.idik.lib.slimadapter.SlimInjector<IntegralPlaceOrderEntity.ShopListBean>() {
                    @Override
                    public void onInject(IntegralPlaceOrderEntity.ShopListBean data, IViewInjector holder) {
                        holder.text(R.id.tv_name, data.getStoreName() + "（营业时间" + data.getTime() + "）");
                        holder.text(R.id.tv_address, data.getStoreAddress());
                        holder.clicked(R.id.tv_loc, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialogMap(data);
                            }
                        });
                    }
                });
        myListView2.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        myListView2.setAdapter(fuwumendainAdapter);
        myListView2.setFocusable(false);


        // Only records the choice; unlike the insurance box, it does not request a new quote.
        cbPrivacy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    is_privacy = "1";
                } else {
                    is_privacy = "0";
                }
            }
        });

        // Insurance changes the price, so toggling it requests a new quote at once with the new
        // flag.
        cbYunfeixian.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    is_freight_insurance = "1";
                } else {
                    is_freight_insurance = "0";
                }
                presenter.preOrder(commodity_info, address_id, express_id, "" + is_freight_insurance);
            }
        });

        presenter.preOrder(commodity_info, address_id, express_id, "" + is_freight_insurance);
    }

    /**
     * Callback for presenter.getShipList, which the delivery row starts in onViewClicked.
     */
    @Override
    public void getShipList(List<ShipEntity> entityList) {
        dialogSelectKuaidi(entityList);
    }

    /**
     * Called after a code is sent: marks a countdown as running, shows "60s" and schedules the
     * first tick one second later.
     */
    @Override
    public void sendVerificationCodeView() {
        isEnd = false;
        tv_getcode.setText(60 + "s");
        leftTime = 60;
        // 启动倒计时
        handler.postDelayed(update_thread, 1000);
    }

//验证码倒计时线程
    Runnable update_thread = new Runnable() {
        // One countdown tick. Starting from 60, the label reads "59s" after one second. After
        // sixty ticks it returns to 获取验证码, the text both send checks compare against, and isEnd
        // becomes true.
        @Override
        public void run() {
            leftTime--;
            if (leftTime > 0) {
                tv_getcode.setText(leftTime + "s");
                // 启动倒计时
                handler.postDelayed(this, 1000);
            } else {
                tv_getcode.setText("获取验证码");
                isEnd = true;
                // Stopping goes through handlerStop, which zeroes leftTime and removes any pending
                // tick of update_thread from handler.
                Message message = new Message();
                message.what = 1;
                handlerStop.sendMessage(message);
            }
        }
    };

    /**
     * Acts only on message 1 from update_thread; every message is then passed to the default
     * handling.
     */
    final Handler handlerStop = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                leftTime = 0;
                handler.removeCallbacks(update_thread);
            }
            super.handleMessage(msg);
        }
    };



    /**
     * Inflates the layout and makes the status bar transparent, then pulls mRootView up by the
     * status bar height so it draws beneath it.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_integral_place_order);
        StatusBarUtil.setTransparent(this, 0, mRootView);
        FrameLayout.LayoutParams lps = (FrameLayout.LayoutParams) mRootView.getLayoutParams();
        lps.setMargins(0, -ScreenUtils.getStatusBarHeight(this), 0, 0);
        mRootView.setLayoutParams(lps);

        //添加Android KITKAT对透明状态栏和导航栏的支持
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //取消透明导航栏
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //透明状态栏
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            // On KitKat only, the translucent-status flag is OR-ed into the window's attribute
            // object.
            params.flags = params.flags | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }

    }

    /**
     * Also creates the code presenter here, with this activity as its view, so dialogCode can
     * request codes.
     */
    @Override
    protected IntegralPlaceOrderPresenter createPresenter() {
        getCodeActPresenter = new GetCodeActPresenter(this);
        return new IntegralPlaceOrderPresenter(this);
    }

    /**
     * Handles the two screens started from onViewClicked: request 1 returns a chosen address and
     * request 2 the edited remark. Any result other than RESULT_OK is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {// 修改收获地址
                // The chosen id comes back under "addressID", the same key used to pass the
                // current one in.
                address_id = data.getStringExtra("addressID");
                // An empty id shows the llAddress2 placeholder without a new quote. A real id
                // requests a quote, so the address text, delivery and totals are redrawn for it.
                if (TextUtils.isEmpty(address_id)) {
                    llAddress.setVisibility(View.GONE);
                    llAddress2.setVisibility(View.VISIBLE);
                } else {
                    llAddress2.setVisibility(View.GONE);
                    llAddress.setVisibility(View.VISIBLE);
                    presenter.preOrder(commodity_info, address_id, express_id, "" + is_freight_insurance);
                }
            } else if (requestCode == 2) {
                String s = data.getStringExtra("orderRemark");
                etRemark.setText(s);
            }
        }
    }

    /**
     * Page clicks. The delivery row needs an address and a usable delivery id, and submitting
     * always passes through the code dialog.
     */
    @OnClick({R.id.img_back, R.id.ll_address, R.id.ll_address2, R.id.ll_peisong, R.id.et_remark, R.id.tv_submit_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_remark:
                // The current remark is passed in so the editor starts with it; the result returns
                // as request 2 under "orderRemark".
                startActivityForResult(new Intent(this, AddRemarkActivity.class)
                        .putExtra("orderRemark", etRemark.getText().toString()), 2);
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_address:
            case R.id.ll_address2:
                // isSelect asks the address screen to return a choice, and the current id is
                // passed along.
                startActivityForResult(new Intent(this, AddressManagerListActivity.class).putExtra("isSelect", true)
                        .putExtra("addressID", address_id), 1);
                break;
            case R.id.ll_peisong:
                // The delivery list depends on the address. A missing or "0" express id from the
                // last quote means no delivery is available, so the list is not requested.
                if (TextUtils.isEmpty(address_id)) {
                    ToastUtils.showToast("请先选择收货地址");
                    return;
                }
                if (!TextUtils.isEmpty(express_id) && !"0".equals(express_id)) {

                } else {
                    ToastUtils.showToast("该地址暂不支持配送");
                    return;
                }
                // Only the first commodity entry's quantity and id are sent for the shipping list.
                // An empty commodity_info or an empty array requests nothing.
                if (!TextUtils.isEmpty(commodity_info)) {
                    List<CommodityInfo> infos = JSON.parseArray(commodity_info, CommodityInfo.class);
                    if (infos != null && infos.size() > 0) {
                        presenter.getShipList(address_id, infos.get(0).getCommodityQuantity(), infos.get(0).getCommodityID());
                    }
                }

                break;
            case R.id.tv_submit_order:
                // Only physical goods need a delivery method before the code dialog opens.
                if (type == 0 && (TextUtils.isEmpty(express_id) || "0".equals(express_id))) {
                    ToastUtils.showToast("请选择配送方式");
                    return;
                }
                dialogCode();
                break;
        }
    }

    /**
     * A null quote shows "数据错误" ("data error") and closes the page. Otherwise the quote is
     * authoritative: it overwrites express_id and address_id, redraws address, goods, stores,
     * delivery, insurance and total, and sets needPayMoney.
     */
    @Override
    public void preOrder(IntegralPlaceOrderEntity entity) {
        if (entity == null) {
            ToastUtils.showToast("数据错误");
            finish();
            return;
        }
        // The submit bar appears once the first quote arrives.
        if (ll_submit.getVisibility() == View.GONE) {
            ll_submit.setVisibility(View.VISIBLE);
        }
        // Because express_id is taken from the quote, a delivery picked in the dialog persists
        // only if the quote echoes it.
        express_id = entity.getExpress_id();
        // A missing address object clears address_id, so later quotes and delivery checks run
        // without an address.
        if (entity.getAddress() == null) {
            address_id = "";
            llAddress.setVisibility(View.GONE);
            llAddress2.setVisibility(View.VISIBLE);
        } else {
            address_id = entity.getAddress().getAddressID();
            if (TextUtils.isEmpty(address_id)) {
                llAddress.setVisibility(View.GONE);
                llAddress2.setVisibility(View.VISIBLE);
            } else {
                llAddress.setVisibility(View.VISIBLE);
                llAddress2.setVisibility(View.GONE);

                // The address line is optional labels followed by the bold detailed address. A
                // default address gets a red 默认 ("default") label, a tagged address gets a blue
                // bordered tag label, and each label is followed by a gap unit. The four branches
                // below cover every combination.
                if ("1".equals(entity.getAddress().getIsdefault())) {
                    SimplifySpanBuild A2 = null;
                    if (TextUtils.isEmpty(entity.getAddress().getTag())) {
                        A2 = new SimplifySpanBuild();
                        SpecialLabelUnit Span1 =
                                new SpecialLabelUnit("默认", Color.parseColor("#ffffff"), DensityUtil.sp2px(this, 10),
                                        Color.parseColor("#db4524"));
                        Span1.setPadding(DensityUtil.dp2px(3)); // 左间距
                        Span1.setPaddingLeft(DensityUtil.dp2px(4)); // 右间距
                        Span1.setPaddingRight(DensityUtil.dp2px(4)); // 上间距
                        Span1.setLabelBgRadius((float) DensityUtil.dp2px(3));// 圆角半径
                        Span1.setTextStyle(0);
                        Span1.setGravity(2);
                        A2.append(Span1);

                        // Colour -1 is white text on a white background, so this unit reads as
                        // blank space between the label and what follows.
                        SpecialLabelUnit Span2 = new SpecialLabelUnit("空", -1, 10, -1, DensityUtil.sp2px(this, 6), 20);
                        A2.append(Span2);

                        SpecialTextUnit Span3 = new SpecialTextUnit(entity.getAddress().getDetailedAddress());
                        Span3.useTextBold();
                        A2.append(Span3);

                        SpannableStringBuilder builder = A2.build();
                        tvAddress.setText(builder);
                    } else {
                        A2 = new SimplifySpanBuild();
                        SpecialLabelUnit Span0 =
                                new SpecialLabelUnit("默认", Color.parseColor("#ffffff"), DensityUtil.sp2px(this, 10),
                                        Color.parseColor("#db4524"));
                        Span0.setPadding(DensityUtil.dp2px(3)); // 左间距
                        Span0.setPaddingLeft(DensityUtil.dp2px(4)); // 右间距
                        Span0.setPaddingRight(DensityUtil.dp2px(4)); // 上间距
                        Span0.setLabelBgRadius((float) DensityUtil.dp2px(3));// 圆角半径
                        Span0.setTextStyle(0);
                        Span0.setGravity(2);
                        A2.append(Span0);
                        SpecialLabelUnit Span00 = new SpecialLabelUnit("空", -1, 10, -1, DensityUtil.sp2px(this, 6), 20);
                        A2.append(Span00);

                        SpecialLabelUnit Span1 =
                                new SpecialLabelUnit(entity.getAddress().getTag(), Color.parseColor("#5283e0"), DensityUtil.sp2px(this, 10),
                                        Color.parseColor("#ecf7fd"));
                        Span1.setPadding(DensityUtil.dp2px(2)); // 左间距
                        Span1.setPaddingLeft(DensityUtil.dp2px(4)); // 右间距
                        Span1.setPaddingRight(DensityUtil.dp2px(4)); // 上间距
                        Span1.showBorder(Color.parseColor("#5283e0"), 1); // 内边框
                        Span1.setLabelBgRadius((float) DensityUtil.dp2px(3));// 圆角半径
                        Span1.setTextStyle(0);
                        Span1.setGravity(2);
                        A2.append(Span1);

                        SpecialLabelUnit Span2 = new SpecialLabelUnit("空", -1, 10, -1, DensityUtil.sp2px(this, 6), 20);
                        A2.append(Span2);

                        SpecialTextUnit Span3 = new SpecialTextUnit(entity.getAddress().getDetailedAddress());
                        Span3.useTextBold();
                        A2.append(Span3);

                        SpannableStringBuilder builder = A2.build();
                        tvAddress.setText(builder);
                    }
                } else {
                    if (TextUtils.isEmpty(entity.getAddress().getTag())) {
                        SimplifySpanBuild A = new SimplifySpanBuild();
                        SpecialTextUnit Span3 = new SpecialTextUnit(entity.getAddress().getDetailedAddress());
                        Span3.useTextBold();
                        A.append(Span3);

                        SpannableStringBuilder builder = A.build();
                        tvAddress.setText(builder);
                    } else {
                        SimplifySpanBuild A2 = new SimplifySpanBuild();
                        SpecialLabelUnit Span1 =
                                new SpecialLabelUnit(entity.getAddress().getTag(), Color.parseColor("#5283e0"), DensityUtil.sp2px(this, 10),
                                        Color.parseColor("#ecf7fd"));
                        Span1.setPadding(DensityUtil.dp2px(2)); // 左间距
                        Span1.setPaddingLeft(DensityUtil.dp2px(4)); // 右间距
                        Span1.setPaddingRight(DensityUtil.dp2px(4)); // 上间距
                        Span1.showBorder(Color.parseColor("#5283e0"), 1); // 内边框
                        Span1.setLabelBgRadius((float) DensityUtil.dp2px(3));// 圆角半径
                        Span1.setTextStyle(0);
                        Span1.setGravity(2);
                        A2.append(Span1);

                        SpecialLabelUnit Span2 = new SpecialLabelUnit("空", -1, 10, -1, DensityUtil.sp2px(this, 6), 20);
                        A2.append(Span2);

                        SpecialTextUnit Span3 = new SpecialTextUnit(entity.getAddress().getDetailedAddress());
                        Span3.useTextBold();
                        A2.append(Span3);

                        SpannableStringBuilder builder = A2.build();
                        tvAddress.setText(builder);
                    }
                }

            }
        }
        // Name and phone come from the address object even when its id is empty; the phone is
        // displayed through StringUtils.mobileEncryption.
        if (entity.getAddress() != null) {
            tvName.setText(entity.getAddress().getName());
            tvPhone.setText(StringUtils.mobileEncryption(entity.getAddress().getContact()));
        }
        // goodsList and the adapter receive the same list, so the beans bound in rows are the ones
        // changeGoodsNums reads.
        goodsList = entity.getGoodsList();
        commodityAdapter.updateData(entity.getGoodsList());

        List<IntegralPlaceOrderEntity.ShopListBean> shopList = entity.getShopList();
        if (shopList != null && shopList.size() > 0) {
            // More than three stores shows the first three plus a toggle. list is a subList view
            // of shopList, and the listener captures both, so expanding swaps in the full list and
            // collapsing restores the first three.
            if (shopList.size() > 3) {
                llGengduomendian.setVisibility(View.VISIBLE);
                List<IntegralPlaceOrderEntity.ShopListBean> list = shopList.subList(0, 3);
                fuwumendainAdapter.updateData(list);

                // Each quote sets a new listener, while canXiala is a field, so the expanded or
                // collapsed state carries over to the next quote's toggle.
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
                            fuwumendainAdapter.updateData(list);
                        }
                    }
                });
            } else {
                fuwumendainAdapter.updateData(shopList);
                llGengduomendian.setVisibility(View.GONE);
            }
        } else {
            // With no stores the whole store section is hidden.
            llFuwumendian.setVisibility(View.GONE);
        }

        // A usable delivery shows the name and fee, for example a fee of 8 reads "（+8元）".
        // Otherwise the line is cleared.
        if (!TextUtils.isEmpty(express_id) && !"0".equals(express_id)) {
            tvPeisong.setText(entity.getExpress_name() + "（" + "+" + entity.getFreight() + "元）");
        } else {
            tvPeisong.setText("");
        }


        // A positive insurance price shows the price and the payout, for example "5元，赔付50元", and
        // puts ¥5 on the checkbox. Zero or less hides the row.
        if (entity.getFreightInsuranceAmount() > 0) {
            tvYunfeixian.setText("" + entity.getFreightInsuranceAmount() + "元，赔付" + entity.getCompensateAmount() + "元");
            cbYunfeixian.setText("¥" + "" + entity.getFreightInsuranceAmount());
        } else {
            ll_yunfeixian.setVisibility(View.GONE);
        }

        String Price3;
        String pr_2 = "00";
        SpannableStringBuilder priceSpannable;
        // A total above 0 means money is due as well as points. "25.5" splits into "25" and ".5";
        // "30" has no dot and shows ¥30.00. The points follow in white after the money.
        if (!TextUtils.isEmpty(entity.getTotalAmount()) && Double.parseDouble(entity.getTotalAmount()) > 0) {
            needPayMoney = true;
            Price3 = entity.getTotalAmount();
            if (Price3.indexOf(".") != -1) {
                pr_2 = Price3.split("\\.")[1];
                Price3 = Price3.split("\\.")[0];
            }

            SimplifySpanBuild SpanBuilder3 = new SimplifySpanBuild();
            SpanBuilder3.append(new SpecialTextUnit("¥", colo2, 15));
            SpanBuilder3.append(new SpecialTextUnit(Price3, colo2, 24));
            SpanBuilder3.append(new SpecialTextUnit("." + pr_2, colo2, 15));
            SpanBuilder3.append(new SpecialTextUnit(" + ", colo3, 15));
            SpanBuilder3.append(new SpecialTextUnit(entity.getTotalIntegral(), colo3, 24));
            SpanBuilder3.append(new SpecialTextUnit("积分", colo3, 15));
            priceSpannable = SpanBuilder3.build();
        } else {
            // Points-only orders later skip the payment screen, because submitOrder checks
            // needPayMoney.
            needPayMoney = false;
            SimplifySpanBuild SpanBuilder3 = new SimplifySpanBuild();
            SpanBuilder3.append(new SpecialTextUnit(entity.getTotalIntegral(), colo3, 24));
            SpanBuilder3.append(new SpecialTextUnit("积分", colo3, 15));
            priceSpannable = SpanBuilder3.build();
        }

        tvMoney3.setText(priceSpannable);
    }


    /**
     * Only a positive order id moves on. Money due opens the payment screen, otherwise the success
     * screen; both get the id and order type "1". An IntegralOrderlistRefresh event goes out on
     * the default EventBus and this page closes. A zero or negative id leaves the page and the
     * code dialog as they are.
     */
    @Override
    public void submitOrder(SubmitOrderEntity submitOrder) {
        if (submitOrder == null) {
            ToastUtils.showToast("数据错误");
            return;
        }
        if (submitOrder.getOrderID() > 0) {
            if (needPayMoney) {
                //需要付钱
                ActivityLauncher.startActivity(MPayActivity.class, new ActivityLauncher.IntentCallback() {
                    @Override
                    public void with(Intent intent) {
                        intent.putExtra("orderID", "" + submitOrder.getOrderID())
                                .putExtra("orderType", "1");
                    }
                });
            } else {
                //直接跳转成功页
                ActivityLauncher.startActivity(IntegralPaySuccessActivity.class, new ActivityLauncher.IntentCallback() {

                    @Override
                    public void with(Intent intent) {
                        intent.putExtra("orderID", "" + submitOrder.getOrderID())
                                .putExtra("orderType", "1");
                    }
                });
            }


            org.greenrobot.eventbus.EventBus.getDefault().post(new IntegralOrderlistActivity.IntegralOrderlistRefresh());
            finish();
        }
    }

    /**
     * Dialog for typing a quantity. A watcher clamps the input and repaints the icons, the buttons
     * step by one within 1 to stock, and confirm applies a changed number to the bean and requests
     * a new quote.
     */
    private void modificationNum(IntegralPlaceOrderEntity.GoodsListBean data) {
        final AlertDialog.Builder builder =
                new AlertDialog.Builder(IntegralPlaceOrderActivity.this, R.style.loading_dialog_style);
        View view = LayoutInflater.from(this).inflate(R.layout.view_shopping_trolleycompile_num, null);
        final AlertDialog dialog = builder.create();
        dialog.setView(view);
        // Touching outside does not close it, but back does.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.show();
        LinearLayout ll_minus = (LinearLayout) view.findViewById(R.id.ll_minus);
        LinearLayout ll_add = (LinearLayout) view.findViewById(R.id.ll_add);
        final EditText et_quantity = view.findViewById(R.id.et_quantity);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_confirm = view.findViewById(R.id.tv_confirm);
        final ImageView img_minus = view.findViewById(R.id.img_minus);
        final ImageView img_add = view.findViewById(R.id.img_add);

        et_quantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Corrections call setText, which runs this watcher again, and the icon update
                // happens on that second pass. With stock 5, typing 8 becomes "5" and the rerun
                // greys the plus icon; "0" becomes "1" and the rerun greys minus.
                if (!TextUtils.isEmpty(s.toString())) {
                    if ("0".equals(s.toString())) {
                        et_quantity.setText("1");
                    } else {
                        if (Integer.parseInt(s.toString()) > data.getInventory()) {
                            et_quantity.setText("" + data.getInventory());
                        } else {
                            if ("1".equals(s.toString())) {
                                img_minus.setImageResource(R.mipmap.xiugaishuliang_jian_hui);
                            } else {
                                img_minus.setImageResource(R.mipmap.xiugaishuliang_jian_hei);
                            }
                            if (Integer.parseInt(s.toString()) == data.getInventory()) {
                                img_add.setImageResource(R.mipmap.xiugaishuliang_jia_hui);
                            } else {
                                img_add.setImageResource(R.mipmap.xiugaishuliang_jia_hei);
                            }
                        }
                    }
                    // Keeps the cursor at the end after any rewrite of the text.
                    et_quantity.setSelection(et_quantity.getText().toString().length());
                } else {
                    // Empty input greys both icons; the steppers and confirm ignore empty text.
                    img_minus.setImageResource(R.mipmap.xiugaishuliang_jian_hui);
                    img_add.setImageResource(R.mipmap.xiugaishuliang_jia_hui);
                }
            }
        });

        ll_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(et_quantity.getText().toString())) {
                    if (!"1".equals(et_quantity.getText().toString())) {
                        // At "1" the minus button does nothing; after any step the watcher
                        // repaints the icons for the new value.
                        et_quantity.setText("" + (Integer.parseInt(et_quantity.getText().toString()) - 1));
                    }
                }
            }
        });
        ll_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(et_quantity.getText().toString())) {
                    // Plus stops at the stock; the watcher cuts typed values above it.
                    if (Integer.parseInt(et_quantity.getText().toString()) != data.getInventory()) {
                        et_quantity.setText("" + (Integer.parseInt(et_quantity.getText().toString()) + 1));
                    }
                }
            }
        });


        // Set after the watcher is attached, so the icons start in the state that matches the
        // current quantity.
        et_quantity.setText("" + data.getQuantity());

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Empty text leaves the dialog open. An unchanged number closes it without a new quote.
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
     * Rebuilds commodity_info from every bean in goodsList, so two goods with quantities 2 and 1
     * give two id/quantity entries, then requests a quote with the current address, delivery and
     * insurance. An empty goodsList leaves the old commodity_info. goodsList must come from an
     * earlier quote; the rows that call this exist only after one.
     */
    private void changeGoodsNums() {
        List<CommodityInfo> commodityInfo = new ArrayList<>();
        for (IntegralPlaceOrderEntity.GoodsListBean goods : goodsList) {
            commodityInfo.add(new CommodityInfo(goods.getGoodsId(), goods.getQuantity() + ""));
        }
        if (commodityInfo.size() > 0) {
            commodity_info = JsonUtils.toJson(commodityInfo);
        }

        presenter.preOrder(commodity_info, address_id, express_id, "" + is_freight_insurance);
    }

    /**
     * Shows one store on a map in a bottom dialog, with its name, distance in kilometres, address,
     * a recentre button and a call button.
     */
    private void dialogMap(IntegralPlaceOrderEntity.ShopListBean data) {
        String latitude_loc = SpUtils.getString3(R.string.latitude_loc);
        String longitude_loc = SpUtils.getString3(R.string.longitude_loc);
        // Both stored coordinates must be non-empty before loc is replaced.
        if (!TextUtils.isEmpty(latitude_loc) && !TextUtils.isEmpty(longitude_loc)) {
            loc = new LatLng(Double.parseDouble(latitude_loc), Double.parseDouble(longitude_loc));
        }

        // Each tap builds a new dialog with its own map.
        BottomDialog dialog = new BottomDialog(this, R.style.AlertNoActionBar, R.layout.view_exchanges_shop_map, Gravity.BOTTOM);
        dialog.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        TextureMapView mapView = dialog.findViewById(R.id.mapView);
        // The map view is started and resumed when the dialog opens, then paused, stopped and
        // destroyed when it is dismissed, so each map lasts only as long as its dialog.
        mapView.onStart();
        mapView.onResume();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                mapView.onPause();
                mapView.onStop();
                mapView.onDestroy();
            }
        });
        ImageView img_refresh = dialog.findViewById(R.id.img_refresh);
        ImageView img_call = dialog.findViewById(R.id.img_call);
        TextView tv_name = dialog.findViewById(R.id.tv_name);
        TextView tv_distance = dialog.findViewById(R.id.tv_distance);
        TextView tv_address = dialog.findViewById(R.id.tv_address);

        tv_name.setText(data.getStoreName());
        tv_distance.setText("据您" + data.getDistance() + "千米");
        tv_address.setText(data.getStoreAddress());

        TencentMap mTencentMap = mapView.getMap();

        UiSettings settings = mTencentMap.getUiSettings();
        settings.setScaleViewEnabled(false);

        // The store marker uses the store's own coordinates; the user marker is added only when
        // loc is known.
        LatLng latLng = new LatLng(data.getLatitude(), data.getLongitude());
        BitmapDescriptor bitmap1 = BitmapDescriptorFactory.fromResource(R.mipmap.fxm_mendiandingwei);
        mTencentMap.addMarker(new MarkerOptions().position(latLng).icon(bitmap1));
        BitmapDescriptor bitmap2 = BitmapDescriptorFactory.fromResource(R.mipmap.xuanzedizhi_dangqianweizhi);
        if (loc != null) {
            mTencentMap.addMarker(new MarkerOptions().position(loc).icon(bitmap2));
        }

        // The camera opens on the store at zoom 16; the refresh button recentres on the user
        // position when it is known.
        mTencentMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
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
                // With no phone a toast points to customer service. Otherwise ACTION_DIAL opens
                // the dialer with the number filled in rather than placing the call.
                if (TextUtils.isEmpty(data.getPhone())) {
                    ToastUtils.showToast("暂无门店电话，请联系客服");
                } else {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + data.getPhone()));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Delivery picker. It replaces any previous dialog, lists each method with its fee and keeps a
     * single selection. On confirm it copies the selected id into express_id and requests a new
     * quote.
     */
    private void dialogSelectKuaidi(List<ShipEntity> reasons) {
        if (dialog == null) {
            dialog =
                    new BottomDialog(this, R.style.AlertNoActionBar, R.layout.dialog_integral_place_order_select_kuaidi, Gravity.BOTTOM);

        } else {
            dialog.dismiss();
            dialog =
                    new BottomDialog(this, R.style.AlertNoActionBar, R.layout.dialog_integral_place_order_select_kuaidi, Gravity.BOTTOM);
        }
        TextView tv_title = dialog.findViewById(R.id.tv_title);
        tv_title.setText("配送方式");

        dialog.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        dialog.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing selected, express_id keeps its value and the quote is still
                // requested. Otherwise the first selected entry wins.
                if (reasons != null && reasons.size() > 0) {
                    for (ShipEntity result : reasons) {
                        if (result.isSelect()) {
                            express_id = result.getShipping_id();
                            break;
                        }
                    }
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
                presenter.preOrder(commodity_info, address_id, express_id, "" + is_freight_insurance);
            }
        });

        EasyRecyclerView list_reason = dialog.findViewById(R.id.list_reason);
        list_reason.setLayoutManager(new LinearLayoutManager(this));
        expressAdapter =
                SlimAdapter.create()
                        .register(R.layout.item_after_sale_select_reason, new net.idik.lib.slimadapter.SlimInjector<ShipEntity>() {
                            @Override
                            public void onInject(final ShipEntity data, IViewInjector holder) {
                                // Each row reads as the name plus its fee, for example "(+8元)".
                                holder.text(R.id.tv_reason, data.getShipping_name() + "(+" + data.getShipping_fee() + "元)");

                                if (data.isSelect()) {
                                    holder.image(R.id.img_select, R.mipmap.fabiaopingjia_niming_shi);
                                } else {
                                    holder.image(R.id.img_select, R.mipmap.fabiaopingjia_niming_fou);
                                }
                                // Clearing every entry before marking the tapped one leaves
                                // exactly one selected; notifyDataSetChanged then redraws all the
                                // tick icons.
                                holder.clicked(R.id.ll_item, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        for (ShipEntity result : reasons) {
                                            result.setSelect(false);
                                        }
                                        data.setSelect(true);
                                        expressAdapter.notifyDataSetChanged();
                                    }
                                });
                            }
                        });
        list_reason.setAdapter(expressAdapter);

        // Pre-selects the entry matching the current express_id, or the first entry when
        // express_id is empty. If express_id matches nothing, no entry is marked here.
        if (reasons != null && reasons.size() > 0) {
            if (!TextUtils.isEmpty(express_id)) {
                for (ShipEntity result : reasons) {
                    if (express_id.equals(result.getShipping_id())) {
                        result.setSelect(true);
                        break;
                    }
                }
            } else {
                reasons.get(0).setSelect(true);
            }
        }

        // The list is passed in after pre-selection, so the first draw already shows the ticked
        // entry.
        expressAdapter.updateData(reasons);
    }


    /**
     * Code confirmation before ordering. It shows the phone prompt, opens the keyboard and lets
     * the user request a code; confirm submits the order with every current field plus remark,
     * privacy flag and code. Nothing here closes the dialog after a submit; submitOrder finishes
     * the page on success.
     */
    private void dialogCode() {
        AlertDialog.Builder builder = null;
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_integral_submit_order_getcode, null, false);
        builder = new AlertDialog.Builder(this).setView(view);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        TextView tv_phone = (TextView) view.findViewById(R.id.tv_phone);
        Button btn_quxiao = (Button) view.findViewById(R.id.btn_quxiao);
        Button btn_queren = (Button) view.findViewById(R.id.btn_queren);
        // Reassigning the shared label lets a countdown from an earlier dialog keep ticking on
        // this one.
        tv_getcode = (TextView) view.findViewById(R.id.tv_getcode);
        EditText et_code = (EditText) view.findViewById(R.id.et_code);
        // The keyboard is shown after a 100 ms delay posted on the code field.
        et_code.postDelayed(() -> com.lxj.xpopup.util.KeyboardUtils.showSoftInput(et_code), 100);

        // The prompt shows ChangePasswordActivity.getPhone(), while the send calls read the number
        // from stored preferences.
        tv_phone.setText("请输入手机号" + ChangePasswordActivity.getPhone() + "验证码");

        tv_getcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A code is requested only when the label shows 获取验证码 and isEnd reports no
                // countdown.
                if ("获取验证码".equals(tv_getcode.getText().toString())) {
                    if (isEnd) {
                        getCodeActPresenter.sendVerificationCodePresenter(SpUtils.getString3(R.string.mobile_num), "6","");
                    }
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
                // An empty code stops with a toast and sends nothing.
                verificationCode = et_code.getText().toString();
                if (TextUtils.isEmpty(verificationCode)) {
                    ToastUtils.showToast("请输入验证码");
                    return;
                }
                // All values are read at click time, so the order carries the address and delivery
                // ids from the latest quote.
                presenter.submitOrder(commodity_info, address_id, express_id, "" + is_freight_insurance, etRemark.getText().toString(),
                        "" + is_privacy, verificationCode);
            }
        });
        dialog.show();

        // Opening the dialog requests a code automatically when no countdown is running.
        if ("获取验证码".equals(tv_getcode.getText().toString())) {
            if (isEnd) {
                getCodeActPresenter.sendVerificationCodePresenter(SpUtils.getString3(R.string.mobile_num), "6","");
            }
        }
    }

}
