package com.dravivik.cce;

import android.app.Application;
import app.db.ExecutorHelper;
import com.dravivik.cce.database.CCEDatabase;

/**
 * The test run's Application (robolectric.properties). Robolectric makes a new one for every test but
 * keeps the app's static database; each test gets the database of its own data folder instead, built
 * here with this application so that view models made later in the test find it.
 */
public class TestApp extends Application {
  @Override
  public void onCreate() {
    super.onCreate();
    CCEDatabase.INSTANCE = null;
    ExecutorHelper.getDatabase(this);
  }
}
