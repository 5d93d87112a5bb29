/*
 * Shows a paged list of stores next to a map. bindEvent builds the list adapter and the refresh
 * and load-more handlers; each of them requests a page through presenter.listAll using the shared
 * pageindex counter. Results come back through getInvoiceList, which merges pages into
 * deliverGoodsStoresEntities, switches load-more on or off and, on page 1, selects the first
 * store. Tapping a row leaves exactly one entity selected and redraws that store's position
 * polygon with the static setMap helpers. The activity's resume, pause and destroy calls are
 * forwarded to the map view.
 */
package com.GarsaFen.vc.ui.shoppingTrolley.deliver_goods_stores;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.GarsaFen.vc.CApp;
import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;
import com.tencent.tencentmap.mapsdk.maps.model.PolygonOptions;

import java.util.ArrayList;
import java.util.List;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

public class DeliverGoodsStoresActivity extends BaseActivity<DeliverGoodsStoresPresenter>
        implements IDeliverGoodsStoresView {


    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Taken from mapView in bindEvent; every setMap call in this class draws on it.
     */
    TencentMap mTencentMap;

    private SlimAdapter adapter;

    /**
     * Backing list shared by the adapter, the row click handler and getInvoiceList. The isSelect
     * flags on its entries decide which row is highlighted.
     */
    private List<DeliverGoodsStoresEntity> deliverGoodsStoresEntities = new ArrayList<>();

    @Override
    protected void init(Bundle savedInstanceState) {
        // Layout holding the list, map, title and refresh views that bindEvent uses.
        setContentView(R.layout.activity_deliver_goods_stores);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void bindEvent() {
        tvTitle.setText("发货门店");
        rvList.setLayoutManager(new LinearLayoutManager(this));
        mTencentMap = mapView.getMap();
        mTencentMap.getUiSettings().setScaleViewEnabled(false);
        // Each row shows the name with its opening hours, plus the address. A selected row draws
        // both lines in #DE3D29; other rows use #252527 for the name and #7E7E7E for the address.
        adapter = SlimAdapter.create()
                .register(R.layout.item_deliver_goods_stores, new SlimInjector<DeliverGoodsStoresEntity>() {

                    @Override
                    public void onInject(final DeliverGoodsStoresEntity data, IViewInjector holder) {
                        holder.text(R.id.tv_name, data.getStoreName() + "（营业时间" + data.getTime() + "）");

                        holder.text(R.id.tv_address, data.getStoreAddress());
                        if (data.isSelect()) {
                            holder.textColor(R.id.tv_name, Color.parseColor("#DE3D29"));
                            holder.textColor(R.id.tv_address, Color.parseColor("#DE3D29"));
                        } else {
                            holder.textColor(R.id.tv_name, Color.parseColor("#252527"));
                            holder.textColor(R.id.tv_address, Color.parseColor("#7E7E7E"));
                        }
                        holder.clicked(R.id.ll_item, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Clearing every entry first leaves only the tapped store
                                // selected. notifyDataSetChanged then rebinds all rows with the
                                // new colours.
                                for (DeliverGoodsStoresEntity deliverGoodsStoresEntity : deliverGoodsStoresEntities) {
                                    deliverGoodsStoresEntity.setSelect(false);
                                }
                                data.setSelect(true);
                                adapter.notifyDataSetChanged();

                                // Clears the map and draws the tapped store's polygon, then zooms
                                // to fit it; if the store's position list is null or empty, setMap
                                // returns early and the previous drawing stays.
                                setMap(mTencentMap, data.getPosition());
                            }
                        });
                    }
                });

        // The camera is centred on the app-wide location in CApp only when both strings are
        // non-empty. LatLng takes latitude first. A non-numeric value would make parseDouble throw
        // NumberFormatException.
        String longitude = CApp.longitude;
        String latitude = CApp.latitude;
        LatLng mLocation = null;
        if (!TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(latitude)) {
            mLocation = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
        }

        if (mLocation != null) mTencentMap.moveCamera(CameraUpdateFactory.newLatLng(mLocation));
        // The list stays invisible until getInvoiceList receives the first response.
        rvList.setVisibility(View.INVISIBLE);
        rvList.setLayoutManager(new LinearLayoutManager(DeliverGoodsStoresActivity.this));
        rvList.setAdapter(adapter);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 so that getInvoiceList replaces the list instead of
                // appending to it.
                pageindex = 1;
                presenter.listAll(pageindex);
            }
        }).setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more advances the counter before requesting, so the next page is appended
                // to the existing entries.
                pageindex++;
                presenter.listAll(pageindex);
            }
        });
        // The first load uses whatever value pageindex holds at this point.
        presenter.listAll(pageindex);
    }


    @OnClick({R.id.img_back, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_confirm:
                if (deliverGoodsStoresEntities != null && deliverGoodsStoresEntities.size() > 0) {
                    for (DeliverGoodsStoresEntity tuneUpShopEntity : deliverGoodsStoresEntities) {
                        if (tuneUpShopEntity.isSelect()) {

                        }
                    }
                }

                finish();
                break;
        }
    }

    @Override
    protected DeliverGoodsStoresPresenter createPresenter() {
        return new DeliverGoodsStoresPresenter(this);
    }


    @Override
    public void getInvoiceList(List<DeliverGoodsStoresEntity> customerEntities) {
        // Shows the list on the first response; if it is already visible, nothing changes.
        if (rvList.getVisibility() == View.INVISIBLE) {
            rvList.setVisibility(View.VISIBLE);
        }
        // Page 1 replaces the entries, whether it comes from a refresh or the first load; later
        // pages are added at the end.
        if (pageindex == 1) {
            deliverGoodsStoresEntities.clear();
        }
        deliverGoodsStoresEntities.addAll(customerEntities);


        // Stops whichever indicator, refresh or load-more, started this request.
        if (null != smartRefreshLayout && smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh();
        }
        if (null != smartRefreshLayout && smartRefreshLayout.isLoading()) {
            smartRefreshLayout.finishLoadMore();
        }

        // Load-more stays enabled only while the total is a positive multiple of 10. Example: two
        // full pages give 20, so it stays on; a last page of 7 gives 27, so it turns off; an empty
        // first result of 0 also turns it off.
        if (deliverGoodsStoresEntities.size() > 0 && deliverGoodsStoresEntities.size() % 10 == 0) {
            smartRefreshLayout.setEnableLoadMore(true);
        } else {
            smartRefreshLayout.setEnableLoadMore(false);
        }

        adapter.updateData(deliverGoodsStoresEntities);
        // On page 1 the first store starts out selected and its area is drawn, the same as tapping
        // that row.
        if (deliverGoodsStoresEntities != null && deliverGoodsStoresEntities.size() > 0 && pageindex == 1) {
            deliverGoodsStoresEntities.get(0).setSelect(true);
            setMap(mTencentMap, deliverGoodsStoresEntities.get(0).getPosition());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view receives the activity's lifecycle calls so it can pause, resume and release
        // its rendering alongside the screen.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }


    /**
     * Default form: clears the map first and zooms to fit the polygon.
     */
    public static void setMap(TencentMap tencentMap, List<PositionBean> addresss) {
        setMap(tencentMap, addresss, true, true);
    }

    /**
     * Passes a null builder, so the zoom fits this polygon's points alone.
     */
    public static void setMap(TencentMap tencentMap,List<PositionBean> addresss, boolean isClear, boolean isAutoZoom) {
        setMap(tencentMap,null,addresss,isClear,isAutoZoom);


    }

    /**
     * Draws one filled polygon from the given points and can clear the map first and zoom to the
     * result. A builder passed in by the caller lets the zoom bounds also cover points it already
     * includes. A null or empty list returns before anything on the map is touched. new Handler()
     * binds to the calling thread's Looper, so this must run on a thread that has one, such as the
     * UI thread.
     */
    public static void setMap(final TencentMap tencentMap, LatLngBounds.Builder builder, List<PositionBean> addresss, boolean isClear, boolean isAutoZoom) {

        if (builder == null)
            builder = new LatLngBounds.Builder();
        if (addresss == null || addresss.size() <= 0) return;
        List<LatLng> mPolygonLatLng = new ArrayList<>();
        for (PositionBean addressBean : addresss) {
            // Each point is read as lat then lng; every vertex both extends the polygon and widens
            // the zoom bounds.
            LatLng nlatlng = new LatLng(addressBean.getLat(), addressBean.getLng());
            mPolygonLatLng.add(nlatlng);
            builder.include(nlatlng);
        }
        // The fill colour is ARGB with alpha 0xAA, so the area is drawn partly transparent.
        PolygonOptions polygon = new PolygonOptions()
                .add(mPolygonLatLng)
                .fillColor(0xAA6652D0);

        if (isClear) {
            // Clearing happens after the polygon is built and before it is added, so afterwards
            // the map holds only this polygon.
            tencentMap.clear();
        }
        tencentMap.addPolygon(polygon);
        if (isAutoZoom){
            LatLngBounds.Builder finalBuilder = builder;
            // The camera move runs 200 ms later. The bounds are built only when it fires, and the
            // 20 passed to newLatLngBounds is the padding around them.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(finalBuilder.build(), 20);
                    tencentMap.moveCamera(cameraUpdate);
                }
            },200);
        }
    }
}
