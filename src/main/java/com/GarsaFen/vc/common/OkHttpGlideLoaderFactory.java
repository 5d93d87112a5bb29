/*
 * Glide model loader that turns each GlideUrl request into an OkHttpStreamFetcher running on an
 * OkHttpClient. The nested Factory is what gets registered with Glide, and it hands every loader
 * it builds the same client.
 */
package com.GarsaFen.vc.common;

import android.content.Context;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;

import java.io.InputStream;

import okhttp3.OkHttpClient;

public class OkHttpGlideLoaderFactory implements ModelLoader<GlideUrl, InputStream> {

  private OkHttpClient client;

  public OkHttpGlideLoaderFactory(OkHttpClient client) {
    this.client = client;
  }

  @Override
  public DataFetcher<InputStream> getResourceFetcher(GlideUrl model, int width, int height) {
    return new OkHttpStreamFetcher(client, model);
  }

  public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {

    private OkHttpClient client;

    public Factory(OkHttpClient client) {
      this.client = client;
    }

    private synchronized OkHttpClient getClient() {
      // A null client passed to the constructor is replaced once by a default OkHttpClient;
      // synchronized so concurrent build calls share that one instance.
      if (this.client == null) {
        this.client = new OkHttpClient();
      }
      return this.client;
    }

    @Override
    public ModelLoader<GlideUrl, InputStream> build(Context context, GenericLoaderFactory multiFactory) {
      return new OkHttpGlideLoaderFactory(getClient());
    }

    @Override
    public void teardown() {

    }
  }
}
