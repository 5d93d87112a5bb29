/*
 * Callbacks through which PromoteGivePresenter delivers phone lists, search results and a
 * completed transfer to the screen.
 */
package com.GarsaFen.vc.ui.activitys.promote.give;

import com.lorriria.lib.mvp.IView2;

import java.util.List;

public interface PromoteGiveView extends IView2 {
    void sendPhones(boolean isSearch,List<PromotePhoneBean.AllUserBean> allUserBeans);

    void sendSearch(List<PromotePhoneBean.AllUserBean> allUserBeans);

    void giveSuccess();
}
