/*
 * Runs the screen for creating or editing a shipping address: it collects consignee name, phone, a
 * province/city/district area, a detailed address, an optional tag and a default flag, checks
 * them, and passes them to the presenter. The area comes from a bottom dialog whose three-page
 * ViewPager lists provinces, cities and districts, grouped under pinyin initial headers with a
 * WaveSideBar index, plus a grid of hot cities supplied by the presenter. Region data is read from
 * an asset JSON on a background thread and handed to shared lists on the main thread. Adapters are
 * built in bindEvent, the dialog on the first area tap, and each instantiated page registers its
 * side bar in barMap, which the click handlers then read.
 */
package com.GarsaFen.vc.ui.activitys.pointsMall.address.add;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.common.util.StringUtils2;
import com.GarsaFen.vc.ui.activitys.pointsMall.address.PointsAddressBean;
import com.GarsaFen.vc.ui.activitys.pointsMall.address.PointsAddressPresenter;
import com.GarsaFen.vc.ui.activitys.pointsMall.address.PointsAddressView;
import com.GarsaFen.vc.views.SwitchView;
import com.GarsaFen.vc.views.dialog.BottomDialog;
import com.GarsaFen.vc.views.dialog.ConfirmDialog;
import com.lorriria.lib.util.ScreenUtils;
import com.lorriria.lib.util.ToastUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gjiazhe.wavesidebar.WaveSideBar;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the PointsAddressView for its presenter, which reports hot cities, deletes and saves
 * through the send callbacks below.
 */
