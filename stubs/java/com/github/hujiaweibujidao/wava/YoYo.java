// Stand-in for wava (not served): plays a Techniques animation on a view.
package com.github.hujiaweibujidao.wava;

import android.animation.Animator;
import android.view.View;

public class YoYo {
    public static AnimationComposer with(Techniques technique) {
        return new AnimationComposer(technique);
    }

    public static class AnimationComposer {
        private final Techniques technique;
        private long duration = 1000, delay;

        AnimationComposer(Techniques technique) {
            this.technique = technique;
        }

        public AnimationComposer duration(long duration) {
            this.duration = duration;
            return this;
        }

        public AnimationComposer delay(long delay) {
            this.delay = delay;
            return this;
        }

        public Animator playOn(View target) {
            Animator animator = technique.create(target);
            animator.setDuration(duration);
            animator.setStartDelay(delay);
            animator.start();
            return animator;
        }
    }
}
