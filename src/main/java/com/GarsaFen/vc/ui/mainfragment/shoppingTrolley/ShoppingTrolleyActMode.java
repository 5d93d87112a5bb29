/*
 * Wraps each callback-based cart request of ShoppingApiCalls in an RxJava Observable so the
 * presenter can subscribe to it. Every method follows one pattern. Observable.create starts the
 * API call on subscription. The callback's onNext forwards the parsed result to the emitter. The
 * callback's onError turns a failure into an error signal, unless the subscriber has already
 * disposed. Request parameters arrive as a string map built by the caller and are handed straight
 * to the API call, and the class keeps no state of its own.
 */
package com.GarsaFen.vc.ui.mainfragment.shoppingTrolley;

import com.GarsaFen.vc.trolley.api.ShoppingApiCalls;
import com.GarsaFen.vc.ui.mine.order.list.BuyAgain;
import com.GarsaFen.vc.ui.product.details.ProductCartNumBean;
import com.lorriria.lib.mvp.IModel;
import com.walid.rxretrofit.interfaces.IHttpCallback;
import com.walid.rxretrofit.interfaces.SimpleHttpCallback;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * Model half of the cart screen's MVP pair; ShoppingTrolleyActPresenter builds one in createModel
 * and routes every request through it.
 */
public class ShoppingTrolleyActMode implements IModel {

        /**
         * 获取购物车列表
         */
        public Observable<ShoppingTrolleyEntity> cartListMode() {
            // Observable.create defers the work, so the lambda and its network call run only when
            // something subscribes, and run again for every new subscription.
            return Observable.create(emitter -> ShoppingApiCalls.getCartList(new IHttpCallback<ShoppingTrolleyEntity>() {
                @Override
                public void onError(int i, String msg) {
                    // The disposal check stops a failure that arrives after the subscriber has
                    // gone from being signalled; the int argument is dropped and only msg
                    // survives, wrapped in a plain Throwable.
                    if (!emitter.isDisposed()) {
                        emitter.onError(new Throwable(msg));
                    }
                }

                @Override
                public void onNext(ShoppingTrolleyEntity bean) {
                    emitter.onNext(bean);
                }
            }));
        }

        /**
         * 更改商品数量
         *
         * @param commodityInfo
         */
        public Observable<Object> compileCommodityQuantityModel(Map<String, String> commodityInfo) {
            // commodityInfo is passed after the callback; the presenter fills it with commodityID,
            // quantity and cart_type, and it ignores the untyped Object reply beyond knowing the
            // call succeeded.
            return Observable.create(emitter -> ShoppingApiCalls.compileCommodityQuantity(new IHttpCallback<Object>() {
                @Override
                public void onError(int i, String msg) {
                    if (!emitter.isDisposed()) {
                        emitter.onError(new Throwable(msg));
                    }
                }

                @Override
                public void onNext(Object bean) {
                    emitter.onNext(bean);
                }
            }, commodityInfo));
        }


        /**
         * 购物车商品选中或非选中
         */
        public Observable<Object> selectCartStateModel(Map<String, String> mapState) {
            // Same shape as the quantity change; the map carries commodityID, the selection state
            // under the key type, and cart_type.
            return Observable.create(emitter -> ShoppingApiCalls.selectCartState(new IHttpCallback<Object>() {
                @Override
                public void onError(int i, String msg) {
                    if (!emitter.isDisposed()) {
                        emitter.onError(new Throwable(msg));
                    }
                }

                @Override
                public void onNext(Object bean) {
                    emitter.onNext(bean);
                }
            }, mapState));
        }

        /**
         * 更换商品
         */
        public Observable<Object> updateReplaceGoods(Map<String, String> map) {
            // Uses SimpleHttpCallback rather than IHttpCallback, and on failure emits null instead
            // of a Throwable built from msg, so no server message reaches the subscriber for this
            // request.
            return Observable.create(emitter -> ShoppingApiCalls.updateReplaceGoods(new SimpleHttpCallback<Object>() {
                @Override
                public void onError(int i, String msg) {
                    if (!emitter.isDisposed()) {
                        emitter.onError(null);
                    }
                }

                @Override
                public void onNext(Object bean) {
                    emitter.onNext(bean);
                }
            }, map));
        }

