package com.GarsaFen.vc.ui.mine.login.login;

import com.GarsaFen.vc.ui.mainfragment.mine.ResUserInfoEntity;
import com.lorriria.lib.mvp.IView2;

//登录
public interface IloginActView  extends IView2{
    //登录
    void loginView(ResUserInfoEntity obj);
}
