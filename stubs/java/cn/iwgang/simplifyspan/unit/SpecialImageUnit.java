// Stand-in for SimplifySpan (not served): a bitmap placed in the text as an image span.
package cn.iwgang.simplifyspan.unit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;

import cn.iwgang.simplifyspan.other.SpecialGravity;

public class SpecialImageUnit extends BaseSpecialUnit {
    private final Drawable drawable;

    public SpecialImageUnit(Context context, Bitmap bitmap) {
        this(context, bitmap, bitmap.getWidth(), bitmap.getHeight());
    }

    public SpecialImageUnit(Context context, Bitmap bitmap, int width, int height) {
        super("\uFFFC");
        drawable = new BitmapDrawable(context.getResources(), bitmap);
        drawable.setBounds(0, 0, width, height);
    }

    public SpecialImageUnit setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    @Override
    void applyTo(SpannableStringBuilder b, int start, int end) {
        b.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM) {
            @Override
            public void draw(Canvas canvas, CharSequence t, int s, int e, float x, int top, int y, int bottom, Paint paint) {
                int h = drawable.getBounds().height();
                float dy = gravity == SpecialGravity.TOP ? top : gravity == SpecialGravity.CENTER ? (top + bottom - h) / 2f : bottom - h;
                canvas.save();
                canvas.translate(x, dy);
                drawable.draw(canvas);
                canvas.restore();
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
