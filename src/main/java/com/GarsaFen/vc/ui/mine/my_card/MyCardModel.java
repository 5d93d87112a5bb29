/*
 * Wraps the ShopApi member-card request in an RxJava Observable. The call starts when the
 * Observable is subscribed, and its callbacks are forwarded to the emitter.
 */
package com.GarsaFen.vc.ui.mine.my_card;

import com.GarsaFen.vc.api.shop2.ShopApi;
import com.lorriria.lib.mvp.IModel;
import com.walid.rxretrofit.interfaces.SimpleHttpCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

public class MyCardModel implements IModel {

    /**
     * 会员卡列表
     */
    public Observable<List<MyCardEntity>> MyCardModel() {
        return Observable.create(new ObservableOnSubscribe<List<MyCardEntity>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<MyCardEntity>> subscriber) throws Exception {
                ShopApi.getMyCards(new SimpleHttpCallback<List<MyCardEntity>>() {

                    @Override
                    public void onError(int code, String msg) {
                        if (!subscriber.isDisposed()){
                            subscriber.onError(new Exception());
                        }
                    }

                    @Override
                    public void onNext(List<MyCardEntity> list) {
                        // Emits the list without a disposal check and without calling onComplete
                        // afterwards.
                        subscriber.onNext(list);
                    }
                });
            }
        });
    }
}
