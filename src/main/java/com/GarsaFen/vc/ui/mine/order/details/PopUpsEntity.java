/*
 * Holds the result of the presenter's popUps request, which is handed whole to the view's popUps
 * method. Four sections hang off it: a lucky draw, an order task, a coupon block with its own list
 * of coupon entries, and a charge block. Each section is a static nested class with only getters
 * and setters and no logic, and each carries its own int index. A section that was never set stays
 * null, so readers should check before use.
 */
package com.GarsaFen.vc.ui.mine.order.details;

import java.util.List;

/**
 * The getters return the stored references directly, so callers share the nested objects rather
 * than copies.
 */
public class PopUpsEntity {

    /**
     * Section fields start as null and hold whatever the setter last assigned; no getter creates a
     * default.
     */
    private LuckyDrowBean lucky_drow;

    private OrderTaskBean order_task;

    private CouponBean coupon;

    private ChargeBean charge;

    public ChargeBean getCharge() {
        return charge;
    }

    public CouponBean getCoupon() {
        return coupon;
    }

    public LuckyDrowBean getLucky_drow() {
        return lucky_drow;
    }

    public OrderTaskBean getOrder_task() {
        return order_task;
    }

    public void setCharge(ChargeBean charge) {
        this.charge = charge;
    }

    public void setCoupon(CouponBean coupon) {
        this.coupon = coupon;
    }

    public void setLucky_drow(LuckyDrowBean lucky_drow) {
        this.lucky_drow = lucky_drow;
    }

    public void setOrder_task(OrderTaskBean order_task) {
        this.order_task = order_task;
    }

    /**
     * Lucky draw section: a text, a link, an image link and a title, all strings, plus an index.
     */
    public static class LuckyDrowBean {
        /**
         * The int index fields in every section default to 0 when never set, and nothing here
         * checks their range.
         */
        private int index;
        private String lucky_draw;
        private String lucky_draw_url;
        private String lucky_draw_img_url;
        private String lucky_draw_title;

        public int getIndex() {
            return index;
        }

        public String getLucky_draw() {
            return lucky_draw;
        }

        public String getLucky_draw_img_url() {
            return lucky_draw_img_url;
        }

        public String getLucky_draw_title() {
            return lucky_draw_title;
        }

        public String getLucky_draw_url() {
            return lucky_draw_url;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setLucky_draw(String lucky_draw) {
            this.lucky_draw = lucky_draw;
        }

        public void setLucky_draw_img_url(String lucky_draw_img_url) {
            this.lucky_draw_img_url = lucky_draw_img_url;
        }

        public void setLucky_draw_title(String lucky_draw_title) {
            this.lucky_draw_title = lucky_draw_title;
        }

        public void setLucky_draw_url(String lucky_draw_url) {
            this.lucky_draw_url = lucky_draw_url;
        }
    }

    /**
     * Order task section: identifiers and messages as strings, plus counts, a prize type and flags
     * as ints.
     */
    public static class OrderTaskBean {
        private int index;
        private String order_task_id;
        private String order_task_name;
        private String order_task_activity;
        private String order_task_msg;
        /**
         * over_num, all_num and shengyu_num are stored separately; nothing here derives one from
         * the others or keeps them consistent.
         */
        private int over_num;
        private int all_num;
        private int shengyu_num;
        private String pop_msg;
        private String prize_name;
        private int prize_type;
        /**
         * is_pick and is_over are plain ints; the meaning of their values is not defined in this
         * class.
         */
        private int is_pick;
        /**
         * cou_money and cou_time are kept as strings, so any arithmetic or date handling needs
         * parsing by the caller.
         */
        private String cou_money;
        private String cou_time;

        public int getAll_num() {
            return all_num;
        }
        public String getCou_money() {
            return cou_money;
        }

        public String getCou_time() {
            return cou_time;
        }

        public int getIndex() {
            return index;
        }

        /**
         * Reads is_over, which is declared at the end of the class; Java lets members use a field
         * declared later, so its position has no effect.
         */
        public int getIs_over() {
            return is_over;
        }

        public int getIs_pick() {
            return is_pick;
        }

        public String getOrder_task_activity() {
            return order_task_activity;
        }

