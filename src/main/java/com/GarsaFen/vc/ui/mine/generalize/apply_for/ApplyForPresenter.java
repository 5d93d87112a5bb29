/*
 * Sits between ApplyForActivity and ApplyForModel. Each public method asks the model for an
 * Observable, subscribes to it through $subScriber with an HttpSubscriber2, and reports success
 * back to the view. The two submit methods build the same six-key parameter map from the form
 * values. Only the detail request notifies the view on failure; the other three leave failures to
 * HttpSubscriber2 and never call the view.
 */
package com.GarsaFen.vc.ui.mine.generalize.apply_for;

import com.lorriria.lib.util.http.HttpSubscriber2;
import com.lorriria.lib.mvp.MartianPersenter;

import java.util.HashMap;
import java.util.Map;

public class ApplyForPresenter extends MartianPersenter<IApplyForView, ApplyForModel> {
    public ApplyForPresenter(IApplyForView iView) {
        super(iView);
    }

    @Override
    protected ApplyForModel createModel() {
        return new ApplyForModel();
    }

    /**
     *查看申请详情
     */
    public void applyDistributionDetail() {
        $subScriber(model.applyDistributionDetail(), new HttpSubscriber2<DistributionDetailEntity>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed load still reaches the view, with an empty entity, so the activity
                // still runs its fill-in and editability step.
                iView.applyDistributionDetail(new DistributionDetailEntity());
            }

            @Override
            public void onNext(DistributionDetailEntity entity) {
                super.onNext(entity);
                iView.applyDistributionDetail(entity);
            }
        });
    }

    /**
     *删除申请
     */
    public void deleteApply() {
        $subScriber(model.deleteApply(), new HttpSubscriber2<Object>() {
            @Override
            public void onError(Throwable e) {
                // The view is not called on failure, so the screen stays open with the form as
                // entered.
                super.onError(e);
            }

            @Override
            public void onNext(Object object) {
                super.onNext(object);
                iView.deleteApply();
            }
        });
    }

    /**
     *编辑推广申请
     */
    public void editorDistribution(String shopName, String address, String name, String mobile, String doorPhoto, String jobCode) {
        // doorPhoto carries the comma-joined photo URLs built by the activity, and jobCode is
        // empty when the field showed 无.
        Map<String, String> map = new HashMap<>();
        map.put("shopName", shopName);
        map.put("address", address);
        map.put("name", name);
        map.put("mobile", mobile);
        map.put("doorPhoto", doorPhoto);
        map.put("jobCode", jobCode);

        $subScriber(model.editorDistribution(map), new HttpSubscriber2<Object>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(Object object) {
                super.onNext(object);
                iView.editorDistribution();
            }
        });
    }

    /**
     *申请成为兼职
     */
    public void partTimeJobDistribution(String shopName, String address, String name, String mobile, String doorPhoto, String jobCode) {
        // Same parameters as editorDistribution; only the model call and the view callback differ.
        Map<String, String> map = new HashMap<>();
        map.put("shopName", shopName);
        map.put("address", address);
        map.put("name", name);
        map.put("mobile", mobile);
        map.put("doorPhoto", doorPhoto);
        map.put("jobCode", jobCode);

        $subScriber(model.partTimeJobDistribution(map), new HttpSubscriber2<Object>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(Object object) {
                super.onNext(object);
                iView.partTimeJobDistribution();
            }
        });
    }
}
