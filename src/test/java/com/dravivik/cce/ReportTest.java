/*
 * Opens the report list from the drawer header and checks what tapping a report does. The checks
 * cover which page the off-screen WebView loads, the JSON its JavaScript bridge returns, the print
 * call made when the page finishes, the refusals for missing data, and the margins saved by the
 * print setting screen. Two shadows registered in @Config record, in static fields, the last
 * WebView to load a URL and each PrintManager.print call, so the tests reset them before the step
 * they check. Each test clears the database with BackupTest.clear and reseeds one class with
 * seedClassOfTwo.
 */
package com.dravivik.cce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SupportSQLiteDatabase;
import app.db.ExecutorHelper;
import com.google.android.material.navigation.NavigationView;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** J26: the report list, the licence's one-student limit in the bridge data, the print call and the rules. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ReportTest.RecordingWebView.class, ReportTest.RecordingPrintManager.class})
public class ReportTest {

  /** Keeps the last WebView that loaded a page (the report's off-screen one). */
  @Implements(WebView.class)
  public static class RecordingWebView extends ShadowWebView {
    /**
     * Static so that tests can read it, and therefore shared across tests; it is set to null
     * before each check that reads it.
     */
    static WebView last;
    /**
     * The WebView this shadow belongs to, injected by Robolectric.
     */
    @RealObject WebView real;

    @Implementation
    @Override
    protected void loadUrl(String url) {
      // Recorded before delegating, so the shadow's own URL tracking, read later through
      // getLastLoadedUrl, still runs.
      last = real;
      super.loadUrl(url);
    }
  }

  /** Records the print calls (the adapter is null under Robolectric). */
  @Implements(PrintManager.class)
  public static class RecordingPrintManager {
    /**
     * Each entry holds the name, adapter and attributes in that order; the tests read indexes 1
     * and 2.
     */
    static final List<Object[]> jobs = new ArrayList<>();

    @Implementation
    protected PrintJob print(String name, PrintDocumentAdapter adapter, PrintAttributes attributes) {
      jobs.add(new Object[] {name, adapter, attributes});
      // No PrintJob is returned, so the code under test gets null from print.
      return null;
    }
  }

  /** A class (year 3, 1st, div 1) with no licence, two students with roll numbers. */
  static void seedClassOfTwo(SupportSQLiteDatabase db) {
    // INSERT OR REPLACE lets the seed run on a database that already holds these ids without a
    // constraint error.
    db.execSQL("INSERT OR REPLACE INTO tGender (id, code, label) VALUES (?, ?, ?)", new Object[] {1, "M", "Boy"});
    db.execSQL("INSERT OR REPLACE INTO tSchool (id, udise, name) VALUES (?, ?, ?)", new Object[] {3, "27250100101", "ZP School"});
    // A null info is how the class stays without a licence; ProfileTest reads the same null
    // through Std.getInfo.
    db.execSQL("INSERT OR REPLACE INTO tStd (id, year, std, div, label, info) VALUES (?, ?, ?, ?, ?, ?)", new Object[] {"311", 3, 1, 1, "A", null});
    // roll1 gives Anil roll 1 and Sunita roll 2, so Anil is the first student by roll.
    db.execSQL("INSERT OR REPLACE INTO tStudent (id, name, std, div, roll1, gender, reg, year) VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
        new Object[] {"s1", "Anil", 1, 1, 1, "1", "R1", 3});
    db.execSQL("INSERT OR REPLACE INTO tStudent (id, name, std, div, roll1, gender, reg, year) VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
        new Object[] {"s2", "Sunita", 1, 1, 2, "1", "R2", 3});
  }

