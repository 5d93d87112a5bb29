/*
 * Callbacks through which the presenter delivers loaded details and withdrawal-request success.
 */
package com.GarsaFen.vc.ui.mine.generalize.details;

import com.lorriria.lib.mvp.IView2;

public interface IGeneralizeDetailsView extends IView2 {
    void partTimeDistributionDetail(GeneralizeDetailsEntity generalizeDetailsEntity);
    void applyRecord();

}
