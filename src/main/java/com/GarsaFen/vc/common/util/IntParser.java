/*
 * Parses a string to an int, returning 0 for null, empty or unparseable input such as "12a" or
 * "3000000000".
 */
package com.GarsaFen.vc.common.util;

import android.text.TextUtils;

import java.util.Random;

public class IntParser {
  static {
    new Random();
  }

  public static int parseIntSafe(String str){

    if(TextUtils.isEmpty(str))return 0;

    int result=0;

    try {
      result=Integer.valueOf(str);
    } catch (Exception e) {
      e.printStackTrace();
    }

    return result;
  }
}
