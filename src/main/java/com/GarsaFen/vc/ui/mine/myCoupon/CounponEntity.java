/*
 * Holds the data for one coupon; every field but noAddressOen is a public String, and that boolean
 * is set by the coupon list on one entry when it reorders the coupons.
 */
package com.GarsaFen.vc.ui.mine.myCoupon;

public class CounponEntity {

  public String state;
  public String used;
  public String name;
  public String price;
  /**
   * 优惠券使用状态	1表示时间未到 其他表示可以使用
   */
  public String furture_use;
  public String role;
  public String effective;
  public String intro;
  public String type;
  public String beginDate;
  public String endDate;
  public String id;
  public String limit;
  public String cou_desc;
  public String title;
  /**
   * 是否在可用信范围内	1表示在可用范围内
   */
  public String is_range;

  /**
   * 标记不在可用范围内的第一张优惠券
   */
  public boolean noAddressOen;

  public String goods_type;
}
