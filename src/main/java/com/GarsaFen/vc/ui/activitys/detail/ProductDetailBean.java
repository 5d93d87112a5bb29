/*
 * Holds the goods detail reply for the product page as a tree of plain beans. The top level
 * carries the product, its prices, media lists, share text and flags. Nested classes hold the
 * store, coupons, instruction rows, sibling specifications, volume tiers, recommended goods and
 * bundle packs. Values are filled by deserialization and read through getters. Only the collect
 * flag, the collect count and a coupon's claimed flag have setters, so those are the only values a
 * caller can change after loading.
 */
package com.GarsaFen.vc.ui.activitys.detail;

import java.util.List;

/**
 * Product detail as goods/goods_detail answers it (Gson names are the field names). Numbers,
 * flags ("1"/"2") and prices are kept as strings, as the screen reads them.
 */
public class ProductDetailBean {
    /**
     * Every scalar is a String, even counts such as inventory or collectNum. Arithmetic needs a
     * parse first, and that parse throws on empty or non-numeric text.
     */
    private String goodsId;
    private String goodsName;
    private String goodsType;
    private String storeType;
    private String inventory;
    private String shopPrice;
    private String marketPrice;
    /**
     * The snake_case names here and below must match the reply keys exactly. No name annotations
     * are used, so renaming a field silently leaves it null.
     */
    private String start_price;
    private String delivery_fee;
    private String freight_info;
    /**
     * goodsGallery, goodsDetail and goodsTag are lists of plain strings. A list key absent from
     * the reply leaves its field null, so check for null as well as empty before iterating.
     */
    private List<String> goodsGallery;
    private String goods_video;
    private List<String> goodsDetail;
    private String goodsDesc;
    private List<String> goodsTag;
    private String goodsAcDes;
    private String goodTipsType;
    private String actId;
    private String isCollect;
    private String collectNum;
    private String isPurchaseLimit;
    private String purchaseLimit;
    private String is_fictitious;
    private String goods_type_title;
    private String factoryName;
    private String specification;
    private String volume;
    private String sales_volume;
    private String sales_volume_base;
    private String shareTitle;
    private String shareContent;
    private String shareImage;
    private String shareUrl;
    /**
     * These nested lists and objects follow the same rule: each is null when the reply leaves the
     * key out.
     */
    private List<CouponsBean> coupons;
    private List<InstructionsBean> instructions;
    private List<SpecificationsBean> specifications;
    private List<VolumeListBean> volumeList;
    private GoodsActivityBean goodsActivity;
    private List<RecommendGoodsBean> recommendGoods;
    private StoreInfoBean storeInfo;

    public String getGoodsId() { return goodsId; }
    public String getGoodsName() { return goodsName; }
    public String getGoodsType() { return goodsType; }
    public String getStoreType() { return storeType; }
    public String getInventory() { return inventory; }
    public String getShopPrice() { return shopPrice; }
    public String getMarketPrice() { return marketPrice; }
    public String getStart_price() { return start_price; }
    public String getDelivery_fee() { return delivery_fee; }
    public String getFreight_info() { return freight_info; }
    public List<String> getGoodsGallery() { return goodsGallery; }
    public String getGoods_video() { return goods_video; }
    public List<String> getGoodsDetail() { return goodsDetail; }
    public String getGoodsDesc() { return goodsDesc; }
    public List<String> getGoodsTag() { return goodsTag; }
    public String getGoodsAcDes() { return goodsAcDes; }
    public String getGoodTipsType() { return goodTipsType; }
    public String getActId() { return actId; }
    public String getIsCollect() { return isCollect; }
    /**
     * The collect flag and count are the only top-level values that can be rewritten after
     * loading. Keep them in the reply's string form so readers that compare strings still match.
     */
    public void setIsCollect(String isCollect) { this.isCollect = isCollect; }
    public String getCollectNum() { return collectNum; }
    public void setCollectNum(String collectNum) { this.collectNum = collectNum; }
    public String getIsPurchaseLimit() { return isPurchaseLimit; }
    public String getPurchaseLimit() { return purchaseLimit; }
    public String getIs_fictitious() { return is_fictitious; }
    public String getGoods_type_title() { return goods_type_title; }
    public String getFactoryName() { return factoryName; }
    public String getSpecification() { return specification; }
    public String getVolume() { return volume; }
    public String getSales_volume() { return sales_volume; }
    public String getSales_volume_base() { return sales_volume_base; }
    public String getShareTitle() { return shareTitle; }
    public String getShareContent() { return shareContent; }
    public String getShareImage() { return shareImage; }
    public String getShareUrl() { return shareUrl; }
    public List<CouponsBean> getCoupons() { return coupons; }
    public List<InstructionsBean> getInstructions() { return instructions; }
    public List<SpecificationsBean> getSpecifications() { return specifications; }
    public List<VolumeListBean> getVolumeList() { return volumeList; }
    public GoodsActivityBean getGoodsActivity() { return goodsActivity; }
    public List<RecommendGoodsBean> getRecommendGoods() { return recommendGoods; }
    public StoreInfoBean getStoreInfo() { return storeInfo; }

