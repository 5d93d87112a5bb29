/*
 * Shows the user's product browsing history as a paged list grouped by date, with per-item delete,
 * clear-all and add-to-cart actions, plus a cart summary bar at the bottom. MyRecordPresenter
 * loads pages into recordItems through getRecordListView. That method works out which rows carry a
 * date header and then hands the list to the SlimAdapter, whose injector binds each row and sends
 * taps to clickItem. Adding to cart goes through AddProductCardPresenter: its respAddProductCard
 * callback refreshes the cart and plays a fly-to-cart animation, and cartListView fills the bottom
 * bar. The goods type of the last added item, kept in b2cType, picks which cart list is fetched
 * and how checkout is flagged. The pageindex field is shared by refresh, load-more, deletion and
 * the product-page return path.
 */
package com.GarsaFen.vc.ui.mine.myRecord;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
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
import com.GarsaFen.vc.ui.mine.order.details.OrderDetailsActivity;
import com.GarsaFen.vc.ui.product.details.AddProductCardPresenter;
import com.GarsaFen.vc.ui.product.details.IAddProductCardView;
import com.GarsaFen.vc.ui.shoppingTrolley.ShoppingTrolleyActivity;
import com.GarsaFen.vc.ui.shoppingTrolley.order.SubmitOrderActivity;
import com.GarsaFen.vc.views.AnimManager;
import com.GarsaFen.vc.views.dialog.ConfirmDialog;
import com.GarsaFen.vc.views.flowlayout.FlowLayout;
import com.lorriria.lib.util.ActivityUtils;
import com.lorriria.lib.util.JsonUtils;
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

