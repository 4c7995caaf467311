/*
 * Builds the JSON for the mark and grade report page and returns it to a WebView through the
 * reportData05 bridge method. The constructor reads the chosen language from shared preferences
 * and loads the report-5 labels once, and every later call formats its text with those labels.
 * Each call of reportData05 reads the current year, standard, division and semester from the
 * settings. It then fills the student, subject, page header, grade, signer and margin sections
 * from the database in turn. Each grade entry's percentage comes from sumMarks, which adds a
 * student's eleven mark fields through nullToZero so that missing marks add nothing.
 */
package app.report;
import java.util.Arrays;

import app.classroom.StdDao;
import app.db.ExecutorHelper;
import app.model.Evaluation;
import app.model.School;
import app.model.Setting;
import app.model.Student;
import app.model.Std;
import app.model.Subject;
import app.model.Peldevan;
import app.school.FolderPair;
import android.content.Context;
import android.net.Uri;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.Fragment;

import com.dravivik.cce.R;
import com.dravivik.cce.database.CCEDatabase;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.AppUtils;

public final class MarkGradeReportBridge {
    public final Context context;
    public String language;
    /**
     * Labels for report 5 in the chosen language, fetched once in the constructor; reportData05
     * reads title, sem1 or sem2, std, div, rollNo and both signature captions from it, plus the th
     * and th1 arrays for the table heads.
     */
    public final JSONObject labels;
    public final String connection;
    /**
     * Raw list whose elements are cast to Student one by one; their order sets each student's srNo
     * in the output.
     */
    public final List students;

    public MarkGradeReportBridge(Context mContext, Fragment fragment, List studentList, String connection) {
        this.context = mContext;
        this.students = studentList;
        this.connection = connection;
        this.language = "en";
        // Falls back to en when no my_lang preference is stored; the label set below is loaded
        // once with this value, so a later language change needs a new bridge.
        this.language = mContext.getSharedPreferences("setting", 0).getString("my_lang", "en");

        Context labelContext = this.context;
        String lang = this.language;
        this.labels = AppUtils.getReportLabels(5, labelContext, lang);
    }

    /**
     * Adds the eight formative marks fe1 to fe8 and the three summative marks se1 to se3, each
     * through nullToZero. For example, eight fe marks of 5 and se marks of 10, 10 and 10 give 40 +
     * 30 = 70. The int sum of eleven byte values cannot overflow.
     */
    public static int sumMarks(Evaluation evaluation) {
        int fe1 = nullToZero(evaluation.getFe1()) + nullToZero(evaluation.getFe2()) + nullToZero(evaluation.getFe3()) + nullToZero(evaluation.getFe4()) + nullToZero(evaluation.getFe5()) + nullToZero(evaluation.getFe6()) + nullToZero(evaluation.getFe7()) + nullToZero(evaluation.getFe8());
        return nullToZero(evaluation.getSe1()) + nullToZero(evaluation.getSe2()) + nullToZero(evaluation.getSe3()) + fe1;
    }

    // A missing mark counts as zero
    public static byte nullToZero(Byte b) {
        // String.valueOf takes the Object overload for a Byte and gives the text null only for a
        // null reference, since any real byte prints as digits.
        if (String.valueOf(b).equals("null")) {
            return (byte) 0;
        }
        return b.byteValue();
    }

    public final String loadDivLetter() {
        Setting setting = AppUtils.getSetting(this.context);
        // Classes are keyed by year, standard and division written one after another
        String divLetterCode = "" + setting.getYear() + setting.getStd() + setting.getDiv();
        CCEDatabase database = ExecutorHelper.getDatabase(this.context);
        StdDao stdDao;
        Std std;
        // A null at any step of the chain (no database, no DAO or no matching class row) yields
        // null, which the check below turns into a dash.
        String divLetter = (database == null || (stdDao = database.getSubTeacherDao()) == null || (std = stdDao.getById(divLetterCode)) == null) ? null : std.getDivLetter();
        if (divLetter == null) {
            return "-";
        }
        return divLetter;
    }

