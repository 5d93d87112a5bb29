// Stand-in for SimplifySpan (not served): makes a text unit clickable in its TextView.
package cn.iwgang.simplifyspan.unit;

import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import cn.iwgang.simplifyspan.other.OnClickableSpanListener;

public class SpecialClickableUnit {
    final TextView textView;
    private final OnClickableSpanListener listener;
    private int normalTextColor;

    public SpecialClickableUnit(TextView textView, OnClickableSpanListener listener) {
        this.textView = textView;
        this.listener = listener;
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public SpecialClickableUnit setNormalTextColor(int color) {
        normalTextColor = color;
        return this;
    }

    public SpecialClickableUnit setPressBgColor(int color) {
        textView.setHighlightColor(color);
        return this;
    }

    ClickableSpan span(final String text, final int textColor) {
        return new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (listener != null) listener.onClick(textView, text);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                int color = normalTextColor != 0 ? normalTextColor : textColor;
                if (color != 0) ds.setColor(color);
                ds.setUnderlineText(false);
            }
        };
    }
}
