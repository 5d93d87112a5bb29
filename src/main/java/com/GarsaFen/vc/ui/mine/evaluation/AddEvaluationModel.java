/*
 * Wraps four callback-based shop API calls in RxJava Observables, each passing its params map
 * straight through. Submitting an evaluation and loading popup coupons turn callback errors into
 * stream errors, while the two label requests override only onNext. Observable.create defers each
 * call until subscription, and each subscription sends a new request.
 */
package com.GarsaFen.vc.ui.mine.evaluation;

import com.GarsaFen.vc.api.shop.ApiCalls;
import com.GarsaFen.vc.ui.mine.order.details.PopUpsEntity;
import com.lorriria.lib.mvp.IModel;
import com.walid.rxretrofit.interfaces.SimpleHttpCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;
import java.util.Map;

public class AddEvaluationModel  implements IModel{


    /**
     * Posts the evaluation params through postSettings and emits the server's reply as a plain
     * Object.
     */
    public Observable<Object> addEvaluationModel(final Map<String, String> params) {
        return Observable.create((ObservableOnSubscribe<Object>) e -> ApiCalls.postSettings(new SimpleHttpCallback<Object>() {
            @Override
            public void onError(int errorType, String errorMsg) {
                super.onError(errorType, errorMsg);
                // The disposed check keeps a late error from reaching a cancelled subscriber.
                // Otherwise RxJava 2 would pass it to its global error handler as undeliverable.
                if (!e.isDisposed()){
                    // The error type and message are not carried over, so subscribers see only a
                    // plain Exception.
                    e.onError(new Exception());
                }
            }

            @Override
            public void onNext(Object data) {
                e.onNext(data);

            }

        },params));
    }




    /**
     * Fetches delivery labels for the given params and emits each DeliveryLabelsEntity the
     * callback delivers.
     */
    public Observable<DeliveryLabelsEntity> deliveryLabels(final Map<String, String> params) {
        return Observable.create((ObservableOnSubscribe<DeliveryLabelsEntity>) e -> ApiCalls.getDeliveryLabels(new SimpleHttpCallback<DeliveryLabelsEntity>() {
            @Override
            public void onNext(DeliveryLabelsEntity data) {
                e.onNext(data);

            }

        },params));
    }

    /**
     * Same pattern for product labels, except that one callback delivers the whole list as a
     * single item.
     */
    public Observable<List<ProductLablesEntity>> productLables(final Map<String, String> params) {
        return Observable.create((ObservableOnSubscribe<List<ProductLablesEntity>>) e -> ApiCalls.getProductLabels(new SimpleHttpCallback<List<ProductLablesEntity>>() {
            @Override
            public void onNext(List<ProductLablesEntity> data) {
                e.onNext(data);

            }

        },params));
    }

    /**
     * Loads the popup coupon list, with the same error mapping and disposed check as
     * addEvaluationModel.
     */
    public Observable<List<PopUpsEntity.CouponBean.CouponsListBean>> addEvaluationModel2(final Map<String, String> params) {
        return Observable.create((ObservableOnSubscribe<List<PopUpsEntity.CouponBean.CouponsListBean>>) e -> ApiCalls.getPopUpCouponList(new SimpleHttpCallback<List<PopUpsEntity.CouponBean.CouponsListBean>>() {
            @Override
            public void onError(int errorType, String errorMsg) {
                super.onError(errorType, errorMsg);
                if (!e.isDisposed()){
                    e.onError(new Exception());
                }
            }

            @Override
            public void onNext(List<PopUpsEntity.CouponBean.CouponsListBean> data) {
                e.onNext(data);

            }

        },params));
    }





}
