/*
 * Shows one tab of the user's order list: pages of orders are fetched through the main presenter,
 * gathered in orderList and rendered by a two-level adapter with an order row and a nested row for
 * each item. Each row's buttons depend on the order status and lead to pay, cancel, delete,
 * review, after-sale cancel or buy-again flows. These flows open bottom dialogs held in the shared
 * dialog field, fire presenter requests, and get their answers back through the view callbacks
 * further down, which fill the open dialog or reload the list. Event-bus messages filtered by
 * position and isMain change the keyword or force a reload. When a pay or review screen returns
 * with success, a stored pop-up may be shown.
 */
package com.GarsaFen.vc.ui.mine.order.list;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseFragment;
import com.GarsaFen.vc.common.util.StringUtils2;
import com.GarsaFen.vc.ui.activitys.detail.ProductDetailActivity;
import com.GarsaFen.vc.ui.mainactivity.popUpWindows.CouponsCenterEntity;
import com.GarsaFen.vc.ui.mainactivity.popUpWindows.CouponsCenterPresenter;
import com.GarsaFen.vc.ui.mainactivity.popUpWindows.CouponsCenterView;
import com.GarsaFen.vc.ui.mainactivity.popUpWindows.MainDialog;
import com.GarsaFen.vc.ui.mainactivity.popUpWindows.PopUpWindowsEntity;
import com.GarsaFen.vc.ui.mainfragment.shoppingTrolley.ShoppingTrolleyFragment;
import com.GarsaFen.vc.ui.mainfragment.shoppingTrolley.commodityInfo;
import com.GarsaFen.vc.ui.mine.evaluation.AddEvaluationActivity;
import com.GarsaFen.vc.ui.mine.evaluation.AddEvaluationEntity;
import com.GarsaFen.vc.ui.mine.login.LoginActivity;
import com.GarsaFen.vc.ui.mine.order.CombineOrderListEntity;
import com.GarsaFen.vc.ui.mine.order.CombineOrderListPresenter;
import com.GarsaFen.vc.ui.mine.order.ICombineOrderListView;
import com.GarsaFen.vc.ui.mine.order.details.OrderDetailsActivity;
import com.GarsaFen.vc.ui.mine.order.reason.IReasonView;
import com.GarsaFen.vc.ui.mine.order.reason.ReasonEntity;
import com.GarsaFen.vc.ui.mine.order.reason.ReasonPresenter;
import com.GarsaFen.vc.ui.mine.setting.get_phone.GetPhoneEntity;
import com.GarsaFen.vc.ui.mine.setting.get_phone.GetPhonePresenter;
import com.GarsaFen.vc.ui.mine.setting.get_phone.IGetPhoneView;
import com.GarsaFen.vc.ui.shoppingTrolley.ShoppingTrolleyActivity;
import com.GarsaFen.vc.ui.shoppingTrolley.order.submit_order.GoodsListBean;
import com.GarsaFen.vc.ui.shoppingTrolley.pay.MPayActivity;
import com.GarsaFen.vc.views.ImgTextview;
import com.GarsaFen.vc.views.dialog.BottomDialog;
import com.GarsaFen.vc.views.dialog.ConfirmDialog;
import com.GarsaFen.vc.views.flowlayout.FlowLayout;
import com.alibaba.fastjson.JSON;
import com.lorriria.lib.util.JsonUtils;
import com.lorriria.lib.util.ResourceUtils;
import com.lorriria.lib.util.SpUtils;
import com.lorriria.lib.util.ToastUtils;
import com.lorriria.lib.util.image.ImageLoader2;
import com.lorriria.lib.util.image.ImageOptions;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.uuzuche.lib_zxing.DisplayUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单列表
 */
public class OrderFragment extends BaseFragment<OrderListPresenter> implements IOrderListView, IReasonView, CouponsCenterView, IGetPhoneView, ICombineOrderListView {
    /**
     * Bundle keys read back in onCreate; param1 becomes the position matched against event-bus
     * messages, and param2 is passed as the first argument of every list request.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.list_order)
    EasyRecyclerView listOrder;
    @BindView(R.id.rfreshLayout)
    SmartRefreshLayout rfreshLayout;
    /**
     * Holds the ButterKnife binding made in onCreateView so that onDestroyView can release the
     * bound views.
     */
    Unbinder unbinder;
    /**
     * Built in createPresenter; loads cancel reasons for dialogReason, and the result comes back
     * through cancelListView.
     */
    ReasonPresenter reasonPresenter;
    /**
     * Fetches the orders that share one coupon with the tapped order; the result goes to
     * combineOrderList, which fills mergeAdapter.
     */
    private CombineOrderListPresenter combineOrderListPresenter;

    /**
     * Defaults to "0" when no arguments are given; it is compared with equals in the event
     * handlers, so it must not be null.
     */
    private String mParam1 = "0";
    private String mParam2;
    /**
     * Search keyword sent with every list request; only the event-bus handlers change it.
     */
    private String keyword = "";
    /**
     * Page size for normal paging; reloads ask for page 1 with page * pagesize rows so that every
     * row already loaded is fetched again.
     */
    private int pagesize = 10;
    private SlimAdapter orderAdapter;
    /**
     * Every order row loaded so far; page 1 clears it and later pages append to it before it is
     * pushed to orderAdapter.
     */
    private List<OrderListEntity> orderList = new ArrayList<>();
    /**
     * One field shared by the merge, reason and hint dialogs, so it always refers to the most
     * recently built one; cancelView and cancelListView act on whatever it holds at that moment.
     */
    private BottomDialog dialog;
    GetPhonePresenter getPhonePresenter;

    /**
     * Tells apart instances that share the same position, so that Keyword and RefreshOrder events
     * reach only the instance whose flag matches.
     */
    private boolean isMain;

    /**
     * Adapter of the merge dialog; dialogMerge creates it before sending the request, because
     * combineOrderList writes into it when the answer arrives.
     */
    SlimAdapter mergeAdapter;

    public OrderFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment OrderFragment.
     */
    public static OrderFragment newInstance(String param1, String param2) {
        // Same as the three-argument form with isMain set to false.
        return newInstance(param1, param2, false);
    }

    /**
     * The arguments are stored in a Bundle instead of fields so that they are still there when the
     * system recreates the fragment; onCreate reads them back.
     */
    public static OrderFragment newInstance(String param1, String param2, boolean isMain) {
        OrderFragment fragment = new OrderFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putBoolean("isMain", isMain);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, mParam1 keeps "0", mParam2 stays null and isMain stays false.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            isMain = getArguments().getBoolean("isMain");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the view inflated by the base class from getRootLayoutRes;
        // listOrder and rfreshLayout are null until this runs.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    protected int getRootLayoutRes() {
        return R.layout.fragment_order;
    }


    @Override
    protected OrderListPresenter createPresenter() {
        // Creates the three extra presenters here along with the main one, so they exist only
        // after this method has run.
        reasonPresenter = new ReasonPresenter(this);
        getPhonePresenter = new GetPhonePresenter(this);
        combineOrderListPresenter = new CombineOrderListPresenter(this);
        return new OrderListPresenter(this);
    }

