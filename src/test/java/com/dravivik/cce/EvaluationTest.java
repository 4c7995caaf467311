/*
 * Robolectric tests of the formative-evaluation screen. The seeding adds the class's subjects, two
 * students and one allotment; marks are then entered through `AddUpdateEvaluationActivity`, whose
 * result is handed back to MainActivity by hand. The first test checks per-field limits, the
 * student totals in the short and long list views, Excel export through `ACTION_CREATE_DOCUMENT`,
 * an output stream whose close fails, an import of a workbook that holds only the header row, and
 * an import of the exported file. The second test checks that the form of a class without students
 * offers a snackbar that opens the student list. The shared helpers `Seed` and `TalviviaTest`
 * provide the database access and the pickers.
 */
package com.dravivik.cce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.app.AlertDialog;
import androidx.room.EntityDeletionOrUpdateAdapter;
import app.evaluation.EvaluationDao;
import app.model.Evaluation;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.robolectric.shadows.ShadowDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.evaluation.EvaluationFragment;
import app.evaluation.FeseEvaluationAddFragment;
import app.model.Allotment;
import app.model.Student;
import app.student.StudentListInsertTask;
import app.talvivia.TalviviaViewModel;
import com.dravivik.cce._fese.AddUpdateEvaluationActivity;
import com.google.android.material.navigation.NavigationView;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** J22: drawer -> Formative evaluation: marks of two students entered and shown with totals; a mark past the allotment refused. */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("unchecked")
public class EvaluationTest {

  /** Two students of class 1-1 (tStudent) and Marathi's allotment for semester 1 (tTalvivia), through the view models. */
  static void studentsAndAllotment(MainActivity activity) throws Exception {
    TalviviaTest.classSubjects(activity);
    Application app = RuntimeEnvironment.getApplication();
    String[] names = {"Asha", "Ravi"};
    List<Student> list = new ArrayList<>();
    for (int i = 0; i < 2; i++) {
      Student s = new Student();
      // This gives ids "31101" and "31102", with semester-1 roll numbers 1 and 2.
      s.setId("3110" + (i + 1));
      s.setName(names[i]);
      s.setRollNoSem1((byte) (i + 1));
      list.add(s);
    }
    // the student DAO's list insert (the one the Excel import of students uses)
    Seed.bg(() -> new StudentListInsertTask(Seed.db(activity).getStudentDao(), list, 0).call());
    Allotment a = new Allotment();
    a.setId("31111");
    a.setStdDivId("311");
    a.setYear((byte) 3);
    a.setSem((byte) 1);
    a.setStd((byte) 1);
    a.setDiv((byte) 1);
    a.setSubjectId((byte) 1);
    // The limits are FE1 40, FE2 30 and SE1 30; the form's `MaxFe` becomes 40 + 30 = 70 once it
    // has loaded this allotment.
    a.setFe1((byte) 40);
    a.setFe2((byte) 30);
    a.setSe1((byte) 30);
    // The view model saves asynchronously, so the wait below is what guarantees that both tables
    // are filled.
    new TalviviaViewModel(app).save(a);
    TestUtil.waitFor("students and allotment", () -> Seed.count(activity, "tStudent") == 2 && Seed.count(activity, "tTalvivia") == 1);
  }

  /**
   * Chooses the list's add item and runs 400 ms of main-looper time, so the result-expecting
   * launch is recorded. The intent is only peeked here, so it stays queued for the caller to
   * consume when delivering the result.
   */
  static ActivityController<AddUpdateEvaluationActivity> openForm(MainActivity activity, EvaluationFragment list) {
    list.onOptionsItemSelected(new RoboMenuItem(R.id.fragment_add));
    ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
    Intent intent = shadowOf(activity).peekNextStartedActivityForResult().intent;
    return Robolectric.buildActivity(AddUpdateEvaluationActivity.class, intent).setup();
  }

