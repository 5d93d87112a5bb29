/*
 * Sends evaluation and label requests for the add-evaluation screen and hands each result to an
 * IAddEvaluationView. Every method asks AddEvaluationModel for the matching request and passes it
 * with an HttpSubscriber2 to $subScriber. Each callback then calls exactly one view method. On
 * failure the two label methods still give the view an empty object, so the screen gets a value
 * either way, while the two submit methods report failure through commitError.
 */
package com.GarsaFen.vc.ui.mine.evaluation;

import com.GarsaFen.vc.ui.mine.order.details.PopUpsEntity;
import com.lorriria.lib.mvp.MartianPersenter;
import com.lorriria.lib.util.http.HttpSubscriber2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddEvaluationPresenter extends MartianPersenter<IAddEvaluationView, AddEvaluationModel> {

    public AddEvaluationPresenter(IAddEvaluationView iView) {
        super(iView);
    }

    @Override
    protected AddEvaluationModel createModel() {
        return new AddEvaluationModel();
    }

    /**
     * Submits an evaluation with the caller's map unchanged. The response body is ignored, and the
     * result reaches the view only as commitSuccess or commitError.
     */
    public void addEvaluationPresenter(Map<String, String> map) {
        $subScriber(model.addEvaluationModel(map),  // 评价
                new HttpSubscriber2<Object>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        iView.commitError();
                    }

                    @Override
                    public void onNext(Object entity) {
                        super.onNext(entity);
                        iView.commitSuccess();
                    }
                });
    }


    // ------------b2c
    public void addEvaluationPresenter2(Map<String, String> map) {
        // Follows the same submission flow, but the response is a coupon list passed on through
        // commitSuccessB2C. Errors share commitError with the plain submit.
        $subScriber(model.addEvaluationModel2(map),  // 评价
                new HttpSubscriber2<List<PopUpsEntity.CouponBean.CouponsListBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        iView.commitError();
                    }

                    @Override
                    public void onNext(List<PopUpsEntity.CouponBean.CouponsListBean> couponsListBeans) {
                        super.onNext(couponsListBeans);
                        iView.commitSuccessB2C(couponsListBeans);
                    }
                });
    }

    /**
     * Requests delivery labels for one order with the keys order_id and type. A null orderId or
     * type is put into the map as is.
     */
    public void deliveryLabels(String orderId, String type) {
        Map<String, String> map = new HashMap<>();
        map.put("order_id", orderId);
        map.put("type", type);

        $subScriber(model.deliveryLabels(map),  // 评价
                new HttpSubscriber2<DeliveryLabelsEntity>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A fresh entity has null lists and a type of 0, so the view must cope
                        // with missing satisfaction and unsatisfaction lists.
                        iView.deliveryLabels(new DeliveryLabelsEntity());
                    }

                    @Override
                    public void onNext(DeliveryLabelsEntity entity) {
                        super.onNext(entity);
                        iView.deliveryLabels(entity);
                    }
                });
    }

    public void productLables(String orderId, String type) {
        Map<String, String> map = new HashMap<>();
        map.put("order_id", orderId);
        map.put("type", type);

        $subScriber(model.productLables(map),   // 评价
                new HttpSubscriber2<List<ProductLablesEntity>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // An empty list rather than null lets the view treat failure as having no
                        // product labels.
                        iView.productLables(new ArrayList<>());
                    }

                    @Override
                    public void onNext(List<ProductLablesEntity> productLablesEntities) {
                        super.onNext(productLablesEntities);
                        iView.productLables(productLablesEntities);
                    }
                });
    }
}
