/*
 * Shows the stores where a prize can be redeemed as a paged, searchable list with pull-to-refresh
 * and load-more, and opens a map dialog for a tapped store. Each fetch goes through the presenter
 * with the activity id, the prize id, the current search text and pageindex. The presenter answers
 * through exchangeStore, which replaces the list on page 1 and appends to it otherwise. pageindex
 * is shared state: refresh and search set it to 1 before calling, load-more increments it first,
 * and exchangeStore reads it to decide whether to clear. The user's saved location is read once in
 * bindEvent and reused by every map dialog for its second marker and its recenter button.
 */
package com.GarsaFen.vc.ui.activitys.checkIn.myPrize.store;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.views.dialog.BottomDialog;
import com.lorriria.lib.util.KeyboardUtils;
import com.lorriria.lib.util.SpUtils;
import com.lorriria.lib.util.ToastUtils;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

public class ExchangeStoreActivity extends BaseActivity<ExchangeStorePresenter> implements IExchangeStoreView {
    /**
     * Both ids come from the launching intent in bindEvent and are sent unchanged with every page
     * request; either is null if its extra is absent.
     */
    private String prizeID;
    private String actId;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;   //下拉刷新
    @BindView(R.id.img_back)
    ImageView imgBack;          //返回
    @BindView(R.id.tv_title)
    TextView tvTitle;           //标题
    @BindView(R.id.et_search)
    EditText etSearch;          //搜索内容编辑框
    @BindView(R.id.img_delete)
    ImageView imgDelete;        //删除搜索内容
    @BindView(R.id.list_shop)
    EasyRecyclerView listShop;  //可兑门店
    /**
     * Rows accumulated across pages; exchangeStore clears it only when pageindex is 1 and hands
     * the whole list to the adapter each time.
     */
    private List<ExchangeStoreEntity> exchangeStoreEntities = new ArrayList<>();
    private SlimAdapter adapter;
    /**
     * Stays null when either saved coordinate is empty; the map dialog then skips the user marker
     * and the recenter button does nothing.
     */
    private LatLng loc = null;  //当前用户位置经纬度

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_keduihuanmendian);
    }

    @Override
    protected void bindEvent() {
        tvTitle.setText("可兑换门店");
        prizeID = getIntent().getStringExtra("prizeID");
        actId = getIntent().getStringExtra("actId");

        // Coordinates are stored as strings, and both must be non-empty to build a position, so a
        // half-saved location is ignored.
        String Latitude = SpUtils.getString(R.string.latitude_loc);
        String Longitude = SpUtils.getString(R.string.longitude_loc);
        if (!TextUtils.isEmpty(Latitude) && !TextUtils.isEmpty(Longitude)) {
            loc = new LatLng(Double.parseDouble(Latitude), Double.parseDouble(Longitude));
        }

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts at the first page so that exchangeStore clears the old rows
                // instead of appending to them.
                pageindex = 1;
                presenter.exchangeStore(actId, prizeID, etSearch.getText().toString(), pageindex);
            }
        }).setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Incremented before the request, so the response is treated as the next page and
                // appended.
                pageindex++;
                presenter.exchangeStore(actId, prizeID, etSearch.getText().toString(), pageindex);
            }
        });
        adapter = SlimAdapter.create()
                .register(R.layout.item__exchange_shop, new SlimInjector<ExchangeStoreEntity>() {
                    @Override
                    public void onInject(final ExchangeStoreEntity data, IViewInjector injector) {

                        // Distance is treated as kilometres. Below 1 it is shown in whole metres
                        // by truncation, e.g. 0.4567 becomes 456m; from 1 up it keeps two
                        // decimals, e.g. 2.5 becomes 2.50km. The "#.00" pattern would drop the
                        // leading zero below 1, but only values of 1 or more reach that branch.
                        double distance = data.getDistance();
                        if (distance < 1) {
                            int distanceInt = (int) (distance * 1000);
                            injector.text(R.id.tv_distance, distanceInt + "m");
                        } else {
                            DecimalFormat df = new DecimalFormat("#.00");
                            injector.text(R.id.tv_distance, df.format(distance) + "km");
                        }
                        // Opening hours are appended in full-width brackets only when present, so
                        // a store without hours shows just its name.
                        String name = "";
                        if (!TextUtils.isEmpty(data.getTime())) {
                            name = data.getStoreName() + "（营业时间" + data.getTime() + "）";
                        } else {
                            name = data.getStoreName();

                        }
                        injector.text(R.id.tv_name, name).text(R.id.tv_address, data.getStoreAddress());

                        // The dot view is hidden on every row.
                        injector.gone(R.id.img_dot);
                        // Tapping a row opens the map dialog for that row's own entity, captured
                        // as the final data parameter.
                        injector.clicked(R.id.ll_item, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialogMap(data);
                            }
                        });
                    }
                });
        listShop.setLayoutManager(new LinearLayoutManager(this));
        listShop.setAdapter(adapter);
        // Initial load, made after the adapter is attached so that the first response has a list
        // to fill.
        presenter.exchangeStore(actId, prizeID, etSearch.getText().toString(), pageindex);

        // Typing only toggles the clear button; it does not start a search, which runs only on the
        // keyboard's search action.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    imgDelete.setVisibility(View.VISIBLE);
                } else {
                    imgDelete.setVisibility(View.GONE);
                }
            }
        });
        etSearch.setOnEditorActionListener(new EditText.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A search always restarts at page 1 and hides the keyboard; returning true
                // consumes the action, while other IME actions fall through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    pageindex = 1;
                    presenter.exchangeStore(actId, prizeID, etSearch.getText().toString(), pageindex);
                    KeyboardUtils.hideKeyboard(etSearch);
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * Receives each page from the presenter, including an empty list when a request fails. It ends
     * whichever refresh or load-more animation is running, then merges rows according to
     * pageindex. Load-more stays enabled only when the batch is non-empty and its size is a
     * multiple of pagesize: with pagesize 10, a batch of 10 means another page may exist, while 7
     * or 0 marks the end.
     */
    @Override
    public void exchangeStore(List<ExchangeStoreEntity> exchangeStores) {
        if (listShop.getVisibility() == View.GONE){
            listShop.setVisibility(View.VISIBLE);
        }
        if (smartRefreshLayout != null) {
            if (smartRefreshLayout.isRefreshing()) {
                smartRefreshLayout.finishRefresh();
            }
            if (smartRefreshLayout.isLoading()) {
                smartRefreshLayout.finishLoadMore();
            }
        }

        if (pageindex == 1) {
            exchangeStoreEntities.clear();
        }
        exchangeStoreEntities.addAll(exchangeStores);

        if (exchangeStores.size() > 0 && exchangeStores.size() % pagesize == 0) {
            smartRefreshLayout.setEnableLoadMore(true);
        } else {
            smartRefreshLayout.setEnableLoadMore(false);
        }
        // The adapter is given the full accumulated list, not just the new page.
        adapter.updateData(exchangeStoreEntities);
    }

    //地图对话框
    private void dialogMap(final ExchangeStoreEntity exchangeStoreEntity) {
        final BottomDialog dialog = new BottomDialog(this, R.style.AlertNoActionBar, R.layout.view_exchanges_shop_map, Gravity.BOTTOM);
        dialog.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {    //关闭地图对话框
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        // The dialog's MapView gets no lifecycle calls from the activity, so it is started and
        // resumed here, then paused, stopped and destroyed in that order when the dialog is
        // dismissed.
        MapView mapView = (MapView) dialog.findViewById(R.id.mapView);
        mapView.onStart();
        mapView.onResume();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                mapView.onPause();
                mapView.onStop();
                mapView.onDestroy();
            }
        });
        ImageView imgRefresh = dialog.findViewById(R.id.img_refresh);
        ImageView imgCall = dialog.findViewById(R.id.img_call);
        TextView tvName = dialog.findViewById(R.id.tv_name);
        TextView tvDistance = dialog.findViewById(R.id.tv_distance);
        TextView tvAddress = dialog.findViewById(R.id.tv_address);

        tvName.setText(exchangeStoreEntity.getStoreName());
        // Same metre and kilometre rule as the list rows, with a text prefix added.
        double distance = exchangeStoreEntity.getDistance();
        if (distance < 1) {
            int distanceInt = (int) (distance * 1000);
            tvDistance.setText("据您" + distanceInt + "m");
        } else {
            DecimalFormat df = new DecimalFormat("#.00");
            tvDistance.setText("据您" + df.format(distance) + "km");
        }
        tvAddress.setText(exchangeStoreEntity.getStoreAddress());

        final TencentMap mTencentMap = mapView.getMap();

        mTencentMap.getUiSettings().setScaleViewEnabled(false);
        LatLng ladLatLng = new LatLng(exchangeStoreEntity.getLatitude(), exchangeStoreEntity.getLongitude());
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.mipmap.fxm_mendiandingwei);

        mTencentMap.addMarker(new MarkerOptions()
                .position(ladLatLng)
                .icon(bitmap));
        BitmapDescriptor bitmapzb = BitmapDescriptorFactory
                .fromResource(R.mipmap.xuanzedizhi_dangqianweizhi);
        if (loc != null) {
            mTencentMap.addMarker(new MarkerOptions()
                    .position(loc)
                    .icon(bitmapzb));
        }
        // The camera centres on the store, not on the user, so the store marker is in view when
        // the map appears.
        mTencentMap.moveCamera(CameraUpdateFactory.newLatLngZoom(ladLatLng, 16));

        imgRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {      //重定位当前地点
                if (loc != null) {
                    // newLatLng moves only the centre and keeps the current zoom.
                    mTencentMap.moveCamera(CameraUpdateFactory.newLatLng(loc));
                }
            }
        });
        imgCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {      //拨打运营门店
                if (TextUtils.isEmpty(exchangeStoreEntity.getPhone())) {
                    ToastUtils.showToast("暂无门店电话，请联系客服");
                } else {
                    // ACTION_DIAL opens the dialer with the number filled in but does not place
                    // the call; an empty phone shows a toast instead.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + exchangeStoreEntity.getPhone()));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }

            }
        });
    }


    /**
     * Handles both header buttons. Clearing the text also hides the clear button through the text
     * watcher, but it does not reload the list.
     */
    @OnClick({R.id.img_back, R.id.img_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:     //返回上一个页面
                finish();
                break;
            case R.id.img_delete:     //清除搜索内容
                etSearch.setText("");
                break;
        }
    }

    @Override
    protected ExchangeStorePresenter createPresenter() {
        return new ExchangeStorePresenter(this);
    }
}
