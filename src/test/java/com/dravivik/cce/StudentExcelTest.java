/*
 * Drives the student list's Excel action end to end in Robolectric. choose() opens the toolbar
 * dialog and returns the document request it launched, and each test answers that request with
 * receiveResult, as the system picker would. Export is checked by registering an in-memory stream
 * for the returned content URI and reading the bytes back with Apache POI. Import is fed workbooks
 * that workbook() writes into the app's files directory using the export's header layout. Students
 * and reference data come from StudentsTest's helpers, which must run in order: seed genders and
 * castes, open the list, then add.
 */
package com.dravivik.cce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import app.model.Setting;
import app.student.StudentListFragment;
import app.util.AppUtils;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.List;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** J17: the student list's Excel item: export the class to an .xlsx, import one into an empty class. */
@RunWith(RobolectricTestRunner.class)
public class StudentExcelTest {

  @Before
  public void setUp() throws Exception {
    ClassesTest.returningUser();
  }

  /** The toolbar's Excel item, then Export (positive) or Import (neutral); returns the document request. */
  private static ShadowActivity.IntentForResult choose(MainActivity activity, StudentListFragment list, int button) {
    // R.id.fragment_add is the item the fragment answers with the export/import AlertDialog, which
    // becomes the latest dialog the shadow tracks.
    list.onOptionsItemSelected(new RoboMenuItem(R.id.fragment_add));
    AlertDialog choice = (AlertDialog) ShadowAlertDialog.getLatestDialog();
    // show() must come before getButton, because an AlertDialog creates its buttons only when it
    // is shown; without it getButton returns null.
    choice.show();
    choice.getButton(button).performClick();
    // Idling the main looper lets work posted by the click run, so the document intent is started
    // before the shadow is asked for it.
    shadowOf(android.os.Looper.getMainLooper()).idle();
    // This returns null when the click launched nothing, and callers would then fail on the
    // request's intent.
    return shadowOf(activity).getNextStartedActivityForResult();
  }

  @Test
  public void exportWritesHeaderAndOneRowPerStudent() throws Exception {
    try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
      MainActivity activity = controller.get();
      StudentsTest.seedGendersAndCastes(activity);
      StudentListFragment list = StudentsTest.openList(activity);
      StudentsTest.addStudent(activity, list, "Asha Patil", "11", "1");
      StudentsTest.addStudent(activity, list, "Ravi Kale", "12", "2");
      TestUtil.waitFor("two students", () -> list.adapter.getItemCount() == 2);

      ShadowActivity.IntentForResult create = choose(activity, list, DialogInterface.BUTTON_POSITIVE);
      assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.intent.getAction());
      String title = create.intent.getStringExtra(Intent.EXTRA_TITLE);
      Setting s = list.classInfo;
      // The title must be CCE_Student_, then year, std and div joined with no separator, an
      // underscore, exactly ten digits and .xlsx. For example, year 3, std 1 and div 1 give
      // CCE_Student_311_ followed by ten digits. The title is passed as the assertion message so a
      // mismatch shows it.
      assertTrue(title, title.matches("CCE_Student_" + s.getYear() + s.getStd() + s.getDiv() + "_\\d{10}\\.xlsx"));

      // the document the user creates: a content URI whose stream the test keeps
      Uri document = Uri.parse("content://com.android.externalstorage.documents/document/primary%3A" + title);
      // Collects everything the app writes to the document, so the workbook can be parsed after
      // the export.
      java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
      // The shadow ContentResolver hands this stream to the app when the app opens the URI for
      // writing; no file is created.
      shadowOf(activity.getContentResolver()).registerOutputStream(document, bytes);
      // Answers the CREATE_DOCUMENT request as the picker would, with the chosen URI as the result
      // data; the app's result handler then writes the workbook.
      shadowOf(activity).receiveResult(create.intent, Activity.RESULT_OK, new Intent().setData(document));
      // The test polls for the success toast, which is its only signal that the write has
      // finished.
      TestUtil.waitFor("saved", () -> "Excel file saved successfully!".equals(ShadowToast.getTextOfLatestToast()));

      try (XSSFWorkbook book = new XSSFWorkbook(new java.io.ByteArrayInputStream(bytes.toByteArray()))) {
        Sheet sheet = book.getSheetAt(0);
        Row header = sheet.getRow(0);
        // The header has one cell per entry in the fragment's fieldNames, in the same order, with
        // id first and name second. The reg column is therefore found through indexOf rather than
        // a fixed position.
        assertEquals(list.fieldNames.size(), header.getLastCellNum());
        assertEquals("id", header.getCell(0).getStringCellValue());
        assertEquals("name", header.getCell(1).getStringCellValue());
        assertEquals("reg", header.getCell(list.fieldNames.indexOf("reg")).getStringCellValue());
        // getLastRowNum is zero-based, so 2 means the header in row 0 and the two students in rows
        // 1 and 2, in the order they were added.
        assertEquals(2, sheet.getLastRowNum());
        assertEquals("Asha Patil", sheet.getRow(1).getCell(1).getStringCellValue());
        // Registration numbers are written as text cells, so reading the reg column of Ravi's row
        // as a string gives 12.
        assertEquals("12", sheet.getRow(2).getCell(list.fieldNames.indexOf("reg")).getStringCellValue());
        assertEquals("Ravi Kale", sheet.getRow(2).getCell(1).getStringCellValue());
      }

