package com.GarsaFen.vc.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.GarsaFen.vc.R;

/**
 * Dialog of one layout that shows itself on construction. Gravity.BOTTOM pins it full width to the
 * bottom edge with the slide animation; any other gravity wraps the layout at that place.
 */
public class BottomDialog extends Dialog {

    public BottomDialog(Context context, int layoutId, int gravity) {
        this(context, R.style.AlertNoActionBar, layoutId, gravity);
    }

    public BottomDialog(Context context, int themeResId, int layoutId, int gravity) {
        super(context, themeResId);
        setContentView(layoutId);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(gravity);
            WindowManager.LayoutParams lp = window.getAttributes();
            if (gravity == Gravity.BOTTOM) {
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setWindowAnimations(R.style.AnimBottom2);
            } else {
                lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            }
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        show();
    }
}
