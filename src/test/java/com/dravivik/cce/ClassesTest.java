/*
 * Tests the class list screen against a Room database emptied before each test. The first test
 * adds the current class and one more, changes the other class's label, deletes it after
 * confirmation, and shows that the current class cannot be deleted. The second test picks two
 * teachers for a new class and checks their names on its row. It then checks that a raw class row
 * with no label is saved with an empty label. Last, it checks that a recycled row holder rebound
 * to that class shows no teacher names, even after the teachers change. Row menus are driven by
 * building StudentMenuHandler directly with the row's Std and the current settings.
 */
package com.dravivik.cce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;
import app.classroom.StdEditDialog;
import app.classroom.StudentListFragment;
import app.model.Setting;
import app.model.Std;
import app.reflect.IntHolder;
import app.students.StudentMenuHandler;
import app.util.AppUtils;
import com.dravivik.cce.database.CCEDatabase;
import com.google.android.material.navigation.NavigationView;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** J11: the class list from the drawer: add, edit and delete classes; the current class stays. */
@RunWith(RobolectricTestRunner.class)
public class ClassesTest {

  /** A returning user's preferences, and empty tables (Room's instance is static and outlives a test). */
  static void returningUser() throws InterruptedException {
    // The first test of a run has no instance yet, so there is nothing to clear.
    if (CCEDatabase.INSTANCE != null) {
      Thread clear = new Thread(CCEDatabase.INSTANCE::clearAllTables); // Room refuses the main thread
      clear.start();
      clear.join();
    }
    Context context = RuntimeEnvironment.getApplication();
    context.getSharedPreferences("OnboardingPreference", 0).edit().putBoolean("OnboardingDetails", true).commit();
    context.getSharedPreferences("setting", 0).edit().putString("my_lang", "en").commit();
  }

  @Before
  public void setUp() throws Exception {
    returningUser();
  }

  /**
   * Polls until the sheet fragment is added and has a view, then returns it.
   */
  private static StdEditDialog openDialog(MainActivity activity) throws InterruptedException {
    TestUtil.waitFor("class dialog", () -> findDialog(activity) != null);
    return findDialog(activity);
  }

