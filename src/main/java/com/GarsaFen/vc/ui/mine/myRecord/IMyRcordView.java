/*
 * The callbacks the record presenter uses to deliver a page of records and to confirm a delete-all
 * or a delete of the given ids.
 */
package com.GarsaFen.vc.ui.mine.myRecord;

import com.lorriria.lib.mvp.IView2;

import java.util.List;

public interface IMyRcordView extends IView2 {
    void getRecordListView(List<MyRecordItem> list);

    void delResponseView();

    void delResponseView(String id);
}
