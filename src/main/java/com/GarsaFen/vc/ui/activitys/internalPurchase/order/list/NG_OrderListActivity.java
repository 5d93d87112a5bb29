/*
 * Shows a paged, searchable list of orders, each row with a status label, a price breakdown and a
 * nested list of its goods. Search, pull-to-refresh and load-more all call listPresenter with the
 * search text, type "0", pageindex and pagesize. Results come back through listView, which clears
 * orderListEntities when the page is 1, appends the rows and decides whether more pages may load.
 * onResume reloads all loaded rows in one request and refreshes the unread badge through
 * getMsgNums. Tapping an order, or any of its goods, opens the details screen with that order's
 * order_id.
 */
package com.GarsaFen.vc.ui.activitys.internalPurchase.order.list;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.common.util.StatusBarUtil;
import com.GarsaFen.vc.common.util.StringUtils2;
import com.GarsaFen.vc.ui.activitys.internalPurchase.order.details.NG_OrderDetailsActivity;
import com.GarsaFen.vc.ui.mainactivity.MsgNumsEntity;
import com.GarsaFen.vc.ui.mainfragment.shoppingTrolley.ShoppingTrolleyFragment;
import com.GarsaFen.vc.ui.mine.msg.MsgListActivity;
import com.GarsaFen.vc.views.ImgTextview;
import com.GarsaFen.vc.views.flowlayout.FlowLayout;
import com.lorriria.lib.util.ActivityLauncher;
import com.lorriria.lib.util.KeyboardUtils;
import com.lorriria.lib.util.ResourceUtils;
import com.lorriria.lib.util.image.ImageLoader2;
import com.lorriria.lib.util.image.ImageOptions;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

