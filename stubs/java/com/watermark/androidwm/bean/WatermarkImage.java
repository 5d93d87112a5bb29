// Stand-in for androidwm-light (not served): a drawable watermark with alpha, position, rotation and size (fractions of the background).
package com.watermark.androidwm.bean;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public class WatermarkImage {
    public final Bitmap image;
    public int alpha = 50;
    public double positionX, positionY, rotation, size = 0.2;

    public WatermarkImage(Context context, int drawableId) {
        Drawable d = context.getResources().getDrawable(drawableId, null);
        image = Bitmap.createBitmap(Math.max(1, d.getIntrinsicWidth()), Math.max(1, d.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        d.setBounds(0, 0, image.getWidth(), image.getHeight());
        d.draw(new Canvas(image));
    }

    public WatermarkImage setImageAlpha(int alpha) {
        this.alpha = alpha;
        return this;
    }

    public WatermarkImage setPositionX(double x) {
        positionX = x;
        return this;
    }

    public WatermarkImage setPositionY(double y) {
        positionY = y;
        return this;
    }

    public WatermarkImage setRotation(double rotation) {
        this.rotation = rotation;
        return this;
    }

    /** Width of the watermark as a fraction of the background's width. */
    public WatermarkImage setSize(double size) {
        this.size = size;
        return this;
    }
}
