/*
 * Adapts four PatientService callback requests into RxJava Observables for the presenter. Each
 * Observable is made with Observable.create, so its request is sent only when something
 * subscribes, and is sent again for each new subscription. Each data callback becomes onNext. Each
 * error callback becomes onError with a Throwable carrying only the error text; the HTTP code is
 * dropped. No completion signal is sent from these methods. The two disease methods pass the
 * caller's query map straight through, while the patient and question lists take no parameters.
 */
package com.GarsaFen.vc.ui.activitys.order.info;

import com.GarsaFen.vc.patient.PatientService;
import com.walid.rxretrofit.interfaces.IHttpCallback;
import com.lorriria.lib.mvp.IModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;
import java.util.Map;

public class OrderInfoMode implements IModel {
    /**
     * The map is sent unchanged; OrderInfoPresenter fills it with keyWord and pagesize.
     */
    public Observable<List<String>> diseaseSearch(Map<String,String> map) {
        return Observable.create(new ObservableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<String>> subscriber) throws Exception {
                PatientService.findSymptom(new IHttpCallback<List<String>>() {
                    @Override
                    public void onError(int httpCode, String errorInfo) {
                        // The disposed check matters because an RxJava emitter hands an error
                        // raised after disposal to the global RxJavaPlugins error handler, while
                        // onNext after disposal is dropped quietly.
                        if (!subscriber.isDisposed()) {
                            subscriber.onError(new Throwable(errorInfo));
                        }
                    }

                    @Override
                    public void onNext(List<String> data) {
                        // Not guarded, since a disposed emitter already drops values.
                        subscriber.onNext(data);
                    }
                },map);
            }
        });
    }

    /**
     * Built the same way as diseaseSearch; the presenter's map holds goods_ids and patient_id.
     */
    public Observable<List<String>> getDiseaseInfo(Map<String,String> map) {
        return Observable.create(new ObservableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<String>> subscriber) throws Exception {
                PatientService.getDiseaseList(new IHttpCallback<List<String>>() {
                    @Override
                    public void onError(int httpCode, String errorInfo) {
                        if (!subscriber.isDisposed()) {
                            subscriber.onError(new Throwable(errorInfo));
                        }
                    }

                    @Override
                    public void onNext(List<String> data) {
                        subscriber.onNext(data);
                    }
                },map);
            }
        });
    }

    /**
     * Sends no parameters; the list is whatever PatientService.getPatientList returns for the
     * current session.
     */
    public Observable<List<OrderInfoPeopleBean>> peopleList() {
        return Observable.create(new ObservableOnSubscribe<List<OrderInfoPeopleBean>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<OrderInfoPeopleBean>> subscriber) throws Exception {
                PatientService.getPatientList(new IHttpCallback<List<OrderInfoPeopleBean>>() {
                    @Override
                    public void onError(int httpCode, String errorInfo) {
                        if (!subscriber.isDisposed()) {
                            subscriber.onError(new Throwable(errorInfo));
                        }
                    }

                    @Override
                    public void onNext(List<OrderInfoPeopleBean> data) {
                        subscriber.onNext(data);
                    }
                });
            }
        });
    }

    /**
     * The returned OrderQuestionBean items carry the question text, tips and answer values that
     * the view shows.
     */
    public Observable<List<OrderQuestionBean>> questionList() {
        return Observable.create(new ObservableOnSubscribe<List<OrderQuestionBean>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<OrderQuestionBean>> subscriber) throws Exception {
                PatientService.getAllergyQuestions(new IHttpCallback<List<OrderQuestionBean>>() {
                    @Override
                    public void onError(int httpCode, String errorInfo) {
                        if (!subscriber.isDisposed()) {
                            subscriber.onError(new Throwable(errorInfo));
                        }
                    }

                    @Override
                    public void onNext(List<OrderQuestionBean> data) {
                        subscriber.onNext(data);
                    }
                });
            }
        });
    }
}
