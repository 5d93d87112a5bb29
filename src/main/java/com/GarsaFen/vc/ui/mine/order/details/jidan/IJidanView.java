/*
 * Callbacks the presenter uses to hand a Jidan_preOrder preview to the page and to report a
 * finished submit.
 */
package com.GarsaFen.vc.ui.mine.order.details.jidan;

import com.GarsaFen.vc.ui.mine.order.details.Jidan_preOrder;
import com.lorriria.lib.mvp.IView;

public interface IJidanView extends IView {
    void jidan_preOrder(Jidan_preOrder data);
    void jidan_submitOrder();
}
