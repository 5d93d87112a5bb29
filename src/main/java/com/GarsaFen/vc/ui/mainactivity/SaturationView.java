/*
 * One shared instance sets a colour-matrix filter as the paint of a hardware layer, so the view
 * and all its children draw with the chosen saturation; a saturation of 1 keeps normal colours.
 */
package com.GarsaFen.vc.ui.mainactivity;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;

/**
 * Redraws a view with the given colour saturation (0 = grey), as the server's "whatColor" asks.
 */
public class SaturationView {
    private static final SaturationView INSTANCE = new SaturationView();

    public static SaturationView getInstance() {
        return INSTANCE;
    }

    public void saturationView(View view, float saturation) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(saturation);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        // Setting the layer again replaces any earlier paint, so repeated calls do not stack.
        view.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }
}
