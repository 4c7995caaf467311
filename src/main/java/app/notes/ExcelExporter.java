/*
 * Builds an Excel workbook of student notes for the class chosen in the notes fragment and writes
 * it to the given output stream, as the body of a coroutine. It reads year, standard, division and
 * semester from the fragment's classSelection, writes a header row from columnNames, then writes
 * one row per applicable subject and student, in subject order. Each cell is filled from the class
 * selection, the student, the subject, or the note found under a key built from student id,
 * semester and subject code. The workbook goes out through a buffered stream that is then closed;
 * on an IOException the stream is closed and the error rethrown. With a null stream nothing is
 * written and the body returns null.
 */
package app.notes;

import app.attendance.AttendanceColumn;
import app.db.ExecutorHelper;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import app.model.Notes;
import app.model.Setting;
import app.model.Student;
import app.model.Subject;
import org.apache.poi.ss.usermodel.Cell;
import app.student.StudentDaoImpl;
import app.subject.SubjectDaoImpl;
import com.dravivik.cce.database.CCEDatabase;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body taking two arguments: create binds the captured stream and fragment to a new
 * continuation, and invoke runs that copy.
 */
public final class ExcelExporter extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Destination of the workbook, closed here both after a successful write and on an
     * IOException; when null the body does nothing and returns null.
     */
    public final OutputStream $output;
    /**
     * Fragment supplying classSelection, columnNames and the context used to open the database.
     */
    public final NotesFragment this$0;

    public ExcelExporter(OutputStream outputStream, NotesFragment notesFragment, Continuation continuation) {
        super(2, continuation);
        this.$output = outputStream;
        this.this$0 = notesFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is ignored; each run gets its own instance with the same stream and
        // fragment.
        return new ExcelExporter(this.$output, this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs the new instance with Unit as the resumed value and returns what invokeSuspend
        // returns, either Unit or null.
        return ((ExcelExporter) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here before any work starts.
        ResultKt.throwOnFailure(result);
        OutputStream outputStream = this.$output;
        if (outputStream != null) {
            int defaultIndex = NotesFragment.defaultIndex;
            NotesFragment notesFragment = this.this$0;
            // Dereferences the fragment, so a null fragment fails here with a NullPointerException
            // before any sheet is built.
            notesFragment.getClass();
            final XSSFWorkbook workbook = new XSSFWorkbook();
            Setting titleYearSetting = notesFragment.classSelection;
            // Year, standard and semester fall back to null, but the division check below throws
            // when classSelection is null, so a sheet is only created from a non-null selection.
            Byte titleYear = titleYearSetting != null ? new Byte(titleYearSetting.getYear()) : null;
            Setting titleStdSetting = notesFragment.classSelection;
            Byte titleStd = titleStdSetting != null ? new Byte(titleStdSetting.getStd()) : null;
            Setting titleDivSetting = notesFragment.classSelection;
            Intrinsics.checkNotNull(titleDivSetting);
            byte div = titleDivSetting.getDiv();
            Setting titleSemSetting = notesFragment.classSelection;
            Byte titleSem = titleSemSetting != null ? new Byte(titleSemSetting.getSem()) : null;
            // Bytes print as numbers with standard and division run together: year 24, standard 5,
            // division 1 and semester 2 give "Note24_Std51_Sem2".
            final Sheet sheet = workbook.createSheet("Note" + titleYear + "_Std" + titleStd + ((int) div) + "_Sem" + titleSem);
            // Counts subjects only so the overflow check can fire; row positions come from
            // rowIndex instead.
            int subjectIndex = 0;
            // The header takes row 0, so data rows start at index 1.
            Row headerRow = sheet.createRow(0);
            Iterator headerIterator = notesFragment.columnNames.iterator();
            int headerIndex = 0;
            while (headerIterator.hasNext()) {
                Object headerName = headerIterator.next();
                int nextHeaderIndex = headerIndex + 1;
                // The index goes negative only after int overflow; throwIndexOverflow always
                // throws, so the throw null after it is never reached.
                if (headerIndex < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                headerRow.createCell(headerIndex).setCellValue((String) headerName);
                headerIndex = nextHeaderIndex;
            }
            // Functions reading note fields, by column name
            Map noteGetters = MapsKt.mapOf(new Pair("id", AttendanceColumn.NOTE_ID), new Pair("year", AttendanceColumn.NOTE_YEAR), new Pair("sem", AttendanceColumn.NOTE_SEM), new Pair("std", AttendanceColumn.NOTE_STD), new Pair("div", AttendanceColumn.NOTE_DIV), new Pair("sub", AttendanceColumn.NOTE_SUBJECT_ID), new Pair("studentId", AttendanceColumn.NOTE_STUDENT_ID), new Pair("name", StudentField.noteStudentId), new Pair("note", StudentField.noteText));
            // Only IOException is caught below; any other exception leaves this method directly.
            try {
                // requireContext throws if the fragment is not attached, and checkNotNull rejects
                // a null database.
                CCEDatabase centralDatabase = ExecutorHelper.getDatabase(notesFragment.requireContext());
                Intrinsics.checkNotNull(centralDatabase);
                StudentDaoImpl studentDao = centralDatabase.getStudentDao();
                Setting studentStdSetting = notesFragment.classSelection;
                Intrinsics.checkNotNull(studentStdSetting);
                byte studentStd = studentStdSetting.getStd();
                Setting studentDivSetting = notesFragment.classSelection;
                Intrinsics.checkNotNull(studentDivSetting);
                byte studentDiv = studentDivSetting.getDiv();
                Setting studentYearSetting = notesFragment.classSelection;
                Intrinsics.checkNotNull(studentYearSetting);
                // Students are fetched once by standard, division and year, then reused for every
                // subject; semester is not part of this query.
                ArrayList students = studentDao.getStudentsByClass(studentStd, studentDiv, studentYearSetting.getYear());
                // Shared by all subjects, so each subject's block follows the last: 30 students
                // and 3 subjects fill rows 1 to 90.
                int rowIndex = 1;
                SubjectDaoImpl subjectDao = centralDatabase.getSubjectDao();
                Setting subjectStdSetting = notesFragment.classSelection;
                Intrinsics.checkNotNull(subjectStdSetting);
                byte subjectStd = subjectStdSetting.getStd();
                Setting subjectDivSetting = notesFragment.classSelection;
                Intrinsics.checkNotNull(subjectDivSetting);
                byte subjectDiv = subjectDivSetting.getDiv();
                Setting subjectYearSetting = notesFragment.classSelection;
                Intrinsics.checkNotNull(subjectYearSetting);
                // Subjects use the same standard, division and year; with no subjects or no
                // students only the header row is written.
                Iterator subjectIterator = subjectDao.getApplicableSubjects(subjectStd, subjectDiv, subjectYearSetting.getYear()).iterator();
                while (subjectIterator.hasNext()) {
                    int nextSubjectIndex = subjectIndex + 1;
                    if (subjectIndex < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    Subject subject = (Subject) subjectIterator.next();
                    // The student list is walked again for each subject, so every student gets one
                    // row per subject.
                    Iterator studentIterator = students.iterator();
                    int studentIndex = 0;
                    while (studentIterator.hasNext()) {
                        int nextStudentIndex = studentIndex + 1;
                        if (studentIndex < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        Student studentRecord = (Student) studentIterator.next();
                        Row row = sheet.createRow(rowIndex);
                        // Columns are walked in the same order as the header, so each cell index
                        // lines up with its heading.
                        Iterator columnIterator = notesFragment.columnNames.iterator();
                        int columnIndex = 0;
                        while (columnIterator.hasNext()) {
                            Object columnName = columnIterator.next();
                            int nextColumnIndex = columnIndex + 1;
                            if (columnIndex < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            String column = (String) columnName;
                            Cell cell = row.createCell(columnIndex);
                            Setting noteSemSetting = notesFragment.classSelection;
                            Intrinsics.checkNotNull(noteSemSetting);
                            // Notes are keyed by student id, semester and subject code
                            String noteId = studentRecord.getId() + noteSemSetting.getSem() + subject.getSubjectCode();
                            // With student id "S7", semester 1 and subject code 12, the lookup key
                            // is "S7112"; the lookup runs once per cell and returns null when no
                            // note exists.
                            Notes note = centralDatabase.getNoteDao().findById(noteId);
                            // These columns come from the selection, student or subject and are
                            // filled whether or not a note exists.
                            switch (column) {
                                case "div":
                                    Setting divSetting = notesFragment.classSelection;
                                    Intrinsics.checkNotNull(divSetting);
                                    cell.setCellValue(String.valueOf(divSetting.getDiv()));
                                    break;
                                case "id":
                                    // Shows the composed key even when no note is stored under it.
                                    cell.setCellValue(noteId);
                                    break;
                                case "name":
                                    // A null name becomes an empty cell.
                                    cell.setCellValue(Objects.toString(studentRecord.getName(), ""));
                                    break;
                                case "sem":
                                    Setting semSetting = notesFragment.classSelection;
                                    Intrinsics.checkNotNull(semSetting);
                                    cell.setCellValue(String.valueOf(semSetting.getSem()));
                                    break;
                                case "sr":
                                    // The value equals rowIndex, so numbering runs on across
                                    // subject blocks: with 30 students the first student of the
                                    // second subject gets 31.
                                    cell.setCellValue(String.valueOf((rowIndex - 1) + 1));
                                    break;
                                case "std":
                                    Setting stdSetting = notesFragment.classSelection;
                                    Intrinsics.checkNotNull(stdSetting);
                                    cell.setCellValue(String.valueOf(stdSetting.getStd()));
                                    break;
                                case "studentId":
                                    cell.setCellValue(Objects.toString(studentRecord.getId(), ""));
                                    break;
                                case "sub":
                                    cell.setCellValue(String.valueOf(subject.getSubjectCode()));
                                    break;
                                case "subject":
                                    // A null short name gives an empty cell.
                                    cell.setCellValue(Objects.toString(subject.getSubjectShort(), ""));
                                    break;
                                case "year":
                                    Setting yearSetting = notesFragment.classSelection;
                                    Intrinsics.checkNotNull(yearSetting);
                                    cell.setCellValue(String.valueOf(yearSetting.getYear()));
                                    break;
                                default:
                                    // Other columns come from the matching note; blank when there is none
                                    if (note != null) {
                                        // Only columns not matched above reach this branch, such
                                        // as "note", whose getter reads the note text; a column
                                        // with no entry in noteGetters gets an empty cell.
                                        Function1 getter = (Function1) noteGetters.get(column);
                                        cell.setCellValue(getter != null ? Objects.toString(getter.invoke(note), "") : "");
                                    } else {
                                        cell.setCellValue("");
                                    }
                                    break;
                            }
                            columnIndex = nextColumnIndex;
                        }
                        studentIndex = nextStudentIndex;
                        // Advances once per student row and is never reset between subjects.
                        rowIndex++;
                    }
                    subjectIndex = nextSubjectIndex;
                }
                // Only the columns at positions 8 and 10 of columnNames are sized to their
                // content; the rest keep the default width.
                sheet.autoSizeColumn(8);
                sheet.autoSizeColumn(10);
                // Closing the buffered stream flushes it and closes outputStream too.
                BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(outputStream);
                workbook.write(bufferedOutputStream);
                bufferedOutputStream.close();
                workbook.close();
            } catch (IOException e) {
                // The trace is printed, the stream closed, and a failure while closing is attached
                // as suppressed so the first error stays the one thrown.
                e.printStackTrace();
                try {
                    outputStream.close();
                } catch (IOException closeError) {
                    e.addSuppressed(closeError);
                }
                // sneakyThrow always throws, so this throw only ends the block for Java's flow
                // rules; the original IOException is what propagates.
                throw sneakyThrow(e);
            }
        }
        // Closes the stream once more after a successful export; closing it again is harmless.
        if (outputStream != null) {
            try {
                outputStream.close();
            } catch (IOException e) {
                // A failure on this second close is rethrown unchanged as the IOException.
                throw sneakyThrow(e);
            }
            // Unit marks a finished export; null is returned only when no stream was given.
            return Unit.INSTANCE;
        }
        return null;
    }

    // Rethrows a checked exception unchanged from a method that cannot declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is not checked at run time because of erasure, so a checked exception
        // passes out of a method that does not declare it.
        throw (T) thrown;
    }
}
