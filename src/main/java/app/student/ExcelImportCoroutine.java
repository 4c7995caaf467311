package app.student;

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

import app.model.StudentRecord;

public final class ExcelImportCoroutine extends ob.i_2 implements tb.e_2 {

    public final ub.n_2 result;
    public final ub.n_2 sourceHolder;
    public final StudentListFragment owner;

    public ExcelImportCoroutine(ub.n_2 result, StudentListFragment owner, ub.n_2 sourceHolder, mb.d_2 continuation) {
        super(2, continuation);
        this.result = result;
        this.owner = owner;
        this.sourceHolder = sourceHolder;
    }

    @Override
    public final mb.d_2 a(Object coroutine, mb.d_2 continuation) {
        return new ExcelImportCoroutine(result, owner, sourceHolder, continuation);
    }

    @Override
    public final Object e(Object scope, Object continuation) {
        ExcelImportCoroutine coroutine = (ExcelImportCoroutine) a(scope, (mb.d_2) continuation);
        jb.i_2 unit = jb.i_2.a;
        coroutine.k(unit);
        return unit;
    }

    @Override
    public final Object k(Object result) {
        x4.a_2.M0(result);

        InputStream inputStream = (InputStream) sourceHolder.i;
        List fieldNames = owner.fieldNames;

        List<StudentRecord> recordList = new ArrayList();
        List<Map<String, String>> data = new ArrayList();

        try (inputStream) {
            uf.s0_2 workbook = v1.d_2.c(inputStream);
            Iterator rowIterator = workbook.r().H();
            // The first row is the header. Its cell texts become the keys for every later row.
            uf.b0_2 header = (uf.b0_2) rowIterator.next();

            List<String> headers = new ArrayList();
            Iterator iterator = header.T();

            while (iterator.hasNext()) {
                uf.b_2 cell = (uf.b_2) iterator.next();
                headers.add(cell.h());
            }

            // The header row has already been taken from this iterator
            while (rowIterator.hasNext()) {
                uf.b0_2 row = (uf.b0_2) rowIterator.next();

                Map<String, String> rowData = new LinkedHashMap();
                // Cells are read by position up to the header count. Cells beyond the last header
                // are ignored, and missing cells become "". If two headers share a text, the later
                // column's value wins.
                for (int i = 0; i < headers.size(); i++) {
                    uf.b_2 cell = row.i0(i);
                    if (cell != null) {
                        // Formula cells use their evaluated result. Date-formatted numbers become
                        // dd-MM-yyyy.
                        if (cell.b() == uf.e_2.FORMULA) {
                            uf.f_2 cellValue = workbook.p0().c().a(cell);
                            if (cellValue.a == uf.e_2.STRING) { rowData.put(headers.get(i), cellValue.d);}
                            else if (cellValue.a == uf.e_2.NUMERIC) {
                                String value;
                                if (uf.p_2.i(cell)) {
                                    value = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(uf.p_2.e(cell.d()));
                                } else {
                                    // "#" drops decimals with half-even rounding: 12.0 gives "12",
                                    // 7.6 gives "8", 2.5 gives "2".
                                    value = new DecimalFormat("#").format(cell.d());
                                }
                                rowData.put(headers.get(i), value);
                            }
                            else {rowData.put(headers.get(i), "");}
                        } else {
                            String value = "";
                            uf.e_2 cellType = cell.b();
                            if (cellType != null) {
                                switch (cellType) {
                                    case STRING: value = cell.h(); break;
                                    case NUMERIC:
                                        if (uf.p_2.i(cell)) {
                                            value = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(uf.p_2.e(cell.d()));
                                        } else{value = new DecimalFormat("#").format(cell.d());}
                                        break;

                                    // Boolean, blank and error cells become "".
                                    default: value = "";
                                }
                            }
                            rowData.put(headers.get(i), value);
                        }
                    }
                    else { rowData.put(headers.get(i), "");}
                }
                data.add(rowData);
            }
            System.out.println("this is good--->data " + data);
            System.out.println("this is good--->name=>" + data.get(0).get("name")+"=");
            workbook.close();
        }
        catch (IOException e) {
            // Rows read before the failure stay in data and are still converted below. The stream
            // is closed either way.
            e.printStackTrace();
        }

        // Each field in fieldNames is looked up by header text. A field with no matching column
        // becomes "".
        for (Map rowData : data) {
            Map<String, String> recordData = new LinkedHashMap();
            try {
                Iterator iterator = fieldNames.iterator();

                while (iterator.hasNext()) {
                    String fieldName = (String) iterator.next();
                    String value = (String) rowData.get(fieldName);
                    recordData.put(fieldName, value == null ? "" : value);
                    System.out.println("this is good--->cell value " + value);
                }

                // Build the id from year, std, div and reg
                String id = recordData.get("year") +
                        recordData.get("std") +
                        recordData.get("div") +
                        "0" +
                        recordData.get("reg");

                // The id above puts a literal "0" between div and reg. Year 24, std 5, div 1 and
                // reg 103 give "24510103".
                String name = (String) recordData.get("name");
                if (name == null) {
                    name = "";
                }

                // An empty value, a value outside -128..127 or a non-integer throws here. The
                // catch below then skips the whole row.
                byte std = Byte.parseByte((String) recordData.get("std"));
                byte div = Byte.parseByte((String) recordData.get("div"));

                Byte roll1 = bc.h_2.T0((String) recordData.get("roll1"));
                Byte roll2 =  bc.h_2.T0((String) recordData.get("roll2"));

                String gender = (String) recordData.get("gender");
                String category = (String) recordData.get("category");

                // The round trip through Integer drops leading zeros: "0103" is stored as "103",
                // while the id keeps the cell text.
                Integer reg = Integer.parseInt((String) recordData.get("reg"));
                String regNumber =  String.valueOf(reg);

                byte year = Byte.parseByte((String) recordData.get("year"));
                String fName = (String) recordData.get("fName");
                String fPhone = (String) recordData.get("fPhone");
                String fWork = (String) recordData.get("fWork");

                String mName = (String) recordData.get("mName");
                String mPhone = (String) recordData.get("mPhone");
                // This value is never read from the sheet.
                String hPhone = null;
                String mTongue = (String) recordData.get("tongue");
                String medium = (String) recordData.get("medium");
                String dob = (String) recordData.get("dob");
                String address = (String) recordData.get("address");

                Integer weight1 = bc.h_2.W0((String) recordData.get("weight1"));
                Integer height1 = bc.h_2.W0((String) recordData.get("height1"));
                Integer weight2 = bc.h_2.W0((String) recordData.get("weight2"));
                Integer height2 = bc.h_2.W0((String) recordData.get("height2"));
                String saralId = (String) recordData.get("saralId");
                String minority = (String) recordData.get("minority");
                String uid = (String) recordData.get("uid");
                String birthplace = (String) recordData.get("birthPlace");
                String cast = (String) recordData.get("cast");
                String religion = (String) recordData.get("religion");
                String account = (String) recordData.get("account");
                String branch = (String) recordData.get("branch");
                String ifsc = (String) recordData.get("ifsc");
                String doa = (String) recordData.get("doa");
                String blood = (String) recordData.get("blood");

                StudentRecord student = new StudentRecord(
                        id, name, std, div, roll1, roll2, gender, category,
                        regNumber, year,
                        fName, fPhone, fWork, mName, mPhone, hPhone, mTongue,
                        medium, dob, address, weight1, height1, weight2, height2,
                        saralId, minority, uid, birthplace, cast, religion,
                        account, branch, ifsc, doa, blood);

                recordList.add(student);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }

        // result holds the list even when it is empty.
        this.result.i = recordList;
        System.out.println("excel data is ---> " + recordList);
        owner.liveData.h(this.result.i);

        return jb.i_2.a;
    }
}
