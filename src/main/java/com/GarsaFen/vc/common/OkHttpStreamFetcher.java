package com.GarsaFen.vc.common;

import com.bumptech.glide.Priority;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.a0;
import okhttp3.c0;
import okhttp3.d0;
import okhttp3.y;

public class OkHttpStreamFetcher implements com.bumptech.glide.load.g.c_2<InputStream> {
  private final y client;
  private final com.bumptech.glide.load.h.d_2 model;
  private InputStream stream;
  private d0 response;
  private volatile boolean cancelled;

  public OkHttpStreamFetcher(y client, com.bumptech.glide.load.h.d_2 model) {
    this.client = client;
    this.model = model;
  }

  @Override
  public void cancel() {
    cancelled = true;
  }

  @Override
  public String getId() {
    return model.a();
  }

  @Override
  public InputStream a(Priority priority) throws Exception {
    a0.a_2 requestBuilder = new a0.a_2().url(model.c());
    for (Map.Entry<String, String> headerEntry : model.b().entrySet()) {
      String key = headerEntry.getKey();
      requestBuilder.addHeader(key, headerEntry.getValue());
    }
    a0 request = requestBuilder.build();
    if (cancelled) {
      return null;
    }
    c0 call = client.a(request).execute();
    this.response = call.a();
    if (call.f() && this.response != null) {
      stream = com.bumptech.glide.s.b_2.a(this.response.a(), this.response.d());
      return stream;
    } else {
      throw new IOException("Request failed with code: " + call.c());
    }
  }

  @Override
  public void a() {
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
