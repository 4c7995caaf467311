/*
 * Writes the current class's evaluations to an .xlsx workbook on the given OutputStream. The
 * fragment supplies the setting (year, std, div, sem), the header list that fixes column order,
 * and database access. Every subject of the class is crossed with every student of the class,
 * giving one sheet row per pair under a header row. Fixed headers are filled from the student,
 * subject or setting, and the rest come from the stored Evaluation whose id is built from student
 * id, semester and subject code. With a null stream nothing is written and the body returns null;
 * otherwise it returns Unit after closing the stream.
 */
package app.evaluation;

import kotlin.Unit;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import app.attendance.AttendanceColumn;
import com.dravivik.cce.database.CCEDatabase;
import app.db.ExecutorHelper;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.collections.MapsKt;
import app.model.Evaluation;
import app.model.Setting;
import app.model.Student;
import app.model.Subject;
import kotlin.coroutines.Continuation;
import org.apache.poi.xssf.usermodel.XSSFCell;
import app.student.StudentDaoImpl;
import app.subject.SubjectDaoImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.util.AppUtils;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import kotlin.collections.CollectionsKt;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ExportEvaluationsRoutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final OutputStream stream;
   public final EvaluationFragment fragment;

   public ExportEvaluationsRoutine(OutputStream stream, EvaluationFragment fragment, Continuation completion) {
      super(2, completion);
      this.stream = stream;
      this.fragment = fragment;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // Each launch gets a fresh instance carrying the same stream and fragment.
      return new ExportEvaluationsRoutine(this.stream, this.fragment, completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // The body's own result is returned here, so a null stream yields null rather than Unit.
      return ((ExportEvaluationsRoutine)this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object o) {
      try {
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         AppUtils.throwOnFailure(o);
         OutputStream it = this.stream;
         if (it != null) {
            EvaluationFragment ctx = this.fragment;
            XSSFWorkbook workbook = new XSSFWorkbook();
            Setting setting = ctx.setting;
            // The sheet name tolerates a missing setting, because a null Byte concatenates as the
            // text null. With year 23, std 5, div 2 and sem 1 the name is Eval23_Std52_Sem1.
            Byte year = setting != null ? Byte.valueOf(setting.getYear()) : null;
            setting = ctx.setting;
            Byte std = setting != null ? Byte.valueOf(setting.getStd()) : null;
            setting = ctx.setting;
            Byte div = setting != null ? Byte.valueOf(setting.getDiv()) : null;
            setting = ctx.setting;
            Byte sem = setting != null ? Byte.valueOf(setting.getSem()) : null;
            XSSFSheet sheet = workbook.createSheet("Eval" + year + "_Std" + std + div + "_Sem" + sem);
            XSSFRow row = sheet.createRow(0);
            Iterable headers = ctx.headers;
            int index = 0;

            // Header text becomes row 0 cell by cell; each header is cast to String, so the list
            // must hold only strings.
            for (Object header : headers) {
               int next = index + 1;
               // The index turns negative only after wrapping past Integer.MAX_VALUE headers; the
               // Kotlin helper then throws instead of writing a negative cell index.
               if (index < 0) {
                  CollectionsKt.throwIndexOverflow();
                  throw null;
               }
               row.createCell(index).setCellValue((String)header);
               index = next;
            }

            // Maps the remaining header names to the AttendanceColumn values used as getters on an
            // Evaluation in the default branch below; a header absent from both this map and the
            // switch yields an empty cell.
            Map columns = MapsKt.mapOf(new Pair[]{new Pair("id", AttendanceColumn.EVAL_ID), new Pair("year", AttendanceColumn.EVAL_YEAR), new Pair("sem", AttendanceColumn.EVAL_SEM), new Pair("std", AttendanceColumn.EVAL_STD), new Pair("div", AttendanceColumn.EVAL_DIV), new Pair("sub", AttendanceColumn.EVAL_SUBJECT_ID), new Pair("studentId", AttendanceColumn.EVAL_STUDENT_ID), new Pair("name", AttendanceColumn.EVAL_STUDENT_KEY), new Pair("fe1", AttendanceColumn.EVAL_FE1), new Pair("fe2", AttendanceColumn.EVAL_FE2), new Pair("fe3", AttendanceColumn.EVAL_FE3), new Pair("fe4", AttendanceColumn.EVAL_FE4), new Pair("fe5", AttendanceColumn.EVAL_FE5), new Pair("fe6", AttendanceColumn.EVAL_FE6), new Pair("fe7", AttendanceColumn.EVAL_FE7), new Pair("fe8", AttendanceColumn.EVAL_FE8), new Pair("se1", AttendanceColumn.EVAL_SE1), new Pair("se2", AttendanceColumn.EVAL_SE2), new Pair("se3", AttendanceColumn.EVAL_SE3)});

            try {
               // From here on the database and the setting must be non-null: each checkNotNull
               // throws NullPointerException otherwise, unlike the sheet name above.
               CCEDatabase database = ExecutorHelper.getDatabase(ctx.requireContext());
               Intrinsics.checkNotNull(database);
               StudentDaoImpl studentDao = database.getStudentDao();
               Setting current = ctx.setting;
               Intrinsics.checkNotNull(current);
               byte studentStd = current.getStd();
               current = ctx.setting;
               Intrinsics.checkNotNull(current);
               byte studentDiv = current.getDiv();
               current = ctx.setting;
               Intrinsics.checkNotNull(current);
               List students = studentDao.getStudentsByClass(studentStd, studentDiv, current.getYear());
               SubjectDaoImpl subjectDao = database.getSubjectDao();
               current = ctx.setting;
               Intrinsics.checkNotNull(current);
               byte subjectStd = current.getStd();
               current = ctx.setting;
               Intrinsics.checkNotNull(current);
               byte subjectDiv = current.getDiv();
               current = ctx.setting;
               Intrinsics.checkNotNull(current);
               Iterator subjects = subjectDao.getSubjectsByClass(subjectStd, subjectDiv, current.getYear()).iterator();
               // Row 0 holds the headers, so data rows start at 1; rowIndex keeps counting across
               // subjects, so 3 subjects and 30 students fill rows 1 to 90.
               int rowIndex = 1;
               int subjectIndex = 0;

               // one row per subject and student
               while (subjects.hasNext()) {
                  Object subjectItem = subjects.next();
                  int nextSubject = subjectIndex + 1;
                  if (subjectIndex < 0) {
                     CollectionsKt.throwIndexOverflow();
                     throw null;
                  }
                  Subject subject = (Subject)subjectItem;
                  // The student list is walked again for each subject, so rows are grouped by
                  // subject in the order the DAO returns them.
                  Iterator studentIterator = students.iterator();
                  int studentIndex = 0;

                  while (studentIterator.hasNext()) {
                     Object studentItem = studentIterator.next();
                     int nextStudent = studentIndex + 1;
                     if (studentIndex < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                     }
                     Student student = (Student)studentItem;
                     int nextRow = rowIndex + 1;
                     XSSFRow dataRow = sheet.createRow(rowIndex);
                     Iterator headerIterator = headers.iterator();
                     int column = 0;

                     // Cells follow the header order, so changing ctx.headers reorders or drops
                     // columns in the output.
                     while (headerIterator.hasNext()) {
                        Object headerItem = headerIterator.next();
                        int nextColumn = column + 1;
                        if (column < 0) {
                           CollectionsKt.throwIndexOverflow();
                           throw null;
                        }
                        String header = (String)headerItem;
                        XSSFCell cell = dataRow.createCell(column);
                        String id = student.getId();
                        current = ctx.setting;
                        Intrinsics.checkNotNull(current);
                        // Ids concatenate decimal text: student id S12, sem 1 and subject code 7
                        // give S1217. The int casts make the bytes print as numbers. The lookup
                        // runs for every cell of the row, and a null result is handled in the
                        // default branch.
                        String evaluationId = id + (int) current.getSem() + (int) subject.getSubjectCode();
                        Evaluation evaluation = database.getEvaluationDao().findById(evaluationId);
                        Object value;
                        switch (header) {
                           case "studentId":
                              value = student.getId();
                              break;
                           // subject gives the short name, while sub below gives the numeric code.
                           case "subject":
                              value = subject.getSubjectShort();
                              break;
                           case "id":
                              value = evaluationId;
                              break;
                           case "sr":
                              // nextRow - 1 equals the current row index, so the first data row
                              // reads 1.
                              value = nextRow - 1;
                              break;
                           case "div": {
                              Setting selected = ctx.setting;
                              Intrinsics.checkNotNull(selected);
                              value = selected.getDiv();
                              break;
                           }
                           case "sem": {
                              Setting selected = ctx.setting;
                              Intrinsics.checkNotNull(selected);
                              value = selected.getSem();
                              break;
                           }
                           case "std": {
                              Setting selected = ctx.setting;
                              Intrinsics.checkNotNull(selected);
                              value = selected.getStd();
                              break;
                           }
                           case "sub":
                              value = subject.getSubjectCode();
                              break;
                           case "name":
                              value = student.getName();
                              break;
                           case "year": {
                              Setting selected = ctx.setting;
                              Intrinsics.checkNotNull(selected);
                              value = selected.getYear();
                              break;
                           }
                           default:
                              // other columns come from the stored evaluation, if there is one
                              if (evaluation != null) {
                                 // The cast relies on each AttendanceColumn value implementing
                                 // Function1 over an Evaluation; a header with no entry gives
                                 // null, which is written as an empty cell.
                                 Function1 getter = (Function1)columns.get(header);
                                 if (getter != null) {
                                    value = getter.invoke(evaluation);
                                 } else {
                                    value = null;
                                 }
                              } else {
                                 value = "";
                              }
                              break;
                        }
                        // Every cell is written as text, numbers included, through toString.
                        if (value != null) {
                           cell.setCellValue(value.toString());
                        } else {
                           cell.setCellValue("");
                        }
                        column = nextColumn;
                     }
                     rowIndex = nextRow;
                     studentIndex = nextStudent;
                  }
                  subjectIndex = nextSubject;
               }

               // Only column index 8, the ninth column, is auto-sized.
               sheet.autoSizeColumn(8);
               // Closing the buffered wrapper flushes it and closes the underlying stream before
               // the workbook itself is closed.
               OutputStream buffered = new BufferedOutputStream(it);
               workbook.write(buffered);
               buffered.close();
               workbook.close();
            } catch (IOException e) {
               // The stream is closed here and the error reaches writeToUri, which shows it.
               e.printStackTrace();
               try {
                  it.close();
               } catch (IOException closeError) {
                  // A failure while closing is attached to the original exception, so the write
                  // error is the one that propagates.
                  e.addSuppressed(closeError);
               }
               throw rethrow(e);
            }
         }

         Unit done;
         if (it != null) {
            // On the success path the stream is closed once more after the wrapper's close, and
            // Unit marks completion.
            it.close();
            done = Unit.INSTANCE;
         } else {
            done = null;
         }
         return done;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * The erased generic cast rethrows any Throwable, checked ones included, without wrapping or a
    * throws clause; callers write throw rethrow(...) only to satisfy the compiler.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
