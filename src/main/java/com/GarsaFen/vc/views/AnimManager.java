/*
 * Builder gathers the context, views, image URL and listener. start or startAnim measures both
 * views in window coordinates and adds a square ImageView, with the image loaded by Glide, to the
 * decor view. It then animates that view for DURATION along a quadratic curve while shrinking it,
 * and removes it when the animation ends. Nothing happens unless the context is an Activity and
 * both views are set.
 */
package com.GarsaFen.vc.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * "Into the cart" animation: a copy of the item's picture flies in an arc from the start view to
 * the end view, shrinking, over the activity's window; the listener hears its begin and end.
 */
public class AnimManager {
    private static final long DURATION = 600;
    /**
     * The builder itself is kept, not copied, so builder changes made after build still affect a
     * later start.
     */
    private final Builder b;

    public interface AnimListener {
        void setAnimBegin(AnimManager animManager);

        void setAnimEnd(AnimManager animManager);
    }

    private AnimManager(Builder builder) {
        this.b = builder;
    }

    public void start() {
        startAnim();
    }

    public void startAnim() {
        // An Activity is needed to reach its window; otherwise, or when a view is missing, this
        // returns quietly and the listener is never called.
        if (!(b.context instanceof Activity) || b.startView == null || b.endView == null) return;
        final ViewGroup decor = (ViewGroup) ((Activity) b.context).getWindow().getDecorView();
        int[] from = new int[2];
        int[] to = new int[2];
        int[] origin = new int[2];
        b.startView.getLocationInWindow(from);
        b.endView.getLocationInWindow(to);
        // Both view positions are taken relative to the decor view's own window position, because
        // the flyer's translation is measured inside the decor.
        decor.getLocationInWindow(origin);
        // The flyer's side is the smaller side of the start view, and at least 1 px even before
        // layout; for example, a 120x90 view gives 90.
        int size = Math.max(1, Math.min(b.startView.getWidth(), b.startView.getHeight()));
        final ImageView flyer = new ImageView(b.context);
        flyer.setScaleType(ImageView.ScaleType.CENTER_CROP);
        decor.addView(flyer, new FrameLayout.LayoutParams(size, size));
        Glide.with(b.context).load(b.imageUrl).into(flyer);
        final float x0 = from[0] - origin[0], y0 = from[1] - origin[1];
        // Centers the flyer on the end view: for a 60 px wide end view at x 300, size 90 and
        // origin 0, x1 = 300 + (60 - 90) / 2 = 285.
        final float x1 = to[0] - origin[0] + (b.endView.getWidth() - size) / 2f;
        final float y1 = to[1] - origin[1] + (b.endView.getHeight() - size) / 2f;
        // The control point sits midway in x and one flyer size above the higher endpoint, so the
        // path arcs upward.
        final float cx = (x0 + x1) / 2f, cy = Math.min(y0, y1) - size;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(DURATION);
        animator.addUpdateListener(a -> {
            float t = (float) a.getAnimatedValue();
            float u = 1 - t;
            // Quadratic Bezier: at t = 0.5, x is 0.25*x0 + 0.5*cx + 0.25*x1.
            flyer.setTranslationX(u * u * x0 + 2 * u * t * cx + t * t * x1);
            flyer.setTranslationY(u * u * y0 + 2 * u * t * cy + t * t * y1);
            // Scale falls linearly from 1 at the start to 0.3 at the end.
            float scale = 1f - 0.7f * t;
            flyer.setScaleX(scale);
            flyer.setScaleY(scale);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (b.listener != null) b.listener.setAnimBegin(AnimManager.this);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The flyer is removed before the end callback, so the listener never sees it
                // still attached.
                decor.removeView(flyer);
                if (b.listener != null) b.listener.setAnimEnd(AnimManager.this);
            }
        });
        animator.start();
    }

    public static class Builder {
        private Context context;
        private View startView;
        private View endView;
        private String imageUrl;
        private AnimListener listener;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        /**
         * setActivity, with, startView, endView, imageUrl and animListener set the same fields as
         * their set-prefixed forms.
         */
        public Builder setActivity(Activity activity) {
            return setContext(activity);
        }

        public Builder with(Context context) {
            return setContext(context);
        }

        public Builder setStartView(View view) {
            this.startView = view;
            return this;
        }

        public Builder startView(View view) {
            return setStartView(view);
        }

        public Builder setEndView(View view) {
            this.endView = view;
            return this;
        }

        public Builder endView(View view) {
            return setEndView(view);
        }

        public Builder setImageUrl(String url) {
            this.imageUrl = url;
            return this;
        }

        public Builder imageUrl(String url) {
            return setImageUrl(url);
        }

        public Builder setAnimListener(AnimListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder animListener(AnimListener listener) {
            return setAnimListener(listener);
        }

        public AnimManager build() {
            return new AnimManager(this);
        }
    }
}
