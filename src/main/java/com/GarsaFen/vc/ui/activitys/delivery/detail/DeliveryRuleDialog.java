/*
 * Centred popup that shows the delivery_rule_dialog layout and dismisses itself when its tvBtn is
 * tapped.
 */
package com.GarsaFen.vc.ui.activitys.delivery.detail;

import android.content.Context;
import android.support.annotation.NonNull;

import com.GarsaFen.vc.R;
import com.lxj.xpopup.core.CenterPopupView;

public class DeliveryRuleDialog extends CenterPopupView {

    public DeliveryRuleDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        findViewById(R.id.tvBtn).setOnClickListener(view -> dismiss());

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.delivery_rule_dialog;
    }

}
