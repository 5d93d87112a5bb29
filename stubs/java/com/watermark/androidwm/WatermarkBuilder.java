// Stand-in for androidwm-light (not served): draws watermark images onto a copy of a background bitmap, once or tiled.
package com.watermark.androidwm;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.watermark.androidwm.bean.WatermarkImage;

import java.util.ArrayList;
import java.util.List;

public class WatermarkBuilder {
    private final Bitmap background;
    private final List<WatermarkImage> images = new ArrayList<>();
    private boolean tileMode;

    private WatermarkBuilder(Bitmap background) {
        this.background = background;
    }

    public static WatermarkBuilder create(Context context, Bitmap background) {
        return new WatermarkBuilder(background);
    }

    public WatermarkBuilder loadWatermarkImage(WatermarkImage image) {
        images.add(image);
        return this;
    }

    public WatermarkBuilder setTileMode(boolean tileMode) {
        this.tileMode = tileMode;
        return this;
    }

    public Watermark getWatermark() {
        Bitmap out = background.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        int bw = out.getWidth(), bh = out.getHeight();
        for (WatermarkImage wm : images) {
            paint.setAlpha(wm.alpha);
            float w = (float) (bw * wm.size), h = w * wm.image.getHeight() / wm.image.getWidth();
            float x0 = (float) (bw * wm.positionX), y0 = (float) (bh * wm.positionY);
            float stepX = tileMode ? w * 1.5f : bw + w, stepY = tileMode ? h * 1.5f : bh + h;
            for (float y = tileMode ? y0 % stepY - stepY : y0; y < bh; y += stepY) {
                for (float x = tileMode ? x0 % stepX - stepX : x0; x < bw; x += stepX) {
                    canvas.save();
                    canvas.rotate((float) wm.rotation, x + w / 2, y + h / 2);
                    canvas.drawBitmap(wm.image, null, new RectF(x, y, x + w, y + h), paint);
                    canvas.restore();
                    if (!tileMode) break;
                }
                if (!tileMode) break;
            }
        }
        return new Watermark(out);
    }
}
