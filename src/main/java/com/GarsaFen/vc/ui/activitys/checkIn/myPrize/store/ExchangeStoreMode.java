/*
 * Wraps the callback-based store request in an RxJava Observable so that the presenter can
 * subscribe to it. Each subscription starts its own request with the given parameter map. A result
 * is emitted as onNext, and a failure becomes an onError that carries only the error message,
 * without the status code.
 */
package com.GarsaFen.vc.ui.activitys.checkIn.myPrize.store;

import com.GarsaFen.vc.api.checkin.CheckInService;
import com.lorriria.lib.mvp.IModel;
import com.walid.rxretrofit.interfaces.IHttpCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;
import java.util.Map;

public class ExchangeStoreMode implements IModel {

    public Observable<List<ExchangeStoreEntity>> exchangeStore(final Map<String,String> map) {
        return Observable.create(new ObservableOnSubscribe<List<ExchangeStoreEntity>>() {

            @Override
            public void subscribe(final ObservableEmitter<List<ExchangeStoreEntity>> emitter) {
                CheckInService.getExchangeStores(new IHttpCallback<List<ExchangeStoreEntity>>() {
                    @Override
                    public void onError(int statusCode, String errMsg) {
                        // Errors are forwarded only while the subscriber is still attached;
                        // emitting onError after disposal would send it to RxJava's global error
                        // handler.
                        if (!emitter.isDisposed()) {
                            emitter.onError(new Throwable(errMsg));
                        }
                    }
                    @Override
                    public void onNext(List<ExchangeStoreEntity> result) {
                        emitter.onNext(result);
                    }
                },map);
            }
        });
    }

}
