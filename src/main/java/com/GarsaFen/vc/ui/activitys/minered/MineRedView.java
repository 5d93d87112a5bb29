/*
 * Callback through which the presenter gives a fetched MineRedBean to the screen.
 */
package com.GarsaFen.vc.ui.activitys.minered;

import com.lorriria.lib.mvp.IView2;

public interface MineRedView extends IView2 {

    void mineRed(MineRedBean mineRedBean);
}
