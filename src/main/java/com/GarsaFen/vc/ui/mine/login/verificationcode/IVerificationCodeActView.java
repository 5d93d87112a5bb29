/*
 * Callbacks the presenter uses to report a code check's result or its error message.
 */
package com.GarsaFen.vc.ui.mine.login.verificationcode;

import com.lorriria.lib.mvp.IView2;

public interface IVerificationCodeActView extends IView2 {

    void verificationCodeView(VerificationCode verificationCode);
    void verificationCodeView(String msg);

}
