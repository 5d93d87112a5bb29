package com.GarsaFen.vc.ui.shoppingTrolley.order.submit_order;

import com.GarsaFen.vc.ui.shoppingTrolley.coupons.CouponsEntity;
import com.GarsaFen.vc.ui.shoppingTrolley.invoice.InvoiceListEntity;
import com.GarsaFen.vc.ui.shoppingTrolley.order.OrderResult;
import com.lorriria.lib.mvp.IView;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 订单
 */
public interface IOrderInfoView extends IView {

    //更新替换商品
    void updateReplaceGoods(String replaceGoodsId, String goodsListBeanId, boolean isHake);

    //获取最新优惠券
    void getOrderCoupons(List<CouponsEntity> couponsEntityList);

    //获取发票节点
    void getInvoiceList(ArrayList<InvoiceListEntity> invoiceListEntities);

    //自提
    void preOrderInfoPickup(OrderInfoPickup orderInfoPickup);

    //配送
    void preOrderInfoDelivery(OrderInfoDelivery orderInfoDelivery);

    //签约送货
    void preOrder(OrderInfoPickup orderInfoPickup);

    //普通订单提交
    void submitOrder(OrderResult orderResult);

    //b2c订单提交
    void submitOrderB2C(OrderResult orderResult);

    //获取运费
    void getDevFee(ArrayList<DevFeeEntity> devFeeEntities);
}
