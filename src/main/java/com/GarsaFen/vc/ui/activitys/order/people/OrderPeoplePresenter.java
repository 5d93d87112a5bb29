/*
 * Builds the string request maps for the patient screen, subscribes to the matching
 * OrderPeopleMode stream and reports each success to OrderPeopleView. Errors go only to
 * HttpSubscriber2's default onError, because these overrides add nothing, so the view gets no
 * failure callback. Every result checks iView for null first, so a reply that arrives with no view
 * attached is dropped.
 */
package com.GarsaFen.vc.ui.activitys.order.people;

import com.lorriria.lib.util.http.HttpSubscriber2;
import com.lorriria.lib.mvp.MartianPersenter;

import java.util.HashMap;
import java.util.Map;

class OrderPeoplePresenter extends MartianPersenter<OrderPeopleView, OrderPeopleMode> {

    OrderPeoplePresenter(OrderPeopleView iView) {
        super(iView);
    }

    @Override
    protected OrderPeopleMode createModel() {
        return new OrderPeopleMode();
    }

    /**
     * Every value goes in as a string, and relation is converted by concatenation, so 2 becomes
     * "2". Null arguments are stored as they are, since HashMap accepts null values.
     */
    public void addPeople(String patientId,String name,String idCard,String phone,String medical,int relation){
        Map<String,String> map=new HashMap<>();
        map.put("patient_id",patientId);
        map.put("name",name);
        map.put("id_card",idCard);
        map.put("phone",phone);
        map.put("medical_history",medical);
        map.put("relation_id",""+relation);
        // On success only updateSuccess is called; the response body itself is ignored.
        $subScriber(model.addPeople(map), new HttpSubscriber2<Object>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(Object result) {
                if (iView!=null){
                    iView.updateSuccess();
                }
            }
        });
    }

    /**
     * Sends only patient_id. On success the view gets deleteSuccess, and the response is ignored.
     */
    public void deletePeople(String patientId){
        Map<String,String> map=new HashMap<>();
        map.put("patient_id",patientId);
        $subScriber(model.deletePeople(map), new HttpSubscriber2<Object>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(Object result) {
                if (iView!=null){
                    iView.deleteSuccess();
                }
            }
        });
    }

    /**
     * Takes no parameters, and the history bean is passed straight to the view.
     */
    public void getPeopleHistory(){
        $subScriber(model.peopleHistory(), new HttpSubscriber2<OrderPeopleHistoryBean>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(OrderPeopleHistoryBean bean) {
                if (iView!=null){
                    iView.peopleHistory(bean);
                }
            }
        });
    }

    /**
     * Requests one patient by patient_id and delivers the resulting OrderPeopleInfoBean to
     * iView.peopleInfo.
     */
    public void getPeopleInfo(String patirentId){

        Map<String,String> map=new HashMap<>();
        map.put("patient_id",patirentId);

        $subScriber(model.peopleInfo(map), new HttpSubscriber2<OrderPeopleInfoBean>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(OrderPeopleInfoBean bean) {
                if (iView!=null){
                    iView.peopleInfo(bean);
                }
            }
        });
    }


}
