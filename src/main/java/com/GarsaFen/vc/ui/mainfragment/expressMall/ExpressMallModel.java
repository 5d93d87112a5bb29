/*
 * Turns each callback-based API request for the express mall screen into an RxJava Observable.
 * Each method uses Observable.create, so the request starts only when something subscribes and
 * runs again for every new subscription. The callback's results are pushed to the emitter with
 * onNext. For the four ApiCalls requests, a failure becomes onError carrying only the error text.
 * The presenter subscribes to these and hands the values to the view.
 */
package com.GarsaFen.vc.ui.mainfragment.expressMall;

import com.GarsaFen.vc.sign.api.ApiCalls;
import com.GarsaFen.vc.api.shop2.ShopApi;
import com.GarsaFen.vc.ui.search.entity.SearchRecommondContentEntity;
import com.lorriria.lib.mvp.IModel;
import com.walid.rxretrofit.interfaces.IHttpCallback;
import com.walid.rxretrofit.interfaces.SimpleHttpCallback;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class ExpressMallModel implements IModel {

    public Observable<ExpressMallBannerBean> bcHomeBanner() {
        return Observable.create(emitter ->
                ApiCalls.getExpressMallBanners(new IHttpCallback<ExpressMallBannerBean>() {
                    @Override
                    public void onError(int code, String errorInfo) {
                        // The error is emitted only while the subscriber is still attached; in
                        // RxJava 2 an onError after disposal would go to the global error handler
                        // instead. The numeric code is dropped, and only errorInfo survives in the
                        // Throwable.
                        if (!emitter.isDisposed())
                            emitter.onError(new Throwable(errorInfo));
                    }

                    @Override
                    public void onNext(ExpressMallBannerBean bean) {
                        emitter.onNext(bean);
                    }
                }));
    }

    public Observable<List<ExpressMallBean>> bcHomePromotions() {
        return Observable.create(emitter ->
                ApiCalls.getExpressMallActivities(new IHttpCallback<List<ExpressMallBean>>() {
                    @Override
                    public void onError(int code, String errorInfo) {
                        if (!emitter.isDisposed())
                            emitter.onError(new Throwable(errorInfo));
                    }

                    @Override
                    public void onNext(List<ExpressMallBean> bean) {
                        emitter.onNext(bean);
                    }
                }));
    }

    public Observable<List<ExpressMallTabBean>> bcHomeTab() {
        return Observable.create(emitter ->
                ApiCalls.getExpressMallDiscountTypes(new IHttpCallback<List<ExpressMallTabBean>>() {
                    @Override
                    public void onError(int code, String errorInfo) {
                        if (!emitter.isDisposed())
                            emitter.onError(new Throwable(errorInfo));
                    }

                    @Override
                    public void onNext(List<ExpressMallTabBean> bean) {
                        emitter.onNext(bean);
                    }
                }));
    }

    /**
     * params is passed unchanged to getExpressMallDiscounts; the presenter fills it with a single
     * type entry.
     */
    public Observable<List<ExpressMallRecommendBean>> bcHomeTabList(Map<String, String> params) {
        return Observable.create(emitter ->
                ApiCalls.getExpressMallDiscounts(new IHttpCallback<List<ExpressMallRecommendBean>>() {
                    @Override
                    public void onError(int code, String errorInfo) {
                        if (!emitter.isDisposed())
                            emitter.onError(new Throwable(errorInfo));
                    }

                    @Override
                    public void onNext(List<ExpressMallRecommendBean> bean) {
                        emitter.onNext(bean);
                    }
                }, params));
    }

    public Observable<SearchRecommondContentEntity> requestSearchWordsModel() {
        // Only onNext is overridden on SimpleHttpCallback, so any failure is handled by that
        // class's own behaviour and never reaches this emitter as onError.
        return Observable.create(emitter -> ShopApi.getSearchRecommend(new SimpleHttpCallback<SearchRecommondContentEntity>() {
            @Override
            public void onNext(SearchRecommondContentEntity bean) {
                emitter.onNext(bean);
            }
        }));
    }
}
