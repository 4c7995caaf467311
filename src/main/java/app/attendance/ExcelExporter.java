/*
 * Writes the current class's attendance to an Excel workbook on the given output stream, as a
 * coroutine body. It names the sheet after the class, writes the fragment's column names as a
 * header row, then adds one row per student of the class. Each cell is filled from the student,
 * the class Setting, or the student's attendance record through a name-to-getter map. The workbook
 * goes out through a buffered wrapper and the stream is closed. An IOException closes the stream
 * and is rethrown unchecked, and a null stream skips all work and returns null.
 */
package app.attendance;

import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

import app.bitmask.ColumnType;
import kotlin.collections.MapsKt;
import app.db.ExecutorHelper;
import kotlin.collections.CollectionsKt;
import app.model.Attendance;
import app.model.Setting;
import app.model.Student;
import app.student.StudentDaoImpl;
import app.util.AppUtils;

import com.dravivik.cce.database.CCEDatabase;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import org.apache.poi.ss.usermodel.Cell;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

/**
 * Declared arity 2 covers the scope and continuation arguments that invoke receives.
 */
public final class ExcelExporter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OutputStream stream;
    public final AttendanceReportFragment fragment;

    public ExcelExporter(OutputStream outputStream, AttendanceReportFragment attendanceReportFragment, Continuation continuation) {
        super(2, continuation);
        this.stream = outputStream;
        this.fragment = attendanceReportFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start of the coroutine gets a fresh instance that carries the same stream and
        // fragment.
        return new ExcelExporter(this.stream, this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body directly with Unit as the resumed value; the body has no suspension
        // points.
        return ((ExcelExporter) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUtils.throwOnFailure(result);
        OutputStream outputStream = this.stream;
        if (outputStream != null) {
            int i = AttendanceReportFragment.REQUEST_CODE;
            AttendanceReportFragment attendanceReportFragment = this.fragment;
            XSSFWorkbook workbook = new XSSFWorkbook();
            Setting setting = attendanceReportFragment.classSection;
            Byte b = null;
            Byte valueOf = setting != null ? Byte.valueOf(setting.getYear()) : null;
            Setting setting2 = attendanceReportFragment.classSection;
            Byte valueOf2 = setting2 != null ? Byte.valueOf(setting2.getStd()) : null;
            Setting setting3 = attendanceReportFragment.classSection;
            if (setting3 != null) {
                b = Byte.valueOf(setting3.getDiv());
            }
            // Null Byte values are concatenated as the text null. For example, year 23, std 5 and
            // div 2 give "Attend23_Std52", with no separator between standard and division.
            XSSFSheet createSheet = workbook.createSheet("Attend" + valueOf + "_Std" + valueOf2 + b);
            XSSFRow createRow = createSheet.createRow(0);
            Iterable iterable = attendanceReportFragment.columnNames;
            int i2 = 0;
            // Header row 0 receives the column names in list order; the i2 >= 0 check only guards
            // against index overflow.
            for (Object next : iterable) {
                int i3 = i2 + 1;
                if (i2 >= 0) {
                    createRow.createCell(i2).setCellValue((String) next);
                    i2 = i3;
                } else {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
            }
            // column name -> getter of the attendance value shown in that column
            Pair pair = new Pair("id", ColumnType.ID);
            Pair pair2 = new Pair("year", ColumnType.YEAR);
            Pair pair3 = new Pair("std", ColumnType.STD);
            Pair pair4 = new Pair("div", ColumnType.DIV);
            Pair pair5 = new Pair("name", ColumnType.NAME);
            AttendanceColumn attendanceColumn = AttendanceColumn.ATTEND_JUN;
            Pair pair6 = new Pair("jun", attendanceColumn);
            AttendanceColumn attendanceColumn2 = AttendanceColumn.ATTEND_JUL;
            Pair pair7 = new Pair("jul", attendanceColumn2);
            AttendanceColumn attendanceColumn3 = AttendanceColumn.ATTEND_AUG;
            Pair pair8 = new Pair("aug", attendanceColumn3);
            AttendanceColumn attendanceColumn4 = AttendanceColumn.ATTEND_SEP;
            Pair pair9 = new Pair("sep", attendanceColumn4);
            ColumnType columnType = ColumnType.OCT;
            Pair pair10 = new Pair("oct", columnType);
            ColumnType columnType2 = ColumnType.NOV;
            Pair pair11 = new Pair("nov", columnType2);
            ColumnType columnType3 = ColumnType.DEC;
            Pair pair12 = new Pair("dec", columnType3);
            ColumnType columnType4 = ColumnType.JAN;
            Pair pair13 = new Pair("jan", columnType4);
            ColumnType columnType5 = ColumnType.FEB;
            Pair pair14 = new Pair("feb", columnType5);
            ColumnType columnType6 = ColumnType.MAR;
            Pair pair15 = new Pair("mar", columnType6);
            ColumnType columnType7 = ColumnType.APR;
            Pair pair16 = new Pair("apr", columnType7);
            ColumnType columnType8 = ColumnType.MAY;
            // The map holds 17 entries; "sr" has none because the switch below produces it.
            // Columns jun to sep map to AttendanceColumn getters that return Double values from
            // Attendance. Columns oct to may map to ColumnType entries, which are also invoked as
            // one-argument getters.
            Map mapOf = MapsKt.mapOf(pair, pair2, pair3, pair4, pair5, pair6, pair7, pair8, pair9, pair10, pair11, pair12, pair13, pair14, pair15, pair16, new Pair("may", columnType8));
            try {
                CCEDatabase database = ExecutorHelper.getDatabase(attendanceReportFragment.requireContext());
                StudentDaoImpl schoolDao = database.getStudentDao();
                Setting setting4 = attendanceReportFragment.classSection;
                byte std = setting4.getStd();
                Setting setting5 = attendanceReportFragment.classSection;
                byte div2 = setting5.getDiv();
                Setting setting6 = attendanceReportFragment.classSection;
                int i4 = 1;
                int i5 = 0;
                // Data rows start at sheet row 1: i4 is the next row to create, and i5 only counts
                // students for the overflow check.
                for (Object next2 : schoolDao.getStudentsByClass(std, div2, setting6.getYear())) {
                    int i6 = i5 + 1;
                    if (i5 < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    Student studentRecord = (Student) next2;
                    int i7 = i4 + 1;
                    XSSFRow createRow2 = createSheet.createRow(i4);
                    int i8 = 0;
                    for (Object next3 : iterable) {
                        int i9 = i8 + 1;
                        if (i8 < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        String str = (String) next3;
                        Cell cell = createRow2.createCell(i8);
                        // Fetched by student id inside the column loop; only the month columns in
                        // the default branch read it.
                        Attendance findById = database.getAttendanceDao().findById(studentRecord.getId());
                        Object invoke;
                        switch (str) {
                            case "id":
                                invoke = studentRecord.getId();
                                break;
                            case "sr":
                                // i7 - 1 equals this row's index, so the first student gets serial
                                // 1, the second 2.
                                invoke = Integer.valueOf(i7 - 1);
                                break;
                            case "div": {
                                Setting setting7 = attendanceReportFragment.classSection;
                                invoke = Byte.valueOf(setting7.getDiv());
                                break;
                            }
                            case "std": {
                                Setting setting8 = attendanceReportFragment.classSection;
                                invoke = Byte.valueOf(setting8.getStd());
                                break;
                            }
                            case "name":
                                invoke = studentRecord.getName();
                                break;
                            case "year": {
                                Setting setting9 = attendanceReportFragment.classSection;
                                invoke = Byte.valueOf(setting9.getYear());
                                break;
                            }
                            default:
                                // With no attendance record, every month cell becomes an empty
                                // string. With a record but no map entry for the name, the value
                                // is null and is also written as empty.
                                if (findById != null) {
                                    Function1 getter = (Function1) mapOf.get(str);
                                    if (getter != null) {
                                        invoke = getter.invoke(findById);
                                    } else {
                                        invoke = null;
                                    }
                                } else {
                                    invoke = "";
                                }
                                break;
                        }
                        // Every value, numbers included, is stored as a text cell through
                        // toString.
                        if (invoke != null) {
                            cell.setCellValue(invoke.toString());
                        } else {
                            cell.setCellValue("");
                        }
                        i8 = i9;
                    }
                    i4 = i7;
                    i5 = i6;
                }
                // Column 5 is "name" in the fragment's column list, and it is the only column
                // sized to fit its content.
                createSheet.autoSizeColumn(5);
                BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(outputStream);
                workbook.write(bufferedOutputStream);
                // Closing the buffered wrapper flushes the workbook bytes and also closes the
                // underlying stream.
                bufferedOutputStream.close();
                workbook.close();
            } catch (IOException e) {
                // Only IOException is caught. The stream is closed here and the error reaches the
                // coroutine caller unwrapped.
                e.printStackTrace();
                try {
                    outputStream.close();
                } catch (IOException closeError) {
                    e.addSuppressed(closeError);
                }
                // sneakyThrow never returns; the throw keyword here only tells the compiler that
                // this branch ends.
                throw sneakyThrow(e);
            }
        }
        // On success, the stream is closed again here and Unit is returned; an IOException from
        // this close is rethrown unchecked.
        if (outputStream != null) {
            try {
                outputStream.close();
            } catch (IOException e) {
                throw sneakyThrow(e);
            }
            return Unit.INSTANCE;
        }
        return null;
    }

    // Rethrows a checked exception without declaring or wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the checked exception passes through without a
        // throws clause at the call site. The RuntimeException return type exists only so callers
        // can write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
