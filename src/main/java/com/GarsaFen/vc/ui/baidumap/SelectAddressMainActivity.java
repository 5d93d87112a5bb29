/*
 * Lets the user pick a location from three sources: their saved addresses, places near the
 * coordinates stored in CApp, and keyword suggestions from the Tencent location search for the
 * city shown on screen. Each pick shows a loading indicator and is posted on EventBus as a
 * MainLocationBean. The screen closes when a "locationSaveSuccess" string event arrives. The
 * presenter fills in the city list and the saved addresses through the ICityListView callbacks.
 * Re-locating posts "refreshLocation" only after location services are on and fine-location
 * permission is held, and it sends the user to system settings when either is missing.
 */
package com.GarsaFen.vc.ui.baidumap;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.GarsaFen.vc.CApp;
import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.ui.activitys.chooseCity.ChooseCityActivity;
import com.GarsaFen.vc.ui.mainfragment.home.MainLocationBean;
import com.GarsaFen.vc.ui.mine.address.AddAddressActivity;
import com.GarsaFen.vc.ui.mine.address.AddressListEntity;
import com.GarsaFen.vc.ui.mine.address.StringUtils;
import com.GarsaFen.vc.ui.mine.login.LoginActivity;
import com.GarsaFen.vc.views.MyListView;
import com.GarsaFen.vc.views.dialog.ConfirmDialog;
import com.lorriria.lib.util.NetUtils;
import com.lorriria.lib.util.ResourceUtils;
import com.lorriria.lib.util.SpUtils;
import com.lorriria.lib.util.ToastUtils;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.httpresponse.Poi;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.param.SuggestionParam;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.lbssearch.object.result.SuggestionResultObject;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

//选择地址
public class SelectAddressMainActivity extends BaseActivity<CityListPresenter> implements ICityListView, EasyPermissions.PermissionCallbacks  {

    @BindView(R.id.img_delete)
    ImageView             imgDelete;
    @BindView(R.id.et_keyword)
    EditText              etKeyword;
    @BindView(R.id.tv_city)
    TextView              tvCity;
    @BindView(R.id.tv_address)
    TextView              tvAddress;
    @BindView(R.id.listview_address)
    MyListView            listviewAddress;
    @BindView(R.id.listview_my_address)
    MyListView            listviewMyAddress;
    @BindView(R.id.tv_open_close)
    TextView              tvOpenClose;
    @BindView(R.id.ll_my_address)
    LinearLayout          llMyAddress;
    @BindView(R.id.tv_add_address)
    TextView              tvAddAddress;
    @BindView(R.id.img_back)
    ImageView             imgBack;
    @BindView(R.id.hint_list)
    RecyclerView          hintList;
    @BindView(R.id.ll_poi_list)
    LinearLayout          llPoiList;
    @BindView(R.id.tv_location)
    TextView                    tvLocation;
    /**
     * Set by addressCityListView from the presenter and handed to ChooseCityActivity as a
     * Serializable extra; it stays null until that callback runs.
     */
    List<CityListEntity> cityListEntities;

    /**
     * Adapter for the nearby-place list; searchMap's success callback writes into it.
     */
    locationAdapter     mAdapter;
    /**
     * The whole saved-address list, kept only when it has more than three entries; it is shown
     * while the list is expanded.
     */
    private List<AddressListEntity> addressListEntities1;
    /**
     * The first three entries of that list, taken as a subList view of it; shown while collapsed.
     */
    private List<AddressListEntity> addressListEntities2;

    /**
     * True while the saved-address list is collapsed to three rows. It starts collapsed and is
     * flipped by the open/close toggle, and addressList() reads it so a reload keeps the current
     * state.
     */
    private boolean isClose = true;

    @Override
    protected void init(Bundle saveInstanceState) {
        setContentView(R.layout.activity_select_address_main);
    }

    @Override
    protected CityListPresenter createPresenter() {
        return new CityListPresenter(this);
    }

    @Override
    protected void bindEvent() {
        presenter.addressCityListPresenter();
    }

