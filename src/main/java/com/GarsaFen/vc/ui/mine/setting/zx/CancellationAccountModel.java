/*
 * Wraps the two account-cancellation requests in MineApi as RxJava Observables. Each callback's
 * result is passed on through onNext. A failure becomes an Exception that carries only the
 * description, and the numeric code is dropped. No onComplete is emitted, so subscribers see one
 * value or one error.
 */
package com.GarsaFen.vc.ui.mine.setting.zx;

import com.GarsaFen.vc.api.mine.MineApi;
import com.lorriria.lib.mvp.IModel;
import com.walid.rxretrofit.interfaces.SimpleHttpCallback;

import io.reactivex.Observable;

import java.util.Map;

public class CancellationAccountModel implements IModel {

    public Observable<Object> cancelAccount(Map<String, String> map) {
        return Observable.create(emitter -> MineApi.cancelAccount(new SimpleHttpCallback<Object>() {
            @Override
            public void onNext(Object result) {
                emitter.onNext(result);
            }

            @Override
            public void onError(int code, String desc) {
                // tryOnError delivers the error only while the downstream is still active, so a
                // late failure after disposal is not thrown.
                emitter.tryOnError(new Exception(desc));
            }
        }, map));
    }

    public Observable<CancelAccountValidateBean> cancelAccountValidate() {
        return Observable.create(emitter -> MineApi.validateCancelAccount(new SimpleHttpCallback<CancelAccountValidateBean>() {
            @Override
            public void onNext(CancelAccountValidateBean result) {
                emitter.onNext(result);
            }

            @Override
            public void onError(int code, String desc) {
                emitter.tryOnError(new Exception(desc));
            }
        }));
    }

}
