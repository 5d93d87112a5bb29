/*
 * Holds one order's details as read from the reply, with its goods lines, applied discounts and
 * lucky-draw prizes as nested lists, for the order details screen. Fields are read through
 * getters. Only GoodListBean has setters, which let the screen attach discount text and a group
 * position to each goods line after loading. The outer class and every nested class are
 * Serializable, so a whole entity, lists included, can be put into an Intent or Bundle; a nested
 * type that was not Serializable would make that write fail with NotSerializableException.
 */
package com.GarsaFen.vc.ui.mine.order.details;

import java.io.Serializable;
import java.util.List;

/**
 * O2O order details (order/details). Times are Unix seconds; money values stay text. The nested
 * goods and discount types are shared with OrderDetailsB2CEntity (b2c_order/info), whose goods
 * carry active_id/event_type_id where O2O goods carry activeId/eventTypeId.
 */
public class OrderDetailsEntity implements Serializable {
    /**
     * Flags, codes and times are primitives, so any left unset read as 0, never null, while String
     * fields left unset read as null.
     */
    private int status;
    private int cancel_status;
    private String cancel_request_msg;
    private long cp_id;
    private int prescribe_status;
    private long prescribe_time;
    private long remain_pay_time;
    private long remaining_time;
    /**
     * is_self_take and isAfterSale are text while isToShop is an int, so the first two must be
     * compared with equals against a string, not with == against a number.
     */
    private String is_self_take;
    private int isToShop;
    private String isAfterSale;
    /**
     * freight, payMoney and discount are text, so any sum needs parsing first, for example with
     * new BigDecimal(payMoney); a null or non-numeric value makes that parse throw.
     */
    private String freight;
    private String rp_url;
    private String riderName;
    private String riderPhone;
    private String shop_phone;
    private String shop_name;
    private String shop_address;
    private int shipping_code;
    /**
     * All coordinates are kept as text and must be parsed, for example with Double.parseDouble,
     * before any distance or map use; a null value throws NullPointerException and a non-numeric
     * one NumberFormatException.
     */
    private String latitude;
    private String longitude;
    private String addressLatitude;
    private String addressLongitude;
    private String shopLatitude;
    private String shopLongitude;
    private long self_take_time;
    private long deli_time;
    private String street;
    private String address;
    private String real_name;
    private String mobile;
    private String delivery;
    private String orderNumber;
    private long order_time;
    private long payTime;
    private String payment;
    private String nv_payee;
    private String payMoney;
    private String discount;
    private String postscript;
    private String msg;
    /**
     * The three lists stay null unless filled, so callers must check them before iterating.
     */
    private List<GoodListBean> goodList;
    private List<DiscountsAmount> discountsAmount;
    private List<Lucky_draw_log> lucky_draw_log;

    public int getStatus() {
        return status;
    }

    public int getCancel_status() {
        return cancel_status;
    }

    public String getCancel_request_msg() {
        return cancel_request_msg;
    }

    public long getCp_id() {
        return cp_id;
    }

    public int getPrescribe_status() {
        return prescribe_status;
    }

    public long getPrescribe_time() {
        return prescribe_time;
    }

    public long getRemain_pay_time() {
        return remain_pay_time;
    }

    public long getRemaining_time() {
        return remaining_time;
    }

    public String getIs_self_take() {
        return is_self_take;
    }

    public int getIsToShop() {
        return isToShop;
    }

    public String getIsAfterSale() {
        return isAfterSale;
    }

    public String getFreight() {
        return freight;
    }

    public String getRp_url() {
        return rp_url;
    }

    public String getRiderName() {
        return riderName;
    }

    public String getRiderPhone() {
        return riderPhone;
    }