        /**
         * 根据用户请求
         * 添加到购物车
         */
        public Observable<Object> cartAddToShoppingCarModel(Map<String, String> map) {
            // The callback is typed to BuyAgain but the Observable is declared as Object, so a
            // subscriber needs a cast to read BuyAgain fields; the presenter does not read them.
            return Observable.create(emitter -> ShoppingApiCalls.addToShoppingCart(new SimpleHttpCallback<BuyAgain>() {
                @Override
                public void onError(int i, String msg) {
                    if (!emitter.isDisposed()) {
                        emitter.onError(null);
                    }
                }

                @Override
                public void onNext(BuyAgain bean) {
                    emitter.onNext(bean);
                }
            }, map));
        }


        /**
         * 购物车推荐商品列表
         */
        public Observable<List<RecommendDIY.Recommend>> recommdGoodsModel(Map<String, String> map) {
            // Emits the whole list of RecommendDIY.Recommend items in one onNext; the map carries
            // the filter the presenter sets.
            return Observable.create(emitter -> ShoppingApiCalls.getRecommendList(new IHttpCallback<List<RecommendDIY.Recommend>>() {
                @Override
                public void onError(int i, String msg) {
                    if (!emitter.isDisposed()) {
                        emitter.onError(new Throwable(msg));
                    }
                }

                @Override
                public void onNext(List<RecommendDIY.Recommend> bean) {
                    emitter.onNext(bean);
                }
            }, map));
        }

        /**
         * 删除商品
         */

        public Observable<Object> deleteCommodityModel(Map<String, String> map) {
            // Deletes the item identified by commodityID and cart_type in the map; the reply is
            // forwarded untyped.
            return Observable.create(emitter -> ShoppingApiCalls.deleteCommodity(new IHttpCallback<Object>() {
                @Override
                public void onError(int i, String msg) {
                    if (!emitter.isDisposed()) {
                        emitter.onError(new Throwable(msg));
                    }
                }

                @Override
                public void onNext(Object bean) {
                    emitter.onNext(bean);
                }
            }, map));
        }

        /**
         * Same null-error shape as updateReplaceGoods; the map carries goods_id and cart_type.
         */
        public Observable<Object> changeToCart(Map<String, String> map) {
            return Observable.create(emitter -> ShoppingApiCalls.changeToCart(new SimpleHttpCallback<Object>() {
                @Override
                public void onError(int i, String msg) {
                    if (!emitter.isDisposed()) {
                        emitter.onError(null);
                    }
                }

                @Override
                public void onNext(Object bean) {
                    emitter.onNext(bean);
                }
            }, map));
        }

        /**
         * Counterpart of cartListMode that calls getB2cCartList and yields the same
         * ShoppingTrolleyEntity type, so the presenter can hand either list to the view in one
         * shape.
         */
        public Observable<ShoppingTrolleyEntity> btoccartList() {
            return Observable.create(emitter -> ShoppingApiCalls.getB2cCartList(new IHttpCallback<ShoppingTrolleyEntity>() {
                @Override
                public void onError(int i, String msg) {
                    if (!emitter.isDisposed()) {
                        emitter.onError(new Throwable(msg));
                    }
                }

                @Override
                public void onNext(ShoppingTrolleyEntity bean) {
                    emitter.onNext(bean);

                }
            }));
        }


    /**
     * 获取购物车数量
     *
     * */

    public Observable<ProductCartNumBean> getCartNum(){
        // Takes no parameters; the ProductCartNumBean it emits is what the presenter's getCartNum
        // posts on EventBus after an add or delete succeeds.
        return Observable.create(emitter -> ShoppingApiCalls.getCartNumber(new IHttpCallback<ProductCartNumBean>() {
            @Override
            public void onNext(ProductCartNumBean bean) {
                emitter.onNext(bean);
            }

            @Override
            public void onError(int i, String msg) {
                if (!emitter.isDisposed()) {
                    emitter.onError(new Throwable(msg));
                }
            }

        }));
    }

    }
