/*
 * Connects the details view to its model. createModel supplies the model, and
 * getEvaluationDetailsPresenter subscribes to the model's request through $subScriber with an
 * HttpSubscriber2, then hands each received entity to the view.
 */
package com.GarsaFen.vc.ui.mine.evaluation.details;

import com.lorriria.lib.mvp.MartianPersenter;
import com.lorriria.lib.util.http.HttpSubscriber2;

public class EvaluationDetailsPresenter extends MartianPersenter<IEvaluationDetailsVIew, EvaluationDetailsModel> {


    public EvaluationDetailsPresenter(IEvaluationDetailsVIew iView) {
        super(iView);

    }

    @Override
    protected EvaluationDetailsModel createModel() {
        return new EvaluationDetailsModel();
    }

    public void getEvaluationDetailsPresenter(String commentID, String store_type) {
        $subScriber(model.getEvaluationDetailsModel(commentID, store_type), new HttpSubscriber2<EvaluationDetailsEntity>() {
            @Override
            public void onNext(EvaluationDetailsEntity evaluationDetailsEntity) {
                // The base handler runs before the entity reaches the view. No onError is
                // overridden here, so failures go only through HttpSubscriber2's own handling.
                super.onNext(evaluationDetailsEntity);
                iView.getEvaluationDetailsView(evaluationDetailsEntity);
            }
        });
    }


}
