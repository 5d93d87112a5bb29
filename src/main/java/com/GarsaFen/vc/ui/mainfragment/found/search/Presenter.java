/*
 * Builds the request parameters from one search string and subscribes to the model's observable
 * through $subScriber. It forwards each result list to the view's getDiseaseSort.
 */
package com.GarsaFen.vc.ui.mainfragment.found.search;

import com.lorriria.lib.mvp.MartianPersenter;
import com.lorriria.lib.util.http.HttpSubscriber2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class Presenter extends MartianPersenter<Iview, Mode> {


    Presenter(Iview iView) {
        super(iView);
    }

    public void getDiseaseSort(String str){

        Map<String, String> param = new HashMap<>();
        // The model sends this map as the request parameters, under the single key "keyWord".
        param.put("keyWord", str);

        HttpSubscriber2<List<DiseaseSortBean>> subscriber = new HttpSubscriber2<List<DiseaseSortBean>>() {
            @Override
            public void onNext(List<DiseaseSortBean> diseaseSortBeans) {
                // Delivery is skipped when iView is null, so a result that arrives with no view
                // attached is dropped.
                if (iView != null) {
                    iView.getDiseaseSort(diseaseSortBeans);
                }
            }

        };
        $subScriber(model.getDiseaseSort(param), subscriber);
    }

    @Override
    protected Mode createModel() {
        return new Mode();
    }
}
