/*
 * Wraps each PatientService request in a cold Observable, so the request is sent only on
 * subscription and once per subscription. The matching callback class forwards the result as
 * onNext or the failure message as onError. None of those callbacks signals onComplete, so each
 * stream stays open after its single result.
 */
package com.GarsaFen.vc.ui.activitys.order.people;

import com.GarsaFen.vc.patient.PatientService;
import com.lorriria.lib.mvp.IModel;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.util.Map;

public class OrderPeopleMode implements IModel {

    /**
     * Sends the map through modifyPatient; OrderPeoplePresenter puts patient_id in it alongside
     * the edited fields.
     */
    public Observable<Object> addPeople(Map<String, String> map) {
        return Observable.create((ObservableOnSubscribe<Object>) subscriber -> {
            PatientService.modifyPatient(new OrderPeopleMode$3(this, subscriber), map);
        });
    }

    public Observable<Object> deletePeople(Map<String, String> map) {
        return Observable.create((ObservableOnSubscribe<Object>) subscriber -> {
            PatientService.deletePatient(new OrderPeopleMode$4(this, subscriber), map);
        });
    }

    public Observable<OrderPeopleHistoryBean> peopleHistory() {
        return Observable.create((ObservableOnSubscribe<OrderPeopleHistoryBean>) subscriber -> {
            PatientService.getPatientParam(new OrderPeopleMode$1(this, subscriber));
        });
    }

    public Observable<OrderPeopleInfoBean> peopleInfo(Map<String, String> map) {
        return Observable.create((ObservableOnSubscribe<OrderPeopleInfoBean>) subscriber -> {
            PatientService.getPatient(new OrderPeopleMode$2(this, subscriber), map);
        });
    }

}
