/*
 * Drives the genders, caste categories and he/she word pairs screens of the navigation drawer
 * through their real views under Robolectric, then checks the stored rows with plain SQL. Each
 * test opens a screen with open and adds rows through the toolbar's add item and a bottom sheet
 * (add, fill, pick, ok). It then changes one row through the row's popup menu (edit) and removes
 * one after a confirm dialog (delete). Saves finish asynchronously, so every step waits on a
 * toast, a row count or a row's text before going on. The helpers are package-visible statics
 * because SchoolSetUpTest imports and reuses them, and table reads the same database instance the
 * app writes to.
 */
package com.dravivik.cce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.db.ExecutorHelper;
import com.google.android.material.navigation.NavigationView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** J08 genders, J09 caste categories, J15 he/she word pairs: list screens of the drawer's School menus. */
@RunWith(RobolectricTestRunner.class)
public class SchoolListsTest {

  /**
   * Presets a returning user: the onboarding flag is set to true and the language to "en".
   * SchoolSetUpTest runs this same setup by creating an instance and calling it.
   */
  @Before
  public void returningUser() throws Exception {
    // each test starts with empty tables (the app keeps one database instance for the process)
    com.dravivik.cce.database.CCEDatabase db = com.dravivik.cce.database.CCEDatabase.INSTANCE;
    // INSTANCE is still null before the first activity in the process opens the database, and then
    // there is nothing to clear. The clearing is a blocking database call, so it runs on a worker
    // thread through SchoolSetUpTest.background and this setup waits for it.
    if (db != null) SchoolSetUpTest.background(db::clearAllTables);
    android.content.Context ctx = RuntimeEnvironment.getApplication();
    // commit writes synchronously, unlike apply, so both values are on disk before any test builds
    // MainActivity.
    ctx.getSharedPreferences("OnboardingPreference", 0).edit().putBoolean("OnboardingDetails", true).commit();
    ctx.getSharedPreferences("setting", 0).edit().putString("my_lang", "en").commit();
  }

