// Stand-in for XPopup 1.x (not served): a FrameLayout holding the popup's layout, shown in a Dialog.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    private Dialog dialog;
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected int getMaxWidth() {
        return 0;
    }

    protected int getMaxHeight() {
        return 0;
    }

    /** Gravity of the popup in its window. */
    protected int getPopupGravity() {
        return Gravity.CENTER;
    }

    /** Whether the popup spans the window's width. */
    protected boolean isFullWidth() {
        return false;
    }

    /** Whether the popup fills the window. */
    protected boolean isFullScreen() {
        return false;
    }

    protected void onCreate() {
    }

    protected void doAfterShow() {
    }

    protected void onDismiss() {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxW = getMaxWidth(), maxH = getMaxHeight();
        if (maxW > 0 && MeasureSpec.getSize(widthMeasureSpec) > maxW) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxW, MeasureSpec.getMode(widthMeasureSpec));
        }
        if (maxH > 0) {
            int mode = MeasureSpec.getMode(heightMeasureSpec);
            int size = MeasureSpec.getSize(heightMeasureSpec);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(mode == MeasureSpec.UNSPECIFIED ? maxH : Math.min(size, maxH), MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public BasePopupView show() {
        if (!created) {
            created = true;
            if (getImplLayoutId() != 0) LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            onCreate();
            if (popupInfo.callback != null) popupInfo.callback.onCreated();
        }
        if (dialog == null) {
            dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(this);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface d) {
                    BasePopupView.this.onDismiss();
                    if (popupInfo.callback != null) popupInfo.callback.onDismiss();
                }
            });
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = getPopupGravity();
            if (popupInfo.atView != null && (lp.gravity & Gravity.TOP) == Gravity.TOP) {
                int[] loc = new int[2];
                popupInfo.atView.getLocationOnScreen(loc);
                lp.y = loc[1] + popupInfo.atView.getHeight();
            }
            lp.width = isFullWidth() || isFullScreen() ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
            if (isFullScreen()) lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
        dialog.setCancelable(popupInfo.dismissOnBackPressed);
        dialog.setCanceledOnTouchOutside(popupInfo.dismissOnTouchOutside);
        if (popupInfo.callback != null) popupInfo.callback.beforeShow();
        dialog.show();
        // The onShow callback and doAfterShow run straight after the dialog opens. The library
        // waits for its show animation to end first.
        if (popupInfo.callback != null) popupInfo.callback.onShow();
        doAfterShow();
        return this;
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    public void dismissWith(final Runnable after) {
        dismiss();
        // The runnable is posted at once here, not after a dismiss animation as in the library.
        if (after != null) post(after);
    }
}
