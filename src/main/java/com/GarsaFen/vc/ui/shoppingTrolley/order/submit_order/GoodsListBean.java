/*
 * Holds one goods line of an order: identity, price and discount figures as strings, quantity and
 * limit counts as ints, several status flags, and an optional nested AlreadyReplaceGoods
 * describing the item put in its place. Every member is a plain field behind a getter and setter
 * with no validation, so quantities, limits and stock are not checked against one another here.
 * Money and proportion values stay as text and must be parsed by callers before any arithmetic.
 * Nothing ties the ints to the boolean NoGoods; each is set on its own.
 */
package com.GarsaFen.vc.ui.shoppingTrolley.order.submit_order;

public class GoodsListBean {

    private String goodsId;
    /**
     * No link to numMax or inventory is enforced; a setter may store a value above either.
     */
    private int numNow;//          选择的数量
    /**
     * The initializer makes any bean never passed to setGoodsType read as 1, not Java's int
     * default of 0.
     */
    private int goodsType = 1;     //          商品类型（0：满x返x；1：普通商品）
    private int overNmu;//           抢购时满足条件的最大数量
    private int numMax;  //          限购数量
    /**
     * Any int is stored as given; only the 7 and 1 cases are described, and no check limits the
     * field to them.
     */
    private int days;//  判断处方药是否选中（7天为dap，1天为在线开方）

    public String getActiveId() {
        return activeId;
    }

    public String getActivity_title() {
        return activity_title;
    }

    /**
     * Getters here return field values directly; object fields such as alreadyReplaceGoods come
     * back as the same reference, so changes made through it show in this bean.
     */
    public AlreadyReplaceGoods getAlreadyReplaceGoods() {
        return alreadyReplaceGoods;
    }

    public String getBonus() {
        return bonus;
    }

    public String getBonus_money() {
        return bonus_money;
    }

    public String getCat_id() {
        return cat_id;
    }

    public int getDays() {
        return days;
    }

    public String getDesc() {
        return desc;
    }

    public String getDiscount() {
        return discount;
    }

    public String getDiscount_money() {
        return discount_money;
    }

    public String getDiscount_price() {
        return discount_price;
    }

    public String getDsc() {
        return dsc;
    }

    public String getEventContent() {
        return eventContent;
    }

    public String getEventType() {
        return eventType;
    }

    /**
     * Set independently of the string eventType, so neither value is derived from the other.
     */
    public int getEventTypeId() {
        return eventTypeId;
    }

    public String getFactory() {
        return factory;
    }

    public String getGoodsId() {
        return goodsId;
    }

    /**
     * Returns 1 for a bean whose setGoodsType was never called, because of the field initializer.
     */
    public int getGoodsType() {
        return goodsType;
    }

    public String getGoods_sn() {
        return goods_sn;
    }

    public String getImg() {
        return img;
    }

    /**
     * Returns 0 when never set, the same as a real stock of zero, so the two cases can't be told
     * apart from this value alone.
     */
    public int getInventory() {
        return inventory;
    }

    public int getIsPrescription() {
        return isPrescription;
    }

    public int getIs_cou() {
        return is_cou;
    }

    public String getIs_febrifuge() {
        return is_febrifuge;
    }

    public String getIs_fictitious() {
        return is_fictitious;
    }

    public String getIs_on_sale() {
        return is_on_sale;
    }

    public String getIs_point() {
        return is_point;
    }

    public String getIs_real() {
        return is_real;
    }

