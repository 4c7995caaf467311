/*
 * Reads the first sheet of a spreadsheet from the InputStream in sourceHolder and turns each row
 * after the header into a map from header text to cell text. Each map is then matched against the
 * owner's fieldNames to build one Student, and a row whose numbers fail to parse is printed and
 * skipped. The finished list goes into the shared result reference and is posted to the owner's
 * liveData. invoke builds a fresh instance through create and runs its body in one call, returning
 * Unit.
 */
package app.student;
import kotlin.text.StringsKt;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.CellValue;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import androidx.room.RoomSQLiteQuery;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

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

import app.model.Student;

public final class ExcelImportCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Ref.ObjectRef result;
    public final Ref.ObjectRef sourceHolder;
    public final StudentListFragment owner;

    public ExcelImportCoroutine(Ref.ObjectRef result, StudentListFragment owner, Ref.ObjectRef sourceHolder, Continuation continuation) {
        super(2, continuation);
        this.result = result;
        this.owner = owner;
        this.sourceHolder = sourceHolder;
    }

    @Override
    public final Continuation create(Object coroutine, Continuation continuation) {
        return new ExcelImportCoroutine(result, owner, sourceHolder, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ExcelImportCoroutine coroutine = (ExcelImportCoroutine) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        InputStream inputStream = (InputStream) sourceHolder.element;
        // These are the header texts copied into each record. A listed name missing from the sheet
        // yields an empty string, and sheet columns that are not listed are dropped.
        List fieldNames = owner.fieldNames;

        List<Student> recordList = new ArrayList();
        List<Map<String, String>> data = new ArrayList();

        // The stream is closed when this block ends, on success or failure. Only IOException is
        // caught, so failures of other kinds leave the method before anything is posted.
        try (inputStream) {
            Workbook workbook = WorkbookFactory.create(inputStream);
            Iterator rowIterator = workbook.getSheetAt(0).iterator();
            // The first row is the header; an empty sheet makes next() throw
            // NoSuchElementException.
            Row header = (Row) rowIterator.next();

            List<String> headers = new ArrayList();
            Iterator iterator = header.cellIterator();

            while (iterator.hasNext()) {
                Cell cell = (Cell) iterator.next();
                // cellIterator skips undefined cells, so blanks are padded in to keep list index
                // equal to column index: headers in columns A and C give ["name", "", "std"].
                while (headers.size() < cell.getColumnIndex()) {
                    headers.add("");
                }
                headers.add(cell.getStringCellValue());
            }

            // The header row has already been taken from this iterator
            while (rowIterator.hasNext()) {
                Row row = (Row) rowIterator.next();

                Map<String, String> rowData = new LinkedHashMap();
                // Only columns that have a header are read. Several blank headers share the key
                // "", so the last such column wins.
                for (int i = 0; i < headers.size(); i++) {
                    Cell cell = row.getCell(i);
                    if (cell != null) {
                        if (cell.getCellType() == CellType.FORMULA) {
                            // Formula cells are evaluated to their current value. String results
                            // are kept, numeric ones are formatted as below, and any other result
                            // type is stored as an empty string.
                            CellValue cellValue = workbook.getCreationHelper().createFormulaEvaluator().evaluate(cell);
                            if (cellValue.getCellType() == CellType.STRING) { rowData.put(headers.get(i), cellValue.getStringValue());}
                            else if (cellValue.getCellType() == CellType.NUMERIC) {
                                String value;
                                // The date test reads the cell's number format, while the number
                                // comes from the evaluated result. Dates print as a two-digit day,
                                // two-digit month and four-digit year joined by dashes.
                                if (DateUtil.isCellDateFormatted(cell)) {
                                    value = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(DateUtil.getJavaDate(cellValue.getNumberValue()));
                                } else {
                                    // DecimalFormat("#") prints a whole number with no grouping,
                                    // rounding half to even: 12.0 gives "12", 3.6 gives "4" and
                                    // 2.5 gives "2".
                                    value = new DecimalFormat("#").format(cellValue.getNumberValue());
                                }
                                rowData.put(headers.get(i), value);
                            }
                            else {rowData.put(headers.get(i), "");}
                        } else {
                            String value = "";
                            CellType cellType = cell.getCellType();
                            if (cellType != null) {
                                switch (cellType) {
                                    case STRING: value = cell.getStringCellValue(); break;
                                    case NUMERIC:
                                        if (DateUtil.isCellDateFormatted(cell)) {
                                            value = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(DateUtil.getJavaDate(cell.getNumericCellValue()));
                                        } else{value = new DecimalFormat("#").format(cell.getNumericCellValue());}
                                        break;

                                    // Boolean, blank and error cells all become an empty string,
                                    // as does a null cell type.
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
            System.out.println("this is good--->name=>" + (data.isEmpty() ? null : data.get(0).get("name"))+"=");
            workbook.close();
        }
        catch (IOException e) {
            e.printStackTrace();
        }

        for (Map rowData : data) {
            Map<String, String> recordData = new LinkedHashMap();
            // Each row has its own try, so one bad row is dropped without stopping the rest.
            try {
                Iterator iterator = fieldNames.iterator();

                while (iterator.hasNext()) {
                    String fieldName = (String) iterator.next();
                    String value = (String) rowData.get(fieldName);
                    // Absent fields become "", so later lookups of listed names never return null.
                    recordData.put(fieldName, value == null ? "" : value);
                    System.out.println("this is good--->cell value " + value);
                }

                // Build the id from year, std, div and reg
                String id = recordData.get("year") +
                        recordData.get("std") +
                        recordData.get("div") +
                        "0" +
                        recordData.get("reg");

                // The id above joins the raw text, so year "24", std "5", div "1" and reg "37"
                // give "2451037". name falls back to "" only when "name" is not among fieldNames.
                String name = (String) recordData.get("name");
                if (name == null) {
                    name = "";
                }

                // Byte.parseByte accepts only -128 to 127. Blank or non-numeric std or div text
                // throws NumberFormatException, and the row is dropped.
                byte std = Byte.parseByte((String) recordData.get("std"));
                byte div = Byte.parseByte((String) recordData.get("div"));

                // Rolls are optional: blank, non-numeric or out-of-range text such as "300" gives
                // null instead of an exception.
                Byte roll1 = StringsKt.toByteOrNull((String) recordData.get("roll1"));
                Byte roll2 =  StringsKt.toByteOrNull((String) recordData.get("roll2"));

                String gender = (String) recordData.get("gender");
                String category = (String) recordData.get("category");

                // reg must parse as an int, and regNumber is its normalised text. A text cell
                // "0037" stores "37" here, while the id above kept "0037".
                Integer reg = Integer.parseInt((String) recordData.get("reg"));
                String regNumber =  String.valueOf(reg);

                byte year = Byte.parseByte((String) recordData.get("year"));
                String fName = (String) recordData.get("fName");
                String fPhone = (String) recordData.get("fPhone");
                String fWork = (String) recordData.get("fWork");

                String mName = (String) recordData.get("mName");
                String mPhone = (String) recordData.get("mPhone");
                String hPhone = null;
                String mTongue = (String) recordData.get("tongue");
                String medium = (String) recordData.get("medium");
                String dob = (String) recordData.get("dob");
                String address = (String) recordData.get("address");

                // Measurements are optional. Text like "45.5" gives null, while numeric cells have
                // already arrived rounded to whole numbers.
                Integer weight1 = StringsKt.toIntOrNull((String) recordData.get("weight1"));
                Integer height1 = StringsKt.toIntOrNull((String) recordData.get("height1"));
                Integer weight2 = StringsKt.toIntOrNull((String) recordData.get("weight2"));
                Integer height2 = StringsKt.toIntOrNull((String) recordData.get("height2"));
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

                // The arguments are positional, so their order must follow the Student
                // constructor's parameters.
                Student student = new Student(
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

        // The list is published through the shared reference first. postValue then hands it to the
        // LiveData's observers on the main thread, so this body can run off that thread.
        this.result.element = recordList;
        System.out.println("excel data is ---> " + recordList);
        owner.liveData.postValue(this.result.element);

        return Unit.INSTANCE;
    }
}
