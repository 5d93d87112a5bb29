package com.GarsaFen.vc.ui.shoppingTrolley.order;

import android.content.Context;
import android.support.annotation.NonNull;

import com.GarsaFen.vc.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * Centered popup with the freight rules of the order screen; tvBtn closes it.
 */
public class DeliveryRuleDialog2 extends CenterPopupView {

    public DeliveryRuleDialog2(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        findViewById(R.id.tvBtn).setOnClickListener(view -> dismiss());
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.delivery_rule_dialog2;
    }
}
