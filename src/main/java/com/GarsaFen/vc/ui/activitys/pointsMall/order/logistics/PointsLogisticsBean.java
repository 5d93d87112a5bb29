/*
 * Carries the tracking response for one order: the courier name, the tracking number and the list
 * of events. PointsLogisticsModel delivers it through PointsLogisticsPresenter to
 * PointsLogisticsActivity.sendLogList, which shows the first two fields in the header and gives
 * express_list to the timeline adapter.
 */
package com.GarsaFen.vc.ui.activitys.pointsMall.order.logistics;

import java.util.List;

public class PointsLogisticsBean {

    private String shipping_name;
    private String express_sn;
    private List<ExpressListBean> express_list;

    public String getShipping_name() {
        return shipping_name;
    }

    public void setShipping_name(String shipping_name) {
        this.shipping_name = shipping_name;
    }

    public String getExpress_sn() {
        return express_sn;
    }

    public void setExpress_sn(String express_sn) {
        this.express_sn = express_sn;
    }

    public List<ExpressListBean> getExpress_list() {
        return express_list;
    }

    public void setExpress_list(List<ExpressListBean> express_list) {
        this.express_list = express_list;
    }

    /**
     * Static nested, so its instances need no enclosing PointsLogisticsBean.
     */
    public static class ExpressListBean {

        private String content;
        /**
         * Kept as a string. The activity compares it with "1" to "4", and with the previous
         * event's status to group rows.
         */
        private String status;
        private String time;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