    public String getShop_phone() {
        return shop_phone;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getShop_address() {
        return shop_address;
    }

    public int getShipping_code() {
        return shipping_code;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getAddressLatitude() {
        return addressLatitude;
    }

    public String getAddressLongitude() {
        return addressLongitude;
    }

    public String getShopLatitude() {
        return shopLatitude;
    }

    public String getShopLongitude() {
        return shopLongitude;
    }

    public long getSelf_take_time() {
        return self_take_time;
    }

    public long getDeli_time() {
        return deli_time;
    }

    public String getStreet() {
        return street;
    }

    public String getAddress() {
        return address;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getDelivery() {
        return delivery;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public long getOrder_time() {
        return order_time;
    }

    public long getPayTime() {
        return payTime;
    }

    public String getPayment() {
        return payment;
    }

    public String getNv_payee() {
        return nv_payee;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public String getDiscount() {
        return discount;
    }

    public String getPostscript() {
        return postscript;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Returns the stored list itself, not a copy, so setters called on its items, such as setTag,
     * change this entity directly.
     */
    public List<GoodListBean> getGoodList() {
        return goodList;
    }

    public List<DiscountsAmount> getDiscountsAmount() {
        return discountsAmount;
    }

    public List<Lucky_draw_log> getLucky_draw_log() {
        return lucky_draw_log;
    }

    /**
     * One goods line. tag, dsc and amount are copied from the matching discount by the screen;
     * itemType (1 first, 2 middle, 3 last, 4 alone) places the line inside its activity group.
     */
    public static class GoodListBean implements Serializable {
        private String goods_id;
        private String goods_name;
        private int goods_number;
        private String goods_price;
        private String market_price;
        private String pic;
        private String goods_img;
        private int isPrescription;
        private int goods_type;
        private int is_fictitious;
        /**
         * Both spellings of the activity id and event type are kept; the pair not filled from the
         * reply stays null or 0.
         */
        private String activeId;
        private String active_id;
        private int eventTypeId;
        private int event_type_id;
        /**
         * tag, dsc and amount have setters so the screen can fill them from a DiscountsAmount
         * after loading.
         */
        private String tag;
        private String dsc;
        private String amount;
        /**
         * Reads 0 until setItemType is called, which matches none of the four positions.
         */
        private int itemType;

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public int getGoods_number() {
            return goods_number;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getMarket_price() {
            return market_price;
        }

        public String getPic() {
            return pic;
        }

        public String getGoods_img() {
            return goods_img;
        }

        public int getIsPrescription() {
            return isPrescription;
        }

        public int getGoods_type() {
            return goods_type;
        }

        public int getIs_fictitious() {
            return is_fictitious;
        }

        public String getActiveId() {
            return activeId;
        }

        /**
         * Only activeId and eventTypeId have setters, so a caller can copy active_id and
         * event_type_id into them and then read both kinds of order the same way; this class makes
         * no such copy itself.
         */
        public void setActiveId(String activeId) {
            this.activeId = activeId;
        }

        public String getActive_id() {
            return active_id;
        }

        public int getEventTypeId() {
            return eventTypeId;
        }

        public void setEventTypeId(int eventTypeId) {
            this.eventTypeId = eventTypeId;
        }

        public int getEvent_type_id() {
            return event_type_id;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getDsc() {
            return dsc;
        }

        public void setDsc(String dsc) {
            this.dsc = dsc;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }
    }

    /** One discount (activity) applied to the order. */
    public static class DiscountsAmount implements Serializable {
        /**
         * Its activeId and eventTypeId have the same names and types as the GoodListBean fields,
         * and amount is text like the order's other money values.
         */
        private String activeId;
        private int eventTypeId;
        private String tag;
        private String dsc;
        private String amount;

        public String getActiveId() {
            return activeId;
        }

        public int getEventTypeId() {
            return eventTypeId;
        }

        public String getTag() {
            return tag;
        }

        public String getDsc() {
            return dsc;
        }

        public String getAmount() {
            return amount;
        }
    }

    /** One lucky-draw prize won with the order; type 1 is a physical prize with a code. */
    public static class Lucky_draw_log implements Serializable {
        /**
         * type and status are ints, so a prize left unset reads as 0, which is not the
         * physical-prize type.
         */
        private int type;
        private String prize_name;
        private String code;
        private String img_url;
        private int cancle;
        private int status;
        private String content;

        public int getType() {
            return type;
        }

        public String getPrize_name() {
            return prize_name;
        }

        public String getCode() {
            return code;
        }

        public String getImg_url() {
            return img_url;
        }

        public int getCancle() {
            return cancle;
        }

        public int getStatus() {
            return status;
        }

        public String getContent() {
            return content;
        }
    }
}
