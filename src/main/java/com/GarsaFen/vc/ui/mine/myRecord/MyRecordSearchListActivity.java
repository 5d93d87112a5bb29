/*
 * Shows a searchable, paged list of the user's product browsing records, grouped under date
 * headers, with a cart summary bar for adding items and checking out. The main presenter loads
 * pages through requestMyRecordListPresenter and answers in getRecordListView, which merges pages
 * into recordItems and recomputes which rows start a new date; deletions answer through the
 * delResponseView overloads. A second presenter handles add-to-cart and cart listing, answering in
 * respAddProductCard and cartListView, and the shared b2cType field picks which cart list is
 * fetched. clickItem records the tapped row and its view helper so onActivityResult can reopen
 * that product's detail screen. EventBus messages can reload the list or close the screen.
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
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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
import com.lorriria.lib.util.ActivityLauncher;
import com.lorriria.lib.util.JsonUtils;
import com.lorriria.lib.util.KeyboardUtils;
import com.lorriria.lib.util.ToastUtils;
import com.lorriria.lib.util.image.ImageLoader2;
import com.lorriria.lib.util.image.ImageOptions;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.ethanhua.skeleton.SkeletonScreen;
import com.github.hujiaweibujidao.wava.Techniques;
import com.github.hujiaweibujidao.wava.YoYo;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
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

/**
 * Implements two view contracts: IMyRcordView receives record list and delete results,
 * IAddProductCardView receives add-to-cart and cart list results.
 */
