/*
 * Checks the counts in the progress screen's two bar lists against rows written straight into the
 * database. It also checks the help reached from home's how-to-use button and from the settings
 * screen's menu. Both tests start from BackupTest.returningUser and a built MainActivity. The
 * progress test then empties the database with BackupTest.clear and rebuilds one class with
 * ReportTest.seedClassOfTwo before adding subjects, evaluations and a note.
 */
package com.dravivik.cce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SupportSQLiteDatabase;
import app.db.ExecutorHelper;
import app.progress.ProgressBarAdapter;
import app.progress.SubjectProgress;
import com.google.android.material.navigation.NavigationView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

/** J25: the progress bars of a class; J27: a screen's help. */
@RunWith(RobolectricTestRunner.class)
public class ProgressHelpTest {

  /**
   * Flattens a bar list into one string, the adapter's max followed by label=count for each
   * element in order, so a single assertEquals checks them all, e.g. max=2 Marathi=2 English=1.
   */
  static String bars(RecyclerView list) {
    ProgressBarAdapter adapter = (ProgressBarAdapter) list.getAdapter();
    StringBuilder sb = new StringBuilder("max=" + adapter.getMaxValue());
    for (SubjectProgress p : adapter.getElements()) sb.append(' ').append(p.label).append('=').append(p.count);
    return sb.toString();
  }

  @Test
  public void progressBarsCountEvaluationsAndNotesAgainstTheRoll() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    BackupTest.returningUser(context);
    try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
      // Cleared after the activity is set up, so the rows inserted below are the only class data
      // the screen counts.
      BackupTest.clear(ExecutorHelper.getDatabase(context));
      SupportSQLiteDatabase db = ExecutorHelper.getDatabase(context).getOpenHelper().getWritableDatabase();
      ReportTest.seedClassOfTwo(db);
      String[] names = {"Marathi", "English"};
      for (int code = 1; code <= 2; code++) {
        // Codes 1 and 2 become Marathi and English, applicable to year 3, std 1, div 1, which is
        // the class seedClassOfTwo creates.
        db.execSQL("INSERT INTO tPeldevan (code, regular, category) VALUES (?, ?, ?)", new Object[] {code, names[code - 1], "002"});
        db.execSQL("INSERT INTO tSubject (id, year, std, div, code, regular, applicable) VALUES (?, ?, ?, ?, ?, ?, ?)",
            new Object[] {code, 3, 1, 1, code, names[code - 1], 1});
      }
      // Each entry is the evaluation id, subject code and student id: Marathi is evaluated for s1
      // and s2, English for s1 only.
      Object[][] evaluations = {{"e1", 1, "s1"}, {"e2", 1, "s2"}, {"e3", 2, "s1"}};
      for (Object[] e : evaluations) {
        db.execSQL("INSERT INTO tEvaluation (id, year, sem, std, div, sub, studentId, fe1) VALUES (?, 3, 1, 1, 1, ?, ?, 8)", e);
      }
      // A single note, for s1 in subject 1 (Marathi).
      db.execSQL("INSERT INTO tNote (id, year, std, div, sem, studentId, sub, note) VALUES (?, 3, 1, 1, 1, ?, ?, ?)",
          new Object[] {"n1", "s1", 1, "Reads well"});

      MainActivity activity = controller.get();
      NavigationView nav = activity.findViewById(R.id.nav_view);
      nav.getHeaderView(0).findViewById(R.id.img_progress).performClick();
      TestUtil.waitFor("bars", () -> {
        RecyclerView fese = activity.findViewById(R.id.progress_fese_list);
        RecyclerView des = activity.findViewById(R.id.progress_des_list);
        return fese != null && fese.getAdapter() != null && des.getAdapter() != null;
      });
      // Marathi 2 and English 1 follow from the three evaluations; max is 2, matching the two
      // students on the roll.
      assertEquals("max=2 Marathi=2 English=1", bars(activity.findViewById(R.id.progress_fese_list)));
      // The second list only has to contain Marathi=1 from the one note; the full string serves as
      // the failure message.
      assertTrue(bars(activity.findViewById(R.id.progress_des_list)), bars(activity.findViewById(R.id.progress_des_list)).contains("Marathi=1"));
    }
  }

  @Test
  public void helpFromAScreenAndHowToUse() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    BackupTest.returningUser(context);
    try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
      MainActivity home = controller.get();
      home.findViewById(R.id.setting_how_to_use_button).performClick();
      // Advancing the main looper by 300 ms lets the button's delayed work run before the test
      // waits on web_report.
      shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
      TestUtil.waitFor("how to use", () -> home.findViewById(R.id.web_report) != null
          && shadowOf((android.webkit.WebView) home.findViewById(R.id.web_report)).getLastLoadedUrl() != null);
      // The guide is a page bundled in the app's assets.
      assertEquals("file:///android_asset/index.html",
          shadowOf((android.webkit.WebView) home.findViewById(R.id.web_report)).getLastLoadedUrl());

      MainActivity activity = BackupTest.openSettings(controller);
      // The help item is handed to the settings fragment, found by its tag, rather than to the
      // activity.
      activity.getSupportFragmentManager().findFragmentByTag("app-setting-fragment")
          .onOptionsItemSelected(new RoboMenuItem(R.id.fragment_help));
      AlertDialog help = (AlertDialog) ShadowDialog.getLatestDialog();
      assertTrue(help.isShowing());
      // The dialog's message must equal the settings page's help string exactly.
      assertEquals(context.getString(R.string.help_page_setting),
          ((TextView) help.findViewById(android.R.id.message)).getText().toString());
    }
  }
}
