/*
 * Wraps the evaluation-details request in an RxJava Observable so the presenter can subscribe to
 * it. The comment id and store type go into a string map under the keys commentID and store_type,
 * and that map is passed to ApiCalls.getEvaluationDetails. The callback forwards a result as
 * onNext and a failure as an error.
 */
package com.GarsaFen.vc.ui.mine.evaluation.details;

import com.GarsaFen.vc.api.shop.ApiCalls;
import com.lorriria.lib.mvp.IModel;
import com.walid.rxretrofit.interfaces.SimpleHttpCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.util.HashMap;
import java.util.Map;

public class EvaluationDetailsModel implements IModel {

    public Observable<EvaluationDetailsEntity> getEvaluationDetailsModel(String commentID, String store_type) {
        Map<String, String> map = new HashMap();
        map.put("commentID", commentID);
        map.put("store_type", store_type);
        // Each subscription sends its own request; its result or failure is passed on to the
        // stream.
        return Observable.create((ObservableOnSubscribe<EvaluationDetailsEntity>) emitter -> ApiCalls.getEvaluationDetails(new SimpleHttpCallback<EvaluationDetailsEntity>() {

            @Override
            public void onNext(EvaluationDetailsEntity data) {
                emitter.onNext(data);
            }

            @Override
            public void onError(int code, String desc) {
                // tryOnError does not throw if the stream is already disposed. Only the
                // description is kept; the numeric code is dropped.
                emitter.tryOnError(new Exception(desc));
            }

        }, map));
    }
}
