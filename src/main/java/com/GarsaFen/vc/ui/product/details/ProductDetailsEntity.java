/*
 * Data holder for one product's detail page. It holds base fields, gallery and tags, prices, share
 * data, specifications, coupons, comments, recommended goods, and flash-sale and group-buy
 * sections, with each section as a nested static class. Counts, prices, stock, limits and flags
 * are all kept as strings, so callers must parse them before doing arithmetic or comparisons.
 * Every class in the tree implements Serializable, which Java serialization needs for each
 * referenced object. The whole entity can therefore go into an Intent or Bundle as one extra,
 * provided the lists themselves are serializable.
 */
package com.GarsaFen.vc.ui.product.details;

import java.io.Serializable;
import java.util.List;

public class ProductDetailsEntity implements Serializable {

    public String activityType;//活动类型
    public String goodsId;//商品ID
    public String goodsName;//商品名称
    public String goodsImg;//商品图片
    public String collectNum;//收藏人数
    /**
     * Kept as a string; this class does not define which values mean collected.
     */
    public String isCollect;
    public String isPurchaseLimit; // 是否限购商品
    public String purchaseLimit; // 限制购买的数量
    /**
     * Product-level stock; each specification also has its own inventory field.
     */
    public String inventory;
    public String isPrescription; //是否有处方单

    public List<String> goodsGallery;//商品图集
    public List<String> goodsTag;//商品标签

    public String marketPrice;//市场价格
    public String shopPrice; //售价
    public String goods_type;    //商品类型

    public String shareTitle;//分享标题
    public String shareContent;//分享内容
    public String shareImage;//分享图标
    public String shareUrl;//分享链接

    public String goodsDesc;//商品描述

    public List<GoodsItemSpecification> specifications;//商品规格
    public List<GoodsItemCoupons> coupons;//优惠券列表

    public GoodsItemComment comments;

    public String goodsDetail;
    public List<RecommendGoodsItem> recommendGoods;

    public GoodsPurchaseItem goodsPurchase;
    public GoodsFightGoodsItem fightGoods;
    /**
     * goodsType and goods_type are separate fields, and neither is derived from the other here.
     */
    public String goodsType;

    public String extensionCode;

    public static class GoodsItemSpecification implements Serializable {
        public String specificationId;//规格ID
        public String specificationName;//规格名称
        public String specificationImg;//规格图片
        public String specificationPrice; // 规格价格
        public String inventory; // 规格库存
        /**
         * The only boolean in a specification. It defaults to false on a new instance, so no
         * specification starts out selected.
         */
        public boolean choose;     //是否选中

    }


    public static class GoodsItemCoupons implements Serializable {
        public String couponsID;//优惠券ID
        public String title;
        public String date;//有效期
        public String money;

        public String condition;
        public String useMoney;
        public String isGet;//是否领取过

    }

    public static class GoodsItemComment implements Serializable {
        public String commentNum;//评论人数
        public String commentGoodRate;//好评率
        public List<GoodsItemCommentTagItem> commentTags;
        /**
         * Comment tags and individual comments are held in two separate lists.
         */
        public List<GoodsItemCommentItem> list;

        /**
         * 商品评论标签
         */
        public static class GoodsItemCommentTagItem implements Serializable {
            public String tagId;
            public String tagNmae;//标签名称
        }

        public static class GoodsItemCommentItem implements Serializable {
            public String userName;//用户名
            public String userImage;//用户头像
            public String date;//评论时间
            public String comment;//评论内容
            public String score;//评论分数
            public List<String> chartImgs;
            /**
             * A boolean that defaults to false on a new instance, unlike the string fields around
             * it.
             */
            public boolean isBottom;
        }
    }


    public static class GoodsPurchaseItem implements Serializable {
        public String spikeState;          //秒杀状态
        public String spikeStartTime;       //秒杀开始日期
        public String spikeEndTime;         //结束时间
        public String spikeNum;
        public String spikeNumTotal;
        public String remainingEndTime;     //剩余时间
    }


    public static class GoodsFightGoodsItem implements Serializable {
        public List<GoodsFightGoodsListItem> listFightGoods;
        public String singlePrice;
        public String fightPrice;

        public static class GoodsFightGoodsListItem implements Serializable {
            public String name;
            public String image;
            public String personCurrent;
            public String personTotal;
            public String fightEffectTime;  //拼单到期时间
        }
    }

    public static class RecommendGoodsItem implements Serializable {
        public String goodsId; // 商品ID
        public String goodsName; // 商品名称
        public String goodsPrice; // 商品价格
        public String goodsImg; // 商品图片
    }
}
