/*
 * Holds the mine screen's summary data: order counts by status and other counters kept as strings,
 * an ad list, and the latest delivery entry.
 */
package com.GarsaFen.vc.ui.mainfragment.mine;

import com.GarsaFen.vc.ui.mainfragment.home.entity.AdCommonEntity;

import java.util.List;

public class ResMineEntity {

    public String orderPendingNum;
    public String orderPaidNum ;
    public String orderStockNum ;
    public String orderCommonNum ;
    public String orderRetrunNum ;
    public String orderRefundNum ;
    public String collectNum ;//收藏
    public String commitNum ;//评论
    public String couponNum ;//优惠券
    public String lookNum;
    public List<AdCommonEntity.InnerList> adlist;

    public Delivery delivery;

    public static class Delivery{
        public String date;
        public String type;
        public String state;
        public String text;
        public String orderId;
        public String image;

        /**
         * Joins five fields into one line and leaves out type; with orderId A1 and every other
         * field null it gives orderId:A1  date:null  state:null  text:null  image:null.
         */
        public String getDelivery() {
            return  "orderId:"+ orderId +
                    "  date:" + date +
                    "  state:" + state +
                    "  text:" + text +
                    "  image:" + image;
        }
    }
}
