/*
 * Wraps the callback-based refund/cancel reason request in an RxJava Observable so a presenter can
 * subscribe to it. Each subscription starts one request. A received list is emitted as onNext, and
 * a request error becomes onError.
 */
package com.GarsaFen.vc.ui.mine.order.reason;

import com.GarsaFen.vc.order.api.OrderRequests;
import com.lorriria.lib.mvp.IModel;
import com.walid.rxretrofit.interfaces.SimpleHttpCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

public class ReasonModel implements IModel {
    public Observable<List<ReasonEntity>> cancelListModel() {
        return Observable.create(new ObservableOnSubscribe<List<ReasonEntity>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<ReasonEntity>> emitter) throws Exception {
                OrderRequests.getRefundCancelList(new SimpleHttpCallback<List<ReasonEntity>>(){
                    @Override public void onError(int errCode, String msg) {
                        super.onError(errCode, msg);
                        if (!emitter.isDisposed()){

                            // The error code and message are not carried into the emitted
                            // exception. The disposed check avoids signalling a subscriber that
                            // has already gone.
                            emitter.onError(new Exception());
                        }
                    }



                    @Override
                    public void onNext(List<ReasonEntity> entity) {
                        emitter.onNext(entity);
                    }
                });
            }
        });
    }
}
