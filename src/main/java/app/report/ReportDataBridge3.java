/*
 * Builds the JSON document that a WebView report page reads through reportData10. That document
 * holds, for each student in the list given at construction, per-semester subject grades and
 * notes, followed by the class's subject list, a page header and labels from the report template.
 * The class is picked by the year, standard and division in the current setting. The language
 * preference is read once in the constructor and fixes both the template and the standards list.
 * getGrades and getNotes run their own Room queries; getNotes rejects the main thread, so
 * reportData10 must be called off it.
 */
package app.report;
import java.util.Arrays;

import app.classroom.StdDao;
import app.db.ExecutorHelper;
import androidx.room.util.DBUtil;
import app.evaluation.EvaluationDao;
import app.model.Evaluation;
import app.model.Notes;
import app.model.Setting;
import app.model.Std;
import app.model.Student;
import app.model.Subject;
import app.model.Peldevan;
import app.notes.NoteDao;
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
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;

public final class ReportDataBridge3 {
    public final Context context;

    /**
     * Passed through unchanged into the payload under the "connection" key.
     */
    public final String connection;

    /**
     * Built once in the constructor for report number 10; supplies the "sem", "label", "std" and
     * "div" entries used when the page header and labels are assembled.
     */
    public final JSONObject reportTemplate;

    /**
     * Raw list of Student objects; its order sets each student's srNo in the payload.
     */
    public final List students;

    public String language;

    /**
     * The template is built from the language read here, so a later change to the language field
     * does not rebuild reportTemplate.
     */
    public ReportDataBridge3(Context mContext, Fragment fragment, List<? extends Student> studentList, String connection) {
        this.context = mContext;
        this.students = studentList;
        this.connection = connection;

        this.language = "en";
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("setting", 0);
        // Falls back to "en" when the "setting" preferences have no "my_lang" entry.
        this.language = sharedPreferences.getString("my_lang", "en");
        JSONObject templateFor = AppUtils.buildTemplate(10, mContext, language);
        this.reportTemplate = templateFor;
    }

    /**
     * Adds the eight fe marks and the three se marks, counting a missing mark as zero. For
     * example, fe1=5, fe2=null and se1=20 with the rest null give 25.
     */
    public static int totalMarks(Evaluation ev) {
        int feSum = nullToZero(ev.getFe1()) + nullToZero(ev.getFe2()) + nullToZero(ev.getFe3())
                 + nullToZero(ev.getFe4()) + nullToZero(ev.getFe5()) + nullToZero(ev.getFe6())
                + nullToZero(ev.getFe7()) + nullToZero(ev.getFe8());
        return feSum + nullToZero(ev.getSe1()) + nullToZero(ev.getSe2()) + nullToZero(ev.getSe3());
    }

    /**
     * Detects null by comparing String.valueOf(value) with "null" and otherwise unboxes, so null
     * gives 0 and 7 gives 7.
     */
    public static byte nullToZero(Byte value) {
        return String.valueOf(value).equals("null") ? 0 : (byte) value;
    }

    public final String getDivisionLetter() {
        Context mContext = context;
        Setting setting = AppUtils.getSetting(mContext);
        // The key joins year, standard and division with no separator; for example, 23, 5 and 1
        // give "2351".
        String key = (setting.getYear()) + "" + (setting.getStd()) + (setting.getDiv());
        CCEDatabase db = ExecutorHelper.getDatabase(mContext);
        Std std = null;
        if (db != null) {
            StdDao stdDao = db.getSubTeacherDao();
            if (stdDao != null) {
                std = stdDao.getById(key);
            }
        }

        // "-" is returned when the Std row is not found, when its division letter is null, or when
        // the database or DAO is null.
        String divLetter;
        if (std == null) {
            divLetter = "-";
        } else {
            divLetter = std.getDivLetter();
            if (divLetter == null) {
                divLetter = "-";
            }
        }

        return divLetter;
    }

