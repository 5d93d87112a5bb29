/*
 * Contract through which the presenter delivers each fetched PromoteMineBean.
 */
package com.GarsaFen.vc.ui.activitys.promote.mine;

import com.lorriria.lib.mvp.IView2;

public interface PromoteMineView extends IView2 {
    void sendInfo(PromoteMineBean bean);
}
