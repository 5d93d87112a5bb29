/*
 * Builds its text as a spannable in which an optional badge word is drawn by BadgeSpan over a
 * drawable, followed by a space and the content. Every setter that changes icon, content, badge
 * size or badge colour calls rebuild, which recreates the whole spannable from the fields. Content
 * size, colour, line count and bold apply to the TextView directly and need no rebuild; the badge
 * paint copies the view's paint at measure and draw time and then overrides size and colour.
 */
package com.GarsaFen.vc.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * Text that may start with a small badge: the badge text drawn on a drawable, followed by the
 * content, wrapping together over at most the given number of lines.
 */
public class ImgTextview extends AppCompatTextView {
    /**
     * Zero means no drawable; rebuild then shows no badge.
     */
    private int iconRes;
    private String iconText;
    private String content = "";
    /**
     * Starts shown, so a badge appears as soon as setIconAndText supplies both a drawable and
     * badge text.
     */
    private boolean iconShown = true;
    private int imgTextColor = Color.WHITE;
    /**
     * Badge text size in sp, converted to pixels every time a badge paint is made.
     */
    private float imgTextSizeSp = 10;

    public ImgTextview(Context context) {
        this(context, null);
    }

    public ImgTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEllipsize(TextUtils.TruncateAt.END);
    }

    public void setIconAndText(int drawableRes, String iconText, String content) {
        this.iconRes = drawableRes;
        this.iconText = iconText;
        // Null content is stored as an empty string so the append in rebuild never gets null.
        this.content = content == null ? "" : content;
        rebuild();
    }

    /**
     * This overload takes a String and keeps the badge; a call with another CharSequence type
     * resolves to the TextView method instead and does not go through rebuild.
     */
    public void setText(String content) {
        this.content = content == null ? "" : content;
        rebuild();
    }

    public void showIcon() {
        iconShown = true;
        rebuild();
    }

    public void hideIcon() {
        iconShown = false;
        rebuild();
    }

    public void setTextContentSize(int sp) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    public void setTextContentColor(int color) {
        setTextColor(color);
    }

    public void setTextWrap(int maxLines) {
        setMaxLines(maxLines);
    }

    public void makeTextBold() {
        setTypeface(Typeface.DEFAULT_BOLD);
    }

    public void setImgContentSize(int sp) {
        imgTextSizeSp = sp;
        rebuild();
    }

    public void setImgContentColor(int color) {
        imgTextColor = color;
        rebuild();
    }

    private void rebuild() {
        SpannableStringBuilder text = new SpannableStringBuilder();
        // The badge needs all three: shown, a drawable set and non-empty badge text; missing any
        // one gives plain content.
        if (iconShown && iconRes != 0 && !TextUtils.isEmpty(iconText)) {
            text.append(iconText);
            // The span covers exactly the badge characters, so only they are replaced by the drawn
            // badge; the space appended next stays normal text and separates badge from content.
            text.setSpan(new BadgeSpan(ContextCompat.getDrawable(getContext(), iconRes)), 0, iconText.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.append(' ');
        }
        text.append(content);
        // SPANNABLE keeps the badge span attached to the stored text.
        super.setText(text, BufferType.SPANNABLE);
    }

    /** Draws the badge text in the badge colour and size over the drawable. */
    private class BadgeSpan extends ReplacementSpan {
        private final Drawable background;
        /**
         * 3 dp in pixels, used on each side of the badge text and halved above and below it.
         */
        private final float padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());

        BadgeSpan(Drawable background) {
            this.background = background;
        }

        private Paint badgePaint(Paint paint) {
            // Works on a copy, so changing size and colour here leaves the paint used for the
            // content text unchanged.
            Paint p = new Paint(paint);
            p.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, imgTextSizeSp, getResources().getDisplayMetrics()));
            p.setColor(imgTextColor);
            return p;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // The width reported to layout must match what draw paints: badge text width plus
            // padding on both sides, e.g. 20 px of text with 6 px padding (3 dp at density 2)
            // gives 32 px.
            return Math.round(badgePaint(paint).measureText(text, start, end) + 2 * padding);
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            Paint p = badgePaint(paint);
            Paint.FontMetrics m = p.getFontMetrics();
            float width = p.measureText(text, start, end) + 2 * padding;
            // Badge bounds run from the badge font's ascent to its descent around the shared
            // baseline y, extended by half the padding at top and bottom.
            float badgeTop = y + m.ascent - padding / 2;
            float badgeBottom = y + m.descent + padding / 2;
            if (background != null) {
                background.setBounds(Math.round(x), Math.round(badgeTop), Math.round(x + width), Math.round(badgeBottom));
                background.draw(canvas);
            }
            // Text starts one padding in from the badge's left edge and sits on the same baseline
            // as the content.
            canvas.drawText(text, start, end, x + padding, y, p);
        }
    }
}
