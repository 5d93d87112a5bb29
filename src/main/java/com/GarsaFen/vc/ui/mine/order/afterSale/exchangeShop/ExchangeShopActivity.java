/*
 * Lists the stores where an after-sale order's goods can be returned or exchanged, fetched through
 * ShopPresenter with the order id, commodity info, type, search keyword and saved coordinates.
 * When results reach exchangeStoresView, each store's distance from the saved location is computed
 * and the list is sorted nearest first before it goes to the adapter. Tapping a row marks it as
 * selected and opens a bottom dialog with a map of the store and the user's position, plus a dial
 * button. A keyboard search or clearing the search box sends the request again.
 */
package com.GarsaFen.vc.ui.mine.order.afterSale.exchangeShop;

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
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.views.dialog.BottomDialog;
import com.lorriria.lib.util.KeyboardUtils;
import com.lorriria.lib.util.ScreenUtils;
import com.lorriria.lib.util.SpUtils;
import com.lorriria.lib.util.ToastUtils;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.tencent.map.geolocation.TencentLocationUtils;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.TextureMapView;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

public class ExchangeShopActivity extends BaseActivity<ShopPresenter> implements IShopView {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.img_delete)
    ImageView imgDelete;
    @BindView(R.id.list_shop)
    EasyRecyclerView listShop;
    /**
     * Stays null unless both saved coordinate strings are non-empty in bindEvent. While null,
     * distances are not recomputed, the map shows no user marker and the refresh button does
     * nothing.
     */
    private LatLng loc = null;
    /**
     * Read once when the activity is constructed and sent unchanged as the "lat" and "lon" strings
     * on every store request.
     */
    String latitudeText = SpUtils.getString3(R.string.latitude_loc);
    String longitudeText = SpUtils.getString3(R.string.longitude_loc);
    /**
     * The list last given to the adapter. A row click walks it to clear every selection flag.
     */
    List<ShopEntity> mShops;
    private SlimAdapter adapter;
    /**
     * Filled from Intent extras in bindEvent and resent unchanged with each request.
     */
    private String orderID, commodityInfo, type;

    /**
     * 地图弹窗
     */
    private void dialogMap(ShopEntity entity) {
        // The dialog is created on each row tap, so every tap builds a fresh map view.
        BottomDialog dialog = new BottomDialog(this, R.style.AlertNoActionBar, R.layout.view_exchanges_shop_map, Gravity.BOTTOM);
        dialog.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        TextureMapView mapView = (TextureMapView) dialog.findViewById(R.id.mapView);
        // The map view lives in a dialog, so it gets its start and resume calls here. The dismiss
        // listener below pauses, stops and destroys it in reverse order.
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
        ImageView img_refresh = (ImageView) dialog.findViewById(R.id.img_refresh);
        ImageView img_call = (ImageView) dialog.findViewById(R.id.img_call);
        TextView tv_name = (TextView) dialog.findViewById(R.id.tv_name);
        TextView tv_distance = (TextView) dialog.findViewById(R.id.tv_distance);
        TextView tv_address = (TextView) dialog.findViewById(R.id.tv_address);
        tv_name.setText(entity.getStoreName());
        // Distance text uses m2km, so 850.7 shows as "据您850米".
        tv_distance.setText("据您" + m2km(entity.getDistance()));
        tv_address.setText(entity.getStoreAddress());
        //获取 TencentMap实例
        final TencentMap mTencentMap = mapView.getMap();
        //隐藏比例尺控件
        mTencentMap.getUiSettings().setScaleViewEnabled(false);
        //Marker标注
        LatLng latLng = new LatLng(entity.getLatitude(), entity.getLongitude());
        BitmapDescriptor markPoint = BitmapDescriptorFactory.fromResource(R.mipmap.fxm_mendiandingwei);
        MarkerOptions markerOption = new MarkerOptions().position(latLng).icon(markPoint);
        mTencentMap.addMarker(markerOption);

        BitmapDescriptor markPoint2 = BitmapDescriptorFactory.fromResource(R.mipmap.xuanzedizhi_dangqianweizhi);
        // The user's marker is added only when a saved location exists. Without it the map shows
        // the store alone.
        if (loc != null) {
            MarkerOptions markerOption2 = new MarkerOptions().position(loc).icon(markPoint2);
            mTencentMap.addMarker(markerOption2);
        }

        // The camera starts centred on the store at zoom 16, not on the user.
        CameraUpdate mCameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 16f);
        mTencentMap.moveCamera(mCameraUpdate);


        img_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recentres on the user's position and keeps the current zoom. Without a saved
                // location the tap is ignored.
                if (loc != null) {
                    mTencentMap.moveCamera(CameraUpdateFactory.newLatLng(loc));
                }
            }
        });
        img_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty phone only shows a toast. Otherwise ACTION_DIAL opens the dialer
                // with the number filled in; it does not place the call itself.
                if (TextUtils.isEmpty(entity.getPhone())) {
                    ToastUtils.showToast("暂无门店电话，请联系客服");
                } else {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + entity.getPhone()));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);

                }
            }
        });

    }

    /**
     * Delegates to the Tencent location utility. m2km treats the result as metres.
     */
    public static double getDistance(double lat1, double lng1, double lat2,
                                     double lng2) {
        return TencentLocationUtils.distanceBetween(lat1, lng1, lat2, lng2);
    }

    /**
     * Below 1000 the value is truncated to whole metres, so 999.9 gives "999米". From 1000 up it is
     * divided by 1000 and formatted to 2 places by ScreenUtils.format, so 2500 gives 2.5 in that
     * format followed by "千米".
     */
    public static String m2km(double distance) {

        if (distance < 1000) {
            return (int) distance + "米";
        } else {
            return ScreenUtils.format(distance / 1000, 2) + "千米";
        }


    }

    @Override
    protected void bindEvent() {
        tvTitle.setText("可退/换货门店");
        type = getIntent().getStringExtra("type");
        orderID = getIntent().getStringExtra("orderID");
        commodityInfo = getIntent().getStringExtra("commodityInfo");
        // Both strings must be present. Double.parseDouble throws if either one is not numeric.
        if (!TextUtils.isEmpty(latitudeText) && !TextUtils.isEmpty(longitudeText)) {
            loc = new LatLng(Double.parseDouble(latitudeText), Double.parseDouble(longitudeText));
        }
        adapter = SlimAdapter.create().register(R.layout.item__exchange_shop, new SlimInjector<ShopEntity>() {
            @Override
            public void onInject(ShopEntity data, IViewInjector viewHolder) {
                viewHolder.text(R.id.tv_name, data.getStoreName());
                viewHolder.text(R.id.tv_address, data.getStoreAddress());
                viewHolder.text(R.id.tv_distance, m2km(data.getDistance()));
                // isOne marks the selected store with a red dot. Every other store gets a grey
                // one.
                if (data.isOne()) {
                    viewHolder.image(R.id.img_dot, R.mipmap.xuanzedizhi_fujindizhi_hong);
                } else {
                    viewHolder.image(R.id.img_dot, R.mipmap.xuanzedizhi_fujindizhi_hui);
                }
                viewHolder.clicked(R.id.ll_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The map opens first. Then every flag is cleared before this row's flag
                        // is set, so at most one store stays selected, and a full refresh redraws
                        // all the dots.
                        dialogMap(data);
                        for (ShopEntity entity : mShops) {
                            entity.setOne(false);
                        }
                        data.setOne(true);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });
        listShop.setLayoutManager(new LinearLayoutManager(this));
        listShop.setAdapter(adapter);

        // The first request uses whatever the search box holds at this point, normally empty text.
        presenter.exchangeStoresPresenter(orderID, etSearch.getText().toString(), commodityInfo, latitudeText, longitudeText, type);


        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The delete icon shows only while the box has text, so it hides again when
                // img_delete clears the field.
                if (!TextUtils.isEmpty(s)) {
                    imgDelete.setVisibility(View.VISIBLE);
                } else {
                    imgDelete.setVisibility(View.GONE);
                }

            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a request, and returning true
                // consumes it. Other actions return false so the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //点击搜索时要执行的方法区间
                    ShopPresenter presenter = ExchangeShopActivity.this.presenter;
                    presenter.exchangeStoresPresenter(orderID, etSearch.getText().toString(), commodityInfo, latitudeText, longitudeText, type);
                    KeyboardUtils.hideKeyboard(etSearch);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void exchangeStoresView(List<ShopEntity> list) {
        // Distances are recomputed only when a saved location exists. Otherwise each entity keeps
        // the distance it arrived with, and the sort still runs on those values.
        if (list != null && list.size() > 0) {
            for (ShopEntity entity : list) {
                LatLng loc2 = new LatLng(entity.getLatitude(), entity.getLongitude());
                if (loc != null) {
                    double distance = getDistance(loc.latitude, loc.longitude, loc2.latitude, loc2.longitude);
                    entity.setDistance(distance);
                }
            }
            // An empty or null list skips both the distance step and the sort.
            list = sortList(list);
        }

        // An empty or null list still replaces the adapter data, so old results disappear.
        mShops = list;
        adapter.updateData(mShops);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_exchange_shop);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate. The bound views must already be in the content view
        // by then, or the binding fails on a missing required view.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.img_back, R.id.img_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_delete:
                // Clearing the text also fires afterTextChanged, which hides the delete icon. The
                // request that follows sends an empty keyword.
                etSearch.setText("");
                presenter.exchangeStoresPresenter(orderID, etSearch.getText().toString(), commodityInfo, latitudeText, longitudeText, type);
                break;
        }
    }


    /**
     * Sorts in place in ascending order of distance and returns the same list object.
     * Collections.sort is stable, so stores at equal distances keep their server order. For
     * example, distances 1200 and 300 come out as 300, then 1200.
     */
    public List<ShopEntity> sortList(List<ShopEntity> commodity_infoes) {

        Collections.sort(commodity_infoes, new Comparator<ShopEntity>() {
            @Override
            public int compare(ShopEntity bean1, ShopEntity bean2) {
                return Double.valueOf(bean1.getDistance()).compareTo(bean2.getDistance());
            }
        });

        return commodity_infoes;
    }

    @Override
    protected ShopPresenter createPresenter() {
        return new ShopPresenter(this);
    }
}
