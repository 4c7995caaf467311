/*
 * Runs its one test through JUnit from a plain main method, so the app's home screen can be
 * started under Robolectric outside a test report. The test builds MainActivity and waits for the
 * class list to exist. It then prints every view of the window, indented by depth, with its id and
 * text, and saves a screenshot of the whole window. The class-level config fixes a phone-sized,
 * extra-high-density screen, and native graphics mode lets the views be drawn to real pixels.
 */
package com.dravivik.cce;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under Robolectric (its host): builds MainActivity, prints the view tree with ids and
 * texts, and writes target/screenshots/launcher.png. Run: mvn -q test-compile exec:exec@launch
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launcher {

  public static void main(String[] args) {
    Result r = JUnitCore.runClasses(Launcher.class);
    r.getFailures().forEach(f -> System.err.println(f.getTrace()));
    System.out.println("Launcher: " + (r.wasSuccessful() ? "ok" : "FAILED"));
    // Exit code 0 on success and 1 on any failure, so a build step that calls main can fail on it.
    System.exit(r.wasSuccessful() ? 0 : 1);
  }

  @Test
  public void launch() throws Exception {
    try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
      TestUtil.waitFor("home", () -> controller.get().findViewById(R.id.setting_class_rv) != null);
      View decor = controller.get().getWindow().getDecorView();
      dump(decor, "");
      File png = TestUtil.screenshot(decor, "launcher");
      System.out.println("screenshot: " + png.getAbsolutePath());
    }
  }

  private static void dump(View v, String indent) {
    String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
    // Views with NO_ID or any id of 0 or below get no id text, because getResourceEntryName needs
    // a real resource id.
    String id = v.getId() != View.NO_ID && v.getId() > 0 ? " #" + v.getResources().getResourceEntryName(v.getId()) : "";
    System.out.println(indent + v.getClass().getSimpleName() + id + text);
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      // Children are printed depth first, each level indented by two more spaces.
      for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
    }
  }
}
