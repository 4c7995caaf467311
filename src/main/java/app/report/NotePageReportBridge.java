/*
 * Builds the JSON for the per-subject notes report page and returns it to a WebView through
 * reportData04. The constructor reads the language preference and loads the report-4 labels once.
 * Each call of reportData04 reads the class and semester from the settings and lists the students
 * and the class subjects. It then builds a page header and a table header keyed by column name,
 * and runs its own Room query on tNote to collect the notes for that class and semester. All
 * sections go into one object, and its string form is returned.
 */
package app.report;
import androidx.room.RoomDatabase;
import kotlin.collections.ArraysKt;
import java.util.Arrays;
import androidx.room.util.CursorUtil;

import app.classroom.StdDao;
import app.db.ExecutorHelper;
import androidx.room.util.DBUtil;
import app.model.Notes;
import app.model.Setting;
import app.model.Std;
import app.model.Student;
import app.model.Subject;
import app.notes.NoteDao;
import android.content.Context;
import android.database.Cursor;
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

import app.util.AppUtils;
import androidx.room.RoomSQLiteQuery;

public final class NotePageReportBridge {
    public final Context context;
    public String language;
    /**
     * Labels for report 4 in the chosen language; reportData04 reads name, rollNo, title, sem1 or
     * sem2, std and div from it, plus the th array of column titles.
     */
    public final JSONObject labels;
    public final String connection;
    public final List students;

    public NotePageReportBridge(Context mContext, Fragment fragment, List studentList, String connection) {
        this.context = mContext;
        this.students = studentList;
        this.connection = connection;
        this.language = "en";
        // Falls back to en when no my_lang preference is stored; the labels below are loaded once
        // with this value.
        this.language = mContext.getSharedPreferences("setting", 0).getString("my_lang", "en");

        Context labelContext = this.context;
        String lang = this.language;
        // Report number 4 selects this page's label set; the page margin at the end uses the same
        // number.
        this.labels = AppUtils.getReportLabels(4, labelContext, lang);
    }

    public final String loadDivLetter() {
        Setting setting = AppUtils.getSetting(this.context);
        // Classes are keyed by year, standard and division written one after another
        String divLetterCode = "" + setting.getYear() + setting.getStd() + setting.getDiv();
        CCEDatabase database = ExecutorHelper.getDatabase(this.context);
        StdDao stdDao;
        Std std;
        // A null at any step short-circuits to null and then to a dash; for year 3, standard 12
        // and division 1 the key is 3121.
        String divLetter = (database == null || (stdDao = database.getSubTeacherDao()) == null || (std = stdDao.getById(divLetterCode)) == null) ? null : std.getDivLetter();
        if (divLetter == null) {
            return "-";
        }
        return divLetter;
    }

