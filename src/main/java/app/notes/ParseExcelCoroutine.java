/*
 * Parses a spreadsheet from a shared input stream into Notes and starts the import preview. First,
 * every cell of the first sheet becomes text, keyed by its header cell. Formulas are evaluated,
 * numbers become whole numbers or dd-MM-yyyy dates, and anything else becomes empty. Then each row
 * is narrowed to the fragment's columnNames and parsed field by field; a row that fails is dropped
 * with a printed stack trace. The stream is closed here whether parsing succeeds or fails.
 */
package app.notes;
import kotlin.jvm.internal.Intrinsics;

import app.model.Notes;

import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Turns each row after the first into a header-to-text map. It then builds NoteRecords from the
 * columns in columnNames, stores them in peldevanHolder and launches ImportPreviewCoroutine.
 */
public final class ParseExcelCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Shared Ref that receives the finished list just before the preview is launched, so other
     * holders of the same Ref can see it.
     */
    public final kotlin.jvm.internal.Ref.ObjectRef peldevanHolder;
    public final NotesFragment fragment;
    public final kotlin.jvm.internal.Ref.ObjectRef stream;

    public ParseExcelCoroutine(kotlin.jvm.internal.Ref.ObjectRef noteHolder, NotesFragment notesFragment, kotlin.jvm.internal.Ref.ObjectRef streamHolder, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.peldevanHolder = noteHolder;
        this.fragment = notesFragment;
        this.stream = streamHolder;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ParseExcelCoroutine(this.peldevanHolder, this.fragment, this.stream, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The value of invokeSuspend is ignored, and Unit is returned directly.
        ParseExcelCoroutine coroutine = (ParseExcelCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        InputStream input = (InputStream) this.stream.element;
        NotesFragment notesFragment = this.fragment;
        // Only headers named in this list are copied into each record. To produce a Notes, it must
        // include id, year, sem, std, div, sub, studentId and note.
        List columnNames = notesFragment.columnNames;
        List notes = new ArrayList();
        List<Map> rows = new ArrayList<>();
        try {
            Throwable failure = null;
            try {
                // WorkbookFactory detects the .xls or .xlsx format from the stream and loads the
                // whole workbook into memory. Only sheet 0 is read.
                org.apache.poi.ss.usermodel.Workbook workbook = org.apache.poi.ss.usermodel.WorkbookFactory.create(input);
                Iterator rowIterator = workbook.getSheetAt(0).iterator();
                Intrinsics.checkNotNullExpressionValue(rowIterator, "sheet.iterator()");
                // The first row is taken as the header row with no hasNext check. On an empty
                // sheet this throws NoSuchElementException, which the catch below handles like an
                // IOException.
                org.apache.poi.ss.usermodel.Row headerRow = (org.apache.poi.ss.usermodel.Row) rowIterator.next();
                List headers = new ArrayList();
                Intrinsics.checkNotNullExpressionValue(headerRow, "headerRow");
                Iterator cellIterator = headerRow.cellIterator();
                while (cellIterator.hasNext()) {
                    org.apache.poi.ss.usermodel.Cell headerCell = (org.apache.poi.ss.usermodel.Cell) cellIterator.next();
                    // Empty names fill skipped header cells, so a header's list position equals
                    // its column index. Headers in columns 0 and 3 give ["id", "", "", "year"].
                    while (headers.size() < headerCell.getColumnIndex()) {
                        headers.add("");
                    }
                    headers.add(headerCell.getStringCellValue());
                }
                while (rowIterator.hasNext()) {
                    org.apache.poi.ss.usermodel.Row row = (org.apache.poi.ss.usermodel.Row) rowIterator.next();
                    Map linkedHashMap = new LinkedHashMap();
                    // Only columns up to the last header cell are read. Cells further right are
                    // ignored, and a missing cell records "".
                    int size = headers.size();
                    for (int i = 0; i < size; i++) {
                        org.apache.poi.ss.usermodel.Cell cell = row.getCell(i);
                        if (cell != null) {
                            org.apache.poi.ss.usermodel.CellType cellType = cell.getCellType();
                            int branch = -1;
                            if (cellType == org.apache.poi.ss.usermodel.CellType.FORMULA) {
                                // A new evaluator is created for each formula cell. The branch
                                // chosen below depends on the type of the computed result, not on
                                // the formula cell itself.
                                org.apache.poi.ss.usermodel.CellValue cellValue = workbook.getCreationHelper().createFormulaEvaluator().evaluate(cell);
                                org.apache.poi.ss.usermodel.CellType valueType = cellValue.getCellType();
                                if (valueType != null) {
                                    // Per CellTypeSwitch, 1 reads the value as text and 2 as a
                                    // number or date. Any other mapped type stays 0 and records
                                    // "".
                                    branch = CellTypeSwitch.branches[valueType.ordinal()];
                                }
                                if (branch == 1) {
                                    Object header = headers.get(i);
                                    Intrinsics.checkNotNullExpressionValue(header, "headers[i]");
                                    String str = cellValue.getStringValue();
                                    Intrinsics.checkNotNullExpressionValue(str, "cellValue.stringValue");
                                    linkedHashMap.put(header, str);
                                } else if (branch == 2) {
                                    Object header = headers.get(i);
                                    Intrinsics.checkNotNullExpressionValue(header, "headers[i]");
                                    // Whether a value is a date is decided by the cell's style.
                                    // DecimalFormat("#") rounds half to even to a whole number, so
                                    // 10.6 gives "11" and 2.5 gives "2".
                                    String format = org.apache.poi.ss.usermodel.DateUtil.isCellDateFormatted(cell) ? new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(org.apache.poi.ss.usermodel.DateUtil.getJavaDate(cellValue.getNumberValue())) : new DecimalFormat("#").format(cellValue.getNumberValue());
                                    Intrinsics.checkNotNullExpressionValue(format, "if (DateUtil.isCellDateF\u2026                        }");
                                    linkedHashMap.put(header, format);
                                } else {
                                    Object header = headers.get(i);
                                    Intrinsics.checkNotNullExpressionValue(header, "headers[i]");
                                    linkedHashMap.put(header, "");
                                }
                            } else {
                                Object header = headers.get(i);
                                Intrinsics.checkNotNullExpressionValue(header, "headers[i]");
                                org.apache.poi.ss.usermodel.CellType plainType = cell.getCellType();
                                if (plainType != null) {
                                    branch = CellTypeSwitch.branches[plainType.ordinal()];
                                }
                                // Non-formula cells are converted the same way: text as is,
                                // numbers as dates or whole numbers, and every other type as "".
                                String text = branch == 1 ? cell.getStringCellValue() : branch == 2 ? org.apache.poi.ss.usermodel.DateUtil.isCellDateFormatted(cell) ? new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(org.apache.poi.ss.usermodel.DateUtil.getJavaDate(cell.getNumericCellValue())) : new DecimalFormat("#").format(cell.getNumericCellValue()) : "";
                                Intrinsics.checkNotNullExpressionValue(text, "when (cell.cellType) {\n \u2026                        }");
                                linkedHashMap.put(header, text);
                            }
                        } else {
                            Object header = headers.get(i);
                            Intrinsics.checkNotNullExpressionValue(header, "headers[i]");
                            linkedHashMap.put(header, "");
                        }
                    }
                    // Keys are header names, so when two headers share a name, the later column's
                    // value replaces the earlier one.
                    rows.add(linkedHashMap);
                }
                // The workbook is closed only on success. The stream is closed in finally by
                // closeFinally, which attaches a close error to an earlier failure as a suppressed
                // exception.
                workbook.close();
            } catch (Throwable t) {
                // The failure is rethrown after being recorded. Only IOException and
                // NoSuchElementException are caught below. Anything else leaves invokeSuspend and
                // the preview is never launched.
                failure = t;
                throw t;
            } finally {
                kotlin.io.CloseableKt.closeFinally(input, failure);
            }
        } catch (IOException | java.util.NoSuchElementException e) {
            // After a caught failure, conversion goes on with whatever rows were collected, which
            // may be none.
            e.printStackTrace();
        }
        for (Map row : rows) {
            Map record = new LinkedHashMap();
            try {
                int size = columnNames.size();
                for (int i = 0; i < size; i++) {
                    String column = (String) columnNames.get(i);
                    // A header missing from the sheet records "". A name not in columnNames never
                    // becomes a key, so get returns null for it later.
                    String value = (String) row.get(column);
                    record.put(column, value == null ? "" : value);
                    System.out.println("this is good--->cell value " + value);
                }
                // A missing "id" key gives the string "null", not an empty string. The same
                // applies to studentId and note.
                String id = String.valueOf(record.get("id"));
                Object yearValue = record.get("year");
                Intrinsics.checkNotNull(yearValue);
                // Byte.parseByte accepts only -128 to 127. "10" parses, but "", "200" or a date
                // string such as "01-02-2024" throws NumberFormatException.
                byte year = Byte.parseByte((String) yearValue);
                Object semValue = record.get("sem");
                Intrinsics.checkNotNull(semValue);
                byte sem = Byte.parseByte((String) semValue);
                Object stdValue = record.get("std");
                Intrinsics.checkNotNull(stdValue);
                byte std = Byte.parseByte((String) stdValue);
                Object divValue = record.get("div");
                Intrinsics.checkNotNull(divValue);
                byte div = Byte.parseByte((String) divValue);
                Object subValue = record.get("sub");
                Intrinsics.checkNotNull(subValue);
                byte sub = Byte.parseByte((String) subValue);
                String studentId = String.valueOf(record.get("studentId"));
                String note = String.valueOf(record.get("note"));
                notes.add(new Notes(id, year, std, div, sem, studentId, Byte.valueOf(sub), note));
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        kotlin.jvm.internal.Ref.ObjectRef holder = this.peldevanHolder;
        // The holder is filled before the launch, so readers of the Ref see the same list the
        // preview receives.
        holder.element = notes;
        System.out.println("excel data is ---> " + notes);
        List parsedNotes = (List) holder.element;
        // The preview runs in the fragment's lifecycle scope. It is cancelled if the fragment's
        // lifecycle is destroyed first.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(notesFragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ImportPreviewCoroutine(parsedNotes, notesFragment, null));
        return kotlin.Unit.INSTANCE;
    }
}
