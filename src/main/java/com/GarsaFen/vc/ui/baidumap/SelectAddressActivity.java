/*
 * Lets the user pick a delivery address on a map. The map opens on the "latLng" extra, and each
 * time the camera settles, searchMap pages nearby points within 1000 m of the new centre into the
 * lower list, while latlong2city reverse-geocodes the same point to update the city label. Typing
 * a keyword runs a suggestion search limited to the shown city and fills a separate hint list
 * instead. Tapping a row in either list returns its coordinates, name, address and region fields
 * through setResult and closes the screen. The province, city, district and region-code fields are
 * written by searchMap and read when a nearby row is tapped.
 */
package com.GarsaFen.vc.ui.baidumap;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.ui.activitys.chooseCity.ChooseCityActivity;
import com.GarsaFen.vc.ui.mine.address.AddressListEntity;
import com.lorriria.lib.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.httpresponse.Poi;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.param.SuggestionParam;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.lbssearch.object.result.SuggestionResultObject;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

/**
 * 选择收货地址
 */
public class SelectAddressActivity extends BaseActivity<CityListPresenter> implements ICityListView {
    /**
     * Fields marked with BindView stay null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.bmapView)
    MapView mMapView;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_location)
    ImageView imgLocation;
    @BindView(R.id.rl_map)
    RelativeLayout rlMap;
    @BindView(R.id.ll_poi_list)
    LinearLayout llPoiList;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.et_keyword)
    EditText etKeyword;
    @BindView(R.id.hint_list)
    RecyclerView hintList;
    @BindView(R.id.tv_city)
    TextView tvCity;
    /**
     * Current map centre used by both searches; starts as the "latLng" extra and is replaced each
     * time the camera settles.
     */
    private LatLng latLng;
    /**
     * The "loc" extra; the location button re-centres the map on it.
     */
    private LatLng loc;
    /**
     * Backing list shared with mAdapter; a page-0 result replaces its contents, later pages append
     * to it.
     */
    List<Poi> poiInfos = new ArrayList<>();
    MyAdapter mAdapter;
    TencentMap mTencentMap;
    /**
     * City list from the presenter, handed to ChooseCityActivity when the city label is tapped;
     * null until addressCityListView runs.
     */
    List<CityListEntity> cityListEntities;

    /**
     * Presenter callback: stores the city list, then reverse-geocodes the current centre so the
     * city label matches it.
     */
    @Override
    public void addressCityListView(List<CityListEntity> data) {
        this.cityListEntities = data;
        latlong2city();
    }

    @Override
    public void addressList(List<AddressListEntity> data) {

    }

