/*
 * Builds the request map from the screen's filters, turns the optional start and end dates into
 * stamps through StoreUserListActivity.dateToStamp and subscribes to the model's call. The entity
 * from onNext goes to the view only while the view reference is not null.
 */
package com.GarsaFen.vc.ui.mine.generalize.storeUserList;

import android.text.TextUtils;

import com.lorriria.lib.mvp.MartianPersenter;
import com.lorriria.lib.util.http.HttpSubscriber2;

import java.util.HashMap;
import java.util.Map;

/**
 * distribution/storeUserList: the promoters of a store with their counts, filtered by type, term,
 * date range and keyword; dates go out as stamps covering whole days, as in ShopownerPresenter.
 */
public class StoreUserListPresenter extends MartianPersenter<IStoreUserListView, StoreUserListModel> {
    public StoreUserListPresenter(IStoreUserListView iView) {
        super(iView);
    }

    @Override
    protected StoreUserListModel createModel() {
        return new StoreUserListModel();
    }

    public void storeUserList(String oa_id, String type, String term, String start_time, String end_time, String keyword,
                              String pageindex, String pagesize) {
        Map<String, String> map = new HashMap<>();
        // Values go in as given, null included, since a HashMap accepts null values.
        map.put("oa_id", oa_id);
        map.put("type", type);
        map.put("term", term);
        // Start is pinned to 00:00:00 and end to 23:59:59, so the same day picked for both covers
        // that whole day; an empty date is sent as an empty string.
        map.put("start_time", TextUtils.isEmpty(start_time) ? "" : StoreUserListActivity.dateToStamp(start_time + " 00:00:00"));
        map.put("end_time", TextUtils.isEmpty(end_time) ? "" : StoreUserListActivity.dateToStamp(end_time + " 23:59:59"));
        map.put("keyword", keyword);
        map.put("pageindex", pageindex);
        map.put("pagesize", pagesize);
        $subScriber(model.storeUserList(map), new HttpSubscriber2<StoreUserListEntity>() {
            @Override
            public void onNext(StoreUserListEntity data) {
                super.onNext(data);
                if (iView != null) iView.storeUserList(data);
            }
        });
    }
}
