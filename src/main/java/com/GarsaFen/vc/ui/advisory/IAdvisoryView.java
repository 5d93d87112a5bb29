/*
 * Callback through which search results reach the advisory screen as a list.
 */
package com.GarsaFen.vc.ui.advisory;

import com.lorriria.lib.mvp.IView2;

import java.util.List;

public interface IAdvisoryView extends IView2 {
    void getAdvisoryListView(List<AdvisoryItemEntity> advisoryItemEntities);
}
