/*
 * Drives the order-info screen by subscribing to OrderInfoMode's Observables and handing each
 * result to OrderInfoView. It builds the request maps for the two disease queries. Loading the
 * patient list can chain the question list after it. Errors go to HttpSubscriber2's default
 * handling, and results are dropped when iView is null.
 */
package com.GarsaFen.vc.ui.activitys.order.info;

import com.lorriria.lib.util.http.HttpSubscriber2;
import com.lorriria.lib.mvp.MartianPersenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class OrderInfoPresenter extends MartianPersenter<OrderInfoView, OrderInfoMode> {

    OrderInfoPresenter(OrderInfoView iView) {
        super(iView);
    }

    @Override
    protected OrderInfoMode createModel() {
        return new OrderInfoMode();
    }

    /**
     * goods_ids and patient_id are both sent even when null, since HashMap accepts null values.
     */
    public void getDiseaseInfo(String goodsIds, String patientId) {
        Map<String,String> map = new HashMap<>();
        map.put("goods_ids",goodsIds);
        map.put("patient_id",patientId);
        $subScriber(model.getDiseaseInfo(map), new HttpSubscriber2<List<String>>() {
            @Override
            public void onError(Throwable e) {
                // No screen-specific handling; the base subscriber decides what the user sees.
                super.onError(e);
            }

            @Override
            public void onNext(List<String> data) {
                // iView can be null by the time a response arrives; the result is then discarded.
                if (iView == null)
                    return;
                iView.diseaseInfo(data);
            }
        });
    }

    public void getDiseaseSearch(String keyWord) {
        Map<String,String> map = new HashMap<>();
        map.put("keyWord",keyWord);
        // Asks for one page of up to 500 matches; no later pages are requested.
        map.put("pagesize","500");
        $subScriber(model.diseaseSearch(map), new HttpSubscriber2<List<String>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(List<String> data) {
                if (iView == null)
                    return;
                iView.diseaseList(data);
            }
        });
    }

    public void getPeopleList(boolean isrefresh) {
        $subScriber(model.peopleList(), new HttpSubscriber2<List<OrderInfoPeopleBean>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(List<OrderInfoPeopleBean> data) {
                if (iView == null)
                    return;
                iView.peopleList(data);
                // Only the first load chains the questions. With isrefresh false, the questions
                // are requested after the patient list arrives. With true, only the patients
                // reload.
                if (!isrefresh) {
                    getQuestionList();
                }
            }
        });
    }

    public void getQuestionList() {
        $subScriber(model.questionList(), new HttpSubscriber2<List<OrderQuestionBean>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(List<OrderQuestionBean> data) {
                if (iView == null)
                    return;
                iView.questionList(data);
            }
        });
    }
}
