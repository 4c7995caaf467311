package app.backup;

import com.dravivik.cce.database.CCEDatabase;

import java.io.OutputStream;

import app.coroutine.Completion;
import app.db.ExecutorHelper;
import app.evaluation.DbUtil;
import app.functions.BinaryFunction;
import app.kotlin.KotlinUtils;
import app.lang.UnitValue;
import app.model.StudentRecord;
import app.spreadsheet.SpreadsheetBook;
import app.spreadsheet.SpreadsheetPage;
import app.spreadsheet.SpreadsheetRow;
import app.tasks.SuspendTask;
import app.util.AppUtils;

/**
 * Writes one sheet: header row 0 holds "id", "name" and "birthdate", followed by one row per
 * student with those three values. The stream is then closed.
 */
public final class SpreadsheetExporter extends SuspendTask implements BinaryFunction {
    public final OutputStream outputStream;
    public final ReportSettingFragment fragment;

    public SpreadsheetExporter(ReportSettingFragment reportSettingFragment, OutputStream stream, Completion continuation) {
        super(2, continuation);
        this.outputStream = stream;
        this.fragment = reportSettingFragment;
    }

    @Override
    public final Completion create(Object value, Completion completion) {
        return new SpreadsheetExporter(this.fragment, this.outputStream, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SpreadsheetExporter) create(p1, (Completion) p2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            AppUtils.throwOnFailure(obj);
            OutputStream stream = this.outputStream;
            UnitValue done = null;
            if (stream != null) {
                int mode = ReportSettingFragment.MODE_NONE;
                SpreadsheetBook workbook = new SpreadsheetBook();
                SpreadsheetPage sheet = (SpreadsheetPage) workbook.createPage();
                SpreadsheetRow headerRow = sheet.createRow(0);
                String[] columns = new String[]{"id", "name", "birthdate"};
                int column = 0;
                for (Object column1 : DbUtil.listOf(columns)) {
                    int index = column + 1;
                    // The counter turns negative only after int overflow, that is, after more than
                    // Integer.MAX_VALUE entries.
                    if (column < 0) {
                        DbUtil.throwIndexOverflow();
                        throw null;
                    }
                    headerRow.createCell(column).setValue((String) column1);
                    column = index;
                }
                CCEDatabase instance = ExecutorHelper.getDatabase(this.fragment.requireContext());
                KotlinUtils.checkNotNull(instance);

                int row = 0;
                for (Object dbRow : instance.getSchoolDao().getAll()) {
                    int row2 = row + 1;
                    if (row < 0) {
                        DbUtil.throwIndexOverflow();
                        throw null;
                    }
                    StudentRecord student = (StudentRecord) dbRow;
                    // Data rows start at 1 because row 0 holds the header. The first student goes
                    // to row 1 and the nth to row n.
                    SpreadsheetRow row3 = sheet.createRow(row2);
                    row3.createCell(0).setValue(student.getId());
                    row3.createCell(1).setValue(student.getName());
                    row3.createCell(2).setValue(student.getBirthDate());
                    row = row2;
                }
                // The stream is closed here and again below. A null stream skips the export
                // entirely and makes the task return null.
                workbook.write(stream);
                stream.close();
            }
            if (stream != null) {
                stream.close();
                done = UnitValue.INSTANCE;
            }
            return done;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