      // a document whose stream fails to save what was written (its first close throws): the error toast
      create = choose(activity, list, DialogInterface.BUTTON_POSITIVE);
      Uri full = Uri.parse("content://com.android.externalstorage.documents/document/primary%3Afull.xlsx");
      // Keeps the bytes like the stream above but throws on close, so the failure arrives after
      // the workbook has been written. Only the first close throws; later closes return normally,
      // so exactly one IOException reaches the app.
      shadowOf(activity.getContentResolver()).registerOutputStream(full, new java.io.ByteArrayOutputStream() {
        boolean closed;
        @Override public void close() throws java.io.IOException { if (!closed) { closed = true; throw new java.io.IOException("disk full"); } }
      });
      // Clears the success toast left by the first export, so the wait below can only be met by a
      // toast from this attempt.
      ShadowToast.reset();
      shadowOf(activity).receiveResult(create.intent, Activity.RESULT_OK, new Intent().setData(full));
      TestUtil.waitFor("the export's toast", () -> ShadowToast.getTextOfLatestToast() != null);
      // A failed close must produce the error toast, not the success one.
      assertEquals("Error in saving Excel file.", ShadowToast.getTextOfLatestToast());
    }
  }

  /** A workbook laid out as the export lays it out: a header of field names, one row a student ("=..." a formula). */
  private static File workbook(File dir, String name, List<String> header, String[]... rows) throws Exception {
    File file = new File(dir, name);
    // The workbook and the file stream are both closed at the end of the block, after write has
    // flushed the workbook into the file.
    try (XSSFWorkbook book = new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(file)) {
      Sheet sheet = book.createSheet("Sheet1");
      Row top = sheet.createRow(0);
      // Row 0 gets one string cell per header entry, in the order the list gives.
      for (int i = 0; i < header.size(); i++) top.createCell(i).setCellValue(header.get(i));
      for (int r = 0; r < rows.length; r++) {
        // Student rows start at index 1, directly below the header; with no rows given, the sheet
        // holds only the header.
        Row row = sheet.createRow(r + 1);
        for (int i = 0; i < rows[r].length; i++) {
          // "=1+6" is written as a formula with no cached value, as an editor that never calculated leaves it
          if (rows[r][i].startsWith("=")) row.createCell(i).setCellFormula(rows[r][i].substring(1));
          else row.createCell(i).setCellValue(rows[r][i]);
        }
      }
      // The workbook is written only after every row is filled; the file is empty or partial
      // before this call.
      book.write(out);
    }
    return file;
  }

  @Test
  public void importFillsAnEmptyClassAndRefusesAnotherSheet() throws Exception {
    try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
      MainActivity activity = controller.get();
      StudentsTest.seedGendersAndCastes(activity);
      StudentListFragment list = StudentsTest.openList(activity);
      // The import is tried on a class that has no students yet.
      assertEquals(0, list.adapter.getItemCount());
      Setting s = AppUtils.getSettings(activity);
      // The current class's year, std and div as strings, used both in the file names below and as
      // cell values in each student row.
      String year = String.valueOf(s.getYear()), std = String.valueOf(s.getStd()), div = String.valueOf(s.getDiv());

      // a sheet that is not a student list: refused with the code's message, the table stays empty
      File marks = workbook(activity.getFilesDir(), "Marks_" + year + ".xlsx",
          java.util.Arrays.asList("subject", "marks"), new String[] {"English", "40"});
      // The neutral button is Import, and the app answers it with an OPEN_DOCUMENT request.
      ShadowActivity.IntentForResult open = choose(activity, list, DialogInterface.BUTTON_NEUTRAL);
      assertEquals(Intent.ACTION_OPEN_DOCUMENT, open.intent.getAction());
      // Uri.fromFile gives a file URI that the ContentResolver opens directly, so import needs no
      // registered stream.
      shadowOf(activity).receiveResult(open.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(marks)));
      // The toast is read right after receiveResult, with no wait, so the refusal happens
      // synchronously in the result handler.
      assertEquals("Select file starts with CCE_Student..", ShadowToast.getTextOfLatestToast());
      assertEquals(0, list.adapter.getItemCount());

      // two students of this class, as the export lays them out
      List<String> header = java.util.Arrays.asList("name", "std", "div", "roll1", "gender", "category", "reg", "year");
      // The file name follows the export's pattern: CCE_Student_, then year, std and div, an
      // underscore, ten digits and .xlsx.
      File students = workbook(activity.getFilesDir(), "CCE_Student_" + year + std + div + "_0101250900.xlsx", header,
          new String[] {"Meera Joshi", std, div, "1", "2", "1", "21", year},
          new String[] {"Om Shinde", std, div, "2", "1", "1", "22", year});
      open = choose(activity, list, DialogInterface.BUTTON_NEUTRAL);
      shadowOf(activity).receiveResult(open.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(students)));
      // Before inserting, the app shows an AlertDialog with one list line per student it would
      // add. The wait requires that dialog to be showing and to hold both rows.
      TestUtil.waitFor("the list of students to add", () -> {
        android.app.Dialog d = ShadowAlertDialog.getLatestDialog();
        return d instanceof AlertDialog && d.isShowing() && ((AlertDialog) d).getListView() != null && ((AlertDialog) d).getListView().getCount() == 2;
      });
      // Re-checks the same state with a direct cast; it passes at once while the dialog found
      // above is still the latest.
      TestUtil.waitFor("unused", () -> {
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        return d != null && d.isShowing() && d.getListView() != null && d.getListView().getCount() == 2;
      });
      AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
      // Each list line starts with the student's name and registration number, separated by " | ".
      assertTrue(((String) confirm.getListView().getItemAtPosition(0)).startsWith("Meera Joshi | 21"));
      confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
      // Positive inserts the listed students, and the wait passes when the adapter shows both.
      TestUtil.waitFor("two students imported", () -> list.adapter.getItemCount() == 2);
      assertEquals("All insertions were successful", ShadowToast.getTextOfLatestToast());
      assertEquals("Om Shinde", StudentsTest.byName(list, "Om Shinde").getName());
      // The roll1 cell, 2 for Om Shinde, becomes his semester-1 roll number.
      assertEquals(2, (int) StudentsTest.byName(list, "Om Shinde").getRollNoSem1());
    }
  }

  @Test
  public void importOfAHeaderOnlySheetAndOfAnUncalculatedFormula() throws Exception {
    try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
      MainActivity activity = controller.get();
      StudentsTest.seedGendersAndCastes(activity);
      StudentListFragment list = StudentsTest.openList(activity);
      Setting s = AppUtils.getSettings(activity);
      String year = String.valueOf(s.getYear()), std = String.valueOf(s.getStd()), div = String.valueOf(s.getDiv());
      List<String> header = java.util.Arrays.asList("name", "std", "div", "roll1", "gender", "category", "reg", "year");

      // the header only: an empty list to add, no crash
      File empty = workbook(activity.getFilesDir(), "CCE_Student_" + year + std + div + "_0101250900.xlsx", header);
      // Imports the header-only workbook through the same Import request.
      ShadowActivity.IntentForResult open = choose(activity, list, DialogInterface.BUTTON_NEUTRAL);
      shadowOf(activity).receiveResult(open.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(empty)));
      // A header with no data rows yields a confirmation list with zero entries, rather than a
      // refusal or a crash.
      TestUtil.waitFor("an empty list of students to add", () -> {
        android.app.Dialog d = ShadowAlertDialog.getLatestDialog();
        return d instanceof AlertDialog && d.isShowing() && ((AlertDialog) d).getListView() != null && ((AlertDialog) d).getListView().getCount() == 0;
      });
      ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

      // reg given as the formula 1+6 with no cached value: its evaluated 7
      File formula = workbook(activity.getFilesDir(), "CCE_Student_" + year + std + div + "_0101250901.xlsx", header,
          new String[] {"Meera Joshi", std, div, "1", "2", "1", "=1+6", year});
      // Opens a new import request for the formula workbook; the previous dialog was dismissed
      // with its negative button.
      open = choose(activity, list, DialogInterface.BUTTON_NEUTRAL);
      shadowOf(activity).receiveResult(open.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(formula)));
      TestUtil.waitFor("the student to add", () -> {
        android.app.Dialog d = ShadowAlertDialog.getLatestDialog();
        return d instanceof AlertDialog && d.isShowing() && ((AlertDialog) d).getListView() != null && ((AlertDialog) d).getListView().getCount() == 1;
      });
      // The confirmation's only line, for the single data row.
      String row = (String) ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getListView().getItemAtPosition(0);
      // The second field of the line is the registration number, so "| 7 |" shows the formula was
      // read as its computed value, not as its text or as a blank.
      assertTrue(row, row.startsWith("Meera Joshi | 7 |"));
    }
  }
}
