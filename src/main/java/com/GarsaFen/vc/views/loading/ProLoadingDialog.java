/*
 * Builds the whole dialog in code with the MyAppDialog theme: a FrameLayout with the
 * bg_pro_loading background holds a centred ProgressBar.
 */
package com.GarsaFen.vc.views.loading;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.GarsaFen.vc.R;

/**
 * Loading dialog: a spinner on a dark rounded panel; back cancels it, touching outside doesn't.
 */
public class ProLoadingDialog extends Dialog {

    public ProLoadingDialog(Activity activity) {
        super(activity, R.style.MyAppDialog);
        FrameLayout panel = new FrameLayout(activity);
        panel.setBackgroundResource(R.drawable.bg_pro_loading);
        ProgressBar progressBar = new ProgressBar(activity);
        panel.addView(progressBar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(panel);
        // Only outside touches are blocked; cancelable stays at the Dialog default of true, so
        // back still dismisses it.
        setCanceledOnTouchOutside(false);
    }
}
