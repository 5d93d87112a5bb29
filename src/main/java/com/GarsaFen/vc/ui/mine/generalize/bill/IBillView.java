/*
 * View callback that BillPresenter uses to deliver one page of bill records.
 */
package com.GarsaFen.vc.ui.mine.generalize.bill;

import com.lorriria.lib.mvp.IView2;

import java.util.List;

public interface IBillView extends IView2 {
    void recordList(List<BillEntity> entities);
}