    /**
     * Closes the screen when the string "locationSaveSuccess" is posted, and first clears the
     * loading indicator that each location pick shows before posting its MainLocationBean; any
     * other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(String msg) {
        if (TextUtils.equals("locationSaveSuccess", msg)) {
            dismissLoading();
            finish();
        }
    }

    /**
     * Handles the request codes this screen starts: 1 for adding an address or logging in, 2 for
     * choosing a city, 1003 for the app settings page and 887 for the location settings page.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The OR lets 1003 through whatever result code comes back, so only the permission check
        // below decides it; codes 1 and 2 still need RESULT_OK.
        if (resultCode == RESULT_OK || requestCode == 1003) {
            if (requestCode == 1) {
                //添加地址
                if (!TextUtils.isEmpty(SpUtils.getString3(R.string.token))) {
                    // Reloads saved addresses only when a token is stored, so returning from login
                    // or from adding an address refreshes the list through the addressList
                    // callback.
                    presenter.addressList();
                }
            } else if (requestCode == 2) {
                //选择城市返回
                tvCity.setText(data.getStringExtra("cityName"));
            }else if (requestCode == 1003 && EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION)){
                // Code 1003 comes from the app-details settings screen opened in
                // onPermissionsDenied, and is acted on whenever location access is now granted.
                showLoading();
                tvLocation.setText("定位中...");
                EventBus.getDefault().post("refreshLocation");
            }
        }

        // Checked apart from the result code: a return from location settings is judged only by
        // whether location services are now on, and if they are, a fresh location is requested
        // over EventBus.
        if (requestCode == 887 && NetUtils.isLocationEnabled(this)) {
            showLoading();
            tvLocation.setText("定位中...");
            EventBus.getDefault().post("refreshLocation");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Saved addresses are fetched only for a logged-in user, judged by a non-empty stored
        // token; the result arrives in addressList().
        if (!TextUtils.isEmpty(SpUtils.getString3(R.string.token))) {
            presenter.addressList();
        }

        // If the stored city contains 市 anywhere, its final character is dropped, so a
        // three-character name ending in 市 shows its first two characters. A null or empty value,
        // or the placeholder itself, shows the placeholder.
        if (CApp.cityText != null && !TextUtils.isEmpty(CApp.cityText) && !TextUtils.equals("选择城市", CApp.cityText)) {
            tvCity.setText(CApp.cityText.lastIndexOf("市") != -1 ? CApp.cityText.substring(0, CApp.cityText.length() - 1) : CApp.cityText);
        } else {
            tvCity.setText("选择城市");
        }
        tvAddress.setText(CApp.locationText);
        // The adapter has to exist before searchMap() below runs, because its success callback
        // fills it.
        mAdapter = new locationAdapter();
        listviewAddress.setAdapter(mAdapter);

        etKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // An empty box hides the clear button and the hint list. Any other text starts a new
            // suggestion search for the whole current text on every edit.
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    imgDelete.setVisibility(View.GONE);
                    hintList.setVisibility(View.GONE);
                } else {
                    imgDelete.setVisibility(View.VISIBLE);
                    suggestion(s.toString());
                }
            }
        });
        hintList.setLayoutManager(new LinearLayoutManager(this));
        searchMap();
    }

    @OnClick({R.id.img_back, R.id.img_delete, R.id.tv_city, R.id.tv_open_close, R.id.tv_add_address, R.id.tv_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_delete:
                etKeyword.setText("");
                break;
            case R.id.tv_city:
                // Passes the presenter's city list, which is still null if it has not arrived yet;
                // the chosen name comes back under request code 2.
                startActivityForResult(new Intent(this, ChooseCityActivity.class).putExtra("cityList", (Serializable) cityListEntities), 2);
                break;
            // Switches between the full list and its first three entries and swaps the arrow icon.
            // setBounds is needed because setCompoundDrawables only draws a drawable that has
            // bounds.
            case R.id.tv_open_close:
                // 展开收起
                if (isClose) {
                    isClose = false;
                    tvOpenClose.setText("收起");
                    Drawable img_off = getResources().getDrawable(R.mipmap.jieguo_paixu_shang);
                    img_off.setBounds(0, 0, img_off.getMinimumWidth(), img_off.getMinimumHeight());
                    tvOpenClose.setCompoundDrawables(null, null, img_off, null);
                    listviewMyAddress.setAdapter(new addressAdapter(addressListEntities1));
                } else {
                    isClose = true;
                    tvOpenClose.setText("展开更多地址");
                    Drawable img_on = getResources().getDrawable(R.mipmap.jieguo_paixu_xia);
                    img_on.setBounds(0, 0, img_on.getMinimumWidth(), img_on.getMinimumHeight());
                    tvOpenClose.setCompoundDrawables(null, null, img_on, null);
                    listviewMyAddress.setAdapter(new addressAdapter(addressListEntities2));
                }
                break;
            // The add-address screen and the login screen both return under code 1, and either way
            // onActivityResult refetches the list if a token now exists.
            case R.id.tv_add_address:
                if (!TextUtils.isEmpty(SpUtils.getString3(R.string.token))) {
                    startActivityForResult(new Intent(this, AddAddressActivity.class).putExtra("isAdd", true), 1);
                } else {
                    startActivityForResult(new Intent(this, LoginActivity.class), 1);
                }
                break;
            // Re-locating needs location services first and then fine-location permission. The
            // permission request uses code 1, so location() runs once it is granted, and turning
            // services on returns through code 887.
            case R.id.tv_location:
                //重新获取定位标识
                if (NetUtils.isLocationEnabled(this)) {
                    if (EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                        tvLocation.setText("定位中");
                        showLoading();
                        tvLocation.setText("定位中...");
                        EventBus.getDefault().post("refreshLocation");
                    } else {
                        EasyPermissions.requestPermissions(this, "一小时达服务需要您同意获取定位权限！", 1, Manifest.permission.ACCESS_FINE_LOCATION);
                    }
                } else {
                    ConfirmDialog dialog = new ConfirmDialog(this);
                    dialog.setTitle("是否开启手机定位？");
                    dialog.setNoButton("否", () -> dialog.dismiss());
                    dialog.setYesButton("是", () -> {
                        startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 887);
                        dialog.dismiss();
                    });
                    dialog.show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void addressCityListView(List<CityListEntity> cityListEntities) {
        this.cityListEntities = cityListEntities;
    }

    /**
     * With more than three addresses, both the whole list and its first three are kept and the
     * toggle is shown; isClose picks which one the list displays. For example, five entries show
     * entries 0 to 2 while collapsed and all five once expanded. Three or fewer are shown directly
     * with the toggle hidden.
     */
    @Override
    public void addressList(List<AddressListEntity> addressListEntities) {
        if (addressListEntities == null || addressListEntities.size() == 0) {
            llMyAddress.setVisibility(View.GONE);
        } else {
            llMyAddress.setVisibility(View.VISIBLE);
            if (addressListEntities.size() > 3) {
                tvOpenClose.setVisibility(View.VISIBLE);
                addressListEntities1 = addressListEntities;
                addressListEntities2 = addressListEntities.subList(0, 3);
                listviewMyAddress.setAdapter(new addressAdapter(isClose ? addressListEntities2 : addressListEntities1));
            } else {
                tvOpenClose.setVisibility(View.GONE);
                listviewMyAddress.setAdapter(new addressAdapter(addressListEntities));
            }
        }
    }

