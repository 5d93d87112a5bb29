/*
 * Shows the user's collected products as a searchable, paged list, with an add-to-cart button on
 * each row, long-press deletion and a cart summary bar. bindEvent wires the search box, the
 * SlimAdapter rows, pull-to-refresh, load-more and a skeleton placeholder. Each of those asks
 * MyCollectPresenter for a page of 10 items matching the search text, and collectListView merges
 * the results into myCollect. Row taps go through clickItem, which stores the tapped item in tag
 * and helper, then either opens the product detail or asks addProductCardPresenter to add it to
 * the cart. That leads to respAddProductCard and then cartListView, which fills the bar; b2cType
 * picks which cart list is fetched.
 */
package com.GarsaFen.vc.ui.mine.myCollect;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.GarsaFen.vc.CApp;
import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.common.util.StringUtils2;
import com.GarsaFen.vc.ui.activitys.detail.ProductDetailActivity;
import com.GarsaFen.vc.ui.mainfragment.shoppingTrolley.ShoppingTrolleyEntity;
import com.GarsaFen.vc.ui.mainfragment.shoppingTrolley.ShoppingTrolleyFragment;
import com.GarsaFen.vc.ui.mainfragment.shoppingTrolley.commodityInfo;
import com.GarsaFen.vc.ui.mine.login.LoginActivity;
import com.GarsaFen.vc.ui.mine.myRecord.FinishActivity;
import com.GarsaFen.vc.ui.mine.order.details.OrderDetailsActivity;
import com.GarsaFen.vc.ui.product.details.AddProductCardPresenter;
import com.GarsaFen.vc.ui.product.details.IAddProductCardView;
import com.GarsaFen.vc.ui.shoppingTrolley.ShoppingTrolleyActivity;
import com.GarsaFen.vc.ui.shoppingTrolley.order.SubmitOrderActivity;
import com.GarsaFen.vc.views.AnimManager;
import com.GarsaFen.vc.views.dialog.ConfirmDialog;
import com.GarsaFen.vc.views.flowlayout.FlowLayout;
import com.lorriria.lib.util.ActivityLauncher;
import com.lorriria.lib.util.JsonUtils;
import com.lorriria.lib.util.KeyboardUtils;
import com.lorriria.lib.util.ScreenUtils;
import com.lorriria.lib.util.ToastUtils;
import com.lorriria.lib.util.image.ImageLoader2;
import com.lorriria.lib.util.image.ImageOptions;
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.github.hujiaweibujidao.wava.Techniques;
import com.github.hujiaweibujidao.wava.YoYo;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.uuzuche.lib_zxing.DisplayUtil;

import java.text.DecimalFormat;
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
 * 我的收藏
 */
public class MyCollectSearchListActivity extends BaseActivity<MyCollectPresenter> implements IMyCollectView, IAddProductCardView {


    /************************************************  其余控件 **************************************************************/

