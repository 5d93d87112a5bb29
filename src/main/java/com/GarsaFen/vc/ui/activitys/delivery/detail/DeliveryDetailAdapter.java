/*
 * Renders each delivery detail entry as a delivery_detail_item row showing the order number, the
 * arrival time formatted by DateUtils and the brokerage prefixed with "¥".
 */
package com.GarsaFen.vc.ui.activitys.delivery.detail;

import android.support.annotation.NonNull;

import com.GarsaFen.vc.R;
import com.lorriria.lib.util.DateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class DeliveryDetailAdapter extends BaseQuickAdapter<DeliveryDetailBean.ListBean, BaseViewHolder> {


    DeliveryDetailAdapter() {
        super(R.layout.delivery_detail_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DeliveryDetailBean.ListBean item) {
        // Labels read "订单号：" (order number) and "实际到账时间" (actual time credited).
        helper.setText(R.id.tvNum, "订单号：" + item.getOrder_sn())
                .setText(R.id.tvDate, "实际到账时间 " + DateUtils.formatChineseShortDateTime(item.getDelivery_time()))
                .setText(R.id.tvMoney, "¥" + item.getBrokerage());
    }
}
