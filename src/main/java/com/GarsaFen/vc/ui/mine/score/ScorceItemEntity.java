/*
 * Points detail response: the points total plus one page of point records.
 */
package com.GarsaFen.vc.ui.mine.score;

import java.util.List;

public class ScorceItemEntity {

    public String score;
    public List<ListBean> list;

    public static class ListBean {

        public String date;
        public String id;
        public String source;
        public String text;
        /**
         * A value of "-1" makes ScoreFragment show the record as a deduction.
         */
        public String state;
        public String image;
        public String isOnline; //是否线上线下积分0 线下 1 线上

        public String score;
    }
}
