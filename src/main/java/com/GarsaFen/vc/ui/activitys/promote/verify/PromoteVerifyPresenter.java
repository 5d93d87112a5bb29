/*
 * Packs the job code and name into a request map and subscribes to the model's Observable via
 * $subScriber. When any result arrives, it tells the view verifySuccess without inspecting the
 * result's content.
 */
package com.GarsaFen.vc.ui.activitys.promote.verify;

import com.lorriria.lib.util.http.HttpSubscriber2;
import com.lorriria.lib.mvp.MartianPersenter;

import java.util.HashMap;
import java.util.Map;

class PromoteVerifyPresenter extends MartianPersenter<PromoteVerifyView, PromoteVerifyModel> {

    PromoteVerifyPresenter(PromoteVerifyView iView) {
        super(iView);
    }

    public void promoteVerify(String jobId,String jobName) {
        // The map holds exactly two entries: job_code for jobId and name for jobName.
        Map<String,String>map = new HashMap<>(2);
        map.put("job_code",jobId);
        map.put("name",jobName);
        $subScriber(model.promoteVerify(map), new HttpSubscriber2<Object>() {
            @Override
            public void onNext(Object bean) {
                // With a null view, the success is dropped without notice.
                if (iView != null) {
                    iView.verifySuccess();
                }
            }
        });
    }

    @Override
    protected PromoteVerifyModel createModel() {
        return new PromoteVerifyModel();
    }
}
