/*
 * Checks the backup screen in settings against a real Room database that starts each test empty
 * and is then seeded with one school's rows. One test writes a backup to a file, checks that the
 * file is not plain JSON, empties the tables, and imports the file back. The imported rows must
 * match a text dump taken before the backup, and importing again must keep a row added after it. A
 * second test feeds a text file that is not a backup and expects the parse error with no rows
 * changed. A third test checks that resetting templates deletes extra templates and restores a
 * page from the assets. Document requests are answered by answer(), which delivers a file URI as
 * the picked document.
 */
package com.dravivik.cce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.app.AlertDialog;
import androidx.sqlite.db.SupportSQLiteDatabase;
import app.db.ExecutorHelper;
import com.dravivik.cce.database.CCEDatabase;
import com.google.android.material.navigation.NavigationView;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J28: a backup taken to a file and imported back; a text that is not a backup is refused. */
@RunWith(RobolectricTestRunner.class)
public class BackupTest {
  /**
   * Tables compared by dump, in the order their rows appear in its text.
   */
  static final String[] TABLES = {"tGender", "tSchool", "tUser", "tTeacher", "tStd", "tStudent", "tPeldevan", "tVelriLin", "tEvaluation"};

  static void returningUser(Context context) {
    // each test has its own application: the view-model factory's cached one is the previous test's
    org.robolectric.util.ReflectionHelpers.setStaticField(androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
    // Skips onboarding and fixes English, so the toast and dialog texts asserted below match.
    context.getSharedPreferences("OnboardingPreference", 0).edit().putBoolean("OnboardingDetails", true).commit();
    context.getSharedPreferences("setting", 0).edit().putString("my_lang", "en").commit();
  }

  /** A school (year 3) with its user, a teacher, two classes, three students and a subject's drop-down note. */
  static void seedSchool(SupportSQLiteDatabase db) {
    // INSERT OR REPLACE lets the seed run over rows that already exist without a key conflict.
    db.execSQL("INSERT OR REPLACE INTO tGender (id, code, label) VALUES (?, ?, ?)", new Object[] {1, "M", "Boy"});
    db.execSQL("INSERT OR REPLACE INTO tSchool (id, udise, name) VALUES (?, ?, ?)", new Object[] {3, "27250100101", "Zilla Parishad School"});
    db.execSQL("INSERT OR REPLACE INTO tUser (id, name, phone) VALUES (?, ?, ?)", new Object[] {1, "Asha Patil", "9876543210"});
    db.execSQL("INSERT OR REPLACE INTO tTeacher (id, name, year, gender) VALUES (?, ?, ?, ?)", new Object[] {1, "Ravi Joshi", 3, 1});
    db.execSQL("INSERT OR REPLACE INTO tStd (id, year, std, div, label, teacher1, teacher2, info) VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
        new Object[] {"311", 3, 1, 1, "A", 1, 1, null});
    db.execSQL("INSERT OR REPLACE INTO tStd (id, year, std, div, label, teacher1, teacher2, info) VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
        new Object[] {"321", 3, 2, 1, "A", 1, 1, null});
    // s1 and s2 are in std 1 and s3 is in std 2; one name mixes in non-ASCII characters, so the
    // round trip covers more than ASCII.
    String[][] students = {{"s1", "Anil", "1"}, {"s2", "Sunita \u0938\u0941\u0928\u0940\u0924\u093e", "1"}, {"s3", "Mohan", "2"}};
    for (int i = 0; i < students.length; i++) {
      // roll1 gets i + 1 (1, 2, 3) and reg gets "R" + i (R0, R1, R2), so every row has distinct
      // values.
      db.execSQL("INSERT OR REPLACE INTO tStudent (id, name, std, div, roll1, gender, reg, year) VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
          new Object[] {students[i][0], students[i][1], Integer.parseInt(students[i][2]), 1, i + 1, "1", "R" + i, 3});
    }
    db.execSQL("INSERT OR REPLACE INTO tPeldevan (id, code, short) VALUES (?, ?, ?)", new Object[] {1, 1, "Mar"});
    db.execSQL("INSERT OR REPLACE INTO tVelriLin (id, std, sem, sub, note) VALUES (?, ?, ?, ?, ?)", new Object[] {1, 1, 1, 1, "Reads well"});
  }

  /** Empties every table (Room refuses this on the main thread). */
  static void clear(CCEDatabase database) throws InterruptedException {
    // Starting a thread and joining it keeps this call blocking while clearAllTables runs off the
    // main thread.
    Thread thread = new Thread(database::clearAllTables);
    thread.start();
    thread.join();
  }

  /**
   * Produces one line per row, as the table name followed by "|column=value" pairs. Two equal
   * dumps therefore mean the same rows and values in every listed table.
   */
  static String dump(SupportSQLiteDatabase db) {
    StringBuilder sb = new StringBuilder();
    for (String table : TABLES) {
      // Sorting by the first column makes the dump independent of insertion order.
      try (Cursor c = db.query("SELECT * FROM " + table + " ORDER BY 1")) {
        while (c.moveToNext()) {
          sb.append(table);
          for (int i = 0; i < c.getColumnCount(); i++) sb.append('|').append(c.getColumnName(i)).append('=').append(c.getString(i));
          sb.append('\n');
        }
      }
    }
    return sb.toString();
  }

  /**
   * The settings screen opens from the image in the drawer header; the wait lasts until its backup
   * button exists.
   */
  static MainActivity openSettings(ActivityController<MainActivity> controller) throws Exception {
    MainActivity activity = controller.get();
    NavigationView nav = activity.findViewById(R.id.nav_view);
    nav.getHeaderView(0).findViewById(R.id.img_setting).performClick();
    TestUtil.waitFor("settings", () -> activity.findViewById(R.id.setting_take_backup_button) != null);
    return activity;
  }

  /**
   * Takes the next request started for a result, so each call consumes one request. It checks that
   * request's action and MIME type, then answers it with RESULT_OK and the file's URI.
   */
  static void answer(Activity activity, Intent expected, File file) {
    ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
    assertEquals(expected.getAction(), request.intent.getAction());
    assertEquals(expected.getType(), request.intent.getType());
    shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
  }

  @Test
  public void backupTakenEmptiedAndImportedBackGivesTheSameRows() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    returningUser(context);
    try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
      // Clearing first leaves only the seeded rows, so the dump before and the dump after describe
      // the same data.
      CCEDatabase database = ExecutorHelper.getDatabase(context);
      clear(database);
      SupportSQLiteDatabase db = database.getOpenHelper().getWritableDatabase();
      seedSchool(db);
      String before = dump(db);
      MainActivity activity = openSettings(controller);
      // Opening settings must already have written setting-margin.json into the files directory.
      assertTrue("setting-margin.json seeded", new File(context.getFilesDir(), "setting-margin.json").exists());

      File file = new File(context.getFilesDir(), "CCE_Backup_test.txt");
      activity.findViewById(R.id.setting_take_backup_button).performClick();
      // peek leaves the request in the queue so answer() can still consume it.
      ShadowActivity.IntentForResult create = shadowOf(activity).peekNextStartedActivityForResult();
      assertTrue(create.intent.getStringExtra(Intent.EXTRA_TITLE).startsWith("CCE_Backup_"));
      answer(activity, new Intent(Intent.ACTION_CREATE_DOCUMENT).setType("text/plain"), file);
      // The latest toast goes into the wait's label, so a timeout shows what the app reported.
      TestUtil.waitFor("backup written (" + ShadowToast.getTextOfLatestToast() + ")", () -> file.length() > 0);
      String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
      assertTrue("scrambled, not plain JSON", !text.contains("{") && !text.contains("Anil"));

      clear(database);
      // Every table is empty after the clear, so an empty dump proves the later import restored
      // everything.
      assertEquals("", dump(db));

      activity.findViewById(R.id.setting_import_backup_button).performClick();
      answer(activity, new Intent(Intent.ACTION_OPEN_DOCUMENT).setType("text/*"), file);
      // The import first asks for confirmation, and its message shows the backup's school and user
      // details.
      AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
      assertTrue(confirm.isShowing());
      String message = ((android.widget.TextView) confirm.findViewById(android.R.id.message)).getText().toString();
      assertTrue(message, message.contains("Udise:27250100101") && message.contains("User:Asha Patil") && message.contains("Phone:9876543210"));
      confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
      // Running the main looper carries out the import, so the toast and the dump can be checked
      // right after.
      shadowOf(android.os.Looper.getMainLooper()).idle();
      assertTrue(ShadowToast.showedToast("File imported successfully."));
      assertEquals(before, dump(db));

      // a mark entered after the backup, then the backup imported again over its own rows: nothing is lost
      db.execSQL("INSERT INTO tEvaluation (id, year, sem, std, div, sub, studentId, fe1) VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
          new Object[] {"e1", 3, 1, 1, 1, 1, "s1", 8});
      String withMark = dump(db);
      ShadowToast.reset();
      activity.findViewById(R.id.setting_import_backup_button).performClick();
      answer(activity, new Intent(Intent.ACTION_OPEN_DOCUMENT).setType("text/*"), file);
      ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
      shadowOf(android.os.Looper.getMainLooper()).idle();
      assertTrue(ShadowToast.showedToast("File imported successfully."));
      // The second import leaves the extra mark in place, so importing adds rows back without
      // removing newer ones.
      assertEquals(withMark, dump(db));
    }
  }

  @Test
  public void aTextThatIsNotABackupIsRefused() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    returningUser(context);
    try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
      clear(ExecutorHelper.getDatabase(context));
      SupportSQLiteDatabase db = ExecutorHelper.getDatabase(context).getOpenHelper().getWritableDatabase();
      seedSchool(db);
      String before = dump(db);
      MainActivity activity = openSettings(controller);
      File file = new File(context.getFilesDir(), "notes.txt");
      // Plain text with no JSON object in it.
      Files.write(file.toPath(), "Shopping list: rice, dal".getBytes(StandardCharsets.UTF_8));
      activity.findViewById(R.id.setting_import_backup_button).performClick();
      // The Gson error escapes from answer() itself, because the file is parsed while the result
      // is delivered on the test thread.
      try {
        answer(activity, new Intent(Intent.ACTION_OPEN_DOCUMENT).setType("text/*"), file);
        fail("a text that is not a backup was taken");
      } catch (com.google.gson.JsonSyntaxException refused) {
        // Gson reports that it expected an object at the start, which a backup must begin with.
        assertTrue(refused.getMessage(), refused.getMessage().contains("Expected BEGIN_OBJECT"));
      }
      // The refused file never reaches the confirmation dialog.
      assertNull(ShadowDialog.getLatestDialog());
      assertEquals(before, dump(db));
    }
  }

  @Test
  public void resetTemplatesDeletesTheTemplatesAndCopiesThePagesAgain() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    returningUser(context);
    try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
      MainActivity activity = openSettings(controller);
      // The template folder the app keeps its report pages in; mkdirs makes sure it exists before
      // the files are written.
      File folder = app.util.AppUtils.getStorage(context).directory;
      folder.mkdirs();
      File page = new File(folder, "report-01.html");
      File imported = new File(folder, "my-template.html");
      // Overwrites a page that also exists in the assets with different text, so a restore can be
      // told apart.
      Files.write(page.toPath(), "edited".getBytes(StandardCharsets.UTF_8));
      // A template with no asset behind it, which the reset is expected to delete.
      Files.write(imported.toPath(), "imported".getBytes(StandardCharsets.UTF_8));
      activity.findViewById(R.id.setting_reset_template_button).performClick();
      AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
      confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
      shadowOf(android.os.Looper.getMainLooper()).idle();
      assertTrue(ShadowToast.showedToast("Template deleted and copied."));
      assertTrue("imported template deleted", !imported.exists());
      byte[] original;
      try (java.io.InputStream in = context.getAssets().open("report-01.html")) {
        original = in.readAllBytes();
      }
      // After the reset, the page must match its asset byte for byte instead of the "edited" text.
      assertEquals(new String(original, StandardCharsets.UTF_8), new String(Files.readAllBytes(page.toPath()), StandardCharsets.UTF_8));
    }
  }
}
