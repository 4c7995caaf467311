/*
 * Coroutine body that imports attendance from a spreadsheet stream. It reads the first sheet,
 * takes row one as headers, and turns each later row into a header-to-text map, with numbers,
 * dates, booleans and formula results rendered as strings. Each map is then projected onto the
 * fragment's columnNames and parsed into an Attendance, and rows that fail to parse are dropped.
 * The resulting list is written into the shared $records reference and passed to
 * ImportPreviewFlow, launched on the fragment's lifecycle scope. The caller must place an open
 * InputStream in $input before this runs.
 */
package app.attendance;

import app.model.Attendance;
import app.util.AppUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.CellValue;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.FormulaEvaluator;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;

import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class ImportExcelFlow extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Output slot shared with the launcher; it is replaced with the parsed list before the preview
     * starts.
     */
    public final Ref.ObjectRef $records;
    public final AttendanceReportFragment $this_import;
    /**
     * Holds the InputStream to read; it is cast without a null check, so an empty slot fails with
     * an exception.
     */
    public final Ref.ObjectRef $input;

    public ImportExcelFlow(Ref.ObjectRef records, AttendanceReportFragment attendanceFragment, Ref.ObjectRef input, Continuation continuation) {
        super(2, continuation);
        this.$records = records;
        this.$this_import = attendanceFragment;
        this.$input = input;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a fresh instance that shares the same three captured objects; only the
        // continuation differs.
        return new ImportExcelFlow(this.$records, this.$this_import, this.$input, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ImportExcelFlow) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            AppUtils.throwOnFailure(obj);
            InputStream input = (InputStream) this.$input.element;
            AttendanceReportFragment fragment = this.$this_import;
            // Only these names are looked up in each row map, so they pick which sheet columns are
            // used; if year, std or div is absent from them, every row fails to parse and is
            // skipped.
            List columns = fragment.columnNames;
            ArrayList<Attendance> records = new ArrayList<>();
            ArrayList<Map<String, String>> rows = new ArrayList<>();
            // Read every data row into a header -> text map; the stream is closed afterwards.
            try {
                try {
                    Workbook workbook = WorkbookFactory.create(input);
                    Iterator iterator = workbook.getSheetAt(0).iterator();
                    Intrinsics.checkNotNullExpressionValue(iterator, "sheet.iterator()");
                    // The first row is taken as the header; a sheet with no rows makes next()
                    // throw, which is not an IOException and so leaves this coroutine.
                    Row headerRow = (Row) iterator.next();
                    ArrayList<String> headers = new ArrayList<>();
                    Intrinsics.checkNotNullExpressionValue(headerRow, "headerRow");
                    Iterator headerCells = headerRow.cellIterator();
                    while (headerCells.hasNext()) {
                        Cell headerCell = (Cell) headerCells.next();
                        // The cell iterator skips undefined cells, so blanks are padded in to keep
                        // the list index equal to the column index; headers in columns A and C
                        // give [id, "", year].
                        while (headers.size() < headerCell.getColumnIndex()) {
                            headers.add("");
                        }
                        headers.add(headerCell.getStringCellValue());
                    }
                    // One evaluator serves every formula cell in the workbook.
                    FormulaEvaluator evaluator = workbook.getCreationHelper().createFormulaEvaluator();
                    while (iterator.hasNext()) {
                        Row row = (Row) iterator.next();
                        Map<String, String> map = new LinkedHashMap<>();
                        // Cells to the right of the last header are ignored; several blank header
                        // names share the key "" and the last one wins.
                        int size = headers.size();
                        for (int i = 0; i < size; i++) {
                            Cell cell = row.getCell(i);
                            String header = headers.get(i);
                            Intrinsics.checkNotNullExpressionValue(header, "headers[i]");
                            // An absent cell still gets an empty entry, so every header key is
                            // present in the map.
                            if (cell == null) {
                                map.put(header, "");
                                continue;
                            }
                            CellType cellType = cell.getCellType();
                            // CellTypeMap turns the type into a branch: 1 text, 2 numeric, 3
                            // boolean, 4 formula; unmapped types get 0 and fall to the
                            // empty-string branch.
                            int type = cellType == null ? -1 : CellTypeMap.cellTypes[cellType.ordinal()];
                            if (type == 1) {
                                String text = cell.getStringCellValue();
                                Intrinsics.checkNotNullExpressionValue(text, "cell.stringCellValue");
                                map.put(header, text);
                            } else if (type == 2) {
                                // Date-formatted numbers become day-month-year text; plain numbers
                                // keep at most three decimals, so 3.0 gives "3" and 2.34567 gives
                                // "2.346".
                                if (DateUtil.isCellDateFormatted(cell)) {
                                    DateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                                    String text = format.format(cell.getDateCellValue());
                                    Intrinsics.checkNotNullExpressionValue(text, "dateFormat.format(cell.dateCellValue)");
                                    map.put(header, text);
                                } else {
                                    NumberFormat format = new DecimalFormat("0.###");
                                    String text = format.format(cell.getNumericCellValue());
                                    Intrinsics.checkNotNullExpressionValue(text, "numberFormat.format(cell.numericCellValue)");
                                    map.put(header, text);
                                }
                            } else if (type == 3) {
                                map.put(header, String.valueOf(cell.getBooleanCellValue()));
                            } else if (type == 4) {
                                // Formula cells are evaluated and stored by the type of their result.
                                CellValue value = evaluator.evaluate(cell);
                                // The result type picks the branch again; a formula that yields an
                                // error or a blank stores an empty string.
                                CellType valueType = value.getCellType();
                                int evaluated = valueType == null ? -1 : CellTypeMap.cellTypes[valueType.ordinal()];
                                if (evaluated == 1) {
                                    String text = value.getStringValue();
                                    Intrinsics.checkNotNullExpressionValue(text, "formulaCellValue.stringValue");
                                    map.put(header, text);
                                } else if (evaluated == 2) {
                                    // Date formatting is judged from the cell's style, while the
                                    // number comes from the evaluated value, converted with
                                    // DateUtil.getJavaDate.
                                    if (DateUtil.isCellDateFormatted(cell)) {
                                        DateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                                        String text = format.format(DateUtil.getJavaDate(value.getNumberValue()));
                                        Intrinsics.checkNotNullExpressionValue(text, "dateFormat.format(cell.dateCellValue)");
                                        map.put(header, text);
                                    } else {
                                        NumberFormat format = new DecimalFormat("0.###");
                                        String text = format.format(value.getNumberValue());
                                        Intrinsics.checkNotNullExpressionValue(text, "numberFormat.format(cell.numericCellValue)");
                                        map.put(header, text);
                                    }
                                } else if (evaluated == 3) {
                                    map.put(header, String.valueOf(value.getBooleanValue()));
                                } else {
                                    map.put(header, "");
                                }
                            } else {
                                map.put(header, "");
                            }
                        }
                        rows.add(map);
                    }
                    // The workbook is closed before the stream is released below.
                    workbook.close();
                } catch (Throwable e) {
                    // On any failure the stream goes to closeFinally with the cause and the error
                    // is rethrown; an IOException is then only printed, and the rows already
                    // collected are still converted.
                    AppUtils.closeFinally(input, e);
                    throw e;
                }
                AppUtils.closeFinally(input, null);
            } catch (IOException e) {
                e.printStackTrace();
            }
            for (Map<String, String> row : rows) {
                // Values follow the order of columns, with a missing key stored as an empty
                // string.
                LinkedHashMap<String, String> values = new LinkedHashMap<>();
                try {
                    int size = columns.size();
                    for (int i = 0; i < size; i++) {
                        String column = (String) columns.get(i);
                        String cellValue = row.get(column);
                        values.put(column, cellValue == null ? "" : cellValue);
                        System.out.println((Object) ("this is good--->" + row + " " + column + "= " + cellValue));
                    }
                    // If id is not among the columns, values.get gives null and the id becomes the
                    // text "null".
                    String id = String.valueOf(values.get("id"));
                    String year = values.get("year");
                    Intrinsics.checkNotNull(year);
                    // Byte.parseByte accepts only whole numbers from -128 to 127; a numeric cell
                    // of 5.0 was written as "5" and parses, while 200 or "5.5" throws and the row
                    // is skipped.
                    byte yearValue = Byte.parseByte(year);
                    String std = values.get("std");
                    Intrinsics.checkNotNull(std);
                    byte stdValue = Byte.parseByte(std);
                    String div = values.get("div");
                    Intrinsics.checkNotNull(div);
                    byte divValue = Byte.parseByte(div);
                    // Month values never fail the row: missing or non-numeric text becomes 0.0.
                    Double jun = parseDays(values.get("jun"));
                    Double jul = parseDays(values.get("jul"));
                    Double aug = parseDays(values.get("aug"));
                    Double sep = parseDays(values.get("sep"));
                    Double oct = parseDays(values.get("oct"));
                    Double nov = parseDays(values.get("nov"));
                    Double dec = parseDays(values.get("dec"));
                    Double jan = parseDays(values.get("jan"));
                    Double feb = parseDays(values.get("feb"));
                    Double mar = parseDays(values.get("mar"));
                    Double apr = parseDays(values.get("apr"));
                    Double may = parseDays(values.get("may"));
                    records.add(new Attendance(id, yearValue, stdValue, divValue, jun, jul, aug, sep, oct, nov, dec,
                            jan, feb, mar, apr, may));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            Ref.ObjectRef result = this.$records;
            // The list is published to the caller's reference before the preview is launched with
            // the same list.
            result.element = records;
            System.out.println((Object) ("excel data is ---> " + records));
            List parsed = (List) result.element;
            AppUtils.launch(LifecycleOwnerKt.getLifecycleScope(fragment), null, 0, new ImportPreviewFlow(parsed, fragment, null), 3);
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Rethrows the original throwable unchanged, whether it is checked or not.
            throw sneakyThrow(thrown);
        }
    }

    /** Trimmed number of the given text, or 0.0 when it is missing or not a number. */
    private static Double parseDays(String text) {
        Double value;
        // For example " 4.5 " gives 4.5, while "-" or "" gives 0.0, so records from this parser
        // never hold a null month.
        if (text != null && (value = StringsKt.toDoubleOrNull(AppUtils.trim(text))) != null) {
            return value.doubleValue();
        }
        return 0.0;
    }

    /**
     * The unchecked cast to T lets a checked exception be thrown without a throws clause; the
     * RuntimeException return type only lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
