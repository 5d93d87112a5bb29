/*
 * Wraps the promotion QR request in an Observable. The request is issued each time the Observable
 * is subscribed, and results are delivered through PromoteQrModel$1.
 */
package com.GarsaFen.vc.ui.activitys.promote.qr;

import com.GarsaFen.vc.api.shop.ApiCalls;
import com.lorriria.lib.mvp.IModel;

import io.reactivex.Observable;

public class PromoteQrModel implements IModel {

    public Observable<PromoteQrBean> promoteQrCode() {
        return Observable.create(subscriber ->
                ApiCalls.getPromoteQr(new PromoteQrModel$1(this, subscriber)));
    }
}
