/*
 * Runs the monthly attendance feature end to end on a Robolectric main thread over a real Room
 * database. The setup stores three students of the default class and a working-days row, with June
 * capped at 20. The test then adds two records through the form activity and checks the cap while
 * typing. It copies a row to other students, exports the class to a spreadsheet stream, empties
 * the table, and imports the stream back. Every database read goes through onDb, which runs off
 * the main thread, and delayed UI work is moved forward with idle().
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
import android.net.Uri;
import android.os.Looper;
import android.widget.Button;
import android.widget.ListView;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;
import app.attendance.AddUpdatePresentyFragment;
import app.attendance.AttendanceDao;
import app.attendance.AttendanceReportFragment;
import app.attendance.PresentyViewHolder;
import app.db.ExecutorHelper;
import app.model.Attendance;
import app.model.Student;
import app.model.WorkingDay;
import com.dravivik.cce._attendance.AddUpdateAttendanceActivity;
import com.dravivik.cce.database.CCEDatabase;
import com.google.android.material.navigation.NavigationView;
import java.io.File;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J24: monthly attendance from the drawer: add, cap by working days, copy, Excel out and back in. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceTest {
  /**
   * The test's application context, used to reach its preferences, files directory and content
   * resolver.
   */
  private Context app;
  /**
   * The app database, opened by setup for this test's data directory.
   */
  private CCEDatabase db;

  @Before
  public void returningUserWithAClass() throws Exception {
    // The onboarding flag makes the app start as a returning user, and "en" keeps the asserted
    // toast texts in English.
    app = RuntimeEnvironment.getApplication();
    app.getSharedPreferences("OnboardingPreference", 0).edit().putBoolean("OnboardingDetails", true).commit();
    app.getSharedPreferences("setting", 0).edit().putString("my_lang", "en").commit();
    CCEDatabase.INSTANCE = null; // the database of this test's data directory, not an earlier test's
    // Because INSTANCE was cleared just above, this call opens a new database in this test's own
    // directory.
    db = ExecutorHelper.getDatabase(app);
    java.util.List<Student> students = new java.util.ArrayList<>();
    for (String id : new String[] {"s1", "s2", "s3"}) {
      Student student = new Student();
      student.setId(id);
      student.setName("Pupil " + id);
      student.setRollNoSem1((byte) students.size()); // the form's picker lists students with a roll
      students.add(student); // std 1, div 1, year 3: the default class setting
    }
    // The insert runs through onDb because Room queries are refused on the main thread.
    onDb(() -> new app.student.StudentListInsertTask(db.getStudentDao(), students, 0).call());
    // June's 20 is the cap the form's June field enforces later; July's 22 is only seen
    // indirectly, as a limit July's 20 stays within.
    WorkingDay days = new WorkingDay();
    days.setId("year3");
    days.setJun(20.0);
    days.setJul(22.0);
    onDb(() -> { db.getWorkingDaysDao().insert(days); return null; });
    // Checks that all three students are stored in std 1, div 1, year 3 before any screen reads
    // them.
    assertEquals(3, (int) onDb(() -> db.getStudentDao().getStudentsByClass((byte) 1, (byte) 1, (byte) 3).size()));
  }

  /**
   * Each call gets a fresh single-thread executor and blocks on get(). Any failure, including one
   * thrown inside the callable, is turned into an AssertionError so the test fails at that point.
   */
  private static <T> T onDb(Callable<T> call) {
    try {
      return Executors.newSingleThreadExecutor().submit(call).get();
    } catch (Exception e) {
      throw new AssertionError(e);
    }
  }

  /**
   * Shortcut to the attendance DAO. Its calls must still be wrapped in onDb.
   */
  private AttendanceDao dao() {
    return db.getAttendanceDao();
  }

  /**
   * Advances the paused main looper's clock by the given time and runs every task that falls due,
   * including posted and delayed UI work.
   */
  private void idle(long millis) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
  }

  /** The fragment's add item opens the form; june and july are typed, june above its days first. */
  private void addAttendance(MainActivity activity, AttendanceReportFragment list, String id) throws Exception {
    // The form is started for a result, so the intent is read from the activity's
    // started-for-result queue and then launched by hand.
    list.onOptionsItemSelected(new RoboMenuItem(R.id.fragment_add));
    idle(400);
    Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
    assertEquals(AddUpdateAttendanceActivity.class.getName(), intent.getComponent().getClassName());
    try (ActivityController<AddUpdateAttendanceActivity> form = Robolectric.buildActivity(AddUpdateAttendanceActivity.class, intent).setup()) {
      AddUpdatePresentyFragment fragment = (AddUpdatePresentyFragment)
          form.get().getSupportFragmentManager().findFragmentByTag("presenty-add-update-fragment");
      // The June field gets its input filter only once the working-day row has loaded, so typing
      // before that point would not be capped.
      TestUtil.waitFor("working-day limits", () -> fragment.jun.getFilters().length > 0);
      TalviviaTest.pick(fragment.getStudentIdField(), id); // the form's Student picker lists the class
      // 21 is more than June's 20 working days, so the filter rejects the whole edit and leaves
      // the field empty.
      fragment.jun.setText("21"); // above june's 20 working days: refused
      assertEquals("", fragment.jun.getText().toString());
      fragment.jun.setText("5");
      // Putting "1" in front of "5" gives 15, and 15 ≤ 20 passes the filter.
      fragment.jun.getText().insert(0, "1"); // a digit typed in front: 15 is within the 20
      assertEquals("15", fragment.jun.getText().toString());
      fragment.jun.setText("18");
      fragment.jul.setText("20");
      CharSequence add = fragment.addButton.getText();
      // Runs the form through pause, stop, restart and resume to check that the typed months and
      // the button label survive the round trip.
      form.pause().stop().restart().start().resume(); // the user leaves the app and comes back: the typed months stay
      assertEquals("18", fragment.jun.getText().toString());
      assertEquals(add, fragment.addButton.getText());
      ShadowToast.reset();
      fragment.addButton.performClick();
      idle(400);
      assertTrue(ShadowToast.showedToast("Presenty Saved..!")); // "Already added!" may follow it
      // After the save the form finishes itself and returns to the list.
      assertTrue(form.get().isFinishing());
    }
    // The save runs in the background, so the test polls the DAO until the student's row exists.
    TestUtil.waitFor("saved " + id, () -> onDb(() -> dao().findById(id)) != null);
  }

  @Test
  public void attendanceAddedCappedCopiedExportedAndImported() throws Exception {
    // MainActivity is closed when the try block ends, which also shuts down any forms still open.
    try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
      MainActivity activity = controller.get();
      NavigationView nav = activity.findViewById(R.id.nav_view);
      // The drawer item shows the attendance list under the tag "presenty-fragment".
      nav.getMenu().performIdentifierAction(R.id.nav_attendance_attendance, 0);
      TestUtil.waitFor("attendance", () -> activity.getSupportFragmentManager().findFragmentByTag("presenty-fragment") != null);
      AttendanceReportFragment list = (AttendanceReportFragment) activity.getSupportFragmentManager().findFragmentByTag("presenty-fragment");

      addAttendance(activity, list, "s1");
      addAttendance(activity, list, "s2");
      // s1's stored months must equal what was typed last: 18 for June and 20 for July.
      Attendance s1 = onDb(() -> dao().findById("s1"));
      assertEquals(18.0, s1.getJun(), 0.0);
      assertEquals(20.0, s1.getJul(), 0.0);

      // the row popup's duplicate copies s1's months to the picked student
      RecyclerView rows = list.recyclerView;
      TestUtil.waitFor("rows", () -> rows.getAdapter().getItemCount() == 3); // the heading and two rows
      // Measuring and laying out the list creates its view holders; without this,
      // findViewHolderForAdapterPosition would return null.
      rows.measure(0, 0);
      rows.layout(0, 0, 1000, 2000);
      // Position 1 is the first record row, because position 0 is the heading.
      PresentyViewHolder first = (PresentyViewHolder) rows.findViewHolderForAdapterPosition(1);
      copyTo(first, "s3");
      TestUtil.waitFor("copied", () -> onDb(() -> dao().findById("s3")) != null);
      // The copy must carry s1's June value of 18 over to s3.
      assertEquals(18.0, onDb(() -> dao().findById("s3")).getJun(), 0.0);
      assertEquals("Attendance added..!", ShadowToast.getTextOfLatestToast());
      // s2 already has a record, so the copy is refused with "Already exist" and the existing
      // record is kept.
      copyTo(first, "s2");
      assertEquals("Already exist", ShadowToast.getTextOfLatestToast());

      // export through CREATE_DOCUMENT into a file
      // the picked document: a stream the resolver hands out (a real file's descriptor can't be closed on this JVM)
      Uri file = Uri.fromFile(new File(app.getFilesDir(), "CCE_Attend_311_test.xlsx"));
      java.io.ByteArrayOutputStream sheet = new java.io.ByteArrayOutputStream();
      // Writes to this URI go into the in-memory buffer, so the export can be inspected without a
      // real file descriptor.
      shadowOf(app.getContentResolver()).registerOutputStream(file, sheet);
      // The positive button of the save dialog starts the export.
      chooseInDialog(list, AlertDialog.BUTTON_POSITIVE);
      Intent create = shadowOf(activity).getNextStartedActivityForResult().intent;
      assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.getAction());
      assertTrue(create.getStringExtra(Intent.EXTRA_TITLE).startsWith("CCE_Attend_311_"));
      // Answering the CREATE_DOCUMENT request with the file's URI sends the workbook to the
      // registered stream.
      shadowOf(activity).receiveResult(create, Activity.RESULT_OK, new Intent().setData(file));
      TestUtil.waitFor("exported", () -> sheet.size() > 0);
      // A non-empty buffer only shows that writing has started, so the test waits a little longer
      // for the workbook to be complete.
      Thread.sleep(500);
      // The exported bytes become the stream this URI gives for reading, so the import reads
      // exactly what was exported.
      shadowOf(app.getContentResolver()).registerInputStream(file, new java.io.ByteArrayInputStream(sheet.toByteArray()));

      // the class emptied, the file is read back through OPEN_DOCUMENT
      onDb(() -> { for (String id : new String[] {"s1", "s2", "s3"}) dao().delete(dao().findById(id)); return null; });
      assertNull(onDb(() -> dao().findById("s1")));
      // The neutral button of the same dialog starts the import instead.
      chooseInDialog(list, AlertDialog.BUTTON_NEUTRAL);
      Intent open = shadowOf(activity).getNextStartedActivityForResult().intent;
      assertEquals(Intent.ACTION_OPEN_DOCUMENT, open.getAction());
      shadowOf(activity).receiveResult(open, Activity.RESULT_OK, new Intent().setData(file));
      // The dialog is remembered so the wait below can spot the new preview dialog that replaces
      // it.
      Dialog choice = ShadowDialog.getLatestDialog();
      TestUtil.waitFor("import preview", () -> ShadowDialog.getLatestDialog() != choice && ShadowDialog.getLatestDialog().isShowing());
      AlertDialog preview = (AlertDialog) ShadowDialog.getLatestDialog();
      // One preview line per exported record: s1, s2 and s3.
      assertEquals(3, preview.getListView().getAdapter().getCount());
      String row = preview.getListView().getAdapter().getItem(0).toString(); // "s1 Std=11 Attend=jun,...,may"
      // The part from "Attend=" onward splits on commas into 12 values, one for each month from
      // June through May.
      assertEquals(row, 12, row.substring(row.indexOf("Attend=")).split(",").length);
      // Confirming the preview writes the rows back, and the wait that follows polls for s1 and
      // s3.
      preview.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
      TestUtil.waitFor("imported", () -> onDb(() -> dao().findById("s3")) != null && onDb(() -> dao().findById("s1")) != null);
      Attendance back = onDb(() -> dao().findById("s1"));
      assertEquals(18.0, back.getJun(), 0.0);
      assertEquals(20.0, back.getJul(), 0.0);
      // s2, stored through the form, also comes back from the file.
      assertNotNull(onDb(() -> dao().findById("s2")));
    }
  }

  private void copyTo(PresentyViewHolder row, String id) throws Exception {
    // The row's option button opens its popup menu; idle(100) lets it show.
    row.optionButton.performClick();
    idle(100);
    // the appcompat popup shows its menu as a list in a PopupWindow
    android.widget.PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    // The popup's menu list sits somewhere inside the window's view tree, so a recursive search
    // finds it.
    ListView menu = findList(window.getContentView());
    for (int i = 0; i < menu.getAdapter().getCount(); i++) {
      // Items are matched by menu id, not by position, so the click still works if the menu order
      // changes.
      if (((android.view.MenuItem) menu.getAdapter().getItem(i)).getItemId() == R.id.teacher_menu_duplicate) {
        menu.performItemClick(null, i, i);
      }
    }
    // Waits until the student chooser dialog is showing and its list view is attached.
    TestUtil.waitFor("students to copy to", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
        && ShadowDialog.getLatestDialog().findViewById(R.id.dropdown_list_list) != null);
    Dialog dialog = ShadowDialog.getLatestDialog();
    ListView choices = dialog.findViewById(R.id.dropdown_list_list);
    // Laying out the list makes getChildAt(i) return the row view for each item.
    choices.measure(0, 0);
    choices.layout(0, 0, 1000, 2000);
    for (int i = 0; i < choices.getAdapter().getCount(); i++) {
      // The trailing space keeps an id from matching a longer one; for example, "s1 " does not
      // match a row that starts with "s10".
      if (choices.getAdapter().getItem(i).toString().startsWith(id + " ")) {
        choices.performItemClick(choices.getChildAt(i), i, i);
      }
    }
    // Gives the copy's database write and its toast time to finish before the caller checks them.
    idle(500);
  }

  /**
   * A depth-first search that returns the first ListView under the given view, the view itself
   * included. It returns null if none is found.
   */
  private static ListView findList(android.view.View view) {
    if (view instanceof ListView) return (ListView) view;
    if (view instanceof android.view.ViewGroup) {
      android.view.ViewGroup group = (android.view.ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        ListView found = findList(group.getChildAt(i));
        if (found != null) return found;
      }
    }
    return null;
  }

  /**
   * The list's save item opens a dialog whose buttons choose the direction: positive exports
   * (CREATE_DOCUMENT) and neutral imports (OPEN_DOCUMENT).
   */
  private void chooseInDialog(AttendanceReportFragment list, int button) {
    list.onOptionsItemSelected(new RoboMenuItem(R.id.fragment_save));
    AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
    assertTrue(choice.isShowing());
    Button b = choice.getButton(button);
    b.performClick();
    idle(100);
  }
}
