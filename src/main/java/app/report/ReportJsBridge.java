/*
 * Serves cover page data to report HTML pages through JavaScript. reportData01 reads the setting,
 * language, school record, subject teachers and page labels and returns them as one JSON string.
 * The two toast methods let the page show messages. Only the context is kept; the fragment is
 * checked for null but not stored.
 */
package app.report;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.net.Uri;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.db.ExecutorHelper;
import app.model.School;
import app.model.Setting;
import app.school.FolderPair;
import com.dravivik.cce.R;
import com.dravivik.cce.database.CCEDatabase;
import app.util.AppUtils;

import java.io.File;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReportJsBridge {
    public final Context mContext;

    public ReportJsBridge(Context mContext, Fragment fragment) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        Intrinsics.checkNotNullParameter(fragment, "fragment");

        this.mContext = mContext;
    }

    @JavascriptInterface
    public final String reportData01() throws IOException, JSONException {

        Setting setting= AppUtils.getSetting(mContext);
        // The language comes from the "my_lang" key in the "setting" preferences, "en" when unset.
        // It selects both the standard names and the page labels.
        String lang= mContext.getSharedPreferences("setting", Context.MODE_PRIVATE).getString("my_lang", "en");

        CCEDatabase database = ExecutorHelper.getDatabase(mContext);

        School ewdData = database.getWorkingDaysDao().getSchool(setting.getYear());

        // The class key is the year, standard and division run together as text with no separator.
        // Both teacher lookups and the division letter use it.
        String ccesId = setting.getYear() + "" + setting.getStd() + "" + setting.getDiv();
        // get subject teacher names
        String sem1 = database.getSubTeacherDao().getSem1Teacher(ccesId);
        String sem2 = database.getSubTeacherDao().getSem2Teacher(ccesId);

        String div = database.getSubTeacherDao().getSubTeacher(ccesId).getDivLetter();
        String year= mContext.getString(R.string.report_year_3);
        year= String.format(year, AppUtils.formatYear(setting.getYear()));

        JSONObject coverPage= new JSONObject();
        try {
            coverPage.put("schoolName", ewdData.getName());
            coverPage.put("schoolUdise", ewdData.getUdise());
            coverPage.put("org", ewdData.getOrg());
            coverPage.put("motto", ewdData.getMotto());
            coverPage.put("address", ewdData.getAddress());


            // Semester 1 takes the first-semester teacher; every other value takes the second.
            coverPage.put("teacher", (setting.getSem() == 1) ? sem1 : sem2);

            // Standards are 1-based, so standard 1 reads entry 0 of the name list.
            coverPage.put("std", AppUtils.getStdNames(lang).get(setting.getStd()-1));
            coverPage.put("div", div);
            JSONObject coverPageLabel = AppUtils.getPageLabels(1, mContext, lang);

            coverPage.put("pageYear", year);

            coverPage.put("pageTitle",coverPageLabel.get("title"));
            coverPage.put("pageUdiseLabel",coverPageLabel.get("udise"));
            coverPage.put("pageSchoolLabel", coverPageLabel.get("school"));
            coverPage.put("pageTeacherLabel", coverPageLabel.get("teacher"));
            coverPage.put("pageStdLabel",coverPageLabel.get("std"));
            coverPage.put("pageDivLabel",coverPageLabel.get("div"));
            FolderPair udisePair = AppUtils.getFolders(mContext);
            File file = new File(udisePair.udiseFolder, "school_logo.png");
            String imagePath = Uri.fromFile(file).toString();
            coverPage.put("image", imagePath);
            // image always carries the logo's file URI, even when the file is absent. img is 1
            // only when the file exists, so the page can tell whether to show it.
            coverPage.put("img", file.exists() ? 1 : 0);


        } catch (JSONException e) {
            // A JSONException here is printed and swallowed, so the page still gets whatever keys
            // were put before the failure.
            e.printStackTrace();
        }

        JSONObject jsonObject = new JSONObject();
        // These puts are outside the try, so their JSONException reaches the caller.
        jsonObject.put("coverPage",coverPage);
        jsonObject.put("pageMargin", AppUtils.getPageMargin(mContext,1));
        System.out.println("reportdata1-> "+jsonObject);
        String jsonString = jsonObject.toString();

        return jsonString;

    }


    @JavascriptInterface
    public final void showToast(String toast) {
        Toast.makeText(mContext, toast, Toast.LENGTH_SHORT).show();
        // Splits on every "=" with no limit. "a=b=c" gives k "a" and v "b", and text without "="
        // gives an empty v.
        String[] parts = (String[]) StringsKt.split(toast, new String[]{"="}, false, 0).toArray(new String[0]);
        String k= parts[0];
        String v= parts.length > 1 ? parts[1] : "";
    }

    @JavascriptInterface
    public final void showToasts(String toast) {
        AppUtils.showToast(toast, mContext, (byte)1);
    }

}
