/*
 * Links IEvaluationView to EvaluationModel. Each public method subscribes to one model Observable
 * through the inherited $subScriber and passes the resulting list to the matching view callback.
 * On error the view is still called, with an empty list instead of none.
 */
package com.GarsaFen.vc.ui.mine.evaluation.list;

import com.lorriria.lib.mvp.MartianPersenter;
import com.lorriria.lib.util.http.HttpSubscriber2;

import java.util.ArrayList;
import java.util.List;

public class EvaluationPresenter extends MartianPersenter<IEvaluationView, EvaluationModel> {


    public EvaluationPresenter(IEvaluationView iView) {
        super(iView);
    }

    @Override
    protected EvaluationModel createModel() {
        return new EvaluationModel();
    }


    public void evalList(int pageIdx) {
        $subScriber(model.getEvaluationList(pageIdx), new HttpSubscriber2<List<EvaluationListEntiry>>(){


            @Override
            public void onError(Throwable e) {
                // super.onError runs first, and then the view gets an empty ArrayList rather than
                // null, so it can iterate the result without a null check.
                super.onError(e);
                iView.getEvalutionList(new ArrayList<EvaluationListEntiry>());
            }

            @Override
            public void onNext(List<EvaluationListEntiry> evaluationListEntiries) {
                super.onNext(evaluationListEntiries);
                iView.getEvalutionList(evaluationListEntiries);
            }
        });
    }

    /**
     * Same flow as evalList, but for the product-level evaluation records, with an empty list on
     * failure.
     */
    public void evalCompleteList(int pageIdx) {
        $subScriber(model.getEvaluationCompleteListModel(pageIdx), new HttpSubscriber2<List<EvaluationListEntiry.ProductEvaluation>>(){

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                iView.getEvalutionCompleteList(new ArrayList<EvaluationListEntiry.ProductEvaluation>());
            }

            @Override
            public void onNext(List<EvaluationListEntiry.ProductEvaluation> evaluationListEntiries) {
                super.onNext(evaluationListEntiries);
                iView.getEvalutionCompleteList(evaluationListEntiries);
            }
        });
    }


}