public class NG_OrderListActivity extends BaseActivity<NG_OrderListPresenter> implements NG_IOrderListView {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_delete)
    ImageView imgDelete;
    @BindView(R.id.img_msg)
    ImageView imgMsg;
    @BindView(R.id.img_msg_dot)
    TextView imgMsgDot;
    @BindView(R.id.list_order)
    EasyRecyclerView listOrder;
    @BindView(R.id.ll_news)
    RelativeLayout llNews;
    @BindView(R.id.rfreshLayout)
    SmartRefreshLayout rfreshLayout;
    /**
     * Created in bindEvent, so it is null before then; listView pushes every result into it.
     */
    private SlimAdapter orderAdapter;
    /**
     * Accumulates the rows of all pages loaded so far and is cleared only when page 1 arrives.
     */
    private List<NG_OrderListEntity> orderListEntities = new ArrayList<>();
    /**
     * pageindex is 1-based: load-more advances it, and search and refresh reset it to 1. pagesize
     * is the fixed page length and also the divisor in the load-more check in listView.
     */
    private int pageindex = 1, pagesize = 10;

    /**
     * Dispatches by view id. Back closes the screen. Delete clears the search text, and the text
     * watcher then hides the delete icon. The news row opens the message list. Any other id does
     * nothing.
     */
    @OnClick({2131296724, 2131296729, 2131297211})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id != R.id.img_back) {
            if (id != R.id.img_delete) {
                if (id == R.id.ll_news) {
                    ActivityLauncher.startActivity(MsgListActivity.class);
                }
            } else {
                etSearch.setText("");
            }
        } else {
            finish();
        }
    }

    @Override
    protected void init(Bundle bundle) {
        setContentView(R.layout.activity_ng_order_list);
        StatusBarUtil.setStatusBarColor(this, -986896, 0);
    }

    @Override
    protected void bindEvent() {
        EditText editText = etSearch;
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // 3 is the IME "search" action
                if (actionId != 3) {
                    return false;
                }
                // Search starts again at page 1, so listView replaces the list instead of
                // appending to it.
                NG_OrderListActivity.this.pageindex = 1;
                ((NG_OrderListPresenter) NG_OrderListActivity.this.presenter).listPresenter(NG_OrderListActivity.this.etSearch.getText().toString(), "0", NG_OrderListActivity.this.pageindex, NG_OrderListActivity.this.pagesize);
                KeyboardUtils.hideKeyboard(NG_OrderListActivity.this.etSearch);
                NG_OrderListActivity.this.etSearch.clearFocus();
                // Hidden here on purpose, because the focus listener only ever shows the icon and
                // never hides it.
                NG_OrderListActivity.this.imgDelete.setVisibility(View.GONE);
                return true;
            }
        });
        EditText editText2 = etSearch;
        editText2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // The icon only appears when focus arrives on non-empty text. Hiding it is left to
                // the text watcher and to the search action.
                if (hasFocus && !TextUtils.isEmpty(NG_OrderListActivity.this.etSearch.getText().toString())) {
                    NG_OrderListActivity.this.imgDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        EditText editText3 = etSearch;
        editText3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Keeps the delete icon in step with whether the box has text, including when the
                // delete button clears it.
                if (!TextUtils.isEmpty(editable)) {
                    NG_OrderListActivity.this.imgDelete.setVisibility(View.VISIBLE);
                } else {
                    NG_OrderListActivity.this.imgDelete.setVisibility(View.GONE);
                }
            }
        });
        rfreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh resets to page 1 for the same reason as search, keeping the current
                // search text.
                NG_OrderListActivity.this.pageindex = 1;
                ((NG_OrderListPresenter) NG_OrderListActivity.this.presenter).listPresenter(NG_OrderListActivity.this.etSearch.getText().toString(), "0", NG_OrderListActivity.this.pageindex, NG_OrderListActivity.this.pagesize);
            }
        });
        rfreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The index is advanced before the request, so with pagesize 10 the first
                // load-more asks for page 2.
                NG_OrderListActivity.this.pageindex++;
                ((NG_OrderListPresenter) NG_OrderListActivity.this.presenter).listPresenter(NG_OrderListActivity.this.etSearch.getText().toString(), "0", NG_OrderListActivity.this.pageindex, NG_OrderListActivity.this.pagesize);
            }
        });
        // The empty text and image appear when the data list is empty. Each order row is filled by
        // the injector below.
        orderAdapter = SlimAdapter.create().setEmptyText("您还没有相关订单").setEmptyImage(R.mipmap.fxm_meiyoudingdan2).register(R.layout.item_ng_order_list, new SlimInjector<NG_OrderListEntity>() {
            @Override
            public void onInject(final NG_OrderListEntity ngOrderListEntity, IViewInjector injector) {
                // Statuses 1, 2 and 3 each set a label and a color and make the view visible; any
                // other value hides it. Every branch sets visibility because row views are reused
                // for other orders.
                if (ngOrderListEntity.getStatus() == 1) {
                    injector.text(R.id.tv_state, "待取货");
                    injector.textColor(R.id.tv_state, Color.parseColor("#DB4026"));
                    injector.visible(R.id.tv_state);
                } else if (ngOrderListEntity.getStatus() == 2) {
                    injector.text(R.id.tv_state, "已取货");
                    injector.textColor(R.id.tv_state, Color.parseColor("#1F1F1F"));
                    injector.visible(R.id.tv_state);
                } else if (ngOrderListEntity.getStatus() == 3) {
                    injector.text(R.id.tv_state, "已取消");
                    injector.textColor(R.id.tv_state, Color.parseColor("#1F1F1F"));
                    injector.visible(R.id.tv_state);
                } else {
                    injector.gone(R.id.tv_state);
                }
                injector.text(R.id.tv_store_name, ngOrderListEntity.getShop_name());
                TextView textView = (TextView) injector.findViewById(R.id.tv_money);
                SpannableStringBuilder spannableStringBuilder = null;
                // A discount counts as absent when it is empty or exactly "0", "0.0" or "0.00".
                // For example, "5.00" adds the discount segment, while "0" leaves it out.
                if (TextUtils.isEmpty(ngOrderListEntity.getDiscount()) || "0".equals(ngOrderListEntity.getDiscount()) || "0.0".equals(ngOrderListEntity.getDiscount()) || "0.00".equals(ngOrderListEntity.getDiscount())) {
                    SimplifySpanBuild iWSpanBuilder = new SimplifySpanBuild();
                    iWSpanBuilder.append(new SpecialTextUnit("总价", Color.parseColor("#808080"), 16.0f));
                    iWSpanBuilder.append(new SpecialTextUnit("\u00a5", Color.parseColor("#808080"), 12.0f));
                    // The two parts returned by setPrice2 are drawn at sizes 18 and 10, so the
                    // first part is the larger.
                    iWSpanBuilder.append(new SpecialTextUnit(ShoppingTrolleyFragment.setPrice2(ngOrderListEntity.getGoods_amount()).get(0), Color.parseColor("#808080"), 18.0f));
                    iWSpanBuilder.append(new SpecialTextUnit(ShoppingTrolleyFragment.setPrice2(ngOrderListEntity.getGoods_amount()).get(1), Color.parseColor("#808080"), 10.0f));
                    // Status 2 picks the second payment label; every other status picks the first.
                    iWSpanBuilder.append(new SpecialTextUnit(ngOrderListEntity.getStatus() != 2 ? " 应付款" : " 实付款", Color.parseColor("#1F1F1F"), 16.0f));
                    iWSpanBuilder.append(new SpecialTextUnit("\u00a5", Color.parseColor("#1F1F1F"), 12.0f));
                    iWSpanBuilder.append(new SpecialTextUnit(ShoppingTrolleyFragment.setPrice2(ngOrderListEntity.getMoney()).get(0), Color.parseColor("#1F1F1F"), 18.0f));
                    iWSpanBuilder.append(new SpecialTextUnit(ShoppingTrolleyFragment.setPrice2(ngOrderListEntity.getMoney()).get(1), Color.parseColor("#1F1F1F"), 10.0f));
                    spannableStringBuilder = iWSpanBuilder.build();
                } else {
                    SimplifySpanBuild iWSpanBuilder2 = new SimplifySpanBuild();
                    iWSpanBuilder2.append(new SpecialTextUnit("总价", Color.parseColor("#808080"), 16.0f));
                    iWSpanBuilder2.append(new SpecialTextUnit("\u00a5", Color.parseColor("#808080"), 12.0f));
                    iWSpanBuilder2.append(new SpecialTextUnit(ShoppingTrolleyFragment.setPrice2(ngOrderListEntity.getGoods_amount()).get(0), Color.parseColor("#808080"), 18.0f));
                    iWSpanBuilder2.append(new SpecialTextUnit(ShoppingTrolleyFragment.setPrice2(ngOrderListEntity.getGoods_amount()).get(1), Color.parseColor("#808080"), 10.0f));
                    iWSpanBuilder2.append(new SpecialTextUnit(" 优惠", Color.parseColor("#808080"), 16.0f));
                    iWSpanBuilder2.append(new SpecialTextUnit("\u00a5", Color.parseColor("#808080"), 12.0f));
                    iWSpanBuilder2.append(new SpecialTextUnit(ShoppingTrolleyFragment.setPrice2(ngOrderListEntity.getDiscount()).get(0), Color.parseColor("#808080"), 18.0f));
                    iWSpanBuilder2.append(new SpecialTextUnit(ShoppingTrolleyFragment.setPrice2(ngOrderListEntity.getDiscount()).get(1), Color.parseColor("#808080"), 10.0f));
                    iWSpanBuilder2.append(new SpecialTextUnit(ngOrderListEntity.getStatus() != 2 ? " 应付款" : " 实付款", Color.parseColor("#1F1F1F"), 16.0f));
                    iWSpanBuilder2.append(new SpecialTextUnit("\u00a5", Color.parseColor("#1F1F1F"), 12.0f));
                    iWSpanBuilder2.append(new SpecialTextUnit(ShoppingTrolleyFragment.setPrice2(ngOrderListEntity.getMoney()).get(0), Color.parseColor("#1F1F1F"), 18.0f));
                    iWSpanBuilder2.append(new SpecialTextUnit(ShoppingTrolleyFragment.setPrice2(ngOrderListEntity.getMoney()).get(1), Color.parseColor("#1F1F1F"), 10.0f));
                    spannableStringBuilder = iWSpanBuilder2.build();
                }
                textView.setText(spannableStringBuilder);
                // The same target, details for this order's order_id, is also attached to each
                // goods row further down, so a tap anywhere in the order opens it.
                View.OnClickListener orderItemClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ActivityLauncher.startActivity(NG_OrderDetailsActivity.class, new ActivityLauncher.IntentCallback() {
                            @Override
                            public void with(Intent intent) {
                                intent.putExtra("order_id", ngOrderListEntity.getOrder_id());
                            }
                        });
                    }
                };
                injector.clicked(R.id.ll_order_item, orderItemClickListener);
                // A fresh nested adapter is built on every bind and filled with this order's goods
                // list.
                SlimAdapter commodityAdapter = SlimAdapter.create().register(R.layout.item_order_list_commodity_ng, 
                new SlimInjector<NG_OrderListEntity.ListBean>() {
                    @Override
                    public void onInject(final NG_OrderListEntity.ListBean listBean, IViewInjector commodityInjector) {
                        commodityInjector.text(R.id.tv_num, "x" + listBean.getGoods_number());
                        commodityInjector.text(R.id.tv_guige, listBean.getSpecification());
                        commodityInjector.text(R.id.tv_company, listBean.getFactory_name());
                        String goods_price = listBean.getGoods_price();
                        // Splits the price at the first dot into a large and a small part. "12.5"
                        // gives "12." and "5", "12" gives "12." and "00", and an empty price gives
                        // "0." and "00".
                        if (!TextUtils.isEmpty(goods_price)) {
                            if (goods_price.indexOf(".") != -1) {
                                commodityInjector.text(R.id.tv_money, goods_price.split("\\.")[0] + ".");
                                commodityInjector.text(R.id.tv_money2, goods_price.split("\\.")[1]);
                            } else {
                                commodityInjector.text(R.id.tv_money, goods_price + ".");
                                commodityInjector.text(R.id.tv_money2, "00");
                            }
                        } else {
                            commodityInjector.text(R.id.tv_money, "0.");
                            commodityInjector.text(R.id.tv_money2, "00");
                        }
                        // The URL goes through normalizeUrl, and a placeholder image shows while
                        // the picture loads.
                        ImageView imgPic = (ImageView) commodityInjector.findViewById(R.id.img_pic);
                        ImageOptions imageOptions = ImageOptions.create(StringUtils2.normalizeUrl(listBean.getPic()));
                        imageOptions.placeholder(R.mipmap.zhanwei2);
                        ImageLoader2.load(NG_OrderListActivity.this, imgPic, imageOptions);
                        ImgTextview imgTextview = (ImgTextview) commodityInjector.findViewById(R.id.imgTextview);
                        imgTextview.setTextContentSize(13);
                        imgTextview.setTextWrap(2);
                        imgTextview.setTextContentColor(ResourceUtils.getColor2(R.color.clo_090909));
                        // The icon is shown only when isPrescription is 1. The icon resource and
                        // the goods name are set afterwards either way.
                        if (listBean.getIsPrescription() == 1) {
                            imgTextview.setImgContentSize(9);
                            imgTextview.showIcon();
                        } else {
                            imgTextview.hideIcon();
                        }
                        imgTextview.setIconAndText(R.drawable.circle_db4026_7dp, "处方药", listBean.getGoods_name());
                        FlowLayout flowLayout = (FlowLayout) commodityInjector.findViewById(R.id.flowLayout);
                        // Symptom tags are limited to a single line.
                        flowLayout.setMaxLine(1);
                        if (!TextUtils.isEmpty(listBean.getSymptom_name())) {
                            flowLayout.setVisibility(View.VISIBLE);
                            // Old tags are removed first, because a recycled row would otherwise
                            // keep the tags of the item it showed before.
                            flowLayout.removeAllViews();
                            // One tag per comma-separated name, so "a,b" gives two tags, each with
                            // a 4 dp right margin.
                            for (String str : listBean.getSymptom_name().split(",")) {
                                TextView textView = new TextView(NG_OrderListActivity.this);
                                textView.setTextSize(9.0f);
                                textView.setText(str);
                                textView.setTextColor(Color.parseColor("#8E8E8E"));
                                textView.setBackgroundResource(R.drawable.circle_f6f6f6_7dp_padding);
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                layoutParams.setMargins(0, 0, com.uuzuche.lib_zxing.DisplayUtil.dip2px(NG_OrderListActivity.this, 4.0f), 0);
                                textView.setLayoutParams(layoutParams);
                                flowLayout.addView(textView);
                            }
                        } else {
                            // INVISIBLE, not GONE, so the row keeps the same height whether or not
                            // it has tags.
                            flowLayout.setVisibility(View.INVISIBLE);
                        }
                        commodityInjector.clicked(R.id.ll_commodity_item, new View.OnClickListener() {
                            @Override
                            @SuppressLint({"WrongConstant"})
                            public void onClick(View view) {
                                ActivityLauncher.startActivity(NG_OrderDetailsActivity.class, new ActivityLauncher.IntentCallback() {
                                    @Override
                                    public void with(Intent intent) {
                                        intent.putExtra("order_id", ngOrderListEntity.getOrder_id());
                                    }
                                });
                            }
                        });
                    }
                });
                EasyRecyclerView easyRecyclerView = (EasyRecyclerView) injector.findViewById(R.id.list_commodity);
                // The nested list's layout manager and adapter are replaced on every bind of the
                // order row.
                easyRecyclerView.setLayoutManager(new LinearLayoutManager(NG_OrderListActivity.this));
                easyRecyclerView.setAdapter(commodityAdapter);
                commodityAdapter.updateData(ngOrderListEntity.getList());
            }
        });
        listOrder.setLayoutManager(new LinearLayoutManager(this));
        listOrder.setAdapter(orderAdapter);
    }

    @Override
    protected void onResume() {
        // Reloads page 1 with size pageindex * pagesize, so every loaded row is fetched again in
        // one request. For example, after two load-mores pageindex is 3 and the request asks for
        // 30 rows. pageindex itself is unchanged, so the next load-more asks for page 4 with size
        // 10.
        super.onResume();
        ((NG_OrderListPresenter) this.presenter).requestMsgNums();
        ((NG_OrderListPresenter) this.presenter).listPresenter(etSearch.getText().toString(), "0", 1, this.pageindex * this.pagesize);
    }

    @Override
    public void listView(List<NG_OrderListEntity> list, int i) {
        // 8 is View.GONE; the list is revealed once the first result arrives.
        if (listOrder.getVisibility() == 8) {
            listOrder.setVisibility(View.VISIBLE);
        }
        // A page index of 1 means a fresh load, so earlier rows are dropped before the new ones
        // are appended.
        if (i == 1) {
            orderListEntities.clear();
        }
        orderListEntities.addAll(list);
        SmartRefreshLayout smartRefreshLayout = rfreshLayout;
        // Stops whichever animation is running, refresh or load-more. Both checks guard against a
        // null layout.
        if (smartRefreshLayout != null && smartRefreshLayout.isRefreshing()) {
            rfreshLayout.finishRefresh();
        }
        SmartRefreshLayout smartRefreshLayout2 = rfreshLayout;
        if (smartRefreshLayout2 != null && smartRefreshLayout2.isLoading()) {
            rfreshLayout.finishLoadMore();
        }
        // Load-more stays on only when the result is non-empty and its size is a multiple of
        // pagesize. With pagesize 10: 10 rows turns it on, 7 rows turns it off, 0 rows turns it
        // off, and the 30 rows from onResume turn it on.
        if (list.size() <= 0 || list.size() % this.pagesize != 0) {
            rfreshLayout.setEnableLoadMore(false);
        } else {
            rfreshLayout.setEnableLoadMore(true);
        }
        // The adapter always gets the full accumulated list, not just the latest page.
        orderAdapter.updateData(orderListEntities);
    }

    @Override
    public void getMsgNums(MsgNumsEntity msgNumsEntity) {
        if (msgNumsEntity != null) {
            // A count that is empty or "0" hides the badge; any other value is shown as its text.
            // A null entity leaves the badge as it was.
            if (TextUtils.isEmpty(msgNumsEntity.nums) || TextUtils.equals("0", msgNumsEntity.nums)) {
                imgMsgDot.setVisibility(View.GONE);
                return;
            }
            imgMsgDot.setText(msgNumsEntity.nums);
            imgMsgDot.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected NG_OrderListPresenter createPresenter() {
        return new NG_OrderListPresenter(this);
    }
}
