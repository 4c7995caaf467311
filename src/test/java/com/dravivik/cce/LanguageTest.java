/*
 * Starts home as a returning English user and checks the year label in English. It then picks
 * Marathi in the language dialog opened from the options menu. Finally it checks that the saved
 * language and the recreated home's texts are Marathi. The After step puts the process locale
 * back, so later tests in the same JVM read English strings.
 */
package com.dravivik.cce;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Application;
import android.os.Looper;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import java.util.Locale;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

/** J04: the options menu's language item switches the app to Marathi. */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest {
  private final Application app = RuntimeEnvironment.getApplication();

  @Before
  public void returningUser() {
    HomeData.returningUser(app);
  }

  /**
   * JUnit runs this even when the test fails, so a failed switch cannot leave the default locale
   * changed for other test classes.
   */
  @After
  public void englishForTheNextTests() {
    Locale.setDefault(Locale.US); // setLocale changed the process default
  }

  @Test
  public void marathiRecreatesHomeInMarathi() throws Exception {
    try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
      MainActivity activity = controller.get();
      assertEquals("Year: 2019-20", ((TextView) activity.findViewById(R.id.setting_tv_year_single)).getText().toString());

      // A RoboMenuItem carrying only the settings id is enough to reach the activity's menu
      // handling; the dialog it shows is then the latest one the shadow recorded.
      activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_settings));
      Dialog dialog = ShadowDialog.getLatestDialog();
      dialog.findViewById(R.id.rb_marathi).performClick();
      dialog.findViewById(R.id.language_dialog_ok).performClick();
      // Runs the work that the OK click posted to the main thread before the saved preference and
      // the new views are read.
      shadowOf(Looper.getMainLooper()).idle();

      assertEquals("mr", app.getSharedPreferences("setting", 0).getString("my_lang", ""));
      // The controller is asked again for its activity, because the language switch may replace
      // it; the wait then polls until the home's year view exists in it.
      MainActivity recreated = controller.get();
      TestUtil.waitFor("home", () -> recreated.findViewById(R.id.setting_tv_year_single) != null);
      assertEquals("वर्ष: 2019-20", ((TextView) recreated.findViewById(R.id.setting_tv_year_single)).getText().toString());
      assertEquals("माझ्या वर्गाकडे जा", ((TextView) recreated.findViewById(R.id.setting_goto_class_button)).getText().toString());
    }
  }
}