  // Clicks the print icon in the drawer header, then waits until the report fragment exists and
  // its list holds at least 11 rows. The list is then laid out 20000 pixels tall so that every row
  // the tests tap has a bound holder.
  static RecyclerView openReports(MainActivity activity) throws Exception {
    NavigationView nav = activity.findViewById(R.id.nav_view);
    nav.getHeaderView(0).findViewById(R.id.img_print).performClick();
    TestUtil.waitFor("report list", () -> {
      RecyclerView rv = activity.findViewById(R.id.recycler_view_fragment);
      return activity.getSupportFragmentManager().findFragmentByTag("report-fragment") != null
          && rv != null && rv.getAdapter() != null && rv.getAdapter().getItemCount() >= 11;
    });
    RecyclerView rv = activity.findViewById(R.id.recycler_view_fragment);
    rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
    rv.layout(0, 0, 1080, 20000);
    return rv;
  }

  // The list's adapter is a ConcatAdapter of the year header and the reports; this returns the
  // ReportAdapter part, or fails the test when none is found.
  static app.report.ReportAdapter reports(RecyclerView rv) {
    for (RecyclerView.Adapter<?> a : ((androidx.recyclerview.widget.ConcatAdapter) rv.getAdapter()).getAdapters()) {
      if (a instanceof app.report.ReportAdapter) return (app.report.ReportAdapter) a;
    }
    throw new AssertionError("no report adapter");
  }

  /** Sets a picker's value as the user's scroll does (its listener is told). */
  static void turn(android.widget.NumberPicker picker, int value) {
    // setValue does not notify a NumberPicker's listener, so the private setValueInternal is
    // called by reflection with notify set to true.
    org.robolectric.util.ReflectionHelpers.callInstanceMethod(picker, "setValueInternal",
        org.robolectric.util.ReflectionHelpers.ClassParameter.from(int.class, value),
        org.robolectric.util.ReflectionHelpers.ClassParameter.from(boolean.class, true));
  }

