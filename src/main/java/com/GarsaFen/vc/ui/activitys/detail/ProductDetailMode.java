/*
 * Wraps the shop's callback-based HTTP calls in RxJava Observables for the product detail screen:
 * detail, compose data, comments, the collect action, coupon claiming and cart count. Each method
 * uses Observable.create, so nothing is sent until something subscribes, and every new
 * subscription sends the request again. A result from the IHttpCallback goes to the emitter's
 * onNext. A failure becomes a Throwable that carries only the server message, and the numeric code
 * is dropped. The presenter subscribes to these Observables and routes their values to the view.
 */
package com.GarsaFen.vc.ui.activitys.detail;

import com.GarsaFen.vc.api.shop2.ShopApi;
import com.GarsaFen.vc.trolley.api.ShoppingApiCalls;
import com.GarsaFen.vc.ui.product.details.ProductCartNumBean;
import com.lorriria.lib.mvp.IModel;
import com.walid.rxretrofit.interfaces.IHttpCallback;
import com.walid.rxretrofit.interfaces.SimpleHttpCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.HashMap;
import java.util.Map;

public class ProductDetailMode implements IModel {

    /**
     * 获取商品详情
     */
    public Observable<ProductDetailBean> getGoodsDetail(final Map<String, String> map) {
        // The map is passed through unchanged; the presenter decides which keys it holds, such as
        // goodsId, type and an optional barcode.
        return Observable.create(new ObservableOnSubscribe<ProductDetailBean>() {
            @Override
            public void subscribe(final ObservableEmitter<ProductDetailBean> emitter) throws Exception {
                ShopApi.getProductDetail(new IHttpCallback<ProductDetailBean>() {
                    @Override
                    public void onNext(ProductDetailBean productDetailBean) {
                        // No disposal check is needed here, since the emitter from
                        // Observable.create drops values once it is disposed.
                        emitter.onNext(productDetailBean);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // The check matters: in RxJava 2 an onError on a disposed emitter is sent
                        // to the global RxJavaPlugins error handler instead of being dropped, and
                        // by default that crashes the app. The code argument is discarded, so
                        // subscribers see only msg; a null msg gives a Throwable whose
                        // getMessage() is null.
                        if (!emitter.isDisposed()) {
                            emitter.onError(new Throwable(msg));
                        }
                    }
                }, map);
            }
        });
    }

    public Observable<ProductDetailComposeBean> getGoodsDetailCompose(final Map<String, String> map) {
        // Same pattern as getGoodsDetail, fetching the compose data for the keys goodsId and an
        // optional goodsCode.
        return Observable.create(new ObservableOnSubscribe<ProductDetailComposeBean>() {
            @Override
            public void subscribe(final ObservableEmitter<ProductDetailComposeBean> emitter) throws Exception {
                ShopApi.getProductDetailCompose(new IHttpCallback<ProductDetailComposeBean>() {
                    @Override
                    public void onNext(ProductDetailComposeBean productDetailBean) {
                        emitter.onNext(productDetailBean);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (!emitter.isDisposed()) {
                            emitter.onError(new Throwable(msg));
                        }
                    }
                }, map);
            }
        });
    }

    /**
     * 商品 商品评论列表
     */
    public Observable<ProductCommentBean> getGoodsComment(final Map<String, String> map) {
        return Observable.create(new ObservableOnSubscribe<ProductCommentBean>() {
            @Override
            public void subscribe(final ObservableEmitter<ProductCommentBean> emitter) throws Exception {
                // The map carries the paging and filter keys built by the presenter, so each page
                // of comments is a separate subscription.
                ShopApi.getProductComments(new IHttpCallback<ProductCommentBean>() {
                    @Override
                    public void onNext(ProductCommentBean productDetailBean) {
                        emitter.onNext(productDetailBean);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (!emitter.isDisposed()) {
                            emitter.onError(new Throwable(msg));
                        }
                    }
                }, map);
            }
        });
    }

    /**
     * 收藏商品
     */
    public Observable<Object> delCollectRequestModel(final Map<String, String> params) {
        // Uses SimpleHttpCallback rather than IHttpCallback and posts the params to the cart
        // action call; the emitted value is an untyped Object that the presenter uses only as a
        // success signal.
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(final ObservableEmitter<Object> emitter) throws Exception {
                // Both onNext and onError are forwarded to the emitter for this request.
                ShopApi.postCartAction(new SimpleHttpCallback<Object>() {
                    @Override
                    public void onNext(Object objectBaseBean) {
                        emitter.onNext(objectBaseBean);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (!emitter.isDisposed()) {
                            emitter.onError(new Throwable(msg));
                        }
                    }
                }, params);
            }
        });
    }


    /**
     * 获取优惠卷
     *
     * @param commodityID 商品ID
     * @param couponsID   优惠券ID
     */
    public Observable<Object> getCouponsMode(final String commodityID, final String couponsID) {
        // The map is built when the method is called, not on subscribe, so every subscription to
        // the returned Observable reuses these two values.
        final Map<String, String> map = new HashMap<>();
        map.put("commodityID", commodityID);
        map.put("couponsID", couponsID);
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(final ObservableEmitter<Object> emitter) {
                ShoppingApiCalls.getCoupons(new IHttpCallback<Object>() {
                    @Override
                    public void onNext(Object baseBean) {
                        emitter.onNext(baseBean);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (!emitter.isDisposed()) {
                            emitter.onError(new Throwable(msg));
                        }
                    }
                }, map);
            }
        });
    }


    public Observable<ProductCartNumBean> getCartNum() {
        return Observable.create(new ObservableOnSubscribe<ProductCartNumBean>() {
            @Override
            public void subscribe(final ObservableEmitter<ProductCartNumBean> emitter) throws Exception {
                // The cart count request takes no parameters, unlike the other calls here.
                ShoppingApiCalls.getCartNumber(new IHttpCallback<ProductCartNumBean>() {
                    @Override
                    public void onNext(ProductCartNumBean productCartNumBean) {
                        emitter.onNext(productCartNumBean);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (!emitter.isDisposed()) {
                            emitter.onError(new Throwable(msg));
                        }
                    }
                });
            }
        });
    }
}
