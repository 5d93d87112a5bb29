// Stand-in for WaveSideBar (not served): a vertical index bar of letters; tapping one reports it to the listener.
package com.gjiazhe.wavesidebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class WaveSideBar extends LinearLayout {
    public interface OnSelectIndexItemListener {
        void onSelectIndexItem(String index);
    }

    private OnSelectIndexItemListener listener;

    public WaveSideBar(Context context) {
        this(context, null);
    }

    public WaveSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
    }

    public void setIndexItems(String... indexItems) {
        removeAllViews();
        for (final String item : indexItems) {
            TextView letter = new TextView(getContext());
            letter.setText(item);
            letter.setGravity(Gravity.CENTER);
            // Only a tap reports a letter here. WaveSideBar also reports each letter a sliding
            // finger crosses.
            letter.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onSelectIndexItem(item);
                }
            });
            addView(letter, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        }
    }

    public void setOnSelectIndexItemListener(OnSelectIndexItemListener listener) {
        this.listener = listener;
    }
}
