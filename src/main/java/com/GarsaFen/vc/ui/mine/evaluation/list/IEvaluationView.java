/*
 * View contract the presenter calls back, with one method per list type; each receives an empty
 * list when its request fails.
 */
package com.GarsaFen.vc.ui.mine.evaluation.list;

import com.lorriria.lib.mvp.IView2;

import java.util.List;

public interface IEvaluationView extends IView2 {
    void getEvalutionList(List<EvaluationListEntiry> evaluationListEntiries);

    void getEvalutionCompleteList(List<EvaluationListEntiry.ProductEvaluation> evaluationListEntiries);
}
