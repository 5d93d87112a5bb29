package com.GarsaFen.vc.common.util;

import android.support.annotation.NonNull;

import okhttp3.b0;
import okhttp3.w;

import org.json.JSONObject;

/**
 * JSON请求体相关的工具
 */
public class JsonBodies {


  /**
   * 将 JSONObject 转为 JSON 请求体
   *
   * @param jsonObject a {@link JSONObject}
   * @return a {@link b0}
   */
  public static b0 toJsonRequestBody(@NonNull JSONObject jsonObject) {
    return b0.create(w.b("application/json;charset=UTF-8"), jsonObject.toString());
  }
}
