/*
 * Runs MainActivity under Robolectric to add weightage allotments for two subjects and then edit
 * one, checking stored marks and the list's cards. Class subjects are built first through the
 * subjects screen, because the form's subject drop-down lists them. Each form opens as a separate
 * activity that Robolectric only records, so openForm builds it from the recorded intent and save
 * hands its result back to MainActivity; openForm must run before save, which takes the request
 * openForm only peeked at.
 */
package com.dravivik.cce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import app.menu.DisplayTask;
import app.model.Allotment;
import app.subject.SubjectListFragment;
import app.subject.SubjectViewModel;
import app.talvivia.TalviviaAddFragment;
import app.talvivia.TalviviaFragment;
import app.talvivia.TalviviaViewHolder;
import com.dravivik.cce._talvivia.AddUpdateTalviviaActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** J20: drawer -> Declare weightage: allotments added for two subjects and one edited; marks past the limit refused. */
@RunWith(RobolectricTestRunner.class)
public class TalviviaTest {

  /** The class's subjects, made from the master list by the subjects screen (J19). */
  static void classSubjects(MainActivity activity) throws Exception {
    // Seeds the master list, then opens the subjects screen, which makes the class's subjects from
    // it.
    Seed.masterListAndClasses(activity);
    NavigationView nav = activity.findViewById(R.id.nav_view);
    nav.getMenu().performIdentifierAction(R.id.nav_subjects_subjects2, 0);
    // Ready when tSubject holds one row per tPeldevan row and the list fragment is present.
    TestUtil.waitFor("class subjects", () -> Seed.count(activity, "tSubject") == Seed.count(activity, "tPeldevan")
        && Seed.fragment(activity, SubjectListFragment.class) != null);
  }

  /** Picks the row of a drop-down (SelectionPicker) whose text starts with the given tag. */
  static void pick(EditText field, String tag) throws Exception {
    // Each attempt reopens the drop-down and scans it; false means no dialog yet, an empty list
    // still loading, or no match, and the wait tries again.
    TestUtil.waitFor("drop-down items", () -> {
      field.performClick();
      Dialog d = ShadowDialog.getLatestDialog();
      ListView list = d == null ? null : d.findViewById(R.id.dropdown_list_list);
      if (list == null || list.getAdapter().getCount() == 0) return false;
      for (int i = 0; i < list.getAdapter().getCount(); i++) {
        // Requiring the colon right after the tag keeps tag 1 from matching a row such as "14 :
        // ..."; both spacings of the separator are accepted.
        if (list.getAdapter().getItem(i).toString().startsWith(tag + " :") || list.getAdapter().getItem(i).toString().startsWith(tag + ":")) {
          list.performItemClick(null, i, i);
          return true;
        }
      }
      // Closes the unmatched drop-down so the next attempt opens a fresh one.
      d.dismiss();
      return false;
    });
  }

  /** Runs the allotment form launched by the list (add or edit) and hands its result back. */
  static ActivityController<AddUpdateTalviviaActivity> openForm(MainActivity activity) throws Exception {
    ShadowLooper.idleMainLooper(400, java.util.concurrent.TimeUnit.MILLISECONDS); // the launch is posted after 300 ms
    // Peeks so the request stays queued; save takes it later to deliver the form's result.
    Intent intent = shadowOf(activity).peekNextStartedActivityForResult().intent;
    assertEquals(AddUpdateTalviviaActivity.class.getName(), intent.getComponent().getClassName());
    // Robolectric does not start the launched activity, so the form is built from the same intent,
    // carrying whatever extras the list put in it.
    return Robolectric.buildActivity(AddUpdateTalviviaActivity.class, intent).setup();
  }

  static TalviviaAddFragment form(ActivityController<AddUpdateTalviviaActivity> c) {
    return (TalviviaAddFragment) c.get().getSupportFragmentManager().findFragmentByTag("talvivia-add-update-fragment");
  }

  static void save(MainActivity activity, ActivityController<AddUpdateTalviviaActivity> c) {
    form(c).addButton.performClick();
    // Runs pending main-thread work before the form is required to be finishing; only then are its
    // result code and intent read.
    ShadowLooper.idleMainLooper(400, java.util.concurrent.TimeUnit.MILLISECONDS);
    org.junit.Assert.assertTrue(c.get().isFinishing());
    Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
    // Delivers the form's result to MainActivity against the original request, as the platform
    // would on return.
    shadowOf(activity).receiveResult(request, shadowOf(c.get()).getResultCode(), shadowOf(c.get()).getResultIntent());
  }

