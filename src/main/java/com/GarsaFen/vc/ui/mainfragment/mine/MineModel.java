/*
 * Wraps each callback-based ApiCalls request in an RxJava Observable so MinePresenter can
 * subscribe to it. Every method has the same shape: Observable.create runs its lambda on each
 * subscription, the lambda starts one ApiCalls request with a SimpleHttpCallback, and that
 * callback's onNext passes the parsed entity to the emitter. No state is kept between calls, so
 * subscribing twice to one returned Observable sends the request twice.
 */
package com.GarsaFen.vc.ui.mainfragment.mine;

import com.GarsaFen.vc.sign.api.ApiCalls;
import com.GarsaFen.vc.ui.activitys.checkIn.home.CheckInSuccessBean;
import com.lorriria.lib.mvp.IModel;
import com.walid.rxretrofit.interfaces.SimpleHttpCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.util.Map;

public class MineModel implements IModel{

    /**
     * Nothing is requested when this method returns; getUserInfo runs only once something
     * subscribes, which MinePresenter.requestUserInfo does through $subScriber.
     */
    public Observable<ResUserInfoEntity> personInfoModel() {
        return Observable.create((ObservableOnSubscribe<ResUserInfoEntity>) emitter -> ApiCalls.getUserInfo(new SimpleHttpCallback<ResUserInfoEntity>() {
            @Override
            public void onNext(ResUserInfoEntity resUserInfoEntity) {
                emitter.onNext(resUserInfoEntity);
            }
        }));
    }

    public Observable<ResMineEntity> showMineModel() {
        return Observable.create((ObservableOnSubscribe<ResMineEntity>) emitter -> ApiCalls.getMineData(new SimpleHttpCallback<ResMineEntity>() {
            @Override
            public void onNext(ResMineEntity resMineEntity) {
                emitter.onNext(resMineEntity);
            }
        }));
    }

    public Observable<IsAuthenticationEntity> isAuthentication() {
        return Observable.create((ObservableOnSubscribe<IsAuthenticationEntity>) emitter -> ApiCalls.isAuthentication(new SimpleHttpCallback<IsAuthenticationEntity>() {
            @Override
            public void onNext(IsAuthenticationEntity resMineEntity) {
                emitter.onNext(resMineEntity);
            }
        }));
    }

    public Observable<CheckInSuccessBean> getCheckStatus() {
        return Observable.create((ObservableOnSubscribe<CheckInSuccessBean>) emitter -> ApiCalls.getSignStatus(new SimpleHttpCallback<CheckInSuccessBean>() {
            @Override
            public void onNext(CheckInSuccessBean resMineEntity) {
                emitter.onNext(resMineEntity);
            }
        }));
    }

    public Observable<IsOpenEntity> isOpen() {
        return Observable.create((ObservableOnSubscribe<IsOpenEntity>) emitter -> ApiCalls.isNeiGouOpen(new SimpleHttpCallback<IsOpenEntity>() {
            @Override
            public void onNext(IsOpenEntity resMineEntity) {
                emitter.onNext(resMineEntity);
            }
        }));
    }

    /**
     * The check and the submission both resolve to isCertificationBean, so the caller reads the
     * same isDistributor field before and after submitting.
     */
    public Observable<isCertificationBean> isCouponCertification() {
        return Observable.create((ObservableOnSubscribe<isCertificationBean>) emitter -> ApiCalls.isShareDistributor(new SimpleHttpCallback<isCertificationBean>() {
            @Override
            public void onNext(isCertificationBean resMineEntity) {
                emitter.onNext(resMineEntity);
            }
        }));
    }

    public Observable<isCertificationBean> toCouponCertification(Map<String, String> map) {
        // The map is passed after the callback and is neither read nor changed here; MinePresenter
        // fills it with a single username entry.
        return Observable.create((ObservableOnSubscribe<isCertificationBean>) emitter -> ApiCalls.authShareCoupon(new SimpleHttpCallback<isCertificationBean>() {
            @Override
            public void onNext(isCertificationBean resMineEntity) {
                emitter.onNext(resMineEntity);
            }
        }, map));
    }
}
