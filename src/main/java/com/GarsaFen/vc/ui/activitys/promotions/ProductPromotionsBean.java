/*
 * Holds the goods list returned by ProductPromotionsMode.getChangeList, which the presenter passes
 * to the view's showProductDialog. Every field, including price, stock and the checked flag, is
 * kept as a String. Callers must convert these values before doing arithmetic or boolean tests,
 * because nothing here validates or parses them.
 */
package com.GarsaFen.vc.ui.activitys.promotions;

import java.util.List;

public class ProductPromotionsBean {
    /**
     * Null until setGoods is called. getGoods returns exactly the list that was set.
     */
    private List<GoodsBean> goods;

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    /**
     * One entry of the goods list. Its getter and setter names follow the field spellings exactly,
     * including crg_id and prouductName, so renaming a field means renaming its accessors too.
     */
    public static class GoodsBean {

        private String crg_id;
        private String isStock;
        private String is_checked;
        private String price;
        private String productImage;
        private String productid;
        private String prouductName;
        private String prouductNum;

        public String getCrg_id() {
            return crg_id;
        }

        public String getIsStock() {
            return isStock;
        }

        public String getIs_checked() {
            return is_checked;
        }

        public String getPrice() {
            return price;
        }

        public String getProductImage() {
            return productImage;
        }

        public String getProductid() {
            return productid;
        }

        public String getProuductName() {
            return prouductName;
        }

        public String getProuductNum() {
            return prouductNum;
        }

        public void setCrg_id(String crg_id) {
            this.crg_id = crg_id;
        }

        public void setIsStock(String isStock) {
            this.isStock = isStock;
        }

        public void setIs_checked(String is_checked) {
            this.is_checked = is_checked;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setProductImage(String productImage) {
            this.productImage = productImage;
        }

        public void setProductid(String productid) {
            this.productid = productid;
        }

        public void setProuductName(String prouductName) {
            this.prouductName = prouductName;
        }

        public void setProuductNum(String prouductNum) {
            this.prouductNum = prouductNum;
        }
    }
}
