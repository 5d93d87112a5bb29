/*
 * Plain data holder for one evaluation's details, filled by the details request and handed to the
 * view. All fields are public, and all but the image list and is_fictitious are strings.
 */
package com.GarsaFen.vc.ui.mine.evaluation.details;

import java.util.ArrayList;

public class EvaluationDetailsEntity {
    public String icon;
    public String name;
    public String source;
    public String content;
    public String specifications;
    public String delivery_labels;
    public String goods_labels;
    public String delivery_appraise;
    public ArrayList<String> imageURL;
    public String time;
    public String isAnonymous;
    public String goodsImageURl;
    public String goodsName;
    public String goodsId;
    public String goods_type;
    public String reply;
    public String replyTime;
    public int is_fictitious;

}
