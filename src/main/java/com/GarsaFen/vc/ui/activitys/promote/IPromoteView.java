/*
 * Screen callback that receives the distributor check result from the presenter.
 */
package com.GarsaFen.vc.ui.activitys.promote;

import com.lorriria.lib.mvp.IView2;

public interface IPromoteView extends IView2 {
    void isDistributor(PromoteBean promoteBean);
}
