/*
 * Robolectric tests of the drop-note bank, reached through MainActivity's navigation drawer, with
 * every check made against the Room tables from a background thread. The setup writes the
 * onboarding and language preferences and resets the database singleton, so each test starts from
 * its own empty data. `open` brings up a fresh note form and picks a subject, and `add` saves one
 * note and then waits until the table holds the expected number of rows. The tests cover sharing
 * the notes as JSON through an `ACTION_SEND` intent and pasting them back, refusing a note that
 * has no subject, reading styled clipboard text, and editing one note in its own activity before
 * deleting another from the list.
 */
package com.dravivik.cce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.widget.Button;
import android.widget.EditText;
import app.db.ExecutorHelper;
import app.model.VelriLin;
import app.velrilin.ui.VelriLinFragment;
import com.dravivik.cce.database.CCEDatabase;
import com.google.android.material.navigation.NavigationView;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** J21: the drop-down note bank from the drawer: notes added, shared as JSON and read back from the clipboard. */
@RunWith(RobolectricTestRunner.class)
public class DropNotesTest {
  private Context app;
  private CCEDatabase db;
  /**
   * The form that the previous `open` returned, so the next `open` can wait for a different
   * instance instead of the one still being removed.
   */
  private VelriLinFragment last;

  @Before
  public void returningUser() {
    app = RuntimeEnvironment.getApplication();
    // The preferences are written with `commit()`, which stores them synchronously, so the values
    // are in place before any activity is built.
    app.getSharedPreferences("OnboardingPreference", 0).edit().putBoolean("OnboardingDetails", true).commit();
    app.getSharedPreferences("setting", 0).edit().putString("my_lang", "en").commit();
    CCEDatabase.INSTANCE = null; // the database of this test's data directory, not an earlier test's
    // Fetched after the reset, so it is the instance built for this test's data directory.
    db = ExecutorHelper.getDatabase(app);
  }

  /**
   * Runs the call on a new single-thread executor and blocks until it returns, because Room
   * refuses queries on the main thread by default. A checked exception or an `ExecutionException`
   * becomes an `AssertionError`, so the test fails with the cause attached.
   */
  static <T> T onDb(Callable<T> call) {
    try {
      return Executors.newSingleThreadExecutor().submit(call).get();
    } catch (Exception e) {
      throw new AssertionError(e);
    }
  }

  private List<VelriLin> notes() {
    // The codes 1 and 2 are the same pair that the shared JSON later carries as `std` and `sub`,
    // and 2 is the subject tag that `open` sets.
    return onDb(() -> db.getVelriLinDao().getNotes((byte) 1, (byte) 2));
  }

  /**
   * Picks the drawer item, then waits for the tagged fragment, and fills the subject field as if
   * the user had chosen a subject.
   */
  private VelriLinFragment open(MainActivity activity) throws Exception {
    NavigationView nav = activity.findViewById(R.id.nav_view);
    nav.getMenu().performIdentifierAction(R.id.nav_dropdown_list, 0);
    // a new form each time: the one left by the last save may still be on its way out
    TestUtil.waitFor("drop notes", () -> {
      androidx.fragment.app.Fragment shown = activity.getSupportFragmentManager().findFragmentByTag("drop-note-fragment");
      // Waiting for `isResumed()` also means the fragment's view exists, so the `requireView()`
      // calls made by the callers cannot throw.
      return shown != null && shown != last && shown.isResumed();
    });
    VelriLinFragment form = (VelriLinFragment) activity.getSupportFragmentManager().findFragmentByTag("drop-note-fragment");
    last = form;
    form.velriLinSubject.setText("English"); // a picked subject: its code is the field's tag
    form.velriLinSubject.setTag("2");
    return form;
  }

  /**
   * `count` is the expected row total after this save; waiting on that exact size both
   * synchronises with the background write and checks that exactly one row was added.
   */
  private void add(MainActivity activity, String text, int count) throws Exception {
    VelriLinFragment form = open(activity);
    ((EditText) form.requireView().findViewById(R.id.add_dropdown_entry)).setText(text);
    form.requireView().findViewById(R.id.velrilin_items_three_buttons).findViewById(R.id.items_three_buttons_ok).performClick();
    TestUtil.waitFor("note saved", () -> notes().size() == count);
  }

