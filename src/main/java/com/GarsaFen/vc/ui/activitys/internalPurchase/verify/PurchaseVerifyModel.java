/*
 * Wraps the callback-based PurchaseService.becomeCompanyStaff call in an RxJava Observable so the
 * presenter can subscribe to it. Each subscription starts a new request with the given parameters.
 */
package com.GarsaFen.vc.ui.activitys.internalPurchase.verify;

import com.GarsaFen.vc.purchase.PurchaseService;
import com.walid.rxretrofit.interfaces.SimpleHttpCallback;
import com.lorriria.lib.mvp.IModel;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.util.Map;

public class PurchaseVerifyModel implements IModel {
    public Observable<Object> ngVerify(Map<String, String> param) {
        return Observable.create((ObservableOnSubscribe<Object>) emitter ->
                PurchaseService.becomeCompanyStaff(new SimpleHttpCallback<Object>() {
                    @Override
                    public void onError(int i, String string) {
                        // The error code is dropped and only the message reaches subscribers. The
                        // disposed check skips delivery once the subscriber has gone.
                        if(!emitter.isDisposed())
                            emitter.onError(new Throwable(string));
                    }

                    @Override
                    public void onNext(Object o) {
                        emitter.onNext(o);
                    }
                }, param));
    }
}