public class MyRecordListActivity extends BaseActivity<MyRecordPresenter> implements IMyRcordView, IAddProductCardView {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_icon)
    ImageView imgIcon;
    @BindView(R.id.img_zixun)
    ImageView imgZixun;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.main1_ued_refreshLayout)
    SmartRefreshLayout main1UedRefreshLayout;
    @BindView(R.id.tv_card_num)
    TextView tvCardNum;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.rl_car)
    RelativeLayout rlCar;
    @BindView(R.id.foot)
    View foot;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_price2)
    TextView tvPrice2;
    @BindView(R.id.tv_jiesuan)
    TextView tvJiesuan;
    /**
     * The injector of the last clicked row, stored by clickItem so onActivityResult can reach that
     * row's image view again.
     */
    IViewInjector helper;
    /**
     * The last clicked record, stored by clickItem and read again in onActivityResult to reopen
     * its product page.
     */
    MyRecordItem tag;
    SlimAdapter simpleAdapter;
    SkeletonScreen skeletonScreen;
    /**
     * All records loaded so far, across pages, in display order. Date headers are computed over
     * this whole list, not just the newest page.
     */
    List<MyRecordItem> recordItems = new ArrayList<>();
    AddProductCardPresenter addProductCardPresenter;
    public String commodityInventoryQuantity;
    /**
     * Goods type of the item most recently added to the cart. "1" selects cartListPresenter, the
     * O2O event name and isO2O=true at checkout; any other value, including the initial empty
     * string, selects btoccartList and the B2C path.
     */
    private String b2cType = "";

    @Override
    protected MyRecordPresenter createPresenter() {
        // The add-to-cart presenter is created here as a side effect, so this activity is the view
        // for both presenters.
        addProductCardPresenter = new AddProductCardPresenter(this);
        return new MyRecordPresenter(this);
    }

    @Override
    protected void bindEvent() {
        ButterKnife.bind(this);
        simpleAdapter = SlimAdapter.create()
                .register(R.layout.item_product_record, new SlimInjector<MyRecordItem>() {
                    @Override
                    public void onInject(MyRecordItem data, IViewInjector injector) {
                        // The record is stored as the row's tag so the click and long-click
                        // handlers can read it back with v.getTag().
                        injector.tag(R.id.ll_layout, data);
                        // beforeRecordDate is computed in getRecordListView and delResponseView;
                        // only the first row of each date shows the header.
                        if (data.beforeRecordDate) {
                            injector.visible(R.id.tv_head);
                        } else {
                            injector.gone(R.id.tv_head);
                        }
                        injector.text(R.id.tv_head, data.recordDate);
                        if (TextUtils.equals(data.isPrescription, "1")) {
                            injector.visible(R.id.iv_ischufang);
                        } else {
                            injector.gone(R.id.iv_ischufang);
                        }
                        if (TextUtils.equals(data.isPurchaseLimit, "1")) {
                            injector.visible(R.id.iv_isxiangou);
                        } else {
                            injector.gone(R.id.iv_isxiangou);
                        }
                        injector.text(R.id.tv_name, data.prouductName);
                        LinearLayout llTitleHint = (LinearLayout) injector.findViewById(R.id.llTitleHint);
                        TextView tvTitleHint = (TextView) injector.findViewById(R.id.tvTitleHint);
                        TextView tvTitleHint1 = (TextView) injector.findViewById(R.id.tvTitleHint1);

                        // Label style by type: goods_type "1" with is_fictitious "1" gets the
                        // green in-store style; goods_type "1" otherwise gets one of two O2O
                        // styles chosen by CApp.redTagStyle; any other goods_type gets the B2C
                        // style.
                        if (TextUtils.equals("1", data.goods_type)) {
                            if (TextUtils.equals("1", data.is_fictitious)) {
                                llTitleHint.setBackgroundColor(ContextCompat.getColor(MyRecordListActivity.this, R.color.clo_4fcf91));
                                tvTitleHint.setBackgroundColor(ContextCompat.getColor(MyRecordListActivity.this, R.color.clo_4fcf91));
                                tvTitleHint1.setTextColor(ContextCompat.getColor(MyRecordListActivity.this, R.color.clo_4fcf91));
                                tvTitleHint.setText("到店服务");
                            } else {//o2o
                                if (CApp.redTagStyle) {
                                    llTitleHint.setBackgroundResource(R.drawable.shape_de3526_df582a_radius2);
                                    tvTitleHint.setBackgroundResource(R.drawable.shape_de3526_df582a_left_radius2);
                                    tvTitleHint1.setTextColor(ContextCompat.getColor(MyRecordListActivity.this, R.color.clo_de3526));
                                    tvTitleHint.setText("1小时达");
                                } else {
                                    llTitleHint.setBackgroundResource(R.drawable.shape_50a7f8_radius2);
                                    tvTitleHint.setBackgroundColor(Color.TRANSPARENT);
                                    tvTitleHint1.setTextColor(ContextCompat.getColor(MyRecordListActivity.this, R.color.clo_50a7f8));
                                    tvTitleHint.setText("接受预定");
                                }
                            }
                        } else {//B2C
                            llTitleHint.setBackgroundResource(R.drawable.shape_fa7a1f_f6a431_radius2);
                            tvTitleHint.setBackgroundResource(R.drawable.shape_fa7a1f_f6a431_left_radius2);
                            tvTitleHint1.setTextColor(ContextCompat.getColor(MyRecordListActivity.this, R.color.clo_fa7a1f));
                            tvTitleHint.setText("快递发货");
                        }

                        String goods_type_title = data.goods_type_title;
                        tvTitleHint1.setText(goods_type_title == null ? "" : goods_type_title);
                        injector.text(R.id.tv_spec, data.specification);
                        injector.text(R.id.tv_company, data.factory_name);
                        String price = data.price;
                        // Splits the price so the integer part and the decimals can be styled
                        // separately. "12.5" gives "12." and "5", "12" gives "12." and "00", and
                        // an empty or null price gives "0." and "00".
                        if (!TextUtils.isEmpty(price)) {
                            if (price.indexOf(".") != -1) {
                                injector.text(R.id.tv_price, price.split("\\.")[0] + ".");
                                injector.text(R.id.tv_price2, price.split("\\.")[1] + "");
                            } else {
                                injector.text(R.id.tv_price, price + ".");
                                injector.text(R.id.tv_price2, "00");
                            }
                        } else {
                            injector.text(R.id.tv_price, "0.");
                            injector.text(R.id.tv_price2, "00");
                        }
                        FlowLayout flowLayout = (FlowLayout) injector.findViewById(R.id.flowLayout);
                        // Both tag strips are capped at one line of chips.
                        flowLayout.setMaxLine(1);
                        if (data.preferentialList != null && data.preferentialList.size() > 0) {
                            flowLayout.setVisibility(View.VISIBLE);
                            // Old chips are removed first; otherwise a recycled row would keep the
                            // previous item's chips and add more after them.
                            flowLayout.removeAllViews();
                            for (String s : data.preferentialList) {
                                TextView textView = new TextView(MyRecordListActivity.this);
                                textView.setTextSize(9);
                                textView.setText(s);
                                textView.setTextColor(Color.parseColor("#FB3914"));
                                textView.setBackgroundResource(R.drawable.bg_strok_color_fb3914);
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                params.setMargins(0, 0, DisplayUtil.dip2px(MyRecordListActivity.this, 4), 0);
                                textView.setLayoutParams(params);
                                flowLayout.addView(textView);
                            }
                        } else {
                            flowLayout.setVisibility(View.GONE);
                        }


                        FlowLayout flowLayout2 = (FlowLayout) injector.findViewById(R.id.flowLayout2);
                        flowLayout2.setMaxLine(1);
                        // symptom_name is a comma-separated list; "a,b" becomes two chips, while a
                        // value with no comma becomes a single chip holding the whole string.
                        if (!TextUtils.isEmpty(data.symptom_name)) {
                            flowLayout2.setVisibility(View.VISIBLE);
                            flowLayout2.removeAllViews();
                            if (data.symptom_name.indexOf(",") != -1) {
                                for (String s : data.symptom_name.split(",")) {
                                    TextView textView = new TextView(MyRecordListActivity.this);
                                    textView.setTextSize(10);
                                    textView.setText(s);
                                    textView.setTextColor(Color.parseColor("#8E8E8E"));
                                    textView.setBackgroundResource(R.drawable.circle_f6f6f6_7dp_padding);
                                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    params.setMargins(0, 0, DisplayUtil.dip2px(MyRecordListActivity.this, 4), 0);
                                    textView.setLayoutParams(params);
                                    flowLayout2.addView(textView);
                                }
                            } else {
                                TextView textView = new TextView(MyRecordListActivity.this);
                                textView.setTextSize(10);
                                textView.setText(data.symptom_name);
                                textView.setTextColor(Color.parseColor("#8E8E8E"));
                                textView.setBackgroundResource(R.drawable.circle_f6f6f6_7dp_padding);
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                params.setMargins(0, 0, DisplayUtil.dip2px(MyRecordListActivity.this, 4), 0);
                                textView.setLayoutParams(params);
                                flowLayout2.addView(textView);
                            }
                        } else {
                            flowLayout2.setVisibility(View.GONE);
                        }
                        injector.text(R.id.tv_commits, data.evaluateCount + "");
                        // With isStock 0 the out-of-stock label replaces the cart button. In-stock
                        // items with goods_type "1" and is_fictitious "1" also hide the button,
                        // matching the in-store label case above.
                        if (data.isStock == 0) {
                            injector.visible(R.id.tv_empty);
                            injector.gone(R.id.iv_card);
                        } else {
                            injector.gone(R.id.tv_empty);
                            if (TextUtils.equals("1", data.goods_type)
                                    && TextUtils.equals("1", data.is_fictitious)) {
                                injector.gone(R.id.iv_card);
                            } else {
                                injector.visible(R.id.iv_card);
                            }
                        }
                        injector.tag(R.id.iv_card, data);
                        injector.tag(R.id.ll_layout, data);
                        // The image URL goes through StringUtils2.normalizeUrl here and in the
                        // click handlers, so the loaded image and the animation image use the same
                        // URL.
                        ImageLoader2.load(MyRecordListActivity.this, (ImageView) injector.findViewById(R.id.iv_pic),
                                ImageOptions.fromUrl(StringUtils2.normalizeUrl(data.productImage)));
                        // Both the row and its cart button go to clickItem, which tells them apart
                        // by view id.
                        injector.clicked(R.id.ll_layout, v -> {
                            clickItem(v, injector, StringUtils2.normalizeUrl(data.productImage));
                        });
                        injector.clicked(R.id.iv_card, v -> {
                            clickItem(v, injector, StringUtils2.normalizeUrl(data.productImage));
                        });
                        // Long press asks for confirmation and then deletes this record by
                        // productid. Returning true consumes the event so no click fires
                        // afterwards.
                        injector.longClicked(R.id.ll_layout, v -> {
                            MyRecordItem tag = (MyRecordItem) v.getTag();
                            ConfirmDialog confirmDialog = new ConfirmDialog(MyRecordListActivity.this);
                            confirmDialog.setTitle("确定删除该浏览记录？");
                            confirmDialog.setNoButton("取消", () -> {
                                confirmDialog.dismiss();
                            });
                            confirmDialog.setYesButton("确定", () -> {
                                presenter.requestDelRecordListPresenter(tag.productid);
                                confirmDialog.dismiss();
                            });
                            confirmDialog.show();
                            return true;
                        });
                    }
                });
        // The list stays hidden until the first page arrives; getRecordListView makes it visible.
        rvList.setVisibility(View.GONE);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(simpleAdapter);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("清空");
        title.setText("浏览记录");
        ivRight.setVisibility(View.VISIBLE);
        // Places the right-hand icon to the left of the clear button in the title bar.
        RelativeLayout.LayoutParams lable = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lable.addRule(RelativeLayout.LEFT_OF, R.id.tv_right);
        ivRight.setLayoutParams(lable);
        // Pull-to-refresh restarts from page 1 with a page size of 10; getRecordListView clears
        // the old list when pageindex is 1.
        main1UedRefreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            pageindex = 1;
            presenter.requestMyRecordListPresenter(pageindex, 10, "");
        });
        // Load-more advances pageindex before requesting, so getRecordListView appends rather than
        // clears.
        main1UedRefreshLayout.setOnLoadMoreListener((com.scwang.smartrefresh.layout.listener.OnLoadMoreListener) refreshLayout -> {
            pageindex = pageindex + 1;
            presenter.requestMyRecordListPresenter(pageindex, 10, "");
        });
        presenter.requestMyRecordListPresenter(pageindex, 10, "");
        // Shows the footer only when no more pages can load, the last record is on screen and the
        // cart bar is visible. cartListView applies the same test when the bar first appears.
        rvList.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();//获取线性布局管理
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                if (!main1UedRefreshLayout.isEnableLoadMore() && lastVisibleItemPosition == (recordItems.size() - 1) && rlCar.getVisibility() == View.VISIBLE) {
                    foot.setVisibility(View.VISIBLE);
                } else {
                    foot.setVisibility(View.GONE);
                }
            }
        });
        // Shows 10 shimmer placeholder rows over the list until getRecordListView hides them after
        // the first page.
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

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_collect_and_record_list);
        // The first request in bindEvent reads pageindex, so it starts at page 1.
        pageindex = 1;
    }

    @Override
    public void getRecordListView(List<MyRecordItem> objectList) {
        if (rvList.getVisibility() == View.GONE) {
            rvList.setVisibility(View.VISIBLE);
        }
        // Ends whichever spinner, refresh or load-more, triggered this request.
        if (main1UedRefreshLayout != null && main1UedRefreshLayout.isRefreshing()) {
            main1UedRefreshLayout.finishRefresh();
        }
        if (main1UedRefreshLayout != null && main1UedRefreshLayout.isLoading()) {
            main1UedRefreshLayout.finishLoadMore();
        }

        // Page 1 replaces the list; later pages append to it.
        if (pageindex == 1) {
            recordItems.clear();
        }
        recordItems.addAll(objectList);
        if (objectList.size() > 0) {
            // A full page suggests more may follow, so load-more stays on; a short or empty page
            // turns it off. If pagesize is 10, a page of 10 keeps it on and a page of 7 turns it
            // off.
            if (objectList.size() % pagesize == 0) {
                main1UedRefreshLayout.setEnableLoadMore(true);
            } else {
                main1UedRefreshLayout.setEnableLoadMore(false);
            }
        } else {
            main1UedRefreshLayout.setEnableLoadMore(false);
        }

        //同一日期只在第一条记录上显示日期头
        int size = recordItems.size();
        // Headers are recomputed over the whole list because an appended page can continue the
        // last loaded date. For dates [A, A, B] the flags come out true, false, true.
        for (int i = 0; i < size; i++) {
            MyRecordItem item = recordItems.get(i);
            if (i == 0) {
                item.beforeRecordDate = true;
            } else if (TextUtils.equals(recordItems.get(i - 1).recordDate, item.recordDate)) {
                item.beforeRecordDate = false;
            } else {
                item.beforeRecordDate = true;
            }
        }
        simpleAdapter.updateData(recordItems);
        // The skeleton is hidden only for page 1, 100 ms later, after the adapter has the data.
        if (pageindex == 1)
            rvList.postDelayed(() -> skeletonScreen.hide(), 100);
    }

    /**
     * Handles row and cart-button taps, and remembers the injector and record for
     * onActivityResult.
     */
    @SuppressLint("WrongConstant")
    private void clickItem(View v, IViewInjector injector, String ImgUrl) {//recycler item 点击事件
        helper = injector;
        tag = (MyRecordItem) v.getTag();
        if (v.getId() == R.id.ll_layout) {
            // Opens the product page with the row image as the shared view. A goods_type that is
            // not an integer is passed as type 1.
            ProductDetailActivity.startUp(tag.productid, StringUtils2.normalizeUrl(tag.productImage)
                    , 0, activity, helper.findViewById(R.id.iv_pic)
                    , 0, StringUtils2.isInteger(tag.goods_type) ? Integer.parseInt(tag.goods_type) : 1);
        } else if (v.getId() == R.id.iv_card) {
            // Builds a one-element JSON array with quantity "1" and asks the add-to-cart presenter
            // to add it. The button view and image URL are passed along for the fly animation in
            // respAddProductCard.
            commodityInfo info = new commodityInfo();
            info.commodityID = tag.productid;
            info.commodityQuantity = "1";
            List<commodityInfo> list = new ArrayList<>();
            list.add(info);
            String json = new Gson().toJson(list);
            // b2cType is set before the request so the callbacks and the cart refresh use this
            // item's type.
            b2cType = tag.goods_type;
            addProductCardPresenter.requestAddShooppCardPresenter(json, injector.findViewById(R.id.iv_card), ImgUrl, tag.goods_type);
            Map<String, Object> map = new HashMap();
            map.put("goodsID", tag.productid);
            // Logs an analytics event keyed by goods ID; the event name depends on whether the
            // item is O2O (type "1") or B2C.
            LoginActivity.umEvent(this, TextUtils.equals("1", b2cType) ? "O2O_add_cart" : "B2C_add_cart", map);
        } else {
            ProductDetailActivity.startUp(tag.productid, StringUtils2.normalizeUrl(tag.productImage)
                    , 0, activity, helper.findViewById(R.id.iv_pic)
                    , 0, StringUtils2.isInteger(tag.goods_type) ? Integer.parseInt(tag.goods_type) : 1);
        }
    }

    @Override
    public void delResponseView() {
        recordItems.clear();
        presenter.requestMyRecordListPresenter(1, pageindex * 10, "");
    }

    @Override
    public void delResponseView(String id) {
        int position = 0;
        for (int i = 0; i < recordItems.size(); i++) {
            if (id.equals(recordItems.get(i).productid)) {
                position = i;
            }
        }
        recordItems.remove(position);
        int size = recordItems.size();
        // Same header pass as in getRecordListView. It is needed because removing the first row of
        // a date must move the header to the next row of that date.
        for (int i = 0; i < size; i++) {
            MyRecordItem item = recordItems.get(i);
            if (i == 0) {
                item.beforeRecordDate = true;
            } else if (TextUtils.equals(recordItems.get(i - 1).recordDate, item.recordDate)) {
                item.beforeRecordDate = false;
            } else {
                item.beforeRecordDate = true;
            }
        }
        simpleAdapter.updateData(recordItems);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(String string) {
        // A "locationSaveSuccess" broadcast reloads the first page.
        if (TextUtils.equals("locationSaveSuccess", string)) {
            pageindex = 1;
            presenter.requestMyRecordListPresenter(1, 10, "");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity(FinishActivity finishActivity) {
        if (finishActivity.isFinish()) {
            finish();
        }
    }

    @Override
    public void cartListView(ShoppingTrolleyEntity entity) {
        if (rlCar.getVisibility() == View.GONE) {
            rlCar.setVisibility(View.VISIBLE);
            // Logs an analytics label once, when the cart bar first becomes visible.
            LoginActivity.umEventLabel(MyRecordListActivity.this, "customer_service_show", "我的浏览记录客服");
            LinearLayoutManager layoutManager = (LinearLayoutManager) rvList.getLayoutManager();//获取线性布局管理
            int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
            if (!main1UedRefreshLayout.isEnableLoadMore() && lastVisibleItemPosition == (recordItems.size() - 1) && rlCar.getVisibility() == View.VISIBLE) {
                foot.setVisibility(View.VISIBLE);
            } else {
                foot.setVisibility(View.GONE);
            }
        }
        if (entity != null && entity.getShoppingTrolleys() != null && entity.getShoppingTrolleys().size() > 0) {
            List<ShoppingTrolleyEntity.ShoppingTrolley> trolleys = entity.getShoppingTrolleys();
            int num = 0;
            double totalMoney = 0;
            List<commodityInfo> list = new ArrayList<>();
            for (ShoppingTrolleyEntity.ShoppingTrolley trolley : trolleys) {
                // Only selected goods with inventory above zero count toward the badge, the total
                // and the checkout payload. For example, selected items of 2 × "3.50" and 1 × "10"
                // give num 2 and total 17.00; unselected or out-of-stock items are skipped.
                if (trolley.getIsSelectGoods() == 1) {
                    if (trolley.getCommodityInventoryQuantity() > 0) {
                        num++;
                        // An empty price adds nothing to the total, but the item is still counted
                        // and sent to checkout.
                        if (!TextUtils.isEmpty(trolley.getCommodityMoney())) {
                            totalMoney = totalMoney + trolley.getCommodityQuantity() * Double.parseDouble(trolley.getCommodityMoney());
                        }
                        commodityInfo info = new commodityInfo();
                        info.setCommodityID(trolley.getCommodityID());
                        info.setCommodityQuantity("" + trolley.getCommodityQuantity());
                        list.add(info);
                    }
                }
            }
            tvCardNum.setText(num + "");
            ShoppingTrolleyFragment.setPrice(new DecimalFormat("0.00").format(totalMoney), tvPrice, tvPrice2);
            String s = JsonUtils.toJson(list);
            // num is copied into an effectively final local so the lambda below can capture it.
            int finalNum1 = num;
            // The listener is replaced on every cart response, so checkout always uses the latest
            // selection snapshot in s.
            tvJiesuan.setOnClickListener(v -> {
                if (finalNum1 == 0) {
                    ToastUtils.showToast("您还没有选择商品哦");
                    return;
                }
                ActivityUtils.startActivity(SubmitOrderActivity.class, intent -> {
                    intent
                            .putExtra("commodityInfo", s)
                            .putExtra("shoppingCartOrder", "1")
                            .putExtra("isO2O", TextUtils.equals("1", b2cType));
                });
            });
        } else {
            tvCardNum.setText("0");
            // An empty or missing cart resets the badge and price, and checkout only shows a
            // toast.
            ShoppingTrolleyFragment.setPrice("", tvPrice, tvPrice2);
            tvJiesuan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtils.showToast("您还没有选择商品哦");
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When a result with request code 1 and RESULT_OK comes back, the list reloads from page 1
        // and the last clicked product page reopens after 200 ms, passing along the returned
        // "type" extra.
        if (resultCode == RESULT_OK && requestCode == 1) {
            pageindex = 1;
            presenter.requestMyRecordListPresenter(pageindex, 10, "");
            int type = data.getIntExtra("type", 0);
            new Handler().postDelayed(() -> {
                ProductDetailActivity.startUp(tag.productid
                        , StringUtils2.normalizeUrl(tag.productImage)
                        , 0
                        , activity
                        , helper.findViewById(R.id.iv_pic)
                        , type
                        , StringUtils2.isInteger(tag.goods_type) ? Integer.parseInt(tag.goods_type) : 1);
            }, 200);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the cart only after the bar has been shown once, choosing the O2O or B2C list
        // by the last added item's type.
        if (rlCar.getVisibility() == View.VISIBLE) {
            if (TextUtils.equals("1", b2cType)) {
                addProductCardPresenter.cartListPresenter();
            } else {
                addProductCardPresenter.btoccartList();
            }
        }
    }

    @OnClick({R.id.img_back, R.id.img_icon, R.id.img_zixun, R.id.tv_right, R.id.view, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.iv_right:
                ActivityUtils.startActivity(MyRecordSearchListActivity.class);
                break;
            case R.id.img_icon:
                startActivity(new Intent(this, ShoppingTrolleyActivity.class));
                break;
            case R.id.img_zixun:
                // Calls OrderDetailsActivity.goKf with fixed arguments.
                OrderDetailsActivity.goKf(this, 2, 1, "", "",
                        "", "", "", "", "");
                break;
            case R.id.tv_right:
                // Clearing all records asks for confirmation first, then calls
                // requestDelRecordAllPresenter.
                ConfirmDialog confirmDialog = new ConfirmDialog(this);
                confirmDialog.setTitle("确定清空全部浏览记录？");
                confirmDialog.setNoButton("取消", () -> {
                    confirmDialog.dismiss();
                });
                confirmDialog.setYesButton("确定", () -> {
                    presenter.requestDelRecordAllPresenter();
                    confirmDialog.dismiss();
                });
                confirmDialog.show();
                break;
            case R.id.view:
                startActivity(new Intent(this, ShoppingTrolleyActivity.class));
                break;
        }
    }

    @Override
    public void respAddProductCard(View v, String imgUrl) {
        if (TextUtils.equals("1", b2cType)) {
            addProductCardPresenter.cartListPresenter();
        } else {
            addProductCardPresenter.btoccartList();
        }
        AnimManager.Builder builder = new AnimManager.Builder();
        builder.setActivity(this);
        builder.setStartView(v);
        builder.setEndView(imgIcon);
        builder.setImageUrl(imgUrl);
        builder.setAnimListener(new AnimManager.AnimListener() {
            @Override
            public void setAnimBegin(AnimManager anim) {

            }

            @Override
            public void setAnimEnd(AnimManager anim) {
                // When the flight ends, the cart icon plays a 500 ms Tada animation.
                YoYo.AnimationComposer animator = YoYo.with(Techniques.Tada);
                animator.duration(500);
                animator.playOn(imgIcon);
            }
        });
        builder.build().startAnim();
    }
}
