// Stand-in for the Alipay SDK (not served / can't run here): every authorisation succeeds (9000) with a stand-in
// auth code, which the server stand-in turns into a stand-in Alipay user.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {
    public AuthTask(Activity activity) { }

    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "9000");
        result.put("result", "success=true&result_code=200&auth_code=stub" + Math.abs(String.valueOf(authInfo).hashCode()));
        result.put("memo", "");
        return result;
    }
}
