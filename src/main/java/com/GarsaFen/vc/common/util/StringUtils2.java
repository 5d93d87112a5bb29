/*
 * Static string helpers: adding query parameters to a URL without repeating keys, checking
 * numeric, digit-and-letter and pattern formats, normalizing image addresses, and masking the
 * middle of a string.
 */
package com.GarsaFen.vc.common.util;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串相关工具
 */
public class StringUtils2 {

  /**
   * @param url          要添加模式参数的url，可以是纯路径，也可以是完整url
   * @param appendParams 要处理的模式参数, 例子：appendParams=order=4&user=demo
   * @return 添加好模式参数的url
   */
  @NonNull
  public static String appendQueryParams(String url, Map<String, String> appendParams) {
    if (TextUtils.isEmpty(url) || !url.startsWith("http")) {
      url = "" + url;
    }
    StringBuilder builder = new StringBuilder();
    for (Map.Entry<String, String> entry : appendParams.entrySet()) {
      if (builder.indexOf("&" + entry.getKey() + "=") == -1 && !url.contains("?" + entry.getKey() + "=") && !url.contains("&" + entry.getKey() + "=")) {//避免重复添加
        builder.append("&").append(entry.getKey()).append("=").append(entry.getValue());
      }
    }
    if (builder.length() > 0) {
      // Drops the leading & of the first gathered pair. The pairs are then joined with & when the
      // URL already has a query, and with ? otherwise.
      builder.deleteCharAt(0);
      if (url.contains("?")) {
        url = url + "&" + builder.toString();
      } else {
        url = url + "?" + builder.toString();
      }
    }
    return url;
  }


  public static boolean isInteger(String str) {
    try {
      // Out-of-range values such as "3000000000" also throw and give false.
      Integer.parseInt(str);
      return true;
    } catch (NumberFormatException e) {
      return false;
    }
  }

  /**
   * 是否为带小数点的数字
   *
   * @param str
   * @return
   */
  public static boolean isDecimal(String str) {
    try {
      Double.parseDouble(str);
      // Parsing must succeed and a dot must be present, so "1.5" and "5." pass while "2" and "1e5"
      // do not.
      return str.contains(".");
    } catch (NumberFormatException e) {
      return false;
    }
  }


  /**
   * 是否为整数或小数
   *
   * @param str
   * @return
   */
  public static boolean isNumeric(String str) {
    if (isInteger(str)) {
      return true;
    }
    return isDecimal(str);
  }

  public static boolean hasDigitAndLetter(String str) {
    int digitCount = 0;
    int letterCount = 0;

    for (int i = 0; i < str.length(); i++) {
      // The flags only record that at least one digit or letter was seen, not how many.
      if (Character.isDigit(str.charAt(i))) {
        digitCount = 1;
      } else if (Character.isLetter(str.charAt(i))) {
        letterCount = 1;
      }
    }
    if (digitCount == 0 || letterCount == 0 || !str.matches("")) {
      return false;
    } else {
      return true;
    }
  }

  public static boolean matchesRegex(String str) {
    // Whole-string match: a three-character prefix from the listed groups followed by exactly
    // eight digits.
    String regex = "^((13[0-9])|(14[5,7,9])|(15[^4])|(18[0-9])|(17[0,1,3,5,6,7,8]))\\d{8}$";
    Pattern pattern = Pattern.compile(regex);
    Matcher matcher = pattern.matcher(str);
    return matcher.matches();
  }

  public static boolean isIpAddress(String str) {
    String regex = "^[0-9\\.]{1,15}$";
    return str.matches(regex);

  }

  public static boolean matchesEmptyRegex(String str) {
    String regExp = "";
    return str.matches(regExp);
  }

  /**
   * 规范化图片地址
   * http、android 资源、file 或 content 开头的地址原样返回，空串返回空串，其余按相对路径处理
   *
   * @param imageUrl 图片地址
   * @return url 返回可直接加载的url
   */
  public static String normalizeUrl(String imageUrl) {
    // Uses contains, not startsWith, so any string holding http, android, file or content anywhere
    // is returned unchanged.
    if (!org.apache.commons.lang3.StringUtils.isEmpty(imageUrl) && imageUrl.contains("http")) {
      return imageUrl;
    } else if (!org.apache.commons.lang3.StringUtils.isEmpty(imageUrl) && imageUrl.contains("android")) {//app内部
      return imageUrl;
    } else if (!org.apache.commons.lang3.StringUtils.isEmpty(imageUrl) && (imageUrl.contains("file") || imageUrl.contains("content"))) {//本地文件或 content uri
      return imageUrl;
    }

    //相对路径
    String result = "";
    if (org.apache.commons.lang3.StringUtils.isEmpty(imageUrl))
      return result;
    if (imageUrl.startsWith("/")) {
      result += "" + imageUrl;
    } else {
      result += "" + imageUrl;
    }
    return result;
  }


  /**
   * 将字符串中间部分替换为星号
   *
   * @param str 需要被处理的字符串
   * @return 结果
   */
  public static String maskMiddle(String str) {
    if (TextUtils.isEmpty(str))
      return "";
    String firstStr = "";
    String lastStr = "";

    if (str.length() > 4) {
      firstStr = str.substring(0, 3);
      lastStr = str.substring(str.length() - 4);
    }
    // Input longer than 4 characters keeps the first 3 and last 4 characters, e.g. "13812345678"
    // becomes "138****5678"; 1 to 4 characters give just "****".
    return firstStr + "****" + lastStr;
  }
}
