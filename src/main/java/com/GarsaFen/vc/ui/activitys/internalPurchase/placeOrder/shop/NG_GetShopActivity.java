/*
 * Lets the user pick a pickup store from a searchable, paged list and returns the choice to the
 * calling screen. bindEvent builds the row adapter, wires refresh, load-more and keyboard search
 * to presenter.getShop, and makes the first request; results come back through getShop or
 * getShopError. pageindex is shared state: each request sets it first, and the response handler
 * reads it to decide whether to replace or extend mshops. A row tap ends the activity with the
 * chosen store as its result.
 */
package com.GarsaFen.vc.ui.activitys.internalPurchase.placeOrder.shop;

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
import com.lorriria.lib.util.SpUtils;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

public class NG_GetShopActivity extends BaseActivity<NG_GetGoodShopPresenter> implements ING_GetGoodShopView {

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
    /**
     * Stores shown so far across pages; a page-1 response replaces it, later pages append, and its
     * size drives the next page number.
     */
    private List<NG_GetGoodShopEntity> mshops = new ArrayList<>();
    private SlimAdapter shopAdapter;
    private LatLng loc = null;
    /**
     * Saved coordinates are read when the activity object is constructed; bindEvent builds loc
     * from them only if both are non-empty.
     */
    private String latitude = SpUtils.getString3(R.string.latitude_loc);
    private String longitude = SpUtils.getString3(R.string.longitude_loc);
    /**
     * Id passed in as the "shopId" extra; the row whose store id equals it is drawn selected.
     */
    private String shopId;
    private NG_GetGoodShopEntity shop;
    /**
     * pageindex holds the page last requested and is read when the response arrives.
     */
    private int pageindex = 1, pagesize = 10;

    @Override
    protected NG_GetGoodShopPresenter createPresenter() {
        return new NG_GetGoodShopPresenter(this);
    }

    @Override
    protected void init(Bundle bundle) {
        setContentView(R.layout.activity_get_shop);

    }

    @Override
    protected void bindEvent() {
        tvTitle.setText("可取货门店");


        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            loc = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
        }
        shopId=getIntent().getStringExtra("shopId");
        shopAdapter = SlimAdapter.create()
                .register(R.layout.item_get_shop, new SlimInjector<NG_GetGoodShopEntity>() {
                    @Override
                    public void onInject(final NG_GetGoodShopEntity data, IViewInjector injector) {
                        injector.text(R.id.tv_name_time,data.getStoreName()+"（营业时间"+data.getTime()+"）");
                        injector.text(R.id.tv_address,data.getStoreAddress());
                        injector.gone(R.id.img_have);
                        // Without a shopId the select icon is left as the layout defines it on
                        // every row; when a row matches, shop is set to that entity as it is
                        // bound.
                        if(!TextUtils.isEmpty(shopId)){
                            if(shopId.equals(data.getStoreID())) {
                                injector.image(R.id.img_select, R.mipmap.fabiaopingjia_niming_shi);
                                shop=data;
                            }else{
                                injector.image(R.id.img_select, R.mipmap.fabiaopingjia_niming_fou);
                            }
                        }
                        // Distance is in km; below 1 km it is shown in metres
                        if (!TextUtils.isEmpty(data.getDistance())) {
                            // For example 0.456 gives 456m, truncated rather than rounded, and 2.5
                            // gives 2.50km.
                            double d = Double.parseDouble(data.getDistance());
                            if (d < 1) {
                                injector.text(R.id.tv_distance, (int) (d*1000) + "m");
                            } else {
                                injector.text(R.id.tv_distance, new DecimalFormat("#.00").format(d) + "km");
                            }
                        }
                        // Tapping a row hands that store back under the "shop" extra with
                        // RESULT_OK and closes the screen.
                        injector.clicked(R.id.ll_item, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                shop=data;
                                setResult(RESULT_OK,new Intent().putExtra("shop",shop));
                                finish();
                            }
                        });
                    }
                });


        listOrder.setLayoutManager(new LinearLayoutManager(this));
        listOrder.setAdapter(shopAdapter);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarting at page 1 makes getShop clear the old list before adding the result.
                pageindex=1;
                presenter.getShop(etSearch.getText().toString(),""+pageindex,""+pagesize);
            }
        });
        // For example, with 20 stores loaded and pagesize 10 the next request asks for page 3.
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The next page number follows from the stores loaded so far, and the current search
                // text is sent with every page.
                pageindex = mshops.size() / pagesize + 1;
                presenter.getShop(etSearch.getText().toString(),""+pageindex,""+pagesize);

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
            public void afterTextChanged(Editable editable) {
                // The clear icon is visible only while the box holds text.
                if(TextUtils.isEmpty(editable)){
                    imgDelete.setVisibility(View.GONE);
                }else{
                    imgDelete.setVisibility(View.VISIBLE);
                }
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action queries, from page 1; returning true consumes
                // it, while other actions return false and get default handling.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    pageindex=1;
                    presenter.getShop(etSearch.getText().toString(),""+pageindex,""+pagesize);
                    return true;
                }
                return false;
            }
        });

        // First load on entry: page 1 with the current search text.
        presenter.getShop(etSearch.getText().toString(),""+pageindex,""+pagesize);


    }

    @Override
    public void getShop(List<NG_GetGoodShopEntity> shops) {
        // Reveals the list on a successful response in case the layout started it hidden.
        if (listOrder.getVisibility() == View.GONE) {
            listOrder.setVisibility(View.VISIBLE);
        }
        if (pageindex == 1) {
            mshops.clear();
        }
        mshops.addAll(shops);

        // Both indicators are checked because the response may answer either a refresh or a
        // load-more.
        if (smartRefreshLayout != null && smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh();
        }
        if (smartRefreshLayout != null && smartRefreshLayout.isLoading()) {
            smartRefreshLayout.finishLoadMore();
        }

        // A full page of 10 means more may follow
        if( shops.size()>0&&shops.size()%10 ==0){
            // For example 10 results enable load-more, while 0 or 7 disable it, so an empty or
            // short page ends paging.
            smartRefreshLayout.setEnableLoadMore(true);
        }else{
            smartRefreshLayout.setEnableLoadMore(false);
        }
        // The adapter gets the whole accumulated list, not only the new page.
        shopAdapter.updateData(mshops);
    }

    @Override
    public void getShopError() {
        // Only the indicators stop; the list and pageindex stay as they were, so the user can pull
        // again to retry.
        if (smartRefreshLayout != null && smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh();
        }
        if (smartRefreshLayout != null && smartRefreshLayout.isLoading()) {
            smartRefreshLayout.finishLoadMore();
        }
    }




    @OnClick({R.id.img_back, R.id.img_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_delete:
                // Clearing the text fires afterTextChanged, which hides this icon; no new query is
                // sent.
                etSearch.setText("");
                break;
        }
    }
}
