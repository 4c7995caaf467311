/*
 * Drives MainActivity under Robolectric from the drawer to the subjects list, then edits the first
 * class subject through its bottom sheet and switches another off, checking each change in the
 * database. Every check re-reads the class's rows through classSubjects, so each wait loop polls
 * fresh data until the save lands. RecyclerView rows exist only after a manual measure and layout,
 * which must come before any view holder is looked up.
 */
package com.dravivik.cce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;
import android.widget.ProgressBar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import app.db.ExecutorHelper;
import app.model.Subject;
import app.onboarding.SubjectSeeder;
import app.peldevan.PeldevanViewModel;
import app.subject.SubjectListFragment;
import app.subject.SubjectSheetFragment;
import app.subject.SubjectViewHolder;
import app.ui.menu.ExportFragment;
import com.dravivik.cce.database.CCEDatabase;
import com.google.android.material.navigation.NavigationView;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** J19: drawer -> Subjects: a class's subjects made from the master list, one edited, one made not applicable. */
@RunWith(RobolectricTestRunner.class)
public class SubjectsTest {

  /**
   * Queries the class's subjects again on each call, so waits and assertions see the latest saved
   * state rather than a held list; the unchecked cast of the DAO's result is why the warning is
   * suppressed.
   */
  @SuppressWarnings("unchecked")
  static List<Subject> classSubjects(Context c) {
    CCEDatabase db = Seed.db(c);
    return Seed.bg(() -> (List<Subject>) db.getSubjectDao().getSubjectsByClass((byte) 1, (byte) 1, (byte) 3));
  }

  @Test
  public void subjectsOfAClassFromTheMasterListEditedAndDisabled() throws Exception {
    Seed.returningUser();
    try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
      MainActivity activity = controller.get();
      Seed.masterListAndClasses(activity);
      // The size of the master list is the expected number of subjects, both in the adapter and
      // stored for the class.
      int masterCount = Seed.bg(() -> ExecutorHelper.getDatabase(activity).getPeldevanDao().getAllVishays().size());

      NavigationView nav = activity.findViewById(R.id.nav_view);
      // Fires the drawer item's action as a tap would, without opening the drawer.
      nav.getMenu().performIdentifierAction(R.id.nav_subjects_subjects2, 0);
      // The list is ready only when the fragment is found and its adapter holds one row per master
      // entry; subjectList returns null until the fragment is there.
      TestUtil.waitFor("subject list", () -> subjectList(activity) != null && subjectList(activity).subjectAdapter.getItemCount() == masterCount);
      assertEquals(masterCount, classSubjects(activity).size());

      SubjectListFragment list = subjectList(activity);
      RecyclerView rv = list.getView().findViewById(R.id.recycler_view_fragment);
      // RecyclerView binds view holders only during layout, and Robolectric lays nothing out by
      // itself, so without these two calls findViewHolderForAdapterPosition below would return
      // null.
      rv.measure(0, 0);
      rv.layout(0, 0, 1000, 4000);
      // edit the first subject through its row menu
      Subject first = list.subjectAdapter.subjects.get(0);
      // Calls the row menu's click handler with a fake item instead of showing a popup.
      new ExportFragment(21, list.subjectAdapter, first).onMenuItemClick(new RoboMenuItem(R.id.subject_menu_edit));
      // Waits for the view too, since the fields below are found through getView.
      TestUtil.waitFor("sheet", () -> sheet(activity) != null && sheet(activity).getView() != null);
      SubjectSheetFragment sheet = sheet(activity);
      EditText fe = sheet.getView().findViewById(R.id.bottom_subject_fe_max);
      fe.setText("40");
      sheet.getSubRegular().setText("Mathematics A");
      // the medium from the list its field's tap opens; the note link from the dialog's second page
      sheet.getNoteMedium().performClick();
      // Picks the entry at index 2 of the list dialog; the stored medium checked later is 3.
      shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
      sheet.getNoteLink().performClick();
      // Polls until the latest dialog is an androidx AlertDialog, the link dialog opened by the
      // tap above.
      TestUtil.waitFor("link dialog", () -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
      Dialog links = ShadowDialog.getLatestDialog();
      links.findViewById(R.id.items_three_buttons_clear).performClick();
      links.findViewById(R.id.items_three_buttons_ok).performClick();
      assertFalse(links.isShowing());
      sheet.getSubTeacher().setText("301"); // a teacher id of year 3 (year x 100 + n)
      sheet.addButton.performClick();
      // The save lands asynchronously, so the name is polled; once it matches, the other fields of
      // the same row are checked directly.
      TestUtil.waitFor("edit saved", () -> {
        return "Mathematics A".equals(classSubjects(activity).get(0).getSubjectRegular());
      });
      assertEquals(Byte.valueOf((byte) 40), classSubjects(activity).get(0).getFormative());
      assertEquals(Byte.valueOf((byte) 3), classSubjects(activity).get(0).getNoteMedium());
      assertEquals("1_2", classSubjects(activity).get(0).getNoteLink());
      assertEquals(Integer.valueOf(301), classSubjects(activity).get(0).getTeacherId());

      // the second subject's switch makes it not applicable
      SubjectViewHolder row = (SubjectViewHolder) rv.findViewHolderForAdapterPosition(2);
      // The switch starts on, so the click below turns it off.
      assertTrue(row.applicable.isChecked());
      row.applicable.performClick();
      TestUtil.waitFor("disabled", () -> {
        return !classSubjects(activity).get(1).isApplicable();
      });
      // The edited first subject stays applicable, so the switch changed only its own row.
      assertTrue(classSubjects(activity).get(0).isApplicable());
    }
  }

  /**
   * Returns null while no SubjectListFragment is found, which the wait conditions above allow for.
   */
  static SubjectListFragment subjectList(MainActivity a) {
    return Seed.fragment(a, SubjectListFragment.class);
  }

  static SubjectSheetFragment sheet(MainActivity a) {
    return Seed.fragment(a, SubjectSheetFragment.class);
  }
}
