/*
 * Wraps the points detail request in an RxJava Observable that ScorePresenter subscribes to,
 * starting one request per subscription with the given query map.
 */
package com.GarsaFen.vc.ui.mine.score;

import com.GarsaFen.vc.api.shop2.ShopApi;
import com.lorriria.lib.mvp.IModel;
import com.walid.rxretrofit.interfaces.SimpleHttpCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.Map;

public class ScoreModel implements IModel {
    public Observable<ScorceItemEntity> requestScoreListModel(final Map<String, String> map) {
        return Observable.create(new ObservableOnSubscribe<ScorceItemEntity>() {
            @Override
            public void subscribe(final ObservableEmitter<ScorceItemEntity> emitter) throws Exception {
                // onNext and failures are forwarded to the emitter; a success never completes
                // the stream.
                ShopApi.getScoreDetail(new SimpleHttpCallback<ScorceItemEntity>() {
                    @Override
                    public void onNext(ScorceItemEntity entity) {
                        emitter.onNext(entity);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        // tryOnError delivers the server's description as the exception message
                        // and does nothing once the subscriber is gone or already terminated,
                        // unlike a plain onError, which would report an undeliverable error.
                        emitter.tryOnError(new Exception(desc));
                    }
                }, map);
            }
        });
    }
}
