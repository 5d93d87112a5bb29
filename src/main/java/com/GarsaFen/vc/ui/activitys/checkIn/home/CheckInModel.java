/*
 * Turns three callback-based HTTP calls into RxJava Observables: fetching check-in status,
 * fetching a recommended goods list, and submitting a check-in. Each Observable.create wraps a
 * single call, so the request starts only on subscribe, and each new subscription sends a new
 * request. Successful results pass straight to onNext. A failure becomes a Throwable that carries
 * only the server message, and it is forwarded only while the subscriber is still attached.
 */
package com.GarsaFen.vc.ui.activitys.checkIn.home;

import com.GarsaFen.vc.api.checkin.CheckInService;
import com.GarsaFen.vc.trolley.api.ShoppingApiCalls;
import com.GarsaFen.vc.ui.mainfragment.shoppingTrolley.RecommendDIY;
import com.lorriria.lib.mvp.IModel;
import com.walid.rxretrofit.interfaces.IHttpCallback;
import com.walid.rxretrofit.interfaces.SimpleHttpCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.List;
import java.util.Map;

public class CheckInModel implements IModel {
    /**
     * Emits the status result on success. The callbacks here emit no completion signal.
     */
    public Observable<CheckInBean> checkInInfo(){
        return Observable.create((ObservableEmitter<CheckInBean> subscriber) -> CheckInService.getCheckInStatus(new SimpleHttpCallback<CheckInBean>(){

            @Override
            public void onNext(CheckInBean out) {
                subscriber.onNext(out);
            }


            @Override
            public void onError(int code, String message) {
                // Skipping onError after disposal keeps RxJava from routing the error to its
                // global handler once nobody is listening.
                if (!subscriber.isDisposed())
                    subscriber.onError(new Throwable(message));
            }
        }));
    }
    /**
     * The query map is passed through unchanged as the request's second argument.
     */
    public Observable<List<RecommendDIY.Recommend>> recommdGoodsModel(Map<String, String> value){
        return Observable.create(subscriber -> ShoppingApiCalls.getRecommendList(new IHttpCallback<List<RecommendDIY.Recommend>>() {
            @Override
            public void onNext(List<RecommendDIY.Recommend> out) {
                subscriber.onNext(out);
            }

            @Override
            public void onError(int code, String message) {
                if (!subscriber.isDisposed())
                    subscriber.onError(new Throwable(message));
            }
        },value));
    }
    /**
     * The body map built by the presenter is passed through unchanged to the sign-in call.
     */
    public Observable<CheckInSuccessBean> setCheckIn(Map<String, String> body){
        return Observable.create(subscriber -> CheckInService.addSign(new SimpleHttpCallback<CheckInSuccessBean>() {
            @Override
            public void onNext(CheckInSuccessBean value) {
                subscriber.onNext(value);
            }

            @Override
            public void onError(int code, String message) {
                if (!subscriber.isDisposed())
                    subscriber.onError(new Throwable(message));
            }
        },body));
    }

}
