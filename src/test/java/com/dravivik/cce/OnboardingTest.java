/*
 * Walks the first start under Robolectric. MainActivity without the onboarding flag sends an
 * onboarding intent, and the onboarding screen is then driven page by page. One test sets
 * language, year and UDISE in the setup dialog, lets the activity recreate, creates the default
 * data, checks the seeded tables and finishes into home. Another imports a small JSON backup
 * chosen through ACTION_OPEN_DOCUMENT, and a third checks that Finish stays disabled when no
 * language was set.
 */
package com.dravivik.cce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import org.robolectric.RuntimeEnvironment;
import androidx.viewpager.widget.ViewPager;
import app.db.ExecutorHelper;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import app.home.SettingFragment;
import com.dravivik.cce._onboarding.OnboardingActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** J01: the first start's onboarding, its language/year/UDISE dialog, the default data and Finish. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

  /** Empty tables: Room's instance is static and outlives the tests before this one. */
  @org.junit.Before
  public void emptyTables() throws InterruptedException {
    // clearAllTables runs on its own thread, which is joined, because Room refuses it on the main
    // thread; nothing is cleared before any instance exists.
    if (com.dravivik.cce.database.CCEDatabase.INSTANCE != null) {
      Thread clear = new Thread(com.dravivik.cce.database.CCEDatabase.INSTANCE::clearAllTables);
      clear.start();
      clear.join();
    }
  }

  /** MainActivity's first start opens onboarding; the intent it sends. */
  private static Intent firstStart() {
    // The activity is closed before returning, and only the intent it sent is kept.
    try (ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup()) {
      ShadowActivity.IntentForResult next = shadowOf(main.get()).getNextStartedActivityForResult();
      assertEquals(OnboardingActivity.class.getName(), next.intent.getComponent().getClassName());
      // The onboarding launch is sent for a result with request code 23 and is also recorded as a
      // plain started activity.
      assertEquals(23, next.requestCode);
      assertEquals(next.intent, shadowOf(main.get()).getNextStartedActivity());
      return next.intent;
    }
  }

  /** The setup page's action row (the page that holds the language label). */
  private static View setupActions(OnboardingActivity activity) {
    // The adapter keeps the language label of the page it built, and that label's parent is the
    // row holding the setup page's buttons.
    return (View) activity.sliderAdapter.getBhashaTextView().getParent();
  }

  private static void toLastPage(OnboardingActivity activity) throws InterruptedException {
    ViewPager pager = activity.findViewById(R.id.sliderViewPager);
    int last = pager.getAdapter().getCount() - 1;
    // Presses Next one page at a time and waits for currentPage to advance before the next press;
    // it presses nothing when already on the last page.
    while (activity.currentPage < last) {
      int page = activity.currentPage;
      activity.getNextButton().performClick();
      TestUtil.waitFor("page " + (page + 1), () -> activity.currentPage == page + 1);
    }
  }

  /**
   * Reads through the open helper on the calling thread; COUNT(*) always gives one row, so
   * moveToFirst needs no check.
   */
  private static int count(String table) {
    Context context = RuntimeEnvironment.getApplication();
    try (Cursor c = ExecutorHelper.getDatabase(context).getOpenHelper().getReadableDatabase().query("SELECT COUNT(*) FROM " + table)) {
      c.moveToFirst();
      return c.getInt(0);
    }
  }

  @Test
  public void firstStartWalksOnboardingToHomeWithDefaultData() throws Exception {
    Intent start = firstStart();
    ActivityController<OnboardingActivity> controller = Robolectric.buildActivity(OnboardingActivity.class, start).setup();
    OnboardingActivity activity = controller.get();
    // Moves from page 0 to page 1, the setup page.
    activity.getNextButton().performClick();
    TestUtil.waitFor("setup page", () -> activity.currentPage == 1);

    // language, year and UDISE
    setupActions(activity).findViewById(R.id.onboarding_page_setup).performClick();
    Dialog dialog = ShadowDialog.getLatestDialog();
    dialog.findViewById(R.id.udise_year_language_rb_english).performClick();
    ((EditText) dialog.findViewById(R.id.udise_year_language_udise)).setText("27250100101");
    dialog.findViewById(R.id.udise_year_language_year).performClick();
    AlertDialog years = ShadowAlertDialog.getLatestAlertDialog();
    // Item index 8 is the ninth year, which is why temp-varsha is expected to be 9 below.
    shadowOf(years).clickOnItem(8); // "9 : 2025-26"
    dialog.findViewById(R.id.udise_year_language_ok).performClick();
    SharedPreferences setting = activity.getSharedPreferences("setting", 0);
    assertEquals("en", setting.getString("my_lang", ""));
    assertEquals("27250100101", setting.getString("temp-udise", ""));
    assertEquals(9, setting.getInt("temp-varsha", 0));

    // the recreated screen: create the default data
    TestUtil.waitFor("recreated", () -> controller.get() != activity);
    // The wait compares instances, so it ends only once the controller holds the recreated
    // activity.
    OnboardingActivity again = controller.get();
    TestUtil.waitFor("setup page kept", () -> again.currentPage == 1);
    assertEquals("English", again.sliderAdapter.getBhashaTextView().getText().toString().split(",")[0]);
    View actions = setupActions(again);
    actions.findViewById(R.id.onboarding_page_create).performClick();
    // Confirms the create question; the progress bar reaching 100 marks the seeders' end, even
    // though their rows are stored later.
    ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    ProgressBar progress = actions.findViewById(R.id.onboarding_page_progress);
    TestUtil.waitFor("default data", () -> progress.getProgress() == 100);
    // the seeders hand their rows to the view models' scopes, which store them a moment later
    for (String table : new String[] {"tSchool", "tGender", "tPeldevan", "tTeacher", "tDefault", "tCast", "tSubstitute", "tUser"}) {
      TestUtil.waitFor(table + " seeded", () -> count(table) > 0);
    }
    // The default data holds 8 standards.
    TestUtil.waitFor("8 standards", () -> count("tStd") == 8);

    // Finish
    toLastPage(again);
    // Because a language was set, the last page's button reads Finish and is enabled.
    TestUtil.waitFor("Finish", () -> "Finish".contentEquals(again.getNextButton().getText()));
    assertTrue(again.getNextButton().isEnabled());
    again.getNextButton().performClick();
    // The Finish click writes the flag, then starts MainActivity and finishes the onboarding.
    assertTrue(again.getSharedPreferences("OnboardingPreference", 0).getBoolean("OnboardingDetails", false));
    Intent main = shadowOf(again).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    assertTrue(again.isFinishing());
    // This controller was not opened in a try block, so it is closed by hand.
    controller.close();

    try (ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, main).setup()) {
      // With the flag set, home starts no onboarding and shows the setting fragment.
      assertNull(shadowOf(home.get()).getNextStartedActivity());
      assertTrue(home.get().getSupportFragmentManager().findFragmentByTag("setting-fragment") instanceof SettingFragment);
    }
  }

  @Test
  public void importsABackupFileFromTheSetupPage() throws Exception {
    File backup = new File(RuntimeEnvironment.getApplication().getFilesDir(), "cce-backup.txt");
    // A minimal backup with export info and two genders, read later as JSON from a file URI.
    Files.write(backup.toPath(), ("{\"exportInfo\":{\"user\":\"Asha\",\"udise\":\"27250100101\",\"phone\":\"9876543210\","
        + "\"exportDate\":\"01-06-2025\"},\"gender\":[{\"id\":1,\"code\":\"B\",\"label\":\"Boy\"},"
        + "{\"id\":2,\"code\":\"G\",\"label\":\"Girl\"}]}").getBytes(StandardCharsets.UTF_8));
    try (ActivityController<OnboardingActivity> controller = Robolectric.buildActivity(OnboardingActivity.class, firstStart()).setup()) {
      OnboardingActivity activity = controller.get();
      activity.getNextButton().performClick();
      TestUtil.waitFor("setup page", () -> activity.currentPage == 1);
      setupActions(activity).findViewById(R.id.onboarding_page_import).performClick();
      ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
      // Runs the confirm click's posted work, so the document picker is started.
      shadowOf(Looper.getMainLooper()).idle();
      ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
      assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.getAction());
      assertEquals("text/*", pick.intent.getType());
      shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(backup)));
      // Waits for the question whose message begins with Udise:, which is built from the file's
      // export info.
      TestUtil.waitFor("import question", () -> ShadowAlertDialog.getLatestAlertDialog() != null
          && ShadowAlertDialog.getLatestAlertDialog().isShowing()
          && shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("Udise:"));
      AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
      assertTrue(shadowOf(question).getMessage().toString().contains("User:Asha"));
      question.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
      // Accepting inserts the file's two genders into tables emptied before the test.
      TestUtil.waitFor("imported genders", () -> count("tGender") == 2);
    }
  }

  @Test
  public void finishStaysDisabledWithoutLanguage() throws Exception {
    // No language was chosen in this test, so the last page shows a disabled Can't Finish button.
    try (ActivityController<OnboardingActivity> controller = Robolectric.buildActivity(OnboardingActivity.class, firstStart()).setup()) {
      OnboardingActivity activity = controller.get();
      toLastPage(activity);
      TestUtil.waitFor("Can't Finish", () -> "Can't Finish".contentEquals(activity.getNextButton().getText()));
      assertFalse(activity.getNextButton().isEnabled());
      // Even a direct click leaves the onboarding flag unset.
      activity.getNextButton().performClick();
      assertFalse(activity.getSharedPreferences("OnboardingPreference", 0).getBoolean("OnboardingDetails", false));
      assertNotNull(activity.getNextButton());
    }
  }
}
