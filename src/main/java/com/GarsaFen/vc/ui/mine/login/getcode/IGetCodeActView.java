/*
 * Success callback for a sent verification code.
 */
package com.GarsaFen.vc.ui.mine.login.getcode;

import com.lorriria.lib.mvp.IView;

//获取验证码
public interface IGetCodeActView extends IView{
    void sendVerificationCodeView();
}
