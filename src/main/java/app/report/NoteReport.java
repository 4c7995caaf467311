/*
 * Builds one JSON string for a marks report and exposes it to WebView JavaScript through
 * reportData03. That method runs a fixed sequence: it caches each subject's formative and
 * summative values in bhmap, then lists students with photo paths. Next come the signer names, the
 * subjects paired by position with categories, the page header and four header arrays from the
 * type-3 language object. Last come per-student evaluation rows with totals, percentage and grade,
 * and tTalvivia rows whose totals come from bhmap. Settings and the database are fetched again
 * before each part, and any failure is rethrown unchanged through sneakyThrow.
 */
package app.report;

import app.model.Allotment;
import app.model.Evaluation;
import app.model.Subject;
import app.model.School;
import app.model.Setting;
import app.model.Std;
import app.model.Student;
import app.model.Peldevan;
import app.school.FolderPair;
import androidx.room.util.DBUtil;
import app.evaluation.FormativeSummativeScores;
import app.talvivia.TalviviaDao;
import app.classroom.StdDao;
import app.db.ExecutorHelper;
import app.util.AppUtils;
import androidx.room.util.CursorUtil;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.Fragment;

import com.dravivik.cce.R;
import com.dravivik.cce.database.CCEDatabase;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class NoteReport {
    public final Context context;
    public final List studentList;
    public final String connection;
    public String language;
    /**
     * Maps each subject code (Byte) to its FormativeSummativeScores. It is set only inside
     * reportData03, before the tTalvivia loop reads it. If a subject code appears twice in the
     * mark list, the later entry replaces the earlier one.
     */
    public HashMap bhmap;
    public final JSONObject languageObject;

    public NoteReport(Context mContext, Fragment fragment, List studentList, String connection) {
        this.context = mContext;
        this.studentList = studentList;
        this.connection = connection;
        this.language = "en";
        String languageString = mContext.getSharedPreferences("setting", 0).getString("my_lang", "en");
        this.language = languageString;
        this.languageObject = AppUtils.getLanguageObject(3, mContext, languageString);
    }

    /**
     * Adds the eight formative fields, treating each null as 0. The bytes widen to int before
     * adding, so even eight values of 127 sum to 1016 without wrapping.
     */
    public static int getFormativeTotal(Evaluation item) {
        return valueOrZero(item.getFe1()) + valueOrZero(item.getFe2()) + valueOrZero(item.getFe3()) + valueOrZero(item.getFe4())
                + valueOrZero(item.getFe5()) + valueOrZero(item.getFe6()) + valueOrZero(item.getFe7()) + valueOrZero(item.getFe8());
    }

    /**
     * String.valueOf(Object) turns a null reference into the text "null", so a null Byte gives 0
     * and any other Byte gives its own value, e.g. 7 gives 7.
     */
    public static byte valueOrZero(Byte b2) {
        return String.valueOf(b2).equals("null") ? (byte) 0 : b2.byteValue();
    }

    /**
     * Same lookup as in IndexReport, but it reads a fresh Setting on each call instead of a stored
     * one. It returns "-" whenever any step in the chain yields null.
     */
    public final String getDivLetter() {
        String divLetter = null;
        Context context = this.context;
        Setting setting = AppUtils.getSetting(context);
        // Class key is year + std + div
        String key = "" + setting.getYear() + setting.getStd() + setting.getDiv();
        CCEDatabase roomDb = ExecutorHelper.getDatabase(context);
        if (roomDb != null) {
            StdDao subjectDao = roomDb.getSubTeacherDao();
            if (subjectDao != null) {
                Std byId = subjectDao.getById(key);
                if (byId != null) {
                    divLetter = byId.getDivLetter();
                }
            }
        }
        return divLetter == null ? "-" : divLetter;
    }

    @JavascriptInterface
    public final String reportData03() {
        try {
            Context context = this.context;
            Setting setting = AppUtils.getSetting(context);
            CCEDatabase roomDb = ExecutorHelper.getDatabase(context);
            // Loads the mark list for the current std, div and year. The loop below turns a null
            // formative or summative value into 0 before storing the pair under the subject code.
            ArrayList markList = (ArrayList) roomDb.getNoteDao().getMarkList(setting.getStd(), setting.getDiv(), setting.getYear());
            HashMap hashMap = new HashMap();
            int markListSize = markList.size();
            for (int i2 = 0; i2 < markListSize; i2++) {
                Subject tempEvaluationObject = (Subject) markList.get(i2);
                byte subId = tempEvaluationObject.getSubjectCode();
                Byte fe = tempEvaluationObject.getFormative();
                byte fe2 = fe == null ? (byte) 0 : fe.byteValue();
                Byte se = tempEvaluationObject.getSummative();
                hashMap.put(Byte.valueOf(subId), new FormativeSummativeScores(fe2, se == null ? (byte) 0 : se.byteValue()));
            }
            // Assigned before any later step reads it. The tTalvivia rows near the end look up
            // their totals here.
            this.bhmap = hashMap;
            Context context2 = this.context;
            Setting setting2 = AppUtils.getSetting(context2);
            CCEDatabase roomDb2 = ExecutorHelper.getDatabase(context2);
            JSONArray studentJsonArray2 = new JSONArray();
            FolderPair fPair = AppUtils.getFolderPair(context2);
            int studentListSize = this.studentList.size();
            for (int i3 = 0; i3 < studentListSize; i3++) {
                Student student = (Student) this.studentList.get(i3);
                JSONObject sObject = new JSONObject();
                try {
                    // The serial number starts at 0 here, unlike the 1-based numbering in
                    // IndexReport.
                    sObject.put("srNo", i3);
                    sObject.put("studentName", this.languageObject.get("name") + ": " + student.getName());
                    sObject.put("studentId", student.getId());
                    sObject.put("studentRegNo", student.getRegNo());
                    // Semester 1 shows the first-semester roll number. Any other semester value
                    // shows the second-semester roll number.
                    Byte rollNo = setting2.getSem() == 1 ? student.getRollNoSem1() : student.getRollNoSem2();
                    sObject.put("studentRollNo", this.languageObject.get("rollNo") + ": " + rollNo);
                    // The photo is expected at "<studentId>.jpg" inside the udise folder from
                    // getFolderPair. The URI is emitted even when no file is there, so "img" (1 if
                    // the file exists, else 0) is what tells the page whether to show it.
                    File tempImagefile = new File(fPair.udiseFolder, student.getId() + ".jpg");
                    Uri imageUri = Uri.fromFile(tempImagefile);
                    sObject.put("studentImage", imageUri.toString());
                    System.out.println((Object) ("imgpath--->" + tempImagefile.getAbsolutePath()));
                    sObject.put("img", tempImagefile.exists() ? 1 : 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                studentJsonArray2.put(sObject);
            }
            Setting setting3 = AppUtils.getSetting(context2);
            CCEDatabase roomDb3 = ExecutorHelper.getDatabase(context2);
            School schoolInfo = roomDb3.getWorkingDaysDao().getByYear(setting3.getYear());
            StdDao subTeacherDao = roomDb3.getSubTeacherDao();
            // Both teacher lookups use the same year+std+div key. hmName holds the first-semester
            // teacher name and teacherName the second-semester one.
            String id = "" + setting3.getYear() + setting3.getStd() + setting3.getDiv();
            String hmName = subTeacherDao.getSem1Teacher(id);
            StdDao subTeacherDao2 = roomDb3.getSubTeacherDao();
            String id2 = "" + setting3.getYear() + setting3.getStd() + setting3.getDiv();
            String teacherName = subTeacherDao2.getSem2Teacher(id2);
            JSONObject signerObj = new JSONObject();
            try {
                // The semester picks the matching pair: semester 1 uses getHm1 with the
                // first-semester teacher, and any other value uses getHm2 with the second-semester
                // teacher.
                if (setting3.getSem() == 1) {
                    signerObj.put("hm", schoolInfo.getHm1());
                    signerObj.put("teacher", hmName);
                } else {
                    signerObj.put("hm", schoolInfo.getHm2());
                    signerObj.put("teacher", teacherName);
                }
                signerObj.put("hm_label", this.languageObject.get("hmSign"));
                signerObj.put("teacher_label", this.languageObject.get("teacherSign"));
                signerObj.put("schoolName", schoolInfo.getName());
                signerObj.put("udise", schoolInfo.getUdise());
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
            Setting setting4 = AppUtils.getSetting(context2);
            CCEDatabase roomDb4 = ExecutorHelper.getDatabase(context2);
            // Categories are read for every vishay, not filtered by class, and the loop below
            // pairs them with subjects by index only. categoryList must be at least as long as
            // subjectList, or get(i4) throws IndexOutOfBoundsException.
            ArrayList categoryList = roomDb4.getPeldevanDao().getAllVishays();
            ArrayList subjectList = roomDb4.getNoteDao().getSubjectList(setting4.getStd(), setting4.getDiv(), setting4.getYear());
            JSONArray subJsonArray2 = new JSONArray();
            int subjectListSize = subjectList.size();
            for (int i4 = 0; i4 < subjectListSize; i4++) {
                Subject tempEvaluationObject2 = (Subject) subjectList.get(i4);
                Peldevan tempPeldevanObject = (Peldevan) categoryList.get(i4);
                JSONObject subObject = new JSONObject();
                try {
                    String category = tempPeldevanObject.getPeldevanCategory();
                    subObject.put("subjectName", tempEvaluationObject2.getSubjectRegular());
                    subObject.put("subjectCategory", category);
                    subObject.put("subjectCode", Byte.valueOf(tempEvaluationObject2.getSubjectCode()));
                } catch (JSONException e3) {
                    e3.printStackTrace();
                }
                subJsonArray2.put(subObject);
            }
            JSONObject combinedJSONObject2 = new JSONObject();
            combinedJSONObject2.put("subjectList", subJsonArray2);
            System.out.println((Object) ("json-->" + combinedJSONObject2));
            JSONObject allAppPageHead = new JSONObject();
            Setting setting5 = AppUtils.getSetting(context2);
            String format = context2.getString(R.string.report_year_3);
            Object[] objArr = {AppUtils.getYearText(setting5.getYear())};
            String year = String.format(format, Arrays.copyOf(objArr, objArr.length));
            try {
                allAppPageHead.put("pageYear", year);
                allAppPageHead.put("pageTitle", this.languageObject.get("title"));
                allAppPageHead.put("pageSem", this.languageObject.get("sem" + setting5.getSem()));
                JSONObject jSONObject = this.languageObject;
                String str2 = this.language;
                // The std name is indexed by std - 1, so std 1 reads element 0 of the names for
                // the current language.
                allAppPageHead.put("pageStdDiv", jSONObject.get("std") + ": " + AppUtils.getStdNames(str2).get(setting5.getStd() - 1) + ", " + this.languageObject.get("div") + ": " + getDivLetter());
            } catch (JSONException e4) {
                e4.printStackTrace();
            }
            // The "notePageHeader" wrapper exists only for this log line. The returned JSON
            // carries the same header under "pageHead".
            System.out.println((Object) ("-->" + new JSONObject().put("notePageHeader", allAppPageHead)));
            // The four header arrays are copied as they are. getJSONArray throws JSONException if
            // a key is missing, and that failure ends the whole method through sneakyThrow.
            JSONArray section1JsonArray = this.languageObject.getJSONArray("th1");
            JSONArray section2JsonArray = this.languageObject.getJSONArray("th2");
            JSONArray section3JsonArray = this.languageObject.getJSONArray("th3");
            JSONArray section4JsonArray = this.languageObject.getJSONArray("th4");
            Setting setting6 = AppUtils.getSetting(context2);
            CCEDatabase roomDb5 = ExecutorHelper.getDatabase(context2);
            // One Evaluation row per student and subject for the current class, semester and year.
            // Each row becomes one entry in feseList.
            ArrayList feseList = roomDb5.getStudentDao().getFeseList(setting6.getStd(), setting6.getDiv(), setting6.getSem(), setting6.getYear());
            JSONArray feseJsonArray2 = new JSONArray();
            int feseListSize = feseList.size();
            for (int i5 = 0; i5 < feseListSize; i5++) {
                Evaluation feseObject = (Evaluation) feseList.get(i5);
                // Looks up the subject's stored formative and summative values for this row's
                // subject. When either the row or a value is null, 0 is used, so markSum can come
                // out as 0.
                Subject subjectMarks = roomDb5.getNoteDao().getBySubject(setting6.getStd(), setting6.getDiv(), feseObject.getSubjectId(), setting6.getYear());
                Byte fe3 = subjectMarks != null ? subjectMarks.getFormative() : null;
                byte fe4 = fe3 != null ? fe3.byteValue() : (byte) 0;
                Byte se3 = subjectMarks != null ? subjectMarks.getSummative() : null;
                int markSum = fe4 + (se3 != null ? se3.byteValue() : (byte) 0);
                JSONObject feseJSONObject = new JSONObject();
                try {
                    feseJSONObject.put("feseSubjectId", Byte.valueOf(feseObject.getSubjectId()));
                    feseJSONObject.put("feseStudentId", feseObject.getStudentId());
                    feseJSONObject.put("fe1", feseObject.getFe1());
                    feseJSONObject.put("fe2", feseObject.getFe2());
                    feseJSONObject.put("fe3", feseObject.getFe3());
                    feseJSONObject.put("fe4", feseObject.getFe4());
                    feseJSONObject.put("fe5", feseObject.getFe5());
                    feseJSONObject.put("fe6", feseObject.getFe6());
                    feseJSONObject.put("fe7", feseObject.getFe7());
                    feseJSONObject.put("fe8", feseObject.getFe8());
                    feseJSONObject.put("fet", getFormativeTotal(feseObject));
                    feseJSONObject.put("se1", feseObject.getSe1());
                    feseJSONObject.put("se2", feseObject.getSe2());
                    feseJSONObject.put("se3", feseObject.getSe3());
                    // The summative total treats null parts as 0, so se1=20, se2=null and se3=15
                    // give 35.
                    feseJSONObject.put("set", valueOrZero(feseObject.getSe1()) + valueOrZero(feseObject.getSe2()) + valueOrZero(feseObject.getSe3()));
                    int feeMark = getFormativeTotal(feseObject);
                    int sumObtained = valueOrZero(feseObject.getSe1()) + valueOrZero(feseObject.getSe2()) + valueOrZero(feseObject.getSe3());
                    // The cast makes this floating-point division, so a zero markSum does not
                    // throw. Example: formative total 40 and summative total 35 against markSum
                    // 100 give round(75.0 / 100 * 100) = 75.
                    long percentage = Math.round((double) (feeMark + sumObtained) / markSum * 100);
                    feseJSONObject.put("tet", feeMark + sumObtained);
                    feseJSONObject.put("cent", percentage);
                    // The rounded percentage is narrowed to int and passed to AppUtils.getGrade to
                    // choose the grade text.
                    feseJSONObject.put("grade", AppUtils.getGrade(context2, (int) percentage));
                    System.out.println((Object) ("waireport03=>" + feseJSONObject));
                } catch (JSONException e5) {
                    e5.printStackTrace();
                }
                feseJsonArray2.put(feseJSONObject);
            }
            Setting setting7 = AppUtils.getSetting(context2);
            CCEDatabase roomDb6 = ExecutorHelper.getDatabase(context2);
            TalviviaDao talviviaDao = roomDb6.getTalviviaDao();
            byte classStd = setting7.getStd();
            byte classDiv = setting7.getDiv();
            byte classSem = setting7.getSem();
            byte classYear = setting7.getYear();
            // Reads every tTalvivia row for the current std, div, semester and year in ascending
            // id order. The four placeholders are bound in that same order.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tTalvivia WHERE std=? AND div=? AND sem=? AND year=? ORDER BY id ASC", 4);
            query.bindLong(1, classStd);
            query.bindLong(2, classDiv);
            query.bindLong(3, classSem);
            query.bindLong(4, classYear);
            ((RoomDatabase) talviviaDao.db).assertNotSuspendingTransaction();
            // Runs the query without copying the cursor and without a cancellation signal. The
            // finally block below must therefore close the cursor itself.
            Cursor cursor = DBUtil.query((RoomDatabase) talviviaDao.db, query, false, null);
            ArrayList castList;
            try {
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int classIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "classId");
                int yearIndex = CursorUtil.getColumnIndexOrThrow(cursor, "year");
                int semIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sem");
                int stdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "std");
                int divIndex = CursorUtil.getColumnIndexOrThrow(cursor, "div");
                int subIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sub");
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
                // getColumnIndexOrThrow fails fast if the table lacks any of these columns. The
                // list is pre-sized to the row count.
                castList = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    String rowId = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                    String classId = cursor.isNull(classIdIndex) ? null : cursor.getString(classIdIndex);
                    // Each column is read as a short and cast to byte, which keeps only the low 8
                    // bits. Stored values must therefore lie in -128..127 to come through
                    // unchanged.
                    byte rowYear = (byte) cursor.getShort(yearIndex);
                    byte rowSem = (byte) cursor.getShort(semIndex);
                    byte rowStd = (byte) cursor.getShort(stdIndex);
                    byte rowDiv = (byte) cursor.getShort(divIndex);
                    byte rowSub = (byte) cursor.getShort(subIndex);
                    // A SQL NULL becomes a null Byte rather than 0, so the JSON can tell a missing
                    // mark from a zero.
                    Byte rowFe1 = cursor.isNull(fe1Index) ? null : Byte.valueOf((byte) cursor.getShort(fe1Index));
                    Byte rowFe2 = cursor.isNull(fe2Index) ? null : Byte.valueOf((byte) cursor.getShort(fe2Index));
                    Byte rowFe3 = cursor.isNull(fe3Index) ? null : Byte.valueOf((byte) cursor.getShort(fe3Index));
                    Byte rowFe4 = cursor.isNull(fe4Index) ? null : Byte.valueOf((byte) cursor.getShort(fe4Index));
                    Byte rowFe5 = cursor.isNull(fe5Index) ? null : Byte.valueOf((byte) cursor.getShort(fe5Index));
                    Byte rowFe6 = cursor.isNull(fe6Index) ? null : Byte.valueOf((byte) cursor.getShort(fe6Index));
                    Byte rowFe7 = cursor.isNull(fe7Index) ? null : Byte.valueOf((byte) cursor.getShort(fe7Index));
                    Byte rowFe8 = cursor.isNull(fe8Index) ? null : Byte.valueOf((byte) cursor.getShort(fe8Index));
                    Byte rowSe1 = cursor.isNull(se1Index) ? null : Byte.valueOf((byte) cursor.getShort(se1Index));
                    Byte rowSe2 = cursor.isNull(se2Index) ? null : Byte.valueOf((byte) cursor.getShort(se2Index));
                    Byte rowSe3 = cursor.isNull(se3Index) ? null : Byte.valueOf((byte) cursor.getShort(se3Index));
                    castList.add(new Allotment(rowId, classId, rowYear, rowSem, rowStd, rowDiv, rowSub, rowFe1, rowFe2, rowFe3, rowFe4,
                            rowFe5, rowFe6, rowFe7, rowFe8, rowSe1, rowSe2, rowSe3));
                }
            } finally {
                // The cursor is closed and the query returned to Room's pool even if reading a row
                // throws.
                cursor.close();
                query.release();
            }
            JSONArray talviviaJSONArray = new JSONArray();
            int castListSize = castList.size();
            for (int i6 = 0; i6 < castListSize; i6++) {
                Allotment tempCastObject = (Allotment) castList.get(i6);
                JSONObject talviviaJSONObject = new JSONObject();
                try {
                    talviviaJSONObject.put("talviviaSubjectId", Byte.valueOf(tempCastObject.getSubjectId()));
                    talviviaJSONObject.put("fe1", tempCastObject.getFe1());
                    talviviaJSONObject.put("fe2", tempCastObject.getFe2());
                    talviviaJSONObject.put("fe3", tempCastObject.getFe3());
                    talviviaJSONObject.put("fe4", tempCastObject.getFe4());
                    talviviaJSONObject.put("fe5", tempCastObject.getFe5());
                    talviviaJSONObject.put("fe6", tempCastObject.getFe6());
                    talviviaJSONObject.put("fe7", tempCastObject.getFe7());
                    talviviaJSONObject.put("fe8", tempCastObject.getFe8());
                    // Totals are not summed from the row's own fe/se fields. Both "fet" and "set"
                    // come from the subject's cached values in bhmap.
                    HashMap hashMap2 = this.bhmap;
                    FormativeSummativeScores formativeSummativeScores = (FormativeSummativeScores) hashMap2.get(Byte.valueOf(tempCastObject.getSubjectId()));
                    // A missing subject leaves the key out of the JSON object
                    talviviaJSONObject.put("fet", formativeSummativeScores != null ? Byte.valueOf(formativeSummativeScores.formative) : null);
                    talviviaJSONObject.put("se1", tempCastObject.getSe1());
                    talviviaJSONObject.put("se2", tempCastObject.getSe2());
                    talviviaJSONObject.put("se3", tempCastObject.getSe3());
                    HashMap hashMap4 = this.bhmap;
                    FormativeSummativeScores formativeSummativeScores2 = (FormativeSummativeScores) hashMap4.get(Byte.valueOf(tempCastObject.getSubjectId()));
                    talviviaJSONObject.put("set", formativeSummativeScores2 != null ? Byte.valueOf(formativeSummativeScores2.summative) : null);
                    HashMap hashMap5 = this.bhmap;
                    FormativeSummativeScores formativeSummativeScores3 = (FormativeSummativeScores) hashMap5.get(Byte.valueOf(tempCastObject.getSubjectId()));
                    // For "tet", a subject missing from bhmap counts as 0 formative and 0
                    // summative, so such rows show "tet" as 0 even though "fet" and "set" are
                    // absent.
                    byte b = formativeSummativeScores3 != null ? formativeSummativeScores3.formative : (byte) 0;
                    HashMap hashMap6 = this.bhmap;
                    FormativeSummativeScores formativeSummativeScores4 = (FormativeSummativeScores) hashMap6.get(Byte.valueOf(tempCastObject.getSubjectId()));
                    byte b2 = formativeSummativeScores4 != null ? formativeSummativeScores4.summative : (byte) 0;
                    // The two bytes widen to int before adding, so formative 30 and summative 70
                    // give 100 with no byte wrap.
                    talviviaJSONObject.put("tet", b + b2);
                } catch (JSONException e6) {
                    e6.printStackTrace();
                }
                talviviaJSONArray.put(talviviaJSONObject);
            }
            JSONObject combinedJSONObject3 = new JSONObject();
            combinedJSONObject3.put("studentList", studentJsonArray2);
            combinedJSONObject3.put("subjectList", subJsonArray2);
            combinedJSONObject3.put("pageHead", allAppPageHead);
            combinedJSONObject3.put("tableHead1", section1JsonArray);
            combinedJSONObject3.put("tableHead2", section2JsonArray);
            combinedJSONObject3.put("tableHead3", section3JsonArray);
            // Filled from the language object's "th4" array.
            combinedJSONObject3.put("tablePraptPaiki", section4JsonArray);
            combinedJSONObject3.put("feseList", feseJsonArray2);
            combinedJSONObject3.put("talviviaList", talviviaJSONArray);
            combinedJSONObject3.put("signer", signerObj);
            // Margin setting for report type 3, matching the type used for the language object.
            combinedJSONObject3.put("pageMargin", AppUtils.getPageMargin(context2, 3));
            combinedJSONObject3.put("connection", this.connection);
            System.out.println((Object) ("reportdata3-> " + combinedJSONObject3));
            String jSONObject2 = combinedJSONObject3.toString();
            return jSONObject2;
        } catch (Throwable thrown) {
            // Any Throwable from the steps above, checked or not, leaves the method unwrapped, so
            // the JavaScript bridge sees the original exception.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them on the JavaScript interface method
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so this unchecked cast does nothing and the original Throwable
        // is thrown as it is. The return type only lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
