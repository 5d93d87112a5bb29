/*
 * Builds the signed JSON envelope that request bodies are made from. Location defaults go into the
 * parameter map, Gson turns the map into the data string, and that exact string is hashed with
 * time, version, system and the stored token, then hashed again with the salt.
 */
package com.GarsaFen.vc.sign;

import android.text.TextUtils;

import com.GarsaFen.vc.CApp;
import com.GarsaFen.vc.R;
import com.GarsaFen.vc.common.util.DeviceInfo;
import com.lorriria.lib.util.HashUtils;
import com.lorriria.lib.util.SpUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestSigner {
    /**
     * Used only in the second hash and never put into the envelope.
     */
    private static String salt = "YOUR_SIGN_SALT";
    /**
     * Public and mutable; whatever it holds at call time is sent as store.
     */
    public static String store = "";

    public static JSONObject buildParams() {
        return buildParams(new HashMap<>());
    }

    public static JSONObject buildParams(Map<String, String> case_param) {
        // Modifies the caller's map in place; a latitude or longitude the caller set is kept over
        // CApp's value.
        if (!case_param.containsKey("latitude")) {
            case_param.put("latitude", CApp.latitude);
        }
        if (!case_param.containsKey("longitude")) {
            case_param.put("longitude", CApp.longitude);
        }
        // isEmpty is also true for null, so an unset CApp value and a passed "" both end up as
        // "0".
        if (TextUtils.isEmpty(case_param.get("latitude"))) {
            case_param.put("latitude", "0");
        }
        if (TextUtils.isEmpty(case_param.get("longitude"))) {
            case_param.put("longitude", "0");
        }

        String token = SpUtils.getString3(R.string.token);
        String system = "1";
        String time = "" + System.currentTimeMillis();
        String version = "" + DeviceInfo.getVersionName();
        Gson gson = new Gson();
        String data = gson.toJson(case_param);

        // 签名：先对 data+time+version+system+token 取摘要，再拼接盐值后再取一次摘要
        String sign_str = HashUtils.hash(data + time + version + system + token);
        String sign = HashUtils.hash(sign_str + salt);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("data", data);
            jsonObject.put("sign", sign);
            jsonObject.put("token", token);
            jsonObject.put("system", system);
            jsonObject.put("version", version);
            jsonObject.put("time", time);
            jsonObject.put("store", store);
        } catch (JSONException e) {
            // A failed put leaves only the fields added before it, and the object is still
            // returned.
            e.printStackTrace();
        }
        return jsonObject;
    }

}
