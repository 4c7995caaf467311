/*
 * Builds the JSON payload for report 7, a per-subject count of grades split by the two gender
 * values, and hands it to JavaScript in a WebView. The constructor reads the language preference
 * and loads translation set 7 once; reportData07 then reads the current setting (year, standard,
 * division, semester) and queries the Room database for subjects, category rows, the school,
 * evaluations, students and teachers. Each evaluation becomes a "subjectId_gradeName_gender"
 * string, and those strings are counted per subject code, grade position and gender. Every section
 * goes into one JSONObject, which is logged in chunks and returned as a string.
 */
package app.report;
import java.util.Arrays;

import app.model.Evaluation;
import app.model.School;
import app.model.Setting;
import app.model.Std;
import app.model.Student;
import app.model.Subject;
import app.model.Peldevan;

import kotlin.jvm.internal.Intrinsics;
import app.util.AppUtils;
import app.db.ExecutorHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import app.student.StudentDaoImpl;
import app.classroom.StdDao;
import kotlin.collections.ArraysKt;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.Fragment;

import com.dravivik.cce.R;
import com.dravivik.cce.database.CCEDatabase;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ReportDataBridge2 {
    /**
     * Used for shared preferences, the database, string resources and settings on every call.
     */
    public final Context context;
    /**
     * Starts as "en" and is replaced by the stored preference in the constructor; reportData07
     * uses it to pick the list of standard names.
     */
    public String language;
    /**
     * Not read by any method here except reportData07, which copies it unchanged into the
     * "connection" key.
     */
    public final String connection;
    /**
     * Loaded once per instance, so a language change made after construction is not seen until a
     * new bridge is built.
     */
    public final JSONObject translations;

    /**
     * fragment is only null-checked here and not stored.
     */
    public ReportDataBridge2(Context mContext, Fragment fragment, String connection) {
        this.language = "en";
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(connection, "connection");
        this.context = mContext;
        this.connection = connection;
        // Mode 0 is Context.MODE_PRIVATE; when "my_lang" was never saved, the default "en" is
        // used.
        String my_lang = mContext.getSharedPreferences("setting", 0).getString("my_lang", "en");
        this.language = my_lang;
        Intrinsics.checkNotNull(my_lang);
        this.translations = AppUtils.loadTranslations(7, mContext, my_lang);
    }

    // Returns 0 for a missing mark
    public static byte byteOrZero(Byte value) {
        // String.valueOf of a null Byte gives the text "null", while a real Byte prints as digits,
        // so the comparison is a null test.
        byte result;
        if (Intrinsics.areEqual(String.valueOf(value), "null")) {
            result = 0;
        } else {
            Intrinsics.checkNotNull(value);
            result = value;
        }
        return result;
    }

    /**
     * Looks up the class row by a key built from the current setting and returns its division
     * letter, or "-" when the database, DAO, row or letter is null.
     */
    public final String getDivisionLetter() {
        Setting settings = AppUtils.getSetting(this.context);
        // The three numbers are joined as decimal text with no separator; year 24, std 7, div 2
        // gives the key "2472".
        String yearStdDiv = "" + (int) settings.getYear() + (int) settings.getStd() + (int) settings.getDiv();
        CCEDatabase db = ExecutorHelper.getDatabase(this.context);
        StdDao db2 = db != null ? db.getSubTeacherDao() : null;
        Std student_catgory = db2 != null ? db2.getById(yearStdDiv) : null;
        String div_letter = student_catgory != null ? student_catgory.getDivLetter() : null;
        return div_letter == null ? "-" : div_letter;
    }

    /**
     * Exposed to page JavaScript once this object is registered with addJavascriptInterface; it
     * does all its database work synchronously before returning the JSON text.
     */
    @JavascriptInterface
    public final String reportData07() throws JSONException, IOException {
        // Read first and outside any try, so a missing "th" key throws JSONException out of the
        // method before anything is built.
        Object associated_to_column_ = this.translations.get("th");

        JSONObject global_json_object = new JSONObject();

        Setting mSetting = AppUtils.getSetting(this.context);

        CCEDatabase mDatabase = ExecutorHelper.getDatabase(this.context);
        Intrinsics.checkNotNull(mDatabase);

        // The same category list is read again further down, where it is paired with subjects by
        // position in the same way.
        ArrayList<Peldevan> peldevan_type = mDatabase.getPeldevanDao().getAllVishays();

        ArrayList<Subject> subjects_list = mDatabase.getNoteDao().getSubjects(mSetting.getStd(), mSetting.getDiv(), mSetting.getYear());

        JSONArray subAr = new JSONArray();
        // Subjects and Peldevan rows are paired by list position. The Peldevan list must hold at least
        // as many rows as the subject list, or get(i) throws IndexOutOfBoundsException.
        for (int i = 0; i < subjects_list.size(); i++) {
            Subject subject = subjects_list.get(i);
            Peldevan peldevan_type_object = peldevan_type.get(i);
            JSONObject js = new JSONObject();
            try {
                String peldevan = peldevan_type_object.getPeldevanCategory();
                js.put("subName", subject.getSubjectRegular());
                js.put("subCat", peldevan);
                // Boxed so that JSONObject stores the code as a number, not as text.
                js.put("subCode", Byte.valueOf(subject.getSubjectCode()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            subAr.put(js);
        }
        // jsonObject22 exists only for the console print; the array itself is stored under
        // "subAr".
        JSONObject jsonObject22 = new JSONObject();
        jsonObject22.put("subjectList", subAr);
        System.out.println((Object) ("json-->" + jsonObject22));
        global_json_object.put("subAr", subAr);

        JSONObject page_header = new JSONObject();
        String yearWorkingDay;
        Object[] formatArgs = new Object[1];
        Setting mSetting2 = AppUtils.getSetting(this.context);

        CCEDatabase mDatabase2 = ExecutorHelper.getDatabase(this.context);
        Intrinsics.checkNotNull(mDatabase2);
        // A null school row for the year is not caught here: getName at the next lines throws
        // NullPointerException, which the JSONException catch does not handle.
        School schoolDetails = mDatabase2.getWorkingDaysDao().getByYear(mSetting2.getYear());

        String str_year_report = this.context.getString(R.string.report_year_3);
        Intrinsics.checkNotNullExpressionValue(str_year_report, "mContext.getString(R.string.report_year_3)");

        formatArgs[0] = AppUtils.formatYear(mSetting2.getYear());
        // Fills the single placeholder of the report_year_3 string with the formatted year.
        yearWorkingDay = String.format(str_year_report, Arrays.copyOf(formatArgs, 1));

        // If any translation key is missing, the JSONException skips the rest of this block, so
        // "pgHead" keeps only the fields put before the failing key.
        try {
            Object associated_to_column_2 = this.translations.get("school");
            associated_to_column_2 = associated_to_column_2 + ": " + schoolDetails.getName();
            page_header.put("schoolName",associated_to_column_2);

            Object associated_to_column_3 = this.translations.get("udise");
            associated_to_column_3 = associated_to_column_3 + ": " + schoolDetails.getUdise();
            page_header.put("schoolUdise", associated_to_column_3);

            page_header.put("org", schoolDetails.getOrg());
            page_header.put("motto", schoolDetails.getMotto());
            page_header.put("pageYear", yearWorkingDay);
            page_header.put("pageTitle", this.translations.get("title"));

            StringBuilder sb15 = new StringBuilder();
            sb15.append("sem");
            // Semester 2 gives the key "sem2", whose translated text becomes "pageSem".
            sb15.append((int) mSetting2.getSem());
            page_header.put("pageSem", this.translations.get(sb15.toString()));

            Object std_key = this.translations.get("std");
            Intrinsics.checkNotNull(this.language);
            // The standard number is 1-based; std 5 takes index 4 of the name list, and std 0
            // would throw IndexOutOfBoundsException.
            Object associated_to_column_4 = AppUtils.getStdNames(this.language).get(mSetting2.getStd() - 1);
            Object div_key = this.translations.get("div");

            // Gives "-" when no division letter is stored.
            Object associated_to_column_5 = getDivisionLetter();
            page_header.put("pageStdDiv", std_key + ": " + associated_to_column_4 + ", " + div_key + ": " + associated_to_column_5);
        } catch (JSONException e3) {
            e3.printStackTrace();
        }

        String str11 = "-->";
        JSONObject jsonObject23 = new JSONObject();
        jsonObject23.put("notePageHeader", page_header);
        System.out.println((Object) (str11 + jsonObject23));
        global_json_object.put("pgHead", page_header);

        // Copied item by item into a new array, so the JSON output holds the same values as the
        // translation entry; a missing "ekwat" key throws out of the method.
        JSONArray ekwat_array = this.translations.getJSONArray("ekwat");
        JSONArray ekwatAr = new JSONArray();
        for (int i2 = 0; i2 < ekwat_array.length(); i2++) {
            ekwatAr.put(ekwat_array.get(i2));
        }
        global_json_object.put("ekwatHead", ekwatAr);

        Setting settings = AppUtils.getSetting(this.context);
        CCEDatabase db = ExecutorHelper.getDatabase(this.context);
        Intrinsics.checkNotNull(db);
        // One row per student and subject for the current class and semester; each row becomes one
        // entry of arrayList.
        ArrayList<Evaluation> array = db.getStudentDao().getEvaluations(settings.getStd(), settings.getDiv(), settings.getSem(), settings.getYear());
        ArrayList<String> arrayList = new ArrayList<>();
        for (int k = 0; k < array.size(); k++) {
            byte subject_number_key = array.get(k).getSubjectId();
            // Widened to int for the string key; this id must equal a subject code later on, or
            // the entry is never counted.
            int subject_index = subject_number_key;

            // One subject lookup per evaluation row, used only for the maximum marks.
            Subject sub_2 = db.getNoteDao().getSubject(settings.getStd(), settings.getDiv(), subject_number_key, settings.getYear());

            // The maximum marks are formative plus summative. A missing subject or maximum counts
            // as 0. For example, 40 + 60 gives a total of 100.
            Byte pub_final_correct_number = sub_2 != null ? sub_2.getFormative() : null;
            int incorrecte_ans_log = pub_final_correct_number != null ? pub_final_correct_number.byteValue() : (byte) 0;
            int subtracted_value = sub_2 != null && sub_2.getSummative() != null ? sub_2.getSummative().byteValue() : (byte) 0;
            int total_number_key = incorrecte_ans_log + subtracted_value;

            // Each formative mark is a nullable Byte read into an int, so a null counts as 0 and
            // the sum of eight marks cannot wrap as a byte would; eight marks of 5 give sub_fe =
            // 40.
            pub_final_correct_number = array.get(k).getFe1();
            int fe1 = pub_final_correct_number != null ? pub_final_correct_number.byteValue() : (byte) 0;
            pub_final_correct_number = array.get(k).getFe2();
            int fe2 = pub_final_correct_number != null ? pub_final_correct_number.byteValue() : (byte) 0;
            pub_final_correct_number = array.get(k).getFe3();
            int fe3 = pub_final_correct_number != null ? pub_final_correct_number.byteValue() : (byte) 0;
            pub_final_correct_number = array.get(k).getFe4();
            int fe4 = pub_final_correct_number != null ? pub_final_correct_number.byteValue() : (byte) 0;
            pub_final_correct_number = array.get(k).getFe5();
            int fe5 = pub_final_correct_number != null ? pub_final_correct_number.byteValue() : (byte) 0;
            pub_final_correct_number = array.get(k).getFe6();
            int fe6 = pub_final_correct_number != null ? pub_final_correct_number.byteValue() : (byte) 0;
            pub_final_correct_number = array.get(k).getFe7();
            int fe7 = pub_final_correct_number != null ? pub_final_correct_number.byteValue() : (byte) 0;
            pub_final_correct_number = array.get(k).getFe8();
            int fe8 = pub_final_correct_number != null ? pub_final_correct_number.byteValue() : (byte) 0;

            int sub_fe = fe1 + fe2 + fe3 + fe4 + fe5 + fe6 + fe7 + fe8;

            pub_final_correct_number = array.get(k).getSe1();
            int se1_value = pub_final_correct_number != null ? pub_final_correct_number.byteValue() : (byte) 0;
            pub_final_correct_number = array.get(k).getSe2();
            int se2_value = pub_final_correct_number != null ? pub_final_correct_number.byteValue() : (byte) 0;
            pub_final_correct_number = array.get(k).getSe3();
            int se3_value = pub_final_correct_number != null ? pub_final_correct_number.byteValue() : (byte) 0;

            // Obtained marks are the three summative parts plus the formative sum; 20 + 10 + 2 +
            // 40 gives 72.
            int obt = se1_value + se2_value + se3_value + sub_fe;
            // With obt 72 and total 100 the value passed on is 72.0; with a total of 0 the double
            // division gives Infinity, or NaN when obt is also 0, and that value goes to
            // roundPercent unchanged.
            int wholeNumberPercentage = AppUtils.roundPercent(((double) obt) / ((double) total_number_key) * 100.0d);

            String student_id_key = array.get(k).getStudentId();

            // Load the student row to read the gender
            StudentDaoImpl studentDao = db.getStudentDao();
            // Fetches the student row directly through the DAO's database so that its gender can
            // be read.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tStudent WHERE id=?", 1);
            if (student_id_key == null) {
                // A null id is bound as SQL NULL, and "id=NULL" matches no row, so no student is
                // found.
                query.bindNull(1);
            } else {
                query.bindString(1, student_id_key);
            }
            ((RoomDatabase) studentDao.database).assertNotSuspendingTransaction();
            // The cursor is opened here and must be closed in the finally block below.
            Cursor cursor = DBUtil.query((RoomDatabase) studentDao.database, query, false, null);
            Student stdSetting_3 = null;
            try {
                // Every column is resolved before the row is read, so a table lacking any of these
                // columns throws IllegalArgumentException even when no row matches.
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                int stdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "std");
                int divIndex = CursorUtil.getColumnIndexOrThrow(cursor, "div");
                int roll1Index = CursorUtil.getColumnIndexOrThrow(cursor, "roll1");
                int roll2Index = CursorUtil.getColumnIndexOrThrow(cursor, "roll2");
                int genderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gender");
                int categoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category");
                int regIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reg");
                int yearIndex = CursorUtil.getColumnIndexOrThrow(cursor, "year");
                int fNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fName");
                int fPhoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fPhone");
                int fWorkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fWork");
                int mNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mName");
                int mPhoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mPhone");
                int mWorkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mWork");
                int tongueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tongue");
                int mediumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "medium");
                int dobIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dob");
                int addressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address");
                int weight1Index = CursorUtil.getColumnIndexOrThrow(cursor, "weight1");
                int height1Index = CursorUtil.getColumnIndexOrThrow(cursor, "height1");
                int weight2Index = CursorUtil.getColumnIndexOrThrow(cursor, "weight2");
                int height2Index = CursorUtil.getColumnIndexOrThrow(cursor, "height2");
                int saralIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "saralId");
                int minorityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "minority");
                int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
                int birthPlaceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "birthPlace");
                int castIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cast");
                int religionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "religion");
                int accountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "account");
                int branchIndex = CursorUtil.getColumnIndexOrThrow(cursor, "branch");
                int ifscIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ifsc");
                int doaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "doa");
                int bloodIndex = CursorUtil.getColumnIndexOrThrow(cursor, "blood");
                // Only the first matching row is used; with no row, stdSetting_3 stays null.
                if (cursor.moveToFirst()) {
                    String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                    String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                    // Non-null byte columns are read with getShort and narrowed to byte, unlike
                    // the nullable columns, which test isNull first.
                    byte std = (byte) cursor.getShort(stdIndex);
                    byte div = (byte) cursor.getShort(divIndex);
                    Byte roll1 = cursor.isNull(roll1Index) ? null : Byte.valueOf((byte) cursor.getShort(roll1Index));
                    Byte roll2 = cursor.isNull(roll2Index) ? null : Byte.valueOf((byte) cursor.getShort(roll2Index));
                    String gender = cursor.isNull(genderIndex) ? null : cursor.getString(genderIndex);
                    String category = cursor.isNull(categoryIndex) ? null : cursor.getString(categoryIndex);
                    String reg = cursor.isNull(regIndex) ? null : cursor.getString(regIndex);
                    byte year = (byte) cursor.getShort(yearIndex);
                    String fName = cursor.isNull(fNameIndex) ? null : cursor.getString(fNameIndex);
                    String fPhone = cursor.isNull(fPhoneIndex) ? null : cursor.getString(fPhoneIndex);
                    String fWork = cursor.isNull(fWorkIndex) ? null : cursor.getString(fWorkIndex);
                    String mName = cursor.isNull(mNameIndex) ? null : cursor.getString(mNameIndex);
                    String mPhone = cursor.isNull(mPhoneIndex) ? null : cursor.getString(mPhoneIndex);
                    String mWork = cursor.isNull(mWorkIndex) ? null : cursor.getString(mWorkIndex);
                    String tongue = cursor.isNull(tongueIndex) ? null : cursor.getString(tongueIndex);
                    String medium = cursor.isNull(mediumIndex) ? null : cursor.getString(mediumIndex);
                    String dob = cursor.isNull(dobIndex) ? null : cursor.getString(dobIndex);
                    String address = cursor.isNull(addressIndex) ? null : cursor.getString(addressIndex);
                    Integer weight1 = cursor.isNull(weight1Index) ? null : Integer.valueOf(cursor.getInt(weight1Index));
                    Integer height1 = cursor.isNull(height1Index) ? null : Integer.valueOf(cursor.getInt(height1Index));
                    Integer weight2 = cursor.isNull(weight2Index) ? null : Integer.valueOf(cursor.getInt(weight2Index));
                    Integer height2 = cursor.isNull(height2Index) ? null : Integer.valueOf(cursor.getInt(height2Index));
                    String saralId = cursor.isNull(saralIdIndex) ? null : cursor.getString(saralIdIndex);
                    String minority = cursor.isNull(minorityIndex) ? null : cursor.getString(minorityIndex);
                    String uid = cursor.isNull(uidIndex) ? null : cursor.getString(uidIndex);
                    String birthPlace = cursor.isNull(birthPlaceIndex) ? null : cursor.getString(birthPlaceIndex);
                    String cast = cursor.isNull(castIndex) ? null : cursor.getString(castIndex);
                    String religion = cursor.isNull(religionIndex) ? null : cursor.getString(religionIndex);
                    String account = cursor.isNull(accountIndex) ? null : cursor.getString(accountIndex);
                    String branch = cursor.isNull(branchIndex) ? null : cursor.getString(branchIndex);
                    String ifsc = cursor.isNull(ifscIndex) ? null : cursor.getString(ifscIndex);
                    String doa = cursor.isNull(doaIndex) ? null : cursor.getString(doaIndex);
                    String blood = cursor.isNull(bloodIndex) ? null : cursor.getString(bloodIndex);
                    // The whole Student is built, though this method reads only its gender.
                    stdSetting_3 = new Student(id, name, std, div, roll1, roll2, gender, category, reg, year,
                            fName, fPhone, fWork, mName, mPhone, mWork, tongue, medium, dob, address, weight1,
                            height1, weight2, height2, saralId, minority, uid, birthPlace, cast, religion, account,
                            branch, ifsc, doa, blood);
                }
            } finally {
                // Runs even if reading throws; the cursor is closed and the pooled query is handed
                // back, so neither may be used after this.
                cursor.close();
                query.release();
            }

            // Requires each evaluation's student id to match a tStudent row; otherwise
            // stdSetting_3 is null here and this call throws NullPointerException.
            String student_gender_name = stdSetting_3.getGender();

            // Maps the rounded percentage to a grade name; that name must be spelled exactly as in
            // R.array.grade for the counts below to match.
            String result = AppUtils.gradeName(this.context,wholeNumberPercentage);

            // Subject id 3, grade name g and gender "1" give the entry "3_g_1"; duplicates are
            // kept, since each one counts one student.
            arrayList.add(subject_index + "_" + result + "_" + student_gender_name);
        }
        String str4 = "resultGrade-->";
        System.out.println((Object) (str4 + arrayList));

        // Collects the codes of subjects whose category, paired by list position, is not "001";
        // the category list must again hold at least as many rows as the subject list.
        ArrayList localArrayList = new ArrayList();
        ArrayList<Peldevan> substitute_array = db.getPeldevanDao().getAllVishays();
        ArrayList sub_list = db.getNoteDao().getSubjects(settings.getStd(), settings.getDiv(), settings.getYear());
        for (int i4 = 0; i4 < sub_list.size(); i4++) {
            Subject localSubject = (Subject)sub_list.get(i4);
            String localPeldevan_value = ((Peldevan)substitute_array.get(i4)).getPeldevanCategory();

            // A null category is not equal to "001", so that subject is included.
            if (!"001".equals(localPeldevan_value)) {
                Byte subjectCode = localSubject.getSubjectCode();
                localArrayList.add(subjectCode);
            }
        }

        // The order of this array sets the grade numbers in the output keys: position 0 becomes 1.
        String[] gradeArray = this.context.getResources().getStringArray(R.array.grade);
        Intrinsics.checkNotNullExpressionValue(gradeArray, "mContext.resources.getStringArray(R.array.grade)");

        // Flat map from "code_gradeNumber_gender" to a count, plus per-gender totals for each
        // subject code.
        JSONObject perStdCount = new JSONObject();
        Iterator iterator2 = localArrayList.iterator();
        while (iterator2.hasNext()) {
            Byte key_find = (Byte) iterator2.next();
            int grand_total_key1 = 0;
            int grand_total_key2 = 0;
            for (String rang : gradeArray) {
                // i8 takes only the values 1 and 2 and is matched as text against the gender part
                // of each entry, so a student whose gender string is not exactly "1" or "2" is
                // counted nowhere.
                for (int i8 = 1; i8 < 3; i8++) {
                    String grade_sem = key_find + "_" + rang + "_" + i8;

                    // indexOf returns the first match, so duplicate grade names in the array would
                    // write to the same grade number.
                    String grade_number_name = String.valueOf(ArraysKt.indexOf(gradeArray, rang) + 1);
                    grade_number_name = key_find + "_" + grade_number_name + "_" + i8;

                    String str23 = "Count overflow has happened.";
                    // Counts exact matches by a full scan of arrayList; the negative check can
                    // only fire if the count wraps past Integer.MAX_VALUE.
                    int int_array_ekwat = 0;
                    if (!arrayList.isEmpty()) {
                        for (String grade_name : arrayList) {
                            if (Intrinsics.areEqual(grade_name, grade_sem)) {
                                int_array_ekwat++;
                                if (int_array_ekwat < 0) {
                                    throw new ArithmeticException(str23);
                                }
                            }
                        }
                    }
                    int int_array_ekwat_2 = int_array_ekwat;
                    // If the grade array is {"X","Y"} and arrayList holds "3_Y_1" twice, code 3
                    // gets "3_1_1"=0, "3_1_2"=0, "3_2_1"=2 and "3_2_2"=0.
                    perStdCount.put(String.valueOf(grade_number_name), int_array_ekwat_2);
                    if (i8 == 1) {
                        grand_total_key1 += int_array_ekwat_2;
                    }
                    if (i8 == 2) {
                        grand_total_key2 += int_array_ekwat_2;
                    }
                }
            }
            // Per-gender totals use the fixed grade slot 10; in that example "3_10_1"=2 and
            // "3_10_2"=0.
            perStdCount.put(key_find + "_10_1", grand_total_key1);
            perStdCount.put(key_find + "_10_2", grand_total_key2);
        }

        global_json_object.put("ekwatGradeCount", perStdCount);
        // The "th" translation read at the start goes out as the "boyGirl" header.
        global_json_object.put("boyGirl", associated_to_column_);

        Setting mSetting4 = AppUtils.getSetting(this.context);

        CCEDatabase mDatabase4 = ExecutorHelper.getDatabase(this.context);
        Intrinsics.checkNotNull(mDatabase4);

        School mSchool = mDatabase4.getWorkingDaysDao().getByYear(mSetting4.getYear());

        // Both names use the same year-std-div key as getDivisionLetter; both are read even though
        // only one goes into the output.
        String hm_zero = mDatabase4.getSubTeacherDao().getTeacher1Name("" + (int) mSetting4.getYear() + (int) mSetting4.getStd() + (int) mSetting4.getDiv());
        String teacher_zero = mDatabase4.getSubTeacherDao().getTeacher2Name("" + (int) mSetting4.getYear() + (int) mSetting4.getStd() + (int) mSetting4.getDiv());

        JSONObject associated_teacher_object = new JSONObject();
        try {
            // Semester 1 takes the first head and teacher-1 names; any other semester value takes
            // the second ones.
            if (mSetting4.getSem() == 1) {
                associated_teacher_object.put("hm", mSchool.getHm1());
                associated_teacher_object.put("teacher", hm_zero);
            } else {
                associated_teacher_object.put("hm", mSchool.getHm2());
                associated_teacher_object.put("teacher", teacher_zero);
            }
            associated_teacher_object.put("hm_label", this.translations.get("hmSign"));
            associated_teacher_object.put("teacher_label", this.translations.get("teacherSign"));
        } catch (JSONException e11) {
            e11.printStackTrace();
        }
        global_json_object.put("signer", associated_teacher_object);

        // Margin settings for report 7, passed to the page unchanged.
        global_json_object.put("pageMargin", AppUtils.getPageMargin(this.context, 7));
        global_json_object.put("connection", this.connection);

        // Log the JSON in chunks of 3200 characters
        String str = String.valueOf(global_json_object);
        // A 7000-character payload is logged as three entries: characters 0 to 3199, 3200 to 6399
        // and 6400 to 6999, which keeps each Log.d message short enough for logcat.
        int length = str.length();
        int i = 0;
        while (i < length) {
            int newLine1 = Math.min(length, i + 3200);
            String substring = str.substring(i, newLine1);
            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
            Log.d("reportdata" + "7" + "->", substring);
            i = newLine1;
        }
        // The same text that was logged is returned to the JavaScript caller.
        String jsonString = global_json_object.toString();
        Intrinsics.checkNotNullExpressionValue(jsonString, "jsonObject.toString()");
        return jsonString;
    }
}
