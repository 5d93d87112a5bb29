/*
 * Turns each PurchaseService callback request into an RxJava Observable for the presenter. The
 * request starts only when the Observable is subscribed, and each new subscription sends a new
 * request. A success result is passed on as onNext. A failure drops the numeric code and emits a
 * Throwable that carries only the message. The emitters are never completed, so a subscriber sees
 * only onNext or onError.
 */
package com.GarsaFen.vc.ui.activitys.internalPurchase.home;

import com.GarsaFen.vc.purchase.PurchaseService;
import com.GarsaFen.vc.ui.mainfragment.home.entity.AdCommonEntity;
import com.GarsaFen.vc.ui.search.entity.SearchRecommondContentEntity;
import com.lorriria.lib.mvp.IModel;
import com.walid.rxretrofit.interfaces.SimpleHttpCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;
import java.util.Map;

public class PurchaseHomeModel implements IModel {
    /**
     * Fetches the activity ads list. On error the presenter reports flag 2.
     */
    public Observable<List<AdCommonEntity>> ngHomeAds() {
        return Observable.create((ObservableOnSubscribe<List<AdCommonEntity>>) rEmitter -> {
            PurchaseService.getHomeActivities(new SimpleHttpCallback<List<AdCommonEntity>>() {
                @Override
                public void onNext(List<AdCommonEntity> adCommonEntities) {
                    rEmitter.onNext(adCommonEntities);
                }

                @Override
                public void onError(int code, String msg) {
                    // RxJava sends an error emitted after disposal to its global error handler, so
                    // the check skips the error once the subscriber is gone. onNext has no such
                    // check because a disposed emitter ignores onNext.
                    if(!rEmitter.isDisposed()){
                        // Only msg survives. A caller that must react to specific HTTP codes
                        // cannot, because code is discarded here.
                        rEmitter.onError(new Throwable(msg));
                    }
                }
            });
        });
    }


    /**
     * addMap is passed through unchanged to PurchaseService.addToCart. The presenter fills it with
     * commodityInfo and type.
     */
    public Observable<Object> cartAddToShoppingCarModel(Map<String, String> addMap) {
        return Observable.create(
                (ObservableOnSubscribe<Object>) rEmitter -> PurchaseService.addToCart(new SimpleHttpCallback<Object>() {
                    @Override
                    public void onNext(Object o) {
                        rEmitter.onNext(o);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (!rEmitter.isDisposed()) {
                            rEmitter.onError(new Throwable(msg));
                        }
                    }
                }, addMap)
        );
    }

    /**
     * Fetches search history and recommended search words as one entity for the search bar.
     */
    public Observable<SearchRecommondContentEntity> ngSearchHistory() {
        return Observable.create((ObservableOnSubscribe<SearchRecommondContentEntity>) rEmitter -> PurchaseService.getSearchRecord(new SimpleHttpCallback<SearchRecommondContentEntity>() {
            @Override
            public void onNext(SearchRecommondContentEntity searchRecommondContentEntity) {
                rEmitter.onNext(searchRecommondContentEntity);
            }

            @Override
            public void onError(int code, String msg) {
                if (!rEmitter.isDisposed()) {
                    rEmitter.onError(new Throwable(msg));
                }
            }
        }));
    }

    /**
     * Result type is the banner wrapper object, not a bare list.
     */
    public Observable<PurchaseHomeBannerBean> ngHomeBanner() {
        return Observable.create((ObservableOnSubscribe<PurchaseHomeBannerBean>) r -> PurchaseService.getHome(new SimpleHttpCallback<PurchaseHomeBannerBean>() {
            @Override
            public void onNext(PurchaseHomeBannerBean s) {
                r.onNext(s);
            }

            @Override
            public void onError(int code, String msg) {
                if (!r.isDisposed()) {
                    r.onError(new Throwable(msg));
                }
            }
        }));
    }

    /**
     * Returns a list of discount groups, each with its own recommend_id and product list.
     */
    public Observable<List<PurchaseHomeDiscountBean>> ngHomeDiscount() {
        return Observable.create((ObservableOnSubscribe<List<PurchaseHomeDiscountBean>>) r -> PurchaseService.getHomeDiscountGoods(new SimpleHttpCallback<List<PurchaseHomeDiscountBean>>() {
            @Override
            public void onNext(List<PurchaseHomeDiscountBean> list) {
                r.onNext(list);
            }

            @Override
            public void onError(int code, String msg) {
                if (!r.isDisposed()) {
                    r.onError(new Throwable(msg));
                }
            }
        }));
    }

    /**
     * map carries the query parameters. The presenter currently passes only type set to 3.
     */
    public Observable<List<PurchaseHomeRecommendBean>> ngHomeRecommend(Map<String, String> map) {
        return Observable.create((ObservableOnSubscribe<List<PurchaseHomeRecommendBean>>) r -> PurchaseService.getRecommendGoods(new SimpleHttpCallback<List<PurchaseHomeRecommendBean>>() {
            @Override
            public void onNext(List<PurchaseHomeRecommendBean> bean) {
                r.onNext(bean);
            }

            @Override
            public void onError(int code, String msg) {
                if (!r.isDisposed()) {
                    r.onError(new Throwable(msg));
                }
            }
        }, map));
    }
}
