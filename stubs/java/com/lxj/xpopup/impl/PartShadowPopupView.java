// Stand-in for XPopup 1.x (not served): full-width popup dropped below the builder's atView.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;

import com.lxj.xpopup.core.BasePopupView;

public class PartShadowPopupView extends BasePopupView {
    public PartShadowPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getPopupGravity() {
        return Gravity.TOP;
    }

    @Override
    protected boolean isFullWidth() {
        return true;
    }
}
