/*
 * Model layer that turns each cart-related callback request into an RxJava Observable. Every
 * method wraps one service call in Observable.create, so nothing is sent until someone subscribes.
 * Each subscriber triggers its own request, with a fresh callback bound to its emitter. Parameter
 * maps are handed to the service unchanged, and results and errors reach the subscriber only
 * through the callback classes.
 */
package com.GarsaFen.vc.ui.activitys.internalPurchase.shoppingCart;

import com.GarsaFen.vc.purchase.PurchaseService;
import com.GarsaFen.vc.trolley.api.ShoppingApiCalls;
import com.GarsaFen.vc.ui.mainfragment.shoppingTrolley.RecommendDIY;
import com.lorriria.lib.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class ShoppingTrolleyActMode implements IModel {

    public Observable<ShoppingTrolleyEntity> cartListMode() {
        // A second subscription to the same Observable issues a second cart-list request.
        return Observable.create(subscriber -> {
            PurchaseService.getCartList(new CartListCallback(ShoppingTrolleyActMode.this, subscriber));
        });
    }

    public Observable<Object> compileCommodityQuantityModel(Map<String, String> params) {
        return Observable.create(subscriber -> {
            PurchaseService.compileQuantity(new CompileQuantityCallback(ShoppingTrolleyActMode.this, subscriber), params);
        });
    }

    public Observable<Object> deleteCommodityModel(Map<String, String> params) {
        return Observable.create(subscriber -> {
            PurchaseService.deleteCommodity(new DeleteCommodityCallback(ShoppingTrolleyActMode.this, subscriber), params);
        });
    }

    public Observable<Object> selectCartStateModel(Map<String, String> params) {
        return Observable.create(subscriber -> {
            PurchaseService.selectCartState(new SelectCartStateCallback(ShoppingTrolleyActMode.this, subscriber), params);
        });
    }

    public Observable<List<RecommendDIY.Recommend>> recommdGoodsModel(Map<String, String> params) {
        return Observable.create(subscriber -> {
            // Recommendations go through ShoppingApiCalls rather than PurchaseService, but use the
            // same callback-to-emitter pattern.
            ShoppingApiCalls.getRecommendList(new RecommendGoodsCallback(ShoppingTrolleyActMode.this, subscriber), params);
        });
    }

    public Observable<Object> cartAddToShoppingCarModel(Map<String, String> params) {
        return Observable.create(subscriber -> {
            PurchaseService.addToCart(new AddToCartCallback(ShoppingTrolleyActMode.this, subscriber), params);
        });
    }
}
