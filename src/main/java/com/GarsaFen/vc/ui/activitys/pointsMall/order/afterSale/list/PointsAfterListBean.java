/*
 * Holds the response for one order's after-sale record: a list of goods and a list of log entries,
 * each kept as plain nested objects with getters and setters. Every scalar field is a String, so
 * numeric-looking codes are compared as text, as the activity does with state and return_type. In
 * the shown code, only logs is read, by the activity's row adapter; goodList is stored but never
 * displayed.
 */
package com.GarsaFen.vc.ui.activitys.pointsMall.order.afterSale.list;

import java.util.List;

public class PointsAfterListBean {

    /**
     * Goods entries. In the shown code, nothing reads this list.
     */
    private List<GoodListBean> goodList;
    /**
     * Log entries shown one per row. Passed as is to setNewData.
     */
    private List<LogsBean> logs;

    public List<GoodListBean> getGoodList() {
        return goodList;
    }

    public List<LogsBean> getLogs() {
        return logs;
    }

    public void setGoodList(List<GoodListBean> goodList) {
        this.goodList = goodList;
    }

    public void setLogs(List<LogsBean> logs) {
        this.logs = logs;
    }

    /**
     * One goods line of the order. Prices, quantities and the return_integral value are all
     * strings, not numbers.
     */
    public static class GoodListBean {

        private String goods_id;
        private String goods_name;
        private String goods_number;
        private String goods_price;
        private String pic;
        private String rec_id;
        private String return_integral;
        private String type;

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_number() {
            return goods_number;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getPic() {
            return pic;
        }

        public String getRec_id() {
            return rec_id;
        }

        public String getReturn_integral() {
            return return_integral;
        }

        public String getType() {
            return type;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public void setGoods_number(String goods_number) {
            this.goods_number = goods_number;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setRec_id(String rec_id) {
            this.rec_id = rec_id;
        }

        public void setReturn_integral(String return_integral) {
            this.return_integral = return_integral;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * One log entry. The activity shows title and time on every row; the other fields feed the
     * description and the thumbnail grid.
     */
    public static class LogsBean {

        private String cause_name;
        private String content;
        /**
         * Read only when state is "1": the value "1" chooses one label and any other value chooses
         * the other.
         */
        private String return_type;
        /**
         * Compared as text against "1", "3", "5" and "7"; each other value hides the description.
         */
        private String state;
        private String time;
        private String title;
        /**
         * Picture URLs. A null or empty list hides the row's thumbnail grid.
         */
        private List<String> pic;

        public String getCause_name() {
            return cause_name;
        }

        public String getContent() {
            return content;
        }

        public List<String> getPic() {
            return pic;
        }

        public String getReturn_type() {
            return return_type;
        }

        public String getState() {
            return state;
        }

        public String getTime() {
            return time;
        }

        public String getTitle() {
            return title;
        }

        public void setCause_name(String cause_name) {
            this.cause_name = cause_name;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setPic(List<String> pic) {
            this.pic = pic;
        }

        public void setReturn_type(String return_type) {
            this.return_type = return_type;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