public class MyRecordSearchListActivity extends BaseActivity<MyRecordPresenter> implements IMyRcordView, IAddProductCardView {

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
    @BindView(R.id.rl_car)
    RelativeLayout rlCar;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.img_delete)
    ImageView imgDelete;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.img_zixun)
    ImageView imgZixun;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout main1UedRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView rvList;
    @BindView(R.id.foot)
    View foot;

    /**
     * Every loaded record across pages, in display order; replaced on page 1, appended on later
     * pages, and handed whole to the adapter after each change.
     */
    private List<MyRecordItem> recordItems = new ArrayList<>();
    private SlimAdapter simpleAdapter;
    /**
     * Row helper and record of the item last passed to clickItem; onActivityResult reuses both to
     * reopen that product's detail with the row image as the shared view. Both stay null until a
     * row is clicked.
     */
    IViewInjector helper;
    MyRecordItem tag;

    private SkeletonScreen skeletonScreen;
    /**
     * True until the first list response arrives, which is the only one that hides the skeleton
     * placeholder.
     */
    private boolean isFirst = true;

    /**
     * Created in createPresenter next to the main presenter; handles add-to-cart and both kinds of
     * cart list request.
     */
    AddProductCardPresenter addProductCardPresenter;

    /**
     * Goods type of the last item added to the cart; "1" selects cartListPresenter and marks
     * checkout as O2O, any other value, including this initial empty string, selects btoccartList.
     */
    private String b2cType = "";

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_record_search_list);
        // A fresh screen starts at page 1; pageindex is the page counter that load-more increments
        // and refresh or search resets.
        pageindex = 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the @OnClick handler to this activity.
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 1 is handled: the list reloads from page 1
        // with the current search text, then after 200 ms the last clicked record's detail opens
        // again, passing the returned type extra (0 when absent) where clickItem passes 0.
        if (resultCode == RESULT_OK && requestCode == 1) {
            pageindex = 1;
            presenter.requestMyRecordListPresenter(pageindex, 10, etSearch.getText().toString());
            int type = data.getIntExtra("type", 0);
            new Handler().postDelayed(() -> {
                // The goods type is parsed to an int when StringUtils2.isInteger accepts it and
                // falls back to 1 otherwise.
                ProductDetailActivity.startUp(tag.productid, StringUtils2.normalizeUrl(tag.productImage), 0, activity, helper.findViewById(R.id.iv_pic), type, StringUtils2.isInteger(tag.goods_type) ? Integer.parseInt(tag.goods_type) : 1);
            }, 200);
        }
    }

    @Override
    protected void bindEvent() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The delete icon tracks whether the box has text, so clearing it through
                // img_delete also hides the icon.
                if (!TextUtils.isEmpty(s)) {
                    imgDelete.setVisibility(View.VISIBLE);
                } else {
                    imgDelete.setVisibility(View.GONE);
                }
            }
        });

        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Regaining focus restores the delete icon that a submitted search hid, but only
                // when text is present; losing focus leaves it unchanged.
                if (hasFocus) {
                    String s = etSearch.getText().toString();
                    if (!TextUtils.isEmpty(s)) {
                        imgDelete.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A search submit resets paging and requests the first 10 records matching the
                // typed text; returning true consumes the action, while other actions fall through
                // to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    pageindex = 1;
                    presenter.requestMyRecordListPresenter(pageindex, 10, etSearch.getText().toString());
                    KeyboardUtils.hideKeyboard(etSearch);
                    etSearch.clearFocus();
                    imgDelete.setVisibility(View.GONE);
                    return true;
                }
                return false;
            }
        });

        // Binds one browsing record to an item_product_record row; rows are recycled, so each view
        // is set in both branches of every check and dynamic chips are removed before being
        // rebuilt.
        simpleAdapter = SlimAdapter.create().register(R.layout.item_product_record, new net.idik.lib.slimadapter.SlimInjector<MyRecordItem>() {
            @Override
            public void onInject(final MyRecordItem data, final IViewInjector helper3) {

                // The record is stored as the tag of the row and of the cart icon; clickItem and
                // the long-click handler read it back with getTag.
                helper3.tag(R.id.ll_layout, data);

                // beforeRecordDate, computed in getRecordListView and delResponseView, shows the
                // date header only on the first row of each date group.
                if (data.beforeRecordDate) {
                    helper3.visible(R.id.tv_head);
                } else {
                    helper3.gone(R.id.tv_head);
                }
                helper3.text(R.id.tv_head, data.recordDate);
                if (TextUtils.equals(data.isPrescription, "1")) {
                    helper3.visible(R.id.iv_ischufang);
                } else {
                    helper3.gone(R.id.iv_ischufang);
                }

                if (TextUtils.equals(data.isPurchaseLimit, "1")) {
                    helper3.visible(R.id.iv_isxiangou);
                } else {
                    helper3.gone(R.id.iv_isxiangou);
                }

                helper3.text(R.id.tv_name, data.prouductName);

                LinearLayout llTitleHint = (LinearLayout) helper3.findViewById(R.id.llTitleHint);
                TextView tvTitleHint = helper3.findViewById(R.id.tvTitleHint);
                TextView tvTitleHint1 = helper3.findViewById(R.id.tvTitleHint1);

                // Picks the delivery badge: goods type 1 with is_fictitious 1 gets the green 到店服务
                // style, other type 1 goods get 1小时达 when CApp.hasCity is set or 接受预定 otherwise,
                // and every other goods type gets 快递发货.
                if (TextUtils.equals("1", data.goods_type)) {
                    if (TextUtils.equals("1", data.is_fictitious)) {
                        llTitleHint.setBackgroundColor(ContextCompat.getColor(MyRecordSearchListActivity.this, R.color.clo_4fcf91));
                        tvTitleHint.setBackgroundColor(ContextCompat.getColor(MyRecordSearchListActivity.this, R.color.clo_4fcf91));
                        tvTitleHint1.setTextColor(ContextCompat.getColor(MyRecordSearchListActivity.this, R.color.clo_4fcf91));
                        tvTitleHint.setText("到店服务");
                    } else {
                        if (CApp.hasCity) {
                            llTitleHint.setBackgroundResource(R.drawable.shape_de3526_df582a_radius2);
                            tvTitleHint.setBackgroundResource(R.drawable.shape_de3526_df582a_left_radius2);
                            tvTitleHint1.setTextColor(ContextCompat.getColor(MyRecordSearchListActivity.this, R.color.clo_de3526));
                            tvTitleHint.setText("1小时达");
                        } else {
                            llTitleHint.setBackgroundResource(R.drawable.shape_50a7f8_radius2);
                            tvTitleHint.setBackgroundColor(Color.TRANSPARENT);
                            tvTitleHint1.setTextColor(ContextCompat.getColor(MyRecordSearchListActivity.this, R.color.clo_50a7f8));
                            tvTitleHint.setText("接受预定");
                        }
                    }
                } else {
                    llTitleHint.setBackgroundResource(R.drawable.shape_fa7a1f_f6a431_radius2);
                    tvTitleHint.setBackgroundResource(R.drawable.shape_fa7a1f_f6a431_left_radius2);
                    tvTitleHint1.setTextColor(ContextCompat.getColor(MyRecordSearchListActivity.this, R.color.clo_fa7a1f));
                    tvTitleHint.setText("快递发货");
                }
                // A null title shows as empty text rather than the word null.
                String goods_type_title = "";
                if (data.goods_type_title != null) {
                    goods_type_title = data.goods_type_title;
                }
                tvTitleHint1.setText(goods_type_title);

                helper3.text(R.id.tv_spec, data.specification);

                helper3.text(R.id.tv_company, data.factory_name);
                // Splits the price around the decimal point into two text views: "12.5" shows as
                // "12." and "5", "12" as "12." and "00", and an empty price as "0." and "00".
                String price = data.price;
                if (!TextUtils.isEmpty(price)) {
                    if (price.indexOf(".") != -1) {
                        String p1 = price.split("\\.")[0];
                        String p2 = price.split("\\.")[1];
                        helper3.text(R.id.tv_price, p1 + ".");
                        helper3.text(R.id.tv_price2, p2);
                    } else {
                        helper3.text(R.id.tv_price, price + ".");
                        helper3.text(R.id.tv_price2, "00");
                    }
                } else {
                    helper3.text(R.id.tv_price, "0.");
                    helper3.text(R.id.tv_price2, "00");
                }

                FlowLayout mFlowLayout = helper3.findViewById(R.id.flowLayout);
                mFlowLayout.setMaxLine(1);
                // Offer chips are rebuilt from preferentialList on each bind; removeAllViews drops
                // the chips left from the record this recycled row showed before. Each chip is 9sp
                // red text with a 4dp right margin, and setMaxLine(1) keeps them to one line.
                if (data.preferentialList != null && data.preferentialList.size() > 0) {
                    mFlowLayout.setVisibility(View.VISIBLE);
                    mFlowLayout.removeAllViews();
                    for (String string : data.preferentialList) {
                        TextView textView = new TextView(MyRecordSearchListActivity.this);
                        textView.setTextSize(9f);
                        textView.setText(string);
                        textView.setTextColor(Color.parseColor("#FB3914"));
                        textView.setBackgroundResource(R.drawable.bg_strok_color_fb3914);
                        ViewGroup.MarginLayoutParams layoutParams=new LinearLayout.LayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
                        layoutParams.setMargins(0,0, DisplayUtil.dip2px(MyRecordSearchListActivity.this,
                                4f),0);
                        textView.setLayoutParams(layoutParams);
                        mFlowLayout.addView(textView);
                    }
                } else {
                    mFlowLayout.setVisibility(View.GONE);
                }

                FlowLayout mFlowLayout2 = helper3.findViewById(R.id.flowLayout2);
                mFlowLayout2.setMaxLine(1);
                if (!TextUtils.isEmpty(data.symptom_name)) {
                    mFlowLayout2.setVisibility(View.VISIBLE);
                    mFlowLayout2.removeAllViews();
                    // A comma-separated symptom_name becomes one grey chip per part, so "a,b"
                    // gives two chips; a name without commas gives a single chip holding the whole
                    // name.
                    if (data.symptom_name.indexOf(",") != -1) {
                        for (String string : data.symptom_name.split(",")) {
                            TextView textView = new TextView(MyRecordSearchListActivity.this);
                            textView.setTextSize(10f);
                            textView.setText(string);
                            textView.setTextColor(Color.parseColor("#8E8E8E"));
                            textView.setBackgroundResource(R.drawable.circle_f6f6f6_7dp_padding);
                            ViewGroup.MarginLayoutParams layoutParams=new LinearLayout.LayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
                            layoutParams.setMargins(0,0, DisplayUtil.dip2px(MyRecordSearchListActivity.this,
                                    4f),0);
                            textView.setLayoutParams(layoutParams);

                            mFlowLayout2.addView(textView);
                        }
                    } else {
                        TextView textView = new TextView(MyRecordSearchListActivity.this);
                        textView.setTextSize(10f);
                        textView.setText(data.symptom_name);
                        textView.setTextColor(Color.parseColor("#8E8E8E"));
                        textView.setBackgroundResource(R.drawable.circle_f6f6f6_7dp_padding);
                        ViewGroup.MarginLayoutParams layoutParams=new LinearLayout.LayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
                        layoutParams.setMargins(0,0, DisplayUtil.dip2px(MyRecordSearchListActivity.this,
                                4f),0);
                        textView.setLayoutParams(layoutParams);
                        mFlowLayout2.addView(textView);
                    }
                } else {
                    mFlowLayout2.setVisibility(View.GONE);
                }
                // Appending an empty string turns evaluateCount into text for the view.
                helper3.text(R.id.tv_commits, data.evaluateCount + "");

                helper3.tag(R.id.iv_card, data);

                helper3.tag(R.id.ll_layout, data);

                // Out-of-stock records (isStock 0) show the empty label instead of the cart icon;
                // in-stock records hide the cart icon only for goods type 1 with is_fictitious 1.
                if (data.isStock == 0) {
                    helper3.visible(R.id.tv_empty);
                    helper3.gone(R.id.iv_card);
                } else {
                    helper3.gone(R.id.tv_empty);
                    if (TextUtils.equals("1", data.goods_type) && TextUtils.equals("1", data.is_fictitious)) {
                        //虚拟物品
                        helper3.gone(R.id.iv_card);
                    } else {
                        helper3.visible(R.id.iv_card);
                    }
                }


                ImageLoader2.display(MyRecordSearchListActivity.this, helper3.findViewById(R.id.iv_pic), ImageOptions.forUrl(StringUtils2.normalizeUrl(data.productImage)));

                // Row and cart-icon taps share clickItem, which tells them apart by view id and
                // passes the normalized image URL on with an add-to-cart request.
                helper3.clicked(R.id.ll_layout, v -> clickItem(v, helper3, StringUtils2.normalizeUrl(data.productImage)));

                helper3.clicked(R.id.iv_card, v -> clickItem(v, helper3, StringUtils2.normalizeUrl(data.productImage)));

                // A long press asks for confirmation, then asks the presenter to delete this
                // record's productid; the result returns through a delResponseView overload.
                // Returning true keeps the press from also firing the row's click.
                helper3.longClicked(R.id.ll_layout, v -> {
                    MyRecordItem tag = (MyRecordItem) v.getTag();
                    //展示dialog提醒
                    ConfirmDialog confirmDialog = new ConfirmDialog(MyRecordSearchListActivity.this);
                    confirmDialog.setTitle("确定删除该浏览记录？");
                    confirmDialog.setNoButton("取消", () -> confirmDialog.dismiss());
                    confirmDialog.setYesButton("确定", () -> {
                        presenter.requestDelRecordListPresenter(tag.productid);
                        confirmDialog.dismiss();
                    });
                    confirmDialog.show();
                    return true;
                });
            }
        });
        // The list stays hidden until getRecordListView makes it visible on the first response.
        rvList.setVisibility(View.GONE);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(simpleAdapter);

        // Pull-to-refresh reloads page 1 and load-more requests the next page; both reuse the
        // current search text so paging stays within one query.
        main1UedRefreshLayout.setOnRefreshListener((com.scwang.smartrefresh.layout.listener.OnRefreshListener) layout -> {
            pageindex = 1;
            presenter.requestMyRecordListPresenter(pageindex, 10, etSearch.getText().toString());
        });
        main1UedRefreshLayout.setOnLoadMoreListener((com.scwang.smartrefresh.layout.listener.OnLoadMoreListener) layout -> {
            pageindex++;
            presenter.requestMyRecordListPresenter(pageindex, 10, etSearch.getText().toString());
        });
        rvList.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                // The footer shows only when no more pages remain, the last record is visible and
                // the cart bar is shown; every other case hides it. cartListView repeats this
                // check when the cart bar first appears.
                if (!main1UedRefreshLayout.isEnableLoadMore()) {
                    if (lastVisibleItemPosition == recordItems.size() - 1) {
                        if (rlCar.getVisibility() == View.VISIBLE) {
                            foot.setVisibility(View.VISIBLE);
                        } else {
                            foot.setVisibility(View.GONE);
                        }
                    } else {
                        foot.setVisibility(View.GONE);
                    }
                } else {
                    foot.setVisibility(View.GONE);
                }
            }
        });

        //骨架屏
        RecyclerViewSkeletonScreen.Builder builder = Skeleton.bind(rvList);
        // Shows 10 shimmering placeholder rows of the loading layout on rvList; getRecordListView
        // hides them once, 100 ms after the first response.
        builder.adapter(simpleAdapter);
        builder.shimmer(true);
        builder.angle(0);
        builder.color(R.color.white);
        builder.frozen(true);
        builder.duration(1200);
        builder.count(10);
        builder.load(R.layout.item_framgnet_main_home_item_product2_loading);
        skeletonScreen = builder.show();
    }

    @OnClick({R.id.tv_cancel, R.id.img_zixun, R.id.img_delete, R.id.view, R.id.img_icon})
    public void onViewClicked(View view) {
        // img_delete only clears the text, and the text watcher then hides the icon; both view and
        // img_icon open the full shopping cart screen.
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.img_zixun:
                //客服
                OrderDetailsActivity.goKf(this, 2, 1, "", "", "", "", "", "", "");
                break;
            case R.id.img_delete:
                etSearch.setText("");
                break;
            case R.id.view:
            case R.id.img_icon:
                //跳转购物车
                startActivity(new Intent(this, ShoppingTrolleyActivity.class));
                break;
        }
    }

    @Override
    protected MyRecordPresenter createPresenter() {
        // The cart presenter is created here alongside the main presenter, so onResume, clickItem
        // and respAddProductCard can use it once the base class has requested the presenter.
        addProductCardPresenter = new AddProductCardPresenter(this);
        return new MyRecordPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The cart bar becomes visible only in cartListView, so the cart total is refreshed on
        // return only after a first cart response; b2cType chooses which cart list is fetched.
        if (rlCar.getVisibility() == View.VISIBLE) {
            if (TextUtils.equals("1", b2cType)) {
                addProductCardPresenter.cartListPresenter();
            } else {
                addProductCardPresenter.btoccartList();
            }
        }
    }

    @SuppressLint("WrongConstant")
    private void clickItem(View view, IViewInjector helper, String imgUrl) {
        // Stores the row's helper and record for onActivityResult before acting on the tap.
        this.helper = helper;
        tag = (MyRecordItem) view.getTag();
        // Row taps open the product detail with the row image as the transition view and type 0;
        // cart-icon taps add one unit; any other id also opens the detail.
        if (view.getId() == R.id.ll_layout) {
            //进入详情页
            ProductDetailActivity.startUp(tag.productid, StringUtils2.normalizeUrl(tag.productImage), 0, activity, helper.findViewById(R.id.iv_pic), 0, StringUtils2.isInteger(tag.goods_type) ? Integer.parseInt(tag.goods_type) : 1);
        } else if (view.getId() == R.id.iv_card) {
            //加入购物车
            commodityInfo commodityInfoList = new commodityInfo();
            // Builds a one-item list with quantity "1" for this productid and serializes it with
            // Gson for the add-to-cart request.
            commodityInfoList.commodityID = tag.productid;
            commodityInfoList.commodityQuantity = "1";
            List<commodityInfo> commodityInfos = new ArrayList<>();
            commodityInfos.add(commodityInfoList);
            String shoppingTrolleyJson = new Gson().toJson(commodityInfos);
            // b2cType is set before the request so respAddProductCard refreshes the matching cart
            // list and the analytics name matches: goods type "1" logs O2O_add_cart, anything else
            // B2C_add_cart.
            b2cType = tag.goods_type;
            addProductCardPresenter.requestAddShooppCardPresenter(shoppingTrolleyJson, helper.findViewById(R.id.iv_card), imgUrl, tag.goods_type);

            Map<String, Object> map = new HashMap<String, Object>();
            map.put("goodsID", tag.productid);
            LoginActivity.umEvent(this, TextUtils.equals("1",b2cType) ? "O2O_add_cart" : "B2C_add_cart", map);
        } else {
            //进入详情页
            ProductDetailActivity.startUp(tag.productid, StringUtils2.normalizeUrl(tag.productImage), 0, activity, helper.findViewById(R.id.iv_pic), 0, StringUtils2.isInteger(tag.goods_type) ? Integer.parseInt(tag.goods_type) : 1);
        }
    }

    @Override
    public void delResponseView() {
        // Reloads everything shown so far in one request: page 1 with size pageindex * 10, e.g. 30
        // records after three pages. recordItems is cleared here because getRecordListView clears
        // only when pageindex is 1, and pageindex is left as is so load-more continues from the
        // same page.
        recordItems.clear();
        presenter.requestMyRecordListPresenter(1, pageindex * 10, etSearch.getText().toString());
    }

    @Override
    public void delResponseView(String productId) {
        // Removes the record with the given productid from the local list without a reload; when
        // several records match, the last one found is removed.
        int index = 0;
        for (int i = 0; i < recordItems.size(); i++) {
            if (productId.equals(recordItems.get(i).productid)) {
                index = i;
            }
        }
        recordItems.remove(index);
        int size = recordItems.size();
        // Header flags must be recomputed after a removal: dates A, A, B give true, false, true;
        // removing the first A leaves A, B with true, true.
        for (int i = 0; i < size; i++) {
            MyRecordItem data = recordItems.get(i);
            if (i == 0) {
                data.beforeRecordDate = true;
            } else {
                if (TextUtils.equals(recordItems.get(i - 1).recordDate, data.recordDate)) {
                    data.beforeRecordDate = false;
                } else {
                    data.beforeRecordDate = true;
                }
            }
        }

        simpleAdapter.updateData(recordItems);
    }

    @Override
    public void getRecordListView(List<MyRecordItem> list) {
        if (rvList.getVisibility() == View.GONE) {
            rvList.setVisibility(View.VISIBLE);
        }
        // Ends whichever refresh or load-more animation started this request.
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
        recordItems.addAll(list);
        // Load-more stays enabled only while a response is non-empty and a whole multiple of
        // pagesize: with pagesize 10, 10 or 30 items enable it, while 7 or 0 disable it.
        if (list.size() > 0 && list.size() % pagesize == 0) {
            main1UedRefreshLayout.setEnableLoadMore(true);
        } else {
            main1UedRefreshLayout.setEnableLoadMore(false);
        }
        int size = recordItems.size();
        // A record starts a new date group when it is first or its recordDate differs from the
        // previous record's, e.g. dates A, A, B give true, false, true.
        for (int i = 0; i < size; i++) {
            MyRecordItem data = recordItems.get(i);
            if (i == 0) {
                data.beforeRecordDate = true;
            } else {
                if (TextUtils.equals(recordItems.get(i - 1).recordDate, data.recordDate)) {
                    data.beforeRecordDate = false;
                } else {
                    data.beforeRecordDate = true;
                }
            }
        }

        simpleAdapter.updateData(recordItems);

        // Only the first response hides the skeleton, after 100 ms.
        if (isFirst) {
            isFirst = false;
            rvList.postDelayed(() -> skeletonScreen.hide(), 100);
        }
    }

    @Override
    public void cartListView(ShoppingTrolleyEntity entity) {
        // The first cart response reveals the cart bar, logs the customer-service show event and
        // reruns the footer check from the scroll listener, since no scroll may follow.
        if (rlCar.getVisibility() == View.GONE) {
            rlCar.setVisibility(View.VISIBLE);
            LoginActivity.umEventLabel(this, "customer_service_show", "我的浏览记录客服");
            int lastVisibleItemPosition = ((LinearLayoutManager) rvList.getLayoutManager()).findLastVisibleItemPosition();
            if (!main1UedRefreshLayout.isEnableLoadMore()) {
                if (lastVisibleItemPosition == recordItems.size() - 1) {
                    if (rlCar.getVisibility() == View.VISIBLE) {
                        foot.setVisibility(View.VISIBLE);
                    } else {
                        foot.setVisibility(View.GONE);
                    }
                } else {
                    foot.setVisibility(View.GONE);
                }
            } else {
                foot.setVisibility(View.GONE);
            }
        }
        // Counts and totals only lines that are selected (getIsSelectGoods 1) and in stock; num
        // counts lines, not units. E.g. 2 units at "3.50" and 1 unit at "1.00" give num 2 and
        // price 8.0, formatted as "8.00". A line with empty money is counted but adds nothing.
        int num = 0;
        double price = 0;
        List<commodityInfo> commodityInfos = new ArrayList<>();
        if (entity != null && entity.getShoppingTrolleys() != null && entity.getShoppingTrolleys().size() > 0) {
            for (ShoppingTrolleyEntity.ShoppingTrolley mShoppingTrolley : entity.getShoppingTrolleys()) {
                if (mShoppingTrolley.getIsSelectGoods() == 1) {
                    if (mShoppingTrolley.getCommodityInventoryQuantity() > 0) {//商品可以购买的时候加入结算
                        num++;
                        if (!TextUtils.isEmpty(mShoppingTrolley.getCommodityMoney())) {
                            price += mShoppingTrolley.getCommodityQuantity() * Double.parseDouble(mShoppingTrolley.getCommodityMoney());
                        }
                        commodityInfo commodityInfoList = new commodityInfo();
                        commodityInfoList.setCommodityID(mShoppingTrolley.getCommodityID());
                        commodityInfoList.setCommodityQuantity("" + mShoppingTrolley.getCommodityQuantity());
                        commodityInfos.add(commodityInfoList);
                    }
                }
            }
            tvCardNum.setText("" + num);
            ShoppingTrolleyFragment.setPrice(new DecimalFormat("0.00").format(price), tvPrice, tvPrice2);
            String commodityInfoJson = JsonUtils.toJson(commodityInfos);

            // The checkout listener captures this response's count and commodity JSON; a count of
            // 0 shows a toast, otherwise SubmitOrderActivity opens with the items, a cart-order
            // flag of "1" and isO2O read from b2cType at tap time.
            int finalNum = num;
            tvJiesuan.setOnClickListener(v -> {
                if (finalNum == 0) {
                    ToastUtils.showToast("您还没有选择商品哦");
                } else {
                    ActivityLauncher.startActivity(SubmitOrderActivity.class, intent ->
                        intent.putExtra("commodityInfo", commodityInfoJson)
                                .putExtra("shoppingCartOrder", "1")//从购物车跳转过去的
                                .putExtra("isO2O", TextUtils.equals("1", b2cType)));
                }
            });
        } else {
            // A null or empty cart shows 0 items, clears the price and makes checkout only show
            // the toast.
            tvCardNum.setText("0");
            ShoppingTrolleyFragment.setPrice("", tvPrice, tvPrice2);
            tvJiesuan.setOnClickListener(v -> ToastUtils.showToast("您还没有选择商品哦"));
        }
    }

    @Override
    public void respAddProductCard(View view, String imgurl) {
        // Refreshes the cart bar from the list matching the added item's kind, then flies the item
        // image from the tapped cart icon to the bar's cart icon, which plays a 500 ms Tada when
        // the flight ends.
        if (TextUtils.equals("1", b2cType)) {
            addProductCardPresenter.cartListPresenter();
        } else {
            addProductCardPresenter.btoccartList();
        }

        AnimManager.Builder builder = new AnimManager.Builder();
        AnimManager animManager = builder
                .setActivity(this)
                .setStartView(view)
                .setEndView(imgIcon)
                .setImageUrl(imgurl)
                .setAnimListener(new AnimManager.AnimListener() {
                    @Override
                    public void setAnimBegin(AnimManager animManager) {
                    }

                    @Override
                    public void setAnimEnd(AnimManager animManager) {
                        YoYo.AnimationComposer animator = YoYo.with(Techniques.Tada);
                        animator.duration(500L);
                        animator.playOn(imgIcon);
                    }
                })
                .build();
        animManager.startAnim();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(String msg) {
        // After a saved location, reloads page 1 with an empty keyword; the text in the search box
        // is left as typed.
        if (TextUtils.equals("locationSaveSuccess", msg)) {
            pageindex = 1;
            presenter.requestMyRecordListPresenter(pageindex, 10, "");
        }
    }

    /**
     * 关闭响应
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity(FinishActivity str) {
        // Closes only when the event's isFinish() returns true.
        if (str.isFinish()) {
            finish();
        }
    }
}
