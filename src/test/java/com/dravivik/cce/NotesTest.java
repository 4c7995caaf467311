/*
 * Drives the descriptive-notes screen of MainActivity under Robolectric. Each test starts home as
 * a returning English user, seeds genders, subjects, he/she words and one class with or without
 * two students, then opens notes from the drawer. The main test writes a girl's note from two
 * ticked drop notes and swaps its he/she words through the note chip's popup. It then exports the
 * note to an in-memory Excel stream, empties the notes table and imports the sheet back. The other
 * tests check the student-list launch for a class without students and the messages for a failed
 * export and an empty sheet.
 */
package com.dravivik.cce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import app.db.ExecutorHelper;
import app.model.Notes;
import app.model.Std;
import app.model.Student;
import app.model.Subject;
import app.model.VelriLin;
import app.notes.NoteFragment;
import app.notes.NotesFragment;
import com.dravivik.cce._notes.AddUpdateNoteActivity;
import com.dravivik.cce.database.CCEDatabase;
import com.google.android.material.navigation.NavigationView;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J23: descriptive notes from the drawer: written from picked drop notes, he/she words swapped, Excel out and back in. */
@RunWith(RobolectricTestRunner.class)
public class NotesTest {
  /**
   * Both are set fresh in each Before run; db is the Room database of this test's application.
   */
  private Context app;
  private CCEDatabase db;

  @Before
  public void returningUser() {
    app = RuntimeEnvironment.getApplication();
    app.getSharedPreferences("OnboardingPreference", 0).edit().putBoolean("OnboardingDetails", true).commit();
    app.getSharedPreferences("setting", 0).edit().putString("my_lang", "en").commit();
    CCEDatabase.INSTANCE = null; // the database of this test's data directory, not an earlier test's
    db = ExecutorHelper.getDatabase(app);
  }

  /**
   * Runs the call on a new single-thread executor and blocks for its result, keeping database work
   * off the main looper thread; any exception, including one the call throws, becomes an
   * AssertionError that fails the test.
   */
  private static <T> T onDb(Callable<T> call) {
    try {
      return Executors.newSingleThreadExecutor().submit(call).get();
    } catch (Exception e) {
      throw new AssertionError(e);
    }
  }

  /**
   * Row count of a table, read through the open helper on onDb's thread; moveToFirst needs no
   * check because COUNT(*) always returns one row.
   */
  private int count(String table) {
    return onDb(() -> {
      try (Cursor c = db.getOpenHelper().getReadableDatabase().query("SELECT COUNT(*) FROM " + table)) {
        c.moveToFirst();
        return c.getInt(0);
      }
    });
  }

