/*
 * Summary of one points-exchange order for a list row: status, goods count and money for the whole
 * order, plus its goods lines with picture, name, price, quantity and a prescription flag.
 */
package com.GarsaFen.vc.ui.mine.explain;

import java.util.List;

/**
 * One points-exchange order (order/integralOrderlist); status 1 awaits receipt, 2 is received.
 */
public class ExplainListEntity {
    private String order_id;
    /**
     * An int, so a missing key gives 0, which is neither listed status.
     */
    private int status;
    private String goodsNum;
    private String money;
    private List<ListBean> list;

    public String getOrder_id() {
        return order_id;
    }

    public int getStatus() {
        return status;
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    public String getMoney() {
        return money;
    }

    /**
     * Null when the reply has no list key.
     */
    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String pic;
        private String goods_name;
        private String goods_price;
        private String goods_number;
        private int isPrescription;

        public String getPic() {
            return pic;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getGoods_number() {
            return goods_number;
        }

        public int getIsPrescription() {
            return isPrescription;
        }
    }
}
