package com.GarsaFen.vc.common.util;

import android.support.annotation.NonNull;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * JSON请求体相关的工具
 */
public class JsonBodies {


  /**
   * 将 JSONObject 转为 JSON 请求体
   *
   * @param jsonObject a {@link JSONObject}
   * @return a {@link RequestBody}
   */
  public static RequestBody toJsonRequestBody(@NonNull JSONObject jsonObject) {
    return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonObject.toString());
  }
}