    @BindView(R.id.img_zixun)
    ImageView imgZixun;
    /**
     * Cart summary bar. Its visibility also acts as a flag: cartListView reveals it on the first
     * cart response, onResume reloads the cart only while it is visible, and foot is shown only
     * while it is visible.
     */
    @BindView(R.id.rl_car)
    RelativeLayout rlCar;
    @BindView(R.id.recyclerView)
    RecyclerView rvList;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout main1UedRefreshLayout;//刷新控件
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.img_delete)
    ImageView imgDelete;
    /**
     * Clicking this view opens the shopping cart, the same as clicking imgIcon; see onViewClicked.
     */
    @BindView(R.id.view)
    View view;
    @BindView(R.id.img_icon)
    ImageView imgIcon;
    @BindView(R.id.tv_card_num)
    TextView tvCardNum;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_price2)
    TextView tvPrice2;
    @BindView(R.id.tv_jiesuan)
    TextView tvJiesuan;
    /**
     * Shown only when load-more is disabled, the last list row is visible and the cart bar is
     * visible; the scroll listener and cartListView apply this rule.
     */
    @BindView(R.id.foot)
    View foot;

    SlimAdapter simpleAdapter;
    /**
     * Item of the row tapped last, set in clickItem. onActivityResult reads it again to reopen the
     * product detail.
     */
    MyCollectItem tag;
    /**
     * Row holder of the last tapped row; onActivityResult uses its iv_pic view as the start view
     * when reopening the detail.
     */
    IViewInjector helper;
    AddProductCardPresenter addProductCardPresenter;
    /**
     * Holds every loaded page in order; collectListView clears it when pageindex is 1 and appends
     * otherwise.
     */
    List<MyCollectItem> myCollect = new ArrayList<>();
    /**
     * Product ids marked for deletion, added by checking a row in edit mode or by confirming the
     * long-press dialog. delResponseView drops every adapter row whose productid is in this list.
     */
    List<String> ids = new ArrayList<>();
    /**
     * goods_type of the item last added to the cart. "1" makes the cart reload through
     * cartListPresenter, any other value through btoccartList, and it also sets the isO2O extra at
     * checkout.
     */
    private String b2cType = "";

    /**
     * When true, rows show a checkbox and taps toggle selection in ids instead of navigating or
     * adding to the cart.
     */
    boolean isEdit;
    /**
     * Placeholder rows shown until the first page arrives; collectListView hides it.
     */
    SkeletonScreen skeletonScreen;

    /**
     * Shared click handler for a row body and its cart button. In edit mode it flips the row
     * checkbox and keeps ids in step with it. Otherwise the id of the clicked view decides between
     * opening the detail and adding the product to the cart. url is the normalized product image,
     * used for the fly-to-cart animation.
     */
    private void clickItem(View v, IViewInjector viewHolder, String url) {
        this.helper = viewHolder;
        // Both ll_layout and iv_card are tagged with the row's MyCollectItem in onInject, so
        // either view yields the item here.
        tag = (MyCollectItem) v.getTag();
        if (isEdit) {
            CheckBox cbCheck = (CheckBox) viewHolder.findViewById(R.id.cb_check_status);
            if (cbCheck.isChecked()) {
                ids.remove(tag.productid);
                viewHolder.checked(R.id.cb_check_status, false);
            } else {
                ids.add(tag.productid);
                viewHolder.checked(R.id.cb_check_status, true);
            }
        } else {
            // goods_type is passed as an int when StringUtils2.isInteger accepts it, otherwise 1.
            // For example, "2" gives 2, and an empty or non-numeric value gives 1.
            if (v.getId() == R.id.ll_layout) {
                ProductDetailActivity.startUp(tag.productid, StringUtils2.normalizeUrl(tag.productImage), 0, activity, viewHolder.findViewById(R.id.iv_pic), 0,
                        StringUtils2.isInteger(tag.goods_type) ? Integer.parseInt(tag.goods_type) : 1);
            } else if (v.getId() == R.id.iv_card) {
                //添加到购物车
                commodityInfo info = new commodityInfo();
                info.setCommodityID(tag.productid);
                info.setCommodityQuantity("1");
                List<commodityInfo> commodityInfos = new ArrayList<>();
                commodityInfos.add(info);
                // A one-element list with quantity "1", serialized by Gson. cartListView builds
                // the same commodityInfo list for checkout.
                String json = new Gson().toJson(commodityInfos);
                // Set before the request so that respAddProductCard and onResume fetch the cart
                // list matching this product's type.
                b2cType = tag.goods_type;
                addProductCardPresenter.requestAddShooppCardPresenter(json, viewHolder.findViewById(R.id.iv_card), url, tag.goods_type);
                Map<String, Object> params = new HashMap<>();
                params.put("goodsID", tag.productid);
                // Analytics event name: goods_type "1" logs O2O_add_cart, any other value logs
                // B2C_add_cart, with the product id as goodsID.
                LoginActivity.umEvent(this, TextUtils.equals("1", b2cType) ? "O2O_add_cart" : "B2C_add_cart", params);
            }
        }
    }

    @Override
    protected void bindEvent() {
        // Only afterTextChanged does work: the clear icon is visible while the box has text and
        // gone when it is empty.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable)) {
                    imgDelete.setVisibility(View.VISIBLE);
                } else {
                    imgDelete.setVisibility(View.GONE);
                }
            }
        });
        // Only shows the clear icon on regaining focus with text present; hiding it is left to
        // afterTextChanged and the search action.
        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {//聚焦
                    if (!TextUtils.isEmpty(etSearch.getText().toString())) {
                        imgDelete.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard search action starts over at page 1 with the typed keyword, then
                // hides the keyboard, drops focus and hides the clear icon.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    pageindex = 1;
                    presenter.requestMyCollectListPresenter(pageindex, 10, etSearch.getText().toString());
                    KeyboardUtils.hideSoftInput(etSearch);
                    etSearch.clearFocus();
                    imgDelete.setVisibility(View.GONE);
                    // Returning true consumes the action; any other action id returns false and
                    // gets default handling.
                    return true;
                }
                return false;
            }
        });
        /**
         * 设置列表适配器
         */
        simpleAdapter = SlimAdapter.create()
                .register(R.layout.item_common_product, new SlimInjector<MyCollectItem>() {

                    @Override
                    public void onInject(final MyCollectItem data, final IViewInjector viewHolder) {
                        // Binds one recycled row. Every visibility is set explicitly in both
                        // branches, because a reused view would otherwise keep the state left by a
                        // previous item.
                        viewHolder.tag(R.id.ll_layout, data);
                        if (isEdit) {
                            viewHolder.checked(R.id.cb_check_status, false);
                            viewHolder.visible(R.id.cb_check_status);
                            // Edit mode uses a negative right padding and normal mode a positive
                            // one, both 15dp. For example, at density 2 that is -30px versus 30px.
                            viewHolder.findViewById(R.id.ll_content_layout).setPadding(0, 0, -(int) ScreenUtils.dp2px(15.0F), 0);
                        } else {
                            viewHolder.gone(R.id.cb_check_status);
                            viewHolder.findViewById(R.id.ll_content_layout).setPadding(0, 0, (int) ScreenUtils.dp2px(15.0F), 0);
                        }
                        //判断是否无货

                        int stock = data.isStock;
                        // Out of stock (isStock 0) shows the empty marker and hides the cart
                        // button. In stock, the cart button is hidden only for goods_type "1" with
                        // is_fictitious "1", the type newB2CUI labels as an in-store service.
                        if (stock == 0) {//无货
                            viewHolder.visible(R.id.tv_empty);
                            viewHolder.gone(R.id.iv_card);
                        } else {//有货
                            viewHolder.gone(R.id.tv_empty);
                            if (TextUtils.equals("1", data.goods_type) && TextUtils.equals("1", data.is_fictitious)) {
                                viewHolder.gone(R.id.iv_card);
                            } else {
                                viewHolder.visible(R.id.iv_card);
                            }
                        }
                        if (TextUtils.equals(data.isPrescription, "1")) {
                            viewHolder.visible(R.id.iv_ischufang);
                        } else {
                            viewHolder.gone(R.id.iv_ischufang);
                        }
                        if (TextUtils.equals(data.isPurchaseLimit, "1")) {
                            viewHolder.visible(R.id.iv_isxiangou);
                        } else {
                            viewHolder.gone(R.id.iv_isxiangou);
                        }
                        viewHolder.text(R.id.tv_name, data.prouductName);
                        newB2CUI(viewHolder, data);

                        /**
                         * 优惠
                         */
                        FlowLayout flowLayout = (FlowLayout) viewHolder.findViewById(R.id.flowLayout);
                        // Limited to one line of tags. Old tags are removed before adding new
                        // ones, because the FlowLayout is recycled with the row.
                        flowLayout.setMaxLine(1);
                        if (data.preferentialList != null && data.preferentialList.size() > 0) {
                            flowLayout.setVisibility(View.VISIBLE);
                            flowLayout.removeAllViews();
                            for (String str : data.preferentialList) {
                                TextView textView = new TextView(MyCollectSearchListActivity.this);
                                textView.setTextSize(9);
                                textView.setText(str);
                                textView.setTextColor(Color.parseColor("#FB3914"));
                                textView.setBackgroundResource(R.drawable.bg_strok_color_fb3914);
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                layoutParams.setMargins(0, 0, DisplayUtil.dip2px(MyCollectSearchListActivity.this, 4.0f), 0);
                                textView.setLayoutParams(layoutParams);
                                flowLayout.addView(textView);
                            }
                        } else {
                            flowLayout.setVisibility(View.GONE);
                        }
                        /**
                         * 症状标签
                         */
                        FlowLayout flowLayout2 = (FlowLayout) viewHolder.findViewById(R.id.flowLayout2);
                        flowLayout2.setMaxLine(1);
                        if (!TextUtils.isEmpty(data.symptom_name)) {
                            flowLayout2.setVisibility(View.VISIBLE);
                            flowLayout2.removeAllViews();
                            // symptom_name is comma-separated, one tag per part. For example,
                            // "a,b" gives two tags, while "a" takes the single-tag branch with
                            // identical styling.
                            if (data.symptom_name.indexOf(",") != -1) {
                                String[] split = data.symptom_name.split(",");
                                for (String str : split) {
                                    TextView textView = new TextView(MyCollectSearchListActivity.this);
                                    textView.setTextSize(10);
                                    textView.setText(str);
                                    textView.setTextColor(Color.parseColor("#8E8E8E"));
                                    textView.setBackgroundResource(R.drawable.circle_f6f6f6_7dp_padding);
                                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    layoutParams.setMargins(0, 0, DisplayUtil.dip2px(MyCollectSearchListActivity.this, 4.0f), 0);
                                    textView.setLayoutParams(layoutParams);
                                    flowLayout2.addView(textView);
                                }
                            } else {
                                TextView textView = new TextView(MyCollectSearchListActivity.this);
                                textView.setTextSize(10);
                                textView.setText(data.symptom_name);
                                textView.setTextColor(Color.parseColor("#8E8E8E"));
                                textView.setBackgroundResource(R.drawable.circle_f6f6f6_7dp_padding);
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                layoutParams.setMargins(0, 0, DisplayUtil.dip2px(MyCollectSearchListActivity.this, 4.0f), 0);
                                textView.setLayoutParams(layoutParams);
                                flowLayout2.addView(textView);
                            }
                        } else {
                            flowLayout2.setVisibility(View.GONE);
                        }
                        viewHolder.text(R.id.tv_spec, data.specification);
                        viewHolder.text(R.id.tv_company, data.factory_name);

                        // The price is split around the first dot into an integer part with a
                        // trailing dot and a fraction part. For example, "12.5" shows "12." and
                        // "5", "12" shows "12." and "00", and an empty price shows "0." and "00".
                        String price = data.price;
                        if (!TextUtils.isEmpty(price)) {
                            if (price.indexOf(".") != -1) {
                                String[] split = price.split("\\.");
                                viewHolder.text(R.id.tv_price, split[0] + ".");
                                viewHolder.text(R.id.tv_price2, split[1]);
                            } else {
                                viewHolder.text(R.id.tv_price, price + ".");
                                viewHolder.text(R.id.tv_price2, "00");
                            }
                        } else {
                            viewHolder.text(R.id.tv_price, "0.");
                            viewHolder.text(R.id.tv_price2, "00");
                        }
                        // A null evaluateCount is shown as "0".
                        viewHolder.text(R.id.tv_commits, data.evaluateCount == null ? 0 + "" : data.evaluateCount + "");
                        // The tags let clickItem and the long-press handler read the item back
                        // from the clicked view.
                        viewHolder.tag(R.id.iv_card, data);
                        viewHolder.tag(R.id.ll_layout, data);
                        ImageLoader2.load(MyCollectSearchListActivity.this, (ImageView) viewHolder.findViewById(R.id.iv_pic),
                                ImageOptions.fromUrl(StringUtils2.normalizeUrl(data.productImage)));
                        // Listeners are rebound on every bind so that they capture this bind's
                        // viewHolder and data, not those of the item the recycled row showed
                        // before.
                        viewHolder.clicked(R.id.ll_layout, v -> {
                            clickItem(v, viewHolder, StringUtils2.normalizeUrl(data.productImage));
                        });
                        viewHolder.clicked(R.id.iv_card, v -> {
                            clickItem(v, viewHolder, StringUtils2.normalizeUrl(data.productImage));
                        });

                        // Long press asks for confirmation. Confirming adds the id to ids and
                        // requests deletion with type "2"; the row is removed only later, in
                        // delResponseView, after the presenter replies.
                        viewHolder.longClicked(R.id.ll_layout, (view) -> {
                            MyCollectItem tag = (MyCollectItem) view.getTag();
                            ConfirmDialog dialog = new ConfirmDialog(MyCollectSearchListActivity.this);
                            dialog.setTitle("确定删除该收藏？");
                            dialog.setNoButton("取消", () -> {
                                dialog.dismiss();
                            });
                            dialog.setYesButton("确定", () -> {
                                ids.add(tag.productid);
                                presenter.requestDelRecordListPresenter(tag.productid,"2");
                                dialog.dismiss();
                            });
                            dialog.show();
                            // Returning true consumes the long press, so the row's normal click
                            // does not also fire.
                            return true;
                        });
                    }
                });


        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(simpleAdapter);
        // Load-more requests the next page of 10 with the current search text; refresh resets to
        // page 1. collectListView uses pageindex to decide whether to replace or append.
        main1UedRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                pageindex++;
                presenter.requestMyCollectListPresenter(pageindex, 10, etSearch.getText().toString());
            }
        }).setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageindex = 1;
                presenter.requestMyCollectListPresenter(pageindex, 10, etSearch.getText().toString());
            }
        });
        // Recomputes foot on each scroll. For example, with 7 items, load-more disabled and the
        // cart bar visible, foot shows once the last visible position reaches 6.
        rvList.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager manager = (LinearLayoutManager) rvList.getLayoutManager();
                int lastVisibleItemPosition = manager.findLastVisibleItemPosition();
                if (!main1UedRefreshLayout.isEnableLoadMore()) {
                    if (lastVisibleItemPosition == myCollect.size() - 1 && rlCar.getVisibility() == View.VISIBLE) {
                        foot.setVisibility(View.VISIBLE);
                    } else {
                        foot.setVisibility(View.GONE);

                    }
                } else {
                    foot.setVisibility(View.GONE);
                }
            }
        });
        // Replaces the adapter with 10 shimmering placeholder rows built from the loading layout,
        // until collectListView calls hide.
        RecyclerViewSkeletonScreen.Builder skeletonBuilder = Skeleton.bind(rvList);
        skeletonBuilder.adapter(simpleAdapter);
        skeletonBuilder.shimmer(true);
        skeletonBuilder.angle(0);
        skeletonBuilder.color(R.color.white);
        skeletonBuilder.frozen(true);
        skeletonBuilder.duration(1200);
        skeletonBuilder.count(10);
        skeletonBuilder.load(R.layout.item_framgnet_main_home_item_product2_loading);
        skeletonScreen = skeletonBuilder.show();

    }

    /**
     * 设置商品类型标签样式
     */
    private void newB2CUI(IViewInjector viewHolder, MyCollectItem data) {
        LinearLayout llTitleHint = (LinearLayout) viewHolder.findViewById(R.id.llTitleHint);
        TextView tvTitleHint = (TextView) viewHolder.findViewById(R.id.tvTitleHint);
        TextView tvTitleHint1 = (TextView) viewHolder.findViewById(R.id.tvTitleHint1); //渐变字体颜色 （除b2c外）
        if (TextUtils.equals("1", data.goods_type)) { //o2o
            if (TextUtils.equals("1", data.is_fictitious)) {//o2o虚拟
                llTitleHint.setBackgroundColor(ContextCompat.getColor(MyCollectSearchListActivity.this, R.color.clo_4fcf91)); //背景色
                tvTitleHint.setBackgroundColor(ContextCompat.getColor(MyCollectSearchListActivity.this, R.color.clo_4fcf91));// 标签背景
                tvTitleHint1.setTextColor(ContextCompat.getColor(MyCollectSearchListActivity.this, R.color.clo_4fcf91)); //渐变字体颜色 （除b2c外）
                tvTitleHint.setText("到店服务");
            } else {
                if (CApp.hasCity) { //o2o实物
                    llTitleHint.setBackgroundResource(R.drawable.shape_de3526_df582a_radius2);
                    tvTitleHint.setBackgroundResource(R.drawable.shape_de3526_df582a_left_radius2);
                    tvTitleHint1.setTextColor(ContextCompat.getColor(MyCollectSearchListActivity.this, R.color.clo_de3526));
                    tvTitleHint.setText("1小时达");
                } else {//b2c
                    llTitleHint.setBackgroundResource(R.drawable.shape_50a7f8_radius2);
                    // A color of 0 is fully transparent, so only the llTitleHint background shows
                    // behind the label.
                    tvTitleHint.setBackgroundColor(0);
                    tvTitleHint1.setTextColor(ContextCompat.getColor(MyCollectSearchListActivity.this, R.color.clo_50a7f8));
                    tvTitleHint.setText("接受预定");

                }
            }
        } else {  //b2c
            llTitleHint.setBackgroundResource(R.drawable.shape_fa7a1f_f6a431_radius2);//背景色
            tvTitleHint.setBackgroundResource(R.drawable.shape_fa7a1f_f6a431_left_radius2);// 标签背景
            tvTitleHint1.setTextColor(ContextCompat.getColor(MyCollectSearchListActivity.this, R.color.clo_fa7a1f)); //渐变字体颜色 （除b2c外）
            tvTitleHint.setText("快递发货");
        }
        //类型
        String goodsTypeName = data.goods_type_title;
        viewHolder.text(R.id.tvTitleHint1, goodsTypeName == null ? "" : goodsTypeName);

    }

    @Override
    public void cartListView(ShoppingTrolleyEntity entity) {

        if (rlCar.getVisibility() == View.GONE) {
            rlCar.setVisibility(View.VISIBLE);
            LoginActivity.umEventLabel(this, "customer_service_show", "我的收藏客服");
            LinearLayoutManager manager = (LinearLayoutManager) rvList.getLayoutManager();
            int lastVisibleItemPosition = manager.findLastVisibleItemPosition();
            if (!main1UedRefreshLayout.isEnableLoadMore()) {
                if (lastVisibleItemPosition == myCollect.size() - 1 && rlCar.getVisibility() == View.VISIBLE) {
                    foot.setVisibility(View.VISIBLE);
                } else {
                    foot.setVisibility(View.GONE);
                }
            } else {
                foot.setVisibility(View.GONE);
            }

        }

        int num = 0;
        double count = 0.00;

        List<commodityInfo> commodityInfos = new ArrayList<>();
        if (entity != null && entity.getShoppingTrolleys() != null && entity.getShoppingTrolleys().size() > 0) {
            for (ShoppingTrolleyEntity.ShoppingTrolley OnePice : entity.getShoppingTrolleys()) {
                if (OnePice.getIsSelectGoods() == 1 && OnePice.getCommodityInventoryQuantity() > 0) {//判断是否有库存
                    num += 1;
                    String commodityMoney = OnePice.getCommodityMoney();
                    // A line with an empty price still counts toward num and the checkout list but
                    // adds nothing to the total.
                    if (!TextUtils.isEmpty(commodityMoney)) {
                        count += (OnePice.getCommodityQuantity() * (Double.parseDouble(commodityMoney)));
                    }
                    commodityInfo commodityInfo = new commodityInfo();
                    //商品id
                    String commodityID1 = OnePice.getCommodityID();
                    commodityInfo.setCommodityID(commodityID1);
                    //商品数量
                    int commodityQuantity = OnePice.getCommodityQuantity();
                    String value = "" + commodityQuantity;
                    commodityInfo.setCommodityQuantity(value);
                    commodityInfos.add(commodityInfo);
                }
            }
            tvCardNum.setText(num + "");
            // Formats the total to two decimals, e.g. 17.0 becomes "17.00", before
            // ShoppingTrolleyFragment.setPrice writes it into the two price views.
            ShoppingTrolleyFragment.setPrice(new DecimalFormat("0.00").format(count), tvPrice, tvPrice2);
            String json = JsonUtils.toJson(commodityInfos);
            // The lambda needs an effectively final copy of num.
            int finalNum = num;
            // The listener is replaced on every response, so checkout sends the json from the
            // latest cart state. With zero selected in-stock lines it only shows a toast.
            tvJiesuan.setOnClickListener((v) -> {
                if (finalNum == 0) {
                    ToastUtils.showToast("您还没有选择商品哦");
                } else {
                    ActivityLauncher.startActivity(SubmitOrderActivity.class,
                            (intent) -> intent.putExtra("commodityInfo", json)
                                    .putExtra("shoppingCartOrder", "1")
                                    .putExtra("isO2O", TextUtils.equals("1", b2cType)));
                }
            });
        } else {
            // An empty or null cart resets the count to "0", passes an empty price, and makes
            // checkout show only the toast.
            tvCardNum.setText("0");
            ShoppingTrolleyFragment.setPrice("", tvPrice, tvPrice2);
            tvJiesuan.setOnClickListener((v) -> {
                ToastUtils.showToast("您还没有选择商品哦");
            });
        }
    }

    @Override
    public void collectListView(List<MyCollectItem> myCollectItems) {
        if (rvList.getVisibility() == View.GONE) {
            rvList.setVisibility(View.VISIBLE);
        }
        if (pageindex == 1) {
            myCollect.clear();
        }
        myCollect.addAll(myCollectItems);
        if (main1UedRefreshLayout != null && main1UedRefreshLayout.isRefreshing()) {
            main1UedRefreshLayout.finishRefresh();//关闭刷新
        }
        if (main1UedRefreshLayout != null && main1UedRefreshLayout.isLoading()) {
            main1UedRefreshLayout.finishLoadMore();//关闭加载
        }
        if (myCollectItems.size() > 0 && myCollectItems.size() % 10 == 0) {
            main1UedRefreshLayout.setEnableLoadMore(true);// 是否允许加载更多, 为 true 表示允许,否则不允许
        } else {
            main1UedRefreshLayout.setEnableLoadMore(false);// 是否允许加载更多, 为 true 表示允许,否则不允许
        }
        simpleAdapter.updateData(myCollect);
        // Only the first page hides the skeleton, after a 100 ms delay on the list's message
        // queue.
        if (pageindex == 1) {
            rvList.postDelayed(() -> {
                skeletonScreen.hide();
            }, 100);
        }
    }

    @Override
    protected MyCollectPresenter createPresenter() {
        addProductCardPresenter = new AddProductCardPresenter(this);
        return new MyCollectPresenter(this);
    }


    @Override
    public void delResponseView() {
        List data = simpleAdapter.getData();
        for (int i = data.size() - 1; i >= 0; i--) {
            MyCollectItem item = (MyCollectItem) data.get(i);
            int position = ids.indexOf(item.productid);
            if (position != -1) {
                data.remove(i);
            }
        }
        simpleAdapter.updateData(data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(String event) {
        if (TextUtils.equals("locationSaveSuccess", event)) {
            pageindex = 1;
            presenter.requestMyCollectListPresenter(1, 10, "");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity(FinishActivity finishActivity) {
        if (finishActivity.isFinish()) {
            finish();
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_collect_search_list);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    pageindex = 1;
                    presenter.requestMyCollectListPresenter(pageindex, 10, etSearch.getText().toString());
                    int intExtra3 = data.getIntExtra("type", 0);
                    new Handler().postDelayed(() -> {
                        ProductDetailActivity.startUp(tag.productid, StringUtils2.normalizeUrl(tag.productImage), 0, activity, helper.findViewById(R.id.iv_pic), intExtra3,
                                StringUtils2.isInteger(tag.goods_type) ? Integer.parseInt(tag.goods_type) : 1);
                    }, 200);
                    break;
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (rlCar.getVisibility() == View.VISIBLE) {
            if (TextUtils.equals("1", b2cType)) {
                addProductCardPresenter.cartListPresenter();
            } else {
                addProductCardPresenter.btoccartList();
            }
        }
    }

    @Override
    public void respAddProductCard(View iv_p, String url) {
        if (TextUtils.equals("1", b2cType)) {
            addProductCardPresenter.cartListPresenter();
        } else {
            addProductCardPresenter.btoccartList();
        }
        AnimManager.Builder builder = new AnimManager.Builder();
        builder.setActivity(this);
        builder.setStartView(iv_p);
        builder.setEndView(imgIcon);
        builder.setImageUrl(url);
        builder.setAnimListener(new AnimManager.AnimListener() {
            @Override
            public void setAnimEnd(AnimManager animManager) {
                YoYo.AnimationComposer animator = YoYo.with(Techniques.Tada);
                animator.duration(500L);
                animator.playOn(imgIcon);
            }

            @Override
            public void setAnimBegin(AnimManager animManager) {

            }
        });
        AnimManager manager = builder.build();
        manager.startAnim();
    }

    @OnClick({R.id.img_zixun, R.id.img_delete, R.id.img_icon, R.id.tv_cancel, R.id.view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view:
            case R.id.img_icon:
                startActivity(new Intent(MyCollectSearchListActivity.this, ShoppingTrolleyActivity.class));

                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.img_zixun:
                OrderDetailsActivity.goKf(MyCollectSearchListActivity.this,
                        2, 1, "", "", "", "",
                        "", "", "");
                break;
            case R.id.img_delete:
                etSearch.setText("");
                break;
        }
    }


}
