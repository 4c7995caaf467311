/*
 * Walks one student from the list into ProfileActivity and through two rounds of ImageActivity,
 * the photo editor. Robolectric does not launch started activities on its own, so the test reads
 * each recorded intent and builds the target activity from it. For the save round, the test hands
 * the editor's result back to the profile with receiveResult. The photo file lives in the
 * udiseFolder from AppUtils.getFolders, named by the student's id, and its existence is checked
 * before the save, after saving and after deleting.
 */
package com.dravivik.cce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import app.clicks.ClickDispatcher;
import app.model.Student;
import app.student.StudentListFragment;
import app.util.AppUtils;
import com.dravivik.cce._student.ProfileActivity;
import java.io.File;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** J18: a student's profile from the list, and its photo saved and deleted through the image editor. */
@RunWith(RobolectricTestRunner.class)
public class StudentProfileTest {

  @Before
  public void setUp() throws Exception {
    ClassesTest.returningUser();
  }

  /** Taps the profile photo and opens the editor it asks for. */
  private static ActivityController<ImageActivity> openEditor(ProfileActivity profile, ShadowActivity.IntentForResult[] started) {
    // The tap only schedules the editor's launch; nothing is recorded until the looper is
    // advanced.
    profile.findViewById(R.id.student_profile_image).performClick();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150)); // the editor opens 100 ms after the tap
    // The request goes into the caller's one-element array, so the caller can later pass the same
    // intent to receiveResult.
    started[0] = shadowOf(profile).getNextStartedActivityForResult();
    assertEquals(ImageActivity.class.getName(), started[0].intent.getComponent().getClassName());
    // The editor is built from the recorded intent, so it receives the extras the profile put
    // there, including the student id checked by the test.
    return Robolectric.buildActivity(ImageActivity.class, started[0].intent).setup();
  }

  @Test
  public void profileShowsTheStudentAndItsPhotoIsSavedThenDeleted() throws Exception {
    try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
      MainActivity activity = controller.get();
      StudentsTest.seedGendersAndCastes(activity);
      StudentListFragment list = StudentsTest.openList(activity);
      StudentsTest.addStudent(activity, list, "Asha Patil", "11", "1");
      TestUtil.waitFor("the student", () -> list.adapter.getItemCount() == 1);
      Student student = StudentsTest.byName(list, "Asha Patil");

      // a tap on the row opens the profile
      new ClickDispatcher(5, list.adapter, student).onClick(new View(activity));
      // The row tap records a plain start of ProfileActivity, not a start for result.
      Intent profileIntent = shadowOf(activity).getNextStartedActivity();
      assertEquals(ProfileActivity.class.getName(), profileIntent.getComponent().getClassName());
      // The profile is built from the intent the list recorded, so it shows the student that
      // intent names.
      ActivityController<ProfileActivity> profileController = Robolectric.buildActivity(ProfileActivity.class, profileIntent).setup();
      ProfileActivity profile = profileController.get();
      assertEquals("Asha Patil", ((TextView) profile.findViewById(R.id.profile_name)).getText().toString());

      // The expected path is the udise folder plus <id>.jpg, and no such file may exist before the
      // save.
      File photo = new File(AppUtils.getFolders(activity).udiseFolder, student.getId() + ".jpg");
      assertFalse(photo.exists());

      // save: the photo is written as <id>.jpg and the editor returns "changed"
      ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
      ActivityController<ImageActivity> editorController = openEditor(profile, started);
      ImageActivity editor = editorController.get();
      // The editor's studentId, taken from the intent, must be the id of the student whose profile
      // is open.
      assertEquals(student.getId(), editor.studentId);
      editor.findViewById(R.id.btnSave).performClick();
      // Polls until the file has bytes; length() is 0 while the file does not exist.
      TestUtil.waitFor("photo written", () -> photo.length() > 0);
      // Lets delayed main-thread work run after the write, after which the editor has set its
      // result and is finishing.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
      assertTrue(editor.isFinishing());
      assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
      assertEquals("changed", shadowOf(editor).getResultIntent().getStringExtra("RESULT"));
      // Hands the editor's result back to the profile, as the system would when the editor
      // finishes.
      shadowOf(profile).receiveResult(started[0].intent, Activity.RESULT_OK, shadowOf(editor).getResultIntent());

      // delete: after the confirmation the file is gone and the editor reports "deleted"
      editorController.close();
      editorController = openEditor(profile, started);
      editor = editorController.get();
      editor.findViewById(R.id.ibRemove).performClick();
      // The remove button asks for confirmation first, and the file stays until the positive
      // button is pressed.
      AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
      confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
      // Runs the deletion and the toast posted by the confirmation click before they are checked.
      shadowOf(Looper.getMainLooper()).idle();
      assertFalse(photo.exists());
      assertEquals("File removed!", ShadowToast.getTextOfLatestToast());
      // Back leaves the editor, and the result read next must report the deletion.
      editor.onBackPressed();
      assertEquals("deleted", shadowOf(editor).getResultIntent().getStringExtra("RESULT"));
      editorController.close();
      profileController.close();
    }
  }
}
