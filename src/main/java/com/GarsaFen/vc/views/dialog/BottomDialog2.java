/*
 * Builds a dialog that is pinned to the bottom of the screen, stretched to full width, and filled
 * from a layout resource, then hands the inflated view to subclasses. The constructor inflates and
 * sizes the window and then calls bindViews. Later, showWithSetup runs setupData and setListeners
 * before show. Because bindViews is called from this constructor, it runs before any subclass
 * constructor body or subclass field initializer.
 */
package com.GarsaFen.vc.views.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.GarsaFen.vc.R;

public abstract class BottomDialog2 extends Dialog implements DialogInterface.OnDismissListener {
    Activity activity;
    View contentView;
    private int layoutId;

    public BottomDialog2(@NonNull Context context, int themeResId, int layoutId) {
        super(context, themeResId);
        // The cast throws ClassCastException unless the context is an Activity.
        this.activity = (Activity) context;
        this.layoutId = layoutId;
        initContentView(layoutId);
        bindViews(contentView);
    }



    private void initContentView(int layoutId) {
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null parent drops the root view's XML layout params, so the window
        // attributes set below decide the size.
        contentView = inflater.inflate(layoutId, null);
        setContentView(contentView);

        WindowManager windowManager = getWindow().getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        int screenW = display.getWidth();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = screenW;
        getWindow().setAttributes(lp);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.AnimBottom2);
    }

    public void  showWithSetup(){
        // Data is filled before listeners are attached, and both happen before the dialog becomes
        // visible.
        setupData();
        setListeners();
        show();
    }

    protected abstract void bindViews(View contentView);

    protected abstract void setupData();

    protected abstract void setListeners();




}
