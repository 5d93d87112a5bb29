/*
 * Shows a searchable, paged list of the user's orders and lets the user act on each order from its
 * row. bindEvent reads the filter values from the intent, builds a two-level adapter (order rows,
 * each holding a nested goods list) and wires the refresh, load-more and search-bar listeners.
 * Every list request goes through presenter.listPresenter, and the results come back through
 * listView, which merges them into orderList. Row actions such as cancel, confirm receipt, delete,
 * cancel after-sale and buy again call the presenter. Its callbacks then either reload page one or
 * open the shopping trolley.
 */
package com.GarsaFen.vc.ui.mine.order.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.common.util.StringUtils2;
import com.GarsaFen.vc.ui.mainfragment.shoppingTrolley.commodityInfo;
import com.GarsaFen.vc.ui.mine.evaluation.AddEvaluationActivity;
import com.GarsaFen.vc.ui.mine.evaluation.AddEvaluationEntity;
import com.GarsaFen.vc.ui.mine.login.LoginActivity;
import com.GarsaFen.vc.ui.mine.order.details.OrderDetailsActivity;
import com.GarsaFen.vc.ui.shoppingTrolley.ShoppingTrolleyActivity;
import com.GarsaFen.vc.ui.shoppingTrolley.pay.MPayActivity;
import com.GarsaFen.vc.views.ImgTextview;
import com.GarsaFen.vc.views.dialog.ConfirmDialog;
import com.lorriria.lib.util.ActivityLauncher;
import com.lorriria.lib.util.JsonUtils;
import com.lorriria.lib.util.KeyboardUtils;
import com.lorriria.lib.util.ResourceUtils;
import com.lorriria.lib.util.image.ImageLoader2;
import com.lorriria.lib.util.image.ImageOptions;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

/**
 * Serves as both the screen and the IOrderListView that OrderListPresenter reports back to, so
 * presenter calls made here are answered by the view methods further down.
 */
