/*
 * start copies timeMillis into left, shows the seconds and posts tick one second later. Each tick
 * takes 1000 ms off, redraws, reposts itself while time remains and then reports the whole seconds
 * left. start and stop both remove a pending tick first, so repeated starts never run two chains.
 */
package com.GarsaFen.vc.ui.mainactivity;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * Skip button over the start-up ad: counts down from the set time once a second, shows "跳过 N"
 * and reports the seconds left to the listener, 0 last.
 */
public class CountDownView extends AppCompatTextView {
    public interface OnProgressListener {
        void onProgress(int progress);
    }

    /**
     * Default is 3000 ms; a new value takes effect at the next start.
     */
    private long timeMillis = 3000;
    private long left;
    private OnProgressListener listener;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            left -= 1000;
            show();
            if (left > 0) postDelayed(this, 1000);
            // With 3000 ms the listener hears 2, 1 and then 0, and no tick follows 0.
            if (listener != null) listener.onProgress((int) Math.max(0, left / 1000));
        }
    };

    public CountDownView(Context context) {
        super(context);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTimeMillis(long timeMillis) {
        this.timeMillis = timeMillis;
    }

    public void setProgressListener(OnProgressListener listener) {
        this.listener = listener;
    }

    public void start() {
        removeCallbacks(tick);
        left = timeMillis;
        show();
        postDelayed(tick, 1000);
    }

    public void stop() {
        removeCallbacks(tick);
    }

    private void show() {
        setText("跳过 " + Math.max(0, left / 1000));
    }
}
