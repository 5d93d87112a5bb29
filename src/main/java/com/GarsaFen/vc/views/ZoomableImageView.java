/*
 * Drives the image through one Matrix with scale type MATRIX: fit resets it to a centred
 * fit-to-view scale, pinches multiply it around the focus point, and drags translate it. The field
 * scale counts zoom relative to the fitted size, not the matrix's absolute scale, so it resets to
 * 1 in fit and bounds pinching between fitted and four times fitted. Fit runs on size change, on a
 * new drawable and on double tap, so any new image or layout discards the current zoom.
 */
package com.GarsaFen.vc.views;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * An image fitted into the view that can be pinched to zoom (1x to 4x), dragged while zoomed, and
 * double-tapped back to fit.
 */
public class ZoomableImageView extends AppCompatImageView {
    private static final float MAX_SCALE = 4f;
    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    /**
     * Zoom relative to the fitted size; 1 means fitted.
     */
    private float scale = 1f;

    public ZoomableImageView(Context context) {
        this(context, null);
    }

    public ZoomableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The factor is clamped so scale stays within 1 to 4: at scale 3, a pinch factor
                // of 1.5 is cut to 4/3, giving exactly 4.
                float factor = Math.max(1f / scale, Math.min(MAX_SCALE / scale, detector.getScaleFactor()));
                scale *= factor;
                // Scaling about the fingers' focus point keeps the spot under them in place.
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // Panning only while zoomed, so a fitted image stays centred; onScroll gives
                // distance as previous minus current position, hence the negation to follow the
                // finger.
                if (scale > 1f) {
                    matrix.postTranslate(-dx, -dy);
                    setImageMatrix(matrix);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                fit();
                return true;
            }
        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fit();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event, and returning true keeps the rest of the gesture coming
        // to this view.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    private void fit() {
        Drawable d = getDrawable();
        // Waits until there is a drawable with a known size and the view has been laid out;
        // onSizeChanged calls fit again later.
        if (d == null || getWidth() == 0 || d.getIntrinsicWidth() <= 0) return;
        // The smaller ratio fits the whole image: a 1000×500 image in a 500×500 view gives
        // min(0.5, 1.0) = 0.5.
        float s = Math.min((float) getWidth() / d.getIntrinsicWidth(), (float) getHeight() / d.getIntrinsicHeight());
        matrix.reset();
        matrix.postScale(s, s);
        // Centres the scaled image: at 0.5 the 500 px width leaves no horizontal offset and the
        // 250 px height leaves (500 - 250) / 2 = 125 px above.
        matrix.postTranslate((getWidth() - d.getIntrinsicWidth() * s) / 2f, (getHeight() - d.getIntrinsicHeight() * s) / 2f);
        scale = 1f;
        setImageMatrix(matrix);
    }
}
