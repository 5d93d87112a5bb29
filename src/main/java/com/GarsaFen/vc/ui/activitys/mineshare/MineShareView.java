/*
 * Callback the presenter uses to hand the loaded MineShareBean to the screen.
 */
package com.GarsaFen.vc.ui.activitys.mineshare;

import com.lorriria.lib.mvp.IView2;

public interface MineShareView extends IView2 {
    void shareInfo(MineShareBean shareBean);
}
