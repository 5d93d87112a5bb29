/*
 * Callbacks the presenter uses to deliver binding state and report finished bind or unbind
 * requests.
 */
package com.GarsaFen.vc.ui.mine.setting.binding_state;

import com.lorriria.lib.mvp.IView2;

public interface IBingingStateView extends IView2 {
    void bindingStateView(BingingStateEntity bingingStateEntity);

    void bindingView();

    void unbindView();
}
