/*
 * Exposes two callback requests, the city list and the address list, as RxJava Observables for the
 * city list presenter. Each Observable calls its API only when subscribed, and again for every new
 * subscription. Errors keep the server message s as the Throwable message, while the error code i
 * is dropped.
 */
package com.GarsaFen.vc.ui.baidumap;

import com.GarsaFen.vc.api.mine.MineApi;
import com.GarsaFen.vc.api.shop.ApiCalls;
import com.GarsaFen.vc.ui.mine.address.AddressListEntity;
import com.lorriria.lib.mvp.IModel;
import com.walid.rxretrofit.interfaces.IHttpCallback;
import com.walid.rxretrofit.interfaces.SimpleHttpCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

public class CityListModel implements IModel {


    /**
     * Takes no parameters, and the city request is sent with only its callback. A success emits
     * one list and no onComplete.
     */
    public Observable<List<CityListEntity>> addressCityListModel() {
        return Observable.create(new ObservableOnSubscribe<List<CityListEntity>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<CityListEntity>> emitter) throws Exception {
                // Failures are forwarded to the emitter, skipped once it is disposed.
                ApiCalls.getCityList(new SimpleHttpCallback<List<CityListEntity>>() {
                    @Override
                    public void onError(int i, final String s) {
                        if (!emitter.isDisposed()) {
                            emitter.onError(new Throwable(s));
                        }
                    }

                    @Override
                    public void onNext(List<CityListEntity> o) {
                        // There is no disposed check here, but RxJava's create emitter drops
                        // onNext itself once it is disposed.
                        emitter.onNext(o);
                    }
                });
            }

        });
    }

    /**
     * Uses the IHttpCallback type instead of SimpleHttpCallback, with the same onError and onNext
     * handling as the city request.
     */
    public Observable<List<AddressListEntity>> addressList() {
        return Observable.create(new ObservableOnSubscribe<List<AddressListEntity>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<AddressListEntity>> emitter) throws Exception {
                // As with the city request, the failure message s is kept as the Throwable's
                // message.
                MineApi.getAddressList(new IHttpCallback<List<AddressListEntity>>() {
                    @Override
                    public void onError(int i, final String s) {
                        if (!emitter.isDisposed()) {
                            emitter.onError(new Throwable(s));
                        }
                    }

                    @Override
                    public void onNext(List<AddressListEntity> o) {
                        emitter.onNext(o);
                    }
                });
            }
        });
    }
}
