package com.GarsaFen.vc.ui.mine.login.changePsw;

import com.lorriria.lib.mvp.IView2;

//修改密码
public interface IChangePswActView extends IView2{
    //修改密码
    void modifyPswView(TokenEntity obj);
}
