/*
 * Wraps two paged HTTP calls in RxJava Observables. Each method builds a request map with the page
 * index and a fixed page size of 10, starts the ApiCalls request inside subscribe, and forwards
 * each list from the callback through the emitter. Because the request starts in subscribe, every
 * new subscriber triggers a new request. Callback errors reach the emitter only while it is not
 * disposed.
 */
package com.GarsaFen.vc.ui.mine.evaluation.list;

import com.GarsaFen.vc.api.shop.ApiCalls;
import com.lorriria.lib.mvp.IModel;
import com.walid.rxretrofit.interfaces.SimpleHttpCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EvaluationModel implements IModel {

    /**
     * pageIndex is sent as decimal text, so 3 becomes "3", and pagesize is always "10".
     */
    public Observable<List<EvaluationListEntiry>> getEvaluationList(final int pageIndex) {
        return Observable.create(new ObservableOnSubscribe<List<EvaluationListEntiry>>() {
            @Override
            public void subscribe(ObservableEmitter<List<EvaluationListEntiry>> emitter) {
                Map<String, String> map = new HashMap<>();
                map.put("pageindex", pageIndex + "");
                map.put("pagesize", "10");
                ApiCalls.getEvaluationList(new SimpleHttpCallback<List<EvaluationListEntiry>>() {
                    @Override
                    public void onError(int i, String s) {
                        // The disposal check keeps an error that arrives after the subscriber has
                        // gone from being routed to RxJava's global error handler.
                        if (!emitter.isDisposed()) {
                            emitter.onError(null);
                        }
                    }

                    @Override
                    public void onNext(List<EvaluationListEntiry> o) {
                        // Each list the callback delivers goes straight to the subscriber.
                        emitter.onNext(o);
                    }
                }, map);
            }
        });
    }


    /**
     * Same shape as getEvaluationList, but it calls getProductEvaluations and emits the
     * product-level records directly. A failure arrives as a plain Exception, and the callback's
     * code and message are dropped.
     */
    public Observable<List<EvaluationListEntiry.ProductEvaluation>> getEvaluationCompleteListModel(final int pageIndex) {
        return Observable.create(new ObservableOnSubscribe<List<EvaluationListEntiry.ProductEvaluation>>() {
            @Override
            public void subscribe(ObservableEmitter<List<EvaluationListEntiry.ProductEvaluation>> emitter) {
                Map<String, String> map = new HashMap<>();
                map.put("pageindex", pageIndex + "");
                map.put("pagesize", "10");
                ApiCalls.getProductEvaluations(new SimpleHttpCallback<List<EvaluationListEntiry.ProductEvaluation>>() {
                    @Override
                    public void onError(int i, String s) {
                        if (!emitter.isDisposed()) {
                            emitter.onError(new Exception());
                        }
                    }

                    @Override
                    public void onNext(List<EvaluationListEntiry.ProductEvaluation> o) {
                        emitter.onNext(o);
                    }
                }, map);
            }
        });
    }
}
