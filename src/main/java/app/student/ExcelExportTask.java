/*
 * Coroutine body that writes the current class's students to an XLSX workbook on a given output
 * stream, using Apache POI. Row 0 holds the fragment's fieldNames as headers. Each student the DAO
 * returns for the fragment's std, div and year gets one row, and each cell is filled by looking up
 * the column's field name in a map of getter functions. The workbook is written through a buffered
 * wrapper and the stream is then closed; a null stream skips all work and returns null. Each
 * invoke builds a fresh instance bound to the same stream and fragment and runs invokeSuspend
 * once.
 */
package app.student;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

import app.db.ExecutorHelper;
import app.model.Setting;
import app.model.Student;
import app.notes.StudentGetter;
import app.util.AppUtils;
import kotlin.Pair;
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
import com.dravivik.cce.database.CCEDatabase;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.Map;

public final class ExcelExportTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OutputStream stream;
    public final StudentListFragment fragment;

    public ExcelExportTask(OutputStream stream, StudentListFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.stream = stream;
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object object, Continuation completion) {
        return new ExcelExportTask(this.stream, this.fragment, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The body never suspends, so this call runs to completion and returns Unit or null, never
        // the suspended marker.
        return ((ExcelExportTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            AppUtils.throwOnFailure(result);
            OutputStream stream = this.stream;
            if (stream != null) {
                StudentListFragment fragment = this.fragment;
                boolean firstLaunch = StudentListFragment.sFirstLaunch;
                fragment.getClass();
                XSSFWorkbook workbook = new XSSFWorkbook();
                Setting setting = fragment.classInfo;
                // Each part is null when classInfo is unset, and then shows up as the text null in
                // the sheet name. Example: year 24, std 5 and div 1 give Student24_Std51.
                Byte yearLabel = setting != null ? Byte.valueOf(setting.getYear()) : null;
                Setting setting2 = fragment.classInfo;
                Byte stdLabel = setting2 != null ? Byte.valueOf(setting2.getStd()) : null;
                Setting setting3 = fragment.classInfo;
                Byte divLabel = setting3 != null ? Byte.valueOf(setting3.getDiv()) : null;
                XSSFSheet sheet = workbook.createSheet("Student" + yearLabel + "_Std" + stdLabel + divLabel);

                // fieldNames sets both which fields are exported and the column order. It is
                // iterated again for every data row, so it must yield the same order each time.
                Iterable iterable = fragment.fieldNames;
                XSSFRow headerRow = sheet.createRow(0);
                Iterator iterator = iterable.iterator();
                for (int i = 0; iterator.hasNext(); i++) {
                    Object item = iterator.next();
                    // i becomes negative only after wrapping past Integer.MAX_VALUE, and then the
                    // overflow error is thrown.
                    if (i < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    String fieldName = (String) item;
                    headerRow.createCell(i).setCellValue(fieldName);
                }

                // Keys must match the strings in fieldNames exactly. A field name with no entry
                // here produces an empty cell, not an error.
                Map fieldExtractors = MapsKt.mapOf(
                        new Pair("id", StudentGetter.studentRecordId),
                        new Pair("name", StudentGetter.studentName),
                        new Pair("std", StudentGetter.standard),
                        new Pair("div", StudentField.DIVISION),
                        new Pair("roll1", StudentField.ROLL_NO_SEM1),
                        new Pair("roll2", StudentField.ROLL_NO_SEM2),
                        new Pair("gender", StudentField.GENDER),
                        new Pair("category", StudentField.CAST_ID),
                        new Pair("reg", StudentField.REG_NO),
                        new Pair("year", StudentGetter.studentYear),
                        new Pair("fName", StudentGetter.fatherName),
                        new Pair("fPhone", StudentGetter.fatherPhone),
                        new Pair("fWork", StudentGetter.fatherWork),
                        new Pair("mName", StudentGetter.motherName),
                        new Pair("mPhone", StudentGetter.motherPhone),
                        new Pair("tongue", StudentGetter.motherTongue),
                        new Pair("medium", StudentGetter.medium),
                        new Pair("dob", StudentGetter.birthDate),
                        new Pair("address", StudentGetter.address),
                        new Pair("weight1", StudentGetter.weightSem1),
                        new Pair("height1", StudentGetter.heightSem1),
                        new Pair("weight2", StudentGetter.weightSem2),
                        new Pair("height2", StudentGetter.heightSem2),
                        new Pair("saralId", StudentGetter.studentCode),
                        new Pair("minority", StudentGetter.minority),
                        new Pair("uid", StudentGetter.adhaar),
                        new Pair("birthPlace", StudentGetter.birthPlace),
                        new Pair("cast", StudentGetter.caste),
                        new Pair("religion", StudentGetter.religion),
                        new Pair("account", StudentGetter.account),
                        new Pair("branch", StudentGetter.branch),
                        new Pair("ifsc", StudentGetter.ifscCode),
                        new Pair("doa", StudentGetter.admissionDate),
                        new Pair("blood", StudentGetter.bloodGroup)
                );

                try {
                    CCEDatabase db = ExecutorHelper.getDatabase(this.fragment.requireContext());
                    Intrinsics.checkNotNull(db);
                    // Unlike the sheet-name code, this query dereferences classInfo directly, so
                    // classInfo must be set before the task runs.
                    Iterable records = db.getStudentDao().getStudentsByClass(this.fragment.classInfo.getStd(), this.fragment.classInfo.getDiv(), this.fragment.classInfo.getYear());

                    Iterator iterator1 = records.iterator();
                    for (int i = 0; iterator1.hasNext(); i++) {
                        Object item = iterator1.next();
                        if (i < 0) {
                            CollectionsKt.throwIndexOverflow();
                        }
                        Student entry = (Student) item;
                        // Data rows are offset by one because row 0 holds the headers; the third
                        // student (i = 2) goes to row 3.
                        XSSFRow row = sheet.createRow(i + 1);

                        Iterator iterator2 = iterable.iterator();
                        for (int j = 0; iterator2.hasNext(); j++) {
                            Object item2 = iterator2.next();
                            if (j < 0) {
                                CollectionsKt.throwIndexOverflow();
                            }
                            String fieldName = (String) item2;
                            XSSFCell cell = row.createCell(j);
                            Function1 ext = (Function1) fieldExtractors.get(fieldName);
                            // Values are stored through toString, so bytes and numbers become text
                            // cells. A null value or an unmapped field name becomes an empty
                            // string.
                            Object value = ext != null ? ext.invoke(entry) : null;
                            if (value != null) {
                                cell.setCellValue(value.toString());
                            } else {
                                cell.setCellValue("");
                            }
                        }
                    }

                    // Only the second column (index 1) is auto-sized; every other column keeps the
                    // default width.
                    sheet.autoSizeColumn(1);
                    // Closing the buffered wrapper also closes stream. On the IOException path the
                    // wrapper may stay open, and stream is closed before the error is rethrown.
                    OutputStream bufferedStream = new BufferedOutputStream(stream);
                    workbook.write(bufferedStream);
                    bufferedStream.close();
                    workbook.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    stream.close();
                    throw e;
                }
            }

            // Reached after a successful write, or directly when the stream is null. Unit marks
            // completion, and null is returned when there was no stream.
            if (stream != null) {
                stream.close();
                return Unit.INSTANCE;
            }
            return null;
        } catch (Throwable thrown) {
            // Checked exceptions such as IOException leave invokeSuspend through sneakyThrow
            // without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