  /**
   * Finds the form by its type among the activity's fragments; if none is present, the test fails
   * with an `AssertionError`.
   */
  static FeseEvaluationAddFragment form(ActivityController<AddUpdateEvaluationActivity> c) {
    for (androidx.fragment.app.Fragment f : c.get().getSupportFragmentManager().getFragments()) {
      if (f instanceof FeseEvaluationAddFragment) return (FeseEvaluationAddFragment) f;
    }
    throw new AssertionError("no evaluation form");
  }

  /**
   * Collects the text of each visible `TextView` (buttons included) in depth-first layout order.
   * Only the node's own visibility is tested, so a visible child inside a hidden parent is still
   * collected.
   */
  static List<String> texts(View v, List<String> out) {
    if (v instanceof TextView && v.getVisibility() == View.VISIBLE) out.add(((TextView) v).getText().toString());
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    return out;
  }

  @Test
  public void marksOfTwoStudentsEnteredAndShownWithTotals() throws Exception {
    Seed.returningUser();
    try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
      MainActivity activity = controller.get();
      studentsAndAllotment(activity);
      NavigationView nav = activity.findViewById(R.id.nav_view);
      nav.getMenu().performIdentifierAction(R.id.nav_formative_evaluation, 0);
      // The chained checks guard against the fragment or its adapter not existing yet while the
      // screen loads.
      TestUtil.waitFor("evaluation list", () -> Seed.fragment(activity, EvaluationFragment.class) != null
          && Seed.fragment(activity, EvaluationFragment.class).studentAdapter != null
          && Seed.fragment(activity, EvaluationFragment.class).studentAdapter.getItemCount() == 2);
      EvaluationFragment list = Seed.fragment(activity, EvaluationFragment.class);

      // Each row holds a student id, then FE1, FE2 and SE1. Asha's total is 35 + 25 + 20 = 80 and
      // Ravi's is 30 + 20 + 28 = 78.
      String[][] marks = {{"31101", "35", "25", "20"}, {"31102", "30", "20", "28"}};
      for (String[] m : marks) {
        ActivityController<AddUpdateEvaluationActivity> c = openForm(activity, list);
        FeseEvaluationAddFragment form = form(c);
        TalviviaTest.pick(form.getSubjectInput(), "1");
        TestUtil.waitFor("limits from the allotment", () -> form.MaxFe == 70);
        TalviviaTest.pick(form.getStudentInput(), m[0]);
        form.getFeInput1().setText("45"); // above FE1's allotment of 40: refused
        // A value of 45 is above FE1's limit of 40, so the field stays empty.
        assertEquals("", form.getFeInput1().getText().toString());
        form.getFeInput1().setText("5");
        // Inserting "3" in front of "5" gives 35, which is within 40; this shows that the limit is
        // also checked on edits, not only when `setText` is called.
        form.getFeInput1().getText().insert(0, "3"); // a digit typed in front: 35 is within the 40
        assertEquals("35", form.getFeInput1().getText().toString());
        form.getFeInput1().setText(m[1]);
        form.getFeInput2().setText(m[2]);
        form.getSeInput1().setText(m[3]);
        form.addButton.performClick();
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertTrue(c.get().isFinishing());
        // Consumes the queued launch intent and replays the form's result code and data to
        // MainActivity, just as a real return from the form would.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(request, shadowOf(c.get()).getResultCode(), shadowOf(c.get()).getResultIntent());
        // Closed by hand because this controller is not opened in a try-with-resources.
        c.close();
      }
      TestUtil.waitFor("two evaluations", () -> Seed.count(activity, "tEvaluation") == 2);

      RecyclerView rv = list.recyclerView;
      TestUtil.waitFor("totals", () -> {
        // Robolectric has no real window, so measuring and laying out the list here makes it bind
        // its rows; a height of 20000 leaves room for all of them.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 20000);
        String shown = String.join("|", texts(rv, new ArrayList<>()));
        // each student's row sums its marks: subject 1 with total and grade
        return shown.contains("Asha|1: 80") && shown.contains("Ravi|1: 78") && !shown.contains("FE1");
      });
      // the head's change icon switches to the long view (each FE and SE mark), with the totals too
      ((app.filter.ChangeHeadHolder) rv.findViewHolderForAdapterPosition(0)).changeIcon.performClick();
      assertTrue(list.showPP);
      TestUtil.waitFor("totals in the long view", () -> {
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 20000);
        String shown = String.join("|", texts(rv, new ArrayList<>()));
        return shown.contains("Asha|1: 80") && shown.contains("Ravi|1: 78") && shown.contains("1. Marathi|40|35|30|25"); // allotment and mark of FE1, FE2
      });

