/*
 * Holds one parsed page of product comments: the total, the comments themselves and the labels
 * offered as filters. Each comment carries its author, score, date, text, chosen specification,
 * any reply and a list of image addresses. No class here has setters, so values come from
 * deserialization.
 */
package com.GarsaFen.vc.ui.activitys.detail;

import java.util.List;

/** One page of a product's comments (mine/productEvaluation) with the label filter list. */
public class ProductCommentBean {
    private String total;
    private List<CommentsBean> comments;
    private List<LabelsInfoBean> labelsInfo;

    public String getTotal() { return total; }
    public List<CommentsBean> getComments() { return comments; }
    public List<LabelsInfoBean> getLabelsInfo() { return labelsInfo; }

    public static class CommentsBean {
        private String userName;
        private String userImage;
        /**
         * Score, like total, is a string as sent; parse it before comparing or summing.
         */
        private String score;
        private String date;
        private String comment;
        private String specifications;
        private String reply;
        private List<String> chartImgs;

        public String getUserName() { return userName; }
        public String getUserImage() { return userImage; }
        public String getScore() { return score; }
        public String getDate() { return date; }
        public String getComment() { return comment; }
        public String getSpecifications() { return specifications; }
        public String getReply() { return reply; }
        public List<String> getChartImgs() { return chartImgs; }
    }

    public static class LabelsInfoBean {
        private String name;

        public String getName() { return name; }
    }
}
