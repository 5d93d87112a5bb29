// Stand-in for the rxretrofit library (not served): the app's rule for reply codes.
package com.walid.rxretrofit.interfaces;

public interface ICodeVerify {
    String formatCodeMessage(int code, String error);

    boolean checkValid(int code);
}
