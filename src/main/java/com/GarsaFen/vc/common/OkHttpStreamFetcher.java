/*
 * Fetches one image for Glide with a blocking OkHttp call, copying the GlideUrl headers onto the
 * request and wrapping the body so its declared length is known. Glide calls loadData, then
 * cleanup to close the stream and body, and may call cancel from another thread.
 */
package com.GarsaFen.vc.common;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.util.ContentLengthInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OkHttpStreamFetcher implements DataFetcher<InputStream> {
  private final OkHttpClient client;
  private final GlideUrl model;
  private InputStream stream;
  private ResponseBody response;
  /**
   * Volatile because cancel may run on a different thread from loadData; it is only checked before
   * the call starts, so a request already running is not interrupted.
   */
  private volatile boolean cancelled;

  public OkHttpStreamFetcher(OkHttpClient client, GlideUrl model) {
    this.client = client;
    this.model = model;
  }

  @Override
  public void cancel() {
    cancelled = true;
  }

  @Override
  public String getId() {
    return model.getCacheKey();
  }

  @Override
  public InputStream loadData(Priority priority) throws Exception {
    Request.Builder requestBuilder = new Request.Builder().url(model.toStringUrl());
    for (Map.Entry<String, String> headerEntry : model.getHeaders().entrySet()) {
      String key = headerEntry.getKey();
      requestBuilder.addHeader(key, headerEntry.getValue());
    }
    Request request = requestBuilder.build();
    if (cancelled) {
      return null;
    }
    Response call = client.newCall(request).execute();
    this.response = call.body();
    if (call.isSuccessful() && this.response != null) {
      stream = ContentLengthInputStream.obtain(this.response.byteStream(), this.response.contentLength());
      return stream;
    } else {
      // Any unsuccessful status or missing body fails the load, e.g. a 404 gives "Request failed
      // with code: 404".
      throw new IOException("Request failed with code: " + call.code());
    }
  }

  @Override
  public void cleanup() {
    try {
      if (stream != null) {
        stream.close();
      }
      if (response != null) {
        response.close();
      }
    } catch (IOException e) {
      e.printStackTrace();
    }

  }
}
