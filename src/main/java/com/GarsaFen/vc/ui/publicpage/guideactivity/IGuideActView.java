/*
 * View contract through which the guide presenter delivers fetched guide data.
 */
package com.GarsaFen.vc.ui.publicpage.guideactivity;

import com.lorriria.lib.mvp.IView2;

public interface IGuideActView extends IView2 {
    void setGuideData(GuideEntity groupActEntity);
}