  // The position counts the header, so report index i sits at position i + 1.
  static void tap(RecyclerView rv, int position) {
    rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.report_item_container).performClick();
  }

  @Test
  public void unactivatedClassPrintsItsFirstStudentOnly() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    BackupTest.returningUser(context);
    try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
      BackupTest.clear(ExecutorHelper.getDatabase(context));
      seedClassOfTwo(ExecutorHelper.getDatabase(context).getOpenHelper().getWritableDatabase());
      RecordingWebView.last = null;
      RecordingPrintManager.jobs.clear();
      RecyclerView rv = openReports(controller.get());

      tap(rv, 2); // under the year header: report-02, the student index (NBK1)
      // Both the load and the bridge, registered under the name Android, must be present before
      // the bridge is read.
      TestUtil.waitFor("report page loaded", () -> RecordingWebView.last != null
          && shadowOf(RecordingWebView.last).getJavascriptInterface("Android") != null);
      WebView web = RecordingWebView.last;
      assertTrue(web.getSettings().getJavaScriptEnabled());
      assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().endsWith("report-02.html"));
      app.report.IndexReport bridge = (app.report.IndexReport) shadowOf(web).getJavascriptInterface("Android");
      JSONObject data = new JSONObject(onBridgeThread(bridge::reportData02));
      // The rows are taken from the first array-valued key, so the test does not depend on that
      // key's name.
      JSONArray rows = data.getJSONArray(firstArrayKey(data));
      // With two students seeded, the unlicensed class yields a single row, Anil with roll 1.
      assertEquals(1, rows.length());
      assertEquals("Anil", rows.getJSONObject(0).getString("studentName"));
      assertEquals(1, reports(rv).items.size());

      // the page finished: its client hands it to the PrintManager
      WebViewClient client = shadowOf(web).getWebViewClient();
      // Robolectric's WebView does not render the page, so the client's onPageFinished is invoked
      // directly to trigger the print call.
      client.onPageFinished(web, shadowOf(web).getLastLoadedUrl());
      assertEquals(1, RecordingPrintManager.jobs.size());
      Object[] job = RecordingPrintManager.jobs.get(0);
      assertNull(job[1]);
      PrintAttributes attributes = (PrintAttributes) job[2];
      // This report is expected to print on a portrait media size.
      assertTrue(attributes.getMediaSize().isPortrait());
    }
  }

  /** A page's script calls its bridge on the WebView's own thread, not on the main one. */
  static String onBridgeThread(java.util.concurrent.Callable<String> call) throws Exception {
    // A fresh single-thread executor is used for each call and is shut down in finally; get
    // rethrows any failure inside an ExecutionException.
    java.util.concurrent.ExecutorService thread = java.util.concurrent.Executors.newSingleThreadExecutor();
    try {
      return thread.submit(call).get();
    } finally {
      thread.shutdown();
    }
  }

  // Returns the first key whose value is a JSON array, following JSONObject's key iteration order,
  // and fails the test when there is none.
  static String firstArrayKey(JSONObject o) {
    for (java.util.Iterator<String> it = o.keys(); it.hasNext(); ) {
      String k = it.next();
      if (o.optJSONArray(k) != null) return k;
    }
    throw new AssertionError("no rows in " + o);
  }

  @Test
  public void secondSemesterAndWorkingDaysRules() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    BackupTest.returningUser(context);
    try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
      BackupTest.clear(ExecutorHelper.getDatabase(context));
      seedClassOfTwo(ExecutorHelper.getDatabase(context).getOpenHelper().getWritableDatabase());
      RecordingWebView.last = null;
      RecyclerView rv = openReports(controller.get());
      // -1 until the loop below finds report-12 and report-09 among the adapter's pages.
      int sem2Only = -1, workingDays = -1;
      app.report.ReportAdapter adapter = reports(rv);
      for (int i = 0; i < adapter.getItemCount(); i++) {
        String html = adapter.pages.get(i).html;
        if ("report-12.html".equals(html)) sem2Only = i + 1; // under the year header
        if ("report-09.html".equals(html)) workingDays = i + 1;
      }
      tap(rv, workingDays);
      // No working days are saved yet, so report-09 is refused with this toast.
      TestUtil.waitFor("working days refused", () -> "Fill Working Days.".equals(ShadowToast.getTextOfLatestToast()));
      ExecutorHelper.getDatabase(context).getOpenHelper().getWritableDatabase()
          .execSQL("INSERT INTO tWorkingDays (id, year, jun) VALUES (?, ?, ?)", new Object[] {"year3", 3, 20.0});
      tap(rv, sem2Only);
      TestUtil.waitFor("semester refused", () -> "Select second semester!".equals(ShadowToast.getTextOfLatestToast()));
      // Neither refusal loaded a page, so the recorded WebView is still null.
      assertNull(RecordingWebView.last);
    }
  }

  @Test
  public void printMarginsSavedAndReadBack() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    BackupTest.returningUser(context);
    try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
      BackupTest.clear(ExecutorHelper.getDatabase(context));
      seedClassOfTwo(ExecutorHelper.getDatabase(context).getOpenHelper().getWritableDatabase());
      MainActivity activity = controller.get();
      RecyclerView rv = openReports(activity);
      // The setting icon opens the print setting activity instead of printing.
      rv.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.report_item_img_setting).performClick(); // report-03
      android.content.Intent open = shadowOf(activity).getNextStartedActivity();
      assertEquals(com.dravivik.cce._setup.PrintSettingDialog.class.getName(), open.getComponent().getClassName());
      // page-no carries the report number, 3.
      assertEquals(3, open.getIntExtra("page-no", 0));

      try (ActivityController<com.dravivik.cce._setup.PrintSettingDialog> dialogController =
          Robolectric.buildActivity(com.dravivik.cce._setup.PrintSettingDialog.class, open).setup()) {
        com.dravivik.cce._setup.PrintSettingDialog dialog = dialogController.get();
        // Advancing 500 ms of main-looper time lets the work the dialog posts at start run before
        // its pickers are read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        assertEquals(35, dialog.spinLeft.getMaxValue());
        turn(dialog.spinLeft, 22);
        turn(dialog.spinTop, 7);
        dialog.switchGender.setChecked(true);
        dialog.saveButton.performClick();
        // The toast names the key page3, which the read below finds under reportData.
        assertEquals("Data Updated! Page:page3", ShadowToast.getTextOfLatestToast());
      }
      // Read straight from setting-margin.json in the app's files directory, where
      // reportData.page3 holds left, top and gender.
      JSONObject page3 = new JSONObject(new String(java.nio.file.Files.readAllBytes(
          new java.io.File(context.getFilesDir(), "setting-margin.json").toPath()), "UTF-8")).getJSONObject("reportData").getJSONObject("page3");
      assertEquals(22, page3.getInt("left"));
      assertEquals(7, page3.getInt("top"));
      assertTrue(page3.getBoolean("gender"));

      // read back: the report list shows the saved margins
      activity.getSupportFragmentManager().beginTransaction()
          .remove(activity.getSupportFragmentManager().findFragmentByTag("report-fragment")).commitNow();
      RecyclerView again = openReports(activity);
      // Index 2 in pages is the third report, report-03, shown at position 3 below the header.
      app.report.Report report3 = reports(again).pages.get(2);
      assertEquals("report-03.html", report3.html);
      assertEquals(22, (int) report3.left);
      assertEquals(7, (int) report3.top);

      // printed: the saved margins reach the page's bridge data
      RecordingWebView.last = null;
      tap(again, 3);
      TestUtil.waitFor("report page loaded", () -> RecordingWebView.last != null
          && shadowOf(RecordingWebView.last).getJavascriptInterface("Android") != null);
      app.report.NoteReport bridge = (app.report.NoteReport) shadowOf(RecordingWebView.last).getJavascriptInterface("Android");
      // reportData03 returns the saved margins under pageMargin.
      JSONObject margin = new JSONObject(onBridgeThread(bridge::reportData03)).getJSONObject("pageMargin");
      assertEquals(22, margin.getInt("left"));
      assertEquals(7, margin.getInt("top"));
    }
  }

  @Test
  public void evaluatedSubjectWithoutFormativeMaximumStillGivesPageData() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    BackupTest.returningUser(context);
    try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
      BackupTest.clear(ExecutorHelper.getDatabase(context));
      SupportSQLiteDatabase db = ExecutorHelper.getDatabase(context).getOpenHelper().getWritableDatabase();
      seedClassOfTwo(db);
      // English in the class with no formative maximum (fe NULL), and Anil's marks in it
      db.execSQL("INSERT INTO tPeldevan (code, regular, category) VALUES (2, 'English', 'Language')");
      // fe NULL with se 60, while Anil has fe1 8 and se1 40, is the case the test name describes.
      db.execSQL("INSERT INTO tSubject (id, year, std, div, code, fe, se, regular, applicable) VALUES (3112, 3, 1, 1, 2, NULL, 60, 'English', 1)");
      db.execSQL("INSERT INTO tEvaluation (id, year, sem, std, div, sub, studentId, fe1, se1) VALUES ('e1', 3, 1, 1, 1, 2, 's1', 8, 40)");
      RecyclerView rv = openReports(controller.get());
      List<app.report.Report> pages = reports(rv).pages;
      // Each of these pages must still return a non-empty JSON object for a class holding this
      // subject.
      for (String page : new String[] {"03", "05", "07", "15"}) {
        int position = 1; // under the year header
        while (!("report-" + page + ".html").equals(pages.get(position - 1).html)) position++;
        RecordingWebView.last = null;
        tap(rv, position);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300)); // the row's delayed start
        TestUtil.waitFor("report page " + page, () -> RecordingWebView.last != null
            && shadowOf(RecordingWebView.last).getJavascriptInterface("Android") != null);
        Object bridge = shadowOf(RecordingWebView.last).getJavascriptInterface("Android");
        // Each page has its own bridge class, so the method named reportData plus the page number
        // is looked up by reflection and invoked on the worker thread.
        String data = onBridgeThread(() -> (String) bridge.getClass().getMethod("reportData" + page).invoke(bridge));
        assertTrue(page, new JSONObject(data).length() > 0);
      }
    }
  }
}
