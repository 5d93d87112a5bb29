/*
 * Builds the query for a points goods search and pushes the resulting list to the view.
 */
package com.GarsaFen.vc.ui.activitys.pointsMall.List;

import com.lorriria.lib.mvp.MartianPersenter;
import com.lorriria.lib.util.http.HttpSubscriber2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PointsListPresenter extends MartianPersenter<PointsListView, PointsListModel> {
    public PointsListPresenter(PointsListView iView) {
        super(iView);
    }

    @Override
    protected PointsListModel createModel() {
        return new PointsListModel();
    }

    public void pointsGoodsSearch(String companyId, boolean isToPoint, boolean isUp, String keyWord) {
        Map<String, String> params = new HashMap<>();
        params.put("company_id", companyId);
        // isToPoint picks the sort field: true sends is_top and false sends point_sort. The
        // direction sent is asc in both cases.
        params.put("sort", isToPoint ? "is_top" : "point_sort");
        params.put("sort_type", "asc");
        // keyWord goes in as given; HashMap accepts null values, so a null keyword reaches the
        // request map unchanged.
        params.put("keyword", keyWord);
        $subScriber(model.pointsGoodsSearch(params), new HttpSubscriber2<List<PointsListBean>>() {
            @Override
            public void onNext(List<PointsListBean> pointsListActivityBeans) {
                // The view may already be detached when the response arrives, so it is checked
                // before delivery.
                if (iView != null)
                    iView.sendGoodsList(pointsListActivityBeans);
            }
        });
    }
}
