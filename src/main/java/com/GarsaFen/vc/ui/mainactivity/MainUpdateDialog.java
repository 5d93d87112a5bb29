/*
 * Full-screen XPopup popup that inflates the same main_update_activity layout as
 * MainUpdateActivity, so the update screen can appear as an overlay; it only runs ButterKnife
 * binding and sets no text.
 */
package com.GarsaFen.vc.ui.mainactivity;

import android.content.Context;
import android.support.annotation.NonNull;

import butterknife.ButterKnife;

import com.GarsaFen.vc.R;
import com.lxj.xpopup.impl.FullScreenPopupView;

public class MainUpdateDialog extends FullScreenPopupView {
    public MainUpdateDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        ButterKnife.bind(this);

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.main_update_activity;
    }


}
