/*
 * Writes an XLSX workbook built with Apache POI to a stream supplied by the caller; the workbook
 * has one sheet holding each student's id, name and birth date. It is packaged as a Kotlin suspend
 * lambda that does all its work in one step. The header takes row 0 and the student at index k
 * takes row k+1, so three students fill rows 0 to 3. With a null stream nothing is built, the
 * database is not read and the result is null; otherwise the stream is closed and Unit is
 * returned.
 */
package app.backup;

import com.dravivik.cce.database.CCEDatabase;

import java.io.OutputStream;

import kotlin.coroutines.Continuation;
import app.db.ExecutorHelper;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.model.Student;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFRow;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.util.AppUtils;

public final class SpreadsheetExporter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OutputStream outputStream;
    public final ReportSettingFragment fragment;

    public SpreadsheetExporter(ReportSettingFragment reportSettingFragment, OutputStream stream, Continuation continuation) {
        super(2, continuation);
        this.outputStream = stream;
        this.fragment = reportSettingFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SpreadsheetExporter(this.fragment, this.outputStream, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SpreadsheetExporter) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            AppUtils.throwOnFailure(obj);
            OutputStream stream = this.outputStream;
            Unit done = null;
            if (stream != null) {
                try {
                int mode = ReportSettingFragment.MODE_NONE;
                XSSFWorkbook workbook = new XSSFWorkbook();
                try {
                XSSFSheet sheet = (XSSFSheet) workbook.createSheet();
                XSSFRow headerRow = sheet.createRow(0);
                String[] columns = new String[]{"id", "name", "birthdate"};
                int column = 0;
                for (Object column1 : CollectionsKt.listOf(columns)) {
                    int index = column + 1;
                    // column is negative only after an int overflow, where throwIndexOverflow
                    // throws, so with three header names this never fires.
                    if (column < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    headerRow.createCell(column).setCellValue((String) column1);
                    column = index;
                }
                CCEDatabase instance = ExecutorHelper.getDatabase(this.fragment.requireContext());
                Intrinsics.checkNotNull(instance);

                int row = 0;
                for (Object dbRow : instance.getSchoolDao().getAll()) {
                    int row2 = row + 1;
                    // The same overflow guard as for the header; row becomes negative only after
                    // more than Integer.MAX_VALUE students.
                    if (row < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    Student student = (Student) dbRow;
                    // row2 is one past the student's index, which leaves row 0 for the header.
                    XSSFRow row3 = sheet.createRow(row2);
                    row3.createCell(0).setCellValue(student.getId());
                    row3.createCell(1).setCellValue(student.getName());
                    row3.createCell(2).setCellValue(student.getBirthDate());
                    row = row2;
                }
                // The workbook is written in full before the stream is closed, and the finally
                // blocks close the workbook and then the stream again, even when writing fails.
                workbook.write(stream);
                stream.close();
                } finally {
                    workbook.close();
                }
                } finally {
                    stream.close();
                }
            }
            // Unit is returned only when a stream was given.
            if (stream != null) {
                stream.close();
                done = Unit.INSTANCE;
            }
            return done;
        } catch (Throwable thrown) {
            // Any failure, including an IOException from writing, is rethrown unchanged without a
            // throws clause.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