    /**
     * Asks the presenter for the city list; the reply arrives in addressCityListView.
     */
    @Override
    protected void bindEvent() {
        presenter.addressCityListPresenter();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_mmap);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 is the city picker started from onViewClicked; only an OK result carries
        // a "cityName" to show.
        if (resultCode == RESULT_OK && requestCode == 2) {
            tvCity.setText(data.getStringExtra("cityName"));
            //清理地图中所有的Overlay
            mTencentMap.clear();
            mAdapter.notifyDataSetChanged();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        tvTitle.setText("选择收货地址");
        // The starting centre comes from the "latLng" extra; moveCamera below centres on it at
        // zoom level 16.
        latLng = getIntent().getParcelableExtra("latLng");
        loc = getIntent().getParcelableExtra("loc");
        mTencentMap = mMapView.getMap();
        mTencentMap.getUiSettings().setScaleViewEnabled(false);
        mTencentMap.setOnCameraChangeListener(new TencentMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinished(CameraPosition cameraPosition) {
                // A settled camera starts a fresh search. Resetting page to 0 makes searchMap
                // replace the list, and the new latLng makes replies for the old centre be
                // dropped.
                page = 0;
                latLng = cameraPosition.target;
                searchMap();
                latlong2city();
            }
        });
        mTencentMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
        //根据输入内容搜索联想地址
        etKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty box hides the hint list; any other text sends a new suggestion request
                // on every edit.
                if (!TextUtils.isEmpty(s)) {
                    suggestion(s.toString());
                } else {
                    hintList.setVisibility(View.GONE);
                }

            }
        });
        mAdapter = new MyAdapter(poiInfos);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        // Reaching the list end asks for the next page of the same centre; onFailure steps page
        // back so the next attempt asks for that page again.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                searchMap();
            }
        }, recyclerView);
    }

    @Override
    protected CityListPresenter createPresenter() {
        return new CityListPresenter(this);
    }

    /**
     * Adapter for nearby points; the first row gets the red dot image and every other row the grey
     * one.
     */
    class MyAdapter extends BaseQuickAdapter<Poi, BaseViewHolder> {
        public MyAdapter(@Nullable List<Poi> data) {
            super(R.layout.item_select_address, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final Poi item) {
            helper.setText(R.id.tv_name, item.title)
                    .setText(R.id.tv_address, item.address);
            if (helper.getLayoutPosition() == 0) {
                helper.setImageResource(R.id.img_dot, R.mipmap.xuanzedizhi_fujindizhi_hong);
            } else {
                helper.setImageResource(R.id.img_dot, R.mipmap.xuanzedizhi_fujindizhi_hui);
            }
            helper.setOnClickListener(R.id.ll_item, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A missing point, or a latitude of exactly 0, counts as no location and only
                    // shows a toast. The region fields sent back come from the latest searchMap
                    // reply, not from the tapped item.
                    if (item.latLng != null && item.latLng.latitude != 0) {
                        setResult(RESULT_OK, new Intent()
                                .putExtra("latLng", item.latLng)
                                .putExtra("name", item.title)
                                .putExtra("region_code", region_code)
                                .putExtra("proviner", sheng)
                                .putExtra("city", shi)
                                .putExtra("area", qu)
                                .putExtra("address", item.address));
                        finish();
                    } else {
                        ToastUtils.showToast("获取位置失败，请重新选择。");
                    }

                }
            });
        }
    }

    //查询地图中心点附近的地点
    private void searchMap() {
        TencentSearch tencentSearch = new TencentSearch(this);
        // Snapshots of page and centre let the reply check whether it still answers the newest
        // request.
        final int requestPage = page;
        final LatLng requestLatLng = latLng;
        // Requests 20 points per page within a 1000 m radius of latLng, at page index page.
        tencentSearch.geo2address(new Geo2AddressParam(latLng).getPoi(true).setPoiOptions(new
                Geo2AddressParam.PoiOptions().setPageIndex(page).setPageSize(20).setRadius(1000)),
                new HttpResponseListener<BaseObject>() {
                    @Override
                    public void onSuccess(int i, BaseObject baseObject) {
                        // Drops stale replies whose page or centre has since changed; latLng is
                        // compared by reference, so any new camera target counts as new. Example:
                        // a scroll asks for page 1, then the camera moves and resets page to 0;
                        // the page-1 reply is ignored.
                        if (requestPage != page || requestLatLng != latLng) {
                            return;
                        }
                        // A null result ends paging; on page 0 the list is also emptied so points
                        // from the old centre do not stay on screen.
                        if (baseObject == null) {
                            mAdapter.loadMoreEnd();
                            if (page == 0) {
                                poiInfos.clear();
                            }
                            mAdapter.notifyDataSetChanged();
                        } else {
                            Geo2AddressResultObject obj = (Geo2AddressResultObject) baseObject;
                            List<Poi> pois = obj.result.pois;
                            if (pois != null && pois.size() > 0) {
                                if (page == 0) {
                                    poiInfos.clear();
                                }
                                // Keeps the administrative area of this reply for the nearby rows'
                                // click handler.
                                sheng = obj.result.ad_info.province;
                                shi = obj.result.ad_info.city;
                                qu = obj.result.ad_info.district;
                                region_code = obj.result.ad_info.adcode;
                                poiInfos.addAll(obj.result.pois);
                                mAdapter.loadMoreComplete();
                                mAdapter.notifyDataSetChanged();
                            } else {
                                mAdapter.loadMoreEnd();
                                if (page == 0) {
                                    poiInfos.clear();
                                }
                                mAdapter.notifyDataSetChanged();
                            }

                        }


                    }

                    @Override
                    public void onFailure(int i, String s, Throwable throwable) {
                        if (requestPage != page || requestLatLng != latLng) {
                            return;
                        }
                        // Undoes the page++ from the load-more listener. Example: page 1 fails,
                        // page goes back to 0, and the next scroll asks for page 1 again; a
                        // failing page 0 stays 0.
                        if (page > 0) {
                            page--;
                        }
                        mAdapter.loadMoreFail();
                    }
                });

    }

    /**
     * Province, city, district and region code of the latest nonempty nearby search; null until
     * one arrives.
     */
    private String sheng;
    private String shi;
    private String qu;
    private String region_code;


    @OnClick({R.id.img_back, R.id.img_location, R.id.tv_city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_location:
                // Re-centres on the "loc" extra without changing the zoom.
                mTencentMap.moveCamera(CameraUpdateFactory.newLatLng(loc));
                break;
            case R.id.tv_city:
                // Opens the city picker with the presenter's list; the chosen name comes back in
                // onActivityResult under request code 2.
                startActivityForResult(new Intent(this, ChooseCityActivity.class).putExtra("cityList",
                        (Serializable) cityListEntities), 2);
                break;
        }
    }

    /**
     * Fills hintList through a new SlimAdapter on each call. Tapping a row returns that
     * suggestion's own province, city, district and adcode rather than the fields set by
     * searchMap.
     */
    private void showHint(List<SuggestionResultObject.SuggestionData> data) {
        hintList.setVisibility(View.VISIBLE);
        hintList.setLayoutManager(new LinearLayoutManager(this));
        SlimAdapter adapter = SlimAdapter.create().register(R.layout.item_select_address_hint, new SlimInjector<SuggestionResultObject
                .SuggestionData>() {
            @Override
            public void onInject(final SuggestionResultObject.SuggestionData data, IViewInjector injector) {
                injector.text(R.id.tv_name, data.title)
                        .text(R.id.tv_address, data.address)
                        .clicked(R.id.ll_item, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (data.latLng != null && data.latLng.latitude != 0) {
                                    setResult(RESULT_OK, new Intent()
                                            .putExtra("latLng", data.latLng)
                                            .putExtra("name", data.title)
                                            .putExtra("proviner", data.province)
                                            .putExtra("city", data.city)
                                            .putExtra("area", data.district)
                                            .putExtra("region_code", data.adcode)
                                            .putExtra("address", data.address));
                                    finish();
                                } else {
                                    ToastUtils.showToast("获取位置失败，请重新选择。");
                                }

                            }
                        });
            }
        });
        hintList.setAdapter(adapter);
        if (data != null && data.size() > 0) {
            // Walks backwards so remove(i) does not shift entries still to be checked. Drops rows
            // with an empty address and rows whose title equals their district; the list passed in
            // is changed in place.
            for (int i = data.size() - 1; i >= 0; --i) {
                if (TextUtils.isEmpty(data.get(i).address)) {
                    data.remove(i);
                } else if (data.get(i).title.equals(data.get(i).district)) {
                    data.remove(i);
                }
            }
        }
        adapter.updateData(data);
    }

    //获得地址列表
    private void suggestion(String data) {
        TencentSearch search = new TencentSearch(this);
        // The suggestion search is restricted to the city currently shown in tvCity.
        SuggestionParam suggestionParam = new SuggestionParam(data, tvCity.getText().toString());
        suggestionParam.pageSize(20);
        search.suggestion(suggestionParam, new HttpResponseListener<BaseObject>() {
            @Override
            public void onSuccess(int code, BaseObject result) {
                // If the box was cleared while the request was pending, the reply is ignored so
                // the hint list stays hidden.
                if (TextUtils.isEmpty(etKeyword.getText())) {
                    return;
                }
                if (result == null) {
                    showHint(null);
                    return;
                }
                SuggestionResultObject obj = (SuggestionResultObject) result;
                if (obj.data != null && obj.data.size() != 0) {
                    showHint(obj.data);
                } else {
                    showHint(null);
                }
            }

            @Override
            public void onFailure(int code, String message, Throwable throwable) {
            }
        });
    }

    /**
     * Zero-based page index for searchMap: reset to 0 on each camera stop, raised on load-more,
     * lowered when a later page fails.
     */
    int page;

    /**
     * Reverse-geocodes latLng and shows the city name in tvCity. If the name contains 市 anywhere,
     * its last character is dropped, e.g. "广州市" becomes "广州".
     */
    private void latlong2city() {
        TencentSearch tencentSearch = new TencentSearch(this);
        tencentSearch.geo2address(new Geo2AddressParam(latLng).getPoi(true).setPoiOptions(new
                Geo2AddressParam.PoiOptions().setRadius(1000)), new HttpResponseListener<BaseObject>() {
            @Override
            public void onSuccess(int i, BaseObject baseObject) {
                if (baseObject == null) {
                    return;
                }
                Geo2AddressResultObject obj = (Geo2AddressResultObject) baseObject;
                List<Poi> pois = obj.result.pois;
                if (pois != null && pois.size() > 0) {
                    String cityName = obj.result.ad_info.city;
                    if (!TextUtils.isEmpty(cityName) && cityName.lastIndexOf("市") != -1) {
                        cityName = cityName.substring(0, cityName.length() - 1);
                    }
                    tvCity.setText(cityName);
                    //清理地图中所有的Overlay
                    mTencentMap.clear();
                    mAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onFailure(int i, String s, Throwable throwable) {

            }
        });

    }

    @Override
    protected void onDestroy() {
        mMapView.onDestroy();
        mMapView = null;
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mMapView.onResume();
        super.onResume();
    }
}