  /**
   * Advances the main looper's clock by millis and runs every task due in that time, so delayed
   * posts such as started activities and dialogs take effect.
   */
  private void idle(long millis) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
  }

  /** The onboarding's genders, subjects and he/she words; class 1-1 of year 3 with English (code 2, medium 2), a girl and a boy if withStudents. */
  private void seed(MainActivity activity, boolean withStudents) throws Exception {
    // The onboarding seeders are run directly through invokeSuspend; their rows are stored a
    // moment later, hence the wait below.
    new app.onboarding.GenderDataSeedTask(activity, new app.gender.GenderViewModel(activity.getApplication()), new ProgressBar(activity), null)
        .invokeSuspend(kotlin.Unit.INSTANCE);
    new app.onboarding.SubstituteSeeder(activity, new app.substitute.SubstituteViewModel(activity.getApplication()), new ProgressBar(activity), null)
        .invokeSuspend(kotlin.Unit.INSTANCE);
    DropNotesTest.seedSubjects(activity);
    // Two genders and more than three substitute words show that both seeders have written.
    TestUtil.waitFor("genders and words", () -> count("tGender") == 2 && count("tSubstitute") > 3);
    Std std = new Std();
    std.setId("311");
    // The insert task is called synchronously on onDb's thread rather than started in the
    // background.
    onDb(() -> new app.classroom.StdListInsertTask(db.getStdDao(), Arrays.asList(std), 0).call());
    Subject english = new Subject();
    // Subject code 2 is what the form's subject entry is later tagged with.
    english.setId(3112);
    english.setSubjectCode((byte) 2);
    english.setSubjectRegular("English");
    english.setNoteMedium((byte) 2);
    onDb(() -> { db.getSubjectDao().insert(english); return null; });
    List<Student> students = new ArrayList<>();
    // Each row is id, gender and name; gender 2 marks the girl whose note later turns to she/her,
    // and gender 1 marks the boy.
    for (String[] s : new String[][] {{"s1", "2", "Asha"}, {"s2", "1", "Ravi"}}) {
      Student student = new Student();
      student.setId(s[0]);
      student.setGender(s[1]);
      student.setName(s[2]);
      // Roll numbers come from the list size, so the first student gets 0 and the second gets 1.
      student.setRollNoSem1((byte) students.size());
      students.add(student);
    }
    // Without students only the student rows are left out; the class, subject and drop notes are
    // still seeded.
    if (withStudents) onDb(() -> new app.student.StudentListInsertTask(db.getStudentDao(), students, 0).call());
    onDb(() -> {
      // Two drop notes share the same byte fields, so the picker later lists exactly these two,
      // and ticking both joins them in this order.
      db.getVelriLinDao().insert(new VelriLin(0, (byte) 1, (byte) 1, (byte) 2, "He reads fluently."));
      db.getVelriLinDao().insert(new VelriLin(0, (byte) 1, (byte) 1, (byte) 2, "His writing is neat."));
      return null;
    });
  }

  /**
   * Depth-first list of the visible views under root, root included, whose id matches; a hidden
   * view is left out, but its children are still searched.
   */
  private static List<View> find(View root, int id) {
    List<View> found = new ArrayList<>();
    if (root.getId() == id && root.getVisibility() == View.VISIBLE) found.add(root);
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) found.addAll(find(group.getChildAt(i), id));
    }
    return found;
  }

  /**
   * Measures the view at exactly 1000 px wide and at most 3000 px tall, then lays it out at the
   * measured height. This way a list in no drawn window creates and binds its rows, and find can
   * reach them.
   */
  private static void layout(View view) {
    view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.AT_MOST));
    view.layout(0, 0, 1000, view.getMeasuredHeight());
  }

  /** The drawer's descriptive-notes item opens the notes screen. */
  private static NotesFragment openNotes(MainActivity activity) throws InterruptedException {
    NavigationView nav = activity.findViewById(R.id.nav_view);
    // Runs the drawer item's action as a tap would, without opening the drawer.
    nav.getMenu().performIdentifierAction(R.id.nav_descriptive_entries, 0);
    // The fragment is looked up by its tag, so the test waits until the transaction has committed.
    TestUtil.waitFor("notes", () -> activity.getSupportFragmentManager().findFragmentByTag("note-fragment") != null);
    return (NotesFragment) activity.getSupportFragmentManager().findFragmentByTag("note-fragment");
  }

  private Notes note() {
    // The note is fetched by the fixed key s112; the result is null while no such note is stored.
    return onDb(() -> db.getNoteDao().findById("s112"));
  }

  @Test
  public void noteWrittenFromDropNotesSwappedForAGirlExportedAndImported() throws Exception {
    try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
      MainActivity activity = controller.get();
      seed(activity, true);
      NotesFragment list = openNotes(activity);

      // the add item opens the note form; the girl and English are picked
      list.onOptionsItemSelected(new RoboMenuItem(R.id.fragment_add));
      // Lets the menu's launch of the note form reach the shadow activity's record of activities
      // started for a result.
      idle(400);
      Intent start = shadowOf(activity).getNextStartedActivityForResult().intent;
      assertEquals(AddUpdateNoteActivity.class.getName(), start.getComponent().getClassName());
      // Robolectric does not start the form itself, so it is built from the captured intent.
      try (ActivityController<AddUpdateNoteActivity> form = Robolectric.buildActivity(AddUpdateNoteActivity.class, start).setup()) {
        NoteFragment fragment = (NoteFragment) form.get().getSupportFragmentManager().findFragmentByTag("note-add-update-fragment");
        fragment.getSubjectEntry().setText("English");
        // Text and tag are set directly instead of going through the pickers; the tags hold
        // subject code 2 and student id s1, both seeded above.
        fragment.getSubjectEntry().setTag("2");
        fragment.getStudentEntry().setText("Asha");
        fragment.getStudentEntry().setTag("s1");
        // the entry's end icon lists the drop notes of std 1 and English to tick
        fragment.requireView().findViewById(R.id.add_note_entry_lo).findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        TestUtil.waitFor("drop notes", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView checks = picker.findViewById(R.id.dropdown_rvlist_ok_recyclerview);
        // The dialog's list is laid out by no window, so it is measured here before its two
        // checkboxes can be found.
        layout(checks);
        assertEquals(2, checks.getAdapter().getItemCount());
        // Ticking both boxes and pressing OK fills the note entry with the two texts joined by a
        // space.
        for (View box : find(checks, R.id.item_checkbox_list_checkbox)) box.performClick();
        picker.findViewById(R.id.dropdown_rvlist_ok_button).performClick();
        assertEquals("He reads fluently. His writing is neat.", fragment.getNoteEntry().getText().toString());
        fragment.addButton.performClick();
        idle(400);
        // After the add button the form has finished with RESULT_OK; its result is handed to
        // MainActivity by hand, as the two run apart.
        assertTrue(form.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(form.get()).getResultCode());
        shadowOf(activity).receiveResult(start, Activity.RESULT_OK, shadowOf(form.get()).getResultIntent());
      }
      // The save is asynchronous, so the note is polled until it is stored.
      TestUtil.waitFor("note saved", () -> note() != null);
      assertEquals("He reads fluently. His writing is neat.", note().getNote());

      // the note chip's popup: he/she words for the girl
      TestUtil.waitFor("note chip", () -> {
        // Each poll lays out the list and every nested chip list again, since rows appear as data
        // loads; the wait ends once exactly one option button is visible.
        layout(list.rcyView);
        for (View inner : find(list.rcyView, R.id.velrilin_parent_recycler_view)) layout(inner);
        return find(list.rcyView, R.id.velrilin_item_option).size() == 1;
      });
      find(list.rcyView, R.id.velrilin_item_option).get(0).performClick();
      idle(100);
      // The option button opens a popup menu; its ListView is found by android.R.id.list or,
      // failing that, as the first ListView in the popup.
      android.widget.PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
      ListView menu = (ListView) find(window.getContentView(), android.R.id.list).stream().findFirst().orElseGet(() -> firstList(window.getContentView()));
      for (int i = 0; i < menu.getAdapter().getCount(); i++) {
        // Only the item with the teacher_menu_duplicate id is clicked; here it swaps the he/she
        // words.
        if (((android.view.MenuItem) menu.getAdapter().getItem(i)).getItemId() == R.id.teacher_menu_duplicate) menu.performItemClick(null, i, i);
      }
      // For the girl, He and His become She and Her; the full sentence is checked once the note's
      // start has changed.
      TestUtil.waitFor("swapped", () -> note().getNote().startsWith("She"));
      assertEquals("She reads fluently. Her writing is neat.", note().getNote());

      // export through CREATE_DOCUMENT, then the class emptied and the file read back
      Uri file = Uri.fromFile(new File(app.getFilesDir(), "CCE_Note_3111_test.xlsx"));
      ByteArrayOutputStream sheet = new ByteArrayOutputStream();
      shadowOf(app.getContentResolver()).registerOutputStream(file, sheet);
      // In the save menu's dialog the positive button starts an export and the neutral button
      // starts an import.
      choose(list, AlertDialog.BUTTON_POSITIVE);
      Intent create = shadowOf(activity).getNextStartedActivityForResult().intent;
      assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.getAction());
      // Only the prefix of the suggested title is fixed, so only the prefix is checked.
      assertTrue(create.getStringExtra(Intent.EXTRA_TITLE).startsWith("CCE_Note_3111_"));
      shadowOf(activity).receiveResult(create, Activity.RESULT_OK, new Intent().setData(file));
      TestUtil.waitFor("exported", () -> sheet.size() > 0);
      // Gives the export time to finish after its first bytes appear, before those bytes become
      // the import's input.
      Thread.sleep(500);
      shadowOf(app.getContentResolver()).registerInputStream(file, new ByteArrayInputStream(sheet.toByteArray()));

      // Empties tNote directly, so only the import can bring the note back.
      onDb(() -> { db.getOpenHelper().getWritableDatabase().delete("tNote", null, null); return null; });
      assertNull(note());
      Dialog choice = choose(list, AlertDialog.BUTTON_NEUTRAL);
      Intent open = shadowOf(activity).getNextStartedActivityForResult().intent;
      assertEquals(Intent.ACTION_OPEN_DOCUMENT, open.getAction());
      shadowOf(activity).receiveResult(open, Activity.RESULT_OK, new Intent().setData(file));
      // The choice dialog stays the latest one until the preview shows, so the wait needs a
      // different AlertDialog that is showing.
      TestUtil.waitFor("import preview", () -> ShadowDialog.getLatestDialog() != choice && ShadowDialog.getLatestDialog() instanceof AlertDialog
          && ShadowDialog.getLatestDialog().isShowing());
      AlertDialog preview = (AlertDialog) ShadowDialog.getLatestDialog();
      preview.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
      TestUtil.waitFor("imported", () -> note() != null);
      assertEquals("She reads fluently. Her writing is neat.", note().getNote());
      // The imported note also carries its subject id, not just its text.
      assertNotNull(note().getSubjectId());
    }
  }

  @Test
  public void noteFormOfAClassWithoutStudentsLaunchesTheStudentList() throws Exception {
    try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
      MainActivity activity = controller.get();
      seed(activity, false);
      openNotes(activity).onOptionsItemSelected(new RoboMenuItem(R.id.fragment_add));
      idle(400);
      Intent start = shadowOf(activity).getNextStartedActivityForResult().intent;
      try (ActivityController<AddUpdateNoteActivity> form = Robolectric.buildActivity(AddUpdateNoteActivity.class, start).setup()) {
        // the "add students first" bar's Launch opens the class's student list in the form's activity
        View decor = form.get().getWindow().getDecorView();
        // The bar's action view is found by searching the form's whole window.
        TestUtil.waitFor("snackbar", () -> find(decor, com.google.android.material.R.id.snackbar_action).size() == 1);
        find(decor, com.google.android.material.R.id.snackbar_action).get(0).performClick();
        TestUtil.waitFor("student list", () -> form.get().getSupportFragmentManager().findFragmentByTag("student-fragment") != null);
      }
    }
  }

  @Test
  public void failedExportAndEmptySheetAreReported() throws Exception {
    try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
      MainActivity activity = controller.get();
      seed(activity, true);
      NotesFragment list = openNotes(activity);

      // a document whose stream fails to save what was written (its first close throws): the error toast
      Uri full = Uri.fromFile(new File(app.getFilesDir(), "CCE_Note_3111_full.xlsx"));
      // Only the first close throws and later closes do nothing, so the export sees exactly one
      // failed close.
      shadowOf(app.getContentResolver()).registerOutputStream(full, new ByteArrayOutputStream() {
        boolean closed;
        @Override public void close() throws java.io.IOException { if (!closed) { closed = true; throw new java.io.IOException("disk full"); } }
      });
      choose(list, AlertDialog.BUTTON_POSITIVE);
      // The toasts are reset just before the result is delivered, so the toast read is the
      // export's own.
      ShadowToast.reset();
      shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(full));
      TestUtil.waitFor("the export's toast", () -> ShadowToast.getTextOfLatestToast() != null);
      assertEquals("Error in saving Excel file.", ShadowToast.getTextOfLatestToast());

      // a workbook whose first sheet is empty: an empty preview, nothing to import
      ByteArrayOutputStream empty = new ByteArrayOutputStream();
      // An Apache POI workbook with one sheet and no rows, written to memory as the file to
      // import.
      try (XSSFWorkbook book = new XSSFWorkbook()) {
        book.createSheet("Sheet1");
        book.write(empty);
      }
      Uri file = Uri.fromFile(new File(app.getFilesDir(), "CCE_Note_3111_empty.xlsx"));
      shadowOf(app.getContentResolver()).registerInputStream(file, new ByteArrayInputStream(empty.toByteArray()));
      Dialog choice = choose(list, AlertDialog.BUTTON_NEUTRAL);
      shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(file));
      TestUtil.waitFor("import preview", () -> ShadowDialog.getLatestDialog() != choice && ShadowDialog.getLatestDialog() instanceof AlertDialog
          && ShadowDialog.getLatestDialog().isShowing());
      AlertDialog preview = (AlertDialog) ShadowDialog.getLatestDialog();
      // The preview still opens with its title but lists zero rows.
      assertEquals("Import Notes from Excel", shadowOf(preview).getTitle());
      assertEquals(0, preview.getListView().getCount());
    }
  }

  /**
   * Depth-first search for the first ListView under view, view itself included; it returns null
   * when there is none.
   */
  private static ListView firstList(View view) {
    if (view instanceof ListView) return (ListView) view;
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        ListView found = firstList(((ViewGroup) view).getChildAt(i));
        if (found != null) return found;
      }
    }
    return null;
  }

  /**
   * Opens the save menu's dialog, presses the given button and runs 100 ms of the main looper. The
   * dialog is returned so a later wait can tell a newer dialog from it.
   */
  private Dialog choose(NotesFragment list, int button) {
    list.onOptionsItemSelected(new RoboMenuItem(R.id.fragment_save));
    AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
    assertTrue(choice.isShowing());
    choice.getButton(button).performClick();
    idle(100);
    return choice;
  }
}
