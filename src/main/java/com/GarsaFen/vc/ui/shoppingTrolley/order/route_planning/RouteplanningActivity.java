/*
 * Shows a map screen that routes from the user's saved location to a shop and can hand the trip to
 * an installed map app. StatrtUp packs the destination, address and name into the launch intent.
 * bindEvent reads them back along with the saved user position, centres the map and draws a
 * walking or driving route chosen by the radio group. The navigation button checks which packages
 * in MAP_PACKAGES are installed, shows only those in a bottom dialog, and opens the chosen app
 * through a URI. A "refreshLoc" event posted on the default EventBus is answered by a
 * "refreshLocSuccess" message, which redraws the route.
 */
package com.GarsaFen.vc.ui.shoppingTrolley.order.route_planning;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.ui.activitys.internalPurchase.order.details.NG_OrderDetailsActivity;
import com.GarsaFen.vc.views.dialog.BottomDialog;
import com.lorriria.lib.util.ActivityLauncher;
import com.lorriria.lib.util.SpUtils;
import com.lorriria.lib.util.ToastUtils;
import com.lorriria.lib.mvp.MartianPersenter;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.UiSettings;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RouteplanningActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;

    @BindView(R.id.mapView)
    MapView mapView;

    @BindView(R.id.rb_walk)
    RadioButton rbWalk;

    @BindView(R.id.rb_drive)
    RadioButton rbDrive;

    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;

    @BindView(R.id.tv_shop_name)
    TextView tvShopName;

    @BindView(R.id.tv_distance)
    TextView tvDistance;

    @BindView(R.id.tv_shop_address)
    TextView tvShopAddress;
    @BindView(R.id.img_zoom_in)
    ImageView imgZoomIn;
    @BindView(R.id.img_zoom_out)
    ImageView imgZoomOut;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;

    /**
     * Destination details are read from the launch intent in bindEvent; latLng must be non-null or
     * the screen closes.
     */
    private String shopAddress;
    private String shopName;
    private LatLng latLng;
    /**
     * Set in bindEvent only once both locations are known, so it stays null if the activity
     * finishes early there.
     */
    TencentMap mTencentMap;

    private  String BAIDUMAP_PACKAGENAME="com.baidu.BaiduMap";
    private  String AUTONAVI_PACKAGENAME="com.autonavi.minimap";
    private  String QQMAP_PACKAGENAME="com.tencent.map";
    /**
     * User's own position, parsed from the saved latitude and longitude strings; null when either
     * string is empty.
     */
    private  LatLng loc;
    /**
     * This order sets the order of the list that checkInstalledPackage returns, since it walks the
     * array from the front.
     */
    private  String[] MAP_PACKAGES={BAIDUMAP_PACKAGENAME,AUTONAVI_PACKAGENAME,QQMAP_PACKAGENAME};

    /**
     * The extra keys used here must match the ones bindEvent reads; latLng is stored as a
     * Parcelable and read back with getParcelableExtra.
     */
    public static void StatrtUp(LatLng latLng, String shopAddress, String shopName){
        ActivityLauncher.startActivity(RouteplanningActivity.class, new ActivityLauncher.IntentCallback() {
            @Override
            public void with(Intent intent) {
                intent.putExtra("latLng", latLng)
                        .putExtra("shopAddress", shopAddress)
                        .putExtra("shopName", shopName);
            }
        });
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_routeplanning);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound only after super.onCreate returns, so the @BindView fields are null
        // until then.
        ButterKnife.bind(this);
    }

    /**
     * 检测是否安装某些包
     * 列如：地图软件
     * @param packages
     */
    private List<String> checkInstalledPackage(String... packages){
        List<String> installPackages=new ArrayList<>();
        final PackageManager pm = getPackageManager();//获得 PackageManager 对象
        List<PackageInfo> packs = pm.getInstalledPackages(0);
        int packageSizes=packages.length;
        if(packs!=null&&packs.size()>0){
            for (String aPackage : packages) {
                for (int i = 0; i < packs.size(); i++) {
                    String pkName=packs.get(i).packageName;
                    if(pkName.contains(aPackage)){
                        installPackages.add(aPackage);
                        // Stops scanning once every requested name has been found, skipping the
                        // rest of the installed list.
                        if(installPackages.size()==packageSizes){return installPackages;}
                        // Moves on to the next requested name after the first match, so one name
                        // is never added twice for a single argument.
                        break;
                    }
                }
            }
        }
        return installPackages;
    }

    @Override
    protected  void bindEvent() {
        // Double.parseDouble throws NumberFormatException if a stored value is non-empty but not a
        // number.
        String latitude_loc = SpUtils.getString3(R.string.latitude_loc);
        String longitude_loc = SpUtils.getString3(R.string.longitude_loc);
        if (!TextUtils.isEmpty(latitude_loc) && !TextUtils.isEmpty(longitude_loc)) {
            loc=new LatLng(Double.parseDouble(latitude_loc),Double.parseDouble(longitude_loc));
        }
        shopAddress = getIntent().getStringExtra("shopAddress");
        shopName = getIntent().getStringExtra("shopName");
        latLng = getIntent().getParcelableExtra("latLng");

        tvShopName.setText(shopName);
        tvShopAddress.setText(shopAddress);
        // Both ends of the route are required, so the screen closes before any map setup when
        // either is missing.
        if(loc==null||latLng==null) {
            ToastUtils.showToast("路径规划失败");
            finish();
            return;
        }

        mTencentMap = mapView.getMap();
        UiSettings mapSettings = mTencentMap.getUiSettings();
        mapSettings.setScaleViewEnabled(false);
        // Starts the camera on the user's own position, not on the shop.
        mTencentMap.moveCamera(CameraUpdateFactory.newLatLng(loc));

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int id) {
                // Any id other than rb_walk, including rb_drive, draws the driving route.
                if (id == R.id.rb_walk) {
                    NG_OrderDetailsActivity.showWalkingRoute(mTencentMap, latLng, RouteplanningActivity.this);
                } else {
                    NG_OrderDetailsActivity.showDrivingRoute(mTencentMap, latLng, RouteplanningActivity.this);
                }
            }
        });
        // This is set after the listener is registered, so the change fires it and the walking
        // route is drawn on open. RadioGroup notifies only when the checked state actually
        // changes.
        rbWalk.setChecked(true);
    }

    /**
     * 高德转百度
     * @param latLng
     * @return
     */
    private static LatLng gaoDeToBaidu(LatLng latLng) {
        double x = latLng.longitude;
        double y = latLng.latitude;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * 52.35987755982988);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * 52.35987755982988);
        double latitude = z * Math.sin(theta) + 0.006;
        double longitude = z * Math.cos(theta) + 0.0065;
        return new LatLng(latitude,longitude);
    }

    @Override
    protected MartianPersenter createPresenter() {
        // No presenter is used by this screen.
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where bindEvent finished the activity before the map was
        // fetched.
        if (mTencentMap != null) mTencentMap.clear();
        mapView.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // MapView needs the activity's lifecycle forwarded to it; onPause, onResume and onDestroy
        // each pass the matching call through.
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @OnClick({R.id.img_back, R.id.img_zoom_in, R.id.img_zoom_out, R.id.ll_self ,R.id.img_navigation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_zoom_in:
                mTencentMap.animateCamera(CameraUpdateFactory.zoomIn());
                break;
            case R.id.img_zoom_out:
                mTencentMap.animateCamera(CameraUpdateFactory.zoomOut());
                break;
            case R.id.ll_self:
                // Asks for a fresh location; the answer comes back as the "refreshLocSuccess"
                // string handled by refreshLocSuccess.
                EventBus.getDefault().post("refreshLoc");
                break;
            case R.id.img_navigation:
                if(latLng==null) return;
                // Only packages listed in MAP_PACKAGES are checked, so the dialog offers at most
                // three apps.
                List<String> installedPackages = checkInstalledPackage(MAP_PACKAGES);
                if(installedPackages==null||installedPackages.size()<=0){
                    ToastUtils.showToast("您未安装地图应用");
                    return;
                }
                BottomDialog selectContactWayDialog = new BottomDialog(RouteplanningActivity.this, R.style.AlertNoActionBar, R.layout.view_select_navigation, Gravity.BOTTOM);
                LinearLayout ll_baidu = (LinearLayout) selectContactWayDialog.findViewById(R.id.ll_baidu);
                LinearLayout ll_gaode = (LinearLayout) selectContactWayDialog.findViewById(R.id.ll_gaode);
                LinearLayout ll_tengxun = (LinearLayout) selectContactWayDialog.findViewById(R.id.ll_tengxun);
                LinearLayout ll_cancel = (LinearLayout) selectContactWayDialog.findViewById(R.id.ll_cancel);

                // Rows for apps that are not installed are hidden, leaving only usable choices
                // plus cancel.
                if(installedPackages.indexOf(BAIDUMAP_PACKAGENAME)==-1){
                    ll_baidu.setVisibility(View.GONE);
                }
                if(installedPackages.indexOf(AUTONAVI_PACKAGENAME)==-1){
                    ll_gaode.setVisibility(View.GONE);
                }
                if(installedPackages.indexOf(QQMAP_PACKAGENAME)==-1){
                    ll_tengxun.setVisibility(View.GONE);
                }
                ll_baidu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String baiduWay;
                        // Travel mode is read when the row is tapped, so it follows the radio
                        // button at that moment, not when the dialog was built.
                        if(rbWalk.isChecked()){
                            baiduWay="walking";
                        }else{
                            baiduWay="driving";
                        }
                        LatLng baiDuLatlng = RouteplanningActivity.gaoDeToBaidu(RouteplanningActivity.this.latLng);
                        // The shop name goes into the URI as displayed text, and walking or
                        // driving goes in as the mode parameter.
                        Uri uri = Uri.parse("baidumap://map/direction?destination=latlng:"+baiDuLatlng.latitude+","+baiDuLatlng.longitude+"|name:"+tvShopName.getText().toString()+"&mode="+baiduWay);
                        Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                        startActivity(intent);
                        selectContactWayDialog.dismiss();
                    }
                });
                ll_gaode.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String gaoDeWay="";
                        if(rbWalk.isChecked()){
                            // The amapuri scheme takes the mode as a number: "2" when walking is
                            // checked, "0" otherwise.
                            gaoDeWay="2";
                        }else{
                            gaoDeWay="0";
                        }
                        Uri uri = Uri.parse("amapuri://route/plan/?dlat="+latLng.latitude+"&dlon="+latLng.longitude+"&dname="+tvShopName.getText().toString()+"&dev=0&t="+gaoDeWay);
                        Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                        startActivity(intent);
                        selectContactWayDialog.dismiss();
                    }
                });
                ll_tengxun.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String tengxunWay="";

                        if(rbWalk.isChecked()){
                            tengxunWay="walk";
                        }else{
                            tengxunWay="drive";
                        }
                        // Destination coordinates go in as latitude then longitude, with the
                        // selected mode as the type parameter.
                        Uri uri = Uri.parse("qqmap://map/routeplan?"
                                + "type="+tengxunWay
                                + "&to="+tvShopName.getText().toString()
                                + "&tocoord="+latLng.latitude+","+latLng.longitude
                                + "&policy=1"
                                + "&referer=示例应用");
                        Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                        startActivity(intent);
                        selectContactWayDialog.dismiss();
                    }
                });
                ll_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectContactWayDialog.dismiss();
                    }
                });
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshLocSuccess(String msg) {
        // Every String event on the default bus reaches this method, including the "refreshLoc"
        // request this screen posts itself, so anything but the success message is ignored.
        if(!TextUtils.equals("refreshLocSuccess",msg)) return;
        String latitude_loc = SpUtils.getString3(R.string.latitude_loc);
        String longitude_loc = SpUtils.getString3(R.string.longitude_loc);
        // Keeps the previous loc when either saved string is empty.
        if (!TextUtils.isEmpty(latitude_loc) && !TextUtils.isEmpty(longitude_loc)) {
            loc=new LatLng(Double.parseDouble(latitude_loc),Double.parseDouble(longitude_loc));
        }
        // Redraws the route in whichever mode is currently selected.
        boolean checked = rbWalk.isChecked();
        if(checked){
            NG_OrderDetailsActivity.showWalkingRoute(mTencentMap, latLng, this);
        }else{
            NG_OrderDetailsActivity.showDrivingRoute(mTencentMap, latLng, this);
        }
    }

    /**
     * 将分钟数格式化为时长文本
     *
     * @param timeStr 分钟数
     */
    public static String formatLongToTimeStr(float timeStr) {
        int hour = 0;
        int minu = (int) timeStr;
        // The test is strictly greater than 60, so exactly one hour is shown as 60 minutes.
        if (minu > 60) {
            hour = minu / 60;
            minu = minu % 60;
        }
        if (hour > 0) {
            return hour + "小时" + minu + "分钟";
        } else {
            return minu + "分钟";
        }
    }

}
