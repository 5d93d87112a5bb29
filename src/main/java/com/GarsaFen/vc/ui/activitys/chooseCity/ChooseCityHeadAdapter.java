/*
 * Fills the grid of cities passed to the chooser, with one cell per CityListEntity showing its
 * city_name.
 */
package com.GarsaFen.vc.ui.activitys.chooseCity;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.ui.baidumap.CityListEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ChooseCityHeadAdapter extends BaseQuickAdapter<CityListEntity, BaseViewHolder> {

    public ChooseCityHeadAdapter() {
        super(R.layout.choose_city_head_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CityListEntity item) {
        helper.setText(R.id.tvHeadItem,item.getCity_name());
        // The icon's visibility follows whether is_new is exactly "1"; any other value, including
        // null, gives the opposite state.
        helper.setGone(R.id.ivHeadItem, TextUtils.equals("1",item.getIs_new()));
    }
}
