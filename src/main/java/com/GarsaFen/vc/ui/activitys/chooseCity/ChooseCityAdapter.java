/*
 * Binds the flat city list to two row layouts: type 1 rows show a group letter and type 2 rows
 * show a city name. Each row's type comes from CityBean.getItemType, which maps key "1" to 1 and
 * anything else to 2. That is how header rows and city rows pick their layouts without this
 * adapter checking keys.
 */
package com.GarsaFen.vc.ui.activitys.chooseCity;

import android.support.annotation.NonNull;

import com.GarsaFen.vc.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ChooseCityAdapter extends BaseMultiItemQuickAdapter<CityBean,BaseViewHolder> {

    public ChooseCityAdapter(List<CityBean>data){
        super(data);
        addItemType(1, R.layout.choose_city_group_item);
        addItemType(2, R.layout.choose_city_child_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CityBean item) {
        // Any view type other than the two registered here is left unbound.
        switch (helper.getItemViewType()){
            case 1:
                helper.setText(R.id.tvGroup,item.getName());
                break;
            case 2:
                helper.setText(R.id.tvChild,item.getName());
                break;
            default:
                break;
        }
    }
}
