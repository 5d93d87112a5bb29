/*
 * Shows a paged list of points-mall orders, either as the full history or, when started with the
 * isSearch extra, as a keyword search screen. bindEvent wires the search box, pull-to-refresh and
 * load-more to presenter.integralOrderlist using the shared pageindex. The presenter answers
 * through integralOrderlist, which replaces or appends rows in integralOrderlist and hands them to
 * a SlimAdapter whose injector formats each row's totals, status and action. A successful return
 * from a payment screen or a confirmed receipt posts an IntegralOrderlistRefresh event. Its
 * handler sets isReloadAll and re-requests from page 1, so the next reply replaces the whole list.
 */
package com.GarsaFen.vc.ui.activitys.pointsMall.order.list;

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
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.common.util.StringUtils2;
import com.GarsaFen.vc.ui.activitys.pointsMall.order.details.IntegralOrderDetailsActivity;
import com.GarsaFen.vc.ui.activitys.pointsMall.submitOrder.pay.IntegralPaySuccessActivity;
import com.GarsaFen.vc.ui.shoppingTrolley.pay.MPayActivity;
import com.GarsaFen.vc.views.dialog.ConfirmDialog;
import com.lorriria.lib.util.ActivityLauncher;
import com.lorriria.lib.util.KeyboardUtil;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IntegralOrderlistActivity extends BaseActivity<IntegralOrderlistPresenter> implements IIntegralOrderlistView {

    /**
     * Field-less event posted on the EventBus to ask this screen to reload every page it has
     * shown; integralOrderlistRefresh handles it.
     */
    public static class IntegralOrderlistRefresh {
    }

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.list_order)
    EasyRecyclerView listOrder;
    @BindView(R.id.rfreshLayout)
    SmartRefreshLayout rfreshLayout;
    @BindView(R.id.img_delete)
    ImageView imgDelete;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    /**
     * Renders integralOrderlist rows with the injector registered in bindEvent; it is created
     * there, so it is null until bindEvent runs.
     */
    private SlimAdapter orderAdapter;
    /**
     * Orders accumulated across pages; cleared on page 1 or a full reload and otherwise appended
     * to, then passed whole to orderAdapter.
     */
    private List<IntegralOrderlistEntity> integralOrderlist = new ArrayList<>();
    /**
     * Read once from the isSearch intent extra; decides which header is shown, whether the first
     * page loads at start, and whether requests carry the search text.
     */
    private boolean isSearch;
    /**
     * Set by the refresh event and consumed by the next integralOrderlist reply, which then clears
     * the list even though pageindex is above 1.
     */
    private boolean isReloadAll;
    @BindView(R.id.et_search)
    EditText etSearch;


    @Override
    protected void bindEvent() {
        // A missing extra means false, so a plain launch shows the titled history screen.
        isSearch = getIntent().getBooleanExtra("isSearch", false);
        if (isSearch) {
            llTitle.setVisibility(View.GONE);
            llSearch.setVisibility(View.VISIBLE);
        } else {
            llTitle.setVisibility(View.VISIBLE);
            llSearch.setVisibility(View.GONE);
            tvTitle.setText("积分兑换记录");
            tvRight.setVisibility(View.VISIBLE);
            // The right header button gets a search icon; tapping it opens a new instance of this
            // activity in search mode, see onViewClicked.
            tvRight.setBackgroundResource(R.mipmap.fxm2_sousuo2);
        }

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear button is shown only while the box has text, so typing and deleting
                // toggle it.
                if (!TextUtils.isEmpty(editable)) {
                    imgDelete.setVisibility(View.VISIBLE);
                } else {
                    imgDelete.setVisibility(View.GONE);
                }
            }
        });

