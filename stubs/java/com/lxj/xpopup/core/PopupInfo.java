// Stand-in for XPopup 1.x (not served): display options of one popup.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public View atView;
    public Boolean dismissOnBackPressed = true, dismissOnTouchOutside = true;
    public XPopupCallback callback;
}
