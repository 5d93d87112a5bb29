/*
 * Turns callback-based network calls from several API classes into RxJava Observables for the home
 * page. Each method returns a cold Observable built with Observable.create: nothing is sent until
 * something subscribes, and every subscription starts a new request that passes along the captured
 * params map as it is at that moment. A successful callback result goes to the emitter's onNext,
 * and a reported failure becomes onError carrying a Throwable that keeps only the message. The
 * code here never calls onComplete, so a subscriber receives a value or an error but no completion
 * signal.
 */
package com.GarsaFen.vc.ui.mainfragment.home;

import com.GarsaFen.vc.sign.api.ApiCalls;
import com.GarsaFen.vc.api.mine.MineApi;
import com.GarsaFen.vc.api.shop2.ShopApi;
import com.GarsaFen.vc.trolley.api.ShoppingApiCalls;
import com.GarsaFen.vc.ui.mainactivity.WhatColorEntity;
import com.GarsaFen.vc.ui.mainfragment.home.entity.AdCommonEntity;
import com.GarsaFen.vc.ui.mainfragment.home.entity.CurrentServiceEntity;
import com.GarsaFen.vc.ui.mainfragment.home.entity.ResRecommendProductEntity;
import com.GarsaFen.vc.ui.mainfragment.home.entity.ResShowHomeEntity;
import com.GarsaFen.vc.ui.mainfragment.shoppingTrolley.RecommendDIY;
import com.GarsaFen.vc.ui.mine.address.AddressListEntity;
import com.GarsaFen.vc.ui.search.entity.SearchRecommondContentEntity;
import com.GarsaFen.vc.ui.shoppingTrolley.order.receiver_address.ReceiverAddressEntity;
import com.lorriria.lib.mvp.IModel;
import com.walid.rxretrofit.interfaces.IHttpCallback;
import com.walid.rxretrofit.interfaces.SimpleHttpCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;
import java.util.Map;

/**
 * Keeps no fields; every method depends only on its arguments and on the API class it calls.
 */
public class MainModel implements IModel {

    public MainModel() {
    }

