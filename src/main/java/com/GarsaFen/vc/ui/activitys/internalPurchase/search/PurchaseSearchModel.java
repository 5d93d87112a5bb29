/*
 * Turns three callback-style PurchaseService calls into RxJava Observables: goods search by
 * parameters, search history with recommendations, and clearing history. Each Observable starts
 * its request only when subscribed and passes the reply to onNext. An error callback becomes a
 * Throwable carrying just the message. None of them signals completion, so subscribers see a value
 * or an error.
 */
package com.GarsaFen.vc.ui.activitys.internalPurchase.search;

import com.GarsaFen.vc.purchase.PurchaseService;
import com.GarsaFen.vc.ui.search.SearchDrugBean;
import com.GarsaFen.vc.ui.search.entity.SearchRecommondContentEntity;
import com.lorriria.lib.mvp.IModel;
import com.walid.rxretrofit.interfaces.SimpleHttpCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;
import java.util.Map;

public class PurchaseSearchModel implements IModel {

    /**
     * parramter is handed straight to the service; the presenter fills it with the keyWord entry.
     * Each subscription sends its own request.
     */
    public Observable<List<SearchDrugBean>> ngGoodsSearch(Map<String, String> parramter){
        return Observable.create(new ObservableOnSubscribe<List<SearchDrugBean>>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull final ObservableEmitter<List<SearchDrugBean>> e) throws Exception {
                PurchaseService.searchGoods(new SimpleHttpCallback<List<SearchDrugBean>>() {
                    @Override
                    public void onNext(List<SearchDrugBean> o) {
                        e.onNext(o);
                    }

                    @Override
                    public void onError(int code, String message) {
                        // The numeric code is dropped. The isDisposed check avoids raising an
                        // error on a stream the subscriber has already left.
                        if (!e.isDisposed()) e.onError(new Throwable(message));
                    }
                },parramter);
            }
        });
    }
    /**
     * Fetches the record and recommendation lists that the activity turns into chips and the input
     * hint.
     */
    public Observable<SearchRecommondContentEntity> ngSearchHistory() {
        return Observable.create(new ObservableOnSubscribe<SearchRecommondContentEntity>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull final ObservableEmitter<SearchRecommondContentEntity> e) throws Exception {
                PurchaseService.getSearchRecord(new SimpleHttpCallback<SearchRecommondContentEntity>() {
                    @Override
                    public void onNext(SearchRecommondContentEntity searchRecom) {
                        e.onNext(searchRecom);
                    }

                    @Override
                    public void onError(int code, String message) {
                        if (!e.isDisposed()) e.onError(new Throwable(message));
                    }
                });
            }
        });
    }

    public Observable<Object> requesthomeClearSearchKeywrodsModel() {
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull final ObservableEmitter<Object> e) throws Exception {
                PurchaseService.clearSearchHistory(new SimpleHttpCallback<Object>() {
                    @Override
                    public void onNext(Object o) {
                        e.onNext(o);
                    }

                    @Override
                    public void onError(int code, String message) {
                        if (!e.isDisposed()) e.onError(new Throwable(message));
                    }
                });
            }
        });
    }
}
