/*
 * All parsing happens in the constructor. It reads resultStatus, splits the result string on '&'
 * and keeps the auth_code and result_code values, optionally without surrounding quotes. Each
 * field stays null when the map, the result or its key is missing.
 */
package com.GarsaFen.vc.ui.mine.login;

import java.util.Map;

/**
 * Alipay auth result: resultStatus from the map, auth_code and result_code from the "k=v&k=v"
 * result string.
 */
public class AuthResult {
    private String resultStatus;
    private String resultCode;
    private String authCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (result == null) {
            return;
        }
        for (String part : result.split("&")) {
            int i = part.indexOf('=');
            if (i < 0) continue;
            String value = part.substring(i + 1);
            // length > 1 leaves a lone quote as it is; with removeBrackets, auth_code="ab" yields
            // ab.
            if (removeBrackets && value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            if (part.startsWith("auth_code=")) authCode = value;
            else if (part.startsWith("result_code=")) resultCode = value;
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
