/*
 * Builds one JSON string that a web page pulls through a JavaScript bridge to draw report cards
 * for a list of students. The constructor reads the saved language and loads a label JSON for it.
 * reportData09 then gathers the year's monthly working days and card dates, a school header, and
 * one entry per student with profile fields, photo link, age and monthly attendance, followed by
 * label arrays and the page margin. The working-day block must run before the student loop,
 * because it sets cardAgeDate, which each age calculation reads. Missing text becomes "-" and
 * missing attendance months become 0.0.
 */
package app.report;
import java.util.Arrays;

import app.model.Attendance;
import app.model.School;
import app.model.Setting;
import app.model.Std;
import app.model.Student;
import app.model.WorkingDay;
import app.school.FolderPair;
import app.classroom.StdDao;
import app.db.ExecutorHelper;


import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.Fragment;

import com.dravivik.cce.R;
import com.dravivik.cce.database.CCEDatabase;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.AppUtils;

public final class ReportDataBuilder2 {
    /**
     * Copied unchanged into the output under "connection".
     */
    public final String connection;
    public final Context context;
    /**
     * Empty until reportData09 fills it from the working-day record; the per-student age
     * calculation measures up to this date.
     */
    public String cardAgeDate;
    public String language;
    /**
     * Label source: reportData09 reads its arrays "attendance", "student", "grade", "month",
     * "health" (six entries used) and "age" (two entries used), and its values "sem1" and "sem2".
     */
    public final JSONObject sourceJson;
    public final List<Student> students;

    /**
     * Language comes from the "setting" preferences under "my_lang", falling back to "en", and
     * picks which label JSON is loaded.
     */
    public ReportDataBuilder2(Context mContext, Fragment fragment, List<Student> studentList, String connection) {
        this.context = mContext;
        this.students = studentList;
        this.connection = connection;
        this.language = "en";
        SharedPreferences settings = mContext.getSharedPreferences("setting", 0);
        String language = settings.getString("my_lang", "en");
        this.language = language;
        // The same number 9 is passed to getPageMargin at the end of reportData09.
        this.sourceJson = AppUtils.loadSourceJson(9, mContext, language);
        this.cardAgeDate = "";
    }

    /**
     * String.valueOf on a null Double gives "null", so a null value maps to 0.0 and any other
     * value is unboxed, e.g. 21.0 stays 21.0.
     */
    public static double toDoubleOrZero(Double value) {
        if (String.valueOf(value).equals("null")) {
            return 0.0d;
        }
        return value.doubleValue();
    }

    /**
     * Returns the division letter for the current setting, or "-" when the database, DAO, row or
     * letter is missing.
     */
    public final String getDivisionLetter() {
        Context context = this.context;
        Setting setting = AppUtils.getSetting(context);
        // Lookup key is year, standard and division joined together
        String key = "" + (int) setting.getYear() + (int) setting.getStd() + (int) setting.getDiv();
        CCEDatabase db = ExecutorHelper.getDatabase(context);
        StdDao stdDao;
        Std std;
        String divLetter;
        if (db != null && (stdDao = db.getSubTeacherDao()) != null && (std = stdDao.getById(key)) != null) {
            divLetter = std.getDivLetter();
        } else {
            divLetter = null;
        }
        return divLetter == null ? "-" : divLetter;
    }

