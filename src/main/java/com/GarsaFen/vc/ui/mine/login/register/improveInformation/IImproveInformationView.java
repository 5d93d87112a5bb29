/*
 * Callback the presenter uses once the user info has been saved.
 */
package com.GarsaFen.vc.ui.mine.login.register.improveInformation;

import com.lorriria.lib.mvp.IView2;

public interface IImproveInformationView extends IView2 {

    void completeUserInfo();
}
