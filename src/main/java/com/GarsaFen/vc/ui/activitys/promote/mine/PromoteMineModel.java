/*
 * Wraps ApiCalls.getPromoteMine in an Observable that starts a new request through a fresh
 * callback on each subscription.
 */
package com.GarsaFen.vc.ui.activitys.promote.mine;

import com.GarsaFen.vc.api.shop.ApiCalls;
import com.lorriria.lib.mvp.IModel;

import io.reactivex.Observable;

public class PromoteMineModel implements IModel {
    public Observable<PromoteMineBean> promoteMineInfo() {
        return Observable.create(emitter -> ApiCalls.getPromoteMine(new PromoteMineCallback(this, emitter)));
    }
}
