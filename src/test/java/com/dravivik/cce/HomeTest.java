package com.dravivik.cce;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;
import app.model.Setting;
import app.util.AppUtils;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** J02: a class card and a semester card scrolled to a stop on home and saved become the current setting. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
  private final Application app = RuntimeEnvironment.getApplication();

  @Before
  public void returningUserWithTheYearsClasses() throws Exception {
    HomeData.returningUser(app);
    HomeData.seed(app, true);
  }

  @Test
  @Config(qualifiers = "w360dp-h640dp") // a phone-width screen
  public void classAndSemesterChosenOnHomeAreSaved() throws Exception {
    try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
      MainActivity activity = controller.get();
      RecyclerView classes = activity.findViewById(R.id.setting_class_rv);
      RecyclerView semesters = activity.findViewById(R.id.setting_sem_rv);
      TestUtil.waitFor("class cards", () -> classes.getAdapter() != null && classes.getAdapter().getItemCount() == 8);

      classes.smoothScrollToPosition(2); // the third card: std 3
      settle();
      semesters.smoothScrollToPosition(1); // the second semester
      settle();

      View save = activity.findViewById(com.google.android.material.R.id.snackbar_action);
      save.performClick();
      TestUtil.waitFor("saved", () -> AppUtils.getSetting(app).getStd() == 3);
      Setting current = AppUtils.getSetting(app);
      assertEquals(3, current.getStd());
      assertEquals(2, current.getSem());
      assertEquals(1, current.getDiv());
      assertEquals(3, current.getYear());
    }
  }

  /** Lets the scroll run and the settle task (posted 1 s after the scroll stops) fire. */
  private static void settle() {
    for (int i = 0; i < 30; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
  }
}
