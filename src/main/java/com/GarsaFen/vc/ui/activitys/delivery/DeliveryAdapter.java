/*
 * Renders each pending order as one row of delivery_item and registers the address, phone and
 * finish-button views for child clicks. DeliveryActivity handles those clicks and reads the order
 * back by position.
 */
package com.GarsaFen.vc.ui.activitys.delivery;

import android.support.annotation.NonNull;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.GarsaFen.vc.R;
import com.lorriria.lib.util.DateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Date;

public class DeliveryAdapter extends BaseQuickAdapter<DeliveryPendingBean.OrderBean, BaseViewHolder> {
    public DeliveryAdapter() {
        super(R.layout.delivery_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DeliveryPendingBean.OrderBean o) {
        // shipping_time is in seconds and is widened to long before multiplying by 1000 to get the
        // milliseconds Date expects, e.g. 90 becomes 90000 ms; widening first keeps large second
        // counts from overflowing int.
        helper.setText(R.id.tvSerial, "#" + o.getNumber())
                .setText(R.id.tvOrder, o.getOrder_sn())
                .setText(R.id.tvDate, DateUtils.formatDateTime(new Date((long) o.getShipping_time() * 1000)) + " 送达")
                .setText(R.id.tvAddress, o.getOrder_address())
                .setText(R.id.tvName, o.getName())
                .setText(R.id.tvPhone, o.getMobile());
        SimplifySpanBuild spanBuilder = new SimplifySpanBuild();
        spanBuilder.append("预计收入：");
        // Only the price part gets the given colour value; the label before it keeps the
        // TextView's own style.
        spanBuilder.append(new SpecialTextUnit("¥" + o.getPlan_brokerage()
                , -2214618));
        // setGone with false hides tvState on every row; addOnClickListener routes taps on the
        // three child views to the activity's OnItemChildClickListener.
        helper.setText(R.id.tvMoney, spanBuilder.build())
                .setGone(R.id.tvState, false)
                .addOnClickListener(R.id.tvAddress, R.id.tvPhone, R.id.tvBtn);

    }
}
