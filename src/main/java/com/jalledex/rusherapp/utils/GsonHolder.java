/*
 * The constructor has the app component inject gson, so the field is set once construction
 * returns.
 */
package com.jalledex.rusherapp.utils;

import com.jalledex.rusherapp.configs.AppController;

/**
 * Gson holder
 */
public class GsonHolder {
  public com.google.gson.Gson gson;

  public GsonHolder() {
    AppController.getAppComponent().inject(this);
  }
}
