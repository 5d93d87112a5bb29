/*
 * Callbacks that AddEvaluationPresenter uses to report submit results, the B2C coupon list and
 * loaded label data to the add-evaluation screen.
 */
package com.GarsaFen.vc.ui.mine.evaluation;

import com.GarsaFen.vc.ui.mine.order.details.PopUpsEntity;
import com.lorriria.lib.mvp.IView;

import java.util.List;

public interface IAddEvaluationView extends IView {
    void commitSuccess();

    void commitSuccessB2C(List<PopUpsEntity.CouponBean.CouponsListBean> couponsList);

    void commitError();

    void deliveryLabels(DeliveryLabelsEntity entity);

    void productLables(List<ProductLablesEntity> entities);
}