    /**
     * Returns a JSON object keyed "note-<sem>-<subjectId>" that holds only notes whose subject
     * code is in getSubjectCodesOfCategory. Rows arrive ordered by sub, and a later row with the
     * same semester and subject replaces the earlier value.
     */
    public final JSONObject getNotes(String studentId) {
        CCEDatabase database = ExecutorHelper.getDatabase(context);
        NoteDao noteDao = database.getNoteDao();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tNote WHERE studentId=? ORDER BY sub ASC", 1);
        // A null id binds SQL NULL, and "studentId=NULL" matches no row, so the result is an empty
        // object.
        if (studentId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, studentId);
        }
        ((RoomDatabase) noteDao.database).assertNotMainThread();
        Cursor cursor = DBUtil.query((RoomDatabase) noteDao.database, query, false, null);
        ArrayList items;
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int yearIndex = CursorUtil.getColumnIndexOrThrow(cursor, "year");
            int stdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "std");
            int divIndex = CursorUtil.getColumnIndexOrThrow(cursor, "div");
            int semIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sem");
            int studentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "studentId");
            int subIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sub");
            int noteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "note");
            items = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                // Integer columns are read as short and narrowed to byte, so a stored 200 becomes
                // -56.
                byte year = (byte) cursor.getShort(yearIndex);
                byte std = (byte) cursor.getShort(stdIndex);
                byte div = (byte) cursor.getShort(divIndex);
                byte sem = (byte) cursor.getShort(semIndex);
                String rowStudentId = cursor.isNull(studentIdIndex) ? null : cursor.getString(studentIdIndex);
                // sub stays null for a NULL column so that Notes can tell "no subject" apart from
                // subject 0.
                Byte sub = cursor.isNull(subIndex) ? null : Byte.valueOf((byte) cursor.getShort(subIndex));
                String note = cursor.isNull(noteIndex) ? null : cursor.getString(noteIndex);
                items.add(new Notes(id, year, std, div, sem, rowStudentId, sub, note));
            }
        } finally {
            // Closing the cursor and releasing the query back to Room's pool happen even when a
            // column lookup throws; the query must not be used after release.
            cursor.close();
            query.release();
        }
        JSONObject notes = new JSONObject();
        int index = 0;

        for (int count = items.size(); index < count; ++index) {
            Notes peldevan = (Notes) items.get(index);

            try {
                // The category list is rebuilt for every note row, so each row repeats the subject
                // and category reads.
                if (this.getSubjectCodesOfCategory().contains(peldevan.getSubjectId())) {
                    // A note for semester 2, subject 4 is stored under "note-2-4".
                    notes.put("note-" + peldevan.getSem() + "-" + peldevan.getSubjectId(), peldevan.getNote());
                }
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
        return notes;
    }

    /**
     * Returns a JSON object keyed "grade-<sem>-<subjectId>", with each evaluation row turned into
     * a grade from its total marks. Unlike notes, grades are not filtered by subject category.
     * Rows are read in id order, so a later row for the same semester and subject wins.
     */
    public final JSONObject getGrades(String studentId) {
        Context mContext = context;
        CCEDatabase db = ExecutorHelper.getDatabase(mContext);
        EvaluationDao studentDao = db.getEvaluationDao();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tEvaluation WHERE studentId=? ORDER BY id ASC", 1);
        if (studentId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, studentId);
        }
        RoomDatabase roomDb = (RoomDatabase) studentDao.database;
        // Only the suspending-transaction check runs here; the main-thread check made in getNotes
        // is not repeated.
        roomDb.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(roomDb, query, false, null);
        ArrayList evaluations;
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int yearIndex = CursorUtil.getColumnIndexOrThrow(cursor, "year");
            int semIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sem");
            int stdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "std");
            int divIndex = CursorUtil.getColumnIndexOrThrow(cursor, "div");
            int subIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sub");
            int studentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "studentId");
            int fe1Index = CursorUtil.getColumnIndexOrThrow(cursor, "fe1");
            int fe2Index = CursorUtil.getColumnIndexOrThrow(cursor, "fe2");
            int fe3Index = CursorUtil.getColumnIndexOrThrow(cursor, "fe3");
            int fe4Index = CursorUtil.getColumnIndexOrThrow(cursor, "fe4");
            int fe5Index = CursorUtil.getColumnIndexOrThrow(cursor, "fe5");
            int fe6Index = CursorUtil.getColumnIndexOrThrow(cursor, "fe6");
            int fe7Index = CursorUtil.getColumnIndexOrThrow(cursor, "fe7");
            int fe8Index = CursorUtil.getColumnIndexOrThrow(cursor, "fe8");
            int se1Index = CursorUtil.getColumnIndexOrThrow(cursor, "se1");
            int se2Index = CursorUtil.getColumnIndexOrThrow(cursor, "se2");
            int se3Index = CursorUtil.getColumnIndexOrThrow(cursor, "se3");
            evaluations = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                byte year = (byte) cursor.getShort(yearIndex);
                byte sem = (byte) cursor.getShort(semIndex);
                byte std = (byte) cursor.getShort(stdIndex);
                byte div = (byte) cursor.getShort(divIndex);
                byte sub = (byte) cursor.getShort(subIndex);
                String rowStudentId = cursor.isNull(studentIdIndex) ? null : cursor.getString(studentIdIndex);
                // The fe and se marks stay null for NULL columns, and totalMarks counts them as
                // zero.
                Byte fe1 = cursor.isNull(fe1Index) ? null : Byte.valueOf((byte) cursor.getShort(fe1Index));
                Byte fe2 = cursor.isNull(fe2Index) ? null : Byte.valueOf((byte) cursor.getShort(fe2Index));
                Byte fe3 = cursor.isNull(fe3Index) ? null : Byte.valueOf((byte) cursor.getShort(fe3Index));
                Byte fe4 = cursor.isNull(fe4Index) ? null : Byte.valueOf((byte) cursor.getShort(fe4Index));
                Byte fe5 = cursor.isNull(fe5Index) ? null : Byte.valueOf((byte) cursor.getShort(fe5Index));
                Byte fe6 = cursor.isNull(fe6Index) ? null : Byte.valueOf((byte) cursor.getShort(fe6Index));
                Byte fe7 = cursor.isNull(fe7Index) ? null : Byte.valueOf((byte) cursor.getShort(fe7Index));
                Byte fe8 = cursor.isNull(fe8Index) ? null : Byte.valueOf((byte) cursor.getShort(fe8Index));
                Byte se1 = cursor.isNull(se1Index) ? null : Byte.valueOf((byte) cursor.getShort(se1Index));
                Byte se2 = cursor.isNull(se2Index) ? null : Byte.valueOf((byte) cursor.getShort(se2Index));
                Byte se3 = cursor.isNull(se3Index) ? null : Byte.valueOf((byte) cursor.getShort(se3Index));
                evaluations.add(new Evaluation(id, year, sem, std, div, sub, rowStudentId,
                        fe1, fe2, fe3, fe4, fe5, fe6, fe7, fe8, se1, se2, se3));
            }
        } finally {
            cursor.close();
            query.release();
        }
        JSONObject grades = new JSONObject();
        int index = 0;

        for (int count = evaluations.size(); index < count; ++index) {
            Evaluation ev = (Evaluation) evaluations.get(index);

            try {
                String gradeKey = "grade-" + ev.getSem() + "-" + ev.getSubjectId();
                // For example, semester 1 and subject 3 with fe marks summing to 30 and se marks
                // to 40 store formatGrade(70) under "grade-1-3".
                int marks = totalMarks(ev);
                String grade = AppUtils.formatGrade(mContext, marks);
                grades.put(gradeKey, grade);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }

        return grades;
    }

    /**
     * Pairs the class's subjects with getAllVishays entries by list position and keeps a subject's
     * code when the entry at the same index has category "001". Subjects [A, B, C] with categories
     * ["001", "002", "001"] give the codes of A and C. The vishays list must be at least as long
     * as the subject list, or get throws IndexOutOfBoundsException.
     */
    public final ArrayList getSubjectCodesOfCategory() {
        Context mContext = context;
        Setting setting = AppUtils.getSetting(mContext);
        CCEDatabase db = ExecutorHelper.getDatabase(mContext);

        ArrayList vishays = db.getPeldevanDao().getAllVishays();
        ArrayList subjects = db.getNoteDao().getSubjects(setting.getStd(), setting.getDiv(), setting.getYear());
        ArrayList sujectList = new ArrayList();
        int index = 0;
        for (int count = subjects.size(); index < count; ++index) {
            Subject subject = (Subject) subjects.get(index);
            Peldevan peldevan = (Peldevan) vishays.get(index);
            try {
                // never taken; keeps the JSONException handler valid for the compiler
                if (false) {
                    throw (JSONException) null;
                }
                String for_main = "001";
                if (for_main.equals(peldevan.getPeldevanCategory())) {
                    sujectList.add(subject.getSubjectCode());
                }
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
        return sujectList;
    }

    @JavascriptInterface
    public final String reportData10() throws IOException, JSONException {
        Context mContext = context;
        Setting setting = AppUtils.getSetting(mContext);
        JSONArray semester_label = reportTemplate.getJSONArray("sem");
        Object table_head_label = reportTemplate.get("label");
        JSONArray stuArray = new JSONArray();
        int studentCount = students.size();
        int next = 0;
        while (next < studentCount) {
            int j = next++;
            Student stu = (Student) students.get(j);
            JSONObject studentJson = new JSONObject();

            try {
                // srNo is the zero-based list position, so the first student gets 0.
                studentJson.put("srNo", j);
                studentJson.put("name", stu.getName());
                studentJson.put("id", stu.getId());
                studentJson.put("roll1", stu.getRollNoSem1());
                studentJson.put("roll2", stu.getRollNoSem2());
                String id = stu.getId();
                // Each student costs one evaluation query and one note query; the note query also
                // triggers category lookups.
                studentJson.put("grades", this.getGrades(id));
                studentJson.put("notes", this.getNotes(id));
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
            // The student object is added even when a put failed, so it may lack the later keys.
            stuArray.put(studentJson);
        }

        JSONObject stuListJson = new JSONObject();
        stuListJson.put("stuList", stuArray);

        setting = AppUtils.getSetting(mContext);
        CCEDatabase database = ExecutorHelper.getDatabase(mContext);
        ArrayList vishays = database.getPeldevanDao().getAllVishays();
        ArrayList subjects = database.getNoteDao().getSubjects(setting.getStd(), setting.getDiv(), setting.getYear());
        int j = 0;
        JSONArray subAr = new JSONArray();

        for (int subjectCount = subjects.size(); j < subjectCount; ++j) {
            Subject subject = (Subject) subjects.get(j);
            // Uses the same positional pairing of subjects and categories as
            // getSubjectCodesOfCategory, with the same length requirement.
            Peldevan peldevan = (Peldevan) vishays.get(j);
            JSONObject value = new JSONObject();
            try {
                String catagory = peldevan.getPeldevanCategory();
                value.put("subName", subject.getSubjectRegular());
                value.put("subCategory", catagory);
                // The code is boxed as a Byte so that it serialises as a JSON number.
                value.put("subCode", Byte.valueOf(subject.getSubjectCode()));
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
            subAr.put(value);
        }

        JSONObject subjectListJson = new JSONObject();
        // subjectListJson only goes to standard output; the payload gets subAr directly under
        // "subList".
        subjectListJson.put("subjectList", subAr);
        String subjectLog = "json-->" + subjectListJson;
        System.out.println(subjectLog);
        stuListJson.put("subList", subAr);
        JSONObject pageHead = new JSONObject();
        setting = AppUtils.getSetting(mContext);

        try {
            CCEDatabase date_db = ExecutorHelper.getDatabase(mContext);
            // If no working-days row exists for the year, getByYear's result is null and the
            // resulting NullPointerException is not caught here, so it leaves the method.
            String udise = date_db.getWorkingDaysDao().getByYear(setting.getYear()).getUdise();
            pageHead.put("udise", udise);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

        String report_year = mContext.getString(R.string.report_year_3);
        // The report_year_3 resource is used as a format string with the formatted year as its
        // single argument.
        String pageYear = String.format(report_year, Arrays.copyOf(new Object[]{AppUtils.formatYear(setting.getYear())}, 1));

        try {
            pageHead.put("pageYear", pageYear);
            JSONArray semArray = reportTemplate.getJSONArray("sem");
            // Settings count semesters from 1 while the array counts from 0, so semester 2 reads
            // index 1. An out-of-range index throws JSONException, which skips pageStdDiv as well.
            pageHead.put("pageSem", semArray.get(setting.getSem() - 1));
            Object std = reportTemplate.get("std");
            List standards = AppUtils.getStandards(language);
            // Standards are also counted from 1, so standard 5 reads index 4; an out-of-range
            // value throws IndexOutOfBoundsException, which this catch does not handle.
            Object standard = standards.get(setting.getStd() - 1);
            Object div = reportTemplate.get("div");
            String divLetter = this.getDivisionLetter();
            // Produces text such as "<std label>: <standard>, <div label>: A", using "-" when no
            // division letter is stored.
            String stdDiv = std + ": " + standard + ", " + div + ": " + divLetter;
            pageHead.put("pageStdDiv", stdDiv);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

        JSONObject json = new JSONObject();
        // put returns json itself, so the log shows {"notePageHeader": ...}; this wrapper never
        // enters the payload.
        String headerLog = "-->" + json.put("notePageHeader", pageHead);
        System.out.println(headerLog);
        stuListJson.put("pageHead", pageHead);
        stuListJson.put("tableHead", table_head_label);
        stuListJson.put("semAr", semester_label);
        // Page margin for report number 10, the same number the template was built with.
        stuListJson.put("pageMargin", AppUtils.getPageMargin(mContext, 10));
        stuListJson.put("connection", connection);
        Log.d("reportdata10->", String.valueOf(stuListJson));
        String jsonObject_tostring = stuListJson.toString();
        return jsonObject_tostring;
    }
}
