/*
 * Callback through which the details presenter delivers a loaded evaluation.
 */
package com.GarsaFen.vc.ui.mine.evaluation.details;

import com.lorriria.lib.mvp.IView2;

public interface IEvaluationDetailsVIew extends IView2 {
    void getEvaluationDetailsView(EvaluationDetailsEntity evaluationDetailsEntity);

}