  @Test
  public void genders() throws Exception {
    try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
      MainActivity a = c.get();
      RecyclerView list = open(a, R.id.nav_gender_gender, "gender-fragment");
      // ids run 1..3; the first two rows (boy, girl) cannot be deleted, so a third is added to delete
      add(a, R.id.gender_items_three_buttons, "Gender Added!", R.id.bottom_gender_id, "1", R.id.bottom_gender_code, "M", R.id.bottom_gender_label, "Male");
      add(a, R.id.gender_items_three_buttons, "Gender Added!", R.id.bottom_gender_id, "2", R.id.bottom_gender_code, "F", R.id.bottom_gender_label, "Female");
      add(a, R.id.gender_items_three_buttons, "Gender Added!", R.id.bottom_gender_id, "3", R.id.bottom_gender_code, "T", R.id.bottom_gender_label, "Other");
      waitRows(list, 3);
      // Row 1 is the "F" gender. Its label becomes Girl, which the final query shows as "2 F Girl"
      // while id and code stay unchanged.
      edit(a, list, 1, R.id.gender_item_option, R.id.gender_items_three_buttons, "Gender Updated!", R.id.bottom_gender_label, "Girl");
      TestUtil.waitFor("edited row", () -> rowText(list, 1, R.id.gender_item_label).equals("Girl"));
      // Row 2 is the added "Other" row, so the list and the table are both left with the two rows
      // 1 and 2.
      delete(list, 2, R.id.gender_item_option);
      waitRows(list, 2);
      // table joins each row's columns with single spaces, and List.toString adds the brackets and
      // the ", " separators.
      assertEquals("[1 M Male, 2 F Girl]", table("SELECT id, code, label FROM tGender ORDER BY id").toString());
    }
  }

  @Test
  public void casteCategories() throws Exception {
    try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
      MainActivity a = c.get();
      RecyclerView list = open(a, R.id.nav_cast_category, "cast-fragment");
      add(a, R.id.cast_items_three_buttons, "Cast Added!", R.id.bottom_cast_id, "1", R.id.bottom_cast_code, "GEN", R.id.bottom_cast_label, "General");
      add(a, R.id.cast_items_three_buttons, "Cast Added!", R.id.bottom_cast_id, "2", R.id.bottom_cast_code, "OBC", R.id.bottom_cast_label, "Other backward");
      waitRows(list, 2);
      // Row 1 is the OBC row: its label changes from "Other backward" to "OBC list".
      edit(a, list, 1, R.id.cast_item_option, R.id.cast_items_three_buttons, "Cast Updated!", R.id.bottom_cast_label, "OBC list");
      TestUtil.waitFor("edited row", () -> rowText(list, 1, R.id.cast_item_label).equals("OBC list"));
      // Row 0, General, is deleted, so only id 2 remains in the table.
      delete(list, 0, R.id.cast_item_option);
      waitRows(list, 1);
      // The column name is back-quoted because CAST is an SQL keyword and would not parse as a
      // bare column name.
      assertEquals("[2 OBC OBC list]", table("SELECT id, `cast`, label FROM tCast ORDER BY id").toString());
    }
  }

  @Test
  public void heSheWordPairs() throws Exception {
    try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
      MainActivity a = c.get();
      RecyclerView list = open(a, R.id.nav_he_items, "he-she-fragment");
      // The id -1 pair makes fill call pick, which opens the medium list and clicks the first
      // entry whose text starts with "2". The stored medium value is therefore "2", as the last
      // assertion shows.
      add(a, R.id.substitute_items_three_buttons, "He/She Added!", R.id.bottom_substitute_male, "he", R.id.bottom_substitute_female, "she", -1, "2");
      add(a, R.id.substitute_items_three_buttons, "He/She Added!", R.id.bottom_substitute_male, "his", R.id.bottom_substitute_female, "her", -1, "2");
      waitRows(list, 2);
      // Here the option view is the row's whole item_substitute_ll layout, and row 1 is the
      // his/her pair whose female word becomes "hers".
      edit(a, list, 1, R.id.item_substitute_ll, R.id.substitute_items_three_buttons, "Substitute Updated!", R.id.bottom_substitute_female, "hers");
      TestUtil.waitFor("edited row", () -> rowText(list, 1, R.id.item_substitute_female).equals("hers"));
      delete(list, 0, R.id.item_substitute_ll);
      waitRows(list, 1);
      // No ORDER BY is needed because only one row is left after the delete.
      assertEquals("[his hers 2]", table("SELECT male, female, medium FROM tSubstitute").toString());
    }
  }

  @Test
  public void sheetsRefuseEmptyValues() throws Exception {
    try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
      MainActivity a = c.get();
      open(a, R.id.nav_gender_gender, "gender-fragment");
      DialogFragment sheet = openAddSheet(a);
      // Only the label is left empty while id and code are filled, so this single blank field is
      // enough to trigger the refusal.
      fill(sheet.getView(), R.id.bottom_gender_id, "1", R.id.bottom_gender_code, "M", R.id.bottom_gender_label, "");
      ok(sheet, R.id.gender_items_three_buttons);
      assertEquals("fill values!!", ShadowToast.getTextOfLatestToast());
      // The refused sheet stays added, and the table stays empty.
      assertTrue(sheet.isAdded());
      assertEquals("[]", table("SELECT * FROM tGender").toString());
    }
  }

  // ---- helpers: the drawer, the toolbar's add item, the bottom sheets, the row popups

  static RecyclerView open(MainActivity a, int navId, String tag) throws Exception {
    // The target entry sits under the School menus entry, so that entry is performed first and
    // then the screen's own entry.
    NavigationView nav = a.findViewById(R.id.nav_view);
    nav.getMenu().performIdentifierAction(R.id.nav_school_menus, 0);
    nav.getMenu().performIdentifierAction(navId, 0);
    // The fragment is found by its tag before its view exists, so the wait checks both the
    // fragment and its view. The RecyclerView is then read from that view.
    TestUtil.waitFor(tag, () -> a.getSupportFragmentManager().findFragmentByTag(tag) != null
        && a.getSupportFragmentManager().findFragmentByTag(tag).getView() != null);
    return a.getSupportFragmentManager().findFragmentByTag(tag).getView().findViewById(R.id.recycler_view_fragment);
  }

  static DialogFragment openAddSheet(MainActivity a) throws Exception {
    // Clicks the toolbar's add item on the activity's options menu. The sheet that opens is found
    // by scanning fragments, not by tag.
    shadowOf(a).clickMenuItem(R.id.fragment_add);
    return sheet(a);
  }

  /**
   * Returns the last fragment, in the manager's list order, that is a DialogFragment, is added and
   * has a view. The one-element array lets the lambda store its find, since a lambda cannot assign
   * a local variable. If an earlier sheet is still added, it can be returned instead of the new
   * one, which is why add waits for its sheet to close.
   */
  static DialogFragment sheet(MainActivity a) throws Exception {
    DialogFragment[] found = new DialogFragment[1];
    TestUtil.waitFor("bottom sheet", () -> {
      for (Fragment f : a.getSupportFragmentManager().getFragments()) {
        if (f instanceof DialogFragment && f.isAdded() && f.getView() != null) found[0] = (DialogFragment) f;
      }
      return found[0] != null;
    });
    return found[0];
  }

  /** Fills the fields (id, text pairs; id -1 = the sheet's picker field, picked from its list) and saves. */
  static void add(MainActivity a, int buttons, String toast, Object... fields) throws Exception {
    DialogFragment sheet = openAddSheet(a);
    fill(sheet.getView(), fields);
    ok(sheet, buttons);
    // The toast is checked right after ok's looper idle, so it must be the save message of this
    // sheet.
    assertEquals(toast, ShadowToast.getTextOfLatestToast());
    // Waiting until the sheet is removed keeps sheet() from picking it up again on the next add.
    TestUtil.waitFor("sheet closed", () -> !sheet.isAdded());
  }

  static void fill(View root, Object... fields) throws Exception {
    // The arguments are read in pairs (Integer id, String text). An odd count fails with
    // ArrayIndexOutOfBoundsException, and a wrong type fails with ClassCastException.
    for (int i = 0; i < fields.length; i += 2) {
      int id = (Integer) fields[i];
      String text = (String) fields[i + 1];
      if (id == -1) {
        // The id -1 is routed to pick, which only knows the he/she sheet's medium field, so -1
        // only works on that sheet.
        pick(root, text);
      } else {
        ((TextView) root.findViewById(id)).setText(text);
      }
    }
  }

  /** The medium field of the he/she sheet opens a list: pick the item whose text is given. */
  static void pick(View root, String item) throws Exception {
    root.findViewById(R.id.bottom_substitute_medium).performClick();
    // Idling the main looper lets the click's dialog actually show before it is looked up as the
    // latest AlertDialog.
    shadowOf(android.os.Looper.getMainLooper()).idle();
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    ListView items = dialog.getListView();
    for (int i = 0; i < items.getAdapter().getCount(); i++) {
      // The match is by prefix and the first hit is clicked. For example, "2" would also match an
      // item starting with "20" if that came first.
      if (String.valueOf(items.getAdapter().getItem(i)).startsWith(item)) {
        shadowOf(dialog).clickOnItem(i);
        return;
      }
    }
    throw new AssertionError("no item " + item);
  }

  static void ok(DialogFragment sheet, int buttons) {
    // The OK button id comes from the shared three-button row, so it is looked up inside the
    // sheet's own row id to get the right button.
    sheet.getView().findViewById(buttons).findViewById(R.id.items_three_buttons_ok).performClick();
    shadowOf(android.os.Looper.getMainLooper()).idle();
  }

  static void edit(MainActivity a, RecyclerView list, int row, int option, int buttons, String toast, int field, String text)
      throws Exception {
    // Opens the row's popup and chooses the update entry, which shows the edit sheet found by
    // sheet(a). Only one field is changed, and unlike add this helper does not wait for the sheet
    // to close.
    popup(list, row, option, R.id.teacher_menu_update);
    DialogFragment sheet = sheet(a);
    ((TextView) sheet.getView().findViewById(field)).setText(text);
    ok(sheet, buttons);
    assertEquals(toast, ShadowToast.getTextOfLatestToast());
  }

  static void delete(RecyclerView list, int row, int option) throws Exception {
    // The dialog shown before is remembered so the wait can tell the new confirm dialog apart from
    // any earlier AlertDialog.
    AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
    popup(list, row, option, R.id.teacher_menu_delete);
    TestUtil.waitFor("confirm dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != before
        && ShadowAlertDialog.getLatestAlertDialog().isShowing());
    AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
    // Pressing the positive button confirms the delete. The looper idle then runs the click's
    // posted work.
    confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(android.os.Looper.getMainLooper()).idle();
  }

  /** Taps the row's option view and picks the item of the popup menu that opens. */
  static void popup(RecyclerView list, int row, int option, int itemId) throws Exception {
    // The view holder exists only once the row has been bound and laid out, so the wait runs
    // before the option view is clicked.
    TestUtil.waitFor("row " + row, () -> list.findViewHolderForAdapterPosition(row) != null);
    list.findViewHolderForAdapterPosition(row).itemView.findViewById(option).performClick();
    shadowOf(android.os.Looper.getMainLooper()).idle();
    // The popup menu is taken as the application's latest PopupWindow. Its ListView is then
    // searched out of the window's content view.
    PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    assertTrue(window.isShowing());
    ListView menu = findList(window.getContentView());
    ListAdapter items = menu.getAdapter();
    for (int i = 0; i < items.getCount(); i++) {
      // An entry matches either by its adapter item id or by the id of the MenuItem it holds. When
      // the first test is true, the MenuItem cast is never evaluated.
      if (items.getItemId(i) == itemId || ((android.view.MenuItem) items.getItem(i)).getItemId() == itemId) {
        menu.performItemClick(null, i, items.getItemId(i));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return;
      }
    }
    throw new AssertionError("no menu item " + itemId);
  }

  /**
   * Depth-first search that returns the first ListView in child order, or null when the tree has
   * none.
   */
  static ListView findList(View v) {
    if (v instanceof ListView) return (ListView) v;
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        ListView found = findList(((ViewGroup) v).getChildAt(i));
        if (found != null) return found;
      }
    }
    return null;
  }

  static void waitRows(RecyclerView list, int n) throws Exception {
    // Requiring the child count as well as the adapter count means the rows are laid out, so
    // findViewHolderForAdapterPosition can return them next.
    TestUtil.waitFor(n + " rows", () -> list.getAdapter().getItemCount() == n && list.getChildCount() == n);
  }

  static String rowText(RecyclerView list, int row, int id) {
    RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(row);
    // Returns "" while the row has no bound holder, so waitFor predicates simply retry instead of
    // failing with a NullPointerException.
    return holder == null ? "" : ((TextView) holder.itemView.findViewById(id)).getText().toString();
  }

  /** The rows of a query, each as its columns joined by spaces. */
  static List<String> table(String sql) {
    List<String> rows = new ArrayList<>();
    // The try-with-resources closes the cursor. The query goes through the app's own open helper,
    // so it sees what the app has written.
    try (Cursor cursor = ExecutorHelper.getDatabase(RuntimeEnvironment.getApplication()).getOpenHelper()
        .getReadableDatabase().query(sql)) {
      while (cursor.moveToNext()) {
        StringBuilder row = new StringBuilder();
        // Cursor.getString returns null for a NULL column, and append writes it as "null". For
        // example, the row (1, 'M', 'Male') becomes "1 M Male".
        for (int i = 0; i < cursor.getColumnCount(); i++) row.append(i > 0 ? " " : "").append(cursor.getString(i));
        rows.add(row.toString());
      }
    }
    return rows;
  }
}
