/*
 * Wraps four callback-based API calls as RxJava Observables for the sort presenter. Each
 * Observable.create body issues its request when the Observable is subscribed and forwards a
 * result through onNext. Three of the four also turn a failure into onError with a Throwable that
 * carries only the server message, not the code.
 */
package com.GarsaFen.vc.ui.mainfragment.mainSort;

import com.GarsaFen.vc.api.shop2.ShopApi;
import com.GarsaFen.vc.sign.api.ApiCalls;
import com.GarsaFen.vc.ui.mainfragment.home.entity.CurrentServiceEntity;
import com.GarsaFen.vc.ui.mainfragment.mainSort.entity.MainSortBigTypeEntity;
import com.GarsaFen.vc.ui.mainfragment.mainSort.entity.MainSortProductListEntity;
import com.GarsaFen.vc.ui.search.entity.SearchRecommondContentEntity;
import com.lorriria.lib.mvp.IModel;
import com.walid.rxretrofit.interfaces.IHttpCallback;
import com.walid.rxretrofit.interfaces.SimpleHttpCallback;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainSortModel implements IModel {

    //获取当前门店配送信息
    public Observable<CurrentServiceEntity> homeCurrentServiceServiceModel(Map<String, String> map) {
        return Observable.create(emitter -> {
            ApiCalls.getCurrentService(new IHttpCallback<CurrentServiceEntity>() {
                @Override
                public void onError(int code, String message) {
                    // The error is emitted only while a subscriber is attached; after disposal it
                    // is dropped, so it is not routed to RxJava's global error handler.
                    if (!emitter.isDisposed()) {
                        emitter.onError(new Throwable(message));
                    }
                }

                @Override
                public void onNext(CurrentServiceEntity results) {
                    emitter.onNext(results);
                }
            }, map);
        });
    }

    //获取搜索热搜关键字
    public Observable<SearchRecommondContentEntity> requestSearchWordsModel() {
        return Observable.create(emitter -> {
            // Only onNext is overridden here, so a failed request is left to SimpleHttpCallback's
            // own onError and nothing is emitted to the stream.
            ShopApi.getSearchRecommend(new SimpleHttpCallback<SearchRecommondContentEntity>() {
                @Override
                public void onNext(SearchRecommondContentEntity results) {
                    emitter.onNext(results);
                }
            });
        });
    }

    //获取分类大分类
    public Observable<List<MainSortBigTypeEntity>> typeGetBigTypeListModel() {
        return Observable.create(emitter -> {
            ShopApi.getSortBigTypes(new SimpleHttpCallback<List<MainSortBigTypeEntity>>() {
                @Override
                public void onError(int code, String message) {
                    // The base callback's handling runs first, and then the failure is passed to
                    // the stream.
                    super.onError(code, message);
                    if (!emitter.isDisposed()) {
                        emitter.onError(new Throwable(message));
                    }
                }

                @Override
                public void onNext(List<MainSortBigTypeEntity> results) {
                    emitter.onNext(results);
                }
            });
        });
    }

    //获取分类小分类
    public Observable<List<MainSortProductListEntity>> typeGetSmallTypeListModel(String bigTypeId) {
        // The query map is built when the method is called, not at subscription, and holds the big
        // category id and an empty keyword.
        Map map = new HashMap();
        map.put("bigTypeId", bigTypeId);
        map.put("keyword", "");
        return Observable.create(emitter -> {
            ShopApi.getSortProducts(new SimpleHttpCallback<List<MainSortProductListEntity>>() {
                @Override
                public void onError(int code, String message) {
                    super.onError(code, message);
                    if (!emitter.isDisposed()) {
                        emitter.onError(new Throwable(message));
                    }
                }

                @Override
                public void onNext(List<MainSortProductListEntity> results) {
                    emitter.onNext(results);
                }
            }, map);
        });
    }
}
