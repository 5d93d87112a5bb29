/*
 * Response body wrapper that delegates length and type to the real body and counts bytes as they
 * are read. The running total becomes a percentage for the listener found under the request URL.
 */
package com.GarsaFen.vc.common;

import android.util.Log;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
* @description 判断下载进度并回调
*/
public class ProgressResponseBody extends ResponseBody {
  private ResponseBody responseBody;
  private BufferedSource bufferedSource;
  private ProgressListener listener;

  public ProgressResponseBody(String url, ResponseBody responseBody) {
    this.responseBody = responseBody;
    listener = ProgressInterceptor.listeners.get(url);
  }

  @Override
  public long contentLength() {
    return responseBody.contentLength();
  }

  @Override
  public MediaType contentType() {
    return responseBody.contentType();
  }

  @Override
  public BufferedSource source() {
    if (bufferedSource == null) {
      bufferedSource = Okio.buffer(new ProgressSource(responseBody.source()));
    }
    return bufferedSource;
  }

  private class ProgressSource extends ForwardingSource {
    long totalBytesRead = 0;
    /**
     * Starts at 0, so a 0% reading is never reported; only changes in the percentage reach the
     * listener.
     */
    int lastProgress;

    ProgressSource(Source delegate) {
      super(delegate);
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
      long bytesRead = super.read(sink, byteCount);
      long fullLength = responseBody.contentLength();
      if (bytesRead == -1) {
        // End of stream forces the total to the full length, so the last reading is 100 even if
        // fewer bytes were counted.
        totalBytesRead = fullLength;
      } else {
        totalBytesRead += bytesRead;
      }
      // E.g. 500 of 2000 bytes read gives 25.
      int progress = (int) (100f * totalBytesRead / fullLength);
      Log.d("ProgressResponseBody", "download progress is " + progress);
      if (listener != null && progress != lastProgress){
        listener.onProgress(progress);
      }
      if (listener != null && totalBytesRead == fullLength) {
        // Dropped after the 100% callback so later reads report nothing.
        listener = null;
      }
      lastProgress = progress;
      return bytesRead;
    }
  }
}