    /**
     * Fetches the home activity list through ApiCalls.getHomeActivities and emits it as one list.
     */
    public Observable<List<AdCommonEntity>> getShowHomeActivityModel(final Map<String, String> params) {
        return Observable.create(new ObservableOnSubscribe<List<AdCommonEntity>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<AdCommonEntity>> subscriber) throws Exception {
                // No cancel action is registered with the emitter, so disposing after subscription
                // only stops delivery and does not reach the request itself.
                ApiCalls.getHomeActivities(new IHttpCallback<List<AdCommonEntity>>() {
                    @Override
                    public void onError(int code, String message) {
                        // An onError sent after disposal would be routed by RxJava to its global
                        // error handler instead of being dropped, hence the check. onNext needs no
                        // such check because the emitter already ignores values after disposal.
                        // The integer code is discarded here.
                        if (!subscriber.isDisposed())
                            subscriber.onError(new Throwable(message));
                    }

                    @Override
                    public void onNext(List<AdCommonEntity> entity) {
                        // An empty list is emitted like any other value, while a null result would
                        // be turned by RxJava into a NullPointerException error.
                        subscriber.onNext(entity);
                    }
                }, params);
            }
        });
    }

    /**
     * Same wrapper pattern for the recommended products returned by ApiCalls.getRecommendProducts.
     */
    public Observable<List<ResRecommendProductEntity>> recommdGoodsModel(final Map<String, String> params) {
        return Observable.create(new ObservableOnSubscribe<List<ResRecommendProductEntity>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<ResRecommendProductEntity>> subscriber) throws Exception {
                ApiCalls.getRecommendProducts(new IHttpCallback<List<ResRecommendProductEntity>>() {
                    @Override
                    public void onError(int code, String message) {
                        if (!subscriber.isDisposed())
                            subscriber.onError(new Throwable(message));
                    }

                    @Override
                    public void onNext(List<ResRecommendProductEntity> entity) {
                        subscriber.onNext(entity);
                    }
                }, params);
            }
        });
    }
    /**
     * Same pattern again, but the recommendations come from ShoppingApiCalls.getRecommendList as
     * RecommendDIY.Recommend items.
     */
    public Observable<List<RecommendDIY.Recommend>> recommdGoodsModel1(final Map<String, String> params) {
        return Observable.create(new ObservableOnSubscribe<List<RecommendDIY.Recommend>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<RecommendDIY.Recommend>> subscriber) throws Exception {
                ShoppingApiCalls.getRecommendList(new IHttpCallback<List<RecommendDIY.Recommend>>() {
                    @Override
                    public void onError(int code, String message) {
                        if (!subscriber.isDisposed())
                            subscriber.onError(new Throwable(message));
                    }

                    @Override
                    public void onNext(List<RecommendDIY.Recommend> entity) {
                        subscriber.onNext(entity);
                    }
                }, params);
            }
        });
    }

    /**
     * Loads the home page data as a single ResShowHomeEntity from ApiCalls.getHomeData.
     */
    public Observable<ResShowHomeEntity> showHomeModel(final Map<String, String> params) {
        return Observable.create(new ObservableOnSubscribe<ResShowHomeEntity>() {
            @Override
            public void subscribe(final ObservableEmitter<ResShowHomeEntity> subscriber) throws Exception {
                ApiCalls.getHomeData(new IHttpCallback<ResShowHomeEntity>() {
                    @Override
                    public void onError(int code, String message) {
                        if (!subscriber.isDisposed())
                            subscriber.onError(new Throwable(message));
                    }

                    @Override
                    public void onNext(ResShowHomeEntity entity) {
                        subscriber.onNext(entity);
                    }

                }, params);
            }
        });
    }

    /**
     * Takes no params and overrides only onNext of SimpleHttpCallback, so the code here passes no
     * failure to the subscriber; on failure the Observable emits nothing at all.
     */
    public Observable<SearchRecommondContentEntity> requestSearchWordsModel() {
        return Observable.create(new ObservableOnSubscribe<SearchRecommondContentEntity>() {
            @Override
            public void subscribe(final ObservableEmitter<SearchRecommondContentEntity> subscriber) throws Exception {
                ShopApi.getSearchRecommend(new SimpleHttpCallback<SearchRecommondContentEntity>() {
                    @Override
                    public void onNext(SearchRecommondContentEntity entity) {
                        subscriber.onNext(entity);
                    }
                });
            }
        });

    }

    /**
     * Built like requestSearchWordsModel but calls ApiCalls.getRecommendSearchResults, so it
     * likewise forwards only a successful WhatColorEntity.
     */
    public Observable<WhatColorEntity> whatColor() {
        return Observable.create(new ObservableOnSubscribe<WhatColorEntity>() {
            @Override
            public void subscribe(final ObservableEmitter<WhatColorEntity> subscriber) throws Exception {
                ApiCalls.getRecommendSearchResults(new SimpleHttpCallback<WhatColorEntity>() {
                    @Override
                    public void onNext(WhatColorEntity entity) {
                        subscriber.onNext(entity);
                    }
                });
            }
        });

    }

    /**
     * Requests the saved address list from MineApi with no parameters, forwarding both results and
     * errors.
     */
    public Observable<List<AddressListEntity>> addressList() {  //请求我的地址信息
        return Observable.create(new ObservableOnSubscribe<List<AddressListEntity>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<AddressListEntity>> subscriber) throws Exception {
                MineApi.getAddressList(new IHttpCallback<List<AddressListEntity>>() {
                    @Override
                    public void onError(int code, String message) {
                        if (!subscriber.isDisposed()) {
                            subscriber.onError(new Throwable(message));
                        }
                    }

                    @Override
                    public void onNext(List<AddressListEntity> entity) {
                        subscriber.onNext(entity);
                    }
                });
            }
        });
    }

    /**
     * Sends params to MineApi.modifyAddress and emits the ReceiverAddressEntity it returns; each
     * new subscription sends the change again.
     */
    public Observable<ReceiverAddressEntity> modifyAddress(final Map<String, String> params) {  //修改地址信息
        return Observable.create(new ObservableOnSubscribe<ReceiverAddressEntity>() {
            @Override
            public void subscribe(final ObservableEmitter<ReceiverAddressEntity> subscriber) throws Exception {
                MineApi.modifyAddress(new IHttpCallback<ReceiverAddressEntity>() {
                    @Override
                    public void onError(int code, String message) {
                        if (!subscriber.isDisposed()) {
                            subscriber.onError(new Throwable(message));
                        }
                    }

                    @Override
                    public void onNext(ReceiverAddressEntity entity) {
                        subscriber.onNext(entity);
                    }
                }, params);
            }
        });
    }

    //获取当前服务区域
    public Observable<CurrentServiceEntity> homeCurrentServiceServiceModel(final Map<String, String> params) {
        return Observable.create(new ObservableOnSubscribe<CurrentServiceEntity>() {
            @Override
            public void subscribe(final ObservableEmitter<CurrentServiceEntity> subscriber) throws Exception {
                // Queries the current service area through ApiCalls.getCurrentService, with the
                // same disposed check on errors as the other wrappers.
                ApiCalls.getCurrentService(new IHttpCallback<CurrentServiceEntity>() {
                    @Override
                    public void onError(int code, String message) {
                        if (!subscriber.isDisposed()) {
                            subscriber.onError(new Throwable(message));
                        }
                    }

                    @Override
                    public void onNext(CurrentServiceEntity entity) {
                        subscriber.onNext(entity);
                    }
                }, params);
            }
        });
    }

    //获取首页定位的信息
    public Observable<MainHomeLocationBean> getHomeLocation(final Map<String, String> params) {
        // Uses SimpleHttpCallback like requestSearchWordsModel, but a failed lookup is passed on
        // to this subscriber as an error.
        return Observable.create(new ObservableOnSubscribe<MainHomeLocationBean>() {
            @Override
            public void subscribe(final ObservableEmitter<MainHomeLocationBean> subscriber) throws Exception {
                // The params map is handed to ShopApi.getHomeLocation unchanged on every
                // subscription.
                ShopApi.getHomeLocation(new SimpleHttpCallback<MainHomeLocationBean>() {
                    @Override
                    public void onError(int code, String message) {
                        if (!subscriber.isDisposed()) {
                            subscriber.onError(new Throwable(message));
                        }
                    }

                    // The located MainHomeLocationBean is emitted as the single value; no
                    // completion follows.
                    @Override
                    public void onNext(MainHomeLocationBean entity) {
                        subscriber.onNext(entity);
                    }
                }, params);
            }
        });

    }

}
