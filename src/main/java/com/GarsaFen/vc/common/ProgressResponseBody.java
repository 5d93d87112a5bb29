package com.GarsaFen.vc.common;

import android.util.Log;

import java.io.IOException;

import okhttp3.d0;
import okhttp3.w;

import okio.g;
import okio.k;
import okio.q;

/**
* @description 判断下载进度并回调
*/
public class ProgressResponseBody extends d0 {
  private d0 responseBody;
  private okio.e_2 bufferedSource;
  private ProgressListener listener;

  public ProgressResponseBody(String url, d0 responseBody) {
    this.responseBody = responseBody;
    listener = ProgressInterceptor.listeners.get(url);
  }

  @Override
  public long d() {
    return responseBody.d();
  }

  @Override
  public w e() {
    return responseBody.e();
  }

  @Override
  public okio.e_2 f() {
    if (bufferedSource == null) {
      bufferedSource = k.a(new ProgressSource(responseBody.f()));
    }
    return bufferedSource;
  }

  private class ProgressSource extends g {
    long totalBytesRead = 0;
    int lastProgress;

    ProgressSource(q delegate) {
      super(delegate);
    }

    @Override
    public long a(okio.c_2 sink, long byteCount) throws IOException {
      long bytesRead = super.a(sink, byteCount);
      long fullLength = responseBody.d();
      if (bytesRead == -1) {
        totalBytesRead = fullLength;
      } else {
        totalBytesRead += bytesRead;
      }
      int progress = (int) (100f * totalBytesRead / fullLength);
      Log.d("ProgressResponseBody", "download progress is " + progress);
      if (listener != null && progress != lastProgress){
        listener.onProgress(progress);
      }
      if (listener != null && totalBytesRead == fullLength) {
        listener = null;
      }
      lastProgress = progress;
      return bytesRead;
    }
  }
}
