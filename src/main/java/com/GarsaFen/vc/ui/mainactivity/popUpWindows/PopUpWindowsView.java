/*
 * Callbacks the presenter calls with fetched real-name info and the pop-up list.
 */
package com.GarsaFen.vc.ui.mainactivity.popUpWindows;

import com.lorriria.lib.mvp.IView2;

import java.util.List;

public interface PopUpWindowsView extends IView2 {
    void getUserRealInfo(UserRealInfo s);
    void getPopUpWindows(List<PopUpWindowsEntity> list);

}
