/*
 * Connects the view to the model. Each method subscribes to one model Observable through
 * $subScriber and reports the result back to the view through the IGeneralizeDetailsView
 * callbacks.
 */
package com.GarsaFen.vc.ui.mine.generalize.details;

import com.lorriria.lib.mvp.MartianPersenter;
import com.lorriria.lib.util.http.HttpSubscriber2;

import java.util.HashMap;
import java.util.Map;

public class GeneralizeDetailsPresenter extends MartianPersenter<IGeneralizeDetailsView, GeneralizeDetailsModel> {
    public GeneralizeDetailsPresenter(IGeneralizeDetailsView iView) {
        super(iView);
    }

    @Override
    protected GeneralizeDetailsModel createModel() {
        return new GeneralizeDetailsModel();
    }

    public void applyRecord(String sureWithdrawn) {
        Map<String,String> map = new HashMap<>();
        // The amount goes to the server under the key "money", as the text the activity passed in.
        map.put("money",sureWithdrawn);
        $subScriber(model.applyRecord(map), new HttpSubscriber2<Object>() {
            @Override
            public void onError(Throwable t) {
                // A failed request is handled only by the base subscriber. The view gets no
                // callback, so its status and button stay as they were.
                super.onError(t);
            }

            @Override
            public void onNext(Object generalizeDetailsEntity) {
                super.onNext(generalizeDetailsEntity);
                // The response object is not inspected. Any successful emission makes the view
                // reload the details.
                iView.applyRecord();

            }
        });
    }
    public void partTimeDistributionDetail(){
        $subScriber(model.partTimeDistributionDetail(), new HttpSubscriber2<GeneralizeDetailsEntity>() {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // On failure the view still receives a blank entity, so the screen is filled with
                // zeros and empty text, and sureWithdrawn resets to "0".
                iView.partTimeDistributionDetail(new GeneralizeDetailsEntity());

            }

            @Override
            public void onNext(GeneralizeDetailsEntity generalizeDetailsEntity) {
                super.onNext(generalizeDetailsEntity);
                iView.partTimeDistributionDetail(generalizeDetailsEntity);

            }
        });
    }
}
