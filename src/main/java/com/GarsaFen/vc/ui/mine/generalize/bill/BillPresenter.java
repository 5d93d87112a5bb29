/*
 * Builds the paged bill query and hands the result, or an empty list on failure, to
 * IBillView.recordList. Every request therefore ends in exactly one recordList call, which the
 * fragment needs to stop its spinners.
 */
package com.GarsaFen.vc.ui.mine.generalize.bill;

import com.lorriria.lib.mvp.MartianPersenter;
import com.lorriria.lib.util.http.HttpSubscriber2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillPresenter extends MartianPersenter<IBillView, BillModel> {
    public BillPresenter(IBillView iView) {
        super(iView);
    }

    @Override
    protected BillModel createModel() {
        return new BillModel();
    }

    /**
     * Sends the type, page index and page size under the keys type, pageindex and pagesize.
     */
    public void recordList(String type, String pageIndex, String pageSize) {
        Map<String, String> map = new HashMap<>();
        map.put("type",type);
        map.put("pageindex",pageIndex);
        map.put("pagesize",pageSize);
        $subScriber(model.recordList(map), new HttpSubscriber2<List<BillEntity>>() {
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // An empty list stands in for a failure so the view clears its loading state and
                // turns load-more off.
                iView.recordList(new ArrayList<BillEntity>());
            }

            @Override
            public void onNext(List<BillEntity> entities) {
                super.onNext(entities);
                iView.recordList(entities);
            }
        });
    }
}