    /**
     * Store block. Latitude and longitude are strings and need parsing before any map or distance
     * use. storeImg and storeQualifications are lists of strings.
     */
    public static class StoreInfoBean {
        private String storeName;
        private String storeAddress;
        private String phone;
        private String latitude;
        private String longitude;
        private List<String> storeImg;
        private List<String> storeQualifications;

        public String getStoreName() { return storeName; }
        public String getStoreAddress() { return storeAddress; }
        public String getPhone() { return phone; }
        public String getLatitude() { return latitude; }
        public String getLongitude() { return longitude; }
        public List<String> getStoreImg() { return storeImg; }
        public List<String> getStoreQualifications() { return storeQualifications; }
    }

    /**
     * One coupon offer. money and useMoney are string amounts, and date is kept as text. isGet is
     * the only value in this class that can be set after loading.
     */
    public static class CouponsBean {
        private String couponsID;
        private String isGet;
        private String title;
        private String money;
        private String useMoney;
        private String cou_desc;
        private String cou_title;
        private String date;

        public String getCouponsID() { return couponsID; }
        public String getIsGet() { return isGet; }
        public void setIsGet(String isGet) { this.isGet = isGet; }
        public String getTitle() { return title; }
        public String getMoney() { return money; }
        public String getUseMoney() { return useMoney; }
        public String getCou_desc() { return cou_desc; }
        public String getCou_title() { return cou_title; }
        public String getDate() { return date; }
    }

    /**
     * A title and value pair from the instructions list, kept in the order the reply gives.
     */
    public static class InstructionsBean {
        private String title;
        private String value;

        public String getTitle() { return title; }
        public String getValue() { return value; }
    }

    /**
     * Another specification of the goods. It carries its own goods id, name, image, inventory and
     * shop price, separate from the top-level ones.
     */
    public static class SpecificationsBean {
        private String goodsId;
        private String goodsName;
        private String img;
        private String inventory;
        private String shopPrice;

        public String getGoodsId() { return goodsId; }
        public String getGoodsName() { return goodsName; }
        public String getImg() { return img; }
        public String getInventory() { return inventory; }
        public String getShopPrice() { return shopPrice; }
    }

    /**
     * One volume tier: a tag and description with its quantity and price, both as strings.
     */
    public static class VolumeListBean {
        private String tag;
        private String desc;
        private String volume_number;
        private String volume_price;

        public String getTag() { return tag; }
        public String getDesc() { return desc; }
        public String getVolume_number() { return volume_number; }
        public String getVolume_price() { return volume_price; }
    }

    /**
     * A recommended product, reduced to its id, name, image and shop price.
     */
    public static class RecommendGoodsBean {
        private String goodsId;
        private String goodsName;
        private String goodsImg;
        private String shopPrice;

        public String getGoodsId() { return goodsId; }
        public String getGoodsName() { return goodsName; }
        public String getGoodsImg() { return goodsImg; }
        public String getShopPrice() { return shopPrice; }
    }

    /**
     * Bundle activity of the product. surplusTime is the text the reply gives, and pack lists the
     * bundles on offer.
     */
    public static class GoodsActivityBean {
        private String surplusTime;
        private List<PackBean> pack;

        public String getSurplusTime() { return surplusTime; }
        public List<PackBean> getPack() { return pack; }
        /**
         * One bundle: its id and title, the bundle price beside the old price, and the goods it
         * contains.
         */
        public static class PackBean {
            private String packId;
            private String title;
            private String packPrice;
            private String oldPrice;
            private List<GoodsBean> goods;

            public String getPackId() { return packId; }
            public String getTitle() { return title; }
            public String getPackPrice() { return packPrice; }
            public String getOldPrice() { return oldPrice; }
            public List<GoodsBean> getGoods() { return goods; }
            /**
             * A single item inside a bundle. goodsNum is the item's count in the bundle, as a
             * string.
             */
            public static class GoodsBean {
                private String goodsId;
                private String name;
                private String imgUrl;
                private String price;
                private String goodsNum;

                public String getGoodsId() { return goodsId; }
                public String getName() { return name; }
                public String getImgUrl() { return imgUrl; }
                public String getPrice() { return price; }
                public String getGoodsNum() { return goodsNum; }
            }
        }
    }
}
