/*
 * As a global-layout listener it runs after each layout pass and shrinks the view to maxHeight
 * when it has grown taller; it never removes itself, so the check repeats on every later pass.
 */
package com.GarsaFen.vc.ui.mainactivity.popUpWindows;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Caps a view's height at maxHeight pixels once it has been laid out.
 */
public class OnViewGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final View view;
    private final int maxHeight;

    public OnViewGlobalLayoutListener(View view, int maxHeight) {
        this.view = view;
        this.maxHeight = maxHeight;
    }

    @Override
    public void onGlobalLayout() {
        if (view.getHeight() > maxHeight) {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            lp.height = maxHeight;
            view.setLayoutParams(lp);
        }
    }
}
