/*
 * Callback through which the presenter delivers each store user list response.
 */
package com.GarsaFen.vc.ui.mine.generalize.storeUserList;

import com.lorriria.lib.mvp.IView2;

public interface IStoreUserListView extends IView2 {

    void storeUserList(StoreUserListEntity data);
}
