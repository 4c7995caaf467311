/*
 * Tests the current class's student list and gives the other student tests their static helpers.
 * openList opens the list from the drawer. form and addStudent drive AddStudentActivity through a
 * recorded start-for-result intent. seedGendersAndCastes fills the reference tables through the
 * onboarding seeders, and byName finds a student in the adapter. Within a test the helpers run in
 * that order: reference data first, then the list, then the students. The first test adds, edits,
 * reorders and deletes in one class; the second copies a previous year's class into a new year.
 */
package com.dravivik.cce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.database.Cursor;
import android.widget.ProgressBar;
import androidx.lifecycle.ViewModelProvider;
import androidx.sqlite.db.SupportSQLiteDatabase;
import app.cast.CastViewModel;
import app.db.ExecutorHelper;
import app.gender.GenderViewModel;
import app.model.Student;
import app.onboarding.CastDataSeedTask;
import app.onboarding.GenderDataSeedTask;
import kotlin.Unit;
import app.student.AddStudentFragment;
import android.view.MotionEvent;
import android.os.SystemClock;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.student.StudentListFragment;
import app.ui.menu.ExportFragment;
import com.dravivik.cce._student.AddStudentActivity;
import com.google.android.material.navigation.NavigationView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J16: the students of the current class: add through the form, edit, delete and renumber. */
@RunWith(RobolectricTestRunner.class)
public class StudentsTest {

  @Before
  public void setUp() throws Exception {
    ClassesTest.returningUser();
  }

