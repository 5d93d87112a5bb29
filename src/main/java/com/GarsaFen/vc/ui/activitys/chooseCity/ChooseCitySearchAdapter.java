/*
 * Lists the search matches built by the activity's text watcher, with one row per CityBean showing
 * only its name. The rows are replaced as a whole through setNewData on each text change.
 */
package com.GarsaFen.vc.ui.activitys.chooseCity;

import android.support.annotation.NonNull;

import com.GarsaFen.vc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ChooseCitySearchAdapter extends BaseQuickAdapter<CityBean,BaseViewHolder> {
    public ChooseCitySearchAdapter(){
        super(R.layout.choose_city_search_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CityBean item) {
        helper.setText(R.id.tvSearchItem,item.getName());
    }
}
