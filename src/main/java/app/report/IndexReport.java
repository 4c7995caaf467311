/*
 * Builds the JSON string for a class index page and hands it to JavaScript in a WebView through
 * the @JavascriptInterface method. The page header combines text from the type-2 language object
 * (chosen by the "my_lang" preference), the school row for the configured year, and the class
 * division letter looked up through StdDao. After the header, one row per entry in studentList is
 * added, in list order. The caller's connection string is passed through unchanged, so the page
 * script receives it with the data.
 */
package app.report;
import kotlin.collections.ArraysKt;

import app.model.School;
import app.model.Setting;
import app.model.Std;
import app.model.Student;

import android.content.Context;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.Fragment;

import com.dravivik.cce.R;
import com.dravivik.cce.database.CCEDatabase;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.classroom.StdDao;
import app.db.ExecutorHelper;
import androidx.room.util.DBUtil;
import app.util.AppUtils;

public final class IndexReport {
    public final Context context;
    public final List studentList;
    public final String connection;
    /**
     * Captured once in the constructor. getDivLetter and the school lookup by year use this
     * snapshot, while reportData02 takes std, semester and year text from a fresh
     * AppUtils.getSetting call.
     */
    public final Setting setting;

    public IndexReport(Context mContext, Fragment fragment, List studentList, String connection) {
        this.context = mContext;
        this.studentList = studentList;
        this.connection = connection;
        this.setting = AppUtils.getSetting(mContext);
    }

    /**
     * Builds the class key by joining year, std and div as plain digits, so year 24, std 5 and div
     * 2 give "2452". It then reads that row's division letter. It returns "-" when the database,
     * the DAO, the row or the letter is null, so the header always gets some text.
     */
    public final String getDivLetter() {
        String empty = null;
        Setting setting = this.setting;
        // Class key is year + std + div
        String key = "" + setting.getYear() + setting.getStd() + setting.getDiv();
        CCEDatabase roomDb = ExecutorHelper.getDatabase(this.context);
        if (roomDb != null) {
            StdDao subjectDao = roomDb.getSubTeacherDao();
            if (subjectDao != null) {
                Std byId = subjectDao.getById(key);
                if (byId != null) {
                    empty = byId.getDivLetter();
                }
            }
        }
        return empty == null ? "-" : empty;
    }

    @JavascriptInterface
    public final String reportData02() throws IOException, JSONException {
        JSONObject mainJsonObj = new JSONObject();
        Context context = this.context;
        mainJsonObj.put("pageMargin", AppUtils.getPageMargin(context, 2));
        // Preferences file "setting" opened with mode 0; a missing "my_lang" entry falls back to
        // "en", which also selects the language object used for every label below.
        String str = context.getSharedPreferences("setting", 0).getString("my_lang", "en");
        String language = str;
        JSONObject languageObject = AppUtils.getLanguageObject(2, context, language);
        JSONArray srThJsonArray = languageObject.getJSONArray("th");
        JSONObject indexPageHead = new JSONObject();
        int thLength = srThJsonArray.length();
        // Fixed header keys, matched by position to the language object's "th" array. The array
        // must have at most five entries: a sixth would make list.get throw
        // IndexOutOfBoundsException, which the JSONException catch does not handle.
        List list = ArraysKt.asList(new String[]{"srNo", "studentName", "studentRegNo", "birthDate", "pageNo"});
        int i = 0;
        while (i < thLength) {
            try {
                indexPageHead.put((String) list.get(i), srThJsonArray.get(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            i++;
        }
        CCEDatabase roomDb = ExecutorHelper.getDatabase(context);
        Setting setting = this.setting;
        School school = roomDb.getWorkingDaysDao().getByYear(setting.getYear());
        Setting setting2 = AppUtils.getSetting(context);
        try {
            String classDivText = context.getString(R.string.class_div_text);
            // Std is 1-based, so std 3 reads element 2 of the R.array.std resource.
            Object[] objArr = {context.getResources().getStringArray(R.array.std)[setting2.getStd() - 1], setting2.getDivLetter()};
            String.format(classDivText, Arrays.copyOf(objArr, objArr.length));
            indexPageHead.put("org", school.getOrg());
            indexPageHead.put("motto", school.getMotto());
            String format2 = context.getString(R.string.report_year_3);
            String year = String.format(format2, Arrays.copyOf(new Object[]{AppUtils.getYearText(setting2.getYear())}, 1));
            indexPageHead.put("schoolName", languageObject.get("school") + ": " + school.getName());
            indexPageHead.put("schoolUdise", languageObject.get("udise") + ": " + school.getUdise());
            indexPageHead.put("pageYear", year);
            indexPageHead.put("pageTitle", languageObject.get("title"));
            JSONObject jSONObject = languageObject;
            // The semester number picks the label key, so semester 2 reads "sem2" from the
            // language object.
            indexPageHead.put("pageSem", jSONObject.get("sem" + setting2.getSem()));
            // Uses the std names for the chosen language, again indexed by std - 1. The division
            // letter comes from getDivLetter, so a class with no stored letter shows "-".
            indexPageHead.put("pageStdDiv", jSONObject.get("std") + ": " + AppUtils.getStdNames(language).get(setting2.getStd() - 1) + ", " + jSONObject.get("div") + ": " + getDivLetter());
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
        mainJsonObj.put("indexPageHeader", indexPageHead);
        JSONArray indexJsonArray = new JSONArray();
        // One counter fills both srNo and pageNo, so the n-th student in studentList is numbered n
        // and placed on page n, starting at 1.
        int no = 1;
        int i2 = 0;
        for (int size = this.studentList.size(); i2 < size; size = size) {
            Student student = (Student) this.studentList.get(i2);
            JSONObject indexRow = new JSONObject();
            try {
                indexRow.put("srNo", no);
                indexRow.put("studentName", student.getName());
                indexRow.put("studentRegNo", student.getRegNo());
                indexRow.put("birthDate", student.getBirthDate());
                indexRow.put("pageNo", no);
            } catch (JSONException e3) {
                e3.printStackTrace();
            }
            no++;
            indexJsonArray.put(indexRow);
            i2++;
        }
        mainJsonObj.put("studentIndex", indexJsonArray);
        // The connection value given to the constructor is copied into the output as is, so the
        // page script receives it alongside the report data.
        mainJsonObj.put("connection", this.connection);
        System.out.println((Object) ("reportdata2-> " + mainJsonObj));
        String jsonObject = mainJsonObj.toString();
        return jsonObject;
    }
}
