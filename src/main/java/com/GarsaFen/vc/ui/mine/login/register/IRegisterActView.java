package com.GarsaFen.vc.ui.mine.login.register;

import com.GarsaFen.vc.ui.mainfragment.mine.ResUserInfoEntity;
import com.lorriria.lib.mvp.IView2;

//注册
public interface IRegisterActView extends IView2 {
    //注册
    void registerView(ResUserInfoEntity obj);
}
