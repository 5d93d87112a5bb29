/*
 * Exposes the checked state of a compat switch as "opened": isOpened reads it and setOpened sets
 * it, with no state of its own.
 */
package com.GarsaFen.vc.views;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;

/**
 * An on/off switch; "opened" is the on state.
 */
public class SwitchView extends SwitchCompat {
    public SwitchView(Context context) {
        super(context);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isOpened() {
        return isChecked();
    }

    public void setOpened(boolean opened) {
        // setChecked notifies any checked-change listener when the state actually changes, as a
        // user toggle would.
        setChecked(opened);
    }
}
