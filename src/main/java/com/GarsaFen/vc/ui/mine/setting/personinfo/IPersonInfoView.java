/*
 * Callback telling the profile screen that an update request returned user info.
 */
package com.GarsaFen.vc.ui.mine.setting.personinfo;

import com.GarsaFen.vc.ui.mainfragment.mine.ResUserInfoEntity;
import com.lorriria.lib.mvp.IView2;

public interface IPersonInfoView extends IView2 {
    void respUpdateUserInfoView(ResUserInfoEntity resUserInfoEntity);
}
