/*
 * Builds a countdown stream from RxJava interval, subscribed on the io scheduler and delivering
 * values on the main thread.
 */
package com.GarsaFen.vc.common.util;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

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
  public static Observable<Integer> countdownSeconds(int seconds, int count) {
    if (count < 0) {
      count = 0;
    }
    final int total = count;
    // seconds is the delay before the first tick; later ticks follow every second.
    return Observable.interval(seconds, 1L, TimeUnit.SECONDS)
        .subscribeOn(Schedulers.io())  // 在后台线程订阅
        .observeOn(AndroidSchedulers.mainThread())  // 指定 Subscriber 的回调发生在主线程
        .map(new Function<Long, Integer>() {
          @Override
          public Integer apply(Long aLong) throws Exception {
            // Tick n maps to total minus n minus 1, so count 3 emits 2, 1, 0 and take then
            // completes; a negative count becomes 0 and the stream completes with no values.
            return total - aLong.intValue() - 1;
          }
        })
        .take(count);

  }
}