        public String getOrder_task_id() {
            return order_task_id;
        }

        public String getOrder_task_msg() {
            return order_task_msg;
        }

        public String getOrder_task_name() {
            return order_task_name;
        }

        public int getOver_num() {
            return over_num;
        }

        public String getPop_msg() {
            return pop_msg;
        }

        public String getPrize_name() {
            return prize_name;
        }

        public int getPrize_type() {
            return prize_type;
        }

        public int getShengyu_num() {
            return shengyu_num;
        }

        public void setAll_num(int all_num) {
            this.all_num = all_num;
        }
        public void setCou_money(String cou_money) {
            this.cou_money = cou_money;
        }

        public void setCou_time(String cou_time) {
            this.cou_time = cou_time;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setIs_over(int is_over) {
            this.is_over = is_over;
        }

        public void setIs_pick(int is_pick) {
            this.is_pick = is_pick;
        }

        public void setOrder_task_activity(String order_task_activity) {
            this.order_task_activity = order_task_activity;
        }

        public void setOrder_task_id(String order_task_id) {
            this.order_task_id = order_task_id;
        }

        public void setOrder_task_msg(String order_task_msg) {
            this.order_task_msg = order_task_msg;
        }

        public void setOrder_task_name(String order_task_name) {
            this.order_task_name = order_task_name;
        }

        public void setOver_num(int over_num) {
            this.over_num = over_num;
        }

        public void setPop_msg(String pop_msg) {
            this.pop_msg = pop_msg;
        }

        public void setPrize_name(String prize_name) {
            this.prize_name = prize_name;
        }

        public void setPrize_type(int prize_type) {
            this.prize_type = prize_type;
        }

        public void setShengyu_num(int shengyu_num) {
            this.shengyu_num = shengyu_num;
        }

        /**
         * Backing field for getIs_over and setIs_over.
         */
        private int is_over;
    }

    /**
     * Coupon section: a get_coupons string plus a list of coupon entries.
     */
    public static class CouponBean {
        private int index;
        private String get_coupons;
        /**
         * The list is stored and returned by reference; it stays null until set, which differs
         * from an empty list, so callers iterating it should check for null.
         */
        private List<CouponsListBean> coupons_list;

        public List<CouponsListBean> getCoupons_list() {
            return coupons_list;
        }

        public String getGet_coupons() {
            return get_coupons;
        }

        public int getIndex() {
            return index;
        }

        public void setCoupons_list(List<CouponsListBean> coupons_list) {
            this.coupons_list = coupons_list;
        }

        public void setGet_coupons(String get_coupons) {
            this.get_coupons = get_coupons;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        /**
         * One coupon entry: name, limit, price and role as strings, with begin and end dates as
         * longs.
         */
        public static class CouponsListBean {

            private String name;
            /**
             * beginDate and endDate default to 0 when unset, and nothing checks that the begin
             * date comes before the end date.
             */
            private long beginDate;
            private String limit;
            /**
             * price and limit are strings, not numbers, so comparing or adding them needs parsing
             * first.
             */
            private String price;
            private String role;
            private long endDate;

            public long getBeginDate() {
                return beginDate;
            }

            public long getEndDate() {
                return endDate;
            }

            public String getLimit() {
                return limit;
            }

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }

            public String getRole() {
                return role;
            }

            public void setBeginDate(long beginDate) {
                this.beginDate = beginDate;
            }

            public void setEndDate(long endDate) {
                this.endDate = endDate;
            }

            public void setLimit(String limit) {
                this.limit = limit;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setRole(String role) {
                this.role = role;
            }
        }
    }

    /**
     * Charge section: an lx_miandan text and its image link, plus an index.
     */
    public static class ChargeBean {
        private int index;
        private String lx_miandan;
        private String lx_miandan_img_url;

        public int getIndex() {
            return index;
        }

        public String getLx_miandan() {
            return lx_miandan;
        }

        public String getLx_miandan_img_url() {
            return lx_miandan_img_url;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setLx_miandan(String lx_miandan) {
            this.lx_miandan = lx_miandan;
        }

        public void setLx_miandan_img_url(String lx_miandan_img_url) {
            this.lx_miandan_img_url = lx_miandan_img_url;
        }
    }
}
