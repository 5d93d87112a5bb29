/*
 * Holds a price range and a list of product entries. Each entry has its own price, image, ID,
 * name, stock, type and a volume list that reuses ProductDetailBean's element type. Every value is
 * kept exactly as set, with no parsing or validation, and each field stays null until its setter
 * runs.
 */
package com.GarsaFen.vc.ui.activitys.detail;

import java.util.List;

public class ProductDetailComposeBean {

    /**
     * The minimum and maximum are strings, so any numeric comparison is left to callers.
     */
    private String price_max;
    private String price_min;
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public String getPrice_max() {
        return price_max;
    }

    public String getPrice_min() {
        return price_min;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setPrice_max(String price_max) {
        this.price_max = price_max;
    }

    public void setPrice_min(String price_min) {
        this.price_min = price_min;
    }

    /**
     * One entry of the list. Its volumeList elements are ProductDetailBean.VolumeListBean, so it
     * shares that structure with the product detail data.
     */
    public static class ListBean {

        private String price;
        private String productImage;
        private String productid;
        private String prouductName;
        /**
         * Stock is a string as well, and nothing here checks that it holds a number.
         */
        private String stock;
        private String type;
        private List<ProductDetailBean.VolumeListBean> volumeList;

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

        public String getStock() {
            return stock;
        }

        public String getType() {
            return type;
        }

        public List<ProductDetailBean.VolumeListBean> getVolumeList() {
            return volumeList;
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

        public void setStock(String stock) {
            this.stock = stock;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setVolumeList(List<ProductDetailBean.VolumeListBean> volumeList) {
            this.volumeList = volumeList;
        }
    }
}
