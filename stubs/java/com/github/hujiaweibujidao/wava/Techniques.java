// Stand-in for wava (not served): the attention animations the app plays.
package com.github.hujiaweibujidao.wava;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public enum Techniques {
    /** Jumps up and falls back twice. */
    Bounce,
    /** Grows and wiggles, then settles. */
    Tada,
    /** Shakes sideways. */
    Tada2;

    Animator create(View target) {
        switch (this) {
            case Bounce:
                return ObjectAnimator.ofFloat(target, "translationY", 0, 0, -30, 0, -15, 0, 0);
            case Tada: {
                AnimatorSet set = new AnimatorSet();
                set.playTogether(
                        ObjectAnimator.ofFloat(target, "scaleX", 1, 0.9f, 0.9f, 1.1f, 1.1f, 1.1f, 1.1f, 1.1f, 1.1f, 1),
                        ObjectAnimator.ofFloat(target, "scaleY", 1, 0.9f, 0.9f, 1.1f, 1.1f, 1.1f, 1.1f, 1.1f, 1.1f, 1),
                        ObjectAnimator.ofFloat(target, "rotation", 0, -3, -3, 3, -3, 3, -3, 3, -3, 0));
                return set;
            }
            default:
                return ObjectAnimator.ofFloat(target, "translationX", 0, 25, -25, 25, -25, 15, -15, 6, -6, 0);
        }
    }
}