  static Allotment allotment(MainActivity a, String id) {
    // Null until an allotment with that id is saved, which the waits below rely on.
    return Seed.bg(() -> Seed.db(a).getTalviviaDao().findById(id));
  }

  @Test
  public void allotmentsAddedForTwoSubjectsAndEdited() throws Exception {
    Seed.returningUser();
    try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
      MainActivity activity = controller.get();
      // Must come first: the allotment form's subject picker needs the class's subjects.
      classSubjects(activity);
      NavigationView nav = activity.findViewById(R.id.nav_view);
      nav.getMenu().performIdentifierAction(R.id.nav_declare_weightage, 0);
      TestUtil.waitFor("weightage list", () -> Seed.fragment(activity, TalviviaFragment.class) != null);
      TalviviaFragment list = Seed.fragment(activity, TalviviaFragment.class);

      // Marathi (FE 70, SE 30) and Mathematics
      String[][] marks = {{"1", "20", "20", "30"}, {"4", "30", "40", "30"}};
      for (String[] m : marks) {
        ((FloatingActionButton) list.getView().findViewById(R.id.fab)).performClick();
        ActivityController<AddUpdateTalviviaActivity> c = openForm(activity);
        TalviviaAddFragment form = form(c);
        pick(form.getSubjectEdit(), m[0]);
        // Both subjects are expected to have the same limits, FE 70 and SE 30, loaded once the
        // subject is picked.
        TestUtil.waitFor("limits", () -> form.feMax == 70 && form.seMax == 30);
        form.getFe1Edit().setText(m[1]);
        form.getFe2Edit().setText(m[2]);
        form.getSe1Edit().setText(m[3]);
        save(activity, c);
        // Closes each form before the next round opens another.
        c.close();
      }
      // id: year, std, div, sem, subject
      TestUtil.waitFor("two allotments", () -> allotment(activity, "31111") != null && allotment(activity, "31114") != null);
      assertEquals(Byte.valueOf((byte) 20), allotment(activity, "31111").getFe2());
      TestUtil.waitFor("cards", () -> list.talviviaAdapter.getItemCount() == 2);

      RecyclerView rv = list.getView().findViewById(R.id.recycler_view_fragment);
      rv.measure(0, 0);
      rv.layout(0, 0, 1000, 4000);
      TalviviaViewHolder card = (TalviviaViewHolder) rv.findViewHolderForAdapterPosition(0);
      // The first card's total is FE1 + FE2 + SE1 for Marathi: 20 + 20 + 30 = 70.
      assertEquals("70", card.tetView.getText().toString());
      assertEquals(View.VISIBLE, card.msgView.getVisibility()); // 70 of 100: the card asks for 100

      // edit the first allotment from its card's menu
      Allotment first = list.talviviaAdapter.getItems().get(0);
      SubjectViewModel subjects = new ViewModelProvider(activity).get(SubjectViewModel.class);
      // Calls the card menu's update handler with a fake item, using the activity's
      // SubjectViewModel.
      new DisplayTask(list.talviviaAdapter, subjects, first, 9).onMenuItemClick(new RoboMenuItem(R.id.teacher_menu_update));
      ActivityController<AddUpdateTalviviaActivity> edit = openForm(activity);
      TalviviaAddFragment form = form(edit);
      TestUtil.waitFor("limits", () -> form.feMax == 70 && form.seMax == 30);
      // The edit form is filled from the stored allotment before FE1 is changed.
      assertEquals("20", form.getFe1Edit().getText().toString());
      form.getFe1Edit().setText("50");
      // a mark past what a field allows (100) is refused: nothing is entered
      form.getSe1Edit().setText("130");
      assertEquals("", form.getSe1Edit().getText().toString());
      // Putting back 30 leaves SE as saved; with FE1 at 50, FE totals 50 + 20 = 70.
      form.getSe1Edit().setText("30");
      assertEquals("70/70", form.feMaxText.getText().toString()); // the form shows the FE sum against the subject's limit
      save(activity, edit);
      TestUtil.waitFor("edited", () -> Byte.valueOf((byte) 50).equals(allotment(activity, first.getId()).getFe1()));
      // Lays the list out again on each attempt because the card is rebound after the update; the
      // total becomes 50 + 20 + 30 = 100 and the message is hidden.
      TestUtil.waitFor("card total", () -> {
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 4000);
        TalviviaViewHolder h = (TalviviaViewHolder) rv.findViewHolderForAdapterPosition(0);
        return h != null && "100".equals(h.tetView.getText().toString()) && h.msgView.getVisibility() == View.GONE;
      });
    }
  }
}
