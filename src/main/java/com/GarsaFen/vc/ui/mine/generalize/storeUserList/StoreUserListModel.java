/*
 * Wraps the getStoreUsers callback request in an RxJava Observable, and each subscription issues
 * one request with the given parameter map.
 */
package com.GarsaFen.vc.ui.mine.generalize.storeUserList;

import com.GarsaFen.vc.api.shop.ApiCalls;
import com.lorriria.lib.mvp.IModel;
import com.walid.rxretrofit.interfaces.SimpleHttpCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.Map;

public class StoreUserListModel implements IModel {

    public Observable<StoreUserListEntity> storeUserList(final Map<String, String> wxStep) {
        return Observable.create(new ObservableOnSubscribe<StoreUserListEntity>() {
            @Override
            public void subscribe(final ObservableEmitter<StoreUserListEntity> emitter) {
                ApiCalls.getStoreUsers(new SimpleHttpCallback<StoreUserListEntity>() {
                    @Override
                    public void onError(int code, String message) {
                        // The server's code and message are discarded, and subscribers receive a
                        // plain Exception only while still subscribed.
                        if (!emitter.isDisposed()) {
                            emitter.onError(new Exception());
                        }
                    }

                    @Override
                    public void onNext(StoreUserListEntity data) {
                        // The entity is emitted as a single value, and no completion signal
                        // follows it.
                        emitter.onNext(data);
                    }

                }, wxStep);
            }
        });

    }
}