public class PointsAddressAddActivity extends BaseActivity<PointsAddressPresenter> implements PointsAddressView {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvDelete)
    TextView tvDelete;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.svDefault)
    SwitchView svDefault;
    @BindView(R.id.tvBtn)
    TextView tvBtn;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.tvArea)
    TextView tvArea;
    @BindView(R.id.etAddress)
    EditText etAddress;
    @BindView(R.id.tvTabHome)
    TextView tvTabHome;
    @BindView(R.id.tvTabCompany)
    TextView tvTabCompany;
    @BindView(R.id.tvTabSchool)
    TextView tvTabSchool;

    /**
     * Built on the first tap of the area field and reused afterwards, so the picker keeps its
     * pages and selection between openings.
     */
    private BottomDialog dialog;
    /**
     * Empty in add mode and filled from the passed bean in edit mode; the same value goes to both
     * the delete and the save calls.
     */
    private String addressId = "";
    /**
     * Holds the tag text of the selected tab, or an empty string after a tab is tapped off; in add
     * mode it stays null until a tab is tapped.
     */
    private String label;
    private HotAdapter hotAdapter;
    private TextView tvAddProvince;
    private TextView tvAddCity;
    private TextView tvAddDistrict;
    private ViewPager vpAdd;
    /**
     * Maps page index 0, 1 and 2 to the province, city and district adapters; the pager and every
     * click handler look adapters up here by that index.
     */
    private Map<Integer, MyAdapter> map;
    /**
     * Sorted provinces with a header row inserted before each new initial letter; page 0 shows
     * this list directly.
     */
    private List<PointsAddressAddBean> provinces;
    /**
     * Every city of every province, sorted by pinyin and without header rows; a province pick
     * filters it by parent_id into a fresh grouped list.
     */
    private List<PointsAddressAddBean> citys;
    private List<PointsAddressAddBean> districts;
    /**
     * One letter per header row in provinces, in the same order, used as the index items of the
     * page 0 side bar.
     */
    private List<String> provinceKeys;
    /**
     * The ids and names below track the current area choice; in edit mode they start from the
     * bean, so saving works without opening the picker.
     */
    private String provinceId;
    private String cityId;
    private String districtId;
    private String province;
    private String city;
    private String district;
    /**
     * Filled by the pager as each page is inflated; the side bar of a page also carries that
     * page's RecyclerView as a tag.
     */
    private Map<Integer, WaveSideBar> barMap;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.points_address_add_activity);
        ButterKnife.bind(this);
    }

    @Override
    protected PointsAddressPresenter createPresenter() {
        return new PointsAddressPresenter(this);
    }

    @Override
    protected void bindEvent() {
        // A missing extra counts as edit mode, which then requires an addressBean extra.
        boolean isAdd = getIntent().getBooleanExtra("isAdd", false);
        if (isAdd) {
            tvTitle.setText("新建收货地址");
            tvDelete.setVisibility(View.GONE);
        } else {
            tvTitle.setText("编辑收货地址");
            tvDelete.setVisibility(View.VISIBLE);
            PointsAddressBean addressBean = (PointsAddressBean) getIntent().getSerializableExtra("addressBean");
            addressId = addressBean.getAddress_id();
            label = addressBean.getLabel();
            province = addressBean.getProvince();
            city = addressBean.getCity();
            district = addressBean.getDistrict();
            provinceId = addressBean.getProvince_id();
            cityId = addressBean.getCity_id();
            districtId = addressBean.getDistrict_id();
            etName.setText(addressBean.getConsignee());
            etPhone.setText(addressBean.getMobile());
            tvArea.setText(addressBean.getProvince() + " " + addressBean.getCity() + " " + addressBean.getDistrict());
            etAddress.setText(addressBean.getAddress());
            // At most one tab is selected; a label matching none of the three leaves all tabs off
            // but is still sent when saving.
            if (TextUtils.equals("家", label)) tvTabHome.setSelected(true);
            else if (TextUtils.equals("公司", label)) tvTabCompany.setSelected(true);
            else if (TextUtils.equals("学校", label)) tvTabSchool.setSelected(true);
            // The bean marks the default address with the string "1"; any other value leaves the
            // switch off.
            svDefault.setOpened(TextUtils.equals("1", addressBean.getDefualt()));
        }

        hotAdapter = new HotAdapter();

        // These collections must exist before the loader thread starts, because its main-thread
        // hand-over appends to them and reads from both maps.
        map = new HashMap<>();
        barMap = new HashMap<>();
        provinces = new ArrayList<>();
        citys = new ArrayList<>();
        districts = new ArrayList<>();
        provinceKeys = new ArrayList<>();
        // Load and sort the region data from assets off the main thread into lists of its own, and
        // hand them over on the main thread, which reads the shared lists, once all are filled
        new Thread(() -> {
            try {
                StringBuilder builder = new StringBuilder();
                // Both the stream and the reader close when this block ends, even if a read fails.
                try (InputStream inputStream = getAssets().open("pointsCity.json");
                     BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        builder.append(line);
                    }
                }
                String data = builder.toString();

                // The asset must hold Province, City and District arrays whose objects each have
                // region_id, parent_id and region_name; a missing key throws JSONException and
                // ends the whole load.
                JSONObject root = new JSONObject(data);
                JSONArray provinceArray = root.getJSONArray("Province");
                List<PointsAddressAddBean> mProvinces = new ArrayList<>();
                for (int i = 0; i < provinceArray.length(); i++) {
                    JSONObject jsonObject = provinceArray.getJSONObject(i);
                    PointsAddressAddBean bean = new PointsAddressAddBean();
                    bean.setRegion_id(jsonObject.getString("region_id"));
                    bean.setParent_id(jsonObject.getString("parent_id"));
                    // The full-width space is removed before conversion, so it cannot become a
                    // pinyin letter; for example 北京 yields pinyin BJ and key B.
                    String name = jsonObject.getString("region_name").replace("　", "");
                    String pinyin = converterToFirstSpell(name);
                    bean.setRegion_name(name);
                    bean.setPinyin(pinyin);
                    bean.setKey(pinyin.substring(0, 1));
                    mProvinces.add(bean);
                }
                // Sorting by pinyin places all names with the same initial next to each other,
                // which the grouping loop below depends on.
                sortList(mProvinces);
                List<PointsAddressAddBean> mProvinceRows = new ArrayList<>(), mCitys = new ArrayList<>(), mDistricts = new ArrayList<>();
                List<String> mProvinceKeys = new ArrayList<>();
                // A header is added each time the key changes; sorted keys A, A, B give rows [A
                // header, A1, A2, B header, B1] and keys [A, B].
                String key = "";
                for (PointsAddressAddBean bean : mProvinces) {
                    if (!TextUtils.equals(key, bean.getKey())) {
                        key = bean.getKey();
                        // A bean with key "1" is a letter header row
                        PointsAddressAddBean bean1 = new PointsAddressAddBean();
                        bean1.setRegion_name(bean.getKey());
                        bean1.setKey("1");
                        mProvinceRows.add(bean1);
                        mProvinceKeys.add(key);
                    }
                    mProvinceRows.add(bean);
                }
                // Cities and districts are only sorted here; they get header rows later, per
                // parent, when a province or city is picked.
                JSONArray cityArray = root.getJSONArray("City");
                for (int i = 0; i < cityArray.length(); i++) {
                    JSONObject jsonObject = cityArray.getJSONObject(i);
                    PointsAddressAddBean bean = new PointsAddressAddBean();
                    bean.setRegion_id(jsonObject.getString("region_id"));
                    bean.setParent_id(jsonObject.getString("parent_id"));
                    String name = jsonObject.getString("region_name").replace("　", "");
                    String pinyin = converterToFirstSpell(name);
                    bean.setRegion_name(name);
                    bean.setPinyin(pinyin);
                    bean.setKey(pinyin.substring(0, 1));
                    mCitys.add(bean);
                }
                sortList(mCitys);
                JSONArray districtArray = root.getJSONArray("District");
                for (int i = 0; i < districtArray.length(); i++) {
                    JSONObject jsonObject = districtArray.getJSONObject(i);
                    PointsAddressAddBean bean = new PointsAddressAddBean();
                    bean.setRegion_id(jsonObject.getString("region_id"));
                    bean.setParent_id(jsonObject.getString("parent_id"));
                    String name = jsonObject.getString("region_name").replace("　", "");
                    String pinyin = converterToFirstSpell(name);
                    bean.setRegion_name(name);
                    bean.setPinyin(pinyin);
                    bean.setKey(pinyin.substring(0, 1));
                    mDistricts.add(bean);
                }
                sortList(mDistricts);
                // Posted to the main thread, which also runs bindEvent, so this block cannot run
                // before bindEvent has put the adapters into map.
                runOnUiThread(() -> {
                    provinces.addAll(mProvinceRows);
                    provinceKeys.addAll(mProvinceKeys);
                    citys.addAll(mCitys);
                    districts.addAll(mDistricts);
                    // Adapter 0 holds the provinces list itself, so the appended rows show once it
                    // is notified.
                    map.get(0).notifyDataSetChanged();
                    // A province page built before this point got an empty index
                    if (barMap.get(0) != null) barMap.get(0).setIndexItems(provinceKeys.toArray(new String[0]));
                });
            } catch (JSONException | IOException e) {
                e.printStackTrace();
            }
        }).start();

        // Only the province adapter shares a field list; the city and district adapters start
        // empty and are given new lists by setNewData on each selection.
        map.put(0, new MyAdapter(provinces));
        map.put(1, new MyAdapter(new ArrayList<>()));
        map.put(2, new MyAdapter(new ArrayList<>()));

        // The hot city grid, four per row, sits as the header of the province page, above the
        // grouped list.
        View headView = View.inflate(this, R.layout.points_address_add_recy_head, null);
        RecyclerView rv = headView.findViewById(R.id.rvAddHead);
        rv.setLayoutManager(new GridLayoutManager(this, 4));
        rv.setAdapter(hotAdapter);
        map.get(0).setHeaderView(headView);

        map.get(0).setOnItemClickListener((adapter, view, position) -> {
            // Header rows carry key "1" and are not selectable.
            if (TextUtils.equals("1", map.get(0).getItem(position).getKey())) return;
            province = map.get(0).getItem(position).getRegion_name();
            provinceId = map.get(0).getItem(position).getRegion_id();
            // Clearing districtId means saving is refused until a district under this province is
            // picked.
            districtId = "";
            tvAddProvince.setTextColor(ContextCompat.getColor(this, R.color.clo_151515));
            tvAddProvince.setText(province);
            tvAddCity.setVisibility(View.VISIBLE);
            // Tabs of levels still to choose are reset to the prompt colour and text, so a
            // previous city or district no longer shows as chosen.
            tvAddCity.setTextColor(ContextCompat.getColor(this, R.color.clo_da3620));
            tvAddCity.setText("请选择");
            tvAddDistrict.setTextColor(ContextCompat.getColor(this, R.color.clo_da3620));
            tvAddDistrict.setText("请选择");
            List<PointsAddressAddBean> citys1 = new ArrayList<>();
            List<String> letters = new ArrayList<>();
            String letter = "";
            // Filtering the sorted city list keeps its order, so the matching cities stay grouped
            // by letter and a header is added at each letter change.
            for (int i = 0; i < citys.size(); i++) {
                if (TextUtils.equals(provinceId, citys.get(i).getParent_id())) {
                    if (!TextUtils.equals(letter, citys.get(i).getKey())) {
                        PointsAddressAddBean bean = new PointsAddressAddBean();
                        bean.setRegion_name(citys.get(i).getKey());
                        bean.setKey("1");
                        citys1.add(bean);
                        letter = citys.get(i).getKey();
                        letters.add(letter);
                    }
                    citys1.add(citys.get(i));
                }
            }
            map.get(1).setNewData(citys1);
            // The page 1 side bar already exists because the pager inflates all three pages up
            // front, with its offscreen limit of 3.
            barMap.get(1).setIndexItems(letters.toArray(new String[0]));
            // The listener is replaced on every pick so it searches the list just built; it
            // scrolls to the header row whose name equals the tapped letter.
            barMap.get(1).setOnSelectIndexItemListener(letterStr -> {
                for (int i = 0; i < citys1.size(); i++) {
                    if (TextUtils.equals(citys1.get(i).getRegion_name(), letterStr)) {
                        // The RecyclerView comes from the tag the pager set on this side bar.
                        RecyclerView rvPager = (RecyclerView) barMap.get(1).getTag(R.id.bar);
                        LinearLayoutManager manager = (LinearLayoutManager) rvPager.getLayoutManager();
                        manager.scrollToPositionWithOffset(i, 0);
                        return;
                    }
                }
            });
            vpAdd.setCurrentItem(1);
        });
        // Works like the province handler one level down: it records the city, resets the district
        // tab, and builds the grouped district list and index from districts whose parent_id
        // equals cityId.
        map.get(1).setOnItemClickListener((adapter, view, position) -> {
            if (TextUtils.equals("1", map.get(1).getItem(position).getKey())) return;
            city = map.get(1).getItem(position).getRegion_name();
            cityId = map.get(1).getItem(position).getRegion_id();
            districtId = "";
            tvAddCity.setTextColor(ContextCompat.getColor(this, R.color.clo_151515));
            tvAddCity.setText(map.get(1).getItem(position).getRegion_name());
            tvAddDistrict.setVisibility(View.VISIBLE);
            tvAddDistrict.setTextColor(ContextCompat.getColor(this, R.color.clo_da3620));
            tvAddDistrict.setText("请选择");
            List<PointsAddressAddBean> districts1 = new ArrayList<>();
            List<String> letters = new ArrayList<>();
            String letter = "";
            for (int i = 0; i < districts.size(); i++) {
                if (TextUtils.equals(cityId, districts.get(i).getParent_id())) {
                    if (!TextUtils.equals(letter, districts.get(i).getKey())) {
                        PointsAddressAddBean bean = new PointsAddressAddBean();
                        bean.setRegion_name(districts.get(i).getKey());
                        bean.setKey("1");
                        districts1.add(bean);
                        letter = districts.get(i).getKey();
                        letters.add(letter);
                    }
                    districts1.add(districts.get(i));
                }
            }
            map.get(2).setNewData(districts1);
            barMap.get(2).setIndexItems(letters.toArray(new String[0]));
            barMap.get(2).setOnSelectIndexItemListener(letterStr -> {
                for (int i = 0; i < districts1.size(); i++) {
                    if (TextUtils.equals(districts1.get(i).getRegion_name(), letterStr)) {
                        RecyclerView rvPager = (RecyclerView) barMap.get(2).getTag(R.id.bar);
                        LinearLayoutManager manager = (LinearLayoutManager) rvPager.getLayoutManager();
                        manager.scrollToPositionWithOffset(i, 0);
                        return;
                    }
                }
            });
            vpAdd.setCurrentItem(2);
        });
        // Completes the chain: districtId becomes non-empty, the full area is written to tvArea
        // and the dialog closes.
        map.get(2).setOnItemClickListener((adapter, view, position) -> {
            if (TextUtils.equals("1", map.get(2).getItem(position).getKey())) return;
            district = map.get(2).getItem(position).getRegion_name();
            districtId = map.get(2).getItem(position).getRegion_id();
            tvAddDistrict.setTextColor(ContextCompat.getColor(this, R.color.clo_151515));
            tvAddDistrict.setText(district);
            tvAddDistrict.setVisibility(View.VISIBLE);
            tvArea.setText(province + " " + city + " " + district);
            dialog.dismiss();
        });

        // Picks province and city in one step from a hot city, then fills both the city and the
        // district pages and opens the district page.
        hotAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The hot city is matched to the loaded city list by region_id; its parent_id gives
            // the province. If no city matches, the earlier province and city stay in place.
            for (int i = 0; i < citys.size(); i++) {
                if (TextUtils.equals(citys.get(i).getRegion_id(), hotAdapter.getItem(position).getRegion_id())) {
                    provinceId = citys.get(i).getParent_id();
                    city = citys.get(i).getRegion_name();
                    cityId = citys.get(i).getRegion_id();
                    break;
                }
            }
            districtId = "";
            // Header rows never match here, since they have no region_id.
            for (int i = 0; i < provinces.size(); i++) {
                if (TextUtils.equals(provinceId, provinces.get(i).getRegion_id())) {
                    province = provinces.get(i).getRegion_name();
                    break;
                }
            }
            tvAddProvince.setTextColor(ContextCompat.getColor(this, R.color.clo_151515));
            tvAddProvince.setText(province);
            tvAddCity.setVisibility(View.VISIBLE);
            tvAddCity.setTextColor(ContextCompat.getColor(this, R.color.clo_151515));
            tvAddCity.setText(city);
            tvAddDistrict.setVisibility(View.VISIBLE);
            tvAddDistrict.setTextColor(ContextCompat.getColor(this, R.color.clo_da3620));
            tvAddDistrict.setText("请选择");
            // Same grouping as in the province click handler, so the city page lists the siblings
            // of the hot city.
            List<PointsAddressAddBean> citys1 = new ArrayList<>();
            List<String> letters1 = new ArrayList<>();
            String letter1 = "";
            for (int i = 0; i < citys.size(); i++) {
                if (TextUtils.equals(provinceId, citys.get(i).getParent_id())) {
                    if (!TextUtils.equals(letter1, citys.get(i).getKey())) {
                        PointsAddressAddBean bean = new PointsAddressAddBean();
                        bean.setRegion_name(citys.get(i).getKey());
                        bean.setKey("1");
                        citys1.add(bean);
                        letter1 = citys.get(i).getKey();
                        letters1.add(letter1);
                    }
                    citys1.add(citys.get(i));
                }
            }
            map.get(1).setNewData(citys1);
            barMap.get(1).setIndexItems(letters1.toArray(new String[0]));
            barMap.get(1).setOnSelectIndexItemListener(letter -> {
                for (int i = 0; i < citys1.size(); i++) {
                    if (TextUtils.equals(citys1.get(i).getRegion_name(), letter)) {
                        RecyclerView rvPager = (RecyclerView) barMap.get(1).getTag(R.id.bar);
                        LinearLayoutManager manager = (LinearLayoutManager) rvPager.getLayoutManager();
                        manager.scrollToPositionWithOffset(i, 0);
                        return;
                    }
                }
            });

            // The district page is built right away for the chosen city, so the user can go
            // straight on to pick a district.
            List<PointsAddressAddBean> districts1 = new ArrayList<>();
            List<String> letters2 = new ArrayList<>();
            String letter2 = "";
            for (int i = 0; i < districts.size(); i++) {
                if (TextUtils.equals(cityId, districts.get(i).getParent_id())) {
                    if (!TextUtils.equals(letter2, districts.get(i).getKey())) {
                        PointsAddressAddBean bean = new PointsAddressAddBean();
                        bean.setRegion_name(districts.get(i).getKey());
                        bean.setKey("1");
                        districts1.add(bean);
                        letter2 = districts.get(i).getKey();
                        letters2.add(letter2);
                    }
                    districts1.add(districts.get(i));
                }
            }
            map.get(2).setNewData(districts1);
            barMap.get(2).setIndexItems(letters2.toArray(new String[0]));
            barMap.get(2).setOnSelectIndexItemListener(letter -> {
                for (int i = 0; i < districts1.size(); i++) {
                    if (TextUtils.equals(districts1.get(i).getRegion_name(), letter)) {
                        RecyclerView rvPager = (RecyclerView) barMap.get(2).getTag(R.id.bar);
                        LinearLayoutManager manager = (LinearLayoutManager) rvPager.getLayoutManager();
                        manager.scrollToPositionWithOffset(i, 0);
                        return;
                    }
                }
            });
            vpAdd.setCurrentItem(2);
        });

        // The hot city list arrives later through sendAddressHot.
        presenter.pointsHotCity();
    }

    /**
     * Compares the pinyin strings with an English Collator, which orders these letter strings
     * alphabetically; the list is sorted in place.
     */
    private void sortList(List<PointsAddressAddBean> citys) {
        Collections.sort(citys, (o1, o2) -> Collator.getInstance(java.util.Locale.ENGLISH).compare(o1.getPinyin(), o2.getPinyin()));
    }

    // Builds a string of the first pinyin letters of the Chinese characters, keeping ASCII as is
    private String converterToFirstSpell(String name) {
        StringBuilder pinyinName = new StringBuilder();
        char[] nameChar = name.toCharArray();
        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
        defaultFormat.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        for (char aNameChar : nameChar) {
            // Characters above 128 are converted; ASCII characters such as digits are appended as
            // they are.
            if (aNameChar > 128) {
                try {
                    // For a character with several readings, only the first reading's first letter
                    // is used.
                    pinyinName.append(PinyinHelper.toHanyuPinyinStringArray(aNameChar, defaultFormat)[0].charAt(0));
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    e.printStackTrace();
                }
            } else {
                pinyinName.append(aNameChar);
            }
        }
        return pinyinName.toString();
    }

    @OnClick({R.id.ivBack, R.id.tvTabHome, R.id.tvTabCompany, R.id.tvTabSchool, R.id.tvArea, R.id.tvDelete, R.id.tvBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvTabHome:
                // Each tab toggles: tapping the selected one clears the label, and tapping another
                // selects it and clears the other two, so at most one tag is active.
                if (tvTabHome.isSelected()) {
                    tvTabHome.setSelected(false);
                    label = "";
                } else {
                    tvTabHome.setSelected(true);
                    label = "家";
                }
                tvTabCompany.setSelected(false);
                tvTabSchool.setSelected(false);
                break;
            case R.id.tvTabCompany:
                if (tvTabCompany.isSelected()) {
                    tvTabCompany.setSelected(false);
                    label = "";
                } else {
                    tvTabCompany.setSelected(true);
                    label = "公司";
                }
                tvTabHome.setSelected(false);
                tvTabSchool.setSelected(false);
                break;
            case R.id.tvTabSchool:
                if (tvTabSchool.isSelected()) {
                    tvTabSchool.setSelected(false);
                    label = "";
                } else {
                    tvTabSchool.setSelected(true);
                    label = "学校";
                }
                tvTabHome.setSelected(false);
                tvTabCompany.setSelected(false);
                break;
            case R.id.tvArea:
                // The dialog and its pager are set up only once; later taps just show the same
                // dialog.
                if (dialog == null) {
                    dialog = new BottomDialog(this, R.layout.points_address_add_dialog, Gravity.BOTTOM);
                    // The product is taken before dividing, so a 2000 px tall screen gives 2000 *
                    // 9 / 10 = 1800 px; 9 / 10 alone would be 0 in integer math.
                    dialog.findViewById(R.id.clAddDialog).getLayoutParams().height = ScreenUtils.getScreenHeight() * 9 / 10;
                    dialog.findViewById(R.id.ivAddClose).setOnClickListener(v -> dialog.dismiss());
                    tvAddProvince = dialog.findViewById(R.id.tvAddProvince);
                    tvAddCity = dialog.findViewById(R.id.tvAddCity);
                    tvAddDistrict = dialog.findViewById(R.id.tvAddDistrict);
                    vpAdd = dialog.findViewById(R.id.vpAdd);
                    // With a limit of 3 all three pages are instantiated at once, so barMap holds
                    // every side bar before any item click handler reads it.
                    vpAdd.setOffscreenPageLimit(3);
                    vpAdd.setAdapter(new MyPagerAdapter());
                    // The top tabs let the user go back to an earlier level without losing the
                    // choices already made.
                    tvAddProvince.setOnClickListener(v -> vpAdd.setCurrentItem(0));
                    tvAddCity.setOnClickListener(v -> vpAdd.setCurrentItem(1));
                    tvAddDistrict.setOnClickListener(v -> {
                        // The district page is blocked while the city tab still shows its prompt
                        // text, since no district list has been built for it.
                        if (TextUtils.equals("请选择", tvAddCity.getText().toString())) {
                            ToastUtils.showToast("请先选择城市");
                            return;
                        }
                        vpAdd.setCurrentItem(2);
                    });
                } else dialog.show();
                break;
            case R.id.tvDelete:
                // The delete request is sent only after the user confirms; the screen closes when
                // the presenter reports it through sendAddressDelete.
                ConfirmDialog confirmDialog = new ConfirmDialog(this);
                confirmDialog.setTitle("确定删除此地址？");
                confirmDialog.setNoButton("取消", confirmDialog::dismiss);
                confirmDialog.setYesButton("确定", () -> {
                    presenter.pointsAddressDelete(addressId);
                    confirmDialog.dismiss();
                });
                confirmDialog.show();
                break;
            case R.id.tvBtn:
                // Checks run in screen order and stop at the first failure, showing one toast each
                // time.
                if (TextUtils.isEmpty(etName.getText())) {
                    ToastUtils.showToast("请填写收货人姓名");
                    return;
                }
                if (TextUtils.isEmpty(etPhone.getText())) {
                    ToastUtils.showToast("请填写收货人手机号");
                    return;
                }
                // The phone number format is checked by StringUtils2.matchesRegex.
                if (!StringUtils2.matchesRegex(etPhone.getText().toString())) {
                    ToastUtils.showToast("手机号不正确");
                    return;
                }
                // districtId is set only by picking a district or by the edit-mode bean, and is
                // cleared when a province or city is picked, so an empty value means the area
                // chain is incomplete.
                if (TextUtils.isEmpty(districtId)) {
                    ToastUtils.showToast("请选择省市区");
                    return;
                }
                if (TextUtils.isEmpty(etAddress.getText().toString())) {
                    ToastUtils.showToast("请填写详细地址");
                    return;
                }
                // The same call is made for both new and existing addresses; only addressId
                // differs, and it is empty when adding.
                presenter.pointsAddressEdit(addressId, etName.getText().toString(), etPhone.getText().toString(), province
                        , provinceId, city, cityId, district, districtId, etAddress.getText().toString(), label
                        , svDefault.isOpened() ? "1" : "0");
                break;
            default:
                break;
        }
    }

    @Override
    public void sendAddressList(List<PointsAddressBean> address) {

    }

    @Override
    public void sendAddressDelete() {
        // Returns RESULT_OK with an empty intent and closes the screen; sendAddressEdit does the
        // same after a save.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void sendAddressEdit() {
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void sendAddressHot(List<PointsAddressHotBean> addressHot) {
        // Replaces the grid's contents with the hot cities; taps are handled by the listener set
        // in bindEvent.
        hotAdapter.setNewData(addressHot);
    }

    /**
     * Shows each hot city by its city_name in the grid above the province list.
     */
    private class HotAdapter extends BaseQuickAdapter<PointsAddressHotBean, BaseViewHolder> {

        private HotAdapter() {
            super(R.layout.points_address_add_recy_head_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, PointsAddressHotBean item) {
            helper.setText(R.id.tvAddHeadItem, item.getCity_name());
        }
    }

    /**
     * Inflates a group row for item type 1 and a region row for item type 2; the type comes from
     * each PointsAddressAddBean.
     */
    private class MyAdapter extends BaseMultiItemQuickAdapter<PointsAddressAddBean, BaseViewHolder> {

        private MyAdapter(List<PointsAddressAddBean> data) {
            super(data);
            addItemType(1, R.layout.points_address_add_recy_group);
            addItemType(2, R.layout.points_address_add_recy_child);
        }

        @Override
        protected void convert(BaseViewHolder helper, PointsAddressAddBean item) {
            // Both row layouts show region_name: a header row's name is its letter, and a region
            // row's name is the region.
            switch (helper.getItemViewType()) {
                case 1:
                    helper.setText(R.id.tvAddGroup, item.getRegion_name());
                    break;
                case 2:
                    helper.setText(R.id.tvAddChild, item.getRegion_name());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Builds the three picker pages, province, city and district, each a list with its own side
     * bar.
     */
    private class MyPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // The count is fixed at 3, one page per level of the area chain.
            return 3;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as the key object, so the key and the
            // view are compared directly.
            return view == object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Each page is inflated anew, so re-creating it replaces its side bar entry in barMap.
            View view = LayoutInflater.from(PointsAddressAddActivity.this).inflate(R.layout.points_address_add_pager, container, false);
            RecyclerView rvPager = view.findViewById(R.id.rvPager);
            WaveSideBar bar = view.findViewById(R.id.bar);
            // Only the province index is set here (or on hand-over, if the page came first), because
            // the province list exists once loaded.
            // City and district indexes are set when their parent is chosen.
            if (position == 0) {
                bar.setIndexItems(provinceKeys.toArray(new String[0]));
                // Scrolls to the header row whose name equals the tapped letter.
                bar.setOnSelectIndexItemListener(letter -> {
                    for (int i = 0; i < provinces.size(); i++) {
                        if (TextUtils.equals(provinces.get(i).getRegion_name(), letter)) {
                            LinearLayoutManager manager = (LinearLayoutManager) rvPager.getLayoutManager();
                            manager.scrollToPositionWithOffset(i, 0);
                            return;
                        }
                    }
                });
            }
            // The side bar keeps its page's list so index selection can scroll it
            bar.setTag(R.id.bar, rvPager);
            // The item click handlers find this bar by page index to set city and district
            // indexes.
            barMap.put(position, bar);
            rvPager.setLayoutManager(new LinearLayoutManager(PointsAddressAddActivity.this));
            // The page shows the adapter that map holds for its index.
            rvPager.setAdapter(map.get(position));
            container.addView(view);
            return view;
        }
    }
}
