// Stand-in for SimplifySpan (not served): text drawn as a label on a (rounded, optionally bordered) background box.
package cn.iwgang.simplifyspan.unit;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ReplacementSpan;

import cn.iwgang.simplifyspan.other.SpecialGravity;

public class SpecialLabelUnit extends BaseSpecialUnit {
    private final int textColor, bgColor;
    private final float textSize;
    private int width, height, padding, paddingLeft, paddingRight, borderColor, textStyle;
    private float radius, borderSize;

    /** textSize in px. */
    public SpecialLabelUnit(String text, int textColor, float textSize, int bgColor) {
        super(text);
        this.textColor = textColor;
        this.textSize = textSize;
        this.bgColor = bgColor;
    }

    /** A label of fixed width and height in px. */
    public SpecialLabelUnit(String text, int textColor, float textSize, int bgColor, int width, int height) {
        this(text, textColor, textSize, bgColor);
        this.width = width;
        this.height = height;
    }

    public SpecialLabelUnit setLabelBgRadius(float radius) {
        this.radius = radius;
        return this;
    }

    public SpecialLabelUnit setPadding(int padding) {
        this.padding = padding;
        return this;
    }

    public SpecialLabelUnit setPaddingLeft(int paddingLeft) {
        this.paddingLeft = paddingLeft;
        return this;
    }

    public SpecialLabelUnit setPaddingRight(int paddingRight) {
        this.paddingRight = paddingRight;
        return this;
    }

    public SpecialLabelUnit showBorder(int borderColor, float borderSize) {
        this.borderColor = borderColor;
        this.borderSize = borderSize;
        return this;
    }

    /** A Typeface style (Typeface.NORMAL, BOLD ...) for the label text. */
    public SpecialLabelUnit setTextStyle(int style) {
        this.textStyle = style;
        return this;
    }

    public SpecialLabelUnit setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    @Override
    void applyTo(SpannableStringBuilder b, int start, int end) {
        b.setSpan(new LabelSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private class LabelSpan extends ReplacementSpan {
        private float textWidth(Paint paint) {
            Paint p = new Paint(paint);
            p.setTextSize(textSize);
            return p.measureText(text);
        }

        @Override
        public int getSize(Paint paint, CharSequence t, int start, int end, Paint.FontMetricsInt fm) {
            return width > 0 ? width : Math.round(textWidth(paint) + (paddingLeft > 0 ? paddingLeft : padding) + (paddingRight > 0 ? paddingRight : padding));
        }

        @Override
        public void draw(Canvas canvas, CharSequence t, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            Paint p = new Paint(paint);
            p.setTextSize(textSize);
            Paint.FontMetrics m = p.getFontMetrics();
            float boxH = height > 0 ? height : (m.descent - m.ascent) + 2 * padding;
            float boxTop = gravity == SpecialGravity.TOP ? top : gravity == SpecialGravity.CENTER ? (top + bottom - boxH) / 2 : bottom - boxH;
            RectF box = new RectF(x, boxTop, x + getSize(paint, t, start, end, null), boxTop + boxH);
            p.setStyle(Paint.Style.FILL);
            p.setColor(bgColor);
            canvas.drawRoundRect(box, radius, radius, p);
            if (borderSize > 0) {
                p.setStyle(Paint.Style.STROKE);
                p.setStrokeWidth(borderSize);
                p.setColor(borderColor);
                canvas.drawRoundRect(box, radius, radius, p);
            }
            p.setStyle(Paint.Style.FILL);
            p.setColor(textColor);
            p.setTypeface(android.graphics.Typeface.defaultFromStyle(textStyle));
            float textX = box.centerX() - p.measureText(text) / 2;
            float baseline = box.centerY() - (m.ascent + m.descent) / 2;
            canvas.drawText(text, textX, baseline, p);
        }
    }
}
