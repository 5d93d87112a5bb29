// Stand-in for the Tencent LBS search SDK (not served / can't run here): receives an answer.
package com.tencent.lbssearch.httpresponse;

public interface HttpResponseListener<T> {
    void onSuccess(int statusCode, T result);
    void onFailure(int statusCode, String message, Throwable throwable);
}
