/*
 * Shows an image pop-up that builds and displays itself in the constructor, so callers only
 * construct it. The layout is inflated and the picture is loaded from the normalized URL. Tapping
 * the picture opens ShareFreeActivity with the given id and isO2O flag, then dismisses. The close
 * icon only dismisses, and touches outside the dialog do not cancel it.
 */
package com.GarsaFen.vc.ui.mainactivity.popUpWindows;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.common.util.StringUtils2;
import com.GarsaFen.vc.ui.activitys.shareFree.ShareFreeActivity;
import com.lorriria.lib.util.ActivityLauncher;
import com.lorriria.lib.util.image.ImageLoader2;
import com.lorriria.lib.util.image.ImageOptions;

public class MainDialog2 extends Dialog {

    public MainDialog2(@NonNull Context context, String pictureUrl,String id ,boolean isO2O) {
        super(context);
        // A transparent window background leaves only the inflated layout visible around the
        // picture.
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(context).inflate(R.layout.main_dialog_type1, null);
        ImageView img_pic = view.findViewById(R.id.img_pic);

        ImageLoader2.load(context, img_pic, ImageOptions.fromUrl(StringUtils2.normalizeUrl(pictureUrl)));

        img_pic.setOnClickListener(v -> {
            ActivityLauncher.startActivity(ShareFreeActivity.class, new ActivityLauncher.IntentCallback() {
                @Override
                public void with(Intent intent) {
                    // The id is sent under the extra key order_sn, so the receiving screen must
                    // read that key, not "id".
                    intent.putExtra("order_sn", id)

                    .putExtra("isO2O", isO2O);

                }
            });
            // The launch is requested before dismiss(), so the pop-up is already gone when the
            // user comes back.
            dismiss();
        });

        ImageView img_close = view.findViewById(R.id.img_close);
        img_close.setOnClickListener(v -> dismiss());

        setContentView(view);
        // Showing from the constructor means each new instance appears at once and needs no
        // separate show() call.
        show();
    }

}
