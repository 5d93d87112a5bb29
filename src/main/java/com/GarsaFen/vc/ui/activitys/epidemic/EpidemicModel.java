/*
 * Turns the three CheckInService callback calls into RxJava Observables: delete, fetch and
 * register. Each method builds a cold Observable, so the HTTP call starts only when something
 * subscribes, and each new subscription sends a new request. The service's success callback is
 * forwarded as onNext. Its error callback becomes onError carrying only the message. None of the
 * methods calls onComplete.
 */
package com.GarsaFen.vc.ui.activitys.epidemic;

import com.GarsaFen.vc.api.checkin.CheckInService;
import com.lorriria.lib.mvp.IModel;
import com.walid.rxretrofit.interfaces.SimpleHttpCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.Map;

public class EpidemicModel implements IModel {
    /**
     * Sends params, holding id_card from the presenter, to the delete endpoint. The response is
     * passed on untyped as Object.
     */
    public Observable<Object> deleteEpidemicInfo(Map<String, String> params) {
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                CheckInService.deleteEpidemic(new SimpleHttpCallback<Object>() {
                    @Override
                    public void onError(int code, String msg) {
                        // RxJava routes an onError sent after disposal to its global error
                        // handler, so the call is skipped once the subscriber has gone. The
                        // numeric error code is dropped and only msg travels on.
                        if (!emitter.isDisposed())
                            emitter.onError(new Throwable(msg));
                    }

                    @Override
                    public void onNext(Object o) {
                        // An onNext sent after disposal is ignored by the emitter, so this needs
                        // no disposal check.
                        emitter.onNext(o);
                    }
                }, params);
            }
        });

    }

    /**
     * params carries register_type. The whole response is delivered as one EpidemicBean.
     */
    public Observable<EpidemicBean> getEpidemicInfo(Map<String, String> params) {
        return Observable.create(new ObservableOnSubscribe<EpidemicBean>() {
            @Override
            public void subscribe(ObservableEmitter<EpidemicBean> emitter) throws Exception {
                CheckInService.getEpidemicIndex(new SimpleHttpCallback<EpidemicBean>() {
                    @Override
                    public void onError(int code, String msg) {
                        if (!emitter.isDisposed())
                            emitter.onError(new Throwable(msg));
                    }

                    @Override
                    public void onNext(EpidemicBean epidemicBean) {
                        emitter.onNext(epidemicBean);
                    }
                }, params);
            }
        });

    }

    /**
     * params carries the full registration form. The server's reply is delivered as an
     * EpidemicUpBean.
     */
    public Observable<EpidemicUpBean> updateEpidemicInfo(Map<String, String> params) {
        return Observable.create(new ObservableOnSubscribe<EpidemicUpBean>() {
            @Override
            public void subscribe(ObservableEmitter<EpidemicUpBean> emitter) throws Exception {
                CheckInService.registerEpidemic(new SimpleHttpCallback<EpidemicUpBean>() {
                    @Override
                    public void onError(int code, String msg) {
                        if (!emitter.isDisposed())
                            emitter.onError(new Throwable(msg));
                    }

                    @Override
                    public void onNext(EpidemicUpBean epidemicBean) {
                        emitter.onNext(epidemicBean);
                    }
                }, params);
            }
        });

    }


}
