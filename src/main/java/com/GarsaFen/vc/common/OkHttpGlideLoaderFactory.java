package com.GarsaFen.vc.common;

import android.content.Context;

import com.bumptech.glide.load.h.l;
import com.bumptech.glide.load.h.m;

import java.io.InputStream;

import okhttp3.y;

public class OkHttpGlideLoaderFactory implements l<com.bumptech.glide.load.h.d_2, InputStream> {

  private y client;

  public OkHttpGlideLoaderFactory(y client) {
    this.client = client;
  }

  @Override
  public com.bumptech.glide.load.g.c_2<InputStream> a(com.bumptech.glide.load.h.d_2 model, int width, int height) {
    return new OkHttpStreamFetcher(client, model);
  }

  public static class Factory implements m<com.bumptech.glide.load.h.d_2, InputStream> {

    private y client;

    public Factory(y client) {
      this.client = client;
    }

    private synchronized y getClient() {
      if (this.client == null) {
        this.client = new y();
      }
      return this.client;
    }

    @Override
    public l<com.bumptech.glide.load.h.d_2, InputStream> a(Context context, com.bumptech.glide.load.h.c_2 multiFactory) {
      return new OkHttpGlideLoaderFactory(getClient());
    }

    @Override
    public void a() {

    }
  }
}
