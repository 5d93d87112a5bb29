package com.GarsaFen.vc.ui.product.details.score;

import java.io.Serializable;
import java.util.ArrayList;

/** A points-mall product (goods/goods_point); handed to the points order screen as an extra. */
public class ProductDetailsScoreEntity implements Serializable {
    public String goodsId;
    public String goodsName;
    public String goodsType;
    public String goodsDesc;
    public String goodsDetail;
    public String score;
    public String inventory;
    public ArrayList<String> goodsImg;
    public String shareTitle;
    public String shareContent;
    public String shareImage;
    public String shareUrl;
}
