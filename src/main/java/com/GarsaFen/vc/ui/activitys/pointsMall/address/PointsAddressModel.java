/*
 * Exposes four address-related server calls as RxJava Observables for PointsAddressPresenter. Each
 * method wraps a callback-style PointsService call in Observable.create, so no request is made
 * until something subscribes, and each subscription makes a new request. A result that reaches the
 * callback's onNext goes to the emitter, and a failure's message is wrapped in a Throwable and
 * passed to onError. The class keeps no state, so its methods can be called in any order.
 */
package com.GarsaFen.vc.ui.activitys.pointsMall.address;

import com.GarsaFen.vc.points.PointsService;
import com.GarsaFen.vc.ui.activitys.pointsMall.address.add.PointsAddressHotBean;
import com.lorriria.lib.mvp.IModel;
import com.walid.rxretrofit.interfaces.SimpleHttpCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;
import java.util.Map;

public class PointsAddressModel implements IModel {

    /**
     * Fetches the saved address list; the subscriber receives whatever list PointsService hands to
     * the callback.
     */
    public Observable<List<PointsAddressBean>> pointsAddressList() {
        return Observable.create(new ObservableOnSubscribe<List<PointsAddressBean>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<PointsAddressBean>> emitter) throws Exception {
                PointsService.getAddressList(new SimpleHttpCallback<List<PointsAddressBean>>() {
                    @Override
                    public void onError(int i, String s) {
                        // The integer code is dropped, so only the message text survives in the
                        // Throwable; the isDisposed check skips delivery once the subscriber has
                        // gone.
                        if (!emitter.isDisposed()) emitter.onError(new Throwable(s));
                    }

                    @Override
                    public void onNext(List<PointsAddressBean> pointsAddressBeans) {
                        emitter.onNext(pointsAddressBeans);
                    }
                });
            }
        });
    }

    /**
     * Fetches the hot-city data through PointsService.listCompanies and delivers it as
     * PointsAddressHotBean items.
     */
    public Observable<List<PointsAddressHotBean>> pointsHotCity() {
        return Observable.create(new ObservableOnSubscribe<List<PointsAddressHotBean>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<PointsAddressHotBean>> emitter) throws Exception {
                PointsService.listCompanies(new SimpleHttpCallback<List<PointsAddressHotBean>>() {
                    @Override
                    public void onError(int i, String s) {
                        if (!emitter.isDisposed()) emitter.onError(new Throwable(s));
                    }

                    @Override
                    public void onNext(List<PointsAddressHotBean> pointsAddressHotBeans) {
                        emitter.onNext(pointsAddressHotBeans);
                    }
                });
            }
        });
    }

    /**
     * Sends the given parameter map to PointsService.addAddress; the emitted Object serves only as
     * a success signal and its content is not inspected here.
     */
    public Observable<Object> pointsAddressEdit(final Map<String, String> parms) {
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(final ObservableEmitter<Object> emitter) throws Exception {
                PointsService.addAddress(new SimpleHttpCallback<Object>() {
                    @Override
                    public void onError(int i, String s) {
                        if (!emitter.isDisposed()) emitter.onError(new Throwable(s));
                    }

                    @Override
                    public void onNext(Object o) {
                        emitter.onNext(o);
                    }
                }, parms);
            }
        });
    }

    /**
     * Sends the parameter map to PointsService.deleteAddress; the presenter fills that map with
     * only addressId.
     */
    public Observable<Object> pointsAddressDelete(final Map<String, String> parms) {
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(final ObservableEmitter<Object> emitter) throws Exception {
                PointsService.deleteAddress(new SimpleHttpCallback<Object>() {
                    @Override
                    public void onError(int i, String s) {
                        if (!emitter.isDisposed()) emitter.onError(new Throwable(s));
                    }

                    @Override
                    public void onNext(Object o) {
                        emitter.onNext(o);
                    }
                }, parms);
            }
        });
    }
}