  private static StdEditDialog findDialog(MainActivity activity) {
    // Only a dialog that is added and has its view counts, so a sheet that is closing is ignored.
    for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
      if (f instanceof StdEditDialog && f.isAdded() && f.getView() != null) return (StdEditDialog) f;
    }
    return null;
  }

  /**
   * A null std or div leaves that field untouched, which edit mode needs because the class field
   * is disabled there. The label is always replaced, and OK is pressed at the end.
   */
  private static void fill(StdEditDialog dialog, String std, String div, String label) {
    View v = dialog.getView();
    if (std != null) ((EditText) v.findViewById(R.id.std_class)).setText(std);
    if (div != null) ((EditText) v.findViewById(R.id.std_div)).setText(div);
    ((EditText) v.findViewById(R.id.std_div_label)).setText(label);
    v.findViewById(R.id.items_three_buttons_ok).performClick();
  }

  /**
   * Returns the first class with the given std number, or null. The cast is needed because
   * getItems is not typed as a list of Std.
   */
  private static Std row(StudentListFragment list, int std) {
    for (Std s : (List<Std>) list.stdAdapter.getItems()) if (s.getStd() == std) return s;
    return null;
  }

  private static StudentListFragment openList(MainActivity activity) throws InterruptedException {
    NavigationView nav = activity.findViewById(R.id.nav_view);
    // The school menus item is triggered before the classes item opens the list.
    nav.getMenu().performIdentifierAction(R.id.nav_school_menus, 0);
    nav.getMenu().performIdentifierAction(R.id.nav_classes_classes, 0);
    // The wait lasts until the fragment's view exists, so its adapter and views can be used.
    TestUtil.waitFor("class list", () -> activity.getSupportFragmentManager().findFragmentByTag("std-fragment") != null
        && activity.getSupportFragmentManager().findFragmentByTag("std-fragment").getView() != null);
    return (StudentListFragment) activity.getSupportFragmentManager().findFragmentByTag("std-fragment");
  }

  /** Taps a teacher field of the class sheet and picks the n-th teacher of the list that opens. */
  private static void pickTeacher(StdEditDialog dialog, int field, int n) throws InterruptedException {
    // Each try taps the field, lets the picker show, and checks that it has more than n entries.
    TestUtil.waitFor("the teacher list", () -> {
      dialog.getView().findViewById(field).performClick();
      shadowOf(Looper.getMainLooper()).idle();
      AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
      if (picker.getListView().getAdapter().getCount() > n) return true;
      picker.dismiss(); // the year's teachers are not loaded yet
      return false;
    });
    // Picks entry n of the picker that is now known to be long enough.
    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(n);
  }

  @Test
  public void addEditDeleteAndTheCurrentClassIsKept() throws Exception {
    try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
      MainActivity activity = controller.get();
      StudentListFragment list = openList(activity);
      // The current class's std and div come from the settings, so the first class added becomes
      // the current class.
      Setting setting = AppUtils.getSettings(activity);

      // add the current class and another one through the toolbar's add item
      list.onOptionsItemSelected(new RoboMenuItem(R.id.fragment_add));
      fill(openDialog(activity), String.valueOf(setting.getStd()), String.valueOf(setting.getDiv()), "A");
      assertEquals("Class Added!", ShadowToast.getTextOfLatestToast());
      // The add sheet must be gone before the next one opens, or findDialog could return the old
      // sheet.
      TestUtil.waitFor("first dialog closed", () -> findDialog(activity) == null);
      // The second class uses the next std; for std 1 that gives std 2.
      int other = setting.getStd() + 1;
      list.onOptionsItemSelected(new RoboMenuItem(R.id.fragment_add));
      fill(openDialog(activity), String.valueOf(other), "1", "B");
      TestUtil.waitFor("two classes", () -> list.stdAdapter.getItemCount() == 2);

      // edit the other class's label from its row popup
      Std second = row(list, other);
      // The handler is built directly with the row's Std, which stands in for the row's popup
      // menu.
      new StudentMenuHandler(second, setting, list.stdAdapter, new IntHolder())
          .onMenuItemClick(new RoboMenuItem(R.id.std_menu_update));
      StdEditDialog edit = openDialog(activity);
      // In edit mode the class number cannot be changed, only the label.
      assertFalse(edit.getView().findViewById(R.id.std_class).isEnabled());
      fill(edit, null, null, "C");
      assertEquals("Class Updated!", ShadowToast.getTextOfLatestToast());
      // The list updates from the database in the background, so the new label "C" is polled for.
      TestUtil.waitFor("label updated", () -> "C".equals(row(list, other).getDivLetter()));

      // delete it after confirming
      new StudentMenuHandler(row(list, other), setting, list.stdAdapter, new IntHolder())
          .onMenuItemClick(new RoboMenuItem(R.id.std_menu_delete));
      AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
      confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
      // Confirming the dialog deletes the class, which leaves only the current one.
      TestUtil.waitFor("one class left", () -> list.stdAdapter.getItemCount() == 1);

      // the current class is refused
      new StudentMenuHandler(row(list, setting.getStd()), setting, list.stdAdapter, new IntHolder())
          .onMenuItemClick(new RoboMenuItem(R.id.std_menu_delete));
      // Deleting the current class is refused with a toast, before any confirmation dialog is
      // shown.
      assertEquals("You can't delete this class.", ShadowToast.getTextOfLatestToast());
      assertTrue(ShadowAlertDialog.getLatestDialog() == confirm); // no second confirmation
      assertEquals(1, list.stdAdapter.getItemCount());
    }
  }

  @Test
  public void theTeachersPickedAreShownOnTheClassRow() throws Exception {
    HomeData.seed(RuntimeEnvironment.getApplication(), false); // the onboarding's two teachers
    try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
      MainActivity activity = controller.get();
      StudentListFragment list = openList(activity);
      list.onOptionsItemSelected(new RoboMenuItem(R.id.fragment_add));
      StdEditDialog dialog = openDialog(activity);
      // The first teacher field gets list entry 0 and the second gets entry 1.
      pickTeacher(dialog, R.id.std_classteacher_i, 0);
      pickTeacher(dialog, R.id.std_classteacher_ii, 1);
      // Saves class std 2, div 1 with label A and the two teachers picked above.
      fill(dialog, "2", "1", "A");
      assertEquals("Class Added!", ShadowToast.getTextOfLatestToast());
      RecyclerView rows = list.getView().findViewById(R.id.recycler_view_fragment);
      // row 0 is the year's heading
      TestUtil.waitFor("the teachers on the row", () -> rows.findViewHolderForAdapterPosition(1) != null
          && "First Teacher Name".equals(SchoolListsTest.rowText(rows, 1, R.id.std_item_teacher1))
          && "Second Teacher Name".equals(SchoolListsTest.rowText(rows, 1, R.id.std_item_teacher2)));

      // a stored class without label or teachers: saved unchanged from its edit sheet, it keeps no label
      byte year = AppUtils.getSettings(activity).getYear();
      // The class id is the year followed by "31" for std 3, div 1. Label and teacher columns are
      // left NULL on purpose.
      CCEDatabase db = Seed.db(activity);
      Seed.bg(() -> {
        db.runInTransaction(() -> db.getOpenHelper().getWritableDatabase().execSQL(
            "INSERT INTO tStd (id, year, std, div) VALUES (?, ?, 3, 1)", new Object[] {year + "31", year}));
        return null;
      });
      // Waits until the raw row reaches the adapter.
      TestUtil.waitFor("two classes", () -> row(list, 3) != null);
      new StudentMenuHandler(row(list, 3), AppUtils.getSettings(activity), list.stdAdapter, new IntHolder())
          .onMenuItemClick(new RoboMenuItem(R.id.std_menu_update));
      StdEditDialog edit = openDialog(activity);
      // A missing label is shown as an empty field.
      assertEquals("", ((EditText) edit.getView().findViewById(R.id.std_div_label)).getText().toString());
      edit.getView().findViewById(R.id.items_three_buttons_ok).performClick();
      TestUtil.waitFor("class saved", () -> row(list, 3).getDivLetter() != null);
      // The saved label is an empty string instead of null, so saving the sheet unchanged still
      // writes a label.
      assertEquals("", row(list, 3).getDivLetter());

      // the teachers' row holder bound to that class (as a scroll recycles it) shows no teacher, also when the teachers change
      TestUtil.waitFor("rows laid out", () -> {
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 4000);
        return "First Teacher Name".equals(SchoolListsTest.rowText(rows, 1, R.id.std_item_teacher1));
      });
      app.classroom.ItemViewHolder holder = (app.classroom.ItemViewHolder) rows.findViewHolderForAdapterPosition(1);
      // Rebinding the std-2 holder to the std-3 class copies what happens when a scroll recycles a
      // row.
      list.stdAdapter.onBindViewHolder(holder, list.stdAdapter.getItems().indexOf(row(list, 3)));
      List<String> names = new java.util.ArrayList<>();
      // A permanent observer on the std-2 class's first teacher shows when the rename has spread
      // to observers.
      list.stdAdapter.getTeacherViewModel().observeTeacher(row(list, 2).getTeacher1()).observeForever(t -> names.add(String.valueOf(t)));
      Seed.bg(() -> {
        // Appends " again" to every teacher's name, which triggers the teacher observers again.
        db.runInTransaction(() -> db.getOpenHelper().getWritableDatabase().execSQL("UPDATE tTeacher SET name = name || ' again'"));
        return null;
      });
      TestUtil.waitFor("the teachers changed", () -> names.toString().contains(" again"));
      // Leaves time for the holder's own observers to react before the looper is drained.
      Thread.sleep(200);
      shadowOf(Looper.getMainLooper()).idle();
      // The recycled holder stays empty: neither the old binding nor the rename puts a teacher's
      // name back.
      assertEquals("", holder.teacher1Text.getText().toString());
      assertEquals("", holder.teacher2Text.getText().toString());
    }
  }
}
