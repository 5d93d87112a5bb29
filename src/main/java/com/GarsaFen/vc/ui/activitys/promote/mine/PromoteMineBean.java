/*
 * Holds the data shown on the promote-mine screen: user info, a block of counts, a time string, a
 * list of shop owner entries each with a nested data block, and a list of coupons. Every class
 * here is a plain holder with getter and setter pairs and no checks. Every field is text except
 * isMainPosition, which is an int. PromoteMineCallback receives an instance, and the presenter
 * passes it to PromoteMineView.sendInfo.
 */
package com.GarsaFen.vc.ui.activitys.promote.mine;

import java.util.List;

/**
 * There is no constructor and no defaults, so any field that is never set stays null, and the
 * lists are null rather than empty.
 */
public class PromoteMineBean {
    private UserinfoBean userinfo;
    private DetailBean detail;
    /**
     * The time is kept as raw text and nothing here parses it or fixes its format.
     */
    private String time;
    /**
     * The list references are stored as given and returned as stored, so a caller that changes the
     * list also changes what this bean holds.
     */
    private List<ShopownerBean> shopowner;
    private List<CouponBean> coupon;

    public UserinfoBean getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserinfoBean userinfo) {
        this.userinfo = userinfo;
    }

    public DetailBean getDetail() {
        return detail;
    }

    public void setDetail(DetailBean detail) {
        this.detail = detail;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * The accessors are named getShopowners and setShopowners while the field is shopowner, so
     * code keyed on property names and code keyed on field names see different names.
     */
    public List<ShopownerBean> getShopowners() {
        return shopowner;
    }

    /**
     * No copy is made; after setShopowners(list), a later list.add on the caller's list shows up
     * in getShopowners().
     */
    public void setShopowners(List<ShopownerBean> shopowner) {
        this.shopowner = shopowner;
    }

    public List<CouponBean> getCoupon() {
        return coupon;
    }

    public void setCoupon(List<CouponBean> coupon) {
        this.coupon = coupon;
    }

    /**
     * Six text fields. Even is_shopowner is a String and not a boolean, so checks on it must
     * compare text and allow for null.
     */
    public static class UserinfoBean {
        private String oa_id;
        private String distribution_type;
        private String is_shopowner;
        private String name;
        private String trade_mark;
        private String shop_name;

        public String getOa_id() {
            return oa_id;
        }

        public void setOa_id(String oa_id) {
            this.oa_id = oa_id;
        }

        public String getDistribution_type() {
            return distribution_type;
        }

        public void setDistribution_type(String distribution_type) {
            this.distribution_type = distribution_type;
        }

        public String getIs_shopowner() {
            return is_shopowner;
        }

        public void setIs_shopowner(String is_shopowner) {
            this.is_shopowner = is_shopowner;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTrade_mark() {
            return trade_mark;
        }

        public void setTrade_mark(String trade_mark) {
            this.trade_mark = trade_mark;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }
    }

    /**
     * Eight counts and totals, all kept as text. To add or compare them, a caller must parse them:
     * Integer.parseInt("12") gives 12, but "" or null throws.
     */
    public static class DetailBean {
        private String todayOrderNumber;
        private String monthOrderNumber;
        private String allOrderNumber;
        private String monthRegisterNumber;
        /**
         * This coupon field is a String and is separate from the outer bean's coupon list.
         */
        private String coupon;
        private String today_extension;
        private String all_extension;
        private String all_commission;

        public String getTodayOrderNumber() {
            return todayOrderNumber;
        }

        public void setTodayOrderNumber(String todayOrderNumber) {
            this.todayOrderNumber = todayOrderNumber;
        }

        public String getMonthOrderNumber() {
            return monthOrderNumber;
        }

        public void setMonthOrderNumber(String monthOrderNumber) {
            this.monthOrderNumber = monthOrderNumber;
        }

        public String getAllOrderNumber() {
            return allOrderNumber;
        }

        public void setAllOrderNumber(String allOrderNumber) {
            this.allOrderNumber = allOrderNumber;
        }

        public String getMonthRegisterNumber() {
            return monthRegisterNumber;
        }

        public void setMonthRegisterNumber(String monthRegisterNumber) {
            this.monthRegisterNumber = monthRegisterNumber;
        }

        public String getCoupon() {
            return coupon;
        }

        public void setCoupon(String coupon) {
            this.coupon = coupon;
        }

        public String getToday_extension() {
            return today_extension;
        }

        public void setToday_extension(String today_extension) {
            this.today_extension = today_extension;
        }

        public String getAll_extension() {
            return all_extension;
        }

        public void setAll_extension(String all_extension) {
            this.all_extension = all_extension;
        }

        public String getAll_commission() {
            return all_commission;
        }

        public void setAll_commission(String all_commission) {
            this.all_commission = all_commission;
        }
    }

    /**
     * Pairs a name with one nested DataBean of totals; data is null if it was never set.
     */
    public static class ShopownerBean {
        private String name;
        private DataBean data;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        /**
         * Five text totals plus an oa_id, and one int flag.
         */
        public static class DataBean {
            private String orderNumberAll;
            private String monthOrderNumberAll;
            private String registerNumberAll;
            private String monthRegisterNumberAll;
            /**
             * Being a primitive int, this reads 0 when never set, so a missing value looks the
             * same as an explicit 0.
             */
            private int isMainPosition;
            private String oa_id;

            public String getOrderNumberAll() {
                return orderNumberAll;
            }

            public void setOrderNumberAll(String orderNumberAll) {
                this.orderNumberAll = orderNumberAll;
            }

            public String getMonthOrderNumberAll() {
                return monthOrderNumberAll;
            }

            public void setMonthOrderNumberAll(String monthOrderNumberAll) {
                this.monthOrderNumberAll = monthOrderNumberAll;
            }

            public String getRegisterNumberAll() {
                return registerNumberAll;
            }

            public void setRegisterNumberAll(String registerNumberAll) {
                this.registerNumberAll = registerNumberAll;
            }

            public String getMonthRegisterNumberAll() {
                return monthRegisterNumberAll;
            }

            public void setMonthRegisterNumberAll(String monthRegisterNumberAll) {
                this.monthRegisterNumberAll = monthRegisterNumberAll;
            }

            public int getIsMainPosition() {
                return isMainPosition;
            }

            public void setIsMainPosition(int isMainPosition) {
                this.isMainPosition = isMainPosition;
            }

            public String getOa_id() {
                return oa_id;
            }

            public void setOa_id(String oa_id) {
                this.oa_id = oa_id;
            }
        }
    }

    /**
     * Sixteen text fields describing one coupon, including amount, counts, days, image URL and
     * times; none are parsed or checked here.
     */
    public static class CouponBean {
        private String title;
        private String cou_title;
        private String cou_desc;
        /**
         * The amount is text, so comparing two amounts as strings orders "10" before "9"; parse
         * before comparing.
         */
        private String cou_money;
        private String cou_user_num;
        private String cou_days;
        private String img_url;
        private String cou_goods;
        private String cou_total;
        private String cou_man;
        private String cou_name;
        /**
         * The start time is named cou_start_time but the end time is end_time with no prefix, and
         * the accessors follow the field names.
         */
        private String cou_start_time;
        private String end_time;
        private String spec_cat;
        private String content;
        private String uc_id;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCou_title() {
            return cou_title;
        }

        public void setCou_title(String cou_title) {
            this.cou_title = cou_title;
        }

        public String getCou_desc() {
            return cou_desc;
        }

        public void setCou_desc(String cou_desc) {
            this.cou_desc = cou_desc;
        }

        public String getCou_money() {
            return cou_money;
        }

        public void setCou_money(String cou_money) {
            this.cou_money = cou_money;
        }

        public String getCou_user_num() {
            return cou_user_num;
        }

        public void setCou_user_num(String cou_user_num) {
            this.cou_user_num = cou_user_num;
        }

        public String getCou_days() {
            return cou_days;
        }

        public void setCou_days(String cou_days) {
            this.cou_days = cou_days;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public String getCou_goods() {
            return cou_goods;
        }

        public void setCou_goods(String cou_goods) {
            this.cou_goods = cou_goods;
        }

        public String getCou_total() {
            return cou_total;
        }

        public void setCou_total(String cou_total) {
            this.cou_total = cou_total;
        }

        public String getCou_man() {
            return cou_man;
        }

        public void setCou_man(String cou_man) {
            this.cou_man = cou_man;
        }

        public String getCou_name() {
            return cou_name;
        }

        public void setCou_name(String cou_name) {
            this.cou_name = cou_name;
        }

        public String getCou_start_time() {
            return cou_start_time;
        }

        public void setCou_start_time(String cou_start_time) {
            this.cou_start_time = cou_start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getSpec_cat() {
            return spec_cat;
        }

        public void setSpec_cat(String spec_cat) {
            this.spec_cat = spec_cat;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * uc_id is held and returned as text with no checks, like every other coupon field.
         */
        public String getUc_id() {
            return uc_id;
        }

        public void setUc_id(String uc_id) {
            this.uc_id = uc_id;
        }
    }
}
