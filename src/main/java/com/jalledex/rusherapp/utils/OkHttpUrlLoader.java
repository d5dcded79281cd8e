package com.jalledex.rusherapp.utils;

import android.content.Context;

import java.io.InputStream;

import okhttp3.OkHttpClient;

/**
 * A simple model loader for fetching media over http/https using OkHttp.
 */
public class OkHttpUrlLoader implements com.bumptech.glide.load.model.ModelLoader<com.bumptech.glide.load.model.GlideUrl, InputStream> {

  private final okhttp3.Call.Factory client;

  /**
   * Default factory for loaders that fetch over http/https using OkHttp.
   */
  public static class Factory implements com.bumptech.glide.load.model.ModelLoaderFactory<com.bumptech.glide.load.model.GlideUrl, InputStream> {
    /**
     * Shared by every Factory built with the no-arg constructor. It is volatile so the
     * double-checked creation below hands other threads a fully built instance.
     */
    private static volatile okhttp3.Call.Factory internalClient;
    private okhttp3.Call.Factory client;

    /**
     * Constructor for a new Factory that runs requests using a static singleton client.
     */
    public Factory() {
      this(getOrCreateClient());
    }

    /**
     * Constructor for a new Factory that runs requests using given client.
     */
    public Factory(okhttp3.Call.Factory client) {
      this.client = client;
    }

    /**
     * Double-checked locking. The outer check keeps later calls lock-free, and the inner check
     * stops two racing threads from each creating an instance.
     */
    private static okhttp3.Call.Factory getOrCreateClient() {
      if (internalClient == null) {
        synchronized (Factory.class) {
          if (internalClient == null) {
            internalClient = new OkHttpClient();
          }
        }
      }
      return internalClient;
    }

    @Override
    public com.bumptech.glide.load.model.ModelLoader<com.bumptech.glide.load.model.GlideUrl, InputStream> build(Context context,
                                                  com.bumptech.glide.load.model.GenericLoaderFactory factories) {
      // Each call builds a new loader, but all loaders from this factory share its client.
      return new OkHttpUrlLoader(client);
    }

    @Override
    public void teardown() {
      // Do nothing, this instance doesn't own the client.
    }
  }

  public OkHttpUrlLoader(okhttp3.Call.Factory client) {
    this.client = client;
  }

  @Override
  public com.bumptech.glide.load.data.DataFetcher<InputStream> getResourceFetcher(com.bumptech.glide.load.model.GlideUrl model, int width, int height) {
    return new OkHttpDataFetcher(client, model);
  }

}