public class OrderSearchActivity extends BaseActivity<OrderListPresenter> implements IOrderListView {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.img_delete)
    ImageView imgDelete;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.list_order)
    EasyRecyclerView listOrder;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private SlimAdapter orderAdapter;
    /**
     * Holds every row loaded so far across pages. listView clears it only when page 1 arrives and
     * otherwise appends, and the adapter is always refreshed from this list.
     */
    private List<OrderListEntity> orderList = new ArrayList<>();
    /**
     * type and status come from the launching intent and are sent unchanged with every list
     * request, while keyword follows the search box text and stays null until the user types.
     */
    private String type;
    private String status;
    private String keyword;
    /**
     * The page to request next: reset to 1 on pull-to-refresh and on a search action, and
     * incremented before each load-more request.
     */
    private int pageindex = 1;
    /**
     * Rows per page, also used by listView to decide whether more pages may exist, and squared (10
     * * 10 = 100) by the reload callbacks.
     */
    private int pagesize = 10;

    @Override
    protected OrderListPresenter createPresenter() {
        return new OrderListPresenter(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_search);
    }

    @Override
    protected void bindEvent() {
        // getStringExtra returns null when the extra is absent, and that null is passed as is to
        // the presenter.
        type = getIntent().getStringExtra("type");
        status = getIntent().getStringExtra("status");

        // The empty text and image are what the adapter shows when the list it was given has no
        // rows, for example after a search with no match.
        orderAdapter = SlimAdapter.create().setEmptyText("您还没有相关订单").setEmptyImage(R.mipmap.fxm_meiyoudingdan2)
                .register(R.layout.item_order_list, new SlimInjector<OrderListEntity>() {
                    @Override
                    public void onInject(final OrderListEntity data, IViewInjector injector) {
                        //商品adapter
                        SlimAdapter adapter = SlimAdapter.create()
                                .register(R.layout.item_order_list_commodity, new SlimInjector<OrderListEntity.ListBean>() {
                                    @Override
                                    public void onInject(final OrderListEntity.ListBean goodsbean, IViewInjector injector) {
                                        // Prefixes the quantity with "x", so a goods_number of 2
                                        // shows as "x2".
                                        injector.text(R.id.tv_num, "x" + goodsbean.getGoods_number());
                                        // The price is split at the dot into whole part and
                                        // decimals for two text views: "12.5" shows "12." and "5",
                                        // "12" shows "12." and "00", and an empty or null price
                                        // shows "0." and "00".
                                        String price = goodsbean.getGoods_price();
                                        if (!TextUtils.isEmpty(price)) {
                                            if (price.indexOf(".") != -1) { //判断是否包含 小数点
                                                injector.text(R.id.tv_money, price.split("\\.")[0] + ".").text(R.id.tv_money2, price.split("\\.")[1]);
                                            } else {
                                                injector.text(R.id.tv_money, price + ".").text(R.id.tv_money2, "00");
                                            }
                                        } else {
                                            injector.text(R.id.tv_money, "0.").text(R.id.tv_money2, "00");
                                        }
                                        // The picture URL is normalised before loading, and the
                                        // placeholder image shows until the load completes.
                                        ImageLoader2.load(OrderSearchActivity.this, (ImageView) injector.findViewById(R.id.img_pic), ImageOptions.fromUrl(StringUtils2.normalizeUrl(goodsbean.getPic())).placeholder(R.mipmap.zhanwei2));
                                        // Sets 13 text size, a two-line wrap and the dark text
                                        // colour before the label is filled in, so the name is
                                        // laid out with these settings.
                                        ImgTextview imgTextview = (ImgTextview) injector.findViewById(R.id.imgTextview);
                                        imgTextview.setTextContentSize(13);
                                        imgTextview.setTextWrap(2);
                                        imgTextview.setTextContentColor(ResourceUtils.getColor2(R.color.clo_090909));
                                        //判断是否为处方药
                                        if (goodsbean.getIsPrescription() == 1) {
                                            // Only a goods item whose isPrescription equals 1 gets
                                            // the small icon shown, and every other value hides
                                            // it. The label text passed below is the same for both
                                            // cases, and only the icon's visibility differs.
                                            imgTextview.setImgContentSize(9);
                                            imgTextview.showIcon();
                                        } else {
                                            imgTextview.hideIcon();
                                        }
                                        imgTextview.setIconAndText(R.drawable.circle_db4026_7dp, "处方药", goodsbean.getGoods_name()); //  商品的标签
                                        // Tapping a goods line opens the details of the enclosing
                                        // order (the outer data), not of the goods item, using
                                        // request code 1 like the order row itself.
                                        injector.clicked(R.id.ll_commodity_item, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                //点击跳转订单详情
                                                startActivityForResult(new Intent(OrderSearchActivity.this, OrderDetailsActivity.class)
                                                        .putExtra("order_id", data.getOrder_id()), 1);
                                            }
                                        });
                                    }
                                });
                        // The nested list gets a fresh LinearLayoutManager and the new goods
                        // adapter on each bind, then is filled from the order's goods list.
                        EasyRecyclerView listCommodity = (EasyRecyclerView) injector.findViewById(R.id.list_commodity);
                        listCommodity.setLayoutManager(new LinearLayoutManager(OrderSearchActivity.this));
                        listCommodity.setAdapter(adapter);
                        adapter.updateData(data.getList());

                        // Shows the shop name and a goods count line, such as "共3件商品 合计：" for
                        // three items, next to the total.
                        injector.text(R.id.tv_store_name, data.getShop_name()).text(R.id.tv_num, "共" + data.getGoodsNum() + "件商品 合计：");
                        // The order total is split the same way as goods prices: "58.00" shows
                        // "58." and "00".
                        String price = data.getMoney();
                        if (!TextUtils.isEmpty(price)) {
                            if (price.indexOf(".") != -1) { //判断是否包含 小数点
                                injector.text(R.id.tv_money, price.split("\\.")[0] + ".").text(R.id.tv_money2, price.split("\\.")[1]);
                            } else {
                                injector.text(R.id.tv_money, price + ".").text(R.id.tv_money2, "00");
                            }
                        } else {
                            injector.text(R.id.tv_money, "0.").text(R.id.tv_money2, "00");
                        }
                        // Each status branch sets the visibility of img_label, tv_state,
                        // img_delete, tv_cancel and tv_operation, because row views are reused
                        // between orders. A status outside 1 to 13 matches no branch and leaves
                        // those views as the layout or a previous binding left them.
                        if (data.getStatus() == 1) {  //待付款
                            injector.gone(R.id.img_label);
                            injector.visible(R.id.tv_state);
                            injector.text(R.id.tv_state, "待付款");
                            injector.textColor(R.id.tv_state, ResourceUtils.getColor2(R.color.clo_db4026));
                            injector.gone(R.id.img_delete);
                            injector.visible(R.id.tv_cancel);
                            injector.text(R.id.tv_cancel, "取消");
                            injector.visible(R.id.tv_operation);
                            injector.text(R.id.tv_operation, "去支付");
                        } else if (data.getStatus() == 2) { //待审方
                            injector.gone(R.id.img_label);
                            injector.visible(R.id.tv_state);
                            injector.text(R.id.tv_state, "待审方");
                            injector.textColor(R.id.tv_state, ResourceUtils.getColor2(R.color.clo_db4026));
                            injector.gone(R.id.img_delete);
                            injector.visible(R.id.tv_cancel);
                            injector.text(R.id.tv_cancel, "取消");
                            injector.gone(R.id.tv_operation);
                        } else if (data.getStatus() == 3) { //审方不通过
                            // Statuses 3 and 8 show an image label in place of the state text, so
                            // tv_state is hidden in those branches.
                            injector.visible(R.id.img_label);
                            injector.image(R.id.img_label, R.mipmap.fxm_butongguo);

                            injector.gone(R.id.tv_state);
                            injector.visible(R.id.img_delete);
                            injector.gone(R.id.tv_cancel);
                            injector.visible(R.id.tv_operation);
                            injector.text(R.id.tv_operation, "再次购买");
                        } else if (data.getStatus() == 4 || data.getStatus() == 5 || data.getStatus() == 6) {  //待收货
                            injector.gone(R.id.img_label);
                            injector.visible(R.id.tv_state);
                            injector.text(R.id.tv_state, "待收货");
                            injector.textColor(R.id.tv_state, ResourceUtils.getColor2(R.color.clo_db4026));

                            injector.gone(R.id.img_delete);
                            injector.gone(R.id.tv_cancel);
                            injector.visible(R.id.tv_operation);
                            injector.text(R.id.tv_operation, "确认收货");
                        } else if (data.getStatus() == 7) {  //待评价
                            injector.gone(R.id.img_label);
                            injector.visible(R.id.tv_state);
                            injector.text(R.id.tv_state, "待评价");
                            injector.textColor(R.id.tv_state, ResourceUtils.getColor2(R.color.clo_8c8c8c));

                            injector.visible(R.id.img_delete);
                            injector.visible(R.id.tv_cancel);
                            injector.text(R.id.tv_cancel, "评价晒单");
                            injector.gone(R.id.tv_operation);
                        } else if (data.getStatus() == 8) {  //订单完成
                            injector.visible(R.id.img_label);
                            injector.image(R.id.img_label, R.mipmap.fxm_yiwancheng);

                            injector.gone(R.id.tv_state);
                            injector.visible(R.id.img_delete);
                            injector.gone(R.id.tv_cancel);
                            injector.visible(R.id.tv_operation);
                            injector.text(R.id.tv_operation, "再次购买");
                        } else if (data.getStatus() == 9) { //订单取消
                            injector.gone(R.id.img_label);
                            injector.visible(R.id.tv_state);
                            injector.text(R.id.tv_state, "已取消");
                            injector.textColor(R.id.tv_state, ResourceUtils.getColor2(R.color.clo_8c8c8c));

                            injector.visible(R.id.img_delete);
                            injector.gone(R.id.tv_cancel);
                            injector.visible(R.id.tv_operation);
                            injector.text(R.id.tv_operation, "再次购买");
                        } else if (data.getStatus() == 10) {  //售后中
                            injector.gone(R.id.img_label);
                            injector.visible(R.id.tv_state);
                            injector.text(R.id.tv_state, "售后中");
                            injector.textColor(R.id.tv_state, ResourceUtils.getColor2(R.color.clo_db4026));

                            injector.gone(R.id.img_delete);
                            injector.visible(R.id.tv_cancel);
                            injector.text(R.id.tv_cancel, "取消售后");
                            injector.gone(R.id.tv_operation);
                        } else if (data.getStatus() == 11 || data.getStatus() == 12) {  //售后完成
                            injector.gone(R.id.img_label);
                            injector.visible(R.id.tv_state);
                            injector.text(R.id.tv_state, "售后完成");
                            injector.textColor(R.id.tv_state, ResourceUtils.getColor2(R.color.clo_8c8c8c));

                            injector.visible(R.id.img_delete);
                            injector.gone(R.id.tv_cancel);
                            injector.visible(R.id.tv_operation);
                            injector.text(R.id.tv_operation, "再次购买");
                        } else if (data.getStatus() == 13) {  //线下订单
                            injector.gone(R.id.img_label);
                            injector.visible(R.id.tv_state);
                            injector.text(R.id.tv_state, "线下订单");
                            injector.gone(R.id.img_delete);
                            injector.gone(R.id.tv_cancel);
                            injector.visible(R.id.tv_operation);
                            injector.text(R.id.tv_operation, "再次购买");
                        }

                        // Deleting needs a confirmation. Only the yes button calls
                        // deleteOrderPresenter with the order's id and type, and the presenter's
                        // deleteOrderView callback then reloads the list.
                        injector.clicked(R.id.img_delete, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ConfirmDialog mGoodsDialog = new ConfirmDialog(OrderSearchActivity.this);
                                mGoodsDialog.setTitle("确定删除此订单？");
                                // The no button only closes the dialog, and no request is sent.
                                mGoodsDialog.setNoButton("取消", () -> mGoodsDialog.dismiss());
                                mGoodsDialog.setYesButton("确定", () -> {
                                    mGoodsDialog.dismiss();
                                    //删除
                                    presenter.deleteOrderPresenter(data.getOrder_id(), data.getOrder_type());
                                });
                                mGoodsDialog.show();
                            }
                        }).clicked(R.id.tv_operation, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Each branch here must match the status that labelled
                                // tv_operation above: 1 pays, 4 to 6 confirm receipt, and 3, 8, 9,
                                // 11, 12 and 13 buy again.
                                if (data.getStatus() == 1) {  //去支付
                                    // Opens the payment screen with the order id under "orderID",
                                    // using request code 1.
                                    startActivityForResult(new Intent(OrderSearchActivity.this, MPayActivity.class)
                                            .putExtra("orderID", data.getOrder_id()), 1);
                                } else if (data.getStatus() == 4 || data.getStatus() == 5 || data.getStatus() == 6) { //确认收货
                                    // Receipt is confirmed only after the user chooses yes.
                                    // receivePresenter is then called, and receiveView reloads the
                                    // list.
                                    ConfirmDialog dialog = new ConfirmDialog(OrderSearchActivity.this);
                                    dialog.setTitle("您是否确认收货？");
                                    dialog.setNoButton("否", () -> dialog.dismiss());
                                    dialog.setYesButton("是", () -> {
                                        dialog.dismiss();
                                        //确认收货
                                        presenter.receivePresenter(data.getOrder_id());
                                    });

                                    dialog.show();
                                } else if (data.getStatus() == 3 || data.getStatus() == 8 || data.getStatus() == 9 || data.getStatus() == 11 || data.getStatus() == 12 || data.getStatus() == 13) { //再次购买
                                    // Rebuilds the order's goods as cart entries: each goods id
                                    // with its quantity turned into a string, for example 2
                                    // becomes "2". The entries are serialised to JSON for the
                                    // request, and the list itself is passed along too.
                                    List<commodityInfo> list = new ArrayList<>();
                                    for (OrderListEntity.ListBean bean : data.getList()) {
                                        commodityInfo info = new commodityInfo();
                                        info.setCommodityID(bean.getGoodsID());
                                        info.setCommodityQuantity(bean.getGoods_number() + "");
                                        list.add(info);
                                    }
                                    String str = JsonUtils.toJson(list);
                                    // An order type of "O2O" sends "1", and any other value,
                                    // including null, sends "2"; "O2O".equals(null) is false, so
                                    // no null check is needed.
                                    presenter.AddtoShoppingCartPresenter(str, "1", "O2O".equals(data.getOrder_type()) ? "1" : "2", list);
                                }
                            }
                        }).clicked(R.id.tv_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancelling applies to statuses 1 and 2 and asks for confirmation
                                // first. It passes an empty string as the second argument, and
                                // cancelView reloads the list.
                                if (data.getStatus() == 1 || data.getStatus() == 2) { //取消订单
                                    ConfirmDialog dialog = new ConfirmDialog(OrderSearchActivity.this);
                                    dialog.setTitle("确定取消此订单？");
                                    dialog.setNoButton("取消", () -> dialog.dismiss());
                                    dialog.setYesButton("确定", () -> {
                                        dialog.dismiss();
                                        //取消订单
                                        presenter.cancelPresenter(data.getOrder_id(), "");
                                    });
                                    dialog.show();
                                } else if (data.getStatus() == 7) { //评价晒单
                                    // Collects each goods item's id and picture for the evaluation
                                    // screen. The ArrayList goes into the intent as a
                                    // Serializable, so its AddEvaluationEntity elements must be
                                    // serializable as well for the extra to be written.
                                    List<AddEvaluationEntity> list = new ArrayList<>();
                                    for (OrderListEntity.ListBean bean : data.getList()) {
                                        AddEvaluationEntity entity = new AddEvaluationEntity();
                                        entity.goodsid = bean.getGoodsID();
                                        entity.image = bean.getPic();
                                        list.add(entity);
                                    }
                                    //点击去评价
                                    startActivityForResult(new Intent(OrderSearchActivity.this, AddEvaluationActivity.class)
                                            .putExtra("addEvaluation", (Serializable) list).putExtra("orderid", data.getOrder_id()), 1);
                                } else if (data.getStatus() == 10) { //取消售后
                                    // Cancelling an after-sale request also needs confirmation,
                                    // and it sends the same "1"/"2" order-type flag that buy again
                                    // uses.
                                    ConfirmDialog dialog = new ConfirmDialog(OrderSearchActivity.this);
                                    dialog.setTitle("确定取消售后？");
                                    dialog.setNoButton("取消", () -> dialog.dismiss());
                                    dialog.setYesButton("确定", () -> {
                                        dialog.dismiss();
                                        //取消售后
                                        presenter.cancelAftersalePresenter(data.getOrder_id(), "O2O".equals(data.getOrder_type()) ? "1" : "2");
                                    });
                                    dialog.show();
                                }
                            }
                        }).clicked(R.id.ll_order_item, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //点击跳转订单详情
                                startActivityForResult(new Intent(OrderSearchActivity.this, OrderDetailsActivity.class)
                                        .putExtra("order_id", data.getOrder_id()), 1);
                            }
                        });
                    }
                });
        // The outer order list uses a vertical LinearLayoutManager and the order adapter built
        // above.
        listOrder.setLayoutManager(new LinearLayoutManager(OrderSearchActivity.this));
        listOrder.setAdapter(orderAdapter);

        // Pull-to-refresh restarts at page 1, so listView clears orderList before adding the new
        // rows.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageindex = 1;
                presenter.listPresenter(type, keyword, status, pageindex, pagesize);
            }
        }).setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageindex is raised before the request, so with 10 rows per page the second load
                // asks for page 2. listView then appends because pageNo is not 1.
                pageindex++;
                presenter.listPresenter(type, keyword, status, pageindex, pagesize);
            }

        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the stored keyword changes on each edit. No request is sent until the user
                // presses search or refreshes.
                keyword = s.toString();
                if (!TextUtils.isEmpty(s)) {
                    imgDelete.setVisibility(View.VISIBLE);
                } else {
                    imgDelete.setVisibility(View.GONE);
                }
            }
        });

        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Shows the clear icon when the box regains focus and still holds text. It never
                // hides the icon here, which afterTextChanged and the search action do.
                if (hasFocus && !TextUtils.isEmpty(etSearch.getText().toString())) {
                    imgDelete.setVisibility(View.VISIBLE);
                }
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search. It resets to page 1, hides
                // the keyboard, drops focus and hides the clear icon, and returning true consumes
                // the action, while other actions return false for default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    pageindex = 1;
                    presenter.listPresenter(type, keyword, status, pageindex, pagesize);
                    KeyboardUtils.hideSoftInput(etSearch);
                    etSearch.clearFocus();
                    imgDelete.setVisibility(View.GONE);
                    return true;
                }
                return false;
            }
        });
    }


    /**
     * Receives one page of results. Page 1 replaces orderList and any other page is appended,
     * after which the whole accumulated list is pushed to the adapter.
     */
    @Override
    public void listView(List<OrderListEntity> list, int pageNo) {
        // Makes the list visible on the first result if the layout or earlier code had hidden it.
        if (listOrder.getVisibility() == View.GONE) {
            listOrder.setVisibility(View.VISIBLE);
        }
        if (pageNo == 1) {
            orderList.clear();
        }
        orderList.addAll(list);

        // Stops whichever indicator (refresh or load-more) is running, so the spinner ends however
        // the request started.
        if (smartRefreshLayout != null && smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh();
        }
        if (smartRefreshLayout != null && smartRefreshLayout.isLoading()) {
            smartRefreshLayout.finishLoadMore();
        }
        // Load-more stays enabled only when the page is non-empty and a multiple of pagesize. For
        // example, 10 rows enable it, while 7 rows or 0 rows disable it, treating a short page as
        // the last one.
        if (list.size() > 0 && list.size() % pagesize == 0) {
            smartRefreshLayout.setEnableLoadMore(true);
        } else {
            smartRefreshLayout.setEnableLoadMore(false);
        }

        orderAdapter.updateData(orderList);
    }

    @Override
    public void cancelView() {//取消
        // Re-requests page 1 with a page size of 10 * 10 = 100, so listView clears orderList and
        // shows up to 100 rows with the changed order's new state.
        presenter.listPresenter(type, keyword, status, 1, pagesize * pagesize);
    }

    @Override
    public void receiveView() { //确认收货
        // After a confirmed receipt, reloads page 1 with up to 100 rows in the same way as
        // cancelView.
        presenter.listPresenter(type, keyword, status, 1, pagesize * pagesize);
    }

    @Override
    public void deleteOrderView() { //删除
        // After a delete, reloads page 1 with up to 100 rows so the deleted order drops out of
        // orderList.
        presenter.listPresenter(type, keyword, status, 1, pagesize * pagesize);
    }

    @Override
    public void AddtoShoppingCart(BuyAgain buyAgain, List<commodityInfo> cartList, String cartType) { //加入购物车
        //刷新购物车
        LoginActivity.refreshShoppingTrolley();
        startActivity(new Intent(OrderSearchActivity.this, ShoppingTrolleyActivity.class));
    }

    @Override
    public void cancelAftersale() { //取消售后
        // After an after-sale cancel, reloads page 1 with up to 100 rows in the same way as the
        // other callbacks.
        presenter.listPresenter(type, keyword, status, 1, pagesize * pagesize);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @BindView fields and wires onViewClicked from the activity's
        // content view, which init sets with setContentView. Until bind runs, those fields are
        // null.
        ButterKnife.bind(this);
    }

    /**
     * These ids refer to the search bar's views in the activity. Clearing the text through
     * img_delete fires afterTextChanged, which sets keyword to "" and hides the icon.
     */
    @OnClick({R.id.img_delete, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_delete:
                etSearch.setText("");
                break;
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    @Override
    public void finish() {
        // Every way out of this screen goes through finish, including tv_cancel and the default
        // back press, so the caller always receives RESULT_OK.
        setResult(RESULT_OK);
        super.finish();
    }

    /**
     * Packs type and status under the same keys bindEvent reads, and starts the screen for a
     * result with request code 1, so the caller gets the RESULT_OK set in finish.
     */
    public static void startUp(Activity context, String type, String status) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("status", status);
        ActivityLauncher.startActivityForResult(context, OrderSearchActivity.class, 1, bundle);
    }
}
