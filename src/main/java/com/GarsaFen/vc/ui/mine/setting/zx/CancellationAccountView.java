/*
 * Success callbacks for cancellation and its pre-check.
 */
package com.GarsaFen.vc.ui.mine.setting.zx;

import com.lorriria.lib.mvp.IView2;

public interface CancellationAccountView extends IView2 {
    void cancelAccount();

    void cancelAccountValidate(CancelAccountValidateBean zxAccountValidateBean);
}
