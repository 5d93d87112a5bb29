/*
 * Wraps the callback-based video-list request in an RxJava Observable that the presenter can
 * subscribe to. Each subscription issues a fresh request with the given query parameters and emits
 * the returned list.
 */
package com.GarsaFen.vc.ui.mainfragment.video;

import com.GarsaFen.vc.api.shop.ApiCalls;
import com.lorriria.lib.mvp.IModel;
import com.walid.rxretrofit.interfaces.SimpleHttpCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;
import java.util.Map;

public class MainVideoModel implements IModel {


    public Observable<List<VideoListBean>> mainVideoList(Map<String, String> params) {
        return Observable.create(new ObservableOnSubscribe<List<VideoListBean>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<VideoListBean>> emitter) throws Exception {
                ApiCalls.getVideoList(new SimpleHttpCallback<List<VideoListBean>>() {
                    @Override
                    public void onError(int code, String msg) {
                        if (!emitter.isDisposed()) {
                            // The server code and message are dropped, so subscribers only learn
                            // that the request failed; nothing is emitted once disposed.
                            emitter.onError(new Exception());
                        }
                    }

                    @Override
                    public void onNext(List<VideoListBean> list) {
                        emitter.onNext(list);
                    }
                }, params);
            }
        });


    }


}
