/*
 * Record data for one order: goodList holds its goods lines and logs its after-sale log entries.
 * The activity shows both in one list.
 */
package com.GarsaFen.vc.ui.mine.order.afterSale.aftersales_record;

import java.util.List;

public class AfterSalesRecordEntity {

    List<goodListBean> goodList;

    List<logsBean> logs;

    public class goodListBean {
        String type;
        String goods_id;
        String goods_number;
        String goods_name;
        String goods_price;
        String isPrescription;
        String rec_id;
        String pic;
    }

    public class logsBean {

        /**
         * Filled in by afterSaleLogsView with the entry's position within logs.
         */
        int index;
        String time;
        String return_type;
        String title;
        String content;
        String cause_name;
        List<String> pic;
        List<String> img;
    }
}
