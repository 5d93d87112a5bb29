/*
 * Wraps callback-based HTTP calls in RxJava Observables for the product list, search and
 * recommendation screens. Each method builds an Observable with Observable.create, so the request
 * starts only when something subscribes, and the callback's onNext pushes the response into the
 * emitter. Some methods build their own parameter map from their arguments, while others pass on
 * the caller's map unchanged. Only the two recommendation methods override onError. They turn the
 * message into a Throwable, and the rest override onNext alone.
 */
package com.GarsaFen.vc.ui.product;

import com.GarsaFen.vc.api.shop2.ShopApi;
import com.GarsaFen.vc.sign.api.ApiCalls;
import com.GarsaFen.vc.trolley.api.ShoppingApiCalls;
import com.GarsaFen.vc.ui.mainfragment.shoppingTrolley.RecommendDIY;
import com.GarsaFen.vc.ui.product.entitiy.ProductListBean;
import com.GarsaFen.vc.ui.product.entitiy.ResProductSreachEntity;
import com.GarsaFen.vc.ui.product.entitiy.ResRecommondProductSreachEntity;
import com.GarsaFen.vc.ui.product.entitiy.SelectListEntity;
import com.GarsaFen.vc.ui.search.entity.SearchContentNotifyEntity;
import com.GarsaFen.vc.ui.search.entity.SearchRecommondContentEntity;
import com.lorriria.lib.mvp.IModel;
import com.walid.rxretrofit.interfaces.IHttpCallback;
import com.walid.rxretrofit.interfaces.SimpleHttpCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductListModel implements IModel {
    public Observable<ProductListBean> getProductListModel(Map<String, String> params) {
        // Each subscription runs the lambda again and so issues a new request with the same params
        // map; two subscribers mean two network calls.
        return Observable.create((ObservableOnSubscribe<ProductListBean>) emitter -> ShopApi.getProductList(new SimpleHttpCallback<ProductListBean>() {
            @Override
            public void onNext(ProductListBean productListBean) {
                // Only the value is forwarded; nothing in this file calls onComplete on any
                // emitter.
                emitter.onNext(productListBean);
            }
        }, params));
    }

    public Observable<List<ResProductSreachEntity>> showProductBySearchModel(Map<String, String> params) {
        return Observable.create((ObservableOnSubscribe<List<ResProductSreachEntity>>) emitter -> ShopApi.searchProducts(new SimpleHttpCallback<List<ResProductSreachEntity>>() {
            @Override
            public void onNext(List<ResProductSreachEntity> responseData) {
                emitter.onNext(responseData);

            }
        }, params));
    }

    public Observable<Object> requesthomeClearSearchKeywrodsModel() {
        // No parameters are sent, and the response is passed on as a plain Object, so the caller
        // receives whatever the callback delivers.
        return Observable.create(emitter -> ShopApi.postEmpty(new SimpleHttpCallback<Object>() {
            @Override
            public void onNext(Object o) {
                emitter.onNext(o);
            }
        }));
    }

    public Observable<List<SearchContentNotifyEntity>> requesthomeSearchResultModel(String keyWord) {
        // A fresh map is built on every call with the single key keyWord; a null keyWord is stored
        // as a null value, which HashMap accepts.
        Map<String, String> params = new HashMap<>();
        params.put("keyWord", keyWord);
        return Observable.create(emitter ->
                ShopApi.getSearchNotify(new SimpleHttpCallback<List<SearchContentNotifyEntity>>() {
                    @Override
                    public void onNext(List<SearchContentNotifyEntity> data) {
                        emitter.onNext(data);
                    }
                }, params));
    }

    public Observable<SearchRecommondContentEntity> requestSearchWordsModel() {
        // The emitter's type is inferred here from the return type, so no cast to
        // ObservableOnSubscribe is needed as in the other methods.
        return Observable.create(emitter ->

                ShopApi.getSearchRecommend(new SimpleHttpCallback<SearchRecommondContentEntity>() {
                    @Override
                    public void onNext(SearchRecommondContentEntity data) {
                        emitter.onNext(data);
                    }
                }));
    }

    public Observable<List<ResRecommondProductSreachEntity>> recommdGoodsModel(Map<String, String> parmas) {
        // Goes through ApiCalls instead of ShopApi; the caller's map, including any
        // recommend/type/keywords entries, is sent as given.
        return Observable.create((ObservableOnSubscribe<List<ResRecommondProductSreachEntity>>) emitter -> ApiCalls.getRecommendSearchResultsWithMap(new IHttpCallback<List<ResRecommondProductSreachEntity>>() {

            @Override
            public void onError(int code, String msg) {
                // The isDisposed check keeps an error from reaching a subscriber that has already
                // unsubscribed; only msg is kept, and the numeric code is dropped.
                if (!emitter.isDisposed()) {
                    emitter.onError(new Throwable(msg));
                }
            }

            @Override
            public void onNext(List<ResRecommondProductSreachEntity> resRecommondProductSreachEntity) {
                emitter.onNext(resRecommondProductSreachEntity);
            }
        }, parmas));
    }

    /**
     * Same shape as recommdGoodsModel, but it calls ShoppingApiCalls.getRecommendList and yields
     * RecommendDIY.Recommend items.
     */
    public Observable<List<RecommendDIY.Recommend>> recommdGoodsModel1(Map<String, String> parmas) {
        return Observable.create((ObservableOnSubscribe<List<RecommendDIY.Recommend>>) emitter -> ShoppingApiCalls.getRecommendList(new IHttpCallback<List<RecommendDIY.Recommend>>() {
            @Override
            public void onNext(List<RecommendDIY.Recommend> response) {
                emitter.onNext(response);
            }

            @Override
            public void onError(int code, String msg) {
                if (!emitter.isDisposed()) {
                    emitter.onError(new Throwable(msg));
                }

            }

        }, parmas));
    }

    public Observable<List<SelectListEntity>> getSmallSearchTypeModel(String smallTypeId, String keyWord) {
        // Both arguments go into a new map under smallTypeId and keyWord; either may be null.
        Map<String, String> params = new HashMap<>();
        params.put("smallTypeId", smallTypeId);
        params.put("keyWord", keyWord);
        return Observable.create((ObservableOnSubscribe<List<SelectListEntity>>) emitter -> ShopApi.getSelectList(new SimpleHttpCallback<List<SelectListEntity>>() {
            @Override
            public void onNext(List<SelectListEntity> selectListEntities) {
                emitter.onNext(selectListEntities);
            }
        }, params));
    }


    /**
     * Same result type as getProductListModel but calls getProductListSorted, so the presenter can
     * route both results to one view method.
     */
    public Observable<ProductListBean> showProductTypeModel(Map<String, String> params) {
        return Observable.create((ObservableOnSubscribe<ProductListBean>) emitter -> ShopApi.getProductListSorted(new SimpleHttpCallback<ProductListBean>() {
            @Override
            public void onNext(ProductListBean productListBean) {
                emitter.onNext(productListBean);
            }
        }, params));
    }

}
