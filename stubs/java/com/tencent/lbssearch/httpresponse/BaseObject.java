// Stand-in for the Tencent LBS search SDK (not served / can't run here): the base of every answer.
package com.tencent.lbssearch.httpresponse;

public class BaseObject {
    public int status;
    public String message;
}