  static StudentListFragment openList(MainActivity activity) throws InterruptedException {
    NavigationView nav = activity.findViewById(R.id.nav_view);
    nav.getMenu().performIdentifierAction(R.id.nav_list_students, 0);
    shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500)); // the list fills 100 ms after it opens
    // Waits until the fragment tagged student-fragment exists and its adapter is set. The lookup
    // is repeated below because the lambda's fragment is local to it.
    TestUtil.waitFor("student list", () -> {
      StudentListFragment f = (StudentListFragment) activity.getSupportFragmentManager().findFragmentByTag("student-fragment");
      return f != null && f.adapter != null;
    });
    return (StudentListFragment) activity.getSupportFragmentManager().findFragmentByTag("student-fragment");
  }

  /** Opens the form the launcher asked for, lets fill() type into it, presses OK; returns the form's activity. */
  static ActivityController<AddStudentActivity> form(ShadowActivity.IntentForResult started, java.util.function.Consumer<AddStudentFragment> fill) {
    // Fails early if the launcher asked for some other activity.
    assertEquals(AddStudentActivity.class.getName(), started.intent.getComponent().getClassName());
    ActivityController<AddStudentActivity> controller = Robolectric.buildActivity(AddStudentActivity.class, started.intent).setup();
    // Idling lets the form's fragment be added before it is looked up by its tag.
    shadowOf(android.os.Looper.getMainLooper()).idle();
    AddStudentFragment form = (AddStudentFragment) controller.get().getSupportFragmentManager().findFragmentByTag("student-add-update-fragment");
    fill.accept(form);
    // OK is pressed without idling afterwards, so callers read isFinishing or the toast as left by
    // the click itself.
    form.addButton.performClick();
    return controller;
  }

  /**
   * Fills the fields a new student needs. Gender and caste are set by text and by tag "1"
   * together, without opening their pickers.
   */
  static void newStudent(AddStudentFragment form, String name, String reg, String roll) {
    form.studentName.setText(name);
    form.getStudentRegister().setText(reg);
    form.studentRoll1.setText(roll);
    form.getStudentGender().setText("Boy");
    form.getStudentGender().setTag("1");
    form.getStudentCast().setText("Open");
    form.getStudentCast().setTag("1");
  }

  static void addStudent(MainActivity activity, StudentListFragment list, String name, String reg, String roll) {
    // The add button records a start-for-result request for AddStudentActivity, and the form is
    // built from that request.
    list.addButton.performClick();
    ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
    try (ActivityController<AddStudentActivity> form = form(started, f -> newStudent(f, name, reg, roll))) {
      Activity formActivity = form.get();
      // The form must have finished after OK, which means the input passed the form's checks.
      assertTrue(formActivity.isFinishing());
      // Forwards the form's result code and intent to MainActivity, as the system would when the
      // form finishes.
      shadowOf(activity).receiveResult(started.intent, shadowOf(formActivity).getResultCode(), shadowOf(formActivity).getResultIntent());
    }
  }

  /** The genders and castes a student refers to, written by the onboarding's own seeders. */
  static void seedGendersAndCastes(MainActivity activity) throws InterruptedException {
    // The view models come from a fresh factory's create, so they are not kept in the activity's
    // ViewModelStore.
    ViewModelProvider.AndroidViewModelFactory factory = new ViewModelProvider.AndroidViewModelFactory(activity.getApplication());
    // invokeSuspend is called directly with Unit, which runs the seeder's body on the test thread
    // without launching a coroutine.
    new GenderDataSeedTask(activity, factory.create(GenderViewModel.class), new ProgressBar(activity), null).invokeSuspend(Unit.INSTANCE);
    new CastDataSeedTask(activity, factory.create(CastViewModel.class), new ProgressBar(activity), null).invokeSuspend(Unit.INSTANCE);
    SupportSQLiteDatabase db = ExecutorHelper.getDatabase(activity).getOpenHelper().getReadableDatabase();
    // Expects exactly two genders and more than one caste, and polls because the inserts are not
    // assumed to have finished when the seeders return.
    TestUtil.waitFor("genders and castes", () -> count(db, "tGender") == 2 && count(db, "tCast") > 1);
  }

  static int count(SupportSQLiteDatabase db, String table) {
    // The table name is pasted into the SQL; callers pass fixed table names only.
    try (Cursor c = db.query("SELECT COUNT(*) FROM " + table)) {
      // moveToFirst is needed before getInt; COUNT(*) always yields one row, even for an empty
      // table.
      c.moveToFirst();
      return c.getInt(0);
    }
  }

  static Student byName(StudentListFragment list, String name) {
    // A linear search of the adapter's current list by exact name. It returns null when the name
    // is absent, which the waits below use until an edit or insert shows up.
    for (Object o : list.adapter.students) if (name.equals(((Student) o).getName())) return (Student) o;
    return null;
  }

  @Test
  public void addEditRenumberAndDelete() throws Exception {
    try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
      MainActivity activity = controller.get();
      seedGendersAndCastes(activity);
      StudentListFragment list = openList(activity);
      // The class starts with no students, so the counts below are exact.
      assertEquals(0, list.adapter.getItemCount());

      // the form refuses a student without a name and stays open
      list.addButton.performClick();
      ShadowActivity.IntentForResult refused = shadowOf(activity).getNextStartedActivityForResult();
      // An empty name with a registration number: the form must stay open and show the toast.
      try (ActivityController<AddStudentActivity> form = form(refused, f -> newStudent(f, "", "11", "4"))) {
        assertFalse(form.get().isFinishing());
        assertEquals("Please Fill Reg.No / Name", ShadowToast.getTextOfLatestToast());
      }

      // Rolls 5 and 9 are entered on purpose, so the renumbering to 1 and 2 later is visible.
      addStudent(activity, list, "Asha Patil", "11", "5");
      addStudent(activity, list, "Ravi Kale", "12", "9");
      TestUtil.waitFor("two students", () -> list.adapter.getItemCount() == 2);

      // edit from the row popup: the form opens filled and saves the new name itself
      new ExportFragment(20, list.adapter, byName(list, "Asha Patil")).onMenuItemClick(new RoboMenuItem(R.id.student_menu_edit));
      // Advances 400 ms of looper time so the edit launch triggered from the popup is recorded.
      shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
      ShadowActivity.IntentForResult edit = shadowOf(activity).getNextStartedActivityForResult();
      assertNotNull(edit);
      // The fill step checks the prefilled name before overwriting it. The form saves the edit
      // itself, so no result is forwarded and the controller is just closed.
      form(edit, f -> {
        assertEquals("Asha Patil", f.studentName.getText().toString());
        f.studentName.setText("Asha Pawar");
      }).close();
      TestUtil.waitFor("edited", () -> byName(list, "Asha Pawar") != null && list.adapter.getItemCount() == 2);

      // Ravi's row is dragged above Asha's; the toolbar's save renumbers the rolls of semester 1 in list order
      RecyclerView rows = list.getView().findViewById(R.id.recycler_view_fragment);
      // Asha is first before any drag, so the first drag must bring Ravi to the top.
      assertEquals("Asha Pawar", ((Student) list.adapter.students.get(0)).getName());
      // long presses on the second row and drags of a row and a bit up, through the helpers the list attached:
      // each drag moves the row touched (the list, rebuilt by each change, keeps one helper, not one per rebuild)
      for (String top : new String[] {"Ravi Kale", "Asha Pawar", "Ravi Kale"}) {
        // Each pass lays the list out again at 480 by 800, so rows rebuilt after the previous move
        // have positions before they are touched.
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 800);
        // The gesture targets the vertical centre of the view at adapter position 2.
        View second = rows.findViewHolderForAdapterPosition(2).itemView;
        float y = second.getTop() + second.getHeight() / 2f;
        // Every event of one gesture shares this down time.
        long down = SystemClock.uptimeMillis();
        rows.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, y, 0));
        // One second of looper time after the down event is longer than the default long-press
        // timeout, which starts the drag.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // Moves half a row up, then 1.2 rows up, so the dragged row passes the one above it. With
        // 100-pixel rows, for example, the finger goes from y to y−50 and then to y−120.
        for (float dy : new float[] {0.5f, 1.2f}) {
          rows.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, 10, y - dy * second.getHeight(), 0));
        }
        rows.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, y - 1.2f * second.getHeight(), 0));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // Each pass swaps the two rows, so the first name alternates Ravi, Asha, Ravi.
        assertEquals(top, ((Student) list.students.get(0)).getName());
      }
      // The save item renumbers the students. Its toast is read at once, while the new rolls are
      // awaited below.
      list.onOptionsItemSelected(new RoboMenuItem(R.id.fragment_save));
      assertEquals("2 Students Updated! ", ShadowToast.getTextOfLatestToast());
      // In list order Ravi comes first and gets roll 1, and Asha gets roll 2, replacing the 9 and
      // 5 entered.
      TestUtil.waitFor("renumbered", () -> {
        Student a = byName(list, "Asha Pawar");
        Student b = byName(list, "Ravi Kale");
        return a != null && b != null && a.getRollNoSem1() == 2 && b.getRollNoSem1() == 1;
      });

      // delete after confirming
      new ExportFragment(20, list.adapter, byName(list, "Ravi Kale")).onMenuItemClick(new RoboMenuItem(R.id.student_menu_delete));
      AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
      // The student is deleted only after confirmation; the wait below shows the list shrinking to
      // one.
      confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
      TestUtil.waitFor("one student left", () -> list.adapter.getItemCount() == 1);
      assertEquals("Asha Pawar", ((Student) list.adapter.students.get(0)).getName());
    }
  }

  @Test
  public void studentsOfLastYearsClassAreCopiedIntoTheNewYearsClass() throws Exception {
    try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
      MainActivity activity = controller.get();
      seedGendersAndCastes(activity);
      HomeData.seed(activity.getApplication(), true); // the classes of 2019-20
      StudentListFragment old = openList(activity); // 2019-20, class 1-1
      addStudent(activity, old, "Asha Patil", "11", "1");
      addStudent(activity, old, "Ravi Kale", "12", "2");
      TestUtil.waitFor("two students", () -> old.adapter.getItemCount() == 2);

      // the year switched to 2020-21 and class 2 chosen: its form's toolbar "add" lists 2019-20's classes
      activity.getSharedPreferences("app_setting", 0).edit().putString("class_info", "{\"settingJson\":{\"year\":\"4\",\"std\":\"2\"}}").commit();
      // The list is opened again after the preference change, so it works with the newly written
      // year and class.
      StudentListFragment list = openList(activity);
      list.addButton.performClick();
      // The form is built from the request that addButton just recorded.
      try (ActivityController<AddStudentActivity> form = Robolectric.buildActivity(AddStudentActivity.class, shadowOf(activity).getNextStartedActivityForResult().intent).setup()) {
        AddStudentFragment f = (AddStudentFragment) form.get().getSupportFragmentManager().findFragmentByTag("student-add-update-fragment");
        // The form's own add item starts loading last year's classes. The class button gets its
        // click listener only after that, which the wait polls for.
        f.onOptionsItemSelected(new RoboMenuItem(R.id.fragment_add));
        TestUtil.waitFor("last year's classes", f.classImageButton::hasOnClickListeners);
        f.classImageButton.performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0); // "1 : Class:1 Div:1"
        // Opens the student list of the class chosen above.
        f.studentImageBtn.performClick();
        TestUtil.waitFor("the students listed", () -> ShadowDialog.getLatestDialog().findViewById(R.id.dropdown_list_ok_button) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.dropdown_list_ok_button).performClick(); // "Add Students"
        // Adding the students finishes the form, and no result is forwarded back.
        assertTrue(form.get().isFinishing());
      }
      // The new year's list shows the two copies.
      TestUtil.waitFor("the copies in 2020-21's class 2", () -> list.adapter.getItemCount() == 2);
      // The old class still holds two rows with year 3 and std 1, so the students were copied
      // rather than moved.
      assertEquals(2, HomeData.count(activity.getApplication(), "SELECT COUNT(*) FROM tStudent WHERE year = 3 AND std = 1"));
    }
  }
}
