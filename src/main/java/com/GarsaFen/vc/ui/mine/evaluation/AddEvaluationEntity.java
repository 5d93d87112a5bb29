package com.GarsaFen.vc.ui.mine.evaluation;

import android.widget.EditText;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Evaluation form state. Defaults are sent unless the caller overwrites them: source "5" and
 * anonymous "1".
 */
public class AddEvaluationEntity implements Serializable{


    /**
     * Default "5", whichever platform actually submits.
     */
    public  String  source="5";                      //	是 	来源:1-安卓2-ios 3-wap 4-公众号 5-IOS(含服务评价)
    public String    goodsid         ;             //	是 	商品Id
    public String  one_star           ;           //	是 	星级商品质量描述相符
    public String    two_star        ;             //	是 	星级卖家的服务态度
    public String  three_star          ;           //	是 	星级物流配送速度及实效性
    public String   content       ;                //	是 	留言内容
    public String  image         ;                 //	否 	留言图片
    /**
     * Anonymous by default. "0" turns it off.
     */
    public String  isAnonymous    = "1";                   //	否 	匿名 0不匿名 1匿名
    public String    goods_labels   ;              //	否 	商品留言标签
    public String four_star          ;            //	星级 商品质量
    public String  five_star         ;                 //	星级 物流服务
    public EditText editText;  //输入内容
    public  String goods_labels2;  //输入的标签内容
    /**
     * Selected labels are collected here. Both start empty, never null.
     */
    public List<String> goods_labels_select=new ArrayList<>();//标签内容
    /**
     * Uploaded image URLs, each by the local path shown for it.
     */
    public Map<String, String> imageUrl=new LinkedHashMap<>();


}
