package com.GarsaFen.vc.ui.mine.evaluation;

import java.io.Serializable;

/**
 * Request body for submitting an evaluation. Defaults match AddEvaluationEntity: source "5" and
 * anonymous "1".
 */
public class AddEvaluationEntityReq implements Serializable{

    public  String  source="5";                      //   来源:1-安卓2-ios 3-wap 4-公众号
    public String    goodsid         ;             // 商品Id
    public String   content       ;                // 留言内容
    /**
     * A single String, unlike the list held in AddEvaluationEntity, so several images must be
     * joined before sending.
     */
    public String  imageUrl         ;              //  留言图片
    public String  isAnonymous    = "1";             //  匿名 0不匿名 1匿名
    public String  goods_labels   ;              //  商品留言标签
}