    /**
     * Called from page JavaScript on WebView's background thread. Returns one JSON object with
     * studentList, subjectList, pageHead, tableHead, noteList, pageMargin and connection,
     * converted to a string.
     */
    @JavascriptInterface
    public final String reportData04() throws IOException, JSONException {
        Setting setting = AppUtils.getSetting(this.context);
        ExecutorHelper.getDatabase(this.context);
        JSONArray studentArray = new JSONArray();

        int studentIndex = 0;
        for (int iterations = this.students.size(); studentIndex < iterations; studentIndex++) {
            Student studentRecord = (Student) this.students.get(studentIndex);
            JSONObject studentObject = new JSONObject();
            try {
                // Student srNo is zero-based, unlike the subject rows below, which start at 1.
                studentObject.put("srNo", studentIndex);
                // Here the name is prefixed with the name label, e.g. a label Name and a student
                // Asha give Name: Asha.
                studentObject.put("studentName", this.labels.get("name") + ": " + studentRecord.getName());
                studentObject.put("studentId", studentRecord.getId());
                studentObject.put("studentRegNo", studentRecord.getRegNo());
                // Semester 1 uses the first-semester roll number; any other semester value uses
                // the second.
                Byte rollNo = setting.getSem() == 1 ? studentRecord.getRollNoSem1() : studentRecord.getRollNoSem2();
                studentObject.put("studentRollNo", this.labels.get("rollNo") + ": " + rollNo);
            } catch (JSONException exception) {
                // A failing put still appends the partly filled object, which keeps array
                // positions in step with srNo.
                exception.printStackTrace();
            }
            studentArray.put(studentObject);
        }
        Setting subjectSetting = AppUtils.getSetting(this.context);
        CCEDatabase subjectDatabase = ExecutorHelper.getDatabase(this.context);

        byte std = subjectSetting.getStd();
        byte div = subjectSetting.getDiv();
        byte year = subjectSetting.getYear();
        // Subjects for the current standard, division and year; each becomes a row with a dash as
        // its note, while the stored notes go separately into noteList, keyed by subject and
        // student id.
        ArrayList peldevanList = subjectDatabase.getPeldevanDao().getSubjects(std, div, year);


        JSONArray subjectArray = new JSONArray();
        int size = peldevanList.size();
        for (int subjectIndex = 0; subjectIndex < size; subjectIndex++) {
            Subject subject = (Subject) peldevanList.get(subjectIndex);
            JSONObject subjectJson = new JSONObject();
            try {
                subjectJson.put("srNo", subjectIndex + 1);
                subjectJson.put("subjectName", subject.getSubjectLong());
                subjectJson.put("subjectNote", "-");
            } catch (JSONException exception) {
                exception.printStackTrace();
            }
            subjectArray.put(subjectJson);
        }
        JSONObject subjectListObject = new JSONObject();

        subjectListObject.put("subjectList", subjectArray);
        System.out.println((Object) ("json-->" + subjectListObject));

        JSONObject notePageHeader = new JSONObject();

        Setting headerSetting = AppUtils.getSetting(this.context);
        String yearFormat = this.context.getString(R.string.report_year_3);
        Object[] formatArgs = {AppUtils.getYearLabel(headerSetting.getYear())};
        // Fills the report_year_3 format string with the label for the settings year.
        String pageYear = String.format(yearFormat, Arrays.copyOf(formatArgs, formatArgs.length));


        try {
            notePageHeader.put("pageYear", pageYear);
            notePageHeader.put("pageTitle", this.labels.get("title"));
            notePageHeader.put("pageSem", this.labels.get("sem" + headerSetting.getSem()));
            // Standard names form a zero-based list, so standard 5 maps to index 4.
            String stdDiv = "" + this.labels.get("std") + ": " + AppUtils.getStdNames(this.language).get(headerSetting.getStd() - 1) + ", " + this.labels.get("div") + ": " + loadDivLetter();
            notePageHeader.put("pageStdDiv", stdDiv);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        System.out.println((Object) ("-->" + new JSONObject().put("notePageHeader", notePageHeader)));
        JSONArray titlesArray = this.labels.getJSONArray("th");
        JSONObject tableHeader = new JSONObject();

        // The keys match the field names of the subject rows, so the i-th title from th becomes
        // the caption for the i-th key; for example, th[1] is stored under subjectName. th must
        // have at most three entries, because get on this three-element list throws past that.
        List columnKeys = ArraysKt.asList(new String[]{"srNo", "subjectName", "subjectNote"});
        int titleCount = titlesArray.length();
        for (int titleIndex = 0; titleIndex < titleCount; titleIndex++) {
            try {
                tableHeader.put((String) columnKeys.get(titleIndex), titlesArray.get(titleIndex));
            } catch (JSONException exception) {
                exception.printStackTrace();
            }
        }
        Setting noteSetting = AppUtils.getSetting(this.context);
        CCEDatabase noteDatabase = ExecutorHelper.getDatabase(this.context);
        NoteDao noteDao = noteDatabase.getNoteDao();
        byte noteStd = noteSetting.getStd();
        byte noteDiv = noteSetting.getDiv();
        byte noteSem = noteSetting.getSem();
        byte noteYear = noteSetting.getYear();


        // Queries tNote directly through Room with the four settings values bound in placeholder
        // order; rows come back in ascending id order.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tNote WHERE std=? AND div=? AND sem=? AND year=? ORDER BY id ASC", 4);
        query.bindLong(1, noteStd);
        query.bindLong(2, noteDiv);
        query.bindLong(3, noteSem);
        query.bindLong(4, noteYear);
        ((RoomDatabase) noteDao.database).assertNotMainThread();
        // Runs the query without copying the cursor and without a cancellation signal.
        Cursor cursor = DBUtil.query((RoomDatabase) noteDao.database, query, false, null);
        ArrayList noteList;
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int yearIndex = CursorUtil.getColumnIndexOrThrow(cursor, "year");
            int stdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "std");
            int divIndex = CursorUtil.getColumnIndexOrThrow(cursor, "div");
            int semIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sem");
            int studentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "studentId");
            int subIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sub");
            int noteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "note");
            noteList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // The id, student id, subject and note columns keep SQL NULL as null, while the
                // class columns are read as shorts and narrowed to byte.
                String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                byte rowYear = (byte) cursor.getShort(yearIndex);
                byte rowStd = (byte) cursor.getShort(stdIndex);
                byte rowDiv = (byte) cursor.getShort(divIndex);
                byte rowSem = (byte) cursor.getShort(semIndex);
                String studentId = cursor.isNull(studentIdIndex) ? null : cursor.getString(studentIdIndex);
                Byte subjectId = cursor.isNull(subIndex) ? null : Byte.valueOf((byte) cursor.getShort(subIndex));
                noteList.add(new Notes(id, rowYear, rowStd, rowDiv, rowSem, studentId, subjectId, cursor.isNull(noteIndex) ? null : cursor.getString(noteIndex)));
            }
        } finally {
            // The cursor is closed and the query is returned to Room's pool even when a column
            // lookup throws, for example when tNote lacks one of the named columns.
            cursor.close();
            query.release();
        }

        JSONArray noteArray = new JSONArray();
        int noteCount = noteList.size();
        for (int noteListIndex = 0; noteListIndex < noteCount; noteListIndex++) {
            Notes noteRecord = (Notes) noteList.get(noteListIndex);
            JSONObject noteObject = new JSONObject();
            try {
                // JSONObject.put with a null value removes the key, so a note with no subject,
                // student or text leaves out that field.
                noteObject.put("noteSubjectId", noteRecord.getSubjectId());
                noteObject.put("noteStudentId", noteRecord.getStudentId());
                noteObject.put("note", noteRecord.getNote());
            } catch (JSONException exception) {
                exception.printStackTrace();
            }
            noteArray.put(noteObject);
        }
        JSONObject reportObject = new JSONObject();
        reportObject.put("studentList", studentArray);
        reportObject.put("subjectList", subjectArray);
        reportObject.put("pageHead", notePageHeader);
        reportObject.put("tableHead", tableHeader);
        reportObject.put("noteList", noteArray);
        // Margin for report 4, matching the label set chosen in the constructor.
        reportObject.put("pageMargin", AppUtils.getPageMargin(this.context, 4));
        reportObject.put("connection", this.connection);
        System.out.println((Object) ("reportdata4-> " + reportObject));
        String json = reportObject.toString();
        return json;
    }
}
