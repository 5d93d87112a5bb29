/*
 * Turns the three form values into a request map, subscribes to PurchaseVerifyModel.ngVerify
 * through the base class's $subScriber, and tells the view when the result arrives.
 */
package com.GarsaFen.vc.ui.activitys.internalPurchase.verify;

import com.lorriria.lib.util.http.HttpSubscriber2;
import com.lorriria.lib.mvp.MartianPersenter;

import java.util.HashMap;
import java.util.Map;

public class PurchaseVerifyPresenter extends MartianPersenter<PurchaseVerifyView, PurchaseVerifyModel> {

    public PurchaseVerifyPresenter(PurchaseVerifyView iView) {
        super(iView);
    }


    public void ngVerify(String name, String job_code, String id_card) {
        // The keys name, job_code and id_card are the parameter names sent with the request; the
        // values are passed unchanged.
        Map<String, String> param = new HashMap<>();
        param.put("name", name);
        param.put("job_code", job_code);
        param.put("id_card", id_card);
        $subScriber(model.ngVerify(param), new HttpSubscriber2<Object>() {
            @Override
            public void onNext(Object object) {
                // The view may have been detached by the time the response arrives, so success is
                // reported only while it is still present.
                if (iView != null)
                    iView.sendVerifySuccess();
            }
        });
    }

    @Override
    protected PurchaseVerifyModel createModel() {
        return new PurchaseVerifyModel();
    }

}
