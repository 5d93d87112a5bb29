/*
 * Callbacks the activity implements to receive one share-free activity detail and the list of
 * registrations.
 */
package com.GarsaFen.vc.ui.activitys.shareFree;

import com.lorriria.lib.mvp.IView;

import java.util.List;

public interface IShareFreeView extends IView{
    void activityDetail(ShareFree shareFree);
    void registerList(List<RegisterList> registerLists);
}