    /**
     * Row adapter for saved addresses; a null list counts as zero rows.
     */
    class addressAdapter extends BaseAdapter {
        List<AddressListEntity> addressListEntities;

        public addressAdapter(List<AddressListEntity> addressListEntities) {
            this.addressListEntities = addressListEntities;
        }

        @Override
        public int getCount() {
            return addressListEntities == null ? 0 : addressListEntities.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Reuses a recycled row through the ViewHolder kept in its tag, and inflates and binds a
         * new one only when no row is passed in.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(SelectAddressMainActivity.this).inflate(R.layout.item_main_my_address, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            AddressListEntity dataBean = addressListEntities.get(position);
            holder.tvAddress.setText(dataBean.getStreet() + "  " + dataBean.getAddressProvince());
            if(TextUtils.isEmpty(dataBean.getLabel())){
                holder.tvLabelBlue.setVisibility(View.GONE);
            }else{
                holder.tvLabelBlue.setVisibility(View.VISIBLE);
                holder.tvLabelBlue.setText(dataBean.getLabel());
            }
            holder.tvName.setText(dataBean.getTitle());
            holder.tvPhone.setText(StringUtils.mobileEncryption(dataBean.getPhone()));
            // The listener is set again on every bind, so a recycled row acts on the entry it now
            // shows. An entry without both latitude and longitude text gets a failure toast
            // instead of posting a selection.
            holder.llItem.setOnClickListener(view -> {
                LatLng latLng = null;
                if (!TextUtils.isEmpty(dataBean.getLatitude()) && !TextUtils.isEmpty(dataBean.getLongitude())) {
                    latLng = new LatLng(Double.parseDouble(dataBean.getLatitude()), Double.parseDouble(dataBean.getLongitude()));
                }
                if (latLng == null) {
                    ToastUtils.showToast("获取位置失败，请重新选择。");
                    return;
                }
                showLoading();
                // Coordinates are sent as strings built by concatenation, along with the saved
                // address id, street and city.
                EventBus.getDefault().post(new MainLocationBean(dataBean.getId(), dataBean.getStreet(), dataBean.getCity(), latLng.latitude + "", latLng.longitude + ""));
            });
            return convertView;
        }

        /**
         * Its fields are filled by the generated binding when the constructor calls
         * ButterKnife.bind.
         */
        class ViewHolder {
            @BindView(R.id.tv_address)
            TextView     tvAddress;
            @BindView(R.id.tv_label_blue)
            TextView tvLabelBlue;
            @BindView(R.id.tv_name)
            TextView     tvName;
            @BindView(R.id.tv_phone)
            TextView     tvPhone;
            @BindView(R.id.ll_item)
            LinearLayout llItem;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }



    //附近地点搜索
    private void searchMap() {
        // Skips the search when either stored coordinate is the string "0", which leaves llPoiList
        // as it is.
        if (TextUtils.equals("0",CApp.longitude)||TextUtils.equals("0",CApp.latitude)){
            return;
        }

        // Reverse-geocodes the stored point and asks for the first page of up to 20 nearby places
        // within a radius of 1000.
        TencentSearch search = new TencentSearch(this);
        Geo2AddressParam param = new Geo2AddressParam(
                new LatLng(Double.parseDouble(CApp.latitude),
                        Double.parseDouble(CApp.longitude))).getPoi(true);
        param.setPoiOptions(new Geo2AddressParam.PoiOptions()
                .setPageIndex(1).setPageSize(20).setRadius(1000));
        search.geo2address(param, new HttpResponseListener<BaseObject>() {
            @Override
            public void onSuccess(int statusCode, BaseObject object) {
                // A null result or an empty place list hides the nearby section. Otherwise the
                // adapter copies the places and redraws.
                if (object == null) {
                    llPoiList.setVisibility(View.GONE);
                    return;
                }
                final Geo2AddressResultObject obj = (Geo2AddressResultObject) object;
                List<Poi> pois = obj.result.pois;
                if (pois == null || pois.size() <= 0) {
                    llPoiList.setVisibility(View.GONE);
                } else {
                    llPoiList.setVisibility(View.VISIBLE);
                    mAdapter.setPoiInfos(obj.result.pois);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(int statusCode, String responseString, Throwable throwable) {

            }
        });
    }

    /**
     * Adapter for nearby places. Its list object is created once and only refilled by setPoiInfos,
     * which clears it and copies the given places in, so the reference is never null and starts
     * empty.
     */
    class locationAdapter extends BaseAdapter {
        private List<Poi> poiInfos = new ArrayList<>();

        @Override
        public int getCount() {
            return poiInfos.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Rows are looked up with findViewById on each bind rather than through a holder. The
         * click reads the place at this position when tapped and rejects one with no point or a
         * latitude of 0; the city it sends is whatever tvCity shows at that moment.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(SelectAddressMainActivity.this).inflate(R.layout.item_main_loc_address, null);
            }
            LinearLayout llItem = convertView.findViewById(R.id.ll_item);
            TextView tvName = convertView.findViewById(R.id.tv_name);
            tvName.setText(poiInfos.get(position).title);
            llItem.setOnClickListener(view -> {
                if (poiInfos.get(position).latLng == null || poiInfos.get(position).latLng.latitude == 0) {
                    ToastUtils.showToast("获取位置失败，请重新选择。");
                    return;
                }
                showLoading();
                EventBus.getDefault().post(new MainLocationBean("", poiInfos.get(position).title, tvCity.getText().toString(),
                        poiInfos.get(position).latLng.latitude + "", poiInfos.get(position).latLng.longitude + ""));
            });
            return convertView;
        }

        public void setPoiInfos(List<Poi> poiInfos) {
            this.poiInfos.clear();
            this.poiInfos.addAll(poiInfos);
        }
    }

    //搜索提示
    private void suggestion(String key) {
        // Asks for up to 20 suggestions for the keyword within the city shown in tvCity; each
        // keystroke starts its own request.
        TencentSearch search = new TencentSearch(this);
        //获取输入提示搜索内容
        SuggestionParam suggestionParam = new SuggestionParam(key, tvCity.getText().toString()).pageSize(20);
        search.suggestion(suggestionParam, new HttpResponseListener<BaseObject>() {
            @Override
            public void onSuccess(int i, BaseObject baseObject) {
                // A response that arrives after the box was cleared is dropped, so it cannot
                // reopen the hint list that afterTextChanged hid.
                if (TextUtils.isEmpty(etKeyword.getText())) {
                    return;
                }
                // A null or empty result still reaches showHint with null, which makes the list
                // visible.
                if (baseObject == null) {
                    showHint(null);
                    return;
                }
                SuggestionResultObject suggestionRsp = (SuggestionResultObject) baseObject;
                List<SuggestionResultObject.SuggestionData> data = suggestionRsp.data;
                if (data == null || data.size() == 0) {
                    showHint(null);
                } else {
                    showHint(suggestionRsp.data);
                }
            }

            @Override
            public void onFailure(int i, String s, Throwable throwable) {

            }
        });
    }

    /**
     * Builds a new SlimAdapter on each call. Its rows post the tapped suggestion as a
     * MainLocationBean after rejecting one without a usable point, and the list is made visible
     * even when data is null.
     */
    private void showHint(List<SuggestionResultObject.SuggestionData> data) {
        hintList.setVisibility(View.VISIBLE);
        hintList.setLayoutManager(new LinearLayoutManager(SelectAddressMainActivity.this));
        SlimAdapter adapter=SlimAdapter.create().register(R.layout.item_select_address_hint, new SlimInjector<SuggestionResultObject.SuggestionData>() {
            @Override
            public void onInject(final SuggestionResultObject.SuggestionData data, IViewInjector holder) {
                holder.text(R.id.tv_name, data.title)
                .text(R.id.tv_address,data.address)
                .clicked(R.id.ll_item,view -> {
                    if(data.latLng==null||data.latLng.latitude==0){
                        ToastUtils.showToast("获取位置失败，请重新选择。");
                        return;
                    }
                    showLoading();
                    EventBus.getDefault().post(new MainLocationBean("", data.title, tvCity.getText().toString(),
                            data.latLng.latitude + "", data.latLng.longitude + ""));
                });
            }
        });
        hintList.setAdapter(adapter);
        //去掉没有详细地址或只是区县本身的提示项
        if(data!=null&&data.size()>0){
            // Walks backwards so that removing an entry does not shift the ones still to be
            // checked. An entry is dropped when it has no address or its title equals its
            // district; the list is changed in place before updateData hands it to the adapter.
            for(int i=data.size()-1;i>=0;i--){
                if(TextUtils.isEmpty(data.get(i).address)||data.get(i).title.equals(data.get(i).district)){
                    data.remove(i);
                }
            }
        }
        adapter.updateData(data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //将结果转发给EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    /**
     * EasyPermissions runs this once every permission requested with code 1 has been granted. It
     * checks again and then either starts re-location or asks again.
     */
    @AfterPermissionGranted(1)
    private void location() {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            showLoading();
            tvLocation.setText("定位中...");
            EventBus.getDefault().post("refreshLocation");
        } else {
            EasyPermissions.requestPermissions(this, "一小时达服务需要您同意获取定位权限！", 1, Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }

    /**
     * Only a permanent denial gets a dialog. Its confirm button opens this app's settings page
     * under code 1003, and any dismissal of the dialog posts "noLocationAddress".
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (perms.size() <= 0) {
            return;
        }
        String[] strings = new String[perms.size()];
        for (int i = 0; i < strings.length; i++) {
            strings[i] = perms.get(i);
        }
        //如果用户点击了拒绝并勾选了不再勾选复选框的话，会给出提示
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            //弹出提示
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示");
            System.out.println("弹出");
            SpannableString msg = new SpannableString("未取得您的使用权限，" + ResourceUtils.getString2(R.string.app_name) + "无法使用定位服务。\n请在应用权限设置中打开权限");
            // Colours the message from index 19 up to but not including 23; the offsets count from
            // the start of the whole message, so they include the inserted app name.
            msg.setSpan(new ForegroundColorSpan(Color.parseColor("#ff5052")), 19, 23, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.setMessage(msg);
            builder.setPositiveButton("确定", (dialog, which) -> {
                startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.fromParts("package", getPackageName(), null)), 1003);
            });
            builder.setOnDismissListener(dialog -> EventBus.getDefault().post("noLocationAddress"));
            builder.show();
        }
    }
}
