/*
 * Turns the verification submission into an Observable that calls submitOperation with the given
 * field map when subscribed, reporting back through PromoteVerifyModel$1.
 */
package com.GarsaFen.vc.ui.activitys.promote.verify;

import com.GarsaFen.vc.api.shop.ApiCalls;
import com.lorriria.lib.mvp.IModel;

import io.reactivex.Observable;

import java.util.Map;

public class PromoteVerifyModel implements IModel {

    public Observable<Object> promoteVerify(Map<String,String> map) {
        return Observable.create(subscriber ->
                ApiCalls.submitOperation(new PromoteVerifyModel$1(this, subscriber),map));
    }
}
