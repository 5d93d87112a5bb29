/*
 * Turns the callback-based contact-info request into an RxJava Observable. The presenter
 * subscribes to it and gets each loaded CsContactEntity through onNext.
 */
package com.GarsaFen.vc.ui.mine.cs;

import com.GarsaFen.vc.sign.api.ApiCalls;
import com.lorriria.lib.mvp.IModel;
import com.walid.rxretrofit.interfaces.SimpleHttpCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

public class CsContactModel implements IModel {

    public Observable<CsContactEntity> requetCsConstantModel(){
        // Observable.create defers the API call, so nothing is sent until someone subscribes, and
        // each subscription starts a new request.
        return Observable.create((ObservableOnSubscribe<CsContactEntity>) e -> ApiCalls.getCsServiceUrl(new SimpleHttpCallback<CsContactEntity>() {
            @Override
            public void onNext(CsContactEntity data) {
                e.onNext(data);
            }
        }));
    }

}
