/*
 * Exercises the class teachers, subject master list, default values and working days screens under
 * Robolectric, reusing SchoolListsTest's helpers to open screens, fill bottom sheets and drive row
 * popups. Fixture rows such as genders, and the class and subject in subjectInUseIsNotDeleted, are
 * written straight through the DAOs on a worker thread with background. The tests then act through
 * the UI and check the stored rows with SchoolListsTest.table. Saves and loads finish
 * asynchronously, so each step waits on a toast, an adapter count or a field's text before the
 * next one.
 */
package com.dravivik.cce;

import static com.dravivik.cce.SchoolListsTest.add;
import static com.dravivik.cce.SchoolListsTest.delete;
import static com.dravivik.cce.SchoolListsTest.edit;
import static com.dravivik.cce.SchoolListsTest.fill;
import static com.dravivik.cce.SchoolListsTest.ok;
import static com.dravivik.cce.SchoolListsTest.open;
import static com.dravivik.cce.SchoolListsTest.openAddSheet;
import static com.dravivik.cce.SchoolListsTest.popup;
import static com.dravivik.cce.SchoolListsTest.rowText;
import static com.dravivik.cce.SchoolListsTest.table;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import app.db.ExecutorHelper;
import app.home.YearSettingFragment;
import app.model.Gender;
import app.model.Std;
import app.model.Subject;
import app.util.AppUtils;
import com.dravivik.cce.database.CCEDatabase;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.Executors;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J10 class teachers, J12 subject master list, J13 default values, J14 working days (drawer's School menus). */
@RunWith(RobolectricTestRunner.class)
public class SchoolSetUpTest {

  @Before
  public void returningUser() throws Exception {
    // Reuses the list tests' setup: the tables are cleared and the onboarding and language
    // preferences are set.
    new SchoolListsTest().returningUser();
  }

  @Test
  public void classTeachers() throws Exception {
    CCEDatabase db = ExecutorHelper.getDatabase(RuntimeEnvironment.getApplication());
    // Genders 1 and 2 exist before the activity starts, so the teacher sheet's gender picker has
    // entries for addTeacher to match by their "1 " and "2 " prefixes.
    background(() -> db.getGenderDao().insertAll(Arrays.asList(new Gender(1, "M", "Male"), new Gender(2, "F", "Female"))));
    try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
      MainActivity a = c.get();
      RecyclerView list = open(a, R.id.nav_class_teacher, "teacher-fragment");
      addTeacher(a, "301", "Asha", "2");
      addTeacher(a, "302", "Ravi", "1");
      // a heading row (the year) stands above the teachers
      TestUtil.waitFor("2 teachers", () -> list.getAdapter().getItemCount() == 3 && list.getChildCount() == 3);
      // Row 2 is Ravi, whose name becomes "Ravi K" while his id 302 and gender 1 stay the same.
      edit(a, list, 2, R.id.teacher_item_option, R.id.teacher_items_three_buttons, "Teacher Updated!", R.id.bottom_teacher_name, "Ravi K");
      TestUtil.waitFor("edited row", () -> rowText(list, 2, R.id.teacher_item_name).equals("Ravi K"));
      // Row 1 is Asha, so only Ravi is left, in year 3, as the assertion below shows.
      delete(list, 1, R.id.teacher_item_option);
      TestUtil.waitFor("1 teacher", () -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
      assertEquals("[302 Ravi K 3 1]", table("SELECT id, name, year, gender FROM tTeacher").toString());
    }
  }

  @Test
  public void incompleteTeacherSheetsAreRefusedAndKept() throws Exception {
    CCEDatabase db = ExecutorHelper.getDatabase(RuntimeEnvironment.getApplication());
    background(() -> db.getGenderDao().insertAll(Arrays.asList(new Gender(1, "M", "Male"), new Gender(2, "F", "Female"))));
    try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
      MainActivity a = c.get();
      RecyclerView list = open(a, R.id.nav_class_teacher, "teacher-fragment");
      // add: id and name, no gender picked
      DialogFragment sheet = openAddSheet(a);
      fill(sheet.getView(), R.id.bottom_teacher_id, "301", R.id.bottom_teacher_name, "Asha");
      // The gender was never picked, so the save is refused with the fill values toast and the
      // sheet stays open.
      ok(sheet, R.id.teacher_items_three_buttons);
      assertEquals("fill values!!", ShadowToast.getTextOfLatestToast());
      // The refused sheet is dismissed by hand and the looper idled, so it is gone before
      // addTeacher looks for a new sheet. Nothing was saved, so the new sheet proposes id 301
      // again.
      sheet.dismiss();
      shadowOf(Looper.getMainLooper()).idle();
      addTeacher(a, "301", "Asha", "2");
      // edit: a cleared name is refused, the sheet stays; typed back, the teacher is updated
      popup(list, 1, R.id.teacher_item_option, R.id.teacher_menu_update);
      DialogFragment edit = SchoolListsTest.sheet(a);
      fill(edit.getView(), R.id.bottom_teacher_name, "");
      // Clearing the name alone is enough to refuse the update. The assertion after it checks that
      // the same sheet is still added, so it can be corrected and saved again.
      ok(edit, R.id.teacher_items_three_buttons);
      assertEquals("fill values!!", ShadowToast.getTextOfLatestToast());
      assertTrue(edit.isAdded());
      fill(edit.getView(), R.id.bottom_teacher_name, "Asha K");
      ok(edit, R.id.teacher_items_three_buttons);
      assertEquals("Teacher Updated!", ShadowToast.getTextOfLatestToast());
      TestUtil.waitFor("edited row", () -> rowText(list, 1, R.id.teacher_item_name).equals("Asha K"));
      assertEquals("[301 Asha K]", table("SELECT id, name FROM tTeacher").toString());
    }
  }

  @Test
  public void aSecondYearsTeacherIsAddedBesideTheFirstYears() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // The seeding runs before the activity is built, so the seeded teachers already exist when the
    // screens load.
    HomeData.seed(app, false); // the onboarding's teachers 1 and 2 of 2019-20
    CCEDatabase db = ExecutorHelper.getDatabase(app);
    background(() -> db.getGenderDao().insertAll(Arrays.asList(new Gender(1, "M", "Male"), new Gender(2, "F", "Female"))));
    try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
      MainActivity a = c.get();
      // home's year label: 2021-22 picked and saved with the UDISE
      a.findViewById(R.id.setting_tv_year_single).performClick();
      // Advances the main looper's clock by 400 ms, so work the click posted with a delay can run
      // before the year screen is looked up.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
      TestUtil.waitFor("year screen", () -> a.getSupportFragmentManager().findFragmentByTag("year-setting-fragment") != null);
      YearSettingFragment year = (YearSettingFragment) a.getSupportFragmentManager().findFragmentByTag("year-setting-fragment");
      TestUtil.waitFor("its view", () -> year.getView() != null);
      year.etYear.performClick();
      // Clicks list position 4, the fifth entry. The year setting then becomes 5, as the wait
      // below checks.
      ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 4, 4); // "5 : 2021-22"
      year.sclUdise.setText("27123456789");
      // Saves by calling the fragment's menu handler directly with a RoboMenuItem carrying the
      // save id, instead of clicking a toolbar item.
      year.onOptionsItemSelected(new RoboMenuItem(R.id.fragment_save));
      // The setting is saved asynchronously, so the wait continues until the stored year reads 5.
      TestUtil.waitFor("year 5", () -> AppUtils.getSetting(app).getYear() == 5);

      RecyclerView list = open(a, R.id.nav_class_teacher, "teacher-fragment");
      addTeacher(a, "501", "Asha", "2");
      // One heading plus one teacher: the list shows only the current year's teacher, while the
      // two seeded teachers remain in the table.
      TestUtil.waitFor("the new year's teacher", () -> list.getAdapter().getItemCount() == 2);
      // The seeded teachers keep year 3, and the new one gets year 5 and id 5 * 100 + 0 + 1 = 501.
      assertEquals("[1 3, 2 3, 501 5]", table("SELECT id, year FROM tTeacher ORDER BY id").toString());
    }
  }

  private static void addTeacher(MainActivity a, String id, String name, String gender) throws Exception {
    DialogFragment sheet = openAddSheet(a);
    View v = sheet.getView();
    // the id is the year times 100 plus the year's teacher count plus one
    TestUtil.waitFor("id " + id, () -> ((TextView) v.findViewById(R.id.bottom_teacher_id)).getText().toString().equals(id));
    ((TextView) v.findViewById(R.id.bottom_teacher_name)).setText(name);
    v.findViewById(R.id.bottom_teacher_gender).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // The gender picker is a plain Dialog with its own dropdown list, so it is fetched with
    // ShadowDialog rather than ShadowAlertDialog.
    Dialog picker = ShadowDialog.getLatestDialog();
    ListView genders = picker.findViewById(R.id.dropdown_list_list);
    for (int i = 0; i < genders.getAdapter().getCount(); i++) {
      // The trailing space keeps "1" from matching an entry such as "10 ...". Every matching entry
      // is clicked, not only the first.
      if (String.valueOf(genders.getAdapter().getItem(i)).startsWith(gender + " ")) genders.performItemClick(null, i, i);
    }
    // ok idles the main looper, so the save's toast is the latest one when it is checked.
    ok(sheet, R.id.teacher_items_three_buttons);
    assertEquals("Teacher Added!", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void subjectMasterList() throws Exception {
    try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
      MainActivity a = c.get();
      RecyclerView list = open(a, R.id.nav_subjects_subjects, "peldevan-fragment");
      addSubject(a, "20", "Drawing");
      addSubject(a, "21", "Music");
      TestUtil.waitFor("2 subjects", () -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
      // Row 0 is Drawing, whose regular name becomes "Art". The list has no heading row here.
      edit(a, list, 0, R.id.peldevan_item_option, R.id.peldevan_items_three_buttons, "Peldevan Updated!", R.id.bottom_peldevan_regular, "Art");
      TestUtil.waitFor("edited row", () -> rowText(list, 0, R.id.peldevan_item_name).equals("Art"));
      // no class uses them yet: a code above 13 is deleted after confirming
      delete(list, 1, R.id.peldevan_item_option);
      TestUtil.waitFor("1 subject", () -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
      assertEquals("[20 Art]", table("SELECT code, regular FROM tPeldevan").toString());
    }
  }

  @Test
  public void aNewSubjectIsListedUnderThePickedCategory() throws Exception {
    try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
      MainActivity a = c.get();
      RecyclerView list = open(a, R.id.nav_subjects_subjects, "peldevan-fragment");
      DialogFragment sheet = openAddSheet(a);
      fill(sheet.getView(), R.id.bottom_peldevan_code, "20", R.id.bottom_peldevan_regular, "Drawing");
      // The category field opens an AlertDialog list, and clickOnItem(1) chooses its second entry.
      sheet.getView().findViewById(R.id.bottom_peldevan_category).performClick();
      shadowOf(Looper.getMainLooper()).idle();
      shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // "Co-curricular subject"
      ok(sheet, R.id.peldevan_items_three_buttons);
      TestUtil.waitFor("the subject", () -> list.getChildCount() == 1);
      // The row's title shows the picked category's text.
      assertEquals("Co-curricular subject", rowText(list, 0, R.id.peldevan_item_title));
      // the edit sheet shows the category picked, and saves it again
      edit(a, list, 0, R.id.peldevan_item_option, R.id.peldevan_items_three_buttons, "Peldevan Updated!", R.id.bottom_peldevan_regular, "Art");
      TestUtil.waitFor("edited row", () -> rowText(list, 0, R.id.peldevan_item_name).equals("Art"));
      assertEquals("Co-curricular subject", rowText(list, 0, R.id.peldevan_item_title));
    }
  }

  @Test
  public void subjectInUseIsNotDeleted() throws Exception {
    try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
      MainActivity a = c.get();
      RecyclerView list = open(a, R.id.nav_subjects_subjects, "peldevan-fragment");
      addSubject(a, "20", "Drawing");
      TestUtil.waitFor("the subject", () -> list.getChildCount() == 1);
      // a class takes the subject
      CCEDatabase db = ExecutorHelper.getDatabase(a);
      background(() -> {
        // A class row and a subject row with code 20 are written on a worker thread, so subject 20
        // is now taken by a class.
        db.getStdDao().insertReplaceAdapter.insert(new Std("3-1-1", (byte) 3, (byte) 1, (byte) 1, "A", null, null, null));
        Subject subject = new Subject();
        subject.setSubjectCode((byte) 20);
        db.getSubjectDao().insert(subject);
      });
      // No confirm dialog is expected here: the delete entry only shows the in-use toast.
      popup(list, 0, R.id.peldevan_item_option, R.id.teacher_menu_delete);
      TestUtil.waitFor("in use", () -> "In use, unable to delete!".equals(ShadowToast.getTextOfLatestToast()));
      // The subject row is unchanged.
      assertEquals("[20 Drawing]", table("SELECT code, regular FROM tPeldevan").toString());
    }
  }

  private static void addSubject(MainActivity a, String code, String name) throws Exception {
    // The short name is the first three characters of the name (for example "Dra" from "Drawing"),
    // so a name shorter than three characters throws StringIndexOutOfBoundsException. The long
    // name appends " and craft", and the category field is given "001" as typed text.
    add(a, R.id.peldevan_items_three_buttons, "Peldevan Added!", R.id.bottom_peldevan_code, code,
        R.id.bottom_peldevan_regular, name, R.id.bottom_peldevan_short, name.substring(0, 3),
        R.id.bottom_peldevan_long, name + " and craft", R.id.bottom_peldevan_category, "001");
  }

  @Test
  public void defaultValues() throws Exception {
    try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
      MainActivity a = c.get();
      open(a, R.id.nav_default_value, "default-fragment");
      int[] ids = {R.id.default_mother_tongue, R.id.default_medium, R.id.default_address, R.id.default_father_work,
          R.id.default_mother_work, R.id.default_cast};
      String[] values = {"Marathi", "Marathi", "Pune", "Farmer", "Teacher", "OBC"};
      // The six fields are filled in array order, so ids[i] receives values[i].
      for (int i = 0; i < ids.length; i++) ((TextView) a.findViewById(ids[i])).setText(values[i]);
      shadowOf(a).clickMenuItem(R.id.fragment_save);
      assertEquals("Values Saved!", ShadowToast.getTextOfLatestToast());
      // The save is asynchronous, so the test waits for the single row before comparing its
      // columns.
      TestUtil.waitFor("saved", () -> table("SELECT * FROM tDefault").size() == 1);
      // The leading 1 is the row's first column, followed by the six values in the order they were
      // typed.
      assertEquals("[1 Marathi Marathi Pune Farmer Teacher OBC]", table("SELECT * FROM tDefault").toString());
      // opened again, the screen shows what was saved
      open(a, R.id.nav_working_days, "working-days-fragment");
      // Opening another screen and then this one again gives a newly loaded default screen, whose
      // fields must come from the stored row.
      open(a, R.id.nav_default_value, "default-fragment");
      TestUtil.waitFor("shown", () -> ((TextView) a.findViewById(R.id.default_address)).getText().toString().equals("Pune"));
    }
  }

  @Test
  public void workingDaysSavedTwiceAreUpdated() throws Exception {
    try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
      MainActivity a = c.get();
      open(a, R.id.nav_working_days, "working-days-fragment");
      int[] months = {R.id.working_days_jun, R.id.working_days_jul, R.id.working_days_aug, R.id.working_days_sep,
          R.id.working_days_oct, R.id.working_days_nov, R.id.working_days_dec, R.id.working_days_jan,
          R.id.working_days_feb, R.id.working_days_mar, R.id.working_days_apr, R.id.working_days_may};
      // All twelve month fields get 20 before the first save.
      for (int id : months) ((TextView) a.findViewById(id)).setText("20");
      ((TextView) a.findViewById(R.id.working_days_start_message)).setText("Welcome");
      shadowOf(a).clickMenuItem(R.id.fragment_save);
      TestUtil.waitFor("saved", () -> "Values Saved!".equals(ShadowToast.getTextOfLatestToast()));
      TestUtil.waitFor("row", () -> table("SELECT jun FROM tWorkingDays").toString().equals("[20]"));

      ((TextView) a.findViewById(R.id.working_days_jun)).setText("18");
      ((TextView) a.findViewById(R.id.working_days_may)).setText("5");
      shadowOf(a).clickMenuItem(R.id.fragment_save);
      // The second save on the same screen reports an update rather than a second insert.
      TestUtil.waitFor("updated", () -> "Values Updated!".equals(ShadowToast.getTextOfLatestToast()));
      // Only June and May changed, so July keeps its first value of 20.
      TestUtil.waitFor("new values", () -> table("SELECT jun, jul, may FROM tWorkingDays").toString().equals("[18 20 5]"));
      // Twenty rounds of looper idling with 10 ms sleeps, about 200 ms, let any remaining posted
      // or background work finish before the final read.
      for (int i = 0; i < 20; i++) {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(10);
      }
      // The table holds a single row with id "year3", year 3, the updated June and May values and
      // the start message typed once.
      assertEquals("[year3 3 18 5 Welcome]", table("SELECT id, year, jun, may, cardMsg FROM tWorkingDays").toString());
    }
  }

  /** Runs a DAO call off the main thread, as the app's coroutines do, and waits for it. */
  static void background(Runnable work) throws Exception {
    // A new single-thread executor runs the work. get() blocks until the work finishes and
    // rethrows any failure wrapped in ExecutionException, which the test then reports.
    Executors.newSingleThreadExecutor().submit(work).get();
  }
}
