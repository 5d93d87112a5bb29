// Stand-in for the ChinaUMS unified pay plug-in (not served / can't run here): a pay request (channel and its data).
package com.chinaums.pppay.unify;

public class UnifyPayRequest {
    public String payChannel;
    public String payData;
}
