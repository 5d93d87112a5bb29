/*
 * Screen for creating or editing a delivery address. init reads the intent extras and cached
 * coordinates, and in edit mode it fills the form from the passed AddressListEntity. Tapping the
 * address row opens SelectAddressActivity with request code 1, and onActivityResult stores the
 * returned coordinates and region fields. Saving validates the form, then sends it through
 * presenter.modifyAddress, first reverse-geocoding latLng when province, city, area or region code
 * is missing. The presenter calls back delAddress or modifyAddress, and both set RESULT_OK and
 * close the screen.
 */
package com.GarsaFen.vc.ui.mine.address;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.GarsaFen.vc.CApp;
import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.common.util.StringUtils2;
import com.GarsaFen.vc.ui.baidumap.SelectAddressActivity;
import com.GarsaFen.vc.ui.shoppingTrolley.order.receiver_address.ReceiverAddressEntity;
import com.GarsaFen.vc.views.dialog.ConfirmDialog;
import com.lorriria.lib.util.ActivityLauncher;
import com.lorriria.lib.util.SpUtils;
import com.lorriria.lib.util.ToastUtils;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.List;

/**
 * 新增地址
 */
public class AddAddressActivity extends BaseActivity<AddressActPresenter> implements IAddressActView {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_select_address)
    TextView tvSelectAddress;
    @BindView(R.id.et_detailed_address)
    EditText etDetailedAddress;
    @BindView(R.id.rb_home)
    CheckBox rbHome;
    @BindView(R.id.rb_company)
    CheckBox rbCompany;
    @BindView(R.id.rb_school)
    CheckBox rbSchool;
    @BindView(R.id.cb_default)
    CheckBox cbDefault;
    @BindView(R.id.tv_save)
    TextView tvSave;

    /**
     * Taken from the "addressId" extra and replaced by the entity id in edit mode; it is sent
     * unchanged with both the save and the delete request.
     */
    private String addressId;
    /**
     * getBooleanExtra defaults to false, so a launch without "isAdd" opens in edit mode.
     */
    private boolean isAdd;//新建还是编辑地址
    private String label;//家/公司/学校
    /**
     * Stays null in add mode until the user toggles cbDefault; otherwise it holds "1" or "0".
     */
    private String defualt;//是否默认
    private String region_code;//行政区划代码
    /**
     * Sent with the save request and passed to the picker as its starting point.
     */
    private LatLng latLng;//已经选择的地址坐标
    private LatLng loc;//定位的当前位置坐标
    /**
     * Together with region_code, these decide whether saving must reverse-geocode first; any empty
     * or null value triggers it.
     */
    private String proviner = "";//省
    private String city = "";//市
    private String area = "";//区
    private AddressListEntity addressListEntity;
    private String name;//选择的名字
    private String address;//选择的地址

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_address);
        addressId = getIntent().getStringExtra("addressId");
        isAdd = getIntent().getBooleanExtra("isAdd", false);
        addressListEntity = (AddressListEntity) getIntent().getSerializableExtra("AddressListEntity");
        // Cached location strings feed loc, and the CApp values feed latLng; Double.parseDouble
        // throws on non-empty text that is not a number.
        String latitude_loc = SpUtils.getString3(R.string.latitude_loc);
        String longitude_loc = SpUtils.getString3(R.string.longitude_loc);
        String latitude = CApp.latitude;
        String longitude = CApp.longitude;
        if (!TextUtils.isEmpty(latitude_loc) && !TextUtils.isEmpty(longitude_loc)) {
            loc = new LatLng(Double.parseDouble(latitude_loc), Double.parseDouble(longitude_loc));
        }
        // Because latLng starts from the CApp coordinates even in add mode, the latLng == null
        // check on save only fails when these are empty and no place was picked.
        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            latLng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
        }
        if (isAdd) {
            tvTitle.setText("新建收货地址");
            tvDelete.setVisibility(View.GONE);
        } else {
            tvTitle.setText("编辑收货地址");
            // Edit mode without an entity leaves the form blank but keeps tvDelete visible.
            if (addressListEntity != null) {
                tvSelectAddress.setVisibility(View.GONE);
                addressId = addressListEntity.getId();
                label = addressListEntity.getLabel();
                // Turns the numeric flag into text, for example 1 into "1", matching what the
                // cbDefault listener writes.
                defualt = addressListEntity.getDefualt() + "";
                proviner = addressListEntity.getProviner();
                city = addressListEntity.getCity();
                area = addressListEntity.getArea();
                region_code = addressListEntity.getRegion_code();
                // Entity coordinates replace the CApp ones only when both are present.
                if (!TextUtils.isEmpty(addressListEntity.getLatitude()) && !TextUtils.isEmpty(addressListEntity.getLongitude()))
                    latLng = new LatLng(Double.parseDouble(addressListEntity.getLatitude()), Double.parseDouble(addressListEntity.getLongitude()));
                etName.setText(addressListEntity.getTitle());
                etMobile.setText(addressListEntity.getPhone());
                // On save, tvAddress is sent as street and the detailed field as address,
                // mirroring this prefill.
                tvAddress.setText(addressListEntity.getStreet());
                etDetailedAddress.setText(addressListEntity.getAddressProvince());
                // Only the exact texts for home, company and school check a box; any other label
                // checks none but is still kept in the label field.
                if (!TextUtils.isEmpty(addressListEntity.getLabel())) {
                    if ("家".equals(addressListEntity.getLabel())) {
                        rbHome.setChecked(true);
                    } else if ("公司".equals(addressListEntity.getLabel())) {
                        rbCompany.setChecked(true);
                    } else if ("学校".equals(addressListEntity.getLabel())) {
                        rbSchool.setChecked(true);
                    }
                }
                // These setChecked calls run before the change listener is registered below, so
                // they do not overwrite defualt.
                if (addressListEntity.getDefualt() == 1) {
                    cbDefault.setChecked(true);
                } else {
                    cbDefault.setChecked(false);
                }
            }
        }

        //标签
        rbHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rbHome.isChecked()) {
                    rbCompany.setChecked(false);
                    rbSchool.setChecked(false);
                    label = rbHome.getText().toString();
                } else {
                    // Unchecking the current label sends an empty string, not null.
                    label = "";
                }
            }
        });
        rbCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rbCompany.isChecked()) {
                    rbHome.setChecked(false);
                    rbSchool.setChecked(false);
                    label = rbCompany.getText().toString();
                } else {
                    label = "";
                }
            }
        });
        rbSchool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rbSchool.isChecked()) {
                    rbCompany.setChecked(false);
                    rbHome.setChecked(false);
                    label = rbSchool.getText().toString();
                } else {
                    label = "";
                }
            }
        });
        //默认
        cbDefault.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    defualt = "1";
                } else {
                    defualt = "0";
                }
            }
        });
        etName.clearFocus();
    }

    @Override
    protected void bindEvent() {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the launch from ll_address; data is read without a null check.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            latLng = data.getParcelableExtra("latLng");
            name = data.getStringExtra("name");
            address = data.getStringExtra("address");
            region_code = data.getStringExtra("region_code");
            proviner = data.getStringExtra("proviner");
            city = data.getStringExtra("city");
            // Any extra the picker leaves out becomes null here, which sends the next save through
            // searchAddress.
            area = data.getStringExtra("area");
            tvAddress.setText(name);
            tvSelectAddress.setVisibility(View.GONE);
        }

    }

    @OnClick({R.id.img_back, R.id.tv_delete, R.id.tv_save, R.id.ll_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_address:
                // Either coordinate may be null if nothing was cached or set.
                Bundle bundle = new Bundle();
                bundle.putParcelable("latLng", latLng);
                bundle.putParcelable("loc", loc);
                ActivityLauncher.startActivityForResult(this, SelectAddressActivity.class, 1, bundle);
                break;
            case R.id.tv_delete:
                ConfirmDialog dialog = new ConfirmDialog(this);
                dialog.setTitle("确定删除此地址？");
                dialog.setNoButton("取消", () -> dialog.dismiss());
                // Deletion runs only after confirmation; on success the presenter calls
                // delAddress, which closes the screen.
                dialog.setYesButton("确定", () -> {
                    dialog.dismiss();
                    presenter.delAddress(addressId);
                });
                dialog.show();
                break;
            case R.id.tv_save:
                // Checks run in order, and the first failure shows its toast and returns without
                // sending anything.
                if (TextUtils.isEmpty(etName.getText().toString())) {
                    ToastUtils.showToast("请填写收货人姓名");
                    return;
                }
                if (TextUtils.isEmpty(etMobile.getText().toString())) {
                    ToastUtils.showToast("请填写收货人手机号");
                    return;
                }
                if (!StringUtils2.matchesRegex(etMobile.getText().toString())) {
                    ToastUtils.showToast("手机号不正确");
                    return;
                }
                if (!StringUtils2.matchesRegex(etMobile.getText().toString())) {
                    ToastUtils.showToast("手机号不正确");
                    return;
                }
                if (TextUtils.isEmpty(tvAddress.getText().toString())) {
                    ToastUtils.showToast("请选择收货地址");
                    return;
                }
                if (TextUtils.isEmpty(etDetailedAddress.getText().toString())) {
                    ToastUtils.showToast("请填写详细地址");
                    return;
                }
                if (latLng == null) {
                    ToastUtils.showToast("请选择收货地址");
                    return;
                }
                // For example, editing an entity whose region_code is empty goes to searchAddress,
                // which fills all four values before submitting; otherwise the stored values are
                // sent directly.
                if (TextUtils.isEmpty(proviner) || TextUtils.isEmpty(city) || TextUtils.isEmpty(area) || TextUtils.isEmpty(region_code)) {
                    searchAddress();
                } else {
                    // Coordinates are sent as the string form of their double values.
                    presenter.modifyAddress(addressId, etName.getText().toString(), etMobile.getText().toString(),
                            proviner, city, area, tvAddress.getText().toString(), etDetailedAddress.getText().toString(),
                            label, defualt, latLng.latitude + "", latLng.longitude + "", region_code);
                }
                break;
        }
    }

    @Override
    protected AddressActPresenter createPresenter() {
        return new AddressActPresenter(this);
    }

    @Override
    public void addressList(List<AddressListEntity> entityList) {

    }

    /**
     * 位置解析
     */
    private void searchAddress() {
        TencentSearch geocoder = new TencentSearch(this);
        //数据回调监听器
        HttpResponseListener listener = new HttpResponseListener<BaseObject>() {
            @Override
            public void onSuccess(int arg0, BaseObject arg1) {
                // A null result shows the failure toast and submits nothing.
                if (arg1 == null) {
                    ToastUtils.showToast("地址解析失败");
                    return;
                }
                // The region fields are overwritten from ad_info, and the form is submitted with
                // whatever text it holds when the response arrives.
                Geo2AddressResultObject obj = (Geo2AddressResultObject) arg1;
                proviner = obj.result.ad_info.province;
                city = obj.result.ad_info.city;
                area = obj.result.ad_info.district;
                region_code = obj.result.ad_info.adcode;
                presenter.modifyAddress(addressId, etName.getText().toString(), etMobile.getText().toString(),
                        proviner, city, area, tvAddress.getText().toString(), etDetailedAddress.getText().toString(),
                        label, defualt, latLng.latitude + "", latLng.longitude + "", region_code);
            }

            @Override
            public void onFailure(int arg0, String arg1, Throwable arg2) {
                // On failure the fields stay as they were and nothing is submitted, so tapping
                // save again retries.
                ToastUtils.showToast("地址解析失败");
            }
        };
        //发起位置解析请求
        geocoder.geo2address(new Geo2AddressParam(latLng).getPoi(true).setPoiOptions(new Geo2AddressParam.PoiOptions().setRadius(1000)), listener);
    }

    /**
     * 删除地址
     */
    @Override
    public void delAddress(String addressId) {
        // Delete success returns RESULT_OK without data and closes the screen.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * 修改地址
     */
    @Override
    public void modifyAddress(ReceiverAddressEntity entry) {
        // The saved entity and its id go back to the caller under these two keys.
        setResult(RESULT_OK, new Intent().putExtra("addressID", entry.getId())
                .putExtra("ReceiverAddressEntity", entry));
        finish();
    }

}
