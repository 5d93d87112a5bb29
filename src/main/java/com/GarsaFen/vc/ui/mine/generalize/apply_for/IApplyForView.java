/*
 * View callbacks for the distribution application screen; applyDistributionDetail receives the
 * loaded DistributionDetailEntity.
 */
package com.GarsaFen.vc.ui.mine.generalize.apply_for;

import com.lorriria.lib.mvp.IView2;

public interface IApplyForView extends IView2 {
    void partTimeJobDistribution();

    void applyDistributionDetail(DistributionDetailEntity entity);

    void deleteApply();

    void editorDistribution();
}
