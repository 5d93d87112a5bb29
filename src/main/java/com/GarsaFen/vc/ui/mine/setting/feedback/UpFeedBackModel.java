/*
 * Wraps the two feedback requests, the category list and the submission, as Observables whose
 * emitters are fed by the UpFeedBackModel$1 and $2 callbacks.
 */
package com.GarsaFen.vc.ui.mine.setting.feedback;

import com.GarsaFen.vc.api.mine.MineApi;
import com.lorriria.lib.mvp.IModel;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;
import java.util.Map;

public class UpFeedBackModel implements IModel {

    public Observable<List<UpFeedBackEntity>> promiseListModel() {

        // Each subscription starts a new request. The emitter is fed from the callback's onNext
        // and onError.
        return Observable.create((ObservableOnSubscribe<List<UpFeedBackEntity>>) emitter -> {
            MineApi.getPromiseList(new UpFeedBackModel$1(this, emitter));
        });
    }
    public Observable<Object> getPromiseModel(Map<String, String> map) {
        return Observable.create((ObservableOnSubscribe<Object>) emitter -> {
            // The map goes to MineApi.getPromise as the presenter built it, and nothing runs until
            // the Observable is subscribed.
            MineApi.getPromise(new UpFeedBackModel$2(this, emitter), map);
        });
    }
}
