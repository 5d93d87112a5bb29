package com.GarsaFen.vc.ui.mine.setting.personinfo;

import android.app.Activity;

import com.jph.takephoto.app.TakePhotoImpl;

/**
 * The app's photo taker; {@link #imgPath} is the file the picker set up for the next camera shot.
 */
public class MyTakePhotoImpl extends TakePhotoImpl {
    public static String imgPath;

    public MyTakePhotoImpl(Activity activity, TakeResultListener listener) {
        super(activity, listener);
    }
}
