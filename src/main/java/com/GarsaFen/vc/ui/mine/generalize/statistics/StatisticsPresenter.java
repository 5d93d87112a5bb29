/*
 * Builds query maps for the two statistics requests, hands each model Observable to $subScriber
 * with an HttpSubscriber2, and forwards results to the IStatisticslView. Register statistics reach
 * the view only on success, while the order list path reports a failure to the view as an empty
 * list.
 */
package com.GarsaFen.vc.ui.mine.generalize.statistics;

import com.lorriria.lib.mvp.MartianPersenter;
import com.lorriria.lib.util.http.HttpSubscriber2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StatisticsPresenter extends MartianPersenter<IStatisticslView, StatisticsModel> {

    public StatisticsPresenter(IStatisticslView iView) {
        super(iView);
    }

    @Override
    protected StatisticsModel createModel() {
        return new StatisticsModel();
    }

    /**
     * The type argument is sent under the key keyword and begintime under term; every value is a
     * String, so page numbers must arrive already formatted.
     */
    public void myExtensionMobile(String type,String begintime,String pageindex,String pagesize) {
        final Map<String, String> params = new HashMap<>();
        params.put("keyword", type);
        params.put("term", begintime);
        params.put("pageindex", pageindex);
        params.put("pagesize", pagesize);
        $subScriber(model.myExtensionMobile(params), new HttpSubscriber2<StatisticsRegisterEntity>() {
            @Override
            public void onError(Throwable e) {
                // On failure only the superclass handler runs, and the view gets no
                // myExtensionMobile call.
                super.onError(e);
            }

            @Override
            public void onNext(StatisticsRegisterEntity data) {
                super.onNext(data);
                iView.myExtensionMobile(data);
            }
        });
    }

    public void registerMember(String type,String pageindex,String pagesize) {

        final Map<String, String> params = new HashMap<>();
        params.put("term", type);
        params.put("pageindex", pageindex);
        params.put("pagesize", pagesize);
        $subScriber(model.registerMember(params), new HttpSubscriber2<List<StatisticsOrderEntity>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Even on failure the view receives a registerMember call, here with an empty
                // list.
                iView.registerMember(new ArrayList<StatisticsOrderEntity>());
            }

            @Override
            public void onNext(List<StatisticsOrderEntity> data) {
                super.onNext(data);
                iView.registerMember(data);
            }
        });
    }
}
