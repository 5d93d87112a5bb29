/*
 * Lists the cities where delivery is offered, together with a map showing the selected city's
 * delivery areas. bindEvent sets up the map and the list adapter, then asks the presenter for the
 * cities. addressCityListView stores that list, selects the first city and draws its areas.
 * Tapping a city clears every selection flag, marks that city, redraws the list and replaces the
 * map overlays. The map view's resume, pause and destroy calls are forwarded from the matching
 * activity lifecycle methods.
 */
package com.GarsaFen.vc.ui.mainfragment.home;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.ui.baidumap.CityListEntity;
import com.GarsaFen.vc.ui.baidumap.CityListPresenter;
import com.GarsaFen.vc.ui.baidumap.ICityListView;
import com.GarsaFen.vc.ui.mine.address.AddressListEntity;
import com.GarsaFen.vc.ui.shoppingTrolley.deliver_goods_stores.DeliverGoodsStoresActivity;
import com.GarsaFen.vc.ui.shoppingTrolley.deliver_goods_stores.PositionBean;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;

import java.util.List;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

public class DeliveryCityLimitsActivity extends BaseActivity<CityListPresenter> implements ICityListView {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private TencentMap mTencentMap;
    /**
     * Set only by addressCityListView. The row click handler loops over it, and the list has no
     * rows to click before it is set.
     */
    private List<CityListEntity> cityList;
    private SlimAdapter adapter;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_delivery_city_limits);
    }

    @Override
    protected void bindEvent() {
        tvTitle.setText("已开通一小时达城市");
        mTencentMap = mapView.getMap();
        // The map's scale view is turned off.
        mTencentMap.getUiSettings().setScaleViewEnabled(false);

        adapter = SlimAdapter.create()
                .register(R.layout.item_delivery_city_limits, new SlimInjector<CityListEntity>() {
                    @Override
                    public void onInject(CityListEntity data, IViewInjector injector) {
                        injector.text(R.id.tv_name, data.getCity_name());
                        // A selected city's name gets one text color and every other city gets
                        // another.
                        if (data.isSelect()) {
                            injector.textColor(R.id.tv_name, Color.parseColor("#DE3D29"));
                        } else {
                            injector.textColor(R.id.tv_name, Color.parseColor("#252527"));
                        }
                        injector.clicked(R.id.tv_name, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Every flag is cleared before one is set, so exactly one city
                                // stays selected. notifyDataSetChanged is used because any row's
                                // color may have changed.
                                for (CityListEntity entity : cityList) {
                                    entity.setSelect(false);
                                }
                                data.setSelect(true);
                                adapter.notifyDataSetChanged();

                                // Removes the previous city's overlays before drawing this one, so
                                // only one city's areas show at a time.
                                mTencentMap.clear();
                                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                                // Each city can have several position lists; each one goes to
                                // setMap with a fresh bounds builder for this city.
                                for (List<PositionBean> positionList : data.getPosition()) {
                                    DeliverGoodsStoresActivity.setMap(mTencentMap, builder, positionList, false, true);
                                }
                            }
                        });
                    }
                });
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
        presenter.addressCityListPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The map view is destroyed along with the activity, after the superclass call.
        mapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }


    @Override
    protected CityListPresenter createPresenter() {
        return new CityListPresenter(this);
    }

    @Override
    public void addressList(List<AddressListEntity> addressList) {

    }

    @Override
    public void addressCityListView(List<CityListEntity> list) {
        // The list is kept so later row taps can clear every city's flag.
        cityList = list;

        // For a null or empty list nothing is selected and the map is left untouched. The adapter
        // still receives that list below.
        if (cityList != null && cityList.size() > 0) {
            cityList.get(0).setSelect(true);

            // Unlike the tap handler, this first draw does not clear the map beforehand.
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (List<PositionBean> positionList : cityList.get(0).getPosition()) {
                DeliverGoodsStoresActivity.setMap(mTencentMap, builder, positionList, false, true);
            }
        }
        // The adapter is refreshed after the first city is marked, so its row is drawn in the
        // selected color.
        adapter.updateData(cityList);

    }


    @OnClick(R.id.img_back)
    public void onViewClicked() {
        finish();
    }
}
