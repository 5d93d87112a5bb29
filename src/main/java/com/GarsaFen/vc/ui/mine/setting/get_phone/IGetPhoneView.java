/*
 * Receives the hotline result, or an empty entity when the request fails.
 */
package com.GarsaFen.vc.ui.mine.setting.get_phone;

import com.lorriria.lib.mvp.IView2;

public interface IGetPhoneView extends IView2 {
    void telephoneView(GetPhoneEntity getPhoneEntity);
}
