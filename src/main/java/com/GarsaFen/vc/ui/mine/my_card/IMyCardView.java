/*
 * View contract through which the presenter hands over the loaded member-card list.
 */
package com.GarsaFen.vc.ui.mine.my_card;

import com.lorriria.lib.mvp.IView2;

import java.util.List;

public interface IMyCardView extends IView2 {

    /**
     * 会员卡列表
     */
    void MyCardView(List<MyCardEntity> list);
}
