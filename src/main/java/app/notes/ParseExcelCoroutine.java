package app.notes;

import app.model.NoteRecord;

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
public final class ParseExcelCoroutine extends ob.i_2 implements tb.e_2 {
    public final ub.n_2 peldevanHolder;
    public final NotesFragment fragment;
    public final ub.n_2 stream;

    public ParseExcelCoroutine(ub.n_2 noteHolder, NotesFragment notesFragment, ub.n_2 streamHolder, mb.d_2 continuation) {
        super(2, continuation);
        this.peldevanHolder = noteHolder;
        this.fragment = notesFragment;
        this.stream = streamHolder;
    }

    @Override
    public final mb.d_2 a(Object obj, mb.d_2 continuation) {
        return new ParseExcelCoroutine(this.peldevanHolder, this.fragment, this.stream, continuation);
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        ParseExcelCoroutine coroutine = (ParseExcelCoroutine) a((cc.t_2) obj, (mb.d_2) obj2);
        jb.i_2 unit = jb.i_2.a;
        coroutine.k(unit);
        return unit;
    }

    @Override
    public final Object k(Object obj) {
        nb.a_2 suspended = nb.a_2.COROUTINE_SUSPENDED;
        x4.a_2.M0(obj);
        InputStream input = (InputStream) this.stream.i;
        NotesFragment notesFragment = this.fragment;
        List columnNames = notesFragment.columnNames;
        List notes = new ArrayList();
        List<Map> rows = new ArrayList<>();
        try {
            Throwable failure = null;
            try {
                uf.s0_2 workbook = v1.d_2.c(input);
                Iterator rowIterator = workbook.r().H();
                o8.p_2.m(rowIterator, "sheet.iterator()");
                // The first row is taken as the header row with no hasNext check. On an empty
                // sheet this throws NoSuchElementException, which the IOException catch below does
                // not handle.
                uf.b0_2 headerRow = (uf.b0_2) rowIterator.next();
                List headers = new ArrayList();
                o8.p_2.m(headerRow, "headerRow");
                Iterator cellIterator = headerRow.T();
                while (cellIterator.hasNext()) {
                    headers.add(((uf.b_2) cellIterator.next()).h());
                }
                while (rowIterator.hasNext()) {
                    uf.b0_2 row = (uf.b0_2) rowIterator.next();
                    Map linkedHashMap = new LinkedHashMap();
                    int size = headers.size();
                    // Each row reads only as many cells as there are headers. Extra cells are
                    // ignored, and missing cells become "".
                    for (int i = 0; i < size; i++) {
                        uf.b_2 cell = row.i0(i);
                        if (cell != null) {
                            uf.e_2 cellType = cell.b();
                            int branch = -1;
                            // A formula cell is read by its evaluated result type, not by its own
                            // FORMULA type.
                            if (cellType == uf.e_2.FORMULA) {
                                uf.f_2 cellValue = workbook.p0().c().a(cell);
                                uf.e_2 valueType = cellValue.a;
                                if (valueType != null) {
                                    branch = CellTypeSwitch.branches[valueType.ordinal()];
                                }
                                if (branch == 1) {
                                    Object header = headers.get(i);
                                    o8.p_2.m(header, "headers[i]");
                                    String str = cellValue.d;
                                    o8.p_2.m(str, "cellValue.stringValue");
                                    linkedHashMap.put(header, str);
                                } else if (branch == 2) {
                                    Object header = headers.get(i);
                                    o8.p_2.m(header, "headers[i]");
                                    // Date-formatted numbers become dd-MM-yyyy. Other numbers use
                                    // "#", which drops the fraction with half-even rounding: 3.6
                                    // gives "4" and 2.5 gives "2".
                                    String format = uf.p_2.i(cell) ? new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(uf.p_2.e(cell.d())) : new DecimalFormat("#").format(cell.d());
                                    o8.p_2.m(format, "if (DateUtil.isCellDateF\u2026                        }");
                                    linkedHashMap.put(header, format);
                                } else {
                                    Object header = headers.get(i);
                                    o8.p_2.m(header, "headers[i]");
                                    linkedHashMap.put(header, "");
                                }
                            } else {
                                Object header = headers.get(i);
                                o8.p_2.m(header, "headers[i]");
                                uf.e_2 plainType = cell.b();
                                if (plainType != null) {
                                    branch = CellTypeSwitch.branches[plainType.ordinal()];
                                }
                                String text = branch == 1 ? cell.h() : branch == 2 ? uf.p_2.i(cell) ? new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(uf.p_2.e(cell.d())) : new DecimalFormat("#").format(cell.d()) : "";
                                o8.p_2.m(text, "when (cell.cellType) {\n \u2026                        }");
                                linkedHashMap.put(header, text);
                            }
                        } else {
                            Object header = headers.get(i);
                            o8.p_2.m(header, "headers[i]");
                            linkedHashMap.put(header, "");
                        }
                    }
                    rows.add(linkedHashMap);
                }
                workbook.close();
            } catch (Throwable t) {
                failure = t;
                throw t;
            } finally {
                x4.a_2.o(input, failure);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        for (Map row : rows) {
            Map record = new LinkedHashMap();
            try {
                int size = columnNames.size();
                for (int i = 0; i < size; i++) {
                    String column = (String) columnNames.get(i);
                    String value = (String) row.get(column);
                    // Every requested column is stored with a non-null value. A column absent from
                    // the sheet becomes "", which later fails parseByte and drops the row.
                    record.put(column, value == null ? "" : value);
                    System.out.println("this is good--->cell value " + value);
                }
                String id = String.valueOf(record.get("id"));
                Object yearValue = record.get("year");
                o8.p_2.j(yearValue);
                // parseByte accepts only -128..127 with no fraction, so "200" or "" throws. The
                // whole row is then skipped and only a stack trace is printed.
                byte year = Byte.parseByte((String) yearValue);
                Object semValue = record.get("sem");
                o8.p_2.j(semValue);
                byte sem = Byte.parseByte((String) semValue);
                Object stdValue = record.get("std");
                o8.p_2.j(stdValue);
                byte std = Byte.parseByte((String) stdValue);
                Object divValue = record.get("div");
                o8.p_2.j(divValue);
                byte div = Byte.parseByte((String) divValue);
                Object subValue = record.get("sub");
                o8.p_2.j(subValue);
                byte sub = Byte.parseByte((String) subValue);
                String studentId = String.valueOf(record.get("studentId"));
                String note = String.valueOf(record.get("note"));
                notes.add(new NoteRecord(id, year, std, div, sem, studentId, Byte.valueOf(sub), note));
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        ub.n_2 holder = this.peldevanHolder;
        holder.i = notes;
        System.out.println("excel data is ---> " + notes);
        List parsedNotes = (List) holder.i;
        // notes is never null here, so the preview always opens, even for an empty list.
        x4.a_2.e0(ea.k_2.D(notesFragment), null, 0, new ImportPreviewCoroutine(parsedNotes, notesFragment, null), 3);
        return jb.i_2.a;
    }
}
