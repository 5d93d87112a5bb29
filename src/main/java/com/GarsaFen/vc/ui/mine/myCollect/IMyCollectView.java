/*
 * Callbacks for a screen showing collected items: one receives their list, the other reports a
 * successful delete.
 */
package com.GarsaFen.vc.ui.mine.myCollect;

import com.lorriria.lib.mvp.IView2;

import java.util.List;

public interface IMyCollectView extends IView2 {
    void collectListView(List<MyCollectItem> list);

    /**
     * The collect/delete request succeeded.
     */
    void delResponseView();
}
