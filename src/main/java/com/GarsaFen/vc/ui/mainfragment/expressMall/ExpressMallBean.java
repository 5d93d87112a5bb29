/*
 * Holds one mall category: its id, image and title, a list of AdCommonEntity.InnerList entries and
 * a list of goods. Each GoodsListBean carries display text, prices and share text as strings, plus
 * an ExtendBeanX with keywords, a url and two ids. All fields start as null and are read and
 * written only through plain getters and setters, with no checks or conversions.
 */
package com.GarsaFen.vc.ui.mainfragment.expressMall;

import com.GarsaFen.vc.ui.mainfragment.home.entity.AdCommonEntity;

import java.util.List;

public class ExpressMallBean {

    private String cateId;
    private String image;
    private String title;
    /**
     * The getter returns this list itself, so changes made through it are seen by this object.
     */
    private List<AdCommonEntity.InnerList> inner_list;

    /**
     * Like inner_list, it is null until set and is handed out by reference, not as a copy.
     */
    private List<GoodsListBean> goods_list;

    public String getCateId() {
        return cateId;
    }

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    public String getImage() {
        return image;
    }

    public List<AdCommonEntity.InnerList> getInner_list() {
        return inner_list;
    }

    public String getTitle() {
        return title;
    }

    public void setCateId(String cateId) {
        this.cateId = cateId;
    }

    public void setGoods_list(List<GoodsListBean> goods_list) {
        this.goods_list = goods_list;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setInner_list(List<AdCommonEntity.InnerList> inner_list) {
        this.inner_list = inner_list;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Static nested class, so an entry can exist without an ExpressMallBean and holds no reference
     * to one.
     */
    public static class GoodsListBean {

        private String id;
        private String subtitle;
        private String image;
        /**
         * Kept as raw text; this class defines no fixed set of values for it.
         */
        private String type;
        /**
         * Both price fields are strings, so any arithmetic or formatting needs parsing by the
         * caller, who must handle null or non-numeric text.
         */
        private String price;
        private String title;
        private String originPrice;
        /**
         * The four share fields are independent, and nothing here checks that they are set
         * together.
         */
        private String shareUrl;
        private String shareTitle;
        private String shareContent;
        private String shareImage;
        /**
         * Null until setExtend is called, so callers must check it before reading its fields.
         */
        private ExtendBeanX extend;

        public ExtendBeanX getExtend() {
            return extend;
        }

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getOriginPrice() {
            return originPrice;
        }

        public String getPrice() {
            return price;
        }

        public String getShareContent() {
            return shareContent;
        }

        public String getShareImage() {
            return shareImage;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public void setExtend(ExtendBeanX extend) {
            this.extend = extend;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setOriginPrice(String originPrice) {
            this.originPrice = originPrice;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setShareContent(String shareContent) {
            this.shareContent = shareContent;
        }

        public void setShareImage(String shareImage) {
            this.shareImage = shareImage;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Extra lookup data for a goods entry, stored as four independent strings without
         * validation.
         */
        public static class ExtendBeanX {

            private String keywords;
            private String url;
            private String commodityId;
            private String extendId;

            public String getCommodityId() {
                return commodityId;
            }

            public String getExtendId() {
                return extendId;
            }

            public String getKeywords() {
                return keywords;
            }

            public String getUrl() {
                return url;
            }

            public void setCommodityId(String commodityId) {
                this.commodityId = commodityId;
            }

            public void setExtendId(String extendId) {
                this.extendId = extendId;
            }

            public void setKeywords(String keywords) {
                this.keywords = keywords;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
