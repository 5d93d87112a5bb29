package com.GarsaFen.vc.common.util;

import io.reactivex.q;

import java.util.concurrent.TimeUnit;

/**
 * RxJava实现的倒计时工具类
 */
public class CountdownUtil {

  /**
   * 每秒发出一次剩余秒数，共发出 count 次
   *
   * @param count 倒计时秒数，小于0时按0处理
   * @return 剩余秒数
   */
  public static q<Integer> countdownSeconds(int seconds, int count) {
    if (count < 0) {
      count = 0;
    }
    final int total = count;
    return q.a(seconds, 1L, TimeUnit.SECONDS)
        .b(io.reactivex.h0.a_2.b())  // 在后台线程订阅
        .a(io.reactivex.android.c.a_2.a())  // 指定 Subscriber 的回调发生在主线程
        .b(new io.reactivex.d0.h<Long, Integer>() {
          @Override
          public Integer apply(Long aLong) throws Exception {
            return total - aLong.intValue() - 1;
          }
        })
        .b(count);

  }
}