//焦点改变监听
        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Regaining focus re-shows the clear button hidden by the search action, but only
                // if text remains.
                if (hasFocus) {// 得到焦点
                    String s = etSearch.getText().toString();
                    if (!TextUtils.isEmpty(s)) {
                        imgDelete.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

//绑定软键盘enter按键
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action runs a query; other actions return false so
                // their default handling still happens.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    // Resetting to 1 makes the reply replace the current rows instead of appending
                    // to an earlier search.
                    pageindex = 1;
                    presenter.integralOrderlist(etSearch.getText().toString(), pageindex + "", "10");
                    KeyboardUtil.hideKeyboard(etSearch);
                    etSearch.clearFocus();
                    // Hidden here because clearing focus does not change the text, so the
                    // afterTextChanged watcher that normally controls it does not run.
                    imgDelete.setVisibility(View.GONE);
                    return true;
                }
                return false;
            }
        });

        rfreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts from page 1 so integralOrderlist clears the old rows;
                // search mode keeps filtering by the current box text, history mode sends an empty
                // keyword.
                pageindex = 1;
                if (isSearch) {
                    presenter.integralOrderlist(etSearch.getText().toString(), pageindex + "", "10");
                } else {
                    presenter.integralOrderlist("", pageindex + "", "10");
                }
            }
        });
        rfreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageindex advances before the request, e.g. from 2 to 3, so the reply is
                // appended as page 3 with the same keyword rules as refresh.
                pageindex = pageindex + 1;
                if (isSearch) {
                    presenter.integralOrderlist(etSearch.getText().toString(), pageindex + "", "10");
                } else {
                    presenter.integralOrderlist("", pageindex + "", "10");
                }
            }
        });

        // One dark text color shared by every span below; only the sizes vary between parts.
        int text_color = Color.parseColor("#1F1F1F");
        orderAdapter = SlimAdapter.create()
                .register(R.layout.item_integral_order_list, new SlimInjector<IntegralOrderlistEntity>() {
                    @Override
                    public void onInject(final IntegralOrderlistEntity data, IViewInjector injector) {
                        TextView tv_total_money = injector.findViewById(R.id.tv_total_money);
                        String total_amount = data.getTotal_amount();
                        String total_integral = data.getTotal_integral();
                        // An empty or missing total amount counts as 0 and yields the points-only
                        // total.
                        double amount = 0;
                        if (!TextUtils.isEmpty(total_amount)) {
                            amount = Double.parseDouble(data.getTotal_amount());
                        }
                        SpannableStringBuilder spannableStringBuilder = null;
                        // Cash plus points: the amount is split at the dot so the whole and
                        // fractional parts get different sizes, e.g. total_amount "12.50" and
                        // total_integral "300" give 合计：¥12.50+300积分, while "12" with no dot gets
                        // ".00".
                        if (amount > 0) {
                            String small_money = "00";
                            if (total_amount.indexOf(".") > 0) {
                                String integer_money = total_amount.split("\\.")[0];
                                small_money = total_amount.split("\\.")[1];
                                total_amount = integer_money;
                            }
                            spannableStringBuilder = new SimplifySpanBuild()
                                    .append(new SpecialTextUnit("合计：", text_color, 12))
                                    .append(new SpecialTextUnit("¥", text_color, 10))
                                    .append(new SpecialTextUnit(total_amount, text_color, 16))
                                    .append(new SpecialTextUnit("." + small_money + "+", text_color, 12))
                                    .append(new SpecialTextUnit(total_integral, text_color, 16))
                                    .append(new SpecialTextUnit("积分", text_color, 10))
                                    .build();
                        } else {
                            // A zero or empty amount shows only the points total, e.g. "300" gives
                            // 合计：300积分.
                            spannableStringBuilder = new SimplifySpanBuild()
                                    .append(new SpecialTextUnit("合计：", text_color, 12))
                                    .append(new SpecialTextUnit(total_integral, text_color, 16))
                                    .append(new SpecialTextUnit("积分", text_color, 10))
                                    .build();
                        }
                        tv_total_money.setText(spannableStringBuilder);
                        // Stays 0 when the order has no items, which selects the default completed
                        // image for status 15.
                        int goods_type = 0;
                        // Only the first item of the order is shown in the row: its image, title,
                        // quantity and unit price.
                        if (data.getList() != null && data.getList().size() > 0) {
                            final IntegralOrderlistEntity.ListBean bean = data.getList().get(0);

                            goods_type = bean.getGoods_type();
                            ImageOptions options = ImageOptions.of(StringUtils2.normalizeUrl(bean.getImg()));
                            options.placeholder(R.mipmap.zhanwei2);
                            ImageLoader2.load(IntegralOrderlistActivity.this, injector.findViewById(R.id.img_pic), options);
                            injector.text(R.id.tv_title, bean.getTitle())
                                    .text(R.id.tv_num, "x" + bean.getQuantity());
                            TextView tv_price = injector.findViewById(R.id.tv_price);
                            String price = bean.getPrice();
                            String integral = bean.getIntegral();
                            // The price text needs both fields; if either is empty the price is
                            // blanked, which also clears text left over from a reused row.
                            if (!TextUtils.isEmpty(price) && !TextUtils.isEmpty(integral)) {
                                double num = Double.parseDouble(price);

                                SpannableStringBuilder hk_spannableString = null;
                                if (num > 0) {
                                    String small_money = "00";
                                    if (price.indexOf(".") > 0) {
                                        String integer_money = price.split("\\.")[0];
                                        // The -1 limit keeps a trailing empty part, so a price
                                        // such as "8." yields "" here and is shown as 8.00.
                                        small_money = price.split("\\.", -1)[1];
                                        if (small_money.isEmpty()) small_money = "00";
                                        price = integer_money;
                                    }
                                    hk_spannableString = new SimplifySpanBuild()
                                            .append(new SpecialTextUnit("¥", text_color, 10))
                                            .append(new SpecialTextUnit(price, text_color, 16))
                                            .append(new SpecialTextUnit("." + small_money + "+", text_color, 12))
                                            .append(new SpecialTextUnit(integral, text_color, 16))
                                            .append(new SpecialTextUnit("积分", text_color, 10))
                                            .build();
                                } else {

                                    // A zero price shows the item's points only.
                                    hk_spannableString = new SimplifySpanBuild()
                                            .append(new SpecialTextUnit(integral, text_color, 16))
                                            .append(new SpecialTextUnit("积分", text_color, 10))
                                            .build();
                                }
                                tv_price.setText(hk_spannableString);
                            } else {
                                tv_price.setText("");
                            }
                        }

                        // Any nonzero after_sale_status hides both the status image and the action
                        // bar, whatever the order status.
                        if (data.getAfter_sale_status() == 0) {
                            // Status 15 shows only a stamp image, picked by goods_type 2 versus
                            // any other type; statuses 0 and 10 show the action bar with
                            // pending-payment or awaiting-receipt labels; other statuses show
                            // neither.
                            if (data.getStatus() == 15) {
                                injector.visible(R.id.img_state);
                                injector.gone(R.id.rl_operation);
                                if (goods_type == 2) {
                                    injector.image(R.id.img_state, R.mipmap.dw_yiduihuan);
                                } else {
                                    injector.image(R.id.img_state, R.mipmap.fxm_yiwancheng);
                                }
                            } else if (data.getStatus() == 0) {
                                injector.visible(R.id.rl_operation);
                                injector.gone(R.id.img_state);
                                injector.text(R.id.tv_state, "待支付");
                                injector.text(R.id.tv_operation, "去支付");
                            } else if (data.getStatus() == 10) {
                                injector.visible(R.id.rl_operation);
                                injector.gone(R.id.img_state);
                                injector.text(R.id.tv_state, "待收货");
                                injector.text(R.id.tv_operation, "确认收货");
                            } else {
                                injector.gone(R.id.img_state);
                                injector.gone(R.id.rl_operation);
                            }
                        } else {
                            injector.gone(R.id.img_state);
                            injector.gone(R.id.rl_operation);
                        }

                        // The handler reads the status again at click time: status 0 opens
                        // payment, and every other status asks to confirm receipt.
                        injector.clicked(R.id.tv_operation, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (data.getStatus() == 0) {
                                    String total_amount = data.getTotal_amount();
                                    // A positive cash total goes to the cash payment screen; a
                                    // points-only order goes to the points payment success screen.
                                    // Both use request code 1, which onActivityResult checks.
                                    boolean is_mpay = !TextUtils.isEmpty(total_amount) && Double.parseDouble(total_amount) > 0 ? true : false;
                                    if (is_mpay) {
                                        startActivityForResult(new Intent(IntegralOrderlistActivity.this, MPayActivity.class).putExtra("orderID", data.getOrder_id())
                                                .putExtra("orderType", "1"), 1);
                                    } else {
                                        startActivityForResult(new Intent(IntegralOrderlistActivity.this, IntegralPaySuccessActivity.class).putExtra("orderID", data.getOrder_id())
                                                .putExtra("orderType", "1"), 1);
                                    }
                                } else {
                                    ConfirmDialog dialog = new ConfirmDialog(IntegralOrderlistActivity.this);
                                    dialog.setTitle("您是否确认收货？");
                                    // Only the yes button calls presenter.confirmReceipt, whose
                                    // success arrives in confirmReceipt below.
                                    dialog.setNoButton("否", () -> dialog.dismiss());
                                    dialog.setYesButton("是", () -> {
                                        dialog.dismiss();
                                        presenter.confirmReceipt(data.getOrder_id());
                                    });
                                    dialog.show();
                                }
                            }
                        });

                        injector.clicked(R.id.ll_item, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Tapping anywhere on the row opens the order details screen for
                                // this order_id.
                                ActivityLauncher.startActivity(IntegralOrderDetailsActivity.class, new ActivityLauncher.IntentCallback() {
                                    @Override
                                    public void with(Intent intent) {
                                        intent.putExtra("order_id", data.getOrder_id());
                                    }
                                });
                            }
                        });
                    }
                });
        listOrder.setLayoutManager(new LinearLayoutManager(this));
        listOrder.setAdapter(orderAdapter);
        // Search mode waits for the keyboard search action instead of loading at start.
        if (!isSearch) {
            presenter.integralOrderlist("", pageindex + "", "10");
        }
    }

    @Override
    protected void init(Bundle bundle) {
        setContentView(R.layout.activity_integral_orderlist);
    }


    @Override
    public void integralOrderlist(List<IntegralOrderlistEntity> list) {
        // Any reply, even an empty one, makes the list visible.
        if (listOrder.getVisibility() == View.GONE) {
            listOrder.setVisibility(View.VISIBLE);
        }
        // Page 1 or a full reload replaces the accumulated orders; any other page index appends to them.
        if (pageindex == 1 || isReloadAll) {
            integralOrderlist.clear();
        }
        // Reset right after use so later load-more replies append again.
        isReloadAll = false;
        integralOrderlist.addAll(list);
        // Stops whichever spinner started this request; rfreshLayout is null once the bindings
        // have been cleared.
        if (rfreshLayout != null && rfreshLayout.isRefreshing()) {
            rfreshLayout.finishRefresh();
        }
        if (rfreshLayout != null && rfreshLayout.isLoading()) {
            rfreshLayout.finishLoadMore();
        }
        // Load more stays on only when this reply is a non-empty multiple of pagesize; e.g. with
        // pagesize 10, 10 rows enable it while 7 or 0 rows disable it. A full reload of 30 rows
        // also counts as a multiple.
        if (list.size() > 0 && (list.size() % pagesize == 0)) {
            rfreshLayout.setEnableLoadMore(true);
        } else {
            rfreshLayout.setEnableLoadMore(false);
        }
        // The adapter always gets the whole accumulated list, not just this page.
        orderAdapter.updateData(integralOrderlist);
    }

    // Reloads every page loaded so far in a single request
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void integralOrderlistRefresh(IntegralOrderlistRefresh refresh) {
        // pageindex is left unchanged, so after a reload with pageindex 3 sent as page "1" of size
        // "30", the next load more still asks for page 4 of size 10.
        isReloadAll = true;
        if (!isSearch) {
            presenter.integralOrderlist("", "1", (pageindex * 10) + "");
        } else {
            presenter.integralOrderlist(etSearch.getText().toString(), "1", (pageindex * 10) + "");
        }

    }

    @Override
    public void confirmReceipt() {
        // A confirmed receipt reposts the refresh event rather than editing the row, so the
        // reloaded list shows the new status.
        EventBus.getDefault().post(new IntegralOrderlistRefresh());

    }

    @OnClick({R.id.img_back, R.id.tv_right, R.id.tv_cancel, R.id.img_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back in history mode and cancel in search mode both close this screen.
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_right:
                ActivityLauncher.startActivity(IntegralOrderlistActivity.class, new ActivityLauncher.IntentCallback() {
                    @Override
                    public void with(Intent intent) {
                        intent.putExtra("isSearch", true);
                    }
                });
                break;
            case R.id.tv_cancel:
                finish();
                break;
            // Clearing the text fires afterTextChanged, which hides this button.
            case R.id.img_delete:
                etSearch.setText("");
                break;
        }
    }

    @Override
    protected IntegralOrderlistPresenter createPresenter() {
        return new IntegralOrderlistPresenter(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from a screen started with request code 1 reloads the list.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                EventBus.getDefault().post(new IntegralOrderlistRefresh());
            }
        }
    }
}
