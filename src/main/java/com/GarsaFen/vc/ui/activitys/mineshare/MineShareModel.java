/*
 * Turns the two share API calls into Observables. Each Observable emits the bean delivered to the
 * SimpleHttpCallback's onNext. Observable.create runs the API call only when something subscribes.
 * Neither Observable calls onComplete or onError in this code.
 */
package com.GarsaFen.vc.ui.activitys.mineshare;

import com.GarsaFen.vc.sign.api.ApiCalls;
import com.lorriria.lib.mvp.IModel;
import com.walid.rxretrofit.interfaces.SimpleHttpCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

public class MineShareModel implements IModel {

    /**
     * Feeds the presenter's getShareInfo, whose result fills the screen.
     */
    public Observable<MineShareBean> getShareInfo() {
        return Observable.create((ObservableOnSubscribe<MineShareBean>) subscribe ->
                ApiCalls.getShareDistributeDetail(new SimpleHttpCallback<MineShareBean>() {
                    @Override
                    public void onNext(MineShareBean mineShareBean) {
                        subscribe.onNext(mineShareBean);
                    }
                }));
    }

    /**
     * Feeds the presenter's getShareResult, which is called after a completed share.
     */
    public Observable<MineShareBean> getShareResult() {
        return Observable.create((ObservableOnSubscribe<MineShareBean>) subscribe ->
                ApiCalls.shareCoupons(new SimpleHttpCallback<MineShareBean>() {
                    @Override
                    public void onNext(MineShareBean mineShareBean) {
                        subscribe.onNext(mineShareBean);
                    }
                }));
    }
}