    public int getIs_replace() {
        return is_replace;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public String getMax_proportion() {
        return max_proportion;
    }

    public String getMin_point() {
        return min_point;
    }

    public String getNew_user() {
        return new_user;
    }

    public int getNumMax() {
        return numMax;
    }

    public int getNumNow() {
        return numNow;
    }

    /**
     * number, numNow and quantity are three separate ints with no shared logic; each getter reads
     * only its own field.
     */
    public int getNumber() {
        return number;
    }

    public int getOverNmu() {
        return overNmu;
    }

    public String getPrice() {
        return price;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getShipping_id() {
        return shipping_id;
    }

    public String getSpecifications() {
        return specifications;
    }

    public String getSymptom() {
        return symptom;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public int getType2() {
        return type2;
    }

    /**
     * Reads the capitalised NoGoods field; it defaults to false and is not derived from inventory.
     */
    public boolean isNoGoods() {
        return NoGoods;
    }

    /**
     * Separate from number and numNow; reads 0 until setQuantity is called.
     */
    private int quantity;

    private String title;
    private String price;
    private String specifications;
    private String factory;
    private String img;
    private boolean NoGoods;
    private int inventory;//商品库存
    /**
     * Null until setAlreadyReplaceGoods is called, so callers reading nested fields must handle
     * that case.
     */
    private AlreadyReplaceGoods alreadyReplaceGoods;

    /**
     * Static nested holder for the replacement item, so instances exist without an outer
     * GoodsListBean; its ids, image, name and price are strings.
     */
    public static class AlreadyReplaceGoods {
        private String productid;
        private String productImage;//                   商品图片
        private String prouductName;//                   商品名称
        private String crg_id;//                     代表换购关联主键id
        private String exchange_id;//                    代表换购id
        private String giftType;//                  0：换购 1：赠品 2：爆款

        /**
         * Held as text, like the outer bean's price; parse before any arithmetic.
         */
        private String price;


        private int prouductNum;//替换商品的数量
        /**
         * Because int defaults to 0, a bean that never had setIsStock called reads as the in-stock
         * value.
         */
        private int isStock;//是否有库存（0:有 1：没有）

        public String getCrg_id() {
            return crg_id;
        }

        public String getExchange_id() {
            return exchange_id;
        }

        public String getGiftType() {
            return giftType;
        }

        public int getIsStock() {
            return isStock;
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

        public int getProuductNum() {
            return prouductNum;
        }

        public void setCrg_id(String crg_id) {
            this.crg_id = crg_id;
        }

        public void setExchange_id(String exchange_id) {
            this.exchange_id = exchange_id;
        }

        public void setGiftType(String giftType) {
            this.giftType = giftType;
        }

        public void setIsStock(int isStock) {
            this.isStock = isStock;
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

        public void setProuductNum(int prouductNum) {
            this.prouductNum = prouductNum;
        }
    }


    /**
     * A string separate from discount_money and discount_price; this class computes none of them
     * from another.
     */
    private String discount;
    private int type2;
    /**
     * The int default of 0 makes an unset bean read as not taking part in coupons.
     */
    private int is_cou;//是否参与优惠券（0不参与，1参与）
    /**
     * Kept as a String, so comparisons need equals rather than ==.
     */
    private String is_fictitious;//虚拟商品(1是，0或空不是)
    private String activity_title;
    private String eventContent;
    private String eventType;
    private String activeId;

    private String bonus;//赠送积分
    private String discount_money;//商品折扣金额
    private String desc;
    private String shipping_id;
    private String new_user;//是否是新人活动
    /**
     * Defaults to 0, so an unset bean reads as not a gift.
     */
    private int is_replace;//是否为赠品	0：不是 1：是

    private String marketPrice;
    private String discount_price;
    private int eventTypeId;
    private int type;
    private String bonus_money;
    private String is_febrifuge;
    private String is_real;
    private String is_point;
    private String symptom;


    private String goods_sn;//商品编号
    /**
     * Defaults to 0, the not-prescription value, until setIsPrescription is called.
     */
    private int isPrescription;//是否处方药（0不是，1是）
    private String cat_id;//商品分类id（用于判断优惠券是否可用）
    /**
     * Stored as a String, so a check written as "1".equals(is_on_sale) avoids a null pointer when
     * it was never set.
     */
    private String is_on_sale;//在售状态，1在售0预售 2售罄

    private String dsc;
    private int number;//购买数量
    /**
     * Example: "12.5" means 12.5 on that 0 to 100 scale, so dividing by 100 gives 0.125; no
     * parsing or range check happens in this class.
     */
    private String max_proportion;//商品最高抵扣的比例 --> 0-100之间可小数点

    private String min_point;

    /**
     * Setters here store their argument as given, null included, with no range or format checks.
     */
    public void setIs_on_sale(String is_on_sale) {
        this.is_on_sale = is_on_sale;
    }

    public void setFactory(String factory) {
        this.factory = factory;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setSpecifications(String specifications) {
        this.specifications = specifications;
    }

    /**
     * Assigns the capitalised field directly; the parameter name differs from it only by case.
     */
    public void setNoGoods(boolean noGoods) {
        NoGoods = noGoods;
    }

    public void setAlreadyReplaceGoods(AlreadyReplaceGoods alreadyReplaceGoods) {
        this.alreadyReplaceGoods = alreadyReplaceGoods;
    }

    public void setGoods_sn(String goods_sn) {
        this.goods_sn = goods_sn;
    }

    public void setActiveId(String activeId) {
        this.activeId = activeId;
    }

    public void setActivity_title(String activity_title) {
        this.activity_title = activity_title;
    }

    public void setBonus(String bonus) {
        this.bonus = bonus;
    }

    public void setBonus_money(String bonus_money) {
        this.bonus_money = bonus_money;
    }

    public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setDiscount_money(String discount_money) {
        this.discount_money = discount_money;
    }

    public void setDiscount_price(String discount_price) {
        this.discount_price = discount_price;
    }

    public void setDsc(String dsc) {
        this.dsc = dsc;
    }

    public void setEventContent(String eventContent) {
        this.eventContent = eventContent;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public void setEventTypeId(int eventTypeId) {
        this.eventTypeId = eventTypeId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    /**
     * Overwrites the default of 1; passing 0 switches the bean to the other listed type.
     */
    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public void setInventory(int inventory) {
        this.inventory = inventory;
    }

    public void setIsPrescription(int isPrescription) {
        this.isPrescription = isPrescription;
    }

    public void setIs_cou(int is_cou) {
        this.is_cou = is_cou;
    }

    public void setIs_febrifuge(String is_febrifuge) {
        this.is_febrifuge = is_febrifuge;
    }

    public void setIs_fictitious(String is_fictitious) {
        this.is_fictitious = is_fictitious;
    }

    public void setIs_point(String is_point) {
        this.is_point = is_point;
    }

    public void setIs_real(String is_real) {
        this.is_real = is_real;
    }

    public void setIs_replace(int is_replace) {
        this.is_replace = is_replace;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public void setMax_proportion(String max_proportion) {
        this.max_proportion = max_proportion;
    }

    public void setMin_point(String min_point) {
        this.min_point = min_point;
    }

    public void setNew_user(String new_user) {
        this.new_user = new_user;
    }

    /**
     * Accepts any int, negative included; no comparison with numNow or overNmu happens on set.
     */
    public void setNumMax(int numMax) {
        this.numMax = numMax;
    }

    public void setNumNow(int numNow) {
        this.numNow = numNow;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setOverNmu(int overNmu) {
        this.overNmu = overNmu;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setShipping_id(String shipping_id) {
        this.shipping_id = shipping_id;
    }

    public void setSymptom(String symptom) {
        this.symptom = symptom;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setType2(int type2) {
        this.type2 = type2;
    }
}
