/*
 * Turns callback-based ApiCalls requests into RxJava Observables. Each Observable starts its
 * request when subscribed and passes the callback's data to onNext. A failure becomes a Throwable
 * that carries only the message; the error code is dropped. bindMemberCardModel sends the map to
 * submitSettings, and getMemberCardERPListModel sends it to getBankCards.
 */
package com.GarsaFen.vc.ui.mine.login.bindingCard;

import com.GarsaFen.vc.api.shop.ApiCalls;
import com.lorriria.lib.mvp.IModel;
import com.walid.rxretrofit.interfaces.IHttpCallback;
import com.walid.rxretrofit.interfaces.SimpleHttpCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.util.Map;

public class BingCardModel implements IModel {

    /**
     * Starts a new submitSettings request for every subscriber.
     */
    public Observable<Object> bindMemberCardModel(Map<String, String> map) {
        return Observable.create((ObservableOnSubscribe<Object>) emitter
                -> ApiCalls.submitSettings(new IHttpCallback<Object>() {
            @Override
            public void onError(int code, String msg) {
                // The error is forwarded only while the subscriber is still attached, because
                // RxJava 2 treats an error sent after disposal as undeliverable.
                if (!emitter.isDisposed()) {
                    emitter.onError(new Throwable(msg));
                }
            }

            @Override
            public void onNext(Object data) {
                emitter.onNext(data);
            }
        }, map));
    }

    /**
     * The map is passed to getBankCards as is; BindCardPresenter builds it.
     */
    public Observable<CardListEntity> getMemberCardERPListModel(Map<String, String> map) {
        return Observable.create((ObservableOnSubscribe<CardListEntity>) emitter -> {
            // Only onNext and onError are overridden, so this code emits the card list or an error.
            ApiCalls.getBankCards(new SimpleHttpCallback<CardListEntity>() {
                @Override
                public void onError(int code, String msg) {
                    if (!emitter.isDisposed()) {
                        emitter.onError(new Throwable(msg));
                    }
                }

                @Override
                public void onNext(CardListEntity cardListEntity) {
                    emitter.onNext(cardListEntity);
                }
            }, map);
        });
    }
}
