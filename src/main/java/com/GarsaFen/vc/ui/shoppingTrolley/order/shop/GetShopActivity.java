/*
 * Lets the user pick a pickup or service store. bindEvent reads the intent extras, builds the list
 * adapter and requests the first page. Refresh, load-more and the keyboard search action then
 * request pages of 20, filtered by the current search text. getShop merges each page into mshops,
 * hides stores already taken by the other split orders, and redraws the list. getShopError only
 * stops the spinners and rolls back a failed load-more. Tapping an in-stock store other than the
 * current one sends it back to the caller as the "shop" extra.
 */
package com.GarsaFen.vc.ui.shoppingTrolley.order.shop;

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
import butterknife.OnClick;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.ui.shoppingTrolley.order.submit_order.SeparateListBean;
import com.alibaba.fastjson.JSON;
import com.lorriria.lib.util.ToastUtils;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

public class GetShopActivity extends BaseActivity<GetGoodShopPresenter> implements IGetGoodShopView {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.img_delete)
    ImageView imgDelete;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.list_order)
    EasyRecyclerView listOrder;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private SlimAdapter shopAdapter;
    private String separate_list;
    private boolean isService;
    /**
     * Accumulates every page loaded since the last page-1 request; the adapter always shows this
     * list.
     */
    private List<GetGoodShopEntity> mshops = new ArrayList<>();
    /**
     * The caller's split orders. Only when there are two or more are their stores filtered out of
     * the results.
     */
    private List<SeparateListBean> separateListBeans;
    /**
     * ID of the store currently chosen for this order. It marks the selected row and is exempt
     * from filtering.
     */
    private String storeID;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_get_shop);
    }


    @Override
    protected void bindEvent() {
        isService = getIntent().getBooleanExtra("isService", false);
        tvTitle.setText(isService ? "可服务门店" : "可取货门店");
        separate_list = getIntent().getStringExtra("separate_list");
        storeID = getIntent().getStringExtra("storeID");
        // Parsed from a JSON array string extra into SeparateListBean objects.
        separateListBeans = JSON.
            parseArray(getIntent().getStringExtra("separateListBeans"),SeparateListBean.class);
        // Normalising to "" lets the storeID.equals calls in onInject, the click handler and
        // getShop run without a null check.
        if(TextUtils.isEmpty(storeID)){
            storeID = "";
        }
        // onInject runs each time a row is bound to a GetGoodShopEntity.
        shopAdapter = SlimAdapter.create().register(R.layout.item_get_shop, new SlimInjector<GetGoodShopEntity>() {
            @Override
            public void onInject(final GetGoodShopEntity data, IViewInjector injector) {
                injector.text(R.id.tv_name_time, data.getStoreName() + "（营业时间" + data.getTime() + "）");
                injector.text(R.id.tv_address, data.getStoreAddress());

                // Any availability value other than "1" shows the img_have marker. The click
                // handler below also refuses that store with a toast.
                if ("1".equals(data.getAvailable())) {
                    injector.gone(R.id.img_have);
                } else {
                    injector.visible(R.id.img_have);
                }

                if(storeID.equals(data.getStoreID())) {
                    injector.image(R.id.img_select, R.mipmap.fabiaopingjia_niming_shi);
                } else {
                    injector.image(R.id.img_select, R.mipmap.fabiaopingjia_niming_fou);
                }

                // Distance is text in kilometres. An empty value leaves tv_distance unset.
                if(!TextUtils.isEmpty(data.getDistance())){
                    double distance = Double.parseDouble(data.getDistance());
                    // Below one kilometre, the value is shown in whole metres, truncated. For
                    // example, "0.3456" gives 345.6, which is cast to 345 and shown as "345m".
                    if(distance < 1){
                        injector.text(R.id.tv_distance,(int)(distance * 1000) + "m");
                    }else {
                        // From one kilometre up, the value keeps two decimals, so "2.5" shows as
                        // "2.50km".
                        injector.text(R.id.tv_distance, new DecimalFormat("#.00").format(distance) + "km");
                    }
                }
                injector.clicked(R.id.ll_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!"1".equals(data.getAvailable())) {
                            ToastUtils.showToast(data.getStoreName() + "暂时库存不足,请选择其他门店");
                            return;
                        }
                        // Tapping the already-selected store finishes without calling setResult.
                        // The old storeID travels alongside the chosen entity so the caller can
                        // tell which store was replaced.
                        if(!storeID.equals(data.getStoreID())) {
                        setResult(Activity.RESULT_OK,
                                new Intent().putExtra("shop",data).
                                        putExtra("storeID",storeID));
                        }
                        finish();
                    }
                });
            }
        });
        listOrder.setLayoutManager(new LinearLayoutManager(this));
        listOrder.setAdapter(shopAdapter);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-to-refresh restarts at page 1, so getShop clears mshops before adding the
                // new results.
                pageindex = 1;
                presenter.getShop(separate_list, etSearch.getText().toString(), pageindex + "", "20");
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request. If the request fails, getShopError
                // moves it back.
                pageindex++;
                presenter.getShop(separate_list, etSearch.getText().toString(), pageindex + "", "20");
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    imgDelete.setVisibility(View.GONE);
                } else {
                    imgDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A keyboard search restarts paging, so the new keyword's results replace the
                    // old list instead of being appended to it.
                    pageindex = 1;
                    presenter.getShop(separate_list, etSearch.getText().toString(), pageindex + "", "20");
                    return true;
                }
                return false;
            }
        });
        // Initial load, which runs once the adapter and listeners are in place. The search field
        // is normally empty at this point.
        presenter.getShop(separate_list, etSearch.getText().toString(), pageindex + "", "20");
    }

    @OnClick({R.id.img_back, R.id.img_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_delete:
                // Clearing the text fires afterTextChanged, which hides the delete icon. It does
                // not reload the list.
                etSearch.setText("");
                break;
        }
    }

    @Override
    protected GetGoodShopPresenter createPresenter() {
        return new GetGoodShopPresenter(this);
    }

    @Override
    public void getShop(List<GetGoodShopEntity> list) {
        // The list becomes visible on the first successful response and then stays visible.
        if (listOrder.getVisibility() == View.GONE) {
            listOrder.setVisibility(View.VISIBLE);
        }
        // Page 1 means a refresh, a search or the initial load, so earlier results are discarded.
        // Later pages are appended.
        if (pageindex == 1) {
            mshops.clear();
        }
        mshops.addAll(list);

        // Whichever indicator started the request is stopped.
        if (smartRefreshLayout != null && smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh();
        }
        if (smartRefreshLayout != null && smartRefreshLayout.isLoading()) {
            smartRefreshLayout.finishLoadMore();
        }
        // A full page of 20 suggests more may follow, so load-more stays enabled. For example, a
        // page of 13 turns it off until the next refresh.
        if (list.size() >= 20) {
            smartRefreshLayout.setEnableLoadMore(true);
        } else {
            smartRefreshLayout.setEnableLoadMore(false);
        }
        // Hide the stores already used by the other split orders
        if(separateListBeans != null && separateListBeans.size() > 1) {
            for(SeparateListBean separateListBean : separateListBeans){
                // The current order's own store is never removed, so it stays selectable.
                if(!storeID.equals(separateListBean.getShop_info().getStoreID())) {
                    // The scan runs backwards, so removing index i does not shift entries that are
                    // still to be checked.
                    for (int i = mshops.size() - 1; i >= 0; i--) {
                        if (mshops.get(i).getStoreID().equals(separateListBean.getShop_info().getStoreID())) {
                            System.out.println(mshops.get(i).getStoreName());
                            mshops.remove(i);
                            // At most one matching entry is removed per split order.
                            break;
                        }
                    }
                }
            }
        }
        // The whole accumulated list is passed each time, not just the newest page.
        shopAdapter.updateData(mshops);
    }

    @Override
    public void getShopError() {
        // A failed load-more gives its page back, so the next load-more asks for it again.
        if (smartRefreshLayout != null && smartRefreshLayout.isLoading()) {
            pageindex--;
            smartRefreshLayout.finishLoadMore();
        }
        // A failed refresh only stops the spinner. The page index stays at 1 and the old rows
        // remain.
        if (smartRefreshLayout != null && smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh();
        }
    }
}
