/*
 * Centered confirmation popup shown before finishing a delivery whose position looks far away:
 * confirming runs the supplied callback and then closes, cancelling only closes.
 */
package com.GarsaFen.vc.ui.activitys.delivery;

import android.content.Context;
import android.support.annotation.NonNull;

import com.GarsaFen.vc.R;
import com.lxj.xpopup.core.CenterPopupView;

public class DeliveryHintDialog extends CenterPopupView {
    /**
     * May be null, in which case the confirm button only dismisses.
     */
    private OnClickListener listener;
    public DeliveryHintDialog(@NonNull Context context,  OnClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.delivery_hint_dialog;
    }

    @Override
    protected void onCreate() {
        findViewById(R.id.tvCancel).setOnClickListener((v) -> {
            dismiss();
        });
        findViewById(R.id.tvSure).setOnClickListener((v) -> {
            if (listener != null) {
                listener.onClick( );
            }
            dismiss();
        });
    }
    /**
     * Declared inside this class, so here OnClickListener means this no-argument callback rather
     * than View.OnClickListener.
     */
    public interface OnClickListener {
        void onClick();
    }
}
