/*
 * Callback the presenter uses to report a completed verification to the screen.
 */
package com.GarsaFen.vc.ui.activitys.promote.verify;

import com.lorriria.lib.mvp.IView2;

public interface PromoteVerifyView extends IView2{
    void verifySuccess();
}
