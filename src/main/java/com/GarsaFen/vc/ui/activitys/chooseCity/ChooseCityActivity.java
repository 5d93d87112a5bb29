/*
 * Shows a city picker and returns the chosen city name to the screen that launched it. bindEvent
 * builds the whole screen: a header with the current location and a grid of cities passed in the
 * launching intent, a grouped list read from the allcity.json asset, a letter sidebar that scrolls
 * that list, and a search list filtered from the same entries as the user types. The grouped list
 * and the search share one list field, which holds both header rows (key "1") and city rows. Every
 * selection path ends in sendFinish, which sets the result and closes the screen.
 */
package com.GarsaFen.vc.ui.activitys.chooseCity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.ui.baidumap.CityListEntity;
import com.GarsaFen.vc.ui.mainfragment.home.MainFragmentHome;
import com.lorriria.lib.mvp.MartianPersenter;
import com.gjiazhe.wavesidebar.WaveSideBar;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChooseCityActivity extends BaseActivity {


    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.ivClean)
    ImageView ivClean;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.bar)
    WaveSideBar bar;
    @BindView(R.id.rvSearch)
    RecyclerView rvSearch;

    /**
     * Flat backing list that ChooseCityAdapter holds by reference. Group header rows carry key "1"
     * with the index key as their name, and city rows carry their own index key.
     */
    private List<CityBean> list;
    /**
     * Key of the group being built while parsing. It starts null, so the first entry always opens
     * a group.
     */
    private String barKey;
    private ChooseCitySearchAdapter searchAdapter;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.choose_city_activity);
        ButterKnife.bind(this);
    }

    /**
     * Uses the views bound in init, so it must run after init.
     */
    @Override
    protected void bindEvent() {
        tvTitle.setText("城市");

        list = new ArrayList<>();
        List<String> barlist = new ArrayList<>();

        View headview = View.inflate(this, R.layout.choose_city_head, null);
        final TextView tvLocation = headview.findViewById(R.id.tvLocation);
        // Shows a static field from the home screen; its text also decides whether tapping the
        // label picks a city (see the listener at the end).
        tvLocation.setText(MainFragmentHome.locationCity);
        RecyclerView rvOpened = headview.findViewById(R.id.rvOpened);
        ChooseCityHeadAdapter headAdapter = new ChooseCityHeadAdapter();
        headAdapter.setOnItemClickListener((adapter, view, position) -> {
            sendFinish(headAdapter.getItem(position).getCity_name());
        });
        rvOpened.setLayoutManager(new GridLayoutManager(this, 3));
        rvOpened.setAdapter(headAdapter);
        // The launcher must put a serializable list of CityListEntity under "cityList".
        headAdapter.setNewData((List<CityListEntity>) getIntent().getSerializableExtra("cityList"));

        final ChooseCityAdapter adapter = new ChooseCityAdapter(list);
        adapter.setHeaderView(headview);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Header rows are not cities, so taps on them are ignored.
            if (TextUtils.equals("1", adapter.getItem(position).getKey())) {
                return;
            }
            sendFinish(adapter.getItem(position).getName());
        });

        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);

        // A missing asset or a missing field in any entry aborts the whole load. The exception is
        // only printed, and the sidebar setup and adapter refresh below are skipped.
        try {
            String data = "";
            StringBuilder builder = new StringBuilder();
            try (InputStream inputStream = getAssets().open("allcity.json");
                 BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream))) {
                // Lines are joined without separators, which is enough for parsing JSON.
                while ((data = reader.readLine()) != null) {
                    builder.append(data);
                }
            }
            String sb = builder.toString();
            JSONObject jsonObject = new JSONObject(sb);
            JSONArray jsonArray = jsonObject.getJSONArray("City");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                String name = jsonObject2.getString("name");
                String key = jsonObject2.getString("key");
                String full = jsonObject2.getString("full");
                String first = jsonObject2.getString("first");
                String code = jsonObject2.getString("code");
                // Entries must be contiguous by key in the file. When a key matches the current
                // group, only the city is appended; otherwise a header row comes first. For keys
                // A, A, B the list becomes [A header, city, city, B header, city] and the sidebar
                // gets [A, B]. A key that reappears after another key would open a second group.
                if (!key.isEmpty() && TextUtils.equals(key, barKey)) {
                    CityBean cityBean = new CityBean();
                    cityBean.setName(name);
                    cityBean.setKey(key);
                    cityBean.setFull(full);
                    cityBean.setFirst(first);
                    cityBean.setCode(code);
                    list.add(cityBean);
                } else {
                    // group header row for a new index key
                    CityBean cityBean1 = new CityBean();
                    cityBean1.setName(key);
                    cityBean1.setKey("1");
                    list.add(cityBean1);

                    barlist.add(key);
                    barKey = key;

                    CityBean cityBean2 = new CityBean();
                    cityBean2.setName(name);
                    cityBean2.setKey(key);
                    cityBean2.setFull(full);
                    cityBean2.setFirst(first);
                    cityBean2.setCode(code);
                    list.add(cityBean2);
                }
            }
            // The adapter already holds list, so notifying it is enough to show the parsed rows.
            bar.setIndexItems(barlist.toArray(new String[0]));
            adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        searchAdapter = new ChooseCitySearchAdapter();
        // Shown when a query matches no city.
        searchAdapter.setEmptyView(View.inflate(this, R.layout.product_coupon_empty, null));
        searchAdapter.setOnItemClickListener((adapter12, view, position) -> {
            sendFinish(searchAdapter.getItem(position).getName());
        });

        rvSearch.setLayoutManager(new LinearLayoutManager(this));
        rvSearch.setAdapter(searchAdapter);

        // Finds the first row whose name equals the tapped letter, which is that letter's header
        // row because headers are named by their key.
        bar.setOnSelectIndexItemListener(index -> {
            for (int i = 0; i < list.size(); i++) {
                if (TextUtils.equals(list.get(i).getName(), index)) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) rvList.getLayoutManager();
                    // +1 skips the header view
                    linearLayoutManager.scrollToPositionWithOffset(i + 1, 0);
                    return;
                }
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the text hides both the clean button and the result list.
                if (TextUtils.isEmpty(editable)) {
                    ivClean.setVisibility(View.GONE);
                    rvSearch.setVisibility(View.GONE);
                } else {
                    ivClean.setVisibility(View.VISIBLE);
                    rvSearch.setVisibility(View.VISIBLE);
                    // Uses a case-sensitive substring match on names, over city rows only, and
                    // keeps file order. Each keystroke rebuilds the whole result list.
                    List<CityBean> newList = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        if (!TextUtils.equals("1", list.get(i).getKey()) && list.get(i).getName().contains(editable.toString())) {
                            newList.add(list.get(i));
                        }
                    }
                    searchAdapter.setNewData(newList);
                }
            }
        });

        tvLocation.setOnClickListener(view -> {
            // While the label still equals the literal placeholder checked here, taps are ignored;
            // any other text is returned as the city name.
            if (!TextUtils.equals("定位中", tvLocation.getText().toString())) {
                sendFinish(tvLocation.getText().toString());
            }
        });
    }

    @Override
    protected MartianPersenter createPresenter() {
        // This screen has no presenter.
        return null;
    }

    /**
     * Single exit for every selection: it returns the name under "cityName" with RESULT_OK and
     * closes. The back button finishes without setting a result, so the caller then gets
     * RESULT_CANCELED.
     */
    private void sendFinish(String title) {
        Intent intent = new Intent();
        intent.putExtra("cityName", title);
        setResult(RESULT_OK, intent);
        finish();

    }


    @OnClick({R.id.ivBack, R.id.ivClean})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivClean:
                // Emptying the field fires afterTextChanged, which hides this button and the
                // search list.
                etSearch.setText("");
                break;
        }
    }
}