    @Override
    protected void initViewsAndEvents() {
        // Starts paging from the first page; the pull-to-refresh and load-more listeners below
        // change this counter.
        page = 1;
        // Order-row adapter; each row has its own nested item list, a price line, a status label
        // and up to three action buttons, and the empty text and image appear when the list has no
        // orders.
        orderAdapter = SlimAdapter.create()
                .setEmptyText("最近半年没有相关订单").setEmptyImage(R.mipmap.fxm_meiyoudingdan2)
                .register(R.layout.item_order_list, new SlimInjector<OrderListEntity>() {
                    @Override
                    public void onInject(OrderListEntity data, IViewInjector holder) {
                        // The show-hint flag is set by listView on the last row once no more pages
                        // remain, so only that row shows the bottom hint.
                        if (data.isShowTS()) {
                            holder.visible(R.id.tv_tishi);
                        } else {
                            holder.gone(R.id.tv_tishi);
                        }
                        // The coupon message is shown only for status 1 or 7 and only when the
                        // message is not empty.
                        if ((data.getStatus() == 1 || data.getStatus() == 7) && !TextUtils.isEmpty(data.getCoupons_msg())) {
                            holder.visible(R.id.tv_hongbao);
                            holder.text(R.id.tv_hongbao, data.getCoupons_msg());
                        } else {
                            holder.gone(R.id.tv_hongbao);
                        }
                        // A new nested adapter is built each time a row is bound, so a recycled
                        // row never shows the items of the order it held before.
                        SlimAdapter adapter = SlimAdapter.create()
                                .register(R.layout.item_order_list_commodity, new SlimInjector<OrderListEntity.ListBean>() {
                                    @Override
                                    public void onInject(OrderListEntity.ListBean commodityData, IViewInjector injector) {
                                        // The tag is shown only when goods_type is above 1;
                                        // eventTypeId 9 picks the first label text, and any other
                                        // value picks the second.
                                        injector.visibility(R.id.tv_zp, commodityData.getGoods_type() > 1 ? View.VISIBLE : View.GONE);
                                        injector.text(R.id.tv_zp, commodityData.getEventTypeId() == 9 ? "换购" : "赠品");
                                        injector.text(R.id.tv_num, "x" + commodityData.getGoods_number());
                                        injector.text(R.id.tv_guige, commodityData.getType());
                                        injector.text(R.id.tv_company, commodityData.getFactory());
                                        ShoppingTrolleyFragment.setPrice(commodityData.getMarket_price(), injector.findViewById(R.id.tv_money), injector.findViewById(R.id.tv_money2));
                                        FragmentActivity activity = getActivity();
                                        ImageOptions options = ImageOptions.fromUrl(StringUtils2.normalizeUrl(commodityData.getPic()));
                                        options.placeholder(R.mipmap.zhanwei2);
                                        ImageLoader2.load(activity, (ImageView) injector.findViewById(R.id.img_pic), options);

                                        ImgTextview textview = injector.findViewById(R.id.imgTextview);
                                        textview.setTextContentSize(13);
                                        textview.setTextWrap(1);
                                        textview.setTextContentColor(ResourceUtils.getColor2(R.color.clo_090909));
                                        // Prescription flag 1 shows the icon in front of the name;
                                        // any other value hides it, and the same icon and text
                                        // arguments are passed in both cases.
                                        if (commodityData.getIsPrescription() == 1) {
                                            textview.setImgContentSize(9);
                                            textview.showIcon();
                                        } else {
                                            textview.hideIcon();
                                        }
                                        textview.setIconAndText(R.drawable.circle_db4026_7dp,"处方药",commodityData.getGoods_name());
                                        FlowLayout flowLayout = injector.findViewById(R.id.flowLayout);
                                        // Symptom tags are limited to one line; the old tags are
                                        // removed first because the view may be recycled from
                                        // another item.
                                        flowLayout.setMaxLine(1);
                                        if (!TextUtils.isEmpty(commodityData.getSymptom())) {
                                            flowLayout.setVisibility(View.VISIBLE);
                                            flowLayout.removeAllViews();
                                            // A comma-separated symptom string such as "a,b"
                                            // becomes two grey tag views, each with a 4dp right
                                            // margin.
                                            String[] strs = commodityData.getSymptom().split(",");

                                            for (String text : strs) {
                                                TextView tv = new TextView(getActivity());
                                                tv.setTextSize(9.0f);
                                                tv.setText(text);
                                                tv.setTextColor(Color.parseColor("#8E8E8E"));
                                                tv.setBackgroundResource(R.drawable.circle_f6f6f6_7dp_padding);
                                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                                layoutParams.setMargins(0, 0, DisplayUtil.dip2px(getActivity(), 4), 0);

                                                tv.setLayoutParams(layoutParams);
                                                flowLayout.addView(tv);
                                            }
                                        } else {
                                            // INVISIBLE rather than GONE keeps the tag line's
                                            // space, so items with and without symptoms have the
                                            // same height.
                                            flowLayout.setVisibility(View.INVISIBLE);
                                        }

                                        injector.clicked(R.id.ll_commodity_item, new View.OnClickListener() {
                                            @SuppressLint("WrongConstant")
                                            @Override
                                            public void onClick(View v) {
                                                // When param2 is "2", tapping an item opens its
                                                // product page, or shows a toast if it has no goods
                                                // ID; any other param2 opens the order details.
                                                if ("2".equals(mParam2)) {
                                                    if (commodityData != null && !TextUtils.isEmpty(commodityData.getGoodsID()))
                                                        ProductDetailActivity.startUp(commodityData.getGoodsID(), StringUtils2.normalizeUrl(commodityData.getPic()), 0, OrderFragment.this.activity, injector.findViewById(R.id.img_pic), 0, "O2O".equals(data.getOrder_type()) ? 1 : 2);
                                                    else ToastUtils.showToast("该商品线上无法购买，请您到线下门店购买");
                                                } else
                                                    startActivity(new Intent(getContext(), OrderDetailsActivity.class)
                                                            .putExtra("isO2O", "O2O".equals(data.getOrder_type()))
                                                            .putExtra("order_id", data.getOrder_id()));
                                            }
                                        });

                                    }
                                });
                        // Each order row gets its own vertical list for its items, filled from the
                        // order's list.
                        EasyRecyclerView list_commodity = holder.findViewById(R.id.list_commodity);
                        list_commodity.setLayoutManager(new LinearLayoutManager(getContext()));
                        list_commodity.setAdapter(adapter);
                        adapter.updateData(data.getList());

                        holder.text(R.id.tv_store_name, data.getShop_name());
                        TextView tv_money = holder.findViewById(R.id.tv_money);

                        SpannableStringBuilder priceBuilder;
                        // A discount of "", "0", "0.0" or "0.00" counts as none and leaves out the
                        // discount segment; any other string, such as "5.00", adds a grey discount
                        // part between the total and the amount due.
                        if (!TextUtils.isEmpty(data.getDiscount_all()) && !"0".equals(data.getDiscount_all())
                                && !"0.0".equals(data.getDiscount_all()) && !"0.00".equals(data.getDiscount_all())) {
                            SimplifySpanBuild spanBuilder = new SimplifySpanBuild();
                            spanBuilder.append(new SpecialTextUnit("总价", Color.parseColor("#808080"), 16));
                            spanBuilder.append(new SpecialTextUnit("¥", Color.parseColor("#808080"), 12));
                            // setPrice2 returns two parts of the amount; they are drawn at size 18
                            // and size 10 after a smaller currency sign.
                            spanBuilder.append(new SpecialTextUnit(ShoppingTrolleyFragment.setPrice2(data.getTotal()).get(0), Color.parseColor("#808080"), 18));
                            spanBuilder.append(new SpecialTextUnit(ShoppingTrolleyFragment.setPrice2(data.getTotal()).get(1), Color.parseColor("#808080"), 10));
                            spanBuilder.append(new SpecialTextUnit(" 优惠", Color.parseColor("#808080"), 16));
                            spanBuilder.append(new SpecialTextUnit("¥", Color.parseColor("#808080"), 12));
                            spanBuilder.append(new SpecialTextUnit(ShoppingTrolleyFragment.setPrice2(data.getDiscount_all()).get(0), Color.parseColor("#808080"), 18));
                            spanBuilder.append(new SpecialTextUnit(ShoppingTrolleyFragment.setPrice2(data.getDiscount_all()).get(1), Color.parseColor("#808080"), 10));
                            // Status 1 labels the last amount as payable, and every other status
                            // labels it as paid; the amount is the order's money field in both
                            // cases.
                            spanBuilder.append(new SpecialTextUnit(data.getStatus() == 1 ? " 应付款" : " 实付款", Color.parseColor("#1F1F1F"), 16));
                            spanBuilder.append(new SpecialTextUnit("¥", Color.parseColor("#1F1F1F"), 12));
                            spanBuilder.append(new SpecialTextUnit(ShoppingTrolleyFragment.setPrice2(data.getMoney()).get(0), Color.parseColor("#1F1F1F"), 18));
                            spanBuilder.append(new SpecialTextUnit(ShoppingTrolleyFragment.setPrice2(data.getMoney()).get(1), Color.parseColor("#1F1F1F"), 10));
                            priceBuilder = spanBuilder.build();
                        } else {
                            SimplifySpanBuild spanBuilder = new SimplifySpanBuild();
                            spanBuilder.append(new SpecialTextUnit("总价", Color.parseColor("#808080"), 16));
                            spanBuilder.append(new SpecialTextUnit("¥", Color.parseColor("#808080"), 12));
                            spanBuilder.append(new SpecialTextUnit(ShoppingTrolleyFragment.setPrice2(data.getTotal()).get(0), Color.parseColor("#808080"), 18));
                            spanBuilder.append(new SpecialTextUnit(ShoppingTrolleyFragment.setPrice2(data.getTotal()).get(1), Color.parseColor("#808080"), 10));
                            spanBuilder.append(new SpecialTextUnit(data.getStatus() == 1 ? " 应付款" : " 实付款", Color.parseColor("#1F1F1F"), 16));
                            spanBuilder.append(new SpecialTextUnit("¥", Color.parseColor("#1F1F1F"), 12));
                            spanBuilder.append(new SpecialTextUnit(ShoppingTrolleyFragment.setPrice2(data.getMoney()).get(0), Color.parseColor("#1F1F1F"), 18));
                            spanBuilder.append(new SpecialTextUnit(ShoppingTrolleyFragment.setPrice2(data.getMoney()).get(1), Color.parseColor("#1F1F1F"), 10));
                            priceBuilder = spanBuilder.build();
                        }
                        tv_money.setText(priceBuilder);


                        // Each status branch sets the visibility of all five views (label image,
                        // state text, delete, cancel and operation), so a recycled row keeps none
                        // of the button states of the order it showed before.
                        if (data.getStatus() == 1) {
                            holder.gone(R.id.img_label);
                            holder.visible(R.id.tv_state);
                            holder.text(R.id.tv_state, "待付款");
                            holder.textColor(R.id.tv_state, ResourceUtils.getColor2(R.color.clo_db4026));
                            holder.gone(R.id.img_delete);
                            holder.visible(R.id.tv_cancel);
                            holder.text(R.id.tv_cancel, "取消");
                            holder.visible(R.id.tv_operation);
                            holder.text(R.id.tv_operation, "去支付");
                        } else if (data.getStatus() == 2) {
                            holder.gone(R.id.img_label);
                            holder.visible(R.id.tv_state);
                            holder.text(R.id.tv_state, "待审方");
                            holder.textColor(R.id.tv_state, ResourceUtils.getColor2(R.color.clo_db4026));
                            holder.gone(R.id.img_delete);
                            // Status 2 shows a cancel button unless cancel_status is 2; in that
                            // case it shows the buy-again button, which the operation click
                            // handler accepts for status 2 only with cancel_status 2.
                            if (data.getCancel_status() != 2) {
                                holder.visible(R.id.tv_cancel);
                                holder.text(R.id.tv_cancel, "取消");
                                holder.gone(R.id.tv_operation);
                            } else {
                                holder.gone(R.id.tv_cancel);
                                holder.visible(R.id.tv_operation);
                                holder.text(R.id.tv_operation, "再次购买");
                            }
                        } else if (data.getStatus() == 3) {
                            holder.visible(R.id.img_label);
                            holder.image(R.id.img_label, R.mipmap.fxm_butongguo);
                            holder.gone(R.id.tv_state);
                            holder.visible(R.id.img_delete);
                            holder.gone(R.id.tv_cancel);
                            holder.visible(R.id.tv_operation);
                            holder.text(R.id.tv_operation, "再次购买");
                        } else if (data.getStatus() == 4 || data.getStatus() == 5 || data.getStatus() == 6 || data.getStatus() == 16 || data.getStatus() == 17) {
                            holder.gone(R.id.img_label);
                            holder.visible(R.id.tv_state);
                            holder.text(R.id.tv_state, "待收货");
                            holder.textColor(R.id.tv_state, ResourceUtils.getColor2(R.color.clo_db4026));
                            holder.gone(R.id.img_delete);
                            holder.gone(R.id.tv_cancel);
                            holder.visible(R.id.tv_operation);
                            holder.text(R.id.tv_operation, "再次购买");
                        } else if (data.getStatus() == 7) {
                            holder.gone(R.id.img_label);
                            holder.visible(R.id.tv_state);
                            holder.text(R.id.tv_state, "待评价");
                            holder.textColor(R.id.tv_state, ResourceUtils.getColor2(R.color.clo_8c8c8c));
                            holder.visible(R.id.img_delete);
                            holder.visible(R.id.tv_cancel);
                            holder.text(R.id.tv_cancel, "评价晒单");
                            holder.gone(R.id.tv_operation);
                        } else if (data.getStatus() == 8) {
                            holder.visible(R.id.img_label);
                            holder.image(R.id.img_label, R.mipmap.fxm_yiwancheng);
                            holder.gone(R.id.tv_state);
                            holder.visible(R.id.img_delete);
                            holder.gone(R.id.tv_cancel);
                            holder.visible(R.id.tv_operation);
                            holder.text(R.id.tv_operation, "再次购买");
                        } else if (data.getStatus() == 9) {
                            holder.gone(R.id.img_label);
                            holder.visible(R.id.tv_state);
                            holder.text(R.id.tv_state, "已取消");
                            holder.textColor(R.id.tv_state, ResourceUtils.getColor2(R.color.clo_8c8c8c));
                            holder.visible(R.id.img_delete);
                            holder.gone(R.id.tv_cancel);
                            holder.visible(R.id.tv_operation);
                            holder.text(R.id.tv_operation, "再次购买");
                        } else if (data.getStatus() == 10 || data.getStatus() == 14 || data.getStatus() == 18) {
                            holder.gone(R.id.img_label);
                            holder.visible(R.id.tv_state);
                            holder.text(R.id.tv_state, "售后中");
                            holder.textColor(R.id.tv_state, ResourceUtils.getColor2(R.color.clo_db4026));
                            holder.gone(R.id.img_delete);
                            holder.visible(R.id.tv_cancel);
                            holder.text(R.id.tv_cancel, "取消售后");
                            holder.gone(R.id.tv_operation);
                        } else if (data.getStatus() == 11 || data.getStatus() == 12 || data.getStatus() == 19) {
                            holder.gone(R.id.img_label);
                            holder.visible(R.id.tv_state);
                            holder.text(R.id.tv_state, "售后完成");
                            holder.textColor(R.id.tv_state, ResourceUtils.getColor2(R.color.clo_8c8c8c));
                            holder.visible(R.id.img_delete);
                            holder.gone(R.id.tv_cancel);
                            holder.visible(R.id.tv_operation);
                            holder.text(R.id.tv_operation, "再次购买");
                        } else if (data.getStatus() == 13) {
                            holder.gone(R.id.img_label);
                            holder.visible(R.id.tv_state);
                            holder.text(R.id.tv_state, "线下订单");
                            holder.gone(R.id.img_delete);
                            holder.gone(R.id.tv_cancel);
                            holder.visible(R.id.tv_operation);
                            holder.text(R.id.tv_operation, "再次购买");
                        } else if (data.getStatus() == 15 || data.getStatus() == 22) {
                            holder.gone(R.id.img_label);
                            holder.visible(R.id.tv_state);
                            holder.text(R.id.tv_state, data.getStatus() == 22 ? "待服务" : "待取货");
                            holder.textColor(R.id.tv_state, ResourceUtils.getColor2(R.color.clo_db4026));
                            holder.gone(R.id.img_delete);
                            holder.gone(R.id.tv_cancel);
                            holder.visible(R.id.tv_operation);
                            holder.text(R.id.tv_operation, "再次购买");
                        } else {
                            holder.gone(R.id.img_label);
                            holder.gone(R.id.img_delete);
                            holder.gone(R.id.tv_state);
                            holder.gone(R.id.tv_cancel);
                            holder.gone(R.id.tv_operation);
                        }
                        // Delete asks for confirmation first; the delete request runs only from
                        // the confirm button, and its success reaches deleteOrderView, which
                        // reloads the list.
                        holder.clicked(R.id.img_delete, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ConfirmDialog confirmDialog = new ConfirmDialog(getContext());
                                confirmDialog.setTitle("确定删除此订单？");
                                confirmDialog.setMessage("删除后将无法恢复");
                                confirmDialog.setNoButton("取消", () -> {
                                    confirmDialog.dismiss();
                                });
                                confirmDialog.setYesButton("确定", () -> {
                                    confirmDialog.dismiss();
                                    presenter.deleteOrderPresenter(data.getOrder_id(), data.getOrder_type());
                                });
                                confirmDialog.show();
                            }
                        });
                        holder.clicked(R.id.tv_operation, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Pay type is chosen from the order type and coupon: B2C gives
                                // "2", or "6" with cp_id > 0; other types give "", or "5" with
                                // cp_id > 0. For example, a non-B2C order with cp_id 12 gives "5"
                                // and opens the merge dialog instead of going straight to payment.
                                if (data.getStatus() == 1) {
                                    String payType = "";
                                    if ("B2C".equals(data.getOrder_type())) {
                                        payType = "2";
                                        if (data.getCp_id() > 0)
                                            payType = "6";
                                    } else {
                                        if (data.getCp_id() > 0)
                                            payType = "5";
                                    }
                                    // An order that shares a coupon (cp_id > 0) must be paid
                                    // together with the others, so the merge dialog with state 1
                                    // lists them first; other orders go straight to the pay screen
                                    // with request code 1.
                                    if (data.getCp_id() > 0)
                                        dialogMerge(getActivity(), data.getOrder_id(), "", 1, payType, data.getCp_id() + "", !"B2C".equals(data.getOrder_type()), data.getStatus());
                                    else
                                        startActivityForResult(new Intent(getContext(), MPayActivity.class)
                                                .putExtra("orderID", data.getOrder_id())
                                                .putExtra("orderType", payType), 1);
                                } else if ((data.getStatus() == 2 && data.getCancel_status() == 2) || data.getStatus() == 3
                                        || data.getStatus() == 4 || data.getStatus() == 5|| data.getStatus() == 6 || data.getStatus() == 8
                                        || data.getStatus() == 9 || data.getStatus() == 11 || data.getStatus() == 12 || data.getStatus() == 13
                                        || data.getStatus() == 15 || data.getStatus() == 16 || data.getStatus() == 17 || data.getStatus() == 19
                                        || data.getStatus() == 22) {
                                    // Counts the items without a goods ID, which cannot be bought
                                    // online. With 3 items and 1 missing, no is 1: a toast appears
                                    // and the 2 valid items are added. With 3 of 3 missing,
                                    // nothing is added.
                                    int no = 0;
                                    List<commodityInfo> list = new ArrayList<>();
                                    for (OrderListEntity.ListBean l : data.getList()) {
                                        if (!TextUtils.isEmpty(l.getGoodsID())) {
                                            commodityInfo info = new commodityInfo();
                                            info.setCommodityID(l.getGoodsID());
                                            info.setCommodityQuantity(l.getGoods_number() + "");
                                            list.add(info);
                                        } else no++;
                                    }
                                    if (no == 0)
                                        presenter.AddtoShoppingCartPresenter(JsonUtils.toJson(list), "1", "O2O".equals(data.getOrder_type()) ? "1" : "2", list);
                                    else if (no == data.getList().size())
                                        ToastUtils.showToast("该订单商品线上无法购买，请您到线下门店购买");
                                    else {
                                        ToastUtils.showToast("部分商品线上无法购买，已为您删除");
                                        presenter.AddtoShoppingCartPresenter(JsonUtils.toJson(list), "1", "O2O".equals(data.getOrder_type()) ? "1" : "2", list);
                                    }
                                }
                            }
                        });
                        holder.clicked(R.id.tv_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Status 1 with a shared coupon first shows the orders that must
                                // be cancelled together; status 1 without one goes straight to the
                                // reason dialog.
                                if (data.getStatus() == 1 || data.getStatus() == 2) {
                                    if (data.getStatus() == 1) {
                                        if (data.getCp_id() > 0) {
                                            dialogMerge(getActivity(), data.getOrder_id(), data.getOrder_type(), 0, "", data.getCp_id() + "", !"B2C".equals(data.getOrder_type()), data.getStatus());
                                        } else {
                                            dialogReason(data.getOrder_id(), data.getOrder_type(), data.getStatus());
                                        }
                                    } else {
                                        // For status 2, only non-B2C orders with cancel_status 0
                                        // can be cancelled in the app; any other case offers to
                                        // contact service, which fetches the service number and
                                        // dials it through telephoneView.
                                        if (!"B2C".equals(data.getOrder_type()) && data.getCancel_status() == 0) {
                                            dialogReason(data.getOrder_id(), data.getOrder_type(), data.getStatus());
                                        } else {
                                            ConfirmDialog confirmDialog = new ConfirmDialog(getContext());
                                            confirmDialog.setTitle("请联系客服取消订单");
                                            confirmDialog.setNoButton("取消", () -> {
                                                confirmDialog.dismiss();
                                            });
                                            confirmDialog.setYesButton("联系客服", () -> {
                                                confirmDialog.dismiss();
                                                getPhonePresenter.telephonePresnter();
                                            });
                                            confirmDialog.show();
                                        }
                                    }
                                } else if (data.getStatus() == 7) {
                                    // Builds one review entry per item, with its goods ID and
                                    // picture, and opens the review screen with request code 1, so
                                    // a success result can trigger showDialog.
                                    ArrayList<AddEvaluationEntity> orders = new ArrayList<>();
                                    for (OrderListEntity.ListBean l : data.getList()) {
                                        AddEvaluationEntity addEvaluationEntity = new AddEvaluationEntity();
                                        addEvaluationEntity.goodsid = l.getGoodsID();
                                        addEvaluationEntity.image = l.getPic();
                                        orders.add(addEvaluationEntity);
                                    }
                                    startActivityForResult(new Intent(getContext(), AddEvaluationActivity.class)
                                            .putExtra("addEvaluation", orders)
                                            .putExtra("orderid", data.getOrder_id())
                                            .putExtra("isO2O", "O2O".equals(data.getOrder_type())), 1);
                                } else if (data.getStatus() == 10 || data.getStatus() == 14 || data.getStatus() == 18) {
                                    ConfirmDialog confirmDialog = new ConfirmDialog(getContext());
                                    confirmDialog.setTitle("确定取消售后？");
                                    confirmDialog.setNoButton("取消", () -> {
                                        confirmDialog.dismiss();
                                    });
                                    confirmDialog.setYesButton("确定", () -> {
                                        confirmDialog.dismiss();
                                        // The after-sale cancel request uses "1" for O2O and "2"
                                        // for other types; its success reaches cancelAftersale,
                                        // which reloads the list.
                                        presenter.cancelAftersalePresenter(data.getOrder_id(), "O2O".equals(data.getOrder_type()) ? "1" : "2");
                                    });
                                    confirmDialog.show();
                                }
                            }
                        });
                        holder.clicked(R.id.ll_order_item, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Tapping the row opens details only when param2 is not "2"; in
                                // that mode only the item taps lead anywhere.
                                if (!"2".equals(mParam2)) {
                                    startActivity(new Intent(getContext(), OrderDetailsActivity.class)
                                            .putExtra("isO2O", "O2O".equals(data.getOrder_type()))
                                            .putExtra("order_id", data.getOrder_id()));
                                }
                            }
                        });

                    }
                });
        listOrder.setLayoutManager(new LinearLayoutManager(getContext()));
        listOrder.setAdapter(orderAdapter);

        rfreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh goes back to page 1; listView then clears orderList before
                // adding the new rows.
                page = 1;
                presenter.listPresenter(mParam2, keyword, mParam1, page, pagesize);
            }
        });
        rfreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter is raised before the request, so it always names the highest page
                // asked for; the reload methods use it to work out how many rows to fetch.
                page++;
                presenter.listPresenter(mParam2, keyword, mParam1, page, pagesize);
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * Shows every order that shares coupon cpId, so that the tapped order is cancelled (state 0)
     * or paid (state 1) together with them; the list is filled later by combineOrderList, so
     * mergeAdapter must be set up before the request is sent at the end.
     */
    void dialogMerge(Activity activity, String order_id, String order_type, int state, String orderType, String cpId, boolean isNotB2C, int status) {

        dialog = new BottomDialog(activity, R.style.AlertNoActionBar, R.layout.view_order_merge, Gravity.BOTTOM);
        dialog.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null)
                    dialog.dismiss();
            }
        });
        LinearLayout linearLayout = dialog.findViewById(R.id.linearLayout);
        TextView tv_title = dialog.findViewById(R.id.tv_title);
        TextView tv_title2 = dialog.findViewById(R.id.tv_title2);
        RecyclerView rcv_orders = dialog.findViewById(R.id.rcv_orders);
        TextView tv_confirm = dialog.findViewById(R.id.tv_confirm);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
        // For example, a 1920-pixel-high display gives a panel 1344 pixels high.
        linearParams.height = activity.getWindowManager().getDefaultDisplay().getHeight() * 7 / 10;// 控件的高强制设成屏幕高的7/10
        linearLayout.setLayoutParams(linearParams); // 使设置好的布局参数应用到控件
        mergeAdapter = SlimAdapter.create().register(R.layout.item_order_merge, new SlimInjector<CombineOrderListEntity>() {
            @Override
            public void onInject(CombineOrderListEntity data, IViewInjector holder) {
                holder.text(R.id.tv_store, data.getShop_name());
                holder.text(R.id.tv_price, "¥" + data.getMoney());
                holder.text(R.id.tv_quantity, "共" + data.getGoodsNum() + "件");
                RecyclerView rcv_goods = holder.findViewById(R.id.rcv_goods);
                // An order with one item shows it in a vertical list with the second name view;
                // several items scroll sideways and use the first name view.
                boolean isSingle = data.getList().size() == 1;
                if (isSingle) {
                    rcv_goods.setLayoutManager(new LinearLayoutManager(activity));
                } else {
                    rcv_goods.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                }
                SlimAdapter slimAdapter = SlimAdapter.create().register(R.layout.item_order_merge2, new SlimInjector<CombineOrderListEntity.ListBean>() {
                    @Override
                    public void onInject(CombineOrderListEntity.ListBean data, IViewInjector holder) {
                        if (isSingle) {
                            holder.gone(R.id.tv_name);
                            holder.visible(R.id.tv_name2);
                        } else {
                            holder.visible(R.id.tv_name);
                            holder.gone(R.id.tv_name2);
                        }
                        String goods_name = data.getGoods_name();
                        // The name is cut at the first "]" only when text follows it: "[A]B"
                        // becomes "B", but "[A]" stays as it is because split gives one part.
                        if (goods_name.indexOf("]") != -1 && goods_name.split("]").length > 1) {
                            goods_name = goods_name.split("]")[1];
                        }
                        holder.text(R.id.tv_name, goods_name);
                        holder.text(R.id.tv_name2, goods_name);
                        FragmentActivity activity = getActivity();
                        ImageOptions options = ImageOptions.fromUrl(StringUtils2.normalizeUrl(data.getPic()));
                        options.placeholder(R.mipmap.zhanwei2);
                        ImageLoader2.load(activity, (ImageView) holder.findViewById(R.id.img_pic), options);

                    }
                });
                rcv_goods.setAdapter(slimAdapter);
                slimAdapter.updateData(data.getList());
            }
        });
        rcv_orders.setLayoutManager(new LinearLayoutManager(activity));
        rcv_orders.setAdapter(mergeAdapter);

        tv_title.setText(state == 0 ? "以下订单需一起取消" : "以下订单需一起付款");
        tv_title2.setText(state == 0 ? "由于以下订单共享优惠，需要一起取消" : "由于以下订单共享优惠，需要一起付款");
        tv_confirm.setText(state == 0 ? "取消订单" : "去付款");
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Cancel mode closes this dialog and opens the reason dialog with the original
                // order type and status; pay mode opens the pay screen with the pay type chosen by
                // the caller and request code 1.
                if (state == 0) {
                    dialogReason(order_id, order_type, status);
                } else {
                    startActivityForResult(new Intent(getContext(), MPayActivity.class)
                            .putExtra("orderID", order_id)
                            .putExtra("orderType", orderType), 1);
                }
            }
        });

        combineOrderListPresenter.combineOrderList(cpId, isNotB2C);
    }

    /**
     * Builds the cancel-reason sheet and asks for the reasons; cancelListView fills the sheet's
     * list and hooks its confirm button by reading the dialog field, so no other dialog should
     * replace the field before the reasons arrive.
     */
    private void dialogReason(String order_id, String order_type, int status) {

        dialog = new BottomDialog(getActivity(), R.style.AlertNoActionBar, R.layout.view_order_cancel_order_list, Gravity.BOTTOM);
        dialog.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null)
                    dialog.dismiss();
            }
        });
        LinearLayout linearLayout = dialog.findViewById(R.id.linearLayout);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
        // For example, a 1920-pixel-high display gives a panel 1536 pixels high.
        linearParams.height = getActivity().getWindowManager().getDefaultDisplay().getHeight() * 4 / 5;// 控件的高强制设成屏幕高的4/5
        linearLayout.setLayoutParams(linearParams); // 使设置好的布局参数应用到控件
        reasonPresenter.cancelListPresenter(order_id, order_type, status);
    }


    @Override
    public void listView(List<OrderListEntity> data, int page) {
        if (listOrder.getVisibility() == View.GONE)
            listOrder.setVisibility(View.VISIBLE);
        if (page == 1)
            orderList.clear();
        orderList.addAll(data);
        if (rfreshLayout != null && rfreshLayout.isRefreshing()) {
            rfreshLayout.finishRefresh();//刷新
        }
        if (rfreshLayout != null && rfreshLayout.isLoading()) {
            rfreshLayout.finishLoadMore();//加载
        }
        //判断是否还有后页数据
        if (data.size() > 0 && data.size() % pagesize == 0) {
            rfreshLayout.setEnableLoadMore(true);//打开加载更多
        } else {
            rfreshLayout.setEnableLoadMore(false);//关闭加载更多
            //到底了
            if (data != null && data.size() > 0)
                data.get(data.size() - 1).setShowTS(true);
        }
        orderAdapter.updateData(orderList);

    }

    @Override
    public void AddtoShoppingCart(BuyAgain buyAgain, List<commodityInfo> list, String type) {
        if (buyAgain != null && buyAgain.getGoodsList() != null && buyAgain.getGoodsList().size() > 0) {
            dialogHint(buyAgain.getGoodsList(), list, type);
        } else {
            //友盟数据统计（再次购买）
            LoginActivity.umEventLabel(getActivity(), "Once_again_buy_click", "订单列表");

            if (list != null && list.size() > 0) {
                for (commodityInfo l : list) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("goodsID", l.getCommodityID());
                    map.put("goodsName", l.getGoddsName());
                    // Type "1" (O2O) and other cart types log under different event names with the
                    // same goods ID and name map.
                    LoginActivity.umEvent(getActivity(), "1".equals(type) ? "Once_again_buy_goods" : "Once_again_buy_B2Cgoods", map);
                }
            }

            startActivity(new Intent(getActivity(), ShoppingTrolleyActivity.class));
        }
    }

    /**
     * A shared adapter field, reassigned by dialogHint and by cancelListView; the quantity and
     * reason click handlers call notifyDataSetChanged on whichever adapter it holds at that
     * moment.
     */
    SlimAdapter adapter;

    /**
     * Lists the items whose stock or purchase limit is too low for the wanted quantity, lets the
     * user lower their counts, and then adds the rest to the cart again. An empty list only shows
     * a toast.
     */
    private void dialogHint(List<GoodsListBean> goodsList, List<commodityInfo> list, String cartType) {
        if (list == null || list.size() == 0) {
            ToastUtils.showToast("订单商品不存在，请刷新页面");
        } else {
            List<GoodsListBean> datas = new ArrayList<>();
            for (GoodsListBean l : goodsList) {
                // An item is flagged when its stock is 0, when a purchase limit applies (days > 0)
                // and the wanted quantity is above it, or when the wanted quantity is above the
                // stock.
                if ((l.getInventory() == 0)
                        || ((l.getDays() > 0 && l.getQuantity() > l.getOverNmu()) || (l.getQuantity() > l.getInventory()))) {
                    datas.add(l);
                }
            }
            if (datas.size() > 0) {
                int no = 0;
                for (GoodsListBean l : datas) {
                    // type2 0 means no stock; 2 means capped by the limit, with the count set to
                    // the limit; 1 means capped by the stock, with the count set to the stock. The
                    // stock check comes first, so an item with both stock 0 and a limit is type 0.
                    if (l.getInventory() == 0) {
                        l.setType2(0);
                    } else if (l.getDays() > 0 && l.getQuantity() > l.getOverNmu()) {
                        l.setType2(2);
                        l.setNumMax(l.getOverNmu());
                        l.setNumNow(l.getOverNmu());
                    } else {
                        l.setType2(1);
                        l.setNumMax(l.getInventory());
                        l.setNumNow(l.getInventory());
                    }
                    // no counts flagged items that cannot be bought at all: type 0, or type 2 with
                    // a limit of 0. A type-1 item always has stock above 0 and is never counted.
                    if (l.getType2() == 0 || l.getType2() == 1) {
                        if (l.getInventory() == 0)
                            no++;
                    } else {
                        if (l.getOverNmu() == 0)
                            no++;
                    }
                }
                dialog = new BottomDialog(getActivity(), R.style.AlertNoActionBar, R.layout.view_order_hint, Gravity.CENTER);
                adapter = SlimAdapter.create().register(R.layout.item_order_hint, new SlimInjector<GoodsListBean>() {
                    @Override
                    public void onInject(GoodsListBean data, IViewInjector holder) {
                        FragmentActivity activity = getActivity();
                        ImageOptions options = ImageOptions.fromUrl(StringUtils2.normalizeUrl(data.getImg()));
                        options.placeholder(R.mipmap.zhanwei2);
                        ImageLoader2.load(activity, (ImageView) holder.findViewById(R.id.img_pic), options);
                        holder.text(R.id.tv_title, data.getTitle());
                        // An item with no stock shows a sold-out mark and no counter; the other
                        // two types show plus and minus buttons capped at the stock (type 1) or
                        // the limit (type 2).
                        if (data.getType2() == 0) {
                            holder.visible(R.id.img_no);
                            holder.gone(R.id.tv_explain);
                            holder.gone(R.id.ll_num);
                            holder.textColor(R.id.tv_title, Color.parseColor("#ACACAC"));
                        } else {
                            if (data.getType2() == 1) {
                                holder.gone(R.id.img_no);
                                holder.gone(R.id.tv_explain);
                                holder.visible(R.id.ll_num);
                                holder.textColor(R.id.tv_title, Color.parseColor("#ACACAC"));

                                // The minus icon is greyed at a count below 2, and the plus icon
                                // is greyed once the count reaches its cap; each click changes the
                                // count only inside that range and redraws the list.
                                if (data.getNumNow() < 2)
                                    holder.image(R.id.img_minus, R.mipmap.gouwuche_shuliang_jian);
                                else
                                    holder.image(R.id.img_minus, R.mipmap.gouwuche_shuliang_jian_hei);
                                if (data.getNumNow() == data.getInventory())
                                    holder.image(R.id.img_add, R.mipmap.gouwuche_shuliang_jia_hui);
                                else
                                    holder.image(R.id.img_add, R.mipmap.gouwuche_shuliang_jia);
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
                                if (TextUtils.isEmpty(data.getDesc()))
                                    holder.gone(R.id.tv_explain);
                                else {
                                    holder.visible(R.id.tv_explain);
                                    holder.text(R.id.tv_explain, data.getDesc());
                                }

                                if (data.getNumNow() < 2)
                                    holder.image(R.id.img_minus, R.mipmap.gouwuche_shuliang_jian);
                                else
                                    holder.image(R.id.img_minus, R.mipmap.gouwuche_shuliang_jian_hei);
                                if (data.getNumNow() == data.getOverNmu())
                                    holder.image(R.id.img_add, R.mipmap.gouwuche_shuliang_jia_hui);
                                else
                                    holder.image(R.id.img_add, R.mipmap.gouwuche_shuliang_jia);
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
                        }

                        // Tapping the count opens modificationNum2 to type a number, still capped
                        // by numMax.
                        holder.text(R.id.et_quantity, data.getNumNow() + "");

                        holder.clicked(R.id.et_quantity, new View.OnClickListener() {
                            @Override
                            public void onClick(View y) {
                                modificationNum2(data);
                            }
                        });
                    }
                });

                RecyclerView recyclerView = dialog.findViewById(R.id.recyclerView);
                LinearLayout linearLayout = dialog.findViewById(R.id.linearLayout);
                TextView tv_cancel = dialog.findViewById(R.id.tv_cancel);
                TextView tv_confirm = dialog.findViewById(R.id.tv_confirm);
                TextView tv_title = dialog.findViewById(R.id.tv_title);
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                recyclerView.setAdapter(adapter);
                adapter.updateData(datas);
                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (dialog != null)
                            dialog.dismiss();
                    }
                });
                // The all-out title appears only when every item in the order counted toward no;
                // for example, 2 items with 1 sold out gives the low-stock title instead.
                if (list.size() == no) {
                    tv_title.setText("订单商品无货，请选购其他商品");
                } else
                    tv_title.setText("如下商品库存不足，是否继续购买");

                tv_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Goods IDs are matched by comparing the flagged entries with the
                        // requested items: sold-out ones are marked as no goods, and the others
                        // take the count the user picked.
                        for (int i = list.size() - 1; i >= 0; i--) {
                            for (GoodsListBean l : datas) {
                                if (l.getGoodsId().equals(list.get(i).getCommodityID())) {
                                    if (l.getType2() == 0)
                                        list.get(i).setNoGoods(true);
                                    else
                                        list.get(i).setCommodityQuantity(l.getNumNow() + "");
                                }
                            }
                        }
                        // The request list is rebuilt without the sold-out items; if none are
                        // left, no request is sent after the dialog closes.
                        List<commodityInfo> list2 = new ArrayList<>();
                        for (commodityInfo l : list) {
                            if (!l.isNoGoods()) {
                                commodityInfo info = new commodityInfo();
                                info.setCommodityID(l.getCommodityID());
                                info.setCommodityQuantity(l.getCommodityQuantity() + "");
                                list2.add(info);
                            }
                        }

                        if (dialog != null)
                            dialog.dismiss();
                        if (list2.size() > 0) {
                            // This sends the adjusted list through the same add-to-cart call, so a
                            // reply that still reports shortages opens this hint dialog again.
                            presenter.AddtoShoppingCartPresenter(JsonUtils.toJson(list2), "1", cartType, list2);
                        }
                    }
                });

            }
        }

    }

    /**
     * Lets the user type the count for one hint item, kept between 1 and numMax (at least 1); only
     * the confirm button writes it back to the bean and redraws the hint list.
     */
    private void modificationNum2(GoodsListBean goodsListBean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.loading_dialog_style);
        View mView = LayoutInflater.from(getActivity()).inflate(R.layout.view_shopping_trolleycompile_num, null);
        AlertDialog dialog = builder.create();
        dialog.setView(mView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.show();
        final LinearLayout ll_minus = mView.findViewById(R.id.ll_minus);
        final LinearLayout ll_add = mView.findViewById(R.id.ll_add);
        final EditText et_quantity = mView.findViewById(R.id.et_quantity);
        TextView tv_cancel = mView.findViewById(R.id.tv_cancel);
        TextView tv_confirm = mView.findViewById(R.id.tv_confirm);
        final ImageView img_minus = mView.findViewById(R.id.img_minus);
        final ImageView img_add = mView.findViewById(R.id.img_add);

        et_quantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int
                    count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int
                    before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    // Typing "0" becomes "1"; a value above the cap is replaced by the cap, for
                    // example 8 with numMax 5 becomes 5. setText runs this watcher again, and that
                    // second pass updates the icons.
                    if ("0".equals(s.toString())) {
                        et_quantity.setText("1");
                    } else {
                        if (Integer.parseInt(s.toString()) > Math.max(goodsListBean.getNumMax(), 1)) {
                            et_quantity.setText(Math.max(goodsListBean.getNumMax(), 1) + "");
                        } else {
                            if ("1".equals(s.toString()))
                                img_minus.setImageResource(R.mipmap.xiugaishuliang_jian_hui);
                            else
                                img_minus.setImageResource(R.mipmap.xiugaishuliang_jian_hei);

                            if (Integer.parseInt(s.toString()) == goodsListBean.getNumMax())
                                img_add.setImageResource(R.mipmap.xiugaishuliang_jia_hui);
                            else
                                img_add.setImageResource(R.mipmap.xiugaishuliang_jia_hei);
                        }
                    }
                    // The cursor is moved to the end after every change, because setText inside
                    // the watcher would otherwise put it at the start.
                    et_quantity.setSelection(et_quantity.getText().toString().length());
                } else {
                    img_minus.setImageResource(R.mipmap.xiugaishuliang_jian_hui);
                    img_add.setImageResource(R.mipmap.xiugaishuliang_jia_hui);
                }
            }
        });
        ll_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(et_quantity.getText().toString()) && !"1".equals(et_quantity.getText().toString())) {
                    et_quantity.setText((Integer.parseInt(et_quantity.getText().toString()) - 1) + "");
                }
            }
        });
        ll_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Plus stops once the count equals numMax; minus stops at "1".
                if (!TextUtils.isEmpty(et_quantity.getText().toString()) && Integer.parseInt(et_quantity.getText().toString()) != goodsListBean.getNumMax()) {
                    et_quantity.setText((Integer.parseInt(et_quantity.getText().toString()) + 1) + "");
                }
            }
        });
        // Setting the start value after the watcher is attached makes the watcher set the right
        // icons for the first time.
        et_quantity.setText(goodsListBean.getNumNow() + "");

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty input leaves the dialog open and keeps the old count.
                if (!TextUtils.isEmpty(et_quantity.getText().toString())) {
                    goodsListBean.setNumNow(Integer.parseInt(et_quantity.getText().toString()));
                    adapter.notifyDataSetChanged();
                    dialog.dismiss();
                }
            }
        });
    }

    @Override
    public void cancelView() {
        if (dialog != null)
            dialog.dismiss();
        presenter.listPresenter(mParam2, keyword, mParam1, 1, page * pagesize);
    }

    @Override
    public void cancelAftersale() {
        presenter.listPresenter(mParam2, keyword, mParam1, 1, page * pagesize);
    }

    @Override
    public void cancelListView(List<ReasonEntity> cancels, String order_id, String order_type, int status) {
        // An empty reason list returns early and leaves the open sheet without a list or a confirm
        // action.
        if (cancels == null || cancels.size() == 0) {
            return;
        }
        // The first reason is selected by default, so confirming without a tap still sends a
        // reason id.
        cancels.get(0).isSelect = true;
        cause = cancels.get(0).id;

        EasyRecyclerView easyRecyclerView = dialog.findViewById(R.id.easyRecyclerView);
        TextView tv_confirm = dialog.findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // O2O orders use cancelPresenter when status is 1 and cancelPresenter2 for any
                // other status; every other order type uses cancelB2C. Success reaches cancelView.
                if ("O2O".equals(order_type)) {
                    if (status != 1)
                        presenter.cancelPresenter2(order_id, cause);
                    else
                        presenter.cancelPresenter(order_id, cause);
                } else presenter.cancelB2C(order_id, cause);
            }
        });
        adapter = SlimAdapter.create().register(R.layout.item_view_order_cancel_order_list, new SlimInjector<ReasonEntity>() {
            @Override
            public void onInject(ReasonEntity data, IViewInjector holder) {
                holder.text(R.id.tv_name, data.name);
                if (data.isSelect) {
                    holder.image(R.id.img_state, R.mipmap.fxm2_niming2);
                } else {
                    holder.image(R.id.img_state, R.mipmap.fxm2_niming);
                }
                holder.clicked(R.id.ll_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Single choice: all reasons are cleared before the tapped one is selected
                        // and its id is stored in cause.
                        for (ReasonEntity l : cancels) {
                            l.isSelect = false;
                        }
                        data.isSelect = true;
                        cause = data.id;
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        easyRecyclerView.setAdapter(adapter);
        adapter.updateData(cancels);
    }

    /**
     * Id of the selected cancel reason, read by the confirm button when it is tapped.
     */
    String cause;

    @Override
    public void deleteOrderView() {
        presenter.listPresenter(mParam2, keyword, mParam1, 1, page * pagesize);
    }

    @Override
    public void receiveView() {
        presenter.listPresenter(mParam2, keyword, mParam1, 1, page * pagesize);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads only the tab that is visible to the user, again fetching page * pagesize rows
        // from page 1.
        if (getUserVisibleHint()) {
            presenter.listPresenter(mParam2, keyword, mParam1, 1, page * pagesize);
            //友盟数据统计（再次购买）
            LoginActivity.umEventLabel(getActivity(), "Once_again_buy_show", "订单列表");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getKeyword(Keyword keyword) {
        // Only stores the keyword for the next request and does not reload, unlike the
        // RefreshOrder handler below.
        if (mParam1.equals(keyword.getPosition()) && isMain == keyword.isMain()) {
            this.keyword = keyword.getKeyword();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(RefreshOrder refreshOrder) {
        // A refresh is accepted only when both the position and the isMain flag match this
        // instance, so the other tabs ignore it.
        if (mParam1.equals(refreshOrder.getPosition()) && isMain == refreshOrder.isMain()) {
            this.keyword = refreshOrder.getKeyword();
            presenter.listPresenter(mParam2, keyword, mParam1, 1, page * pagesize);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(String action) {
        // Empties only the adapter's display; orderList keeps its rows until the next page-1
        // result clears it.
        if ("clearData".equals(action)) {
            orderAdapter.updateData(new ArrayList<>());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            LoginActivity.umEventLabel(getActivity(), "Once_again_buy_show", "订单列表");
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; request code 1 is used both by the pay screens and by the
        // review screen.
        if (resultCode ==-1) {
            switch (requestCode) {
                case 1:
                    showDialog();
                    break;
            }
        }
    }

    private void showDialog() {
        // Reads the stored pop-up list and acts only on the first entry whose trigger type is 6:
        // type 2 first fetches its coupon data, and the reply goes to couponsCenter; any other
        // type builds the dialog straight away with an empty list.
        List<PopUpWindowsEntity> entities =JSON.parseArray(SpUtils.getString4("popUpWindowsEntities"),PopUpWindowsEntity.class);
        if (entities != null && entities.size() > 0) {
            for (PopUpWindowsEntity entity : entities) {
                if (entity.getTrigger_type() == 6) {
                    if (entity.getType() == 2) {
                        new CouponsCenterPresenter(this).couponsCenter(entity.getValue(), entity);
                    } else {
                        MainDialog mainDialog = new MainDialog(getActivity(), entity, new ArrayList<>());
                    }
                    break;
                }
            }
        }

    }

    @Override
    public void couponsCenter(List<CouponsCenterEntity> list, PopUpWindowsEntity popUpWindowsEntity) {
        // Builds the pop-up with the coupon list fetched for the entry chosen in showDialog.
        MainDialog mainDialog = new MainDialog(getActivity(), popUpWindowsEntity, list);
    }

    @Override
    public void telephoneView(GetPhoneEntity getPhoneEntity) {
        // Opens the dialer with the service number from the reply, or a fixed fallback number when
        // that field is empty; it only fills in the number and does not place the call.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + (TextUtils.isEmpty(getPhoneEntity.getService()) ? "4000000000" : getPhoneEntity.getService()))));
    }

    @Override
    public void combineOrderList(List<CombineOrderListEntity> list) {
        // Fills the merge dialog built in dialogMerge; this relies on that method having set
        // mergeAdapter before sending its request.
        mergeAdapter.updateData(list);
    }
}
