/*
 * Callback through which CombineOrderListPresenter hands each loaded combined-order list to the
 * screen.
 */
package com.GarsaFen.vc.ui.mine.order;

import com.lorriria.lib.mvp.IView;

import java.util.List;

public interface ICombineOrderListView extends IView {
    void combineOrderList(List<CombineOrderListEntity> result);
}
