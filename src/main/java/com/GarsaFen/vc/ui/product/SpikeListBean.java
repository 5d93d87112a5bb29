/*
 * Plain data holder for spike-sale goods. The outer object only wraps a list of GoodsBean, and
 * each GoodsBean holds one item's fields through simple get/set pairs. Every field except isTop is
 * a String, so counts, prices and second offsets arrive as text that callers must parse. Any field
 * never set stays null.
 */
package com.GarsaFen.vc.ui.product;

import java.util.List;

public class SpikeListBean {

    /**
     * Null until setGoods is called. getGoods returns this same list reference, not a copy, so
     * callers changing it change the bean.
     */
    private List<GoodsBean> goods;

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    /**
     * Static, so items can be created and passed around, for example inside SpikeLisTopViewEntity,
     * without an outer SpikeListBean.
     */
    public static class GoodsBean {
        /**
         * spikeState :   秒杀状态（1、待开始，2、进行中，3、已结束）
         * spikeEndTime : 距离结束秒数（秒杀结束时间）
         * spikeStartTime : 距离开始秒数（秒杀开始时间）
         * isPrescription : 是否处方药（0非处方药，1处方药）
         * symptom_name : 症状名称（类似：美白肌肤）
         * isPurchaseLimit : 是否限购 1是0否
         * spikeNum : 剩余数量
         * spikeNumTotal : 总数
         * isTop : 是否是第一个
         */

        private String spikeState;
        private String spikeEndTime;
        private String spikeStartTime;
        private String remainingEndTime;
        private String productImage;
        private String currency_id;
        private String productid;
        private String prouductName;
        private String isPrescription;
        /**
         * Held apart from price, so a row can show both values. Both are unparsed Strings.
         */
        private String spikePrice;
        private String specification;
        private String goods_unit;
        private String price;
        private String symptom_name;
        private String good_rate_weight;
        private String factory_name;
        private String isPurchaseLimit;
        private String spikeNum;
        private String spikeNumTotal;
        private String brand_id;
        /**
         * A primitive, so it defaults to false when never set, unlike the String fields, which
         * default to null.
         */
        private boolean isTop;

        public String getSpikeState() {
            return spikeState;
        }

        public void setSpikeState(String spikeState) {
            this.spikeState = spikeState;
        }

        public String getSpikeEndTime() {
            return spikeEndTime;
        }

        public void setSpikeEndTime(String spikeEndTime) {
            this.spikeEndTime = spikeEndTime;
        }

        public String getSpikeStartTime() {
            return spikeStartTime;
        }

        public void setSpikeStartTime(String spikeStartTime) {
            this.spikeStartTime = spikeStartTime;
        }

        public String getRemainingEndTime() {
            return remainingEndTime;
        }

        public void setRemainingEndTime(String remainingEndTime) {
            this.remainingEndTime = remainingEndTime;
        }

        public String getProductImage() {
            return productImage;
        }

        public void setProductImage(String productImage) {
            this.productImage = productImage;
        }

        public String getCurrency_id() {
            return currency_id;
        }

        public void setCurrency_id(String currency_id) {
            this.currency_id = currency_id;
        }

        public String getProductid() {
            return productid;
        }

        public void setProductid(String productid) {
            this.productid = productid;
        }

        public String getProuductName() {
            return prouductName;
        }

        public void setProuductName(String prouductName) {
            this.prouductName = prouductName;
        }

        public String getIsPrescription() {
            return isPrescription;
        }

        public void setIsPrescription(String isPrescription) {
            this.isPrescription = isPrescription;
        }

        public String getSpikePrice() {
            return spikePrice;
        }

        public void setSpikePrice(String spikePrice) {
            this.spikePrice = spikePrice;
        }

        public String getSpecification() {
            return specification;
        }

        public void setSpecification(String specification) {
            this.specification = specification;
        }

        public String getGoods_unit() {
            return goods_unit;
        }

        public void setGoods_unit(String goods_unit) {
            this.goods_unit = goods_unit;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getSymptom_name() {
            return symptom_name;
        }

        public void setSymptom_name(String symptom_name) {
            this.symptom_name = symptom_name;
        }

        public String getGood_rate_weight() {
            return good_rate_weight;
        }

        public void setGood_rate_weight(String good_rate_weight) {
            this.good_rate_weight = good_rate_weight;
        }

        public String getFactory_name() {
            return factory_name;
        }

        public void setFactory_name(String factory_name) {
            this.factory_name = factory_name;
        }

        public String getIsPurchaseLimit() {
            return isPurchaseLimit;
        }

        public void setIsPurchaseLimit(String isPurchaseLimit) {
            this.isPurchaseLimit = isPurchaseLimit;
        }

        public String getSpikeNum() {
            return spikeNum;
        }

        public void setSpikeNum(String spikeNum) {
            this.spikeNum = spikeNum;
        }

        public String getSpikeNumTotal() {
            return spikeNumTotal;
        }

        public void setSpikeNumTotal(String spikeNumTotal) {
            this.spikeNumTotal = spikeNumTotal;
        }

        /**
         * The getter follows the boolean isX naming instead of getIsTop.
         */
        public boolean isTop() {
            return isTop;
        }

        /**
         * The setter drops the "is" prefix and takes the flag as top.
         */
        public void setTop(boolean top) {
            isTop = top;
        }

        public String getBrand_id() {
            return brand_id;
        }

        public void setBrand_id(String brand_id) {
            this.brand_id = brand_id;
        }
    }
}
