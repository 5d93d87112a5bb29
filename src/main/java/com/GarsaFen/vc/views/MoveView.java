/*
 * Moves itself by changing translation rather than layout position, so the parent's layout stays
 * as it was. ACTION_DOWN records the raw pointer and the current translation; moves past the touch
 * slop switch on dragging, and ACTION_UP clicks only when no drag began in that gesture.
 */
package com.GarsaFen.vc.views;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * A floating image button that can be dragged inside its parent; a touch that doesn't move is a
 * click.
 */
public class MoveView extends AppCompatImageView {
    /**
     * Raw coordinates of the down event and the translation at that moment; each move is applied
     * relative to these, not added up step by step.
     */
    private float downX, downY, startX, startY;
    private boolean dragging;

    public MoveView(Context context) {
        super(context);
    }

    public MoveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because the view itself moves under the finger,
                // which would shift view-relative coordinates.
                downX = event.getRawX();
                downY = event.getRawY();
                startX = getTranslationX();
                startY = getTranslationY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                // Once the slop is passed, dragging stays true until the next down, so small
                // movements afterwards still move the view.
                if (!dragging && Math.hypot(dx, dy) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    dragging = true;
                }
                if (dragging && getParent() instanceof View) {
                    View parent = (View) getParent();
                    // Limits keep the view inside the parent: translation -getLeft() puts the left
                    // edge at 0, and parent width minus getRight() puts the right edge at the
                    // parent's right edge.
                    setTranslationX(clamp(startX + dx, -getLeft(), parent.getWidth() - getRight()));
                    setTranslationY(clamp(startY + dy, -getTop(), parent.getHeight() - getBottom()));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private static float clamp(float v, float min, float max) {
        return Math.max(min, Math.min(max, v));
    }
}
