// Stand-in for the 7moor chat SDK (not served / can't run here): which chat server to use (kept, unused).
package com.moor.imkf.requesturl;

public class RequestUrl {
    private static int requestBasic;

    public static void setRequestBasic(int basic) { requestBasic = basic; }
}
