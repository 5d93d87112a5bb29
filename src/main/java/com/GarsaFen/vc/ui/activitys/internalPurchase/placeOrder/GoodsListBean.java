/*
 * Holds one goods line of an order being placed: display text, prices as strings, quantity, event
 * and activity fields, a prescription flag, and an optional replacement goods record. It only
 * stores values, with no checks or derived values. AlreadyReplaceGoods is a non-static inner
 * class, so code that creates one by hand needs an enclosing GoodsListBean, as in outer.new
 * AlreadyReplaceGoods().
 */
package com.GarsaFen.vc.ui.activitys.internalPurchase.placeOrder;

public class GoodsListBean {


    private String img;
    private String dsc;
    private String title;
    /**
     * Market price and price are strings and are never compared or computed here.
     */
    private String marketPrice;
    private String price;
    private String specifications;
    /**
     * eventType (a string) and eventTypeId (an int) are separate; nothing here keeps them
     * consistent.
     */
    private String eventType;
    private int eventTypeId;
    /**
     * Int with no bounds check; 0 or negative values are stored as given.
     */
    private int quantity;
    private String goods_sn;
    /**
     * Int whose values this class does not define; 0 until set.
     */
    private int type;
    private String goodsId;
    /**
     * Int flag kept next to alreadyReplaceGoods; nothing here makes the flag and the record agree.
     */
    private int is_replace;
    /**
     * Null until set, and nothing here sets it from is_replace.
     */
    private AlreadyReplaceGoods alreadyReplaceGoods;

    /**
     * Per-line flag; OrderInfoPickup has a field of the same name for the whole order, and nothing
     * here links the two.
     */
    private int isPrescription;
    /**
     * Kept as a string, while eventTypeId is an int.
     */
    private String activeId;
    /**
     * Int flag that this class does not interpret.
     */
    private int is_cou;

    public String getActiveId() {
        return activeId;
    }

    public void setActiveId(String activeId) {
        this.activeId = activeId;
    }

    public int getIs_cou() {
        return is_cou;
    }

    public void setIs_cou(int is_cou) {
        this.is_cou = is_cou;
    }

    public int getIsPrescription() {
        return isPrescription;
    }

    public void setIsPrescription(int isPrescription) {
        this.isPrescription = isPrescription;
    }

    public int getIs_replace() {
        return is_replace;
    }

    public void setIs_replace(int is_replace) {
        this.is_replace = is_replace;
    }

    public AlreadyReplaceGoods getAlreadyReplaceGoods() {
        return alreadyReplaceGoods;
    }

    public void setAlreadyReplaceGoods(AlreadyReplaceGoods alreadyReplaceGoods) {
        this.alreadyReplaceGoods = alreadyReplaceGoods;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getGoods_sn() {
        return goods_sn;
    }

    public void setGoods_sn(String goods_sn) {
        this.goods_sn = goods_sn;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getEventTypeId() {
        return eventTypeId;
    }

    public void setEventTypeId(int eventTypeId) {
        this.eventTypeId = eventTypeId;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getDsc() {
        return dsc;
    }

    public void setDsc(String dsc) {
        this.dsc = dsc;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSpecifications() {
        return specifications;
    }

    public void setSpecifications(String specifications) {
        this.specifications = specifications;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }


    /**
     * The replacement goods chosen for this line. As a non-static inner class, each instance holds
     * a reference to its enclosing GoodsListBean.
     */
    public class AlreadyReplaceGoods {

        private String productid;
        private String price;
        private String productImage;
        /**
         * Field and accessor names keep this spelling, so renaming the field also changes the
         * accessor names that callers use.
         */
        private String prouductName;
        /**
         * Replacement quantity as an int, stored apart from the outer line's quantity.
         */
        private int prouductNum;
        private String giftType;
        /**
         * Int flag, not boolean; no values are interpreted here.
         */
        private int isStock;
        /**
         * Both ids are strings and are stored without any format check.
         */
        private String exchange_id;
        private String crg_id;

        public String getProductid() {
            return productid;
        }

        public void setProductid(String productid) {
            this.productid = productid;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getProductImage() {
            return productImage;
        }

        public void setProductImage(String productImage) {
            this.productImage = productImage;
        }

        public String getProuductName() {
            return prouductName;
        }

        public void setProuductName(String prouductName) {
            this.prouductName = prouductName;
        }

        public int getProuductNum() {
            return prouductNum;
        }

        public void setProuductNum(int prouductNum) {
            this.prouductNum = prouductNum;
        }

        public String getGiftType() {
            return giftType;
        }

        public void setGiftType(String giftType) {
            this.giftType = giftType;
        }

        public int getIsStock() {
            return isStock;
        }

        public void setIsStock(int isStock) {
            this.isStock = isStock;
        }

        public String getExchange_id() {
            return exchange_id;
        }

        public void setExchange_id(String exchange_id) {
            this.exchange_id = exchange_id;
        }

        public String getCrg_id() {
            return crg_id;
        }

        public void setCrg_id(String crg_id) {
            this.crg_id = crg_id;
        }
    }
}
