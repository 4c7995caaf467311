package com.dravivik.cce;

import android.app.Application;

/**
 * The test run's Application (robolectric.properties): Robolectric makes a new one for every test,
 * so each test starts with the app's shared database closed and built afresh in its own data folder.
 */
public class TestApp extends Application {
  @Override
  public void onCreate() {
    super.onCreate();
    TestUtil.freshDatabase();
  }
}
