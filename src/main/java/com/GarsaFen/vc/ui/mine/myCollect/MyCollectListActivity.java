/*
 * Shows the signed-in user's favourited products as a paged list, with deletion, add-to-cart and a
 * cart summary bar. MyCollectPresenter loads pages of 10 and deletes favourites;
 * AddProductCardPresenter adds items to the cart and fetches cart contents. Row taps go through
 * clickItem, which either toggles a selection in edit mode or opens the product or adds it to the
 * cart. Presenter callbacks (collectListView, delResponseView, cartListView, respAddProductCard)
 * then update the list and the bar. The shared state is isEdit, the selected ids, the accumulated
 * myCollect list, the last clicked row (tag and helper) and b2cType, which is the goods type of
 * the last item added to the cart.
 */
package com.GarsaFen.vc.ui.mine.myCollect;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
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
import com.lorriria.lib.util.ScreenUtils;
import com.lorriria.lib.util.ToastUtils;
import com.lorriria.lib.util.image.ImageLoader2;
import com.lorriria.lib.util.image.ImageOptions;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.github.hujiaweibujidao.wava.Techniques;
import com.github.hujiaweibujidao.wava.YoYo;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.uuzuche.lib_zxing.DisplayUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCollectListActivity extends BaseActivity<MyCollectPresenter> implements IMyCollectView, IAddProductCardView {

    @BindView(R.id.img_back)
    ImageView imgBack;//返回箭头
    @BindView(R.id.title)
    TextView title;//标题
    @BindView(R.id.iv_right)
    ImageView ivRight;//搜索
    @BindView(R.id.img_icon)
    ImageView imgIcon;
    @BindView(R.id.img_zixun)
    ImageView imgZixun;
    @BindView(R.id.tv_right)
    //编辑
    TextView tvRight;
    @BindView(R.id.tv_del)
    TextView tvDel;//删除
    @BindView(R.id.main1_ued_refreshLayout)
    SmartRefreshLayout main1UedRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rl_car)
    RelativeLayout rlCar;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_price2)
    TextView tvPrice2;
    @BindView(R.id.tv_card_num)
    TextView tvCardNum;
    @BindView(R.id.tv_jiesuan)
    TextView tvJiesuan;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.foot)
    View foot;

    /**
     * When true, row taps toggle selection checkboxes instead of opening the product or adding it
     * to the cart; flipped only by the edit/done text button.
     */
    boolean isEdit;
    SlimAdapter simpleAdapter;
    /**
     * Injector of the most recently clicked row, kept so onActivityResult can reuse its image view
     * as the transition source.
     */
    IViewInjector helper;
    /**
     * Product ids picked for deletion; filled by checkbox taps in edit mode and by the long-press
     * confirm, cleared when edit mode is entered, and read by delResponseView to decide which rows
     * to drop.
     */
    List<String> ids = new ArrayList<>();
    /**
     * Item of the most recently clicked row; onActivityResult reopens this product's detail.
     */
    MyCollectItem tag;
    /**
     * All pages loaded so far, in order; cleared when page 1 arrives so a refresh replaces rather
     * than appends.
     */
    List<MyCollectItem> myCollect = new ArrayList<>();
    /**
     * Second presenter, created together with the main one, for cart adds and cart listing.
     */
    AddProductCardPresenter addProductCardPresenter;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_collect_and_record_list);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected MyCollectPresenter createPresenter() {
        // Built here so it exists before any row can be clicked or onResume can query the cart.
        addProductCardPresenter = new AddProductCardPresenter(this);
        return new MyCollectPresenter(this);
    }

    @Override
    protected void bindEvent() {
        // The list stays hidden until collectListView delivers the first page.
        rvList.setVisibility(View.GONE);
        // Views are bound here before any of them is used below.
        ButterKnife.bind(this);
        simpleAdapter = SlimAdapter.create()
                .register(R.layout.item_common_product, new net.idik.lib.slimadapter.SlimInjector<MyCollectItem>() {
                    @Override
                    public void onInject(MyCollectItem data, final IViewInjector helper) {
                        // The row item is stored as the view tag so the click handlers and
                        // clickItem can read it back with getTag.
                        helper.tag(R.id.ll_layout, data);
                        if (isEdit) {
                            // Recycled rows recompute their check state from ids, so the selection
                            // survives scrolling.
                            helper.checked(R.id.cb_check_status, ids.contains(data.productid));
                            helper.visible(R.id.cb_check_status);
                            // In edit mode the content gets a negative 15dp right padding so it
                            // shifts to make room for the checkbox; otherwise it gets a normal
                            // 15dp padding.
                            helper.findViewById(R.id.ll_content_layout).setPadding(0, 0, -(int) ScreenUtils.dp2px(15), 0);
                        } else {
                            helper.gone(R.id.cb_check_status);
                            helper.findViewById(R.id.ll_content_layout).setPadding(0, 0, (int) ScreenUtils.dp2px(15), 0);
                        }
                        // Out-of-stock rows (isStock 0) show the empty label and hide the cart
                        // button; in-stock rows also hide it when goods_type and is_fictitious are
                        // both "1".
                        if (data.isStock == 0) {
                            helper.visible(R.id.tv_empty);
                            helper.gone(R.id.iv_card);
                        } else {
                            helper.gone(R.id.tv_empty);
                            if (TextUtils.equals("1", data.goods_type) && TextUtils.equals("1", data.is_fictitious)) {
                                helper.gone(R.id.iv_card);
                            } else {
                                helper.visible(R.id.iv_card);
                            }
                        }
                         if (TextUtils.equals(data.isPrescription,"1")){
                             helper.visible(R.id.iv_ischufang);
                         }else {
                             helper.gone(R.id.iv_ischufang);
                         }
                        if (TextUtils.equals(data.isPurchaseLimit,"1")){
                            helper.visible(R.id.iv_isxiangou);
                        }else {
                            helper.gone(R.id.iv_isxiangou);
                        }
                        helper.text(R.id.tv_name, data.prouductName);
                        LinearLayout llTitleHint = helper.findViewById(R.id.llTitleHint);
                        TextView tvTitleHint = helper.findViewById(R.id.tvTitleHint);
                        TextView tvTitleHint1 = helper.findViewById(R.id.tvTitleHint1);
                        // Badge choice: goods_type "1" with is_fictitious "1" gives the green
                        // in-store label; goods_type "1" otherwise gives the red one-hour label
                        // when CApp.hasCity is set, else the blue reservation label; any other
                        // goods_type gives the orange express label.
                        if (TextUtils.equals("1", data.goods_type)) {
                            if (TextUtils.equals("1", data.is_fictitious)) {
                                llTitleHint.setBackgroundColor(ContextCompat.getColor(MyCollectListActivity.this, R.color.clo_4fcf91));
                                tvTitleHint.setBackgroundColor(ContextCompat.getColor(MyCollectListActivity.this, R.color.clo_4fcf91));
                                tvTitleHint1.setTextColor(ContextCompat.getColor(MyCollectListActivity.this, R.color.clo_4fcf91));
                                tvTitleHint.setText("到店服务");
                            } else {
                                if (CApp.hasCity){
                                    llTitleHint.setBackgroundResource(R.drawable.shape_de3526_df582a_radius2);
                                    tvTitleHint.setBackgroundResource(R.drawable.shape_de3526_df582a_left_radius2);
                                    tvTitleHint1.setTextColor(ContextCompat.getColor(MyCollectListActivity.this, R.color.clo_de3526));
                                    tvTitleHint.setText("1小时达");
                                }else {
                                    llTitleHint.setBackgroundResource(R.drawable.shape_50a7f8_radius2);
                                    tvTitleHint.setBackgroundColor(Color.TRANSPARENT);
                                    tvTitleHint1.setTextColor(ContextCompat.getColor(MyCollectListActivity.this, R.color.clo_50a7f8));
                                    tvTitleHint.setText("接受预定");
                                }
                            }
                        } else {
                            llTitleHint.setBackgroundResource(R.drawable.shape_fa7a1f_f6a431_radius2);
                            tvTitleHint.setBackgroundResource(R.drawable.shape_fa7a1f_f6a431_left_radius2);
                            tvTitleHint1.setTextColor(ContextCompat.getColor(MyCollectListActivity.this, R.color.clo_fa7a1f));
                            tvTitleHint.setText("快递发货");
                        }

                        tvTitleHint1.setText(TextUtils.isEmpty(data.goods_type_title) ? "" : data.goods_type_title);
                        FlowLayout flowLayout = helper.findViewById(R.id.flowLayout);
                        // Both tag rows are capped at one line. removeAllViews runs before filling
                        // because recycled rows would otherwise keep the previous item's chips.
                        flowLayout.setMaxLine(1);
                        //填充标签
                        if (!(data.preferentialList == null || data.preferentialList.size() <= 0)) {
                            flowLayout.setVisibility(View.VISIBLE);
                            flowLayout.removeAllViews();
                            for (String preferentialList : data.preferentialList) {
                                TextView textView = new TextView(MyCollectListActivity.this);
                                textView.setTextSize(9);
                                textView.setText(preferentialList);
                                textView.setTextColor(Color.parseColor("#FB3914"));
                                textView.setBackgroundResource(R.drawable.bg_strok_color_fb3914);
                                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                lp.setMargins(0, 0, DisplayUtil.dip2px(MyCollectListActivity.this, 4), 0);
                                textView.setLayoutParams(lp);
                                flowLayout.addView(textView);
                            }
                        } else {
                            flowLayout.setVisibility(View.GONE);
                        }
                        //填充症状
                        FlowLayout flowLayout2 = helper.findViewById(R.id.flowLayout2);
                        flowLayout2.setMaxLine(1);
                        // An empty symptom_name hides the whole symptom row.
                        if (TextUtils.isEmpty(data.symptom_name)) {
                            flowLayout2.setVisibility(View.GONE);
                        } else {
                            flowLayout2.setVisibility(View.VISIBLE);
                            flowLayout2.removeAllViews();
                            // A comma-separated value becomes one chip per part, so "a,b" gives
                            // two chips; a value without a comma gives a single chip.
                            if (data.symptom_name.indexOf(",") != -1) {
                                String[] spList = data.symptom_name.split(",");
                                int temp = spList.length;
                                for (int i = 0; i < temp; i++) {
                                    TextView textView = new TextView(MyCollectListActivity.this);
                                    textView.setTextSize(10);
                                    textView.setText(spList[i]);
                                    textView.setTextColor(Color.parseColor("#8E8E8E"));
                                    textView.setBackgroundResource(R.drawable.circle_f6f6f6_7dp_padding);
                                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                    lp.setMargins(0, 0, DisplayUtil.dip2px(MyCollectListActivity.this, 4), 0);
                                    textView.setLayoutParams(lp);
                                    flowLayout2.addView(textView);
                                }
                            } else {
                                TextView textView = new TextView(MyCollectListActivity.this);
                                textView.setTextSize(10);
                                textView.setText(data.symptom_name);
                                textView.setTextColor(Color.parseColor("#8E8E8E"));
                                textView.setBackgroundResource(R.drawable.circle_f6f6f6_7dp_padding);
                                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                lp.setMargins(0, 0, DisplayUtil.dip2px(MyCollectListActivity.this, 4), 0);
                                textView.setLayoutParams(lp);
                                flowLayout2.addView(textView);
                            }
                        }
                        //规格
                        helper.text(R.id.tv_spec, data.specification);
                        //厂家
                        helper.text(R.id.tv_company, data.factory_name);
                        // The price is split into an integer part and a fraction part for two text
                        // sizes: "12.5" shows "12." and "5", "12" shows "12." and "00", and an
                        // empty price shows "0." and "00".
                        if (!TextUtils.isEmpty(data.price)) {
                            if (data.price.indexOf(".") != -1) {
                                String[] spList = data.price.split("\\.");
                                helper.text(R.id.tv_price, spList[0] + ".");
                                helper.text(R.id.tv_price2, spList[1]);
                            } else {
                                helper.text(R.id.tv_price, data.price + ".");
                                helper.text(R.id.tv_price2, "00");
                            }
                        } else {
                            helper.text(R.id.tv_price, "0.");
                            helper.text(R.id.tv_price2, "00");
                        }
                        //评论
                        helper.text(R.id.tv_commits, (data.evaluateCount == null ? 0 : data.evaluateCount) + "");
                        helper.tag(R.id.iv_card, data);
                        helper.tag(R.id.ll_layout, data);
                        //图片
                        ImageLoader2.display(MyCollectListActivity.this, helper.findViewById(R.id.iv_pic), ImageOptions.forUrl(StringUtils2.normalizeUrl(data.productImage)));
                        // Row and cart button share clickItem, which tells them apart by the
                        // clicked view's id.
                        helper.clicked(R.id.ll_layout, view -> {
                            clickItem(view, helper, StringUtils2.normalizeUrl(data.productImage));
                        });
                        helper.clicked(R.id.iv_card, view -> {
                            clickItem(view, helper, StringUtils2.normalizeUrl(data.productImage));
                        });
                        // Long press deletes a single favourite after confirmation. Its id is
                        // added to ids so that delResponseView removes the row once the request
                        // succeeds; "2" is passed as the record type for favourites.
                        helper.longClicked(R.id.ll_layout, v -> {//长按时间删除收藏
                            MyCollectItem itemData = (MyCollectItem) v.getTag();
                            ConfirmDialog errorFragment = new ConfirmDialog(MyCollectListActivity.this);
                            errorFragment.setTitle("确定删除该收藏？");
                            errorFragment.setNoButton("取消", () -> errorFragment.dismiss());
                            errorFragment.setYesButton("确定", () -> {
                                ids.add(itemData.productid);
                                presenter.requestDelRecordListPresenter(itemData.productid, "2");
                                errorFragment.dismiss();
                            });
                            errorFragment.show();
                            return true;
                        });
                    }
                });
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(simpleAdapter);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("编辑");
        title.setText("我的收藏");
        ivRight.setVisibility(View.VISIBLE);
        // Places the search icon just left of the edit button.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.LEFT_OF, R.id.tv_right);
        ivRight.setLayoutParams(params);
        // Loads the first page, 10 items per page.
        presenter.requestMyCollectListPresenter(pageindex, 10, "");
        //监听刷新
        main1UedRefreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more requests the next page; refresh resets to page 1, which makes
                // collectListView clear the accumulated list.
                pageindex += 1;
                presenter.requestMyCollectListPresenter(pageindex, 10, "");
            }
        }).setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageindex = 1;
                presenter.requestMyCollectListPresenter(pageindex, 10, "");
            }
        });
        //监听滑动到最后一项
        rvList.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastPosition = layoutManager.findLastVisibleItemPosition();
                if (main1UedRefreshLayout.isEnableLoadMore()) {
                    foot.setVisibility(View.GONE);
                } else {
                    if (lastPosition == myCollect.size() - 1 && rlCar.getVisibility() == View.VISIBLE) {
                        foot.setVisibility(View.VISIBLE);
                    } else {
                        foot.setVisibility(View.GONE);
                    }
                }
            }
        });

        // Shows 10 shimmering placeholder rows until the first page arrives; collectListView hides
        // them 100ms after page 1 is applied.
        skeletonScreen = Skeleton.bind(rvList)
                .adapter(simpleAdapter)
                .shimmer(true)
                .angle(0)
                .color(R.color.white)
                .frozen(true)
                .duration(1200)
                .count(10)
                .load(R.layout.item_framgnet_main_home_item_product2_loading)
                .show();
    }

    SkeletonScreen skeletonScreen;
    /**
     * Goods type of the item last added to the cart; "1" selects cartListPresenter and marks the
     * checkout as O2O, and anything else selects btoccartList.
     */
    private String b2cType = "";

    @Override
    public void cartListView(ShoppingTrolleyEntity item) {
        // The first cart response reveals the bar, logs the customer-service display event and
        // recomputes the foot view with the same rule as the scroll listener.
        if (rlCar.getVisibility() == View.GONE) {
            rlCar.setVisibility(View.VISIBLE);
            LoginActivity.umEventLabel(this, "customer_service_show", "我的收藏客服");
            LinearLayoutManager layoutManager = (LinearLayoutManager) rvList.getLayoutManager();
            int lastPosition = layoutManager.findLastVisibleItemPosition();
            if (main1UedRefreshLayout.isEnableLoadMore()) {
                foot.setVisibility(View.GONE);
            } else {
                if (lastPosition == myCollect.size() - 1 && rlCar.getVisibility() == View.VISIBLE) {
                    foot.setVisibility(View.VISIBLE);
                } else {
                    foot.setVisibility(View.GONE);
                }
            }
        }
        // Only cart lines that are selected and still in stock count. The total is the sum of
        // quantity × price, so 2 × "3.50" plus 1 × "10" gives 17.00, shown as "17.00"; lines with
        // an empty price count toward the number but add nothing to the total.
        if (item != null && item.getShoppingTrolleys() != null && item.getShoppingTrolleys().size() > 0) {
            //设置购物车中商品数量
            double totalPrice = 0;
            List<commodityInfo> list = new ArrayList<>();
            int count = 0;
            for (ShoppingTrolleyEntity.ShoppingTrolley product : item.getShoppingTrolleys()) {
                if (product.getIsSelectGoods() == 1 && product.getCommodityInventoryQuantity() > 0) {
                    count++;
                    if (!TextUtils.isEmpty(product.getCommodityMoney())) {
                        totalPrice += product.getCommodityQuantity() * Double.parseDouble(product.getCommodityMoney());
                    }
                    commodityInfo item1 = new commodityInfo();
                    item1.setCommodityID(product.getCommodityID());
                    item1.setCommodityQuantity(product.getCommodityQuantity() + "");
                    list.add(item1);
                }
            }
            tvCardNum.setText(count + "");
            ShoppingTrolleyFragment.setPrice(new DecimalFormat("0.00").format(totalPrice), tvPrice, tvPrice2);
            // The chosen lines are serialised once here and handed to SubmitOrderActivity, marked
            // as a cart order.
            String data = JsonUtils.toJson(list);
            // Copied into an effectively final local so the click lambda can capture it; a count
            // of 0 shows a toast instead of going to checkout.
            int finalCount = count;
            tvJiesuan.setOnClickListener(v -> {
                if (finalCount == 0) {
                    ToastUtils.showToast("您还没有选择商品哦");
                    return;
                }
                ActivityLauncher.startActivity(SubmitOrderActivity.class, intent
                        -> intent.putExtra("commodityInfo", data)
                        .putExtra("shoppingCartOrder","1")
                        .putExtra("isO2O", TextUtils.equals("1", b2cType)));
            });
        } else {
            // With an empty or missing cart the bar shows 0 items and an empty price, and checkout
            // only shows a toast.
            tvCardNum.setText("0");
            ShoppingTrolleyFragment.setPrice("", tvPrice, tvPrice2);
            tvJiesuan.setOnClickListener(v -> {
                ToastUtils.showToast("您还没有选择商品哦");
            });
        }
    }

    @Override
    public void collectListView(List<MyCollectItem> item) {
        if (rvList.getVisibility() == View.GONE) {
            rvList.setVisibility(View.VISIBLE);
        }
        // Page 1 replaces the list; later pages append to it.
        if (pageindex == 1) {
            myCollect.clear();
        }
        myCollect.addAll(item);
        if (main1UedRefreshLayout != null && main1UedRefreshLayout.isRefreshing())
            main1UedRefreshLayout.finishRefresh();
        if (main1UedRefreshLayout != null && main1UedRefreshLayout.isLoading())
            main1UedRefreshLayout.finishLoadMore();
        // More pages are assumed only when a full multiple of 10 came back: 10 items enables
        // load-more, while 7 or 0 disables it.
        if (item.size() > 0 && item.size() % 10 == 0) {
            main1UedRefreshLayout.setEnableLoadMore(true);
        } else {
            main1UedRefreshLayout.setEnableLoadMore(false);
        }
        simpleAdapter.updateData(myCollect);
        if (pageindex == 1) {
            // The skeleton is hidden only after the first page, since later pages load under an
            // already visible list.
            rvList.postDelayed(() -> skeletonScreen.hide(), 100);
        }
    }

    @Override
    public void delResponseView() {
        List strings = simpleAdapter.getData();
        // Walks backwards so that removing an index does not shift the entries not yet checked.
        for (int i = strings.size() - 1; i >= 0; i--) {
            if (ids.indexOf(((MyCollectItem) strings.get(i)).productid) != -1) {
                strings.remove(i);
            }
        }
        simpleAdapter.updateData(strings);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(String SaveSuccessType) {
        // Only the "locationSaveSuccess" event reloads the list, starting again from page 1.
        if (TextUtils.equals("locationSaveSuccess", SaveSuccessType)) {
            pageindex = 1;
            presenter.requestMyCollectListPresenter(pageindex, 10, "");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity(FinishActivity finishActivity) {
        // Closes this screen when a FinishActivity event asks for it.
        if (finishActivity.isFinish()) {
            finish();
        }
    }

    @OnClick({R.id.img_back, R.id.iv_right, R.id.img_icon, R.id.img_zixun, R.id.tv_right, R.id.view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.iv_right://跳转搜索页面
                ActivityLauncher.startActivity(MyCollectSearchListActivity.class);
                break;
            case R.id.img_zixun://咨询客服
                OrderDetailsActivity.goKf(this, 2, 1, "", "", "", "", "", "", "");
                break;
            case R.id.img_icon://购物车
                ActivityLauncher.startActivity(ShoppingTrolleyActivity.class);
                break;
            case R.id.view:
                ActivityLauncher.startActivity(ShoppingTrolleyActivity.class);
                break;
            case R.id.tv_right://编辑
                // notifyDataSetChanged rebinds every row so checkboxes and padding follow the new
                // mode.
                isEdit = !isEdit;
                simpleAdapter.notifyDataSetChanged();
                if (isEdit) {
                    tvDel.setVisibility(View.VISIBLE);
                    // Entering edit mode starts with an empty selection and hides the cart bar.
                    // Leaving edit mode does not show the bar again; it stays hidden until
                    // cartListView runs next.
                    ids.clear();
                    tvRight.setText("完成");
                    rlCar.setVisibility(View.GONE);
                } else {
                    tvDel.setVisibility(View.GONE);
                    tvRight.setText("编辑");
                }
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.tv_del)
    public void onViewClickedDelete() {
        // Joins ids with a trailing comma, so ["a","b"] becomes "a,b,"; an empty selection yields
        // an empty string and only shows a toast.
        StringBuilder ids2 = new StringBuilder();
        for (String id : ids) {
            ids2.append(id).append(",");
        }
        if (TextUtils.isEmpty(ids2.toString())) {
            ToastUtils.showToast("您还没有选择商品哦");
            return;
        }
        ConfirmDialog errorFragment = new ConfirmDialog(MyCollectListActivity.this);
        errorFragment.setTitle("确定删除所选收藏？");
        errorFragment.setNoButton("取消", () -> {
            errorFragment.dismiss();
        });
        errorFragment.setYesButton("确定", () -> {
            // Sends the whole joined selection in one delete request; delResponseView later
            // removes the matching rows.
            presenter.requestDelRecordListPresenter(ids2.toString(), "2");
            errorFragment.dismiss();
        });
        errorFragment.show();
    }

    @SuppressLint("WrongConstant")
    private void clickItem(View v, IViewInjector helper, String imgUrl) {
        // Remembers the clicked row and its item for onActivityResult.
        this.helper = helper;
        tag = (MyCollectItem) v.getTag();
        if (isEdit) {//编辑
            // The checkbox's current state decides the toggle: a checked box removes the id and
            // unchecks it, an unchecked box adds the id and checks it.
            if (((CheckBox) helper.findViewById(R.id.cb_check_status)).isChecked()) {
                ids.remove(tag.productid);
                helper.checked(R.id.cb_check_status, false);
            } else {
                ids.add(tag.productid);
                helper.checked(R.id.cb_check_status, true);
            }
        } else {//点击条目
            if (v.getId() == R.id.ll_layout) {
                // The product image view is passed along for the transition; a goods_type that is
                // not an integer falls back to type 1.
                ProductDetailActivity.startUp(tag.productid, StringUtils2.normalizeUrl(tag.productImage), 0, activity, helper.findViewById(R.id.iv_pic), 0,
                        StringUtils2.isInteger(tag.goods_type) ? Integer.parseInt(tag.goods_type) : 1);
            } else if (v.getId() == R.id.iv_card) {//添加购物车
                // Adds one unit of this product, sent as a one-element JSON list.
                commodityInfo item = new commodityInfo();
                item.commodityID = tag.productid;
                item.commodityQuantity = "1";
                List<commodityInfo> list = new ArrayList<>();
                list.add(item);
                String data = new Gson().toJson(list);
                // The goods type is recorded before the request so that respAddProductCard and
                // onResume query the matching cart.
                b2cType = tag.goods_type;
                // The cart button view and image URL are passed so the success callback can
                // animate from this button.
                addProductCardPresenter.requestAddShooppCardPresenter(data, helper.findViewById(R.id.iv_card), imgUrl, tag.goods_type);
                Map<String, Object> map = new HashMap<>();
                map.put("goodsID", tag.productid);
                // Logs an O2O or B2C add-to-cart event depending on the goods type.
                LoginActivity.umEvent(this, TextUtils.equals("1", b2cType) ? "O2O_add_cart" : "B2C_add_cart", map);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the cart only when the bar is already shown, using the cart that matches the
        // last added goods type.
        if (rlCar.getVisibility() == View.VISIBLE) {
            if (TextUtils.equals("1", b2cType)) {
                addProductCardPresenter.cartListPresenter();
            } else {
                addProductCardPresenter.btoccartList();
            }
        }
    }

    @Override
    public void respAddProductCard(View view, String imgUrl) {
        // Reloads the matching cart so the bar reflects the new item.
        if (TextUtils.equals("1", b2cType)) {
            addProductCardPresenter.cartListPresenter();
        } else {
            addProductCardPresenter.btoccartList();
        }
        // Flies the product image from the tapped cart button to the cart icon, then plays a 500ms
        // Tada animation on the icon when it lands.
        AnimManager.Builder builder = new AnimManager.Builder().setActivity(MyCollectListActivity.this).setStartView(view).setEndView(imgIcon);
        builder.setImageUrl(imgUrl);
        builder.setAnimListener(new AnimManager.AnimListener() {
            @Override
            public void setAnimBegin(AnimManager anim) {
            }

            @Override
            public void setAnimEnd(AnimManager anim) {
                YoYo.AnimationComposer animator = YoYo.with(Techniques.Tada);
                animator.duration(500).playOn(imgIcon);
            }
        }).build().startAnim();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 1 reloads from page 1 and reopens the last
        // clicked product.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            this.pageindex = 1;
            presenter.requestMyCollectListPresenter(pageindex, 10, "");
            int type = data.getIntExtra("type", 0);
            // After a 200ms delay the detail screen opens for tag, using the returned type extra
            // (0 if absent) and the image view of the stored row.
            new Handler().postDelayed(() -> {
                ProductDetailActivity.startUp(tag.productid, StringUtils2.normalizeUrl(tag.productImage), 0, activity, helper.findViewById(R.id.iv_pic), type,
                        StringUtils2.isInteger(tag.goods_type) ? Integer.parseInt(tag.goods_type) : 1);
            }, 200);
        }
    }
}
