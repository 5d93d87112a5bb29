/*
 * Turns the callback-based ApiCalls.getBills request into an Observable of one bill page. The
 * query map goes through unchanged. A server error becomes a plain Exception, and its state and
 * text are dropped.
 */
package com.GarsaFen.vc.ui.mine.generalize.bill;

import com.GarsaFen.vc.api.shop.ApiCalls;
import com.lorriria.lib.mvp.IModel;
import com.walid.rxretrofit.interfaces.SimpleHttpCallback;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class BillModel implements IModel {
    public Observable<List<BillEntity>> recordList(Map<String, String> map) {
        return Observable.create(emitter -> {
            ApiCalls.getBills(new SimpleHttpCallback<List<BillEntity>>() {
                @Override
                public void onError(int state, String text) {
                    // Skips the error if the subscriber has already disposed, so nothing is sent
                    // to a subscriber that is gone.
                    if (!emitter.isDisposed()) {
                        emitter.onError(new Exception());
                    }
                }

                @Override
                public void onNext(List<BillEntity> vos) {
                    emitter.onNext(vos);
                }
            }, map);
        });
    }
}
