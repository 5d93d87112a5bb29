// Stand-in for the app's SmartRefreshLayout header (not served): an image header showing one drawable while pulled and another while refreshing.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.text.DateFormat;
import java.util.Date;

public class FXMWhiteHeader extends LinearLayout implements RefreshHeader {
    private final ImageView image;
    private final TextView lastTime;
    private Drawable arrow, progress;
    private boolean enableLastTime = true;

    public FXMWhiteHeader(Context context) {
        this(context, null);
    }

    public FXMWhiteHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        image = new ImageView(context);
        lastTime = new TextView(context);
        addView(image);
        addView(lastTime);
    }

    public FXMWhiteHeader setEnableLastTime(boolean enable) {
        enableLastTime = enable;
        lastTime.setVisibility(enable ? VISIBLE : GONE);
        return this;
    }

    public FXMWhiteHeader setArrowDrawable(Drawable drawable) {
        arrow = drawable;
        image.setImageDrawable(drawable);
        return this;
    }

    public FXMWhiteHeader setProgressDrawable(Drawable drawable) {
        progress = drawable;
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
        boolean refreshing = newState == RefreshState.Refreshing;
        Drawable d = refreshing && progress != null ? progress : arrow;
        image.setImageDrawable(d);
        if (d instanceof Animatable) {
            if (refreshing) ((Animatable) d).start();
            else ((Animatable) d).stop();
        }
        if (oldState == RefreshState.Refreshing && enableLastTime) {
            lastTime.setText(DateFormat.getTimeInstance(DateFormat.SHORT).format(new Date()));
        }
    }
}
