/*
 * Binding flags from the server; 1 means bound, anything else means unbound.
 */
package com.GarsaFen.vc.ui.mine.setting.binding_state;

public class BingingStateEntity {
    public int wechat;
    public int qq;
    public int alipay;
}
