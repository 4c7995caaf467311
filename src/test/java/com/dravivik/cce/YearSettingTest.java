/*
 * Tests the year screen opened from home's year label: saving a chosen year with an 11-character
 * UDISE writes that year's school and classes and switches the setting, while a 10-character UDISE
 * is refused with a toast and changes nothing. Each test starts from the same seeded returning
 * user, and openYearScreen does the navigation both need.
 */
package com.dravivik.cce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.Fragment;
import org.robolectric.RuntimeEnvironment;
import app.home.YearSettingFragment;
import app.util.AppUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** J03: home's year label opens the year screen; a year and an 11-character UDISE saved set the year up. */
@RunWith(RobolectricTestRunner.class)
public class YearSettingTest {
  private final Application app = RuntimeEnvironment.getApplication();

  /**
   * Runs before each test so both start from the same stored data, with year 3 as the current
   * setting.
   */
  @Before
  public void returningUser() throws Exception {
    HomeData.returningUser(app);
    HomeData.seed(app, false);
  }

  @Test
  public void yearAndUdiseSavedCreateTheSchoolAndItsClasses() throws Exception {
    try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
      MainActivity activity = controller.get();
      YearSettingFragment year = openYearScreen(activity);

      year.etYear.performClick();
      // Index 4 of the year list; the checks below expect year id 5 and the label 2021-22.
      ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 4, 4); // "5 : 2021-22"
      // Runs pending main-thread work from the pick before the UDISE is typed.
      shadowOf(android.os.Looper.getMainLooper()).idle();
      year.sclUdise.setText("27123456789");
      // Calls the save menu handler directly with a fake item.
      year.onOptionsItemSelected(new RoboMenuItem(R.id.fragment_save));

      // Saving completes asynchronously, so the school row and the eight tStd rows are polled.
      TestUtil.waitFor("the year's school and classes", () ->
          HomeData.count(app, "SELECT COUNT(*) FROM tSchool WHERE id = 5 AND udise = '27123456789'") == 1
              && HomeData.count(app, "SELECT COUNT(*) FROM tStd WHERE year = 5") == 8);
      // Those eight rows are classes 1 to 8 of division 1.
      assertEquals(8, HomeData.count(app,
          "SELECT COUNT(*) FROM tStd WHERE year = 5 AND div = 1 AND std BETWEEN 1 AND 8"));
      TestUtil.waitFor("year setting", () -> AppUtils.getSetting(app).getYear() == 5);

      // Back returns to home, which must show the new year's label and one card for each of the
      // eight classes.
      activity.onBackPressed(); // home shows the new year and its classes
      TestUtil.waitFor("home", () -> activity.findViewById(R.id.setting_class_rv) != null);
      assertEquals("Year: 2021-22", ((TextView) activity.findViewById(R.id.setting_tv_year_single)).getText().toString());
      RecyclerView classes = activity.findViewById(R.id.setting_class_rv);
      TestUtil.waitFor("the year's class cards", () -> classes.getAdapter() != null && classes.getAdapter().getItemCount() == 8);
    }
  }

  @Test
  public void aTenCharacterUdiseIsRefused() throws Exception {
    try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
      YearSettingFragment year = openYearScreen(controller.get());
      year.sclUdise.setText("2712345678");
      year.onOptionsItemSelected(new RoboMenuItem(R.id.fragment_save));
      // Runs pending main-thread work so the toast exists before it is read.
      shadowOf(android.os.Looper.getMainLooper()).idle();
      assertEquals("Edit Udise!", ShadowToast.getTextOfLatestToast());
      assertEquals(0, HomeData.count(app, "SELECT COUNT(*) FROM tSchool WHERE udise = '2712345678'"));
      // The year stays at the seeded 3, and no school row with the short UDISE exists.
      assertEquals(3, AppUtils.getSetting(app).getYear());
    }
  }

  private static YearSettingFragment openYearScreen(MainActivity activity) throws InterruptedException {
    activity.findViewById(R.id.setting_tv_year_single).performClick();
    // Idles 400 ms of looper time, past the 300 ms delay, so the screen posted after the click can
    // open.
    shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400)); // posted after 300 ms
    // Waits for the fragment's view as well, since the tests read its fields.
    TestUtil.waitFor("year screen", () ->
        activity.getSupportFragmentManager().findFragmentByTag("year-setting-fragment") != null
            && activity.getSupportFragmentManager().findFragmentByTag("year-setting-fragment").getView() != null);
    Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("year-setting-fragment");
    // Fails early if another fragment holds the tag.
    assertTrue(fragment instanceof YearSettingFragment);
    return (YearSettingFragment) fragment;
  }
}
