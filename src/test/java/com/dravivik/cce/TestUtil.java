package com.dravivik.cce;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

/** Helpers shared by the tests and the launcher. */
final class TestUtil {
  private TestUtil() {}

  /** Runs the main looper until cond holds (background threads post to it). */
  static void waitFor(String what, BooleanSupplier cond) throws InterruptedException {
    long end = System.currentTimeMillis() + 30_000;
    while (!cond.getAsBoolean()) {
      if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(5);
    }
  }

  /** Draws a view (the window's decor view) into a bitmap and writes a PNG under target/. */
  static File screenshot(View view, String name) throws IOException {
    Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
    view.draw(new Canvas(bitmap));
    File dir = new File("target/screenshots");
    dir.mkdirs();
    File file = new File(dir, name + ".png");
    // compressed into memory: a FileOutputStream would need java.io opened to Robolectric's native Bitmap
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes)) throw new IOException("compress failed");
    Files.write(file.toPath(), bytes.toByteArray());
    return file;
  }

  /** Evaluates cond on a background thread (Room refuses queries on the main thread). */
  static boolean onBackground(java.util.concurrent.Callable<Boolean> cond) {
    return onBackgroundGet(cond);
  }

  /** Runs a query on a background thread and returns its result. */
  static <T> T onBackgroundGet(java.util.concurrent.Callable<T> query) {
    try {
      return java.util.concurrent.Executors.newSingleThreadExecutor().submit(query).get();
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Drops the app's shared database (a static that outlives a test in Robolectric's reused sandbox),
   * so the next use builds it afresh in this test's data directory.
   */
  static void freshDatabase() {
    com.dravivik.cce.database.CCEDatabase db = com.dravivik.cce.database.CCEDatabase.INSTANCE;
    if (db != null) {
      db.close();
      com.dravivik.cce.database.CCEDatabase.INSTANCE = null;
    }
  }
}