    /**
     * Exposed to WebView JavaScript; JSONExceptions from the puts outside the try blocks reach the
     * caller.
     */
    @JavascriptInterface
    public final String reportData09() throws IOException, ParseException, JSONException {
        // These four arrays are not read again until the end, where they go out unchanged under
        // attendanceHead, stuLabels, tblGrade and months.
        JSONArray subjects = this.sourceJson.getJSONArray("attendance");
        JSONArray grades = this.sourceJson.getJSONArray("student");
        JSONArray tblGrade = this.sourceJson.getJSONArray("grade");
        JSONArray months = this.sourceJson.getJSONArray("month");
        JSONObject jsonObject = new JSONObject();
        Context context = this.context;
        Setting setting = AppUtils.getSetting(context);
        JSONObject workingDays = new JSONObject();
        CCEDatabase db = ExecutorHelper.getDatabase(context);
        // The working-day row is looked up by "year" followed by the integer year.
        WorkingDay working = db.getWorkingDaysDao().findById("year" + (int) setting.getYear());
        // If a put fails, the remaining keys are skipped, an error is shown, and the partial
        // object is still added below.
        try {
            workingDays.put("jun", working.getJun());
            workingDays.put("jul", working.getJul());
            workingDays.put("aug", working.getAug());
            workingDays.put("sep", working.getSep());
            workingDays.put("oct", working.getOct());
            workingDays.put("nov", working.getNov());
            workingDays.put("dec", working.getDec());
            workingDays.put("jan", working.getJan());
            workingDays.put("feb", working.getFeb());
            workingDays.put("mar", working.getMar());
            workingDays.put("apr", working.getApr());
            workingDays.put("may", working.getMay());
            workingDays.put("msg", working.getCardMessage());
            workingDays.put("ageDate", working.getCardAgeDate());
            workingDays.put("resultDate", working.getResultDate());
            workingDays.put("diwaliDate", working.getDiwaliDate());
            // String.valueOf turns a null date into the text "null", and that text is what the age
            // calculation then receives.
            this.cardAgeDate = String.valueOf(working.getCardAgeDate());
        } catch (JSONException e) {
            e.printStackTrace();
            AppUtils.showError("Fill Working Info.", context, (byte) 3);
        }
        jsonObject.put("workingDays", workingDays);
        JSONObject school = new JSONObject();
        Setting setting2 = AppUtils.getSetting(context);
        String string = context.getString(R.string.report_year_3);
        Object[] objArr = {AppUtils.toYearText(setting2.getYear())};
        // The format string takes one argument, the year text; Arrays.copyOf just hands over a
        // one-element copy of the array.
        String str = String.format(string, Arrays.copyOf(objArr, 1));
        CCEDatabase db2 = ExecutorHelper.getDatabase(context);
        // The school header comes from the same DAO as the working days, looked up by the raw year
        // value.
        School w_days = db2.getWorkingDaysDao().getByYear(setting2.getYear());
        try {
            school.put("name", w_days.getName());
            school.put("udise", w_days.getUdise());
            school.put("org", w_days.getOrg());
            school.put("motto", w_days.getMotto());
            school.put("address", w_days.getAddress());
            school.put("pageYear", str);
            String str2 = this.language;
            List<String> stdNames = AppUtils.getStdNames(str2);
            // The name list is indexed by std minus one, so std 1 selects the first name.
            school.put("std", stdNames.get(setting2.getStd() - 1));
            String div = getDivisionLetter();
            school.put("div", div);
            FolderPair folderPair = AppUtils.getFolders(context);
            // The logo is looked for in the udise folder; the page gets its file URI plus an img
            // flag of 1 or 0 so it can tell whether the file is there.
            File imgPath = new File(folderPair.udiseFolder, "school_logo.png");
            String imgpath = Uri.fromFile(imgPath).toString();
            String imgpath2 = "imgpath--->absolutepath " + imgpath + " " + imgPath.exists();
            System.out.println((Object) imgpath2);
            school.put("image", imgpath);
            school.put("img", imgPath.exists() ? 1 : 0);
            school.put("sem1", this.sourceJson.get("sem1"));
            school.put("sem2", this.sourceJson.get("sem2"));
            // The six health labels are taken by position 0 to 5 from the "health" array.
            school.put("pcL", this.sourceJson.getJSONArray("health").get(0));
            school.put("weightL", this.sourceJson.getJSONArray("health").get(1));
            school.put("heightL", this.sourceJson.getJSONArray("health").get(2));
            school.put("attendL", this.sourceJson.getJSONArray("health").get(3));
            school.put("grdChartL", this.sourceJson.getJSONArray("health").get(4));
            school.put("healthL", this.sourceJson.getJSONArray("health").get(5));
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
        jsonObject.put("school", school);
        Setting setting3 = AppUtils.getSetting(context);
        CCEDatabase db3 = ExecutorHelper.getDatabase(context);
        JSONArray StuList = new JSONArray();
        FolderPair folderPair2 = AppUtils.getFolders(context);
        // srNo is the loop index, so the first student gets 0.
        int i = 0;
        int size = this.students.size();
        while (i < size) {
            Student student = this.students.get(i);
            // The attendance row may be null; each month lookup below checks for that.
            Attendance binding = db3.getTalviviaDao().getByStudentId(student.getId());
            JSONObject StuList2 = new JSONObject();
            try {
                String it = student.getBirthDate();
                // The first two elements of the age result are paired with the first two "age"
                // labels, e.g. ages 10 and 3 with labels Years and Months give "10 Years, 3
                // Months".
                List<String> ages = AppUtils.calculateAges(it, this.cardAgeDate);
                Object agePart1 = ages.get(0);
                Object ageLabel1 = this.sourceJson.getJSONArray("age").get(0);
                String it2 = student.getBirthDate();
                List ages2 = AppUtils.calculateAges(it2, this.cardAgeDate);
                Object agePart2 = ages2.get(1);
                Object ageLabel2 = this.sourceJson.getJSONArray("age").get(1);
                String ageText = agePart1 + " " + ageLabel1 + ", " + agePart2 + " " + ageLabel2;
                File photo = new File(folderPair2.udiseFolder, student.getId() + ".jpg");
                StuList2.put("srNo", i);
                StuList2.put("name", student.getName());
                StuList2.put("id", student.getId());
                String studentId = student.getStudentID();
                if (studentId == null) {
                    studentId = "-";
                }
                StuList2.put("studentId", studentId);
                StuList2.put("regNo", student.getRegNo());
                // Semester 1 takes the first-semester roll number; any other semester value takes
                // the second.
                StuList2.put("rollNo", (Object) (setting3.getSem() == 1 ? student.getRollNoSem1() : student.getRollNoSem2()));
                String imgPathStu = Uri.fromFile(photo).toString();
                String imgpath3 = "imgpath--->absolutepath " + photo.getAbsolutePath();
                System.out.println((Object) imgpath3);
                StuList2.put("image", imgPathStu);
                // The page reads img to decide whether to show the photo at the image URI.
                if (!photo.exists()) {
                    StuList2.put("img", 0);
                    String imgpath4 = "imgpath--->file not exists " + imgPathStu;
                    System.out.println((Object) imgpath4);
                } else {
                    StuList2.put("img", 1);
                    String imgpath5 = "imgpath--->file exists " + imgPathStu;
                    System.out.println((Object) imgpath5);
                }
                // Here std and div are numeric bytes, unlike the header, which carries the std
                // name and division letter.
                StuList2.put("std", Byte.valueOf(student.getStd()));
                StuList2.put("div", Byte.valueOf(student.getDiv()));
                String birthDate = student.getBirthDate();
                StuList2.put("birthDate", birthDate == null ? "-" : birthDate);
                StuList2.put("age", ageText != null ? ageText : "-");
                String motherTongue = student.getMotherTongue();
                if (motherTongue == null) {
                    motherTongue = "-";
                }
                StuList2.put("tongue", motherTongue);
                String medium = student.getMedium();
                if (medium == null) {
                    medium = "-";
                }
                StuList2.put("medium", medium);
                String motherName = student.getMotherName();
                if (motherName == null) {
                    motherName = "-";
                }
                StuList2.put("mother", motherName);
                String fatherName = student.getFatherName();
                if (fatherName == null) {
                    fatherName = "-";
                }
                StuList2.put("father", fatherName);
                String address = student.getAddress();
                if (address == null) {
                    address = "-";
                }
                StuList2.put("address", address);
                // Height and weight keep their stored value when present, otherwise "-", so the
                // page sees either a number or text.
                Object heightSem1 = student.getHeightSem1();
                if (heightSem1 == null) {
                    heightSem1 = "-";
                }
                StuList2.put("height1", heightSem1);
                Object heightSem2 = student.getHeightSem2();
                if (heightSem2 == null) {
                    heightSem2 = "-";
                }
                StuList2.put("height2", heightSem2);
                Object weightSem1 = student.getWeightSem1();
                if (weightSem1 == null) {
                    weightSem1 = "-";
                }
                StuList2.put("weight1", weightSem1);
                Integer weightSem2 = student.getWeightSem2();
                Object weight2 = weightSem2 != null ? weightSem2 : "-";
                StuList2.put("weight2", weight2);
                // With no attendance row every month is 0.0; otherwise each stored month is
                // unboxed, with null months also 0.0.
                StuList2.put("jun", toDoubleOrZero(binding != null ? binding.getJun() : null));
                StuList2.put("jul", toDoubleOrZero(binding != null ? binding.getJul() : null));
                StuList2.put("aug", toDoubleOrZero(binding != null ? binding.getAug() : null));
                StuList2.put("sep", toDoubleOrZero(binding != null ? binding.getSep() : null));
                StuList2.put("oct", toDoubleOrZero(binding != null ? binding.getOct() : null));
                StuList2.put("nov", toDoubleOrZero(binding != null ? binding.getNov() : null));
                StuList2.put("dec", toDoubleOrZero(binding != null ? binding.getDec() : null));
                StuList2.put("jan", toDoubleOrZero(binding != null ? binding.getJan() : null));
                StuList2.put("feb", toDoubleOrZero(binding != null ? binding.getFeb() : null));
                StuList2.put("mar", toDoubleOrZero(binding != null ? binding.getMar() : null));
                StuList2.put("apr", toDoubleOrZero(binding != null ? binding.getApr() : null));
                StuList2.put("may", toDoubleOrZero(binding != null ? binding.getMay() : null));
            } catch (JSONException e3) {
                e3.printStackTrace();
            }
            StuList.put(StuList2);
            i++;
        }
        jsonObject.put("stuList", StuList);
        jsonObject.put("attendanceHead", subjects);
        jsonObject.put("tblGrade", tblGrade);
        jsonObject.put("months", months);
        jsonObject.put("stuLabels", grades);
        // Page margin for report 9, along with the caller's connection value, completes the
        // payload.
        jsonObject.put("pageMargin", AppUtils.getPageMargin(context, 9));
        jsonObject.put("connection", this.connection);
        String str3 = "reportdata9->" + jsonObject;
        System.out.println((Object) str3);
        // The bridge passes the object as serialized text, which the page must parse.
        String jsonString = jsonObject.toString();
        return jsonString;
    }
}
