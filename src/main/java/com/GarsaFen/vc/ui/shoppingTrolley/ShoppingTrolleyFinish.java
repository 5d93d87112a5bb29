package com.GarsaFen.vc.ui.shoppingTrolley;

/**
 * 购物车页面销毁时发送的事件
 */
public class ShoppingTrolleyFinish {
}
