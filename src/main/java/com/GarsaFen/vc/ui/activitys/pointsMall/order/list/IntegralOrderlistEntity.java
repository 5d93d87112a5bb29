/*
 * Holds one points-mall order as returned by the order list request: its identifiers, its integral
 * and money totals as strings, two integer status codes, and its goods lines in list.
 * IntegralOrderlistMode delivers a List of these to IntegralOrderlistPresenter, which passes it
 * unchanged to the view. The order and its ListBean lines both implement Serializable, so a whole
 * order can travel in an Intent or Bundle as one object.
 */
package com.GarsaFen.vc.ui.activitys.pointsMall.order.list;

import java.io.Serializable;
import java.util.List;

public class IntegralOrderlistEntity implements Serializable {

    private String order_id;
    private String order_sn;
    /**
     * Totals are kept as strings exactly as received. Any arithmetic on them needs a parse first,
     * and a parse of a null or non-numeric value throws.
     */
    private String total_integral;
    private String total_amount;
    /**
     * Integer status codes default to 0 when the field is absent, so 0 cannot be told apart from a
     * missing value.
     */
    private int after_sale_status;
    private int status;
    private List<ListBean> list;

    public int getAfter_sale_status() {
        return after_sale_status;
    }

    public void setAfter_sale_status(int after_sale_status) {
        this.after_sale_status = after_sale_status;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getTotal_integral() {
        return total_integral;
    }

    public void setTotal_integral(String total_integral) {
        this.total_integral = total_integral;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * ListBean is an inner, non-static class, so each instance holds a hidden reference to an
     * IntegralOrderlistEntity. Creating one needs that enclosing instance, and serializing a line
     * also serializes its order.
     */
    public class ListBean implements Serializable {
        private String goodsId;
        private String title;
        private int quantity;
        private String price;
        private String img;
        private String specifications;
        /**
         * Each line keeps its own integral and price strings next to quantity. The order-level
         * totals are separate fields and are not computed from these lines here.
         */
        private String integral;
        private int goods_type;
        private int inventory;

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public int getInventory() {
            return inventory;
        }

        public void setInventory(int inventory) {
            this.inventory = inventory;
        }

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getSpecifications() {
            return specifications;
        }

        public void setSpecifications(String specifications) {
            this.specifications = specifications;
        }

        public int getGoods_type() {
            return goods_type;
        }

        public void setGoods_type(int goods_type) {
            this.goods_type = goods_type;
        }
    }
}
