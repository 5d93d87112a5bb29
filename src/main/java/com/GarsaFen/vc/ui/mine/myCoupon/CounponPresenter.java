/*
 * Builds the coupon request parameters and subscribes the model's Observable through $subScriber.
 * It passes the outcome to the view as a list: the server's list on success, or an empty list on
 * failure. The view therefore always gets a callback and can still build its tabs.
 */
package com.GarsaFen.vc.ui.mine.myCoupon;

import com.lorriria.lib.util.http.HttpSubscriber2;
import com.lorriria.lib.mvp.MartianPersenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CounponPresenter extends MartianPersenter<ICounponView, CounponModel> {
    public CounponPresenter(ICounponView iView) {
        super(iView);
    }

    public void requestCounponPresenter(String effective, int pageindex, int pagesize) {
        Map<String, String> params = new HashMap<>();
        params.put("effective", effective);
        // The int arguments are sent as decimal strings, so 0 becomes "0".
        params.put("pageindex", "" + pageindex);
        params.put("pagesize", "" + pagesize);
        $subScriber(model.requestCounponListModel(params), new HttpSubscriber2<List<CounponEntity>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // With an empty list, the view shows the first title without a count and still
                // builds its tabs.
                iView.getCounponListView(new ArrayList<>());
            }

            @Override
            public void onNext(List<CounponEntity> list) {
                super.onNext(list);
                iView.getCounponListView(list);
            }
        });
    }

    @Override
    protected CounponModel createModel() {
        return new CounponModel();
    }
}
