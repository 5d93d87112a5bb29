/*
 * Wraps the callback-based goods request in an RxJava Observable. Each subscription starts
 * ApiCalls.getVideoGoods with the given parameters. It then either emits the returned list once
 * and completes, or signals an error when the call fails.
 */
package com.GarsaFen.vc.ui.mainfragment.video.detail;

import com.GarsaFen.vc.api.shop.ApiCalls;
import com.lorriria.lib.mvp.IModel;
import com.walid.rxretrofit.interfaces.SimpleHttpCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;
import java.util.Map;

public class MainVideoDetailModel implements IModel {

    public Observable<List<MainVideoDetailGoodsBean>> mainVideoDetailGoods(Map<String, String> paramsMap) {
        return Observable.create((ObservableOnSubscribe<List<MainVideoDetailGoodsBean>>) emitter -> ApiCalls.getVideoGoods(new SimpleHttpCallback<List<MainVideoDetailGoodsBean>>() {
                    @Override
                    public void onError(int code, String errorMsg) {
                        // The error goes out only while the subscriber is still attached. Neither
                        // the code nor the message is carried into the Exception.
                        if (!emitter.isDisposed()) {
                            emitter.onError(new Exception());
                        }
                    }

                    @Override
                    public void onNext(List<MainVideoDetailGoodsBean> apiResult) {
                        // onComplete follows the single onNext, so the stream ends after one list.
                        emitter.onNext(apiResult);
                        emitter.onComplete();
                    }
                }, paramsMap));
    }
}
