/*
 * Builds the JSON that a web report page fetches through the reportData15 JavaScript bridge, for
 * the class selected in the current Setting (year, std, div, sem). The constructor fixes the
 * language and the label set once. reportData15 then gathers attendance, per-semester mark totals,
 * the subject list, the page header and the signers, and adds getMarkGradeList's per-subject
 * percentages and grades. Each section reads the Setting and the database handle from AppUtils and
 * ExecutorHelper itself, so all of them describe whichever class is selected when the call runs.
 * Missing marks and missing attendance months count as zero.
 */
package app.report;
import java.util.Arrays;

import app.classroom.StdDao;
import kotlin.collections.CollectionsKt;
import androidx.room.util.CursorUtil;
import app.db.ExecutorHelper;
import androidx.room.util.DBUtil;
import app.evaluation.EvaluationDao;
import app.evaluation.SubTotal;
import kotlin.jvm.internal.Intrinsics;
import app.model.Attendance;
import app.model.Evaluation;
import app.model.School;
import app.model.Setting;
import app.model.Std;
import app.model.Student;
import app.model.Subject;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import app.util.AppUtils;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.util.Log;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.Fragment;

import com.dravivik.cce.R;
import com.dravivik.cce.database.CCEDatabase;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ReportBuilder {
    /**
     * Used for preferences, database access, settings and string resources on every call.
     */
    public final Context context;
    /**
     * Students to report on, in output order; srNo follows this list's index.
     */
    public final List<Student> studentList;
    /**
     * Passed through unchanged as the "connection" field of the payload.
     */
    public final String connection;
    /**
     * Label set for the chosen language; it supplies the table heads, title, semester names,
     * std/div captions and signer captions.
     */
    public final JSONObject labels;
    /**
     * Starts as "en" and is replaced by the stored preference in the constructor; it also picks
     * the std names in the page header.
     */
    public String language;

    /**
     * Reads "my_lang" from the private "setting" preferences, defaulting to "en", and loads the
     * labels for that language once. A later change of language is not seen by an existing
     * builder.
     */
    public ReportBuilder(Context mContext, Fragment fragment, List<Student> studentList, String connection) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(studentList, "studentList");
        Intrinsics.checkNotNullParameter(connection, "connection");
        language = "en";
        this.context = mContext;
        this.studentList = studentList;
        this.connection = connection;

        SharedPreferences languagePref = mContext.getSharedPreferences("setting", Context.MODE_PRIVATE);
        String myLang = languagePref.getString("my_lang", "en");
        language = myLang;
        Intrinsics.checkNotNull(myLang);

        labels = AppUtils.getReportLabels(15, mContext, myLang);
    }

    // Treats a missing value as zero.
    public static double doubleOrZero(Double value) {
        // String.valueOf(null) gives "null", so only a null value maps to 0.0; any real value is
        // unboxed unchanged.
        return Intrinsics.areEqual(String.valueOf(value), "null") ? 0.0 : value.doubleValue();
    }

    /**
     * Exposed to page script when this object is registered as a WebView JavaScript interface;
     * WebView calls such methods on its own background thread, not the UI thread.
     */
    @JavascriptInterface
    public final String reportData15() throws IOException, JSONException {
        JSONObject jsonObject = new JSONObject();

        // The "th" and "th1" arrays are copied into the payload as tableHead and tableGunShreni
        // without change.
        JSONArray table_head = labels.getJSONArray("th");

        JSONArray table_gun_shreni = labels.getJSONArray("th1");

        CCEDatabase db = ExecutorHelper.getDatabase(context);
        Setting settings = AppUtils.getSetting(context);

        JSONArray studentArray = new JSONArray();

        getMarkGradeList();

        AppUtils.getMoreInfoList(context);

        List<Student> stdList = studentList;
        int length = stdList.size();
        for (int i = 0; i < length; i++) {
            Student student = stdList.get(i);

            Intrinsics.checkNotNull(db);
            // Null when the student has no attendance row; the sum below then becomes 0.
            Attendance a = db.getTalviviaDao().getByStudentId(student.getId());

            EvaluationDao studentDao = db.getEvaluationDao();
            byte std = settings.getStd();
            byte div = settings.getDiv();
            byte year = settings.getYear();

            studentDao.getClass();
            // Returns one row per (student, semester) for the whole class. Each subject row's
            // eleven marks are summed with nulls as 0, so subCount is the number of subject rows
            // and subTotal is their combined marks. Because the rows cover every student, they are
            // filtered by studentId further down.
            RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT studentId, sem, COUNT(subTotal) as subCount, SUM(subTotal) AS subTotal FROM (SELECT studentId, sem, sub, COALESCE(fe1, 0) + COALESCE(fe2, 0) + COALESCE(fe3, 0) + COALESCE(fe4, 0) + COALESCE(fe5, 0) + COALESCE(fe6, 0) + COALESCE(fe7, 0) + COALESCE(fe8, 0) + COALESCE(se1, 0) + COALESCE(se2, 0) + COALESCE(se3, 0) AS subTotal FROM tEvaluation WHERE year = ? AND std = ? AND div = ?) GROUP BY studentId, sem", 3);
            _statement.bindLong(1, year);
            _statement.bindLong(2, std);
            _statement.bindLong(3, div);


            RoomDatabase roomDatabase = (RoomDatabase) studentDao.database;
            // Room rejects this blocking query inside a suspending transaction; the cursor and
            // statement are released in the finally block even if reading fails.
            roomDatabase.assertNotSuspendingTransaction();
            Cursor _cursor = DBUtil.query(roomDatabase, _statement, false, null);

            ArrayList<SubTotal> result;
            try {
                String tmp;
                result = new ArrayList<>(_cursor.getCount());

                while(_cursor.moveToNext()) {
                    if (_cursor.isNull(0)) {
                        tmp = null;
                    } else {
                        tmp = _cursor.getString(0);
                    }

                    // Column order matches the SELECT: studentId, sem, subCount, subTotal.
                    SubTotal item = new SubTotal(tmp, (byte) _cursor.getShort(1), _cursor.getInt(2), _cursor.getInt(3));

                    result.add(item);
                }
            } finally {
                _cursor.close();
                _statement.release();
            }

            JSONObject marks = new JSONObject();
            try {
                // srNo is the zero-based list index, not a roll number.
                marks.put("srNo", i);
                marks.put("studentName", student.getName());
                marks.put("studentId", student.getId());
                // The roll number is always the semester 2 one, whatever semester is selected.
                marks.put("studentRollNo", student.getRollNoSem2());

                // Twelve monthly values are added, each null month and a missing Attendance row
                // counting as 0.
                double at = doubleOrZero(a != null ? a.getJun() : null) +
                        doubleOrZero(a != null ? a.getJul() : null) +
                        doubleOrZero(a != null ? a.getAug() : null) +
                        doubleOrZero(a != null ? a.getSep() : null) +
                        doubleOrZero(a != null ? a.getOct() : null) +
                        doubleOrZero(a != null ? a.getNov() : null) +
                        doubleOrZero(a != null ? a.getDec() : null) +
                        doubleOrZero(a != null ? a.getJan() : null) +
                        doubleOrZero(a != null ? a.getFeb() : null) +
                        doubleOrZero(a != null ? a.getMar() : null) +
                        doubleOrZero(a != null ? a.getApr() : null) +
                        doubleOrZero(a != null ? a.getMay() : null);
                marks.put("attendance", at);

                ArrayList<SubTotal> aFilter = new ArrayList<>();
                for (SubTotal it : result) {
                    // GROUP BY studentId, sem leaves at most one matching row per semester, so
                    // first() below takes that row.
                    if (Intrinsics.areEqual(it.studentId, student.getId()) && it.sem == 1) {
                        aFilter.add(it);
                    }
                }

                ArrayList<SubTotal> bFilter = new ArrayList<>();
                for (SubTotal it : result) {
                    if (Intrinsics.areEqual(it.studentId, student.getId()) && it.sem == 2) {
                        bFilter.add(it);
                    }
                }

                // A semester with no evaluation rows gets total 0 and divider 1, which keeps the
                // divisions below from dividing by zero.
                int at11 = aFilter.isEmpty() ? 0 : ((SubTotal) CollectionsKt.first(aFilter)).subTotal;
                int at12 = bFilter.isEmpty() ? 0 : ((SubTotal) CollectionsKt.first(bFilter)).subTotal;
                marks.put("total1", at11);
                marks.put("total2", at12);

                int divider1 = aFilter.isEmpty() ? 1 : ((SubTotal) CollectionsKt.first(aFilter)).subCount;
                int divider2 = bFilter.isEmpty() ? 1 : ((SubTotal) CollectionsKt.first(bFilter)).subCount;
                // Integer averages feed the grades while the decimal averages feed the percent
                // text. Example: total 451 over 6 subjects gives at21 = 75 for the grade and
                // "75.2" for percent1.
                int at21 = at11 / divider1;
                int at22 = at12 / divider2;
                DecimalFormat df = new DecimalFormat("0.0");
                String st1 = df.format((double)at11 / (double)divider1);
                String st2 = df.format((double)at12 / (double) divider2);
                Intrinsics.checkNotNullExpressionValue(st1, "st1");
                marks.put("percent1", AppUtils.formatNumber(st1));
                Intrinsics.checkNotNullExpressionValue(st2, "st2");
                marks.put("percent2", AppUtils.formatNumber(st2));
                marks.put("totalGrade1", AppUtils.getGrade(context, at21));
                marks.put("totalGrade2", AppUtils.getGrade(context, at22));
            } catch (JSONException e1) {
                e1.printStackTrace();
            }

            studentArray.put(marks);
        }

        jsonObject.put("studentList", studentArray);

        Setting settingsSubject = AppUtils.getSetting(context);
        CCEDatabase dbSubject = ExecutorHelper.getDatabase(context);
        Intrinsics.checkNotNull(dbSubject);

        ArrayList<Subject> subject = dbSubject.getNoteDao().getSubjectList(settingsSubject.getStd(), settingsSubject.getDiv(),settingsSubject.getYear());

        JSONArray subArr = new JSONArray();

        int subListLength = subject.size();

        for (int i = 0; i < subListLength; i++) {
            Subject subjectModel = subject.get(i);
            JSONObject subObj = new JSONObject();
            try {
                // A subject whose formative value is null still adds an empty object, so subArr
                // keeps one entry per subject.
                if (subjectModel.getFormative() != null) {
                    subObj.put("subjectName", subjectModel.getSubjectRegular());
                    subObj.put("subjectCode", Byte.valueOf(subjectModel.getSubjectCode()));
                }

            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            subArr.put(subObj);

        }

        JSONObject logObject = new JSONObject();
        logObject.put("subjectList", subArr);
        System.out.println("json-->"+logObject);

        jsonObject.put("subjectList", subArr);

        JSONObject note_page_head = new JSONObject();
        Setting settingsHead = AppUtils.getSetting(context);
        // The report_year_3 resource is used as a format string with the formatted year as its
        // single argument.
        String pageYear = String.format(context.getString(R.string.report_year_3), Arrays.copyOf(new Object[]{AppUtils.formatYear(settingsHead.getYear())}, 1));
        CCEDatabase dbHead = ExecutorHelper.getDatabase(context);
        Intrinsics.checkNotNull(dbHead);
        School school = dbHead.getWorkingDaysDao().getByYear(settingsHead.getYear());
        try {
            // Throws NullPointerException rather than JSONException when no School row exists for
            // the year, so the catch below does not cover that case.
            note_page_head.put("schoolName", school.getName());
            note_page_head.put("schoolUdise", school.getUdise());
            note_page_head.put("org", school.getOrg());
            note_page_head.put("motto", school.getMotto());
            note_page_head.put("pageYear", pageYear);
            note_page_head.put("pageTitle", labels.get("title"));
            // Picks the label key "sem1" or "sem2" from the current semester.
            note_page_head.put("pageSem", labels.get("sem" + settingsHead.getSem()));
            String a = String.valueOf(labels.get("std"));
            Intrinsics.checkNotNull(language);
            // std is one-based: std 1 takes the first name in the list, and std 0 would throw an
            // index exception.
            Object std_list = AppUtils.getStdNames(language).get((int) settingsHead.getStd() - 1);
            String div = String.valueOf(labels.get("div"));
            String div_list = getDivisionLetter();
            note_page_head.put("pageStdDiv", a + ": " + std_list + ", " + div + ": " + div_list);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        String logObject1 = "-->" + new JSONObject().put("notePageHeader", note_page_head);
        System.out.println(logObject1);

        jsonObject.put("pageHead", note_page_head);
        jsonObject.put("tableHead", table_head);
        jsonObject.put("tableGunShreni", table_gun_shreni);
        // Builds the mark and grade list afresh, with its own queries.
        jsonObject.put("markGradeList", getMarkGradeList());

        Setting settings1 = AppUtils.getSetting(context);
        CCEDatabase db1 = ExecutorHelper.getDatabase(context);
        Intrinsics.checkNotNull(db1);

        School school1 = db1.getWorkingDaysDao().getByYear(settings1.getYear());
        StdDao teacherDao1 = db1.getSubTeacherDao();
        // The key concatenates the decimal year, std and div, for example year 24, std 7, div 2
        // give "2472"; getDivisionLetter builds the same key.
        String stdKey1 = "" + settings1.getYear() + settings1.getStd() + settings1.getDiv();
        String std_teacher1 = teacherDao1.getSem1Teacher(stdKey1);
        StdDao teacherDao2 = db1.getSubTeacherDao();
        String stdKey2 = "" + settings1.getYear() + settings1.getStd() + settings1.getDiv();
        String std_teacher2 = teacherDao2.getSem2Teacher(stdKey2);
        JSONObject signer = new JSONObject();
        try {
            // Semester 1 picks hm1 and the semester 1 teacher; any other semester value picks hm2
            // and the semester 2 teacher.
            if (settings1.getSem() == 1) {
                signer.put("hm", school1.getHm1());
                signer.put("teacher", std_teacher1);
            } else {
                signer.put("hm", school1.getHm2());
                signer.put("teacher", std_teacher2);


            }
            signer.put("hm_label", labels.get("hmSign"));
            signer.put("teacher_label", labels.get("teacherSign"));
        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        jsonObject.put("signer", signer);

        jsonObject.put("pageMargin", AppUtils.getPageMargin(context, 5));

        jsonObject.put("connection", connection);

        // Logs the JSON in chunks of 3200 characters.
        String jsonString = String.valueOf(jsonObject);
        int jsonLength = jsonString.length();

        int end;
        // Each log line holds at most 3200 characters. Example: 7000 characters are logged as
        // 0–3200, 3200–6400 and 6400–7000.
        for(int i = 0; i < jsonLength; i = end) {
            end = i + 3200;
            String chunk = jsonString.substring(i, Math.min(jsonLength, end));
            Intrinsics.checkNotNullExpressionValue(chunk, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            Log.d("reportdata15->", chunk);
        }

        String jsonText = jsonObject.toString();
        Intrinsics.checkNotNullExpressionValue(jsonText, "jsonObject.toString()");
        return jsonText;
    }



    /**
     * Loads every evaluation row of the selected class in id order and turns each into a
     * percentage of the subject's maximum (formative plus summative), with a grade. The output has
     * one object per evaluation row, carrying subject id, student id and semester so the page can
     * match them.
     */
    public final JSONArray getMarkGradeList() {

        CCEDatabase db = ExecutorHelper.getDatabase(context);
        Setting settings = AppUtils.getSetting(context);
        Intrinsics.checkNotNull(db);
        EvaluationDao evaluationDao = db.getEvaluationDao();
        byte std = settings.getStd();
        byte div = settings.getDiv();
        byte year = settings.getYear();

        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM tEvaluation WHERE std=? AND div=? AND year=? ORDER BY id ASC", 3);
        _statement.bindLong(1, std);
        _statement.bindLong(2, div);
        _statement.bindLong(3, year);
        RoomDatabase roomDatabase = (RoomDatabase) evaluationDao.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(roomDatabase, _statement, false, null);

        ArrayList<Evaluation> evaluationAll;
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int yearIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
            int semIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sem");
            int stdIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "std");
            int divIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "div");
            int subIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sub");
            int studentIdIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "studentId");
            int fe1Index = CursorUtil.getColumnIndexOrThrow(_cursor, "fe1");
            int fe2Index = CursorUtil.getColumnIndexOrThrow(_cursor, "fe2");
            int fe3Index = CursorUtil.getColumnIndexOrThrow(_cursor, "fe3");
            int fe4Index = CursorUtil.getColumnIndexOrThrow(_cursor, "fe4");
            int fe5Index = CursorUtil.getColumnIndexOrThrow(_cursor, "fe5");
            int fe6Index = CursorUtil.getColumnIndexOrThrow(_cursor, "fe6");
            int fe7Index = CursorUtil.getColumnIndexOrThrow(_cursor, "fe7");
            int fe8Index = CursorUtil.getColumnIndexOrThrow(_cursor, "fe8");
            int se1Index = CursorUtil.getColumnIndexOrThrow(_cursor, "se1");
            int se2Index = CursorUtil.getColumnIndexOrThrow(_cursor, "se2");
            int se3Index = CursorUtil.getColumnIndexOrThrow(_cursor, "se3");
            evaluationAll = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                String id = _cursor.isNull(idIndex) ? null : _cursor.getString(idIndex);
                // Integer columns are read as short and narrowed to byte, so stored values are
                // expected to fit in a byte.
                byte rowYear = (byte) _cursor.getShort(yearIndex);
                byte rowSem = (byte) _cursor.getShort(semIndex);
                byte rowStd = (byte) _cursor.getShort(stdIndex);
                byte rowDiv = (byte) _cursor.getShort(divIndex);
                byte rowSub = (byte) _cursor.getShort(subIndex);
                String studentId = _cursor.isNull(studentIdIndex) ? null : _cursor.getString(studentIdIndex);
                // A null mark column stays null here and counts as 0 later in sumMarks.
                Byte fe1 = _cursor.isNull(fe1Index) ? null : Byte.valueOf((byte) _cursor.getShort(fe1Index));
                Byte fe2 = _cursor.isNull(fe2Index) ? null : Byte.valueOf((byte) _cursor.getShort(fe2Index));
                Byte fe3 = _cursor.isNull(fe3Index) ? null : Byte.valueOf((byte) _cursor.getShort(fe3Index));
                Byte fe4 = _cursor.isNull(fe4Index) ? null : Byte.valueOf((byte) _cursor.getShort(fe4Index));
                Byte fe5 = _cursor.isNull(fe5Index) ? null : Byte.valueOf((byte) _cursor.getShort(fe5Index));
                Byte fe6 = _cursor.isNull(fe6Index) ? null : Byte.valueOf((byte) _cursor.getShort(fe6Index));
                Byte fe7 = _cursor.isNull(fe7Index) ? null : Byte.valueOf((byte) _cursor.getShort(fe7Index));
                Byte fe8 = _cursor.isNull(fe8Index) ? null : Byte.valueOf((byte) _cursor.getShort(fe8Index));
                Byte se1 = _cursor.isNull(se1Index) ? null : Byte.valueOf((byte) _cursor.getShort(se1Index));
                Byte se2 = _cursor.isNull(se2Index) ? null : Byte.valueOf((byte) _cursor.getShort(se2Index));
                Byte se3 = _cursor.isNull(se3Index) ? null : Byte.valueOf((byte) _cursor.getShort(se3Index));
                evaluationAll.add(new Evaluation(id, rowYear, rowSem, rowStd, rowDiv, rowSub, studentId,
                        fe1, fe2, fe3, fe4, fe5, fe6, fe7, fe8, se1, se2, se3));
            }
        } finally {
            _cursor.close();
            _statement.release();
        }

        JSONArray markGradeArr = new JSONArray();
        int arrLength = evaluationAll.size();

        for (int i = 0; i < arrLength; i++) {
            Evaluation evaluation = evaluationAll.get(i);
            // A missing subject, formative maximum or summative maximum counts as 0.
            Subject subject = db.getNoteDao().getSubject(settings.getStd(), settings.getDiv(), evaluation.getSubjectId(), settings.getYear());
            JSONObject markGradeObj = new JSONObject();
            Byte marksValue = subject != null ? subject.getFormative() : null;
            byte formativeMarks = marksValue != null ? marksValue : 0;
            byte summativeMarks;
            if (subject != null && subject.getSummative() != null) {
                marksValue = subject.getSummative();
                Intrinsics.checkNotNull(marksValue);
                summativeMarks = marksValue;
            } else {
                summativeMarks = 0;
            }

            double total = (double)(formativeMarks + summativeMarks);
            try {
                markGradeObj.put("feseSubjectId", Byte.valueOf(evaluation.getSubjectId()));
                markGradeObj.put("feseStudentId", evaluation.getStudentId());
                markGradeObj.put("sem", Byte.valueOf(evaluation.getSem()));
                // Example: marks summing to 36 with formative 20 and summative 30 give round(36 /
                // 50 * 100) = 72, which is then graded.
                long weight = Math.round((double)sumMarks(evaluation) / total * 100.0D);
                markGradeObj.put("tet", weight);
                markGradeObj.put("grade", AppUtils.getGrade(context,(int) weight));
            } catch (JSONException e1) {
                e1.printStackTrace();
            }

            markGradeArr.put(markGradeObj);

        }

        return markGradeArr;
    }

    /**
     * The byte values are promoted to int before adding, so eleven marks cannot overflow the sum.
     */
    public static int sumMarks(Evaluation evaluation) {
        return byteOrZero(evaluation.getFe1()) +
                byteOrZero(evaluation.getFe2()) +
                byteOrZero(evaluation.getFe3()) +
                byteOrZero(evaluation.getFe4()) +
                byteOrZero(evaluation.getFe5()) +
                byteOrZero(evaluation.getFe6()) +
                byteOrZero(evaluation.getFe7()) +
                byteOrZero(evaluation.getFe8()) +
                byteOrZero(evaluation.getSe1()) +
                byteOrZero(evaluation.getSe2()) +
                byteOrZero(evaluation.getSe3());
    }

    // Treats a missing mark as zero.
    public static byte byteOrZero(Byte value) {
        // String.valueOf(null) gives "null", so only a null value maps to 0.
        return Intrinsics.areEqual(String.valueOf(value), "null") ? (byte)0 : value.byteValue();
    }

    /**
     * Looks up the class record by the year+std+div key and returns its division letter, or "-"
     * when the database, the DAO, the record or the letter is null.
     */
    public final String getDivisionLetter() {

        Setting settings = AppUtils.getSetting(context);
        String stdKey = "" + settings.getYear() + settings.getStd() + settings.getDiv();
        CCEDatabase db = ExecutorHelper.getDatabase(context);

        StdDao stdDao;
        Std subList;
        String subListString;
        if (db != null && (stdDao = db.getSubTeacherDao()) != null && (subList = stdDao.getById(stdKey)) != null) {
            subListString = subList.getDivLetter();
        } else {
            subListString = null;
        }

        return subListString != null ? subListString : "-";

    }


}
