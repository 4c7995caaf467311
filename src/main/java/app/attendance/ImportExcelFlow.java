package app.attendance;

import app.model.Attendance;
import app.util.AppUtils;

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

/**
 * Reads the first sheet of the picked workbook into Attendance records, then hands them to
 * ImportPreviewFlow for confirmation.
 */
public final class ImportExcelFlow extends ob.i_2 implements tb.e_2 {
    public final ub.n_2 $records;
    public final AttendanceFragment $this_import;
    public final ub.n_2 $input;

    public ImportExcelFlow(ub.n_2 records, AttendanceFragment attendanceFragment, ub.n_2 input, mb.d_2 continuation) {
        super(2, continuation);
        this.$records = records;
        this.$this_import = attendanceFragment;
        this.$input = input;
    }

    @Override
    public final mb.d_2 a(Object obj, mb.d_2 continuation) {
        return new ImportExcelFlow(this.$records, this.$this_import, this.$input, continuation);
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        return ((ImportExcelFlow) a((cc.t_2) obj, (mb.d_2) obj2)).k(jb.i_2.a);
    }

    @Override
    public final Object k(Object obj) {
        try {
            nb.a_2 suspended = nb.a_2.COROUTINE_SUSPENDED;
            AppUtils.throwOnFailure(obj);
            InputStream input = (InputStream) this.$input.i;
            AttendanceFragment fragment = this.$this_import;
            // Only the fragment's importColumns are read. They are matched against the header text
            // exactly, so a renamed header leaves that column empty.
            List columns = fragment.importColumns;
            ArrayList<Attendance> records = new ArrayList<>();
            ArrayList<Map<String, String>> rows = new ArrayList<>();
            // Read every data row into a header -> text map; the stream is closed afterwards.
            try {
                try {
                    uf.s0_2 workbook = v1.d_2.c(input);
                    Iterator iterator = workbook.r().H();
                    o8.p_2.m(iterator, "sheet.iterator()");
                    // The first row is taken as the headers. On a sheet with no rows, next()
                    // throws an error that is not an IOException, so it leaves this method once
                    // the stream is closed.
                    uf.b0_2 headerRow = (uf.b0_2) iterator.next();
                    ArrayList<String> headers = new ArrayList<>();
                    o8.p_2.m(headerRow, "headerRow");
                    Iterator headerCells = headerRow.T();
                    while (headerCells.hasNext()) {
                        headers.add(((uf.b_2) headerCells.next()).h());
                    }
                    nf.a_2 evaluator = workbook.p0().c();
                    while (iterator.hasNext()) {
                        uf.b0_2 row = (uf.b0_2) iterator.next();
                        Map<String, String> map = new LinkedHashMap<>();
                        int size = headers.size();
                        // Cells are read only up to the header count. Cells to the right of the
                        // last header are ignored, and absent cells become "".
                        for (int i = 0; i < size; i++) {
                            uf.b_2 cell = row.i0(i);
                            String header = headers.get(i);
                            o8.p_2.m(header, "headers[i]");
                            if (cell == null) {
                                map.put(header, "");
                                continue;
                            }
                            uf.e_2 cellType = cell.b();
                            // A null type maps to -1 and falls to the empty-text branch, the same
                            // as unmapped types.
                            int type = cellType == null ? -1 : CellTypeMap.cellTypes[cellType.ordinal()];
                            if (type == 1) {
                                String text = cell.h();
                                o8.p_2.m(text, "cell.stringCellValue");
                                map.put(header, text);
                            } else if (type == 2) {
                                if (uf.p_2.i(cell)) {
                                    DateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                                    String text = format.format(cell.k());
                                    o8.p_2.m(text, "dateFormat.format(cell.dateCellValue)");
                                    map.put(header, text);
                                } else {
                                    // "0.###" drops a trailing ".0" and keeps at most three
                                    // decimals: 12.0 gives "12" and 12.3456 gives "12.346". This
                                    // lets whole-number cells parse as bytes later.
                                    NumberFormat format = new DecimalFormat("0.###");
                                    String text = format.format(cell.d());
                                    o8.p_2.m(text, "numberFormat.format(cell.numericCellValue)");
                                    map.put(header, text);
                                }
                            } else if (type == 3) {
                                map.put(header, String.valueOf(cell.c()));
                            } else if (type == 4) {
                                // Formula cells are evaluated and stored by the type of their result.
                                uf.f_2 value = evaluator.a(cell);
                                uf.e_2 valueType = value.a;
                                int evaluated = valueType == null ? -1 : CellTypeMap.cellTypes[valueType.ordinal()];
                                if (evaluated == 1) {
                                    String text = value.d;
                                    o8.p_2.m(text, "formulaCellValue.stringValue");
                                    map.put(header, text);
                                } else if (evaluated == 2) {
                                    if (uf.p_2.i(cell)) {
                                        DateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                                        String text = format.format(cell.k());
                                        o8.p_2.m(text, "dateFormat.format(cell.dateCellValue)");
                                        map.put(header, text);
                                    } else {
                                        NumberFormat format = new DecimalFormat("0.###");
                                        String text = format.format(cell.d());
                                        o8.p_2.m(text, "numberFormat.format(cell.numericCellValue)");
                                        map.put(header, text);
                                    }
                                } else if (evaluated == 3) {
                                    map.put(header, String.valueOf(value.c));
                                } else {
                                    map.put(header, "");
                                }
                            } else {
                                map.put(header, "");
                            }
                        }
                        rows.add(map);
                    }
                    // The workbook is closed only when every row was read. The stream goes to
                    // closeFinally on both paths.
                    workbook.close();
                } catch (Throwable e) {
                    AppUtils.closeFinally(input, e);
                    throw e;
                }
                AppUtils.closeFinally(input, null);
            } catch (IOException e) {
                // An IOException is only printed. Rows read before it still go on to be parsed.
                e.printStackTrace();
            }
            for (Map<String, String> row : rows) {
                LinkedHashMap<String, String> values = new LinkedHashMap<>();
                try {
                    int size = columns.size();
                    for (int i = 0; i < size; i++) {
                        String column = (String) columns.get(i);
                        String cellValue = row.get(column);
                        // Every configured column gets a value, "" when the row lacks that header,
                        // so later lookups of configured columns never see null.
                        values.put(column, cellValue == null ? "" : cellValue);
                        System.out.println((Object) ("this is good--->" + row + " " + column + "= " + cellValue));
                    }
                    // If importColumns has no "id" entry, get returns null and the id becomes the
                    // text "null".
                    String id = String.valueOf(values.get("id"));
                    String year = values.get("year");
                    o8.p_2.j(year);
                    // year, std and div must be whole numbers from -128 to 127. A blank, decimal
                    // or larger value throws, and the row is dropped.
                    byte yearValue = Byte.parseByte(year);
                    String std = values.get("std");
                    o8.p_2.j(std);
                    byte stdValue = Byte.parseByte(std);
                    String div = values.get("div");
                    o8.p_2.j(div);
                    byte divValue = Byte.parseByte(div);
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
                    // A failure in one row skips only that row. The others are still imported.
                    e.printStackTrace();
                }
            }
            ub.n_2 result = this.$records;
            // records is never null here, so the preview's "No data to import." branch is not
            // reached from this path. A sheet with no data rows gives an empty preview instead.
            result.i = records;
            System.out.println((Object) ("excel data is ---> " + records));
            List parsed = (List) result.i;
            AppUtils.launch(ea.k_2.D(fragment), null, 0, new ImportPreviewFlow(parsed, fragment, null), 3);
            return jb.i_2.a;
        } catch (Throwable thrown) {
            // The caught error leaves unchanged, so callers see its original type rather than a
            // wrapper.
            throw sneakyThrow(thrown);
        }
    }

    /** Trimmed number of the given text, or 0.0 when it is missing or not a number. */
    private static Double parseDays(String text) {
        Double value;
        // A blank month is stored as 0.0, the same as a recorded zero.
        if (text != null && (value = bc.h_2.U0(AppUtils.trim(text))) != null) {
            return value.doubleValue();
        }
        return 0.0;
    }

    /**
     * Rethrows any Throwable, checked ones included, without wrapping. The RuntimeException return
     * type only lets callers write "throw sneakyThrow(...)".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
