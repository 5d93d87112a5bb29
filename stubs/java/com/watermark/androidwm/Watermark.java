// Stand-in for androidwm-light (not served): the watermarked bitmap.
package com.watermark.androidwm;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class Watermark {
    private final Bitmap output;

    Watermark(Bitmap output) {
        this.output = output;
    }

    public Bitmap getOutputImage() {
        return output;
    }

    public void setToImageView(ImageView target) {
        target.setImageBitmap(output);
    }
}
