/*
 * Callback the presenter uses to tell the screen that saving succeeded.
 */
package com.GarsaFen.vc.ui.mainactivity.realName;

import com.lorriria.lib.mvp.IView2;

public interface RealNameView extends IView2 {
    void saveUserRealInfo();
}