    /**
     * Called from page JavaScript, which WebView does on a background thread rather than the UI
     * thread. Returns one JSON object with studentList, subjectList, pageHead, tableHead,
     * tableGunShreni, markGradeList, signer, pageMargin and connection, converted to a string.
     */
    @JavascriptInterface
    public final String reportData05() throws IOException, JSONException {
        // getJSONArray throws JSONException and ends the whole call if the labels lack th or th1.
        JSONArray titlesArray = this.labels.getJSONArray("th");
        JSONArray gunTitlesArray = this.labels.getJSONArray("th1");

        JSONObject reportObject = new JSONObject();
        Setting setting = AppUtils.getSetting(this.context);
        ExecutorHelper.getDatabase(this.context);

        JSONArray studentArray = new JSONArray();

        FolderPair folderPair = AppUtils.getFolderPair(this.context);


        int studentIndex = 0;
        for (int iterations = this.students.size(); studentIndex < iterations; studentIndex++) {
            Student studentRecord = (Student) this.students.get(studentIndex);
            JSONObject studentObject = new JSONObject();
            try {
                // srNo starts at 0 here, so the first student gets 0.
                studentObject.put("srNo", studentIndex);
                studentObject.put("studentName", studentRecord.getName());
                studentObject.put("studentId", studentRecord.getId());
                studentObject.put("studentRegNo", studentRecord.getRegNo());
                // Semester 1 uses the first-semester roll number; any other semester value uses
                // the second.
                Byte rollNo = setting.getSem() == 1 ? studentRecord.getRollNoSem1() : studentRecord.getRollNoSem2();
                studentObject.put("studentRollNo", this.labels.get("rollNo") + ": " + rollNo);

                // Photos are looked up as the student id plus .jpg in the UDISE folder; img is 1
                // only when that file exists, while studentImage always carries the file URI.
                File imageFile = new File(folderPair.udiseFolder, studentRecord.getId() + ".jpg");
                String imageUri = Uri.fromFile(imageFile).toString();
                studentObject.put("studentImage", imageUri);
                System.out.println((Object) ("imgpath--->" + imageFile.getAbsolutePath()));
                studentObject.put("img", imageFile.exists() ? 1 : 0);
            } catch (JSONException exception) {
                exception.printStackTrace();
            }
            studentArray.put(studentObject);
        }
        reportObject.put("studentList", studentArray);
        Setting subjectSetting = AppUtils.getSetting(this.context);
        CCEDatabase subjectDatabase = ExecutorHelper.getDatabase(this.context);

        // Categories are paired with subjects by position, so subject i gets category i; this list
        // must follow the same order as the subject list and be at least as long.
        ArrayList peldevanCategoryList = subjectDatabase.getPeldevanDao().getAllVishays();
        ArrayList peldevanList = subjectDatabase.getPeldevanDao().getSubjects(subjectSetting.getStd(), subjectSetting.getDiv(), subjectSetting.getYear());
        JSONArray subjectArray = new JSONArray();
        int size = peldevanList.size();
        for (int subjectIndex = 0; subjectIndex < size; subjectIndex++) {
            Subject subject = (Subject) peldevanList.get(subjectIndex);
            Peldevan peldevanCategory = (Peldevan) peldevanCategoryList.get(subjectIndex);
            JSONObject subjectJson = new JSONObject();
            try {
                String category = peldevanCategory.getPeldevanCategory();
                subjectJson.put("subjectName", subject.getSubjectRegular());
                subjectJson.put("subjectCategory", category);
                subjectJson.put("subjectCode", Byte.valueOf(subject.getSubjectCode()));
            } catch (JSONException exception) {
                exception.printStackTrace();
            }
            subjectArray.put(subjectJson);
        }
        JSONObject subjectListObject = new JSONObject();
        subjectListObject.put("subjectList", subjectArray);
        System.out.println((Object) ("json-->" + subjectListObject));
        reportObject.put("subjectList", subjectArray);
        JSONObject pageHeader = new JSONObject();
        Setting headerSetting = AppUtils.getSetting(this.context);
        String yearFormat = this.context.getString(R.string.report_year_3);
        Object[] formatArgs = {AppUtils.getYearLabel(headerSetting.getYear())};
        // Fills the report_year_3 format string with the label for the settings year.
        String pageYear = String.format(yearFormat, Arrays.copyOf(formatArgs, formatArgs.length));

        CCEDatabase headerDatabase = ExecutorHelper.getDatabase(this.context);

        // School details come from the row for the settings year, and the puts below read its
        // name, UDISE, organisation and motto.
        School school = headerDatabase.getWorkingDaysDao().getByYear(headerSetting.getYear());
        try {
            pageHeader.put("schoolName", school.getName());
            pageHeader.put("schoolUdise", school.getUdise());
            pageHeader.put("org", school.getOrg());
            pageHeader.put("motto", school.getMotto());
            pageHeader.put("pageYear", pageYear);
            pageHeader.put("pageTitle", this.labels.get("title"));
            pageHeader.put("pageSem", this.labels.get("sem" + headerSetting.getSem()));
            // Standard names form a zero-based list, so standard 5 maps to index 4; the division
            // letter comes from loadDivLetter, which gives a dash when no class row exists.
            String stdDiv = "" + this.labels.get("std") + ": " + AppUtils.getStdNames(this.language).get(headerSetting.getStd() - 1) + ", " + this.labels.get("div") + ": " + loadDivLetter();
            pageHeader.put("pageStdDiv", stdDiv);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        System.out.println((Object) ("-->" + new JSONObject().put("notePageHeader", pageHeader)));
        reportObject.put("pageHead", pageHeader);
        reportObject.put("tableHead", titlesArray);
        reportObject.put("tableGunShreni", gunTitlesArray);
        Setting gradeSetting = AppUtils.getSetting(this.context);
        CCEDatabase gradeDatabase = ExecutorHelper.getDatabase(this.context);
        byte std = gradeSetting.getStd();
        byte div = gradeSetting.getDiv();
        byte sem = gradeSetting.getSem();
        byte year = gradeSetting.getYear();
        // One Evaluation per student and subject for the current class and semester; each becomes
        // one markGradeList entry.
        ArrayList calculatedEvaluations = gradeDatabase.getStudentDao().getEvaluations(std, div, sem, year);
        JSONArray markGradeArray = new JSONArray();
        int evaluationCount = calculatedEvaluations.size();
        for (int evaluationIndex = 0; evaluationIndex < evaluationCount; evaluationIndex++) {
            Evaluation evaluation = (Evaluation) calculatedEvaluations.get(evaluationIndex);
            byte subjectStd = gradeSetting.getStd();
            byte subjectDiv = gradeSetting.getDiv();
            byte subjectId = evaluation.getSubjectId();
            byte subjectYear = gradeSetting.getYear();
            // Fetches the subject's maximum formative and summative marks for this evaluation's
            // subject id.
            Subject gradeSubject = gradeDatabase.getPeldevanDao().getSubject(subjectStd, subjectDiv, subjectId, subjectYear);
            // A missing subject, formative maximum or summative maximum counts as 0.
            Byte formative = gradeSubject != null ? gradeSubject.getFormative() : null;
            byte formativeMarks = formative != null ? formative : 0;
            byte summativeMarks;
            if (gradeSubject != null && gradeSubject.getSummative() != null) {
                Byte summative = gradeSubject.getSummative();
                summativeMarks = summative;
            } else {
                summativeMarks = 0;
            }
            // Maximum marks for the subject, e.g. formative 40 plus summative 60 gives 100.
            int totalMarks = formativeMarks + summativeMarks;
            JSONObject gradeObject = new JSONObject();
            try {
                gradeObject.put("feseSubjectId", Byte.valueOf(evaluation.getSubjectId()));
                gradeObject.put("feseStudentId", evaluation.getStudentId());
                // Percentage of the subject's maximum marks
                long percent = Math.round((double) sumMarks(evaluation) / totalMarks * 100);
                // Continuing the example, 70 marks out of 100 gives 0.7 * 100 = 70, and 67 out of
                // 150 gives 44.67, rounded to 45. The grade is looked up from this whole-number
                // percentage.
                gradeObject.put("tet", percent);
                gradeObject.put("grade", AppUtils.getGrade(this.context, (int) percent));
            } catch (JSONException exception) {
                exception.printStackTrace();
            }
            markGradeArray.put(gradeObject);
        }
        reportObject.put("markGradeList", markGradeArray);

        Setting signerSetting = AppUtils.getSetting(this.context);
        CCEDatabase signerDatabase = ExecutorHelper.getDatabase(this.context);
        School signerSchool = signerDatabase.getWorkingDaysDao().getByYear(signerSetting.getYear());
        // Same year-standard-division key as loadDivLetter, used here to fetch both class
        // teachers' names.
        String divLetterCode = "" + signerSetting.getYear() + signerSetting.getStd() + signerSetting.getDiv();
        String teacher1Name = signerDatabase.getSubTeacherDao().getTeacher1Name(divLetterCode);
        String teacher2Name = signerDatabase.getSubTeacherDao().getTeacher2Name(divLetterCode);

        JSONObject signatureObject = new JSONObject();
        try {
            // Semester 1 is signed with hm1 and the first teacher; every other semester value uses
            // hm2 and the second teacher.
            if (signerSetting.getSem() == 1) {
                signatureObject.put("hm", signerSchool.getHm1());
                signatureObject.put("teacher", teacher1Name);
            } else {
                signatureObject.put("hm", signerSchool.getHm2());
                signatureObject.put("teacher", teacher2Name);
            }
            signatureObject.put("hm_label", this.labels.get("hmSign"));
            signatureObject.put("teacher_label", this.labels.get("teacherSign"));
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        reportObject.put("signer", signatureObject);
        // Margin for report 5, the same report number used for the label set in the constructor.
        reportObject.put("pageMargin", AppUtils.getPageMargin(this.context, 5));
        // Passes the constructor's connection string through unchanged.
        reportObject.put("connection", this.connection);

        System.out.println((Object) ("reportdata5->" + reportObject));
        String json = reportObject.toString();
        return json;
    }
}
