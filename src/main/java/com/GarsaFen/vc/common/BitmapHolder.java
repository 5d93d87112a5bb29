/*
 * Holds a single Bitmap in a static field shared across the process.
 */
package com.GarsaFen.vc.common;

import android.graphics.Bitmap;

public class BitmapHolder {
  public static Bitmap bitmap;
}
