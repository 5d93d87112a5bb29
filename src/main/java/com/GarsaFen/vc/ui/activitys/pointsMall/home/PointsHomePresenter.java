/*
 * Loads home goods for a city: it puts the argument under "company_city", subscribes through
 * $subScriber with an HttpSubscriber2, and passes the result to the view's sendGoodsList.
 */
package com.GarsaFen.vc.ui.activitys.pointsMall.home;

import com.lorriria.lib.mvp.MartianPersenter;
import com.lorriria.lib.util.http.HttpSubscriber2;

import java.util.HashMap;
import java.util.Map;

public class PointsHomePresenter extends MartianPersenter<PointsHomeView, PointsHomeModel> {
    public PointsHomePresenter(PointsHomeView iView) {
        super(iView);
    }

    @Override
    protected PointsHomeModel createModel() {
        return new PointsHomeModel();
    }

    public void pointsGoodsList(String companyId) {
        Map<String, String> map = new HashMap<>();
        map.put("company_city", companyId);
        $subScriber(model.pointsGoodsList(map), new HttpSubscriber2<PointsHomeBean>() {
            @Override
            public void onNext(PointsHomeBean data) {
                // The result is dropped when iView is null.
                if (iView != null)
                    iView.sendGoodsList(data);
            }
        });
    }
}