  /** The onboarding's subject master list (tPeldevan), which the notes' subject codes refer to. */
  static void seedSubjects(MainActivity activity) throws Exception {
    CCEDatabase db = ExecutorHelper.getDatabase(activity);
    // Runs the seeder's coroutine body directly, passing `Unit` as its resume value, instead of
    // launching it.
    new app.onboarding.SubjectSeeder(activity, new app.peldevan.PeldevanViewModel(activity.getApplication()),
        new android.widget.ProgressBar(activity), null).invokeSuspend(kotlin.Unit.INSTANCE);
    // The seeding is only considered finished once more than two subject rows are visible.
    TestUtil.waitFor("subjects", () -> onDb(() -> db.getPeldevanDao().getAll().size()) > 2);
  }

  @Test
  public void notesAddedSharedAsJsonAndReadBackFromTheClipboard() throws Exception {
    // The try-with-resources closes the controller, which tears the activity down at the end of
    // the test.
    try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
      MainActivity activity = controller.get();
      seedSubjects(activity);
      add(activity, "Reads fluently.", 1);
      add(activity, "Writes neatly.", 2);
      // Rows that the form saved carry semester 1.
      assertEquals(1, notes().get(0).getSem());

      VelriLinFragment form = open(activity);
      form.requireView().findViewById(R.id.dropdown_share_notes_btn).performClick();
      // `peek` leaves the intent in the queue, so the `getNextStartedActivity()` call that follows
      // can consume it.
      TestUtil.waitFor("share", () -> shadowOf(activity).peekNextStartedActivity() != null);
      Intent send = shadowOf(activity).getNextStartedActivity();
      assertEquals(Intent.ACTION_SEND, send.getAction());
      String json = send.getStringExtra(Intent.EXTRA_TEXT);
      JSONObject shared = new JSONObject(json);
      assertEquals(1, shared.getInt("std"));
      assertEquals(2, shared.getInt("sub"));
      // Both notes travel in the `dropNotes` array of a single JSON object.
      assertEquals(2, shared.getJSONArray("dropNotes").length());

      // on another device: the bank is empty, the JSON is pasted from the clipboard
      onDb(() -> { for (VelriLin note : notes()) db.getVelriLinDao().delete(note); return null; });
      assertEquals(0, notes().size());
      ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
      clipboard.setPrimaryClip(ClipData.newPlainText("notes", json));
      ((Button) form.requireView().findViewById(R.id.dropdown_get_notes)).performClick();
      TestUtil.waitFor("notes read back", () -> notes().size() == 2);
      assertTrue(notes().stream().anyMatch(n -> "Writes neatly.".equals(n.getVelriLin())));
    }
  }

  @Test
  public void aNoteWithoutSubjectStaysAndStyledClipNotesAreRead() throws Exception {
    try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
      MainActivity activity = controller.get();
      seedSubjects(activity);
      VelriLinFragment form = open(activity);
      // The tag is set to "0" together with the empty text, to reproduce the state of an untouched
      // form.
      form.velriLinSubject.setText(""); // as the form comes: no subject picked
      form.velriLinSubject.setTag("0");
      EditText entry = form.requireView().findViewById(R.id.add_dropdown_entry);
      entry.setText("Reads fluently.");
      form.requireView().findViewById(R.id.velrilin_items_three_buttons).findViewById(R.id.items_three_buttons_ok).performClick();
      // Running the main looper lets the toast that the click posted actually appear.
      shadowOf(android.os.Looper.getMainLooper()).idle();
      assertEquals("Please select a subject.", ShadowToast.getTextOfLatestToast());
      // The form is still resumed and the entry keeps its text, which shows that the refused note
      // neither closed the form nor cleared its input.
      assertTrue(form.isResumed());
      assertEquals("Reads fluently.", entry.getText().toString());

      // notes JSON copied as styled text
      ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
      // Wrapping the JSON in a `SpannableString` makes the clip text a styled `CharSequence`
      // rather than a plain `String`.
      clipboard.setPrimaryClip(ClipData.newPlainText("notes",
          new SpannableString("{\"std\":1,\"sub\":2,\"dropNotes\":[\"Writes neatly.\"]}")));
      form.requireView().findViewById(R.id.dropdown_get_notes).performClick();
      // The toast is checked straight after the click, while the row is waited for below, because
      // the database write may finish later.
      assertEquals("inserted 1 notes.", ShadowToast.getTextOfLatestToast());
      TestUtil.waitFor("note read", () -> notes().size() == 1);
      assertEquals("Writes neatly.", notes().get(0).getVelriLin());
    }
  }

  @Test
  public void aNoteOfTheListIsEditedInItsScreenAndAnotherDeleted() throws Exception {
    try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
      MainActivity activity = controller.get();
      seedSubjects(activity);
      onDb(() -> {
        // Both notes share the same codes; the check further down expects semester 2 on each row,
        // including the edited one.
        db.getVelriLinDao().insert(new VelriLin(0, (byte) 1, (byte) 2, (byte) 2, "Reads fluently."));
        db.getVelriLinDao().insert(new VelriLin(0, (byte) 1, (byte) 2, (byte) 2, "Writes neatly."));
        return null;
      });
      // the class's English, which the edit screen shows as the note's subject
      app.model.Std std = new app.model.Std();
      // The class and its subject record with code 2 (the subject tag set by `open`) supply the
      // name that the edit screen shows.
      std.setId("311");
      onDb(() -> new app.classroom.StdListInsertTask(db.getStdDao(), java.util.Arrays.asList(std), 0).call());
      app.model.Subject english = new app.model.Subject();
      english.setId(3112);
      english.setSubjectCode((byte) 2);
      english.setSubjectRegular("English");
      onDb(() -> { db.getSubjectDao().insert(english); return null; });
      VelriLinFragment form = open(activity);
      androidx.recyclerview.widget.RecyclerView list = form.requireView().findViewById(R.id.velrilin_list);
      // The adapter counts the two notes plus one trailing add row, giving 3.
      TestUtil.waitFor("two notes and the add row", () -> list.getAdapter().getItemCount() == 3);

      // Opens the options popup of row 0 and chooses its update item, which starts the edit
      // screen.
      SchoolListsTest.popup(list, 0, R.id.velrilin_item_option, R.id.teacher_menu_update);
      Intent edit = shadowOf(activity).getNextStartedActivity();
      assertEquals(com.dravivik.cce._dropnotes.AddUpdateVelriLinActivity.class.getName(), edit.getComponent().getClassName());
      try (ActivityController<com.dravivik.cce._dropnotes.AddUpdateVelriLinActivity> screen =
          Robolectric.buildActivity(com.dravivik.cce._dropnotes.AddUpdateVelriLinActivity.class, edit).setup()) {
        // The edit screen uses its own fragment tag, which is different from the tag of the drawer
        // form.
        VelriLinFragment editForm = (VelriLinFragment) screen.get().getSupportFragmentManager().findFragmentByTag("drop-note-add-update-fragment");
        EditText entry = editForm.requireView().findViewById(R.id.add_dropdown_entry);
        assertEquals("Reads fluently.", entry.getText().toString());
        entry.setText("Reads aloud fluently.");
        editForm.requireView().findViewById(R.id.items_three_buttons_ok).performClick();
        TestUtil.waitFor("note updated", () -> notes().stream().anyMatch(n -> "Reads aloud fluently.".equals(n.getVelriLin())));
      }
      assertEquals(2, notes().size());
      // Checked on every row, so the update is shown to keep the row's semester instead of
      // replacing it with the form's.
      assertTrue("the edited note stays in its semester", notes().stream().allMatch(n -> n.getSem() == 2));

      // Row 1 is "Writes neatly.", so after the delete the edited note is the only row left.
      SchoolListsTest.delete(list, 1, R.id.velrilin_item_option);
      TestUtil.waitFor("note deleted", () -> notes().size() == 1);
      assertEquals("Reads aloud fluently.", notes().get(0).getVelriLin());
    }
  }
}