      // export: toolbar's Excel item -> Export -> CREATE_DOCUMENT named after the class and semester
      list.onOptionsItemSelected(new RoboMenuItem(R.id.fragment_save));
      ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
      ShadowLooper.idleMainLooper();
      Intent create = shadowOf(activity).getNextStartedActivityForResult().intent;
      assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.getAction());
      String title = create.getStringExtra(Intent.EXTRA_TITLE);
      assertTrue(title, title.matches("CCE_Evaluation_3111_\\d{10}\\.xlsx"));
      File xlsx = new File(activity.getFilesDir(), title);
      // Answers the document request with a file in the app's files directory, so the workbook is
      // written to a place the test can read.
      shadowOf(activity).receiveResult(create, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(xlsx)));
      TestUtil.waitFor("workbook written", () -> "Excel file saved.".equals(ShadowToast.getTextOfLatestToast()));
      try (XSSFWorkbook book = new XSSFWorkbook(new FileInputStream(xlsx))) {
        // Row 1 is the first data row; column 10 holds 35, the FE1 mark entered for Asha.
        assertEquals("35", new DataFormatter().formatCellValue(book.getSheetAt(0).getRow(1).getCell(10)));
      }

      // a document whose stream fails to save what was written (its first close throws): the error toast
      Uri failing = Uri.fromFile(new File(activity.getFilesDir(), "CCE_Evaluation_failing.xlsx"));
      shadowOf(activity.getContentResolver()).registerOutputStream(failing, new java.io.ByteArrayOutputStream() {
        boolean closed;
        // Only the first close throws; a later close does nothing, so a second close during the
        // export's cleanup cannot raise the error again.
        @Override public void close() throws java.io.IOException { if (!closed) { closed = true; throw new java.io.IOException("disk full"); } }
      });
      list.onOptionsItemSelected(new RoboMenuItem(R.id.fragment_save));
      ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
      ShadowLooper.idleMainLooper();
      // Clearing the toasts first means the first toast that appears after this point belongs to
      // the failed export.
      ShadowToast.reset();
      shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(failing));
      TestUtil.waitFor("the failed export's toast", () -> ShadowToast.getTextOfLatestToast() != null);
      assertEquals("Error in saving Excel file.", ShadowToast.getTextOfLatestToast());

      // an empty class: the evaluations are deleted through the evaluation DAO
      Seed.bg(() -> {
        EvaluationDao dao = Seed.db(activity).getEvaluationDao();
        // The rows of class 1-1 are fetched, and each one is passed straight to Room's generated
        // delete adapter; the unchecked cast is covered by the class-level suppression.
        for (Evaluation e : dao.findByClass((byte) 1, (byte) 1, (byte) 1, (byte) 3)) {
          ((EntityDeletionOrUpdateAdapter<Evaluation>) dao.deleteAdapter).handle(e);
        }
        return null;
      });
      assertEquals(0, Seed.count(activity, "tEvaluation"));

      // a workbook of the header row only (what Export writes for a class without students): an empty preview, nothing saved
      File headerOnly = new File(activity.getFilesDir(), "CCE_Evaluation_header_only.xlsx");
      try (XSSFWorkbook book = new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(headerOnly)) {
        Row head = book.createSheet().createRow(0);
        // The header row copies the list's own `headers`, in the same order.
        for (int i = 0; i < list.headers.size(); i++) head.createCell(i).setCellValue(list.headers.get(i));
        book.write(out);
      }
      list.onOptionsItemSelected(new RoboMenuItem(R.id.fragment_save));
      ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
      ShadowLooper.idleMainLooper();
      shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
          new Intent().setData(Uri.fromFile(headerOnly)));
      // The current dialog is captured so that the wait below can tell when a new dialog has
      // replaced it.
      Dialog choiceOfHeaderOnly = ShadowDialog.getLatestDialog();
      TestUtil.waitFor("empty preview", () -> ShadowDialog.getLatestDialog() != choiceOfHeaderOnly
          && ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
      AlertDialog emptyPreview = (AlertDialog) ShadowDialog.getLatestDialog();
      assertEquals("Import Evaluation from Excel", shadowOf(emptyPreview).getTitle().toString());
      assertEquals(0, emptyPreview.getListView().getAdapter().getCount());
      // Confirming an empty preview must save nothing, as the count below checks.
      emptyPreview.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
      ShadowLooper.idleMainLooper();
      assertEquals(0, Seed.count(activity, "tEvaluation"));

      // import: Import -> OPEN_DOCUMENT -> preview -> save
      list.onOptionsItemSelected(new RoboMenuItem(R.id.fragment_save));
      ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
      ShadowLooper.idleMainLooper();
      Intent open = shadowOf(activity).getNextStartedActivityForResult().intent;
      assertEquals(Intent.ACTION_OPEN_DOCUMENT, open.getAction());
      shadowOf(activity).receiveResult(open, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(xlsx)));
      Dialog choice = ShadowDialog.getLatestDialog();
      TestUtil.waitFor("preview", () -> ShadowDialog.getLatestDialog() != choice && ShadowDialog.getLatestDialog() instanceof AlertDialog
          && ShadowDialog.getLatestDialog().isShowing());
      AlertDialog preview = (AlertDialog) ShadowDialog.getLatestDialog();
      // The workbook in this step is the one exported earlier, which still holds both students'
      // marks.
      assertEquals(28, preview.getListView().getAdapter().getCount()); // one line a row: each student with each of the 14 subjects
      preview.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
      // The import is complete once the table holds at least two rows and the second student's
      // evaluation can be found.
      TestUtil.waitFor("imported", () -> Seed.count(activity, "tEvaluation") >= 2
          && Seed.bg(() -> Seed.db(activity).getEvaluationDao().findById("3110211")) != null);
      // The values entered before the export, 35 and 28, come back unchanged after the round trip
      // through the workbook.
      assertEquals(Byte.valueOf((byte) 35), Seed.bg(() -> Seed.db(activity).getEvaluationDao().findById("3110111")).getFe1());
      assertEquals(Byte.valueOf((byte) 28), Seed.bg(() -> Seed.db(activity).getEvaluationDao().findById("3110211")).getSe1());
    }
  }

  @Test
  public void evaluationFormOfAClassWithoutStudentsLaunchesTheStudentList() throws Exception {
    Seed.returningUser();
    try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
      MainActivity activity = controller.get();
      // Without any students, the form cannot offer a student to pick.
      TalviviaTest.classSubjects(activity); // subjects, no students
      NavigationView nav = activity.findViewById(R.id.nav_view);
      nav.getMenu().performIdentifierAction(R.id.nav_formative_evaluation, 0);
      TestUtil.waitFor("evaluation list", () -> Seed.fragment(activity, EvaluationFragment.class) != null);
      try (ActivityController<AddUpdateEvaluationActivity> c = openForm(activity, Seed.fragment(activity, EvaluationFragment.class))) {
        // the "add students first" bar's Launch opens the class's student list in the form's activity
        View decor = c.get().getWindow().getDecorView();
        // The action view uses Material's own `snackbar_action` id, so it is looked up on the
        // decor view of the form's window.
        TestUtil.waitFor("snackbar", () -> decor.findViewById(com.google.android.material.R.id.snackbar_action) != null);
        decor.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        // The student list opens inside the form's own activity, so the wait checks that
        // activity's fragment manager.
        TestUtil.waitFor("student list", () -> c.get().getSupportFragmentManager().findFragmentByTag("student-fragment") != null);
      }
    }
  }
}
