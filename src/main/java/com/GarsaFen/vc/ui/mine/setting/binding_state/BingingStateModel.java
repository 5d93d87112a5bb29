/*
 * Wraps three MineApi calls as RxJava Observables. Observable.create is lazy, so each request is
 * sent only when the presenter subscribes. Each stream emits whatever the SimpleHttpCallback's
 * onNext receives.
 */
package com.GarsaFen.vc.ui.mine.setting.binding_state;

import com.GarsaFen.vc.api.mine.MineApi;
import com.lorriria.lib.mvp.IModel;
import com.walid.rxretrofit.interfaces.SimpleHttpCallback;

import io.reactivex.Observable;

import java.util.Map;

public class BingingStateModel implements IModel {

    /**
     * Emits the current per-platform binding flags.
     */
    public Observable<BingingStateEntity> bindingStateModel() {
        return Observable.create(emitter -> MineApi.getBindingState(new SimpleHttpCallback<BingingStateEntity>() {
            @Override
            public void onNext(BingingStateEntity entity) {
                emitter.onNext(entity);
            }
        }));
    }

    /**
     * The map carries the single "type" key built by unbindPresnter.
     */
    public Observable<Object> unbindModel(Map<String, String> map) {
        return Observable.create(emitter -> MineApi.unbind(new SimpleHttpCallback<Object>() {
            @Override
            public void onNext(Object o) {
                emitter.onNext(o);
            }
        }, map));
    }

    /**
     * The map carries "openId" and "source" built by bindingPresnter.
     */
    public Observable<Object> bindingModel(Map<String, String> map) {
        return Observable.create(emitter -> MineApi.bind(new SimpleHttpCallback<Object>() {
            @Override
            public void onNext(Object o) {
                emitter.onNext(o);
            }
        }, map));
    }

}
