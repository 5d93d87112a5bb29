/*
 * Turns the shop API's callback-style calls for the search screen into RxJava Observables. They
 * cover recommended and history keywords, clearing history, keyword suggestions and drug matches.
 * Each method wraps one request in Observable.create, so the request is sent only when a
 * subscriber attaches. The callback's onNext passes the response straight on to that subscriber.
 */
package com.GarsaFen.vc.ui.search;

import com.GarsaFen.vc.api.shop2.ShopApi;
import com.GarsaFen.vc.ui.search.entity.SearchContentNotifyEntity;
import com.GarsaFen.vc.ui.search.entity.SearchRecommondContentEntity;
import com.lorriria.lib.mvp.IModel;

import io.reactivex.Observable;

import com.walid.rxretrofit.interfaces.SimpleHttpCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchModel implements IModel {
    //搜索提示
    public Observable<SearchRecommondContentEntity> requestSearchWordsModel() {
        return Observable
                .create(emitter -> ShopApi.getSearchRecommend(
                        new SimpleHttpCallback<SearchRecommondContentEntity>(){

                            @Override
                            public void onNext(SearchRecommondContentEntity t) {
                                emitter.onNext(t);
                            }
                        }));


    }
    //清空搜索词
    public Observable<Object> requesthomeClearSearchKeywrodsModel( ) {
        return Observable
                .create(emitter -> ShopApi
                        .postEmpty(new SimpleHttpCallback<Object>() {
                            @Override
                            public void onNext(Object t) {
                                emitter.onNext(t);
                            }
                        }));

    }

    /**
     * Puts the keyword under the single parameter key "keyWord" before the suggestion request is
     * created.
     */
    public Observable<List<SearchContentNotifyEntity>> requesthomeSearchResultModel(String keyword) {
        Map<String, String> map = new HashMap<>();
        map.put("keyWord", keyword);
        return Observable
                .create(emitter -> ShopApi.getSearchNotify(new SimpleHttpCallback<List<SearchContentNotifyEntity>>() {
                    @Override
                    public void onNext(List<SearchContentNotifyEntity> t) {
                        emitter.onNext(t);
                    }
                }, map));
    }

    /**
     * Unlike the suggestion request, the caller supplies the whole parameter map here.
     */
    public Observable<List<SearchDrugBean>> getSearchDrug(Map<String, String> map) {
    return Observable
            .create(emitter -> ShopApi.searchDrugs(new SimpleHttpCallback<List<SearchDrugBean>>() {
                @Override
                public void onNext(List<SearchDrugBean> t) {
                    emitter.onNext(t);
                }
            }, map));
}
}
